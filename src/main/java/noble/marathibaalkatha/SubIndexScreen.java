/*
 * Lists the stories of the category in AppState.categoryId, either all of them or only favorites
 * depending on AppState.categoryType, with the header title, header image and a banner ad. The
 * loaded list is stored in AppState.storyList, and the adapter receives only the activity, not the
 * list. StoryClickListener handles taps, and back returns to the category index.
 */
package noble.marathibaalkatha;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import adapter.StoryListAdapter;
import app.common.AdHelper;
import app.common.AppState;

import com.google.android.gms.ads.AdView;

import java.util.ArrayList;

public class SubIndexScreen extends BaseActivity {

	ArrayList stories;
	ArrayList ids;
	DatabaseHelper database;
	TextView titleView;
	ImageView titleImage;
	ListView listView;
	AdView adView;
	AdHelper adHelper;
	LinearLayout dividerLayout;
	
	void bindViews() {
		titleView = (TextView)findViewById(R.id.txt_title);
		titleImage = (ImageView)findViewById(R.id.img_title);
		listView = (ListView)findViewById(R.id.index_lv);
		adView = (AdView) findViewById(R.id.adsbar);
		dividerLayout = (LinearLayout) findViewById(R.id.ll_divider_bottom);
	}
	
	// Listener for the back button
	@Override
	public void onBackPressed() {
		// Starts IndexScreen again, which rebuilds its grid from the database in onCreate.
		Intent intent = new Intent(this.getActivity(), 
				IndexScreen.class);
		startActivity(intent);
		finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.sub_index_screen);

		database = new DatabaseHelper(this);
		database.createDatabaseIfNeeded();
		database.openDatabase();
		
		bindViews();

		stories = new ArrayList();
		ids = new ArrayList();

		titleView.setText(AppState.title);
		
		titleImage.setImageDrawable(getResources()
				.getDrawable(getResources().getIdentifier(AppState.imageName, 
						"drawable", getPackageName())));

		// Any other categoryType leaves both lists empty.
		if (AppState.categoryType.equals("story")) {
			ids = database.getStoryIdsByCategory(AppState.categoryId);
			stories = database.getStoriesByIds(ids);
		} else if (AppState.categoryType.equals("fav")) {
			ids = database.getFavoriteIds(AppState.categoryId);
			stories = database.getStoriesByIds(ids);
		}
		
		// Set before the adapter is created, since the adapter is given only the activity.
		AppState.storyList = stories;

		listView.setAdapter(new StoryListAdapter(this.getActivity()));

		listView.setOnItemClickListener(new StoryClickListener(this));
		
		// Only a banner is used here, with no interstitial, so onDestroy, onPause and onResume
		// handle just the banner.
		adHelper = new AdHelper(getActivity(), adView, dividerLayout);
		adHelper.loadBanner();
	}

	@Override
	public void onDestroy()
	{
		super.onDestroy();
		adHelper.destroyBanner();
		database.database.close();
	}
	
	@Override
	public void onPause() {
		super.onPause();
		adHelper.pauseBanner();
	}

	@Override
	public void onResume() {
		super.onResume();
		adHelper.resumeBanner();
	}
}
