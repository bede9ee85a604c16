/*
 * Holds one bound row view for the recycler and keeps its text view in a field, so
 * onBindViewHolder can set the link text directly.
 */
package deeplink.ui;

import android.widget.TextView;

import app.ui.binding.ItemBindingBase;
import kotlin.jvm.internal.Intrinsics;
import recycler.HolderBase;

public final class DeeplinkViewHolder extends HolderBase {

    public static final int VIEW_TYPE;

    public final ItemBindingBase binding;
    public final TextView textView;

    static {
        VIEW_TYPE = 0;
    }

    public DeeplinkViewHolder(ItemBindingBase itemBindingBase) {
        super(itemBindingBase.getRoot());
        this.binding = itemBindingBase;
        TextView textView = binding.textView;
        // This check fails when the holder is created if the binding's textView is null, rather
        // than later during binding.
        Intrinsics.checkNotNullExpressionValue(textView, "binding.textView");
        this.textView = textView;
    }
}
