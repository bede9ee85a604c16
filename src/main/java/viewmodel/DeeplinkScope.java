/*
 * A view model that takes the HistoryStore from the application's secondInitializer and exposes
 * its entries, so the screen observes the store's LiveData directly. The cast in the constructor
 * requires the application to be a DeepLinkApplication.
 */
package viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.app.deeplinktester.DeepLinkApplication;

import data.HistoryStore;

/**
 * The main screen's view model: entries is the history, newest first.
 */
public final class DeeplinkScope extends AndroidViewModel {
    public final HistoryStore store;
    public final LiveData entries;

    public DeeplinkScope(Application application) {
        super(application);
        store = (HistoryStore) ((DeepLinkApplication) application).secondInitializer.getValue();
        entries = store.entries;
    }
}
