/*
 * Shows the pictures saved in the app's folder on external storage as a grid, newest first. The
 * activity and Fragment_favurites both call showCards on a view that holds gridView1 and empty.
 */
package fakeid.generatorid;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;

public class Fack_gallery extends AppCompatActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_fack_gallery);
		showCards(findViewById(R.id.galleryroot));
	}

	/** Fills root's grid with the saved cards, newest first; its empty line shows when there are none. */
	static void showCards(View root) {
		GridView grid = (GridView) root.findViewById(R.id.gridView1);
		grid.setEmptyView(root.findViewById(R.id.empty));
		File[] files = new File(Environment.getExternalStorageDirectory(), "Fake Id Generator").listFiles();
		ArrayList<File> cards = new ArrayList<File>();
		// listFiles gives null when the folder is missing or unreadable; the list then stays empty
		// and the empty view shows.
		if (files != null) {
			cards.addAll(Arrays.asList(files));
		}
		Collections.sort(cards, new Comparator<File>() {
			@Override
			public int compare(File a, File b) {
				// Compares b to a, so files with larger timestamps sort first.
				return Long.valueOf(b.lastModified()).compareTo(a.lastModified());
			}
		});
		grid.setAdapter(new ArrayAdapter<File>(root.getContext(), 0, cards) {
			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				ImageView iv = convertView == null ? new ImageView(getContext()) : (ImageView) convertView;
				iv.setAdjustViewBounds(true);
				BitmapFactory.Options opts = new BitmapFactory.Options();
				// Decodes at a quarter of each side, a sixteenth of the pixels, so a 1200x800 card
				// loads as 300x200.
				opts.inSampleSize = 4;
				iv.setImageBitmap(BitmapFactory.decodeFile(getItem(position).getPath(), opts));
				return iv;
			}
		});
	}
}
