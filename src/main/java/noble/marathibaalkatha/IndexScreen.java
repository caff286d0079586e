/*
 * Shows a grid of categories: all of them when AppState.categoryType is "story", and otherwise
 * only categories flagged as favorite. It opens the database in onCreate and closes it in
 * onDestroy. It loads an interstitial whose listener is cleared when the window detaches or the
 * activity is destroyed. CategoryClickListener handles taps on the grid, and back returns to the
 * home screen.
 */
package noble.marathibaalkatha;

import android.content.Intent;
import android.os.Bundle;
import android.widget.GridView;
import android.widget.TextView;

import adapter.CategoryGridAdapter;
import app.common.AdHelper;
import app.common.AppState;

import java.util.ArrayList;

public class IndexScreen extends BaseActivity {

	TextView titleView;
	GridView gridView;
	ArrayList categories;
	DatabaseHelper database;
	AdHelper adHelper;
	
	@Override
	public void onBackPressed()
	{
		// Starts the home screen explicitly, because HomeClickListener finished it when it opened
		// this one.
		Intent intent = new Intent(this.getActivity(), HomeScreen.class);
		startActivity(intent);
		finish();
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.index_screen);
		
		database = new DatabaseHelper(this.getActivity());
		database.createDatabaseIfNeeded();
		database.openDatabase();
		
		categories = new ArrayList();
		adHelper = new AdHelper(getActivity());
		adHelper.loadInterstitial();
		
		titleView = (TextView)findViewById(R.id.txt_title);
		gridView = (GridView)findViewById(R.id.fav_index_grid);
		
		// equalsIgnoreCase is used, so any value other than "story", including "fav", shows the
		// favorite categories.
		if (AppState.categoryType.equalsIgnoreCase("story"))
		{
			categories = database.getCategories();
			titleView.setText(getResources().getString(R.string.title_katha));
		}
		else
		{
			// These come from the category table's fav flag, which DescScreen updates on back
			// press.
			categories = database.getFavoriteCategories();
			titleView.setText(getResources().getString(R.string.title_fav));
		}
		
		gridView.setAdapter(new CategoryGridAdapter(this.getActivity(), categories));
		
		gridView.setOnItemClickListener(new CategoryClickListener(this));
		
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		adHelper.clearInterstitialListenerIfOnline();
		database.database.close();
	}
	
	@Override
	public void onDetachedFromWindow()
	{
		super.onDetachedFromWindow();
		adHelper.clearInterstitialListener();
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		// Both interstitial calls, here and in onResume, do nothing while offline.
		adHelper.preloadInterstitial();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		adHelper.reloadInterstitial();
	}
}
