/*
 * Fills a grid with cells that each pair a label from the names array with a drawable from the
 * images array at the same position. The grid asks for the count and then calls getView for each
 * position, which inflates grid_item and fills its text and image views; Holder only groups the
 * two views within one call.
 */
package binh.app.airhorn.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import binh.app.airhorn.R;
import binh.app.airhorn.main.MainActivity;

public class MyAdapter extends BaseAdapter {

	String result[];
	Context context;
	int[] imageId;
	private LayoutInflater inflater = null;

	public MyAdapter(MainActivity mainActivity, String[] names, int[] images) {
		result = names;
		context =mainActivity;
		imageId = images;
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	public class Holder {
		TextView tv;
		ImageView img;
	}

	@Override
	public int getCount() {
		// The count follows the names array alone, so imageId needs at least as many entries,
		// since getView indexes both arrays with the same position.
		return result.length;
	}

	@Override
	public Object getItem(int position) {
		// The item is the position itself, not the name at that position.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		Holder holder = new Holder();
		View rowView;
		rowView = inflater.inflate(R.layout.grid_item, null);
		holder.tv = rowView.findViewById(R.id.textView1);
		holder.img = rowView.findViewById(R.id.grid_image);
		

		holder.tv.setText(result[position]);
		holder.img.setImageResource(imageId[position]);
		return rowView;
	}

}
