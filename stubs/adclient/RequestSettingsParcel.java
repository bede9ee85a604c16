// Stand-in for the ads SDK (not rebuilt here): the request configuration handed to its client.
package adclient;

import adconfig.AdRequestSettings;

public final class RequestSettingsParcel {
    public final int primaryTag;
    public final int secondaryTag;

    public RequestSettingsParcel(AdRequestSettings settings) {
        this.primaryTag = settings.primaryTag;
        this.secondaryTag = settings.secondaryTag;
    }
}
