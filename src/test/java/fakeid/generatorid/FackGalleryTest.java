/*
 * Checks the saved-card gallery. It must list the files in "Fake Id Generator" on external storage
 * in its grid, newest modification time first, and show the empty view only when there are none.
 */
package fakeid.generatorid;

import static org.junit.Assert.assertEquals;

import android.os.Environment;
import android.view.View;
import android.widget.GridView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class FackGalleryTest {

	private static Fack_gallery open() {
		return Robolectric.buildActivity(Fack_gallery.class).setup().get();
	}

	@Test
	public void showsTheSavedCardsNewestFirst() throws Exception {
		File dir = new File(Environment.getExternalStorageDirectory(), "Fake Id Generator");
		// The folder is made here because this test puts files in it before the gallery opens.
		dir.mkdirs();
		File older = new File(dir, "1.jpg"), newer = new File(dir, "2.jpg");
		older.createNewFile();
		newer.createNewFile();
		// Distinct times fix the order: 2,000,000 ms is later than 1,000,000 ms, so 2.jpg must
		// come first.
		older.setLastModified(1000000L);
		newer.setLastModified(2000000L);
		Fack_gallery g = open();
		GridView grid = (GridView) g.findViewById(R.id.gridView1);
		assertEquals(2, grid.getAdapter().getCount());
		// The grid's adapter items are the File objects themselves.
		assertEquals(newer, grid.getAdapter().getItem(0));
		assertEquals(View.GONE, g.findViewById(R.id.empty).getVisibility());
	}

	@Test
	public void saysSoWhenNoCardIsSaved() {
		Fack_gallery g = open();
		// This test creates no folder or files, so the grid is empty and the empty view shows.
		assertEquals(0, ((GridView) g.findViewById(R.id.gridView1)).getAdapter().getCount());
		assertEquals(View.VISIBLE, g.findViewById(R.id.empty).getVisibility());
	}
}
