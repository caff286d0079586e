/*
 * Base class for the screen tests. Before each test it resets the static AppState, because those
 * fields outlive single screens. It then drives screens the way a user does: every screen is built
 * through Robolectric's setup(), which takes it to resumed, and follow builds whatever screen the
 * previous one asked to start, with that same intent. Helpers chain these steps: home, then a home
 * button, then a grid cell, then a list row.
 */
package noble.marathibaalkatha;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.AdapterView;

import app.common.AppState;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app at HomeScreen and follows each screen to the one it starts, as Android would.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ScreenTest {

	@Before
	public void resetState() {
		AppState.categoryId = 0;
		AppState.storyIndex = 0;
		AppState.categoryType = "";
		AppState.title = "";
		AppState.imageName = null;
		// 21 matches the body size that a fresh story screen shows in the tests.
		AppState.textSize = 21;
		AppState.storyList = null;
	}

	static HomeScreen home() {
		return Robolectric.buildActivity(HomeScreen.class,
				new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get();
	}

	@SuppressWarnings("unchecked")
	static <T extends Activity> T follow(Activity from) throws Exception {
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertNotNull("no screen started", intent);
		// The class comes from the intent's component name, so follow works only for explicit
		// intents like the ones the screens build.
		Class<T> screen = (Class<T>) Class.forName(intent.getComponent().getClassName());
		return Robolectric.buildActivity(screen, intent).setup().get();
	}

	static void tap(Activity screen, int id) {
		screen.findViewById(id).performClick();
	}

	static <T extends Activity> T tapItem(Activity screen, int listId, int position) throws Exception {
		AdapterView<?> list = (AdapterView<?>) screen.findViewById(listId);
		// This fires the item listener with the laid-out child at that position. The position is
		// passed as the id too, as the adapters' getItemId gives.
		list.performItemClick(list.getChildAt(position), position, position);
		return follow(screen);
	}

	/** The story title that a story screen shows. */
	static String title(DescScreen screen) {
		return screen.descTitleView.getText().toString();
	}

	/** Home, then the stories or favourites button. */
	static IndexScreen openIndex(int homeButton) throws Exception {
		HomeScreen home = home();
		tap(home, homeButton);
		return follow(home);
	}

	/** Home, stories or favourites button, then a category and a story. */
	static DescScreen openStory(int homeButton, int category, int story) throws Exception {
		SubIndexScreen list = tapItem(openIndex(homeButton), R.id.fav_index_grid, category);
		return tapItem(list, R.id.index_lv, story);
	}

	/** Marks a story a favourite as a user does: open it, tap fav, go back. */
	static void markFavourite(int category, int story) throws Exception {
		DescScreen screen = openStory(R.id.home_story, category, story);
		tap(screen, R.id.fav);
		// The screen that back starts is never built here, because the favourite is already stored
		// once fav has been tapped.
		screen.onBackPressed();
	}
}
