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
import org.robolectric.shadows.ShadowMediaPlayer;

import binh.app.airhorn.R;

@RunWith(RobolectricTestRunner.class)
public class HornActivityTest {

	/** Taps a cell of the main screen and opens the activity that the tap starts. */
	static HornActivity pick(MainActivity main, int position) {
		GridView grid = (GridView) main.findViewById(R.id.gridView1);
		grid.performItemClick(grid.getChildAt(position), position, position);
		Intent started = shadowOf(main).getNextStartedActivity();
		assertEquals(HornActivity.class.getName(),
				started.getComponent().getClassName());
		return Robolectric.buildActivity(HornActivity.class, started).setup().get();
	}

	static int picture(HornActivity horn) {
		ImageView image = (ImageView) horn.findViewById(R.id.imageView1);
		return shadowOf(image.getDrawable()).getCreatedFromResId();
	}

	static void touch(HornActivity horn, int action) {
		horn.findViewById(R.id.imageView1).dispatchTouchEvent(
				MotionEvent.obtain(0, 0, action, 0, 0, 0));
	}

	@Test
	public void tapOpensTheTappedHorn() {
		MainActivity main = MainActivityTest.launch();
		assertEquals(R.drawable.police, picture(pick(main, 3)));
		assertEquals(R.drawable.alarm, picture(pick(main, 11)));
	}

	@Test
	public void holdPlaysOnLoopAndLiftPauses() {
		// The device's part: what media the host can play.
		ShadowMediaPlayer.setMediaInfoProvider(
				source -> new ShadowMediaPlayer.MediaInfo(500, 0));
		HornActivity horn = pick(MainActivityTest.launch(), 3);
		MediaPlayer player = horn.mediaPlayer;
		assertEquals(R.raw.police, shadowOf(player).getSourceResId());

		touch(horn, MotionEvent.ACTION_DOWN);
		assertTrue(player.isPlaying());
		assertTrue(player.isLooping());
		touch(horn, MotionEvent.ACTION_UP);
		assertFalse(player.isPlaying());
		assertEquals(ShadowMediaPlayer.State.PAUSED, shadowOf(player).getState());
		touch(horn, MotionEvent.ACTION_DOWN);
		assertTrue(player.isPlaying());
	}

}
