/*
 * Loads the shruti.ttf font from the app's assets and returns null if it can't be created, so
 * callers must handle a null Typeface.
 */
package app.common;

import android.content.Context;
import android.graphics.Typeface;

public class FontLoader {

	private static final String fontName  = "shruti.ttf";

	public static Typeface loadTypeface(Context context)
	{
		Typeface typeface = null;
		try {
			typeface = 
					Typeface.createFromAsset(context.getAssets(), fontName);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return typeface;
	}
}
