/*
 * Reads and writes integers in the app's default shared preferences. saveInt commits
 * synchronously, so a loadInt made right after it sees the new value.
 */
package app.common;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class Prefs {
	public static void saveInt(Context c, String key, Integer value) {
		SharedPreferences.Editor e = PreferenceManager.getDefaultSharedPreferences(c)
				.edit();

		e.putInt(key, value);
		e.commit();
	}

	public static Integer loadInt(Context c, String key,
			Integer def) {
		SharedPreferences p = PreferenceManager
				.getDefaultSharedPreferences(c);

		return p.getInt(key, def);
	}
}
