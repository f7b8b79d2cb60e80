/*
 * Reads and writes strings in one private preferences file, opened by name on every call, so any
 * Context of the app sees the same values.
 */
package g.main;

import android.content.Context;

/**
 * The SDK's small string store: one plain SharedPreferences file.
 */
public class PreferenceStore {
    private static final String PREFERENCES_NAME = "gsdk_preferences";

    /** Stores the value under the key as given, null or empty too. */
    public static void putString(String key, String value, Context context) {
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so a getString right after returns the new value.
        context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)
                .edit().putString(key, value).apply();
    }

    /** Reads the value stored under the key, or the default when nothing is stored. */
    public static String getString(String key, Context context, String defaultValue) {
        return context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)
                .getString(key, defaultValue);
    }
}
