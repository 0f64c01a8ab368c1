/*
 * Shows the app's main screen: a grid of named horn pictures and an options menu with an About
 * dialog. The grid is built by MyAdapter from the names array and HornActivity.image, paired by
 * index. Tapping a cell stores its position in private shared preferences and then starts
 * HornActivity.
 */
package binh.app.airhorn.main;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import binh.app.airhorn.R;
import binh.app.airhorn.adapter.MyAdapter;

public class MainActivity extends Activity{

	GridView gridView;
	/**
	 * Labels for HornActivity's image, in its order: the tapped position is the index it reads.
	 */
	String[] names = { "Air Horn", "Air Horn 2", "Vuvuzela", "Police",
			"Ambulance", "Fire Siren", "Run", "Ship Siren", "Gorn", "Sport",
			"Train", "Alarm Clock" };

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main_activity);

		gridView = findViewById(R.id.gridView1);
		// Names and pictures are matched by index, so cell 3 shows "Police" with the police
		// picture, as MainActivityTest checks.
		gridView.setAdapter(new MyAdapter(this, names, HornActivity.image));

		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// The intent below carries no extras, so the tapped position reaches the next
				// screen only through this stored value. commit() writes it synchronously, before
				// the activity is started.
				getSharedPreferences("binh", MODE_PRIVATE).edit()
						.putInt("binhct", position).commit();
				startActivity(new Intent(MainActivity.this, HornActivity.class));
			}

		});

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.menu, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Only the About item is handled here. Any other item falls through to the superclass,
		// which returns false for the id the tests pass.
		if (item.getItemId() == R.id.menu_about) {
			new AlertDialog.Builder(this).setTitle(R.string.about_title)
					.setMessage(R.string.about_desc).show();
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

}
