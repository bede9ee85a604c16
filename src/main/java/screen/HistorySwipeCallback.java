/*
 * On a swipe, reads the link from the row's text and launches DeleteDeeplinkAction in the view
 * model's scope. The store's re-query then reaches the list through entries, which removes the
 * row.
 */
package screen;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.app.deeplinktester.activity.MainActivity;

import coroutines.CoroutineLauncher;
import deeplink.ui.DeeplinkViewHolder;
import scopes.ViewModelScopes;
import viewmodel.DeeplinkScope;
import viewmodel.DeleteDeeplinkAction;

/**
 * Deletes a history row's link when the row is swiped left or right. Rows don't move.
 */
public final class HistorySwipeCallback extends ItemTouchHelper.SimpleCallback {
    public final MainActivity activity;

    public HistorySwipeCallback(MainActivity activity) {
        // Drag flags of 0 turn dragging off, and both horizontal directions count as a swipe.
        super(0, ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT);
        this.activity = activity;
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder holder, RecyclerView.ViewHolder target) {
        // Returning false also covers any drag, which the zero drag flags already rule out.
        return false;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder holder, int direction) {
        // The link comes from the holder's text view, so the row must show the exact stored link
        // for the delete to match it.
        String deeplink = ((DeeplinkViewHolder) holder).textView.getText().toString();
        DeeplinkScope scope = activity.getViewModel();
        // Defaults of 3 take the empty context and the default start; the null continuation is
        // never stored by DeleteDeeplinkAction.
        CoroutineLauncher.launch(ViewModelScopes.scopeOf(scope), null, new DeleteDeeplinkAction(scope, deeplink, null), 3);
    }
}
