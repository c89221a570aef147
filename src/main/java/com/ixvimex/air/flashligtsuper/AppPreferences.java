/*
 * Static helpers that read, write and clear app settings through Android SharedPreferences. The
 * reader and the writers open the private file "UserSharedPrefs" on the passed context, while
 * clearPref empties the default preferences file, which is a separate store.
 */
package com.ixvimex.air.flashligtsuper;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class AppPreferences {

    //SharedPrefernce
    public static String getSharedPrefValue(Context cxt, String shared_pref_key) {
        SharedPreferences UserSharedPrefs = cxt.getSharedPreferences("UserSharedPrefs",
                Context.MODE_PRIVATE);
        // Returns the empty default when the key is absent; a key written by the boolean overload
        // makes getString throw ClassCastException.
        return UserSharedPrefs.getString(shared_pref_key, "");
    }

    public static void saveSharedPrefValue(Context cxt, String shared_pref_key, String shared_pref_value) {
        SharedPreferences UserSharedPrefs = cxt.getSharedPreferences("UserSharedPrefs",
                Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = UserSharedPrefs.edit();
        edit.putString(shared_pref_key, shared_pref_value);
        // commit writes synchronously, so the value is stored by the time the method returns.
        edit.commit();
    }

    public static void saveSharedPrefValue(Context cxt, String shared_pref_key, boolean shared_pref_value) {
        SharedPreferences UserSharedPrefs = cxt.getSharedPreferences("UserSharedPrefs",
                Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = UserSharedPrefs.edit();
        edit.putBoolean(shared_pref_key, shared_pref_value);
        edit.commit();
    }


    public static void removeFromSharedPreferences(Context mContext) {
        // A null context makes this a no-op instead of throwing.
        if (mContext != null) {
            SharedPreferences mSharedPreferences = mContext.getSharedPreferences("UserSharedPrefs", Context.MODE_PRIVATE);
            if (mSharedPreferences != null) {
                mSharedPreferences.edit().clear().commit();
            }
        }
    }

    public static void clearPref(Context mContext) {
        // Only the default preferences file is cleared; values in "UserSharedPrefs" stay.
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(mContext);
        SharedPreferences.Editor editor = prefs.edit();
        editor.clear();
        editor.commit();
    }
}
