// Stand-in for the ads SDK (not rebuilt here): the listener that the client tells once it is ready.
package adclient;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public final class InitStatusListener {
    public final AdsSettingsManager settings;

    public InitStatusListener(AdsSettingsManager settings) {
        this.settings = settings;
    }

    /** Marks the manager initialized and tells each queued listener once, on the main thread. */
    public void onInitialized() {
        List<AdsSettingsManager.InitListener> queued;
        synchronized (settings.lock) {
            settings.initializing = false;
            settings.initialized = true;
            queued = new ArrayList<>(settings.listeners);
            settings.listeners.clear();
        }
        String status = settings.getStatus();
        new Handler(Looper.getMainLooper()).post(() -> {
            for (AdsSettingsManager.InitListener listener : queued) {
                listener.onInitialized(status);
            }
        });
    }
}
