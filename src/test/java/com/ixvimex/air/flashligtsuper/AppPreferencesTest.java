/*
 * Checks under Robolectric that AppPreferences keeps two stores apart. Values from
 * saveSharedPrefValue are read by getSharedPrefValue and dropped by removeFromSharedPreferences,
 * while the default shared preferences are emptied only by clearPref. Each test fills both stores
 * and asserts that the call under test leaves the other store as it was.
 */
package com.ixvimex.air.flashligtsuper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppPreferencesTest {

    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * The default store is written directly so the tests can see whether an AppPreferences call
     * touches it.
     */
    private final SharedPreferences defaults = PreferenceManager.getDefaultSharedPreferences(context);

    @Test
    public void savedStringReadsBackAndMissingKeyReadsEmpty() {
        AppPreferences.saveSharedPrefValue(context, "token", "abc");
        assertEquals("abc", AppPreferences.getSharedPrefValue(context, "token"));
        // A key that was never saved reads back as the empty string, not null.
        assertEquals("", AppPreferences.getSharedPrefValue(context, "never"));
    }

    @Test
    public void removeClearsUserPrefsOnlyAndIgnoresNull() {
        AppPreferences.saveSharedPrefValue(context, "token", "abc");
        // commit() writes synchronously, so this entry exists before the removal runs.
        defaults.edit().putString("kept", "x").commit();

        // A null context must return without throwing, or the test stops here.
        AppPreferences.removeFromSharedPreferences(null);
        AppPreferences.removeFromSharedPreferences(context);

        assertEquals("", AppPreferences.getSharedPrefValue(context, "token"));
        assertTrue(defaults.contains("kept"));
    }

    @Test
    public void clearPrefClearsDefaultPrefsOnly() {
        AppPreferences.saveSharedPrefValue(context, "token", "abc");
        defaults.edit().putString("gone", "x").commit();

        AppPreferences.clearPref(context);

        assertFalse(defaults.contains("gone"));
        // The saved token still reads "abc", so clearPref did not touch the user store.
        assertEquals("abc", AppPreferences.getSharedPrefValue(context, "token"));
    }
}
