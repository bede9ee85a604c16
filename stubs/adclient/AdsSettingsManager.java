// Stand-in for the ads SDK (not rebuilt here): its settings manager, with no network.
package adclient;

import android.content.Context;
import android.os.RemoteException;

import adconfig.AdRequestSettings;

import com.google.android.gms.internal.ads.fl;

import java.util.ArrayList;
import java.util.List;

public final class AdsSettingsManager {
    /** Told once, when the SDK is ready. */
    public interface InitListener {
        void onInitialized(String status);
    }

    /**
     * The SDK's client: keeps what it is handed, and tells its init listener when initialized. Its
     * calls cross to another process in the SDK, so each may throw RemoteException.
     */
    public static final class Client {
        public InitStatusListener initListener;
        public fl adapterCreator;
        public RequestSettingsParcel requestConfiguration;

        public void registerInitListener(InitStatusListener listener) throws RemoteException {
            initListener = listener;
        }

        public void setAdapterCreator(fl creator) throws RemoteException {
            adapterCreator = creator;
        }

        public void setRequestConfiguration(RequestSettingsParcel parcel) throws RemoteException {
            requestConfiguration = parcel;
        }
    }

    private static AdsSettingsManager instance;

    public final Object lock = new Object();
    public final Object clientLock = new Object();
    public boolean initializing;
    public boolean initialized;
    public final List<InitListener> listeners = new ArrayList<>();
    public Client client;
    public final AdRequestSettings requestSettings = new AdRequestSettings();

    public static synchronized AdsSettingsManager getInstance() {
        if (instance == null) {
            instance = new AdsSettingsManager();
        }
        return instance;
    }

    public String getStatus() {
        synchronized (lock) {
            return initialized ? "READY" : "NOT_READY";
        }
    }

    public void ensureClient(Context context) {
        if (client == null) {
            client = new Client();
        }
    }

    public void initialize(Context context) {
        if (client.initListener != null) {
            client.initListener.onInitialized();
        }
    }
}
