/*
 * Only keeps a reference to the MainActivity passed in, and adds no behavior.
 */
package store;

import com.app.deeplinktester.activity.MainActivity;

/**
 * Gives the history rows' actions the screen that shows them.
 */
public final class DeeplinkStore {
    public final MainActivity context;

    public DeeplinkStore(MainActivity context) {
        this.context = context;
    }
}
