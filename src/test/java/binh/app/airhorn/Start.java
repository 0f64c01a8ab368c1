package binh.app.airhorn;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The app's start, with Robolectric as its host (it stands in for the phone). Does the launcher's
 * part and no more: opens the activity of the package's launch intent, draws its window to
 * target/screen.png and prints the names that the grid shows. Not part of the test suite; run alone
 * with mvn -B test -Dtest=Start.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

	@Test
	public void start() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		// The launch intent is asked for the way the launcher asks for it, so the class opened
		// follows the manifest's launcher entry rather than being named here.
		Intent intent = context.getPackageManager()
				.getLaunchIntentForPackage(context.getPackageName());
		Activity activity = Robolectric.buildActivity(
				Class.forName(intent.getComponent().getClassName())
						.asSubclass(Activity.class), intent).setup().get();

		View window = activity.getWindow().getDecorView();
		// createBitmap throws if width or height is 0, so this relies on setup() having laid out
		// the window.
		Bitmap screen = Bitmap.createBitmap(window.getWidth(),
				window.getHeight(), Bitmap.Config.ARGB_8888);
		window.draw(new Canvas(screen));
		try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
			screen.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("Screen drawn to target/screen.png");

		GridView grid = activity.findViewById(R.id.gridView1);
		for (int i = 0; i < grid.getAdapter().getCount(); i++) {
			// Each cell is built fresh from the adapter, so every name prints even if the grid has
			// created only some of its children.
			View cell = grid.getAdapter().getView(i, null, grid);
			System.out.println(((TextView) cell.findViewById(R.id.textView1)).getText());
		}
	}

}
