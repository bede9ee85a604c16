// Stand-in for the ads SDK (not rebuilt here): a flag with its value. a and b are off.
package com.google.android.gms.internal.ads;

public final class lf {
    public static final lf a = new lf(false);
    public static final lf b = new lf(false);

    public final Object value;

    public lf(Object value) {
        this.value = value;
    }

    public Object l() {
        return value;
    }
}
