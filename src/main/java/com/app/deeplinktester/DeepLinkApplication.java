/*
 * Application object holding two lazily created values, each from a ComponentProvider given this
 * application and an index of 0 or 1.
 */
package com.app.deeplinktester;

import android.app.Application;

import lazy.LazyValue;

import startup.ComponentProvider;

public final class DeepLinkApplication extends Application {

    public final LazyValue firstInitializer =
            new LazyValue(new ComponentProvider(this, 0));

    public final LazyValue secondInitializer =
            new LazyValue(new ComponentProvider(this, 1));
}
