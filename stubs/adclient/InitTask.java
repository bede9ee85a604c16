// Stand-in for the ads SDK (not rebuilt here): initialization run on one of its executors.
package adclient;

import android.content.Context;

public final class InitTask implements Runnable {
    public final AdsSettingsManager settings;
    public final Context context;
    public final int executor;

    public InitTask(AdsSettingsManager settings, Context context, int executor) {
        this.settings = settings;
        this.context = context;
        this.executor = executor;
    }

    @Override
    public void run() {
        settings.initialize(context);
    }
}
