/*
 * Data binding for one list row. Its constructor maps the row's views into slots using viewIdMap,
 * then passes the three image buttons and the text view to the base class. It then tags the root
 * with this binding and schedules a first rebind. Without variables, executeBindings only resets
 * dirtyFlags.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.app.deeplinktester.R;

public final class ItemBinding extends ItemBindingBase {
    /**
     * Maps a layout id to its slot; slot 0 is the root LinearLayout, so the four ids use slots 1
     * to 4.
     */
    public static final SparseIntArray viewIdMap;
    /**
     * Nonzero means a rebind is pending. It starts at 0, is briefly set to -1 in the constructor,
     * then set to 1.
     */
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        sparseIntArray.put(R.id.textView, 1);
        sparseIntArray.put(R.id.copyButton, 2);
        sparseIntArray.put(R.id.deleteButton, 3);
        sparseIntArray.put(R.id.playButton, 4);
    }

    public ItemBinding(View view) {
        this(view, mapBindings(view));
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // The row layout declares no variables, so every id is rejected.
        return false;
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    private ItemBinding(View view, Object[] bindings) {
        // Slot order follows viewIdMap: 2 copy, 3 delete, 4 play, 1 text.
        super(view, (ImageView) bindings[2], (ImageView) bindings[3], (ImageView) bindings[4], (TextView) bindings[1]);
        this.dirtyFlags = -1L;
        ((LinearLayout) bindings[0]).setTag(null);
        // Tagging the root lets the binding be found again from a recycled row view.
        view.setTag(R.id.dataBinding, this);
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    private static Object[] mapBindings(View view) {
        // Five slots: the root plus the four mapped ids.
        Object[] bindings = new Object[5];
        bindings = mapBindings(null, view, bindings.length, null, viewIdMap);
        return bindings;
    }
}
