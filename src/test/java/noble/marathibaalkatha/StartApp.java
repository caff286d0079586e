/*
 * Builds HomeScreen through setup() with a launcher intent, draws its decor view into a bitmap the
 * size of the laid-out window, and writes that bitmap as a PNG, printing the absolute path. Native
 * graphics mode is needed for the drawing to produce real pixels.
 */
package noble.marathibaalkatha;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app in its host, Robolectric, as the launcher does, and saves its window to
 * target/home-screen.png. Not part of the test run: see README.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

	@Test
	public void start() throws Exception {
		Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
		HomeScreen home = Robolectric.buildActivity(HomeScreen.class, launch).setup().get();

		View window = home.getWindow().getDecorView();
		// createBitmap throws when the width or height is 0, so the window must already be laid
		// out by setup().
		Bitmap picture = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
		window.draw(new Canvas(picture));
		// The path is relative to the working directory, and the target folder must exist, or the
		// stream fails to open.
		File file = new File("target/home-screen.png");
		try (FileOutputStream out = new FileOutputStream(file)) {
			// PNG is lossless, so the quality of 100 has no effect.
			picture.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("Saved " + file.getAbsolutePath());
	}
}
