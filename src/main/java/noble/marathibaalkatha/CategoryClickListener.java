/*
 * Handles a tap on an IndexScreen cell. It copies the tapped entry's category id, title and image
 * name into the shared AppState, and hands the intent to AdHelper, which decides when
 * SubIndexScreen starts.
 */
package noble.marathibaalkatha;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import app.common.AppState;

/**
 * Sets the category that SubIndexScreen reads, then goes on through the screen's interstitial.
 */
class CategoryClickListener implements AdapterView.OnItemClickListener {

	final IndexScreen screen;

	CategoryClickListener(IndexScreen s)
	{
		screen = s;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id)
	{
		// The position indexes screen.categories directly, so that list must be the same one the
		// grid shows.
		Story category = (Story) screen.categories.get(position);
		AppState.categoryId = category.getCategoryId();
		AppState.title = category.getTitle();
		AppState.imageName = category.getImage();

		Intent intent = new Intent(screen.getActivity(), SubIndexScreen.class);
		screen.adHelper.showInterstitialOrStart(intent);
	}
}
