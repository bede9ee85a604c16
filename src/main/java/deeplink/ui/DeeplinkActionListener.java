/*
 * Reacts to a tap on a row button. Each branch reads the row's current position and displayed
 * link, then reaches the MainActivity through the adapter's DeeplinkStore to open, delete or copy
 * that link. DeeplinkAdapter.onCreateViewHolder builds one instance per button and fixes its
 * holder, adapter and action code.
 */
package deeplink.ui;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.view.View;
import android.widget.Toast;

import com.app.deeplinktester.activity.MainActivity;

import coroutines.CoroutineLauncher;
import kotlin.jvm.internal.Intrinsics;
import scopes.ViewModelScopes;
import store.DeeplinkStore;
import viewmodel.DeeplinkScope;
import viewmodel.DeleteDeeplinkAction;

/**
 * One listener class serves all three row buttons. Action 0 opens the link, 1 starts
 * DeleteDeeplinkAction, and any other value copies it to the clipboard.
 */
public final class DeeplinkActionListener implements View.OnClickListener {

    public final int action;
    /**
     * The holder is read at tap time, so a recycled row acts on whatever link it currently shows,
     * not the one it had when the listener was made.
     */
    public final DeeplinkViewHolder holder;
    public final DeeplinkAdapter adapter;

    @Override
    public final void onClick(View view) {
         int i = action;
         DeeplinkViewHolder deeplinkViewHolder = holder;
         DeeplinkAdapter deeplinkAdapter = adapter;
         switch (i) {
             case 0: {
                 Intrinsics.checkNotNullParameter(deeplinkViewHolder, "$holder");
                 Intrinsics.checkNotNullParameter(deeplinkAdapter, "this$0");
                 // getBindingAdapterPosition returns -1 (RecyclerView.NO_POSITION) when the row no
                 // longer maps to an adapter item, for example during removal; the tap is then
                 // ignored.
                 int position = deeplinkViewHolder.getBindingAdapterPosition();
                 if (position == -1) return;
                   // The link comes from the on-screen text set in onBindViewHolder, not from the
                   // differ's list.
                   String deeplink = deeplinkViewHolder.binding.textView.getText().toString();
                   DeeplinkStore deeplinkRepository = deeplinkAdapter.repository;
                   // Calling getClass throws a NullPointerException here if the adapter has no
                   // store, before the context is used.
                   deeplinkRepository.getClass();
                   Intrinsics.checkNotNullParameter(deeplink, "deeplink");
                   MainActivity context = deeplinkRepository.context;
                   context.openDeepLink(deeplink);
                   break;
                }
            case 1:{
                    Intrinsics.checkNotNullParameter(deeplinkViewHolder, "$holder");
                    Intrinsics.checkNotNullParameter(deeplinkAdapter, "this$0");
                    int position = deeplinkViewHolder.getBindingAdapterPosition();
                    if (position == -1) return;
                    String deeplink = deeplinkViewHolder.binding.textView.getText().toString();
                    DeeplinkStore deeplinkRepository = deeplinkAdapter.repository;
                    deeplinkRepository.getClass();
                    Intrinsics.checkNotNullParameter(deeplink, "deeplink");
                    MainActivity context = deeplinkRepository.context;
                    DeeplinkScope scope = context.getViewModel();
                    // The delete is handed to CoroutineLauncher with the view model's scope
                    // instead of being done on this click; null and 3 are passed through as they
                    // stand.
                    CoroutineLauncher.launch(ViewModelScopes.scopeOf(scope), null,
                            new DeleteDeeplinkAction(scope, deeplink, null), 3);
                    break;
                }
                default:{
                    Intrinsics.checkNotNullParameter(deeplinkViewHolder, "$holder");
                    Intrinsics.checkNotNullParameter(deeplinkAdapter, "this$0");
                    int position = deeplinkViewHolder.getBindingAdapterPosition();
                    if (position == -1) return;
                    String deeplink = deeplinkViewHolder.binding.textView.getText().toString();
                    DeeplinkStore deeplinkRepository = deeplinkAdapter.repository;
                    deeplinkRepository.getClass();
                    Intrinsics.checkNotNullParameter(deeplink, "deeplink");
                    MainActivity context = deeplinkRepository.context;
                    // getSystemService can return null, so the clip is set only when a manager
                    // exists, while the toast below is shown in both cases.
                    ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService("clipboard");
                    // The first argument is the clip's label; the clip's text is the link itself.
                    ClipData myClip = ClipData.newPlainText("Deeplink Copied", deeplink);
                    if (clipboardManager != null) {
                        clipboardManager.setPrimaryClip(myClip);
                    }
                    Toast.makeText(context, "Deeplink Copied : " + deeplink, Toast.LENGTH_SHORT).show();
                    break;
                }
       }
    }

    /**
     * Arguments arrive as holder, adapter, action, unlike the field order.
     */
    public DeeplinkActionListener(DeeplinkViewHolder deeplinkViewHolder, DeeplinkAdapter deeplinkAdapter, int i) {
        this.action = i;
        this.holder = deeplinkViewHolder;
        this.adapter = deeplinkAdapter;
    }
}
