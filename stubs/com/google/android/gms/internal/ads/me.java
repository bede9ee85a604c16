// Stand-in for the ads SDK (not rebuilt here): its flags. The stand-in's flags keep their defaults.
package com.google.android.gms.internal.ads;

import android.content.Context;

public final class me {
    public static final lf N8 = new lf(false);

    public static void a(Context context) {
    }
}
