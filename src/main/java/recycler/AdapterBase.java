/*
 * Narrows RecyclerView's holder creation: the final override casts the parent to RecyclerView and
 * defers to the subclass's one-argument form.
 */
package recycler;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public abstract class AdapterBase extends RecyclerView.Adapter<HolderBase> {
    public abstract HolderBase onCreateViewHolder(RecyclerView recyclerView);

    @Override
    public final HolderBase onCreateViewHolder(ViewGroup parent, int viewType) {
        // The cast throws ClassCastException if the parent is some other ViewGroup.
        return onCreateViewHolder((RecyclerView) parent);
    }
}
