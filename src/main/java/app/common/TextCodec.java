/*
 * A pass-through: decode returns its argument as is, so a null stays null.
 */
package app.common;

/**
 * Stored titles, texts and image names pass through decode. HomeScreen sets the key.
 */
public class TextCodec {
	public static String key;

	/**
	 * Hands the stored value back unchanged.
	 */
	public static String decode(String value) {
		return value;
	}
}
