/*
 * Drives the Settings screen through Robolectric and judges it by its visible effects. These are
 * the background resource of on_off, the latest toast, the service intents recorded as started or
 * stopped, and the isFirstRun flag in the PREFERENCE store. Every test starts with open(), which
 * also asserts that the manifest launches Settings. A different launcher activity would therefore
 * fail all of these tests.
 */
package com.ixvimex.air.flashligtsuper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    private final Context context = RuntimeEnvironment.getApplication();

    private Settings open() {
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertEquals(Settings.class.getName(), launch.getComponent().getClassName());
        // setup() runs the activity through its whole start-up before it is returned.
        return Robolectric.buildActivity(Settings.class, launch).setup().get();
    }

    /**
     * Returns the drawable resource the background was created from, so the tests can tell on from
     * onn without comparing pixels.
     */
    private static int image(View view) {
        return shadowOf(view.getBackground()).getCreatedFromResId();
    }

    @Test
    public void launcherOpensSettingsWithOnImageAndBanner() {
        Settings settings = open();
        assertEquals(R.drawable.on, image(settings.on_off));
        assertTrue(settings.findViewById(R.id.adView1) instanceof AdView);
    }

    @Test
    public void tapWhileOffStartsTheService() {
        Settings settings = open();
        // The first tap from a fresh start keeps the on image and starts TheService2.
        settings.on_off.performClick();

        assertEquals(R.drawable.on, image(settings.on_off));
        assertEquals("Service start", ShadowToast.getTextOfLatestToast());
        // getNextStartedService returns the earliest start intent recorded for this activity.
        Intent started = shadowOf(settings).getNextStartedService();
        assertEquals(TheService2.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void tapAgainStopsTheService() {
        Settings settings = open();
        settings.on_off.performClick();
        // The second tap flips the screen: the image becomes onn and TheService2 is stopped.
        settings.on_off.performClick();

        assertEquals(R.drawable.onn, image(settings.on_off));
        assertEquals("Service Stopped", ShadowToast.getTextOfLatestToast());
        Intent stopped = shadowOf(settings).getNextStoppedService();
        assertEquals(TheService2.class.getName(), stopped.getComponent().getClassName());
    }

    @Test
    public void reopenedScreenRestoresTheSavedState() {
        // The state set by this tap must outlive the activity. The reopened screen shows on, its
        // first tap stops the service rather than starting it, and a third open() shows onn.
        open().on_off.performClick();
        Settings reopened = open();
        assertEquals(R.drawable.on, image(reopened.on_off));
        reopened.on_off.performClick();
        assertEquals(TheService2.class.getName(),
                shadowOf(reopened).getNextStoppedService().getComponent().getClassName());

        assertEquals(R.drawable.onn, image(open().on_off));
    }

    @Test
    public void checkFirstRunActsOnlyOnce() {
        Settings settings = open();
        // The background is forced to onn first, so a switch back to on can only come from
        // checkFirstRun.
        settings.on_off.setBackgroundResource(R.drawable.onn);
        settings.checkFirstRun();
        assertEquals(R.drawable.on, image(settings.on_off));
        // getBoolean defaults to true here, so reading false proves that checkFirstRun wrote the
        // flag.
        assertFalse(context.getSharedPreferences("PREFERENCE", Context.MODE_PRIVATE)
                .getBoolean("isFirstRun", true));

        // On the second call the flag is already false, so onn must stay.
        settings.on_off.setBackgroundResource(R.drawable.onn);
        settings.checkFirstRun();
        assertEquals(R.drawable.onn, image(settings.on_off));
    }

    @Test
    public void pressShowsOnnWhilePressedAndOnOtherwise() {
        Settings settings = open();
        // press() reads the view's pressed state directly, with no click involved.
        settings.on_off.setPressed(true);
        settings.press();
        assertEquals(R.drawable.onn, image(settings.on_off));

        settings.on_off.setPressed(false);
        settings.press();
        assertEquals(R.drawable.on, image(settings.on_off));
    }
}
