/*
 * Base Activity whose getActivity returns the activity itself, so screens and their listeners can
 * pass it as a Context.
 */
package noble.marathibaalkatha;

import android.app.Activity;
import android.os.Bundle;

public class BaseActivity extends Activity {
	public Activity getActivity() {
		return this;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

}
