/*
 * A click listener that reads the link field's current text and hands it to the activity to open;
 * any other action value makes the click do nothing.
 */
package screen;

import android.view.View;

import com.app.deeplinktester.activity.MainActivity;

/**
 * Action 0 opens the link typed into the screen's field.
 */
public final class ClickAction implements View.OnClickListener {
    public final int action;
    public final MainActivity activity;

    public ClickAction(int action, MainActivity activity) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (action == 0) {
            // Reads the text at the moment of the click, so whatever is typed then is what gets
            // opened.
            activity.openDeepLink(String.valueOf(activity.binding.outlinedTextField.getEditText().getText()));
        }
    }
}
