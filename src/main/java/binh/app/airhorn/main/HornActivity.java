/*
 * Shows one horn picture and plays its sound for as long as the picture is held. The choice is an
 * index read from the "binh" preferences under "binhct", defaulting to 0, and it selects both a
 * raw resource, looked up by name from song, and a drawable from image. Because of this, the two
 * arrays must stay in the same order. A press starts looping playback and a lift or cancel pauses
 * it. onPause also pauses, and onDestroy releases the player.
 */
package binh.app.airhorn.main;

import android.app.Activity;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import binh.app.airhorn.R;

public class HornActivity extends Activity{

	ImageView hornimage;
	MediaPlayer mediaPlayer;
	String[] song = { "hduh", "horn3", "vuvu1", "police", "ambulance",
			"fire_siren", "run", "ship_siren", "gorn", "sport1", "train",
			"alarm_clocks" };
	static int[] image = { R.drawable.air, R.drawable.air2, R.drawable.vuvu,
			R.drawable.police, R.drawable.bulance, R.drawable.fire_siren,
			R.drawable.run, R.drawable.ship_siren, R.drawable.gorn,
			R.drawable.sport, R.drawable.train, R.drawable.alarm };

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.horn_activity);

		hornimage = findViewById(R.id.imageView1);

		SharedPreferences settings =getSharedPreferences("binh", MODE_PRIVATE);
		// ct must lie between 0 and 11, the length of both arrays. Any other value throws when
		// song is indexed.
		int ct = settings.getInt("binhct", 0);
		int resId = getResources().getIdentifier(song[ct], "raw",
				getPackageName());

		hornimage.setImageResource(image[ct]);
		mediaPlayer = MediaPlayer.create(HornActivity.this, resId);

		hornimage.setOnTouchListener(new View.OnTouchListener() {

			public boolean onTouch(View view, MotionEvent event) {
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					mediaPlayer.start();
					mediaPlayer.setLooping(true);
				}
				if (event.getAction() == MotionEvent.ACTION_UP
						|| event.getAction() == MotionEvent.ACTION_CANCEL) {
					// Pausing keeps the playback position, so the next press resumes the sound
					// instead of restarting it.
					mediaPlayer.pause();
				}
				return true;
			}

		});

	}

	@Override
	protected void onPause() {
		// Leaving while held counts as a lift; the next press sounds it again.
		if (mediaPlayer.isPlaying()) {
			mediaPlayer.pause();
		}
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		mediaPlayer.release();
		super.onDestroy();
	}

}
