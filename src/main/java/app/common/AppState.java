/*
 * Static fields the screens share to pass the current category, story position, header and text
 * size between them.
 */
package app.common;

import java.util.ArrayList;

public class AppState {
	public static int categoryId = 0;
	public static int storyIndex = 0;
	public static String categoryType = "";
	public static String title = "";
	public static String imageName;
	public static int textSize = 21;
	public static ArrayList storyList = null;
	public static String storyTable = "stories";
}
