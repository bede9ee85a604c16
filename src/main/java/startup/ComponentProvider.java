/*
 * Builds the history components on demand: action 0 creates the database, and any other action
 * creates a HistoryStore on the database taken from the application's firstInitializer.
 */
package startup;

import com.app.deeplinktester.DeepLinkApplication;

import data.HistoryDatabase;
import data.HistoryStore;

import kotlin.jvm.functions.Function0;

/**
 * Builds the app's history parts: action 0 opens the database, 1 the store on it.
 */
public final class ComponentProvider implements Function0<Object> {
    public final DeepLinkApplication application;
    public final int action;

    public ComponentProvider(DeepLinkApplication application, int action) {
        this.application = application;
        this.action = action;
    }

    @Override
    public Object invoke() {
        switch (action) {
            case 0:
                return new HistoryDatabase(application);
            default:
                // Any action but 0 builds a store, and getValue on firstInitializer supplies the
                // database it wraps.
                return new HistoryStore((HistoryDatabase) application.firstInitializer.getValue());
        }
    }
}
