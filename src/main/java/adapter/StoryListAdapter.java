/*
 * Backs the story list from the shared AppState.storyList instead of a list of its own, so the
 * count and the rows always reflect whatever list was last stored there. That field must be set
 * before the list view first asks for its count, because size() on a null list throws. Each
 * recycled row gets the story typeface and its title again.
 */
package adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import app.common.AppState;
import app.common.FontLoader;

import noble.marathibaalkatha.R;
import noble.marathibaalkatha.Story;

/**
 * One row per story in AppState.storyList, with its title.
 */
public class StoryListAdapter extends BaseAdapter {

	Activity activity;

	public StoryListAdapter(Activity activity)
	{
		this.activity = activity;
	}

	@Override
	public int getCount() {
		return AppState.storyList.size();
	}

	@Override
	public Object getItem(int position) {
		return AppState.storyList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = activity.getLayoutInflater().inflate(R.layout.list_item, parent, false);
		}
		TextView title = (TextView) convertView.findViewById(R.id.list_txt);
		title.setTypeface(FontLoader.loadTypeface(activity));
		title.setText(((Story) getItem(position)).getTitle());
		return convertView;
	}
}
