/*
 * Shows one story with its title, text and favorite state, plus the header image and banner and
 * interstitial ads. onCreate opens the database, reads the text size from preferences, builds the
 * id list for the current category from AppState, and selects the story at AppState.storyIndex.
 * DescClickListener then changes position and calls loadCurrentStoryId, loadStory and
 * loadStoryIds. Back updates the category's favorite flag and chooses the screen to return to,
 * going through the interstitial first.
 */
package noble.marathibaalkatha;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.common.AdHelper;
import app.common.AppState;
import app.common.Prefs;

import com.google.android.gms.ads.AdView;

import java.util.ArrayList;

public class DescScreen extends BaseActivity {

	ImageView titleImage, prevButton, nextButton, zoomInButton, zoomOutButton, 
	shareButton, favButton;
	TextView headerView, descTextView, descTitleView;
	LinearLayout dividerLayout;
	DatabaseHelper database;
	Story story;
	/**
	 * Story ids for the current category or its favorites. position indexes into this list, and
	 * count holds its size from onCreate, which the next button lowers when the list shrinks.
	 */
	ArrayList ids;
	int position, count, storyId;
	AdView adView;
	AdHelper adHelper;

	void bindViews(){
		headerView = (TextView)findViewById(R.id.txt_title);
		descTextView = (TextView)findViewById(R.id.desc_txt_text);
		descTitleView = (TextView)findViewById(R.id.desc_txt_title);
		titleImage = (ImageView)findViewById(R.id.img_title);
		prevButton = (ImageView)findViewById(R.id.prev);
		nextButton = (ImageView)findViewById(R.id.next);
		zoomInButton = (ImageView)findViewById(R.id.zoomin);
		zoomOutButton = (ImageView)findViewById(R.id.zoomout);
		shareButton = (ImageView)findViewById(R.id.share);
		favButton = (ImageView)findViewById(R.id.fav);
		adView = (AdView) findViewById(R.id.adsbar);
		dividerLayout = (LinearLayout) findViewById(R.id.ll_divider_bottom);
	}

	/**
	 * Reads storyId from position itself, so callers only need to change position before calling
	 * this.
	 */
	void loadStory() {
		loadCurrentStoryId();
		story = database.getStory(storyId);

		descTitleView.setText(story.getTitle() + "\n - - - - - - -");
		descTextView.setText(story.getText());

		if (story.getFavorite() == 1)
		{
			showFavSolid();
		}
		else
		{
			showFavOutline();
		}
	}

	View.OnClickListener createClickListener()
	{
		return new DescClickListener(this);
	}

	void applyTextSize() {
		// The title is drawn 2 units larger than the body text: 23 with the default size of 21.
		descTitleView.setTextSize(AppState.textSize + 2);
		descTextView.setTextSize(AppState.textSize);
	}

	void loadCurrentStoryId() {
		// Throws if position is outside ids, so position must stay between 0 and ids.size() - 1.
		storyId = (Integer) ids.get(position);
	}

	void loadStoryIds() {
		// Any other categoryType leaves ids unchanged.
		if (AppState.categoryType.equals("story"))
		{
			ids = database.getStoryIdsByCategory(AppState.categoryId);
		}
		else if (AppState.categoryType.equals("fav"))
		{
			ids = database.getFavoriteIds(AppState.categoryId);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.desc_screen);

		database = new DatabaseHelper(this);
		// The database must exist and be open before loadStoryIds and loadStory query it below.
		database.createDatabaseIfNeeded();
		database.openDatabase();

		ids = new ArrayList();
		story = new Story();

		bindViews();

		headerView.setText(AppState.title);

		// The header drawable is looked up by the resource name held in AppState.imageName.
		titleImage.setImageDrawable(getResources().
				getDrawable(getResources().getIdentifier(AppState.imageName, "drawable", getPackageName())));

		// Each button gets its own listener, but every listener acts on this same screen.
		favButton.setOnClickListener(createClickListener());
		prevButton.setOnClickListener(createClickListener());
		nextButton.setOnClickListener(createClickListener());
		zoomInButton.setOnClickListener(createClickListener());
		zoomOutButton.setOnClickListener(createClickListener());
		shareButton.setOnClickListener(createClickListener());

		AppState.textSize = 
				Prefs.loadInt(getActivity(), "textsize", 21);
		applyTextSize();

		loadStoryIds();
		position = AppState.storyIndex;
		loadCurrentStoryId();

		// Holds the list size at start so the next button can notice when the favorites list later
		// shrinks.
		count = ids.size();
		// set the story
		loadStory();

		// Ads start after the story is shown. The bottom divider is passed in so BannerListener
		// can move it above a loaded banner.
		adHelper = new AdHelper(getActivity(), adView, dividerLayout);
		adHelper.loadBanner();
		adHelper.loadInterstitial();
	}

