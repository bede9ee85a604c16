/*
 * The function form of a LiveData observer. With action 0, it passes each delivered history list
 * to the adapter's differ, which compares it with the list shown and updates the rows that
 * changed.
 */
package screen;

import com.app.deeplinktester.activity.MainActivity;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Action 0 submits each history list to the screen's list adapter.
 */
public final class HistoryObserver implements Function1<Object, Unit> {
    public final int action;
    public final MainActivity activity;

    public HistoryObserver(int action, MainActivity activity) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public Unit invoke(Object value) {
        if (action == 0) {
            // The raw cast takes the value as the list of entries that DeeplinkScope's entries
            // carries.
            activity.adapter.differ.submitList((List) value);
        }
        return Unit.INSTANCE;
    }
}
