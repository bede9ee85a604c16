/*
 * Data binding for the history screen. Its constructor maps the inflated layout's views into a
 * slot array using viewIdMap. The base class receives the button, text field and recycler view. It
 * then tags the root view with this binding and schedules a first rebind. Without variables or
 * observed fields, binding only clears dirtyFlags.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.app.deeplinktester.R;
import com.google.android.gms.ads.AdView;
import com.google.android.material.textfield.TextInputLayout;

public final class HistoryBinding extends HistoryBindingBase {
    /**
     * Maps a layout id to its slot in the bindings array; slot 0 is the root layout, so the ids
     * use slots 1 to 5.
     */
    public static final SparseIntArray viewIdMap;
    /**
     * Nonzero means a rebind is pending; the constructor sets it to 1.
     */
    public long dirtyFlags = -1;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        sparseIntArray.put(R.id.outlinedTextField, 1);
        sparseIntArray.put(R.id.actionButton, 2);
        sparseIntArray.put(R.id.historyText, 3);
        sparseIntArray.put(R.id.recyclerview, 4);
        sparseIntArray.put(R.id.adView, 5);
    }

    public HistoryBinding(View view) {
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
        // The layout declares no variables, so every id is rejected.
        return false;
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Pending after construction or invalidateAll, until executeBindings resets the flags
            // to 0.
            return this.dirtyFlags != 0;
        }
    }

    private HistoryBinding(View view, Object[] bindings) {
        // Slots follow viewIdMap: 2 is actionButton, 1 is outlinedTextField, 4 is recyclerview.
        super(view, (Button) bindings[2], (TextInputLayout) bindings[1], (RecyclerView) bindings[4]);
        // The ad view and history text are cast here but stored in no field.
        AdView adView = (AdView) bindings[5];
        TextView textView = (TextView) bindings[3];
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Tagging the root lets the binding be found again from its view.
        view.setTag(R.id.dataBinding, this);
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    private static Object[] mapBindings(View view) {
        // Six slots: the root plus the five ids in viewIdMap; mapBindings sizes its result from
        // the length passed.
        Object[] bindings = new Object[6];
        bindings = mapBindings(null, view, bindings.length, null, viewIdMap);
        return bindings;
    }
}
