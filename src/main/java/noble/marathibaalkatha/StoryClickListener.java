/*
 * Handles a tap on a story row. The list screen finishes as DescScreen starts, so back from the
 * story cannot return to this instance.
 */
package noble.marathibaalkatha;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import app.common.AppState;

/**
 * Sets the index into the story list that DescScreen reads, then opens it.
 */
class StoryClickListener implements AdapterView.OnItemClickListener {

	final SubIndexScreen screen;

	StoryClickListener(SubIndexScreen s)
	{
		screen = s;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id)
	{
		// Only the index is kept, so it must point into the AppState.storyList that DescScreen
		// reads next.
		AppState.storyIndex = position;

		Intent intent = new Intent(screen.getActivity(), DescScreen.class);
		screen.startActivity(intent);
		screen.finish();
	}
}
