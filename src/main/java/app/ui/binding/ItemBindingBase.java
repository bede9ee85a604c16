/*
 * Abstract data-binding holder for a list row, exposing the copy, delete and play image views and
 * the text view as final fields. The constructor assigns all four once, with no binding component
 * and no observed fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ItemBindingBase extends ViewDataBinding {
    public final ImageView copyButton;
    public final ImageView deleteButton;
    public final ImageView playButton;
    public final TextView textView;

    public ItemBindingBase(View view, ImageView copyButton, ImageView deleteButton, ImageView playButton, TextView textView) {
        super(null, view, 0);
        this.copyButton = copyButton;
        this.deleteButton = deleteButton;
        this.playButton = playButton;
        this.textView = textView;
    }
}
