/*
 * Checks MainActivity as the launcher opens it. launchIntent asks the package manager for the
 * package's launch intent, and launch builds the activity from that intent to the resumed state;
 * HornActivityTest reuses launch as well. The tests cover the intent's target, the twelve grid
 * cells with the name and picture of cell 3, and the options menu.
 */
package binh.app.airhorn.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.view.Menu;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;

import binh.app.airhorn.R;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	/** The package's launch intent, as the launcher asks for it. */
	static Intent launchIntent() {
		Context context = RuntimeEnvironment.getApplication();
		// If the manifest declared no launcher activity this would be null, and the tests would
		// fail at getComponent().
		return context.getPackageManager().getLaunchIntentForPackage(
				context.getPackageName());
	}

	static MainActivity launch() {
		// setup() runs create, start and resume and makes the window visible, so the grid's cells
		// are laid out and getChildAt works.
		return Robolectric.buildActivity(MainActivity.class, launchIntent())
				.setup().get();
	}

	@Test
	public void launcherOpensMainScreen() {
		assertEquals(MainActivity.class.getName(),
				launchIntent().getComponent().getClassName());
		assertNotNull(launch().findViewById(R.id.gridView1));
	}

	@Test
	public void gridShowsTwelveHornsWithNameAndPicture() {
		GridView grid = launch().findViewById(R.id.gridView1);
		// getCount counts the adapter's items, not only the cells drawn on screen.
		assertEquals(12, grid.getCount());
		TextView name = grid.getChildAt(3).findViewById(R.id.textView1);
		ImageView picture = grid.getChildAt(3).findViewById(R.id.grid_image);
		assertEquals("Police", name.getText().toString());
		assertEquals(R.drawable.police,
				shadowOf(picture.getDrawable()).getCreatedFromResId());
	}

	@Test
	public void aboutShowsDialogAndOtherItemsGoToSuper() {
		MainActivity activity = launch();
		// A RoboMenu lets the test call onCreateOptionsMenu directly and inspect the inflated
		// items without an action bar.
		Menu menu = new RoboMenu(activity);
		assertTrue(activity.onCreateOptionsMenu(menu));
		assertEquals(1, menu.size());
		assertEquals("About", menu.findItem(R.id.menu_about).getTitle().toString());
		assertTrue(activity.onOptionsItemSelected(menu.findItem(R.id.menu_about)));
		// This returns the dialog shown most recently, which here is the one opened by the About
		// item.
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		assertEquals(activity.getString(R.string.about_title),
				shadowOf(dialog).getTitle().toString());
		assertEquals(activity.getString(R.string.about_desc),
				shadowOf(dialog).getMessage().toString());

		// gridView1 is used only as an id that no menu item has, so the call reaches the
		// superclass branch and must return false.
		assertFalse(activity.onOptionsItemSelected(new RoboMenuItem(R.id.gridView1)));
	}

}
