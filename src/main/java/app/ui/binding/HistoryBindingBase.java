/*
 * Abstract data-binding holder for the history layout, exposing its action button, outlined text
 * field and recycler view as final fields. The constructor assigns all three once.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;

public abstract class HistoryBindingBase extends ViewDataBinding {
    public final Button actionButton;
    public final TextInputLayout outlinedTextField;
    public final RecyclerView recyclerView;

    public HistoryBindingBase(View view, Button button, TextInputLayout textInputLayout, RecyclerView recyclerView) {
        // No binding component and zero observed local fields, matching a layout without
        // observable variables.
        super(null, view, 0);
        this.actionButton = button;
        this.outlinedTextField = textInputLayout;
        this.recyclerView = recyclerView;
    }
}
