/*
 * A text watcher on the link field that acts only after each edit. Action 1 toggles the action
 * button by the field's length, and other actions do nothing.
 */
package screen;

import android.text.Editable;
import android.text.TextWatcher;

import com.app.deeplinktester.activity.MainActivity;

/**
 * Watches the link field. Action 1 enables the action button only while the field holds text.
 */
public final class LinkFieldWatcher implements TextWatcher {
    public final MainActivity activity;
    public final int action;

    public LinkFieldWatcher(MainActivity activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    /**
     * The before and during callbacks are left empty, because only the finished text matters.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (action == 1) {
            // For example, typing one character gives length 1 and enables the button, and
            // deleting it gives 0 and disables it; whitespace counts as text.
            activity.binding.actionButton.setEnabled(s.length() > 0);
        }
    }
}
