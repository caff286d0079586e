/*
 * Backs a grid from the list it is given, one cell per entry. Each entry is cast to Story, and its
 * image is looked up by name among the app's drawables at run time. Cells are recycled, so every
 * call sets both the image and the title, the title in the typeface from FontLoader.
 */
package adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import app.common.FontLoader;

import java.util.ArrayList;

import noble.marathibaalkatha.R;
import noble.marathibaalkatha.Story;

/**
 * One cell per category row: its image, named by getImage(), and its title.
 */
public class CategoryGridAdapter extends BaseAdapter {

	Activity activity;
	/**
	 * A raw list. Entries are cast to Story only in getView, so an entry of another type fails
	 * there with a ClassCastException, not when the adapter is built.
	 */
	ArrayList categories;

	public CategoryGridAdapter(Activity activity, ArrayList categories)
	{
		this.activity = activity;
		this.categories = categories;
	}

	@Override
	public int getCount() {
		return categories.size();
	}

	@Override
	public Object getItem(int position) {
		return categories.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position serves as the id, and click listeners receive it as their id argument.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = activity.getLayoutInflater().inflate(R.layout.grid_item, parent, false);
		}
		Story category = (Story) categories.get(position);

		ImageView image = (ImageView) convertView.findViewById(R.id.grid_img);
		// getIdentifier gives 0 when no drawable in the app's package has that name.
		image.setImageResource(activity.getResources().getIdentifier(category.getImage(),
				"drawable", activity.getPackageName()));

		TextView title = (TextView) convertView.findViewById(R.id.grid_txt);
		title.setTypeface(FontLoader.loadTypeface(activity));
		title.setText(category.getTitle());
		return convertView;
	}
}
