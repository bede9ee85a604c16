/*
 * One supplier type serves two lazies of a view model: action 5 returns the activity's view model
 * store, and any other action returns its default factory.
 */
package screen;

import androidx.activity.ComponentActivity;

import kotlin.jvm.functions.Function0;

/**
 * Gives a view model lazy what it asks the activity for: action 5 its store, 4 its factory.
 */
public final class ViewModelStoreOrFactory implements Function0<Object> {
    public final int action;
    public final ComponentActivity activity;

    public ViewModelStoreOrFactory(int action, ComponentActivity activity) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public Object invoke() {
        switch (action) {
            case 5:
                return activity.getViewModelStore();
            // Any action but 5 lands here, not only 4.
            default:
                return activity.getDefaultViewModelProviderFactory();
        }
    }
}
