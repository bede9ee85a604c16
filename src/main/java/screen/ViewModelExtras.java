/*
 * Supplies the activity's default creation extras when the view model lazy calls it, reading them
 * at call time rather than at construction.
 */
package screen;

import androidx.activity.ComponentActivity;

import kotlin.jvm.functions.Function0;

/**
 * Gives a view model lazy the activity's default creation extras.
 */
public final class ViewModelExtras implements Function0<Object> {
    public final ComponentActivity activity;

    public ViewModelExtras(ComponentActivity activity) {
        this.activity = activity;
    }

    @Override
    public Object invoke() {
        return activity.getDefaultViewModelCreationExtras();
    }
}
