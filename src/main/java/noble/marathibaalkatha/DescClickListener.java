/*
 * Handles the story screen's buttons: text zoom, favorite toggle, previous and next navigation,
 * and sharing. It changes DescScreen's fields (position, count, ids, story) and AppState.textSize
 * directly, then calls the screen's methods to reload and redraw.
 */
package noble.marathibaalkatha;

import android.view.View;

import app.common.AppState;
import app.common.AppUtils;
import app.common.Prefs;

class DescClickListener implements View.OnClickListener {

	final DescScreen screen;

	DescClickListener(DescScreen s)
	{
		screen = s;
	}
	@Override
	public void onClick(View v)
	{
		switch(v.getId())
		{
		case R.id.zoomin:
			// Starting from 21, the size moves in steps of 2 between 19 and 31: at 29 a tap gives
			// 31, and at 31 the button only switches to its solid icon.
			if (AppState.textSize < 31) {
				AppState.textSize += 2;
				screen.applyTextSize();
				// The size is saved under the same "textsize" key that DescScreen reads in
				// onCreate.
				Prefs.saveInt(screen.getActivity(),
						"textsize", AppState.textSize);
				screen.showZoomOutOutline();
			} else {
				screen.showZoomInSolid();
			}
			break;
		case R.id.zoomout:
			if (AppState.textSize > 19) {
				AppState.textSize -= 2;
				screen.applyTextSize();
				Prefs.saveInt(screen.getActivity(),
						"textsize", AppState.textSize);
				screen.showZoomInOutline();
			} else {
				screen.showZoomOutSolid();
			}
			break;
		case R.id.fav:
			// The database is written first, then the new value is copied into the cached story so
			// the next tap toggles back.
			if (screen.story.getFavorite() == 0) {
				screen.database.setFavorite(screen.story.getId(), 
						AppState.storyTable);
				AppUtils.showToast(screen.getActivity(),
						screen.getResources().getString(R.string.set_fav));
				screen.story.setFavorite(1);
				screen.showFavSolid();
			} else {
				screen.database.removeFavorite(screen.story.getId(), 
						AppState.storyTable);
				AppUtils.showToast(screen.getActivity(),
						screen.getResources().getString(R.string.remove_fav));
				screen.story.setFavorite(0);
				screen.showFavOutline();
			}
			break;
		case R.id.prev:
			if (screen.position > 0) {
				screen.position--;
				screen.loadCurrentStoryId();
				screen.loadStory();
				screen.showNextOutline();
				// In the favorites list the ids are read again after moving, because
				// getFavoriteIds returns only stories still marked favorite.
				if (AppState.categoryType.equalsIgnoreCase("fav"))
					screen.loadStoryIds();
			} else {
				screen.showPrevSolid();
				// show a toast
				AppUtils.showToast(screen.getActivity(),
						screen.getResources().getString(R.string.first_bhajan));
			}
			break;
		case R.id.next:
			// position + 1 must stay below the list size: with 5 ids, next moves forward up to
			// position 4.
			if (screen.position + 1 < screen.ids.size()) {
				screen.position++;
				screen.loadCurrentStoryId();
				screen.loadStory();
				screen.showPrevOutline();
				if (AppState.categoryType.equalsIgnoreCase("fav"))
					screen.loadStoryIds();

				// keep the position in range when the list got shorter
				if (screen.count > screen.ids.size()) {
					// For example, count 5 with a refreshed list of 4 ids sets count to 4 and
					// moves position back by one.
					screen.count = screen.ids.size();
					screen.position--;
				}

			} else {
				screen.showNextSolid();
				// show a toast
				AppUtils.showToast(screen.getActivity(), 
						screen.getResources().getString(R.string.last_bhajan));
			}
			break;
		case R.id.share:
			AppUtils.shareText(screen.getActivity(), 
					"https://play.google.com/store/apps/details?id=noble.marathibaalkatha");
			break;
		}
	}
}
