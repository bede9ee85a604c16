// Stand-in for the ads SDK (not rebuilt here): the adapter creator. It creates no adapters.
package com.google.android.gms.internal.ads;

public final class fl {
}
