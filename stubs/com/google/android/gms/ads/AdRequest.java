// Stand-in for the ads SDK (not rebuilt here): an ad request. It holds nothing.
package com.google.android.gms.ads;

public final class AdRequest {
    /**
     * Only build exists here; the ads SDK's Builder also has setters such as addKeyword.
     */
    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
