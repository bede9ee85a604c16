/*
 * An ItemTouchHelper that takes a callback such as HistorySwipeCallback and adds nothing.
 */
package swipe;

import androidx.recyclerview.widget.ItemTouchHelper;

public final class SwipeHelper extends ItemTouchHelper {
    public SwipeHelper(ItemTouchHelper.Callback callback) {
        super(callback);
    }
}
