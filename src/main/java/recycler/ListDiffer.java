/*
 * An AsyncListDiffer that passes its update callback and config straight to the base and adds
 * nothing.
 */
package recycler;

import androidx.recyclerview.widget.AsyncDifferConfig;
import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.ListUpdateCallback;

public final class ListDiffer extends AsyncListDiffer {
    public ListDiffer(ListUpdateCallback callback, AsyncDifferConfig config) {
        super(callback, config);
    }
}
