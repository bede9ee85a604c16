// Stand-in for the ads SDK (not rebuilt here): its flag store. Every flag keeps its default.
package adclient;

import com.google.android.gms.internal.ads.lf;

public final class ClientConfig {
    public static final ClientConfig instance = new ClientConfig();

    public final FlagStore flagStore = new FlagStore();

    public static final class FlagStore {
        public Object get(lf flag) {
            return flag.l();
        }
    }
}
