/*
 * Robolectric tests that walk the browsing paths from HomeScreen through IndexScreen and
 * SubIndexScreen to DescScreen, using ScreenTest's helpers to tap views and build each screen that
 * the previous one starts. They check what the screens show from the bundled database: three
 * categories, three stories in the second, and nine stories in all. They also cover the favourites
 * filter, the store links, back navigation and the typeface. Favourites are set only through the
 * user path, so the order of the taps inside a test matters.
 */
package noble.marathibaalkatha;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class BrowseTest extends ScreenTest {

	@Test
	public void homeShowsFourButtons() {
		HomeScreen home = home();
		// All four home buttons must be visible and must have a click listener attached.
		for (int id : new int[] { R.id.home_story, R.id.home_fav, R.id.home_rate, R.id.home_moreapp }) {
			View button = home.findViewById(id);
			assertEquals(View.VISIBLE, button.getVisibility());
			assertTrue(button.hasOnClickListeners());
		}
	}

	@Test
	public void storiesButtonShowsEveryCategory() throws Exception {
		IndexScreen index = openIndex(R.id.home_story);

		assertEquals(index.getString(R.string.title_katha), index.titleView.getText().toString());
		GridView grid = (GridView) index.findViewById(R.id.fav_index_grid);
		// The bundled data has three categories. Cell 1 is the second, and its image name must
		// resolve to the cat_pakshi drawable.
		assertEquals(3, grid.getAdapter().getCount());
		// getChildAt counts laid-out children, which match positions here because setup() laid the
		// grid out unscrolled.
		View cell = grid.getChildAt(1);
		assertEquals("पक्षी कथा", ((TextView) cell.findViewById(R.id.grid_txt)).getText().toString());
		ImageView image = (ImageView) cell.findViewById(R.id.grid_img);
		assertEquals(R.drawable.cat_pakshi, shadowOf(image.getDrawable()).getCreatedFromResId());
	}

	@Test
	public void categoryTapListsItsStories() throws Exception {
		// Tapping cell 1 fills AppState from that category, so the list header shows the
		// category's title and image.
		SubIndexScreen list = tapItem(openIndex(R.id.home_story), R.id.fav_index_grid, 1);

		assertEquals("पक्षी कथा", list.titleView.getText().toString());
		assertEquals(R.drawable.cat_pakshi, shadowOf(list.titleImage.getDrawable()).getCreatedFromResId());
		ListView stories = (ListView) list.findViewById(R.id.index_lv);
		assertEquals(3, stories.getAdapter().getCount());
		assertEquals("तहानलेला कावळा",
				((TextView) stories.getChildAt(0).findViewById(R.id.list_txt)).getText().toString());
	}

	@Test
	public void storyListClosesItsCursors() {
		final List<Cursor> cursors = new ArrayList<>();
		DatabaseHelper helper = new DatabaseHelper(RuntimeEnvironment.getApplication());
		helper.createDatabaseIfNeeded();
		// Reopening the copied file with a cursor factory records every cursor the helper's
		// queries create, so each one can be checked afterwards.
		helper.database = SQLiteDatabase.openDatabase(helper.dbPath, (db, driver, table, query) -> {
			Cursor cursor = new SQLiteCursor(driver, table, query);
			cursors.add(cursor);
			return cursor;
		}, SQLiteDatabase.OPEN_READWRITE);

		// Category id 2 has three stories. By the time the list returns, the ids query and the
		// stories query must both have closed their cursors.
		assertEquals(3, helper.getStoriesByIds(helper.getStoryIdsByCategory(2)).size());
		for (Cursor cursor : cursors) {
			assertTrue(cursor.isClosed());
		}
	}

	@Test
	public void storyTapShowsTheStoryAtTheSavedSize() throws Exception {
		// Category 1, story 2 is the third story of the second category. With AppState.textSize
		// reset to 21, the body is 21 and the title is 2 larger, 23.
		DescScreen story = openStory(R.id.home_story, 1, 2);

		assertEquals("पक्षी कथा", story.headerView.getText().toString());
		assertEquals(R.drawable.cat_pakshi, shadowOf(story.titleImage.getDrawable()).getCreatedFromResId());
		assertTrue(title(story).startsWith("कबुतर आणि मुंगी"));
		assertTrue(story.descTextView.getText().toString().startsWith("एक मुंगी नदीत पडली."));
		assertEquals(21f, story.descTextView.getTextSize(), 0.01f);
		assertEquals(23f, story.descTitleView.getTextSize(), 0.01f);
	}

	@Test
	public void favouritesWithNoneSetStayHome() {
		HomeScreen home = home();
		// No favourite exists yet, so the button only shows a toast and neither starts nor
		// finishes a screen.
		tap(home, R.id.home_fav);

		assertEquals(home.getString(R.string.no_fav), ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(home).getNextStartedActivity());
		assertFalse(home.isFinishing());
	}

	@Test
	public void favouritesShowOnlyFavourites() throws Exception {
		// Positions 0 and 2 of category 1 become favourites. Only that category, row id 2, should
		// then be listed, with two stories. Next from the first favourite skips position 1 and
		// lands on the story at position 2.
		markFavourite(1, 0);
		markFavourite(1, 2);

		IndexScreen index = openIndex(R.id.home_fav);
		assertEquals(index.getString(R.string.title_fav), index.titleView.getText().toString());
		GridView grid = (GridView) index.findViewById(R.id.fav_index_grid);
		assertEquals(1, grid.getAdapter().getCount());
		assertEquals(2, ((Story) index.categories.get(0)).getId());

		SubIndexScreen list = tapItem(index, R.id.fav_index_grid, 0);
		ListView stories = (ListView) list.findViewById(R.id.index_lv);
		assertEquals(2, stories.getAdapter().getCount());

		DescScreen story = tapItem(list, R.id.index_lv, 0);
		assertTrue(title(story).startsWith("तहानलेला कावळा"));
		tap(story, R.id.next);
		assertTrue(title(story).startsWith("कबुतर आणि मुंगी"));
	}

	@Test
	public void rateAndMoreAppsOpenTheStoreOnlyOnline() {
		HomeScreen home = home();
		tap(home, R.id.home_rate);
		assertEquals("market://details?id=noble.marathibaalkatha",
				shadowOf(home).getNextStartedActivity().getData().toString());
		tap(home, R.id.home_moreapp);
		assertEquals("market://search?q=pub:Sample+Studio",
				shadowOf(home).getNextStartedActivity().getData().toString());

		// With the active network info set to null, isNetworkAvailable is false, so rate only
		// shows the no-internet toast and starts nothing.
		ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		shadowOf(manager).setActiveNetworkInfo(null);
		tap(home, R.id.home_rate);
		assertEquals(home.getString(R.string.no_internet), ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(home).getNextStartedActivity());
		assertFalse(home.isFinishing());
	}

	@Test
	public void backFromTheListsGoesUp() throws Exception {
		IndexScreen index = openIndex(R.id.home_story);
		SubIndexScreen list = tapItem(index, R.id.fav_index_grid, 0);

		// Back from each list finishes it and starts the screen one level up, checked here through
		// follow.
		list.onBackPressed();
		assertTrue(list.isFinishing());
		assertTrue(follow(list) instanceof IndexScreen);

		index.onBackPressed();
		assertTrue(index.isFinishing());
		assertTrue(follow(index) instanceof HomeScreen);
	}

	@Test
	public void firstStartCopiesTheDatabase() throws Exception {
		// The file must be absent before any screen opens, and created once the index has read the
		// database.
		File file = RuntimeEnvironment.getApplication().getDatabasePath("kid_story.db");
		assertFalse(file.exists());

		openIndex(R.id.home_story);

		assertTrue(file.exists());
		// The copied file is read directly, not through DatabaseHelper, so this checks the copy
		// itself.
		SQLiteDatabase db = SQLiteDatabase.openDatabase(file.getPath(), null, SQLiteDatabase.OPEN_READONLY);
		assertEquals(9, db.rawQuery("select id from stories", null).getCount());
		db.close();
	}

	@Test
	public void titlesUseTheStoryFont() throws Exception {
		IndexScreen index = openIndex(R.id.home_story);
		TextView cellTitle = (TextView) index.gridView.getChildAt(0).findViewById(R.id.grid_txt);
		SubIndexScreen list = tapItem(index, R.id.fav_index_grid, 0);
		TextView rowTitle = (TextView) list.listView.getChildAt(0).findViewById(R.id.list_txt);

		for (TextView title : new TextView[] { cellTitle, rowTitle }) {
			// The grid cell and the list row must both carry the typeface built from shruti.ttf.
			assertTrue(shadowOf(title.getTypeface()).getFontDescription().getFamilyName().endsWith("shruti.ttf"));
		}
	}
}
