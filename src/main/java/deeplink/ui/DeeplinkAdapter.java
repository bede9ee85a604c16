/*
 * Shows the saved deeplinks in a RecyclerView, taking its items from a ListDiffer. The differ
 * compares lists with DeeplinkItemCallback and pushes changes to this adapter through
 * AdapterListUpdateCallback. Each new row gets three button listeners that share its holder and
 * this adapter, whose DeeplinkStore they use to reach the activity.
 */
package deeplink.ui;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.AdapterListUpdateCallback;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.ItemBindingBase;
import com.app.deeplinktester.R;
import data.DeeplinkEntry;
import diff.DeeplinkItemCallback;
import kotlin.jvm.internal.Intrinsics;
import recycler.AdapterBase;
import recycler.DiffConfigBuilder;
import recycler.HolderBase;
import recycler.ListChangeListener;
import recycler.ListDiffer;
import store.DeeplinkStore;

public final class DeeplinkAdapter extends AdapterBase {

    /**
     * Both the item count and binding read differ.getCurrentList(), so they always match the list
     * the differ last committed.
     */
    public final ListDiffer differ = new ListDiffer(new AdapterListUpdateCallback(this),
            new DiffConfigBuilder(new DeeplinkItemCallback()).build());
    public final DeeplinkStore repository;

    @Override
    public int getItemCount() {
        return differ.getCurrentList().size();
    }

    @Override
    public void onBindViewHolder(HolderBase holderBase, int i) {
        DeeplinkViewHolder holder = (DeeplinkViewHolder) holderBase;
        // The cast requires every element of the current list to be a DeeplinkEntry.
        DeeplinkEntry item = (DeeplinkEntry) differ.getCurrentList().get(i);
        holder.textView.setText(item.value);
    }

    @Override
    public HolderBase onCreateViewHolder(RecyclerView recyclerView) {
        Intrinsics.checkNotNullParameter(recyclerView, "parent");
        int i = DeeplinkViewHolder.VIEW_TYPE;
        LayoutInflater inflater = LayoutInflater.from(recyclerView.getContext());
        // attachToRoot is false because the RecyclerView adds the row itself; the parent is still
        // passed so the row's layout params are resolved.
        View inflate = inflater.inflate(R.layout.recyclerview_item, recyclerView, false);
        ViewDataBinding itemBinding = DataBindingUtil.bind(inflate);
        Intrinsics.checkNotNullExpressionValue(itemBinding, "inflate(LayoutInflater.f…view_item, parent, false)");
        ItemBindingBase viewHolder = (ItemBindingBase) itemBinding;
        DeeplinkViewHolder holder = new DeeplinkViewHolder(viewHolder);
        ItemBindingBase binding = holder.binding;
        // Listeners are attached once per holder rather than on every bind; this works because
        // they read the position and text only when tapped.
        binding.playButton.setOnClickListener(new DeeplinkActionListener(holder, this, 0));
        binding.deleteButton.setOnClickListener(new DeeplinkActionListener(holder, this, 1));
        binding.copyButton.setOnClickListener(new DeeplinkActionListener(holder, this, 2));
        return holder;
    }
    public DeeplinkAdapter(DeeplinkStore deeplinkRepository) {
        super();
        differ.addListListener(new ListChangeListener(this));
        this.repository = deeplinkRepository;
    }

}
