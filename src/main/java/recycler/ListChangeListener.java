/*
 * A differ list listener that keeps the adapter it was made for and does nothing on each list
 * change.
 */
package recycler;

import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Told each time the differ's list changes. DeeplinkAdapter needs nothing of it: the differ
 * already hands each change to the adapter.
 */
public final class ListChangeListener implements AsyncListDiffer.ListListener {
    public final RecyclerView.Adapter adapter;

    public ListChangeListener(RecyclerView.Adapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onCurrentListChanged(List previousList, List currentList) {
    }
}
