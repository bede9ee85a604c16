/*
 * Reacts to the ads SDK's init callback by posting work to the main looper. That work finds the ad
 * view in the activity's layout, stores it on the activity and requests an ad with a default
 * request.
 */
package screen;

import android.os.Handler;
import android.os.Looper;

import adclient.AdsSettingsManager;

import com.app.deeplinktester.R;
import com.app.deeplinktester.activity.MainActivity;
import com.google.android.gms.ads.AdRequest;

/**
 * Told when the ads SDK is ready: loads a banner into the screen's ad view.
 */
public final class AdsReadyListener implements AdsSettingsManager.InitListener {
    public final MainActivity activity;

    public AdsReadyListener(MainActivity activity) {
        this.activity = activity;
    }

    /**
     * The status string is ignored, so a banner is requested whatever it reports.
     */
    @Override
    public void onInitialized(String status) {
        // Posted, so that it reaches the layout that onCreate sets last.
        new Handler(Looper.getMainLooper()).post(() -> {
            // Assigning the field here is what makes activity.adView non-null; AdsTest checks that
            // it is the view found by this id.
            activity.adView = activity.findViewById(R.id.adView);
            activity.adView.loadAd(new AdRequest.Builder().build());
        });
    }
}
