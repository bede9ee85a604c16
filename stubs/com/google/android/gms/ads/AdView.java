// Stand-in for the ads SDK (not rebuilt here): a banner view. loadAd shows a plain placeholder.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

public final class AdView extends TextView {
    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The request is ignored here and the placeholder styling is applied at once. The ads SDK's
     * loadAd fetches an ad over the network and reports the result through an AdListener.
     */
    public void loadAd(AdRequest request) {
        setBackgroundColor(0xFFFFD54F);
        setTextColor(Color.BLACK);
        setGravity(Gravity.CENTER);
        setText("Ad");
    }
}
