/*
 * Robolectric tests checking that starting screens initializes the ads SDK once, shows a banner on
 * each screen, and hands a request configuration to the client only when a tag is set.
 */
package com.app.deeplinktester;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import adclient.AdsSettingsManager;

import com.app.deeplinktester.activity.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    private final AdsSettingsManager settings = AdsSettingsManager.getInstance();

    /** The SDK is a process-wide singleton: each test starts it anew. */
    @Before
    public void freshSdk() {
        settings.initialized = false;
        settings.client = null;
        // With both tags at -1, the client gets no request configuration, as the second test
        // checks.
        settings.requestSettings.primaryTag = -1;
        settings.requestSettings.secondaryTag = -1;
    }

    @Test
    public void startInitializesOnceAndEveryScreenShowsItsBanner() {
        MainActivity first = Screen.start();
        assertTrue(settings.initialized);
        AdsSettingsManager.Client client = settings.client;
        assertSame(first.findViewById(R.id.adView), first.adView);
        // The loaded banner's text here is Ad, which shows that the posted load ran.
        assertEquals("Ad", first.adView.getText().toString());
        MainActivity second = Screen.start();
        // The second screen reuses the client made for the first, so initialization ran only once.
        assertSame(client, settings.client);
        assertEquals("Ad", second.adView.getText().toString());
    }

    @Test
    public void requestConfigurationIsHandedOnOnlyWithATagSet() {
        Screen.start();
        assertNull(settings.client.requestConfiguration);
        // Resets in the middle, so the next start initializes again and picks up the new tag.
        freshSdk();
        settings.requestSettings.secondaryTag = 1;
        Screen.start();
        assertEquals(1, settings.client.requestConfiguration.secondaryTag);
    }
}
