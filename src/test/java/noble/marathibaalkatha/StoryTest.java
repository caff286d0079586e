/*
 * Robolectric tests of the story screen, reached through ScreenTest's helpers. They cover previous
 * and next with their end icons and toasts, the zoom limits and the saved size preference, marking
 * favourites and where back leads afterwards, the share intent, and the banners when the ads stub
 * serves nothing. Favourites live in the database across the screens of one test, so later steps
 * depend on the marks set earlier.
 */
package noble.marathibaalkatha;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import app.common.AppState;
import app.common.Prefs;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class StoryTest extends ScreenTest {

	/**
	 * Gives the drawable resource that an image button shows, as Robolectric recorded it. The
	 * tests use it to tell the v_ variants at the ends and limits from the normal icons.
	 */
	static int icon(DescScreen screen, int id) {
		return shadowOf(((ImageView) screen.findViewById(id)).getDrawable()).getCreatedFromResId();
	}

	@Test
	public void prevAndNextStopAtBothEnds() throws Exception {
		DescScreen screen = openStory(R.id.home_story, 0, 0);

		// At the first story, prev only shows a toast and switches its icon to v_prev. One tap on
		// next brings back the normal prev icon.
		tap(screen, R.id.prev);
		assertEquals(screen.getString(R.string.first_bhajan), ShadowToast.getTextOfLatestToast());
		assertEquals(R.drawable.v_prev, icon(screen, R.id.prev));

		tap(screen, R.id.next);
		assertTrue(title(screen).startsWith("सिंह आणि उंदीर"));
		assertEquals(R.drawable.prev, icon(screen, R.id.prev));
		tap(screen, R.id.next);
		tap(screen, R.id.next);
		assertTrue(title(screen).startsWith("माकड आणि मगर"));
		assertEquals(screen.getString(R.string.last_bhajan), ShadowToast.getTextOfLatestToast());
		assertEquals(R.drawable.v_next, icon(screen, R.id.next));
	}

	@Test
	public void zoomIsSavedAndUsedOnTheNextStart() throws Exception {
		DescScreen screen = openStory(R.id.home_story, 0, 0);
		// Each zoom-in adds 2, so 21 becomes 23, and that size is saved under textsize straight
		// away.
		tap(screen, R.id.zoomin);
		assertEquals(23f, screen.descTextView.getTextSize(), 0.01f);
		assertEquals(23, (int) Prefs.loadInt(screen, "textsize", 0));

		// Resetting AppState to 21 shows that the next screen takes its size from the saved
		// preference.
		AppState.textSize = 21;
		assertEquals(23f, openStory(R.id.home_story, 0, 0).descTextView.getTextSize(), 0.01f);
	}

	@Test
	public void zoomStopsAt19And31() throws Exception {
		DescScreen screen = openStory(R.id.home_story, 0, 0);
		// Six taps from 21 would reach 33. The size stops at 31 after five taps, and zoom-in
		// switches to v_zoomin.
		for (int i = 0; i < 6; i++) {
			tap(screen, R.id.zoomin);
		}
		assertEquals(31f, screen.descTextView.getTextSize(), 0.01f);
		assertEquals(R.drawable.v_zoomin, icon(screen, R.id.zoomin));

		// Seven taps from 31 would reach 17. The size stops at 19 after six, the title stays 2
		// above it at 21, and zoom-in gets its normal icon back.
		for (int i = 0; i < 7; i++) {
			tap(screen, R.id.zoomout);
		}
		assertEquals(19f, screen.descTextView.getTextSize(), 0.01f);
		assertEquals(21f, screen.descTitleView.getTextSize(), 0.01f);
		assertEquals(R.drawable.v_zoomout, icon(screen, R.id.zoomout));
		assertEquals(R.drawable.zoomin, icon(screen, R.id.zoomin));
		assertEquals(19, (int) Prefs.loadInt(screen, "textsize", 0));
	}

	@Test
	public void favMarksAndUnmarksTheStory() throws Exception {
		// Position 2 is the category with id 3. Its second story, id 8, is the only favourite
		// after the first tap, and the second tap removes it.
		DescScreen screen = openStory(R.id.home_story, 2, 1);

		tap(screen, R.id.fav);
		assertEquals(screen.getString(R.string.set_fav), ShadowToast.getTextOfLatestToast());
		assertEquals(R.drawable.v_fav, icon(screen, R.id.fav));
		assertEquals(8, screen.database.getFavoriteIds(3).get(0));

		tap(screen, R.id.fav);
		assertEquals(screen.getString(R.string.remove_fav), ShadowToast.getTextOfLatestToast());
		assertEquals(R.drawable.fav, icon(screen, R.id.fav));
		assertTrue(screen.database.getFavoriteIds(3).isEmpty());
	}

	@Test
	public void backFromAStoryInStoryModeRefreshesTheCategory() throws Exception {
		// In story mode, back starts a fresh SubIndexScreen, and the category now counts among the
		// favourite categories.
		DescScreen screen = openStory(R.id.home_story, 1, 0);
		tap(screen, R.id.fav);
		screen.onBackPressed();

		assertTrue(follow(screen) instanceof SubIndexScreen);
		assertEquals(1, screen.database.getFavoriteCategories().size());
	}

	@Test
	public void backFromAFavouriteGoesWhereFavouritesRemain() throws Exception {
		// One favourite goes in category 0 and two in category 1. Unmarking then runs from a
		// category with two, to one with one, to the last one left.
		markFavourite(0, 0);
		markFavourite(1, 0);
		markFavourite(1, 1);

		// another favourite in the category: its list
		assertTrue(unmarkFavouriteAndGoBack(1) instanceof SubIndexScreen);
		// none left in the category, but in another: the categories that still have one
		assertEquals(1, ((IndexScreen) unmarkFavouriteAndGoBack(1)).categories.size());
		// none left at all: home
		assertTrue(unmarkFavouriteAndGoBack(0) instanceof HomeScreen);
	}

	/** Opens the category's first favourite, unmarks it and goes back: the screen that opens. */
	static Activity unmarkFavouriteAndGoBack(int category) throws Exception {
		// In favourites mode, category is a position among the categories that still hold a
		// favourite, not among all categories.
		DescScreen screen = openStory(R.id.home_fav, category, 0);
		tap(screen, R.id.fav);
		screen.onBackPressed();
		return follow(screen);
	}

	@Test
	public void nextAfterUnmarkingAFavouriteKeepsTheRightStory() throws Exception {
		// All three stories of category 2 become favourites. After the second one is unmarked,
		// next must reach the third and prev the first, so the position stays right when the list
		// shrinks.
		markFavourite(2, 0);
		markFavourite(2, 1);
		markFavourite(2, 2);

		DescScreen screen = openStory(R.id.home_fav, 0, 1);
		tap(screen, R.id.fav);
		tap(screen, R.id.next);
		assertTrue(title(screen).startsWith("लोभी कुत्रा"));
		tap(screen, R.id.prev);
		assertTrue(title(screen).startsWith("लाकूडतोड्या आणि कुऱ्हाड"));
	}

	@Test
	public void shareOffersTheStoreLink() throws Exception {
		DescScreen screen = openStory(R.id.home_story, 0, 0);
		tap(screen, R.id.share);

		Intent chooser = shadowOf(screen).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		// The chooser carries the send intent in EXTRA_INTENT, and its text is the store page of
		// the app's package.
		Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("text/plain", share.getType());
		assertEquals("https://play.google.com/store/apps/details?id=noble.marathibaalkatha",
				share.getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void noAdIsServedSoBannersHideAndNavigationGoesOn() throws Exception {
		// While the stub serves no ad, the category tap must still start the list at once and
		// finish the index.
		IndexScreen index = openIndex(R.id.home_story);
		SubIndexScreen list = tapItem(index, R.id.fav_index_grid, 0);
		assertTrue(index.isFinishing());
		DescScreen screen = tapItem(list, R.id.index_lv, 0);

		// After a failed banner load, each banner is hidden and its bottom divider is aligned to
		// the parent's bottom.
		for (View adView : new View[] { list.adView, screen.adView }) {
			assertEquals(View.GONE, adView.getVisibility());
			View divider = ((View) adView.getParent()).findViewById(R.id.ll_divider_bottom);
			RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) divider.getLayoutParams();
			assertEquals(RelativeLayout.TRUE, params.getRules()[RelativeLayout.ALIGN_PARENT_BOTTOM]);
		}
		screen.onBackPressed();
		assertTrue(screen.isFinishing());
	}
}