	@Override
	public void onBackPressed()
	{
		// mark the category favorite
		if (database.hasFavoritesInCategory(AppState.categoryId)) {
			database.setFavorite(AppState.categoryId, "category");
		} else {
			database.removeFavorite(AppState.categoryId, "category");
		}

		// choose the screen to return to
		Intent intent;
		// A normal category returns to its story list. From favorites, the story list is used only
		// if the category still has favorites; otherwise the favorites index is used if any
		// remain, and home when none are left.
		if (AppState.categoryType.equalsIgnoreCase("story")) {
			intent = new Intent(this.getActivity(), SubIndexScreen.class);
		}
		else if (database.hasFavoritesInCategory(AppState.categoryId))
		{
			intent = new Intent(this.getActivity(), SubIndexScreen.class);
		}
		else if (database.hasFavorites()) {
			intent = new Intent(this.getActivity(), IndexScreen.class);
		}
		else
		{
			intent = new Intent(this.getActivity(), HomeScreen.class);
		}

		// If the interstitial isn't ready, the intent starts at once and this screen finishes.
		adHelper.showInterstitialOrStart(intent);
	}

	void showFavOutline() {
		favButton.setImageDrawable(getResources().getDrawable(R.drawable.fav));
	}

	void showFavSolid() {
		favButton.setImageDrawable(getResources().getDrawable(R.drawable.v_fav));
	}

	void showZoomInOutline()
	{
		zoomInButton.setImageDrawable(getResources().getDrawable(R.drawable.zoomin));
	}

	void showZoomInSolid() {
		zoomInButton.setImageDrawable(getResources().getDrawable(R.drawable.v_zoomin));
	}

	void showZoomOutOutline()
	{
		zoomOutButton.setImageDrawable(getResources().getDrawable(R.drawable.zoomout));
	}

	void showZoomOutSolid() {
		zoomOutButton.setImageDrawable(getResources().getDrawable(R.drawable.v_zoomout));
	}

	void showPrevOutline() {
		prevButton.setImageDrawable(getResources().getDrawable(R.drawable.prev));
	}

	void showPrevSolid()
	{
		prevButton.setImageDrawable(getResources().getDrawable(R.drawable.v_prev));
	}

	void showNextOutline()
	{
		nextButton.setImageDrawable(getResources().getDrawable(R.drawable.next));
	}

	void showNextSolid()
	{
		nextButton.setImageDrawable(getResources().getDrawable(R.drawable.v_next));
	}

	/**
	 * The banner is released before the interstitial's listener is cleared, and both steps are
	 * skipped while offline.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		
		adHelper.destroyBanner();
		adHelper.clearInterstitialListenerIfOnline();
		// Closes the connection opened in onCreate.
		database.database.close();
	}

	@Override
	public void onDetachedFromWindow()
	{
		super.onDetachedFromWindow();
		// Runs whether or not the network is up, unlike the clear call in onDestroy.
		adHelper.clearInterstitialListener();
	}

	@Override
	protected void onPause() {
		super.onPause();
		// The banner and interstitial calls here and in onResume do nothing while offline.
		adHelper.pauseBanner();
		adHelper.preloadInterstitial();
	}

	@Override
	protected void onResume() {
		super.onResume();
		adHelper.resumeBanner();
		adHelper.reloadInterstitial();
	}
}
