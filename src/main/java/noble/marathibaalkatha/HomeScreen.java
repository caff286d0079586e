/*
 * Start screen with four image buttons, each wired to its own HomeClickListener.
 */
package noble.marathibaalkatha;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import app.common.TextCodec;

public class HomeScreen extends BaseActivity {
	
	ImageView storyButton, rateButton, favButton, moreAppsButton;
	
	public View.OnClickListener createClickListener()
	{
		return new HomeClickListener(this);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.home_screen);
		
		// TextCodec.key is set here in onCreate, before any button can open a screen whose
		// database queries call TextCodec.decode.
		TextCodec.key = "noble0marathibal";
		
		storyButton = (ImageView)findViewById(R.id.home_story);
		favButton = (ImageView)findViewById(R.id.home_fav);
		rateButton = (ImageView)findViewById(R.id.home_rate);
		moreAppsButton = (ImageView)findViewById(R.id.home_moreapp);
		
		storyButton.setOnClickListener(createClickListener());
		rateButton.setOnClickListener(createClickListener());
		favButton.setOnClickListener(createClickListener());
		moreAppsButton.setOnClickListener(createClickListener());
	}
}
