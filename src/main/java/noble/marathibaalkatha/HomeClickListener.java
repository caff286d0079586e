/*
 * Routes the home screen's buttons. Stories and favorites open the category index with
 * AppState.categoryType set to "story" or "fav". Rate and more apps open store pages when the
 * network is available and otherwise show a no-internet toast.
 */
package noble.marathibaalkatha;

import android.content.Intent;
import android.view.View;

import app.common.AppState;
import app.common.AppUtils;

class HomeClickListener implements View.OnClickListener {
	final HomeScreen screen;

	HomeClickListener(HomeScreen s)
	{
		screen = s;
	}

	@Override
	public void onClick(View v)
	{
		DatabaseHelper database;
		// Built before the switch, but only the story and favorites buttons start it.
		Intent intent = new Intent(screen.getActivity(), IndexScreen.class);

		switch(v.getId())
		{
		case 	R.id.home_story:
				AppState.categoryType = "story";
				screen.startActivity(intent);
				// Finishing removes the home screen, and IndexScreen's back handler starts it
				// again.
				screen.finish();
				break;

		case	R.id.home_fav:
				// Opens its own short-lived database only to check for favorites, and closes it
				// before the break whether or not any were found.
				database = new DatabaseHelper(screen.getActivity());

				database.createDatabaseIfNeeded();
				database.openDatabase();

				if (database.hasFavorites()) {
					AppState.categoryType = "fav";
					screen.startActivity(intent);
					screen.finish();
				} else {
					AppUtils.showToast(screen.getActivity(),screen.getResources()
							.getString(R.string.no_fav));
				}
				database.database.close();
				break;

		case	R.id.home_rate:
				if (AppUtils.isNetworkAvailable(screen.getActivity())) {
					AppUtils.openUrl(screen.getActivity(),
							"market://details?id=noble.marathibaalkatha");
				} else {
					AppUtils.showToast(screen.getActivity(), 
							screen.getResources().getString(R.string.no_internet));
				}
				break;

		case	R.id.home_moreapp:
				if (AppUtils.isNetworkAvailable(screen.getActivity())) {
					AppUtils.openUrl(screen.getActivity(),
							"market://search?q=pub:Sample+Studio");
				} else {
					AppUtils.showToast(screen.getActivity(), 
							screen.getResources().getString(R.string.no_internet));
				}
				break;
		}
	}
}
