/*
 * Drives HornActivity the way a user reaches it. pick taps a main-screen cell, checks that the
 * started intent targets HornActivity, and builds that activity to the resumed state. picture
 * reads the drawable resource id loaded into the horn's image view. touch sends a single touch
 * action to that view. The tests check that cells 3 and 11 open the police and alarm pictures.
 * They also check that the player loops while the image is held, pauses on lift or cancel, stops
 * when the activity pauses, and is released at destroy.
 */
package binh.app.airhorn.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaPlayer;
import android.view.MotionEvent;
import android.widget.GridView;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

import binh.app.airhorn.R;

@RunWith(RobolectricTestRunner.class)
public class HornActivityTest {

	/** Taps a cell of the main screen and opens the activity that the tap starts. */
	static ActivityController<HornActivity> pick(MainActivity main, int position) {
		GridView grid = main.findViewById(R.id.gridView1);
		// getChildAt(position) gives the tapped cell only while the first cell sits at the top of
		// the grid, which holds right after launch.
		grid.performItemClick(grid.getChildAt(position), position, position);
		// getNextStartedActivity consumes the recorded intent, so two picks on the same main
		// screen each read the intent of their own tap.
		Intent started = shadowOf(main).getNextStartedActivity();
		assertEquals(HornActivity.class.getName(),
				started.getComponent().getClassName());
		// The activity is built from the intent the tap started, so the test sees the screen
		// exactly as the tap would open it.
		return Robolectric.buildActivity(HornActivity.class, started).setup();
	}

	static int picture(HornActivity horn) {
		ImageView image = horn.findViewById(R.id.imageView1);
		return shadowOf(image.getDrawable()).getCreatedFromResId();
	}

	static void touch(HornActivity horn, int action) {
		horn.findViewById(R.id.imageView1).dispatchTouchEvent(
				MotionEvent.obtain(0, 0, action, 0, 0, 0));
	}

	@Test
	public void tapOpensTheTappedHorn() {
		MainActivity main = MainActivityTest.launch();
		assertEquals(R.drawable.police, picture(pick(main, 3).get()));
		assertEquals(R.drawable.alarm, picture(pick(main, 11).get()));
	}

	@Test
	public void holdPlaysOnLoopAndLiftPauses() {
		// The device's part: what media the host can play.
		ShadowMediaPlayer.setMediaInfoProvider(
				source -> new ShadowMediaPlayer.MediaInfo(500, 0));
		ActivityController<HornActivity> screen = pick(MainActivityTest.launch(), 3);
		HornActivity horn = screen.get();
		MediaPlayer player = horn.mediaPlayer;
		assertEquals(R.raw.police, shadowOf(player).getSourceResId());

		touch(horn, MotionEvent.ACTION_DOWN);
		assertTrue(player.isPlaying());
		assertTrue(player.isLooping());
		touch(horn, MotionEvent.ACTION_UP);
		assertFalse(player.isPlaying());
		// The state is PAUSED rather than stopped, so the next ACTION_DOWN resumes the same player
		// without preparing it again.
		assertEquals(ShadowMediaPlayer.State.PAUSED, shadowOf(player).getState());
		touch(horn, MotionEvent.ACTION_DOWN);
		assertTrue(player.isPlaying());
		touch(horn, MotionEvent.ACTION_CANCEL);
		assertFalse(player.isPlaying());

		// Leaving while held stops the sound; leaving for good frees the player.
		touch(horn, MotionEvent.ACTION_DOWN);
		screen.pause();
		assertFalse(player.isPlaying());
		screen.stop().destroy();
		// END is the shadow's state after release(), which shows that destroy freed the player.
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
	}

}
