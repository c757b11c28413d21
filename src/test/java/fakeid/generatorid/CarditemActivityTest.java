/*
 * Tests the card chooser screen. Two card lists sit in a ViewFlipper, and a radio button in either
 * list marks a card. The choice is kept in two statics, Carditem_Activity.rbpos and
 * CustomAdapt.selectedpo, and the chosen card's picture is shown in imageView3. Image buttons
 * start the form named by rbpos, and a drawer swaps fragments into main_content. rbpos is static,
 * so start() sets it before building the screen rather than trusting whatever a prior test left.
 */
package fakeid.generatorid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.ViewFlipper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class CarditemActivityTest {

	private static Carditem_Activity start(int rbpos) {
		Carditem_Activity.rbpos = rbpos;
		return Robolectric.buildActivity(Carditem_Activity.class).setup().get();
	}

	private static int shownRes(Carditem_Activity a) {
		// Reads back which drawable resource the preview image was created from.
		return shadowOf(((ImageView) a.findViewById(R.id.imageView3)).getDrawable()).getCreatedFromResId();
	}

	private static void settle() {
		// Moves the main looper's clock one second forward, running everything posted or delayed
		// within that time.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
	}

	private static boolean checked(ListView lv, int row) {
		// row is a child index among laid-out rows, not an adapter position; it matches here
		// because the first rows are on screen.
		return ((RadioButton) lv.getChildAt(row).findViewById(R.id.cardrb)).isChecked();
	}

	private static void assertChosen(Carditem_Activity a, int pos, int res) {
		// A choice must show up in all three places at once: both statics and the preview.
		assertEquals(pos, Carditem_Activity.rbpos);
		assertEquals(pos, CustomAdapt.selectedpo);
		assertEquals(res, shownRes(a));
	}

	@Test
	public void startsWithTwelveCardsAndShowsTheChosenOne() {
		Carditem_Activity a = start(4);
		assertEquals(12, ((ListView) a.findViewById(R.id.listView1)).getAdapter().getCount());
		assertEquals(12, ((ListView) a.findViewById(R.id.listView2)).getAdapter().getCount());
		assertEquals(4, CustomAdapt.selectedpo);
		// Position 4 maps to the cali drawable; position 3 maps to fbi, as the next test shows.
		assertEquals(R.drawable.cali, shownRes(a));
	}

	@Test
	public void choosingInListOneByItsRadioButtonMarksTheCard() {
		Carditem_Activity a = start(0);
		ListView lv = (ListView) a.findViewById(R.id.listView1);
		lv.getChildAt(3).findViewById(R.id.cardrb).performClick();
		settle();
		assertChosen(a, 3, R.drawable.fbi);
		assertTrue(checked(lv, 3));
		assertFalse(checked(lv, 0));
	}

	@Test
	public void shownextFlipsToListTwoWhereChoosingMarksTheCard() {
		Carditem_Activity a = start(3);
		// shownext flips the ViewFlipper from list one (child 0) to list two (child 1).
		shadowOf(a).clickMenuItem(R.id.shownext);
		settle();
		assertEquals(1, ((ViewFlipper) a.findViewById(R.id.view_flipper)).getDisplayedChild());
		ListView lv = (ListView) a.findViewById(R.id.listView2);
		// Clicking the row, not its radio button, also chooses it.
		lv.getChildAt(0).performClick();
		settle();
		// List two's row 0 is stored as position 0, the same index as list one's row 0. So after
		// flipping back, list one marks row 0, not the earlier row 3.
		assertChosen(a, 0, R.drawable.credit_card);
		assertTrue(checked(lv, 0));
		shadowOf(a).clickMenuItem(R.id.shownext);
		settle();
		ListView lv1 = (ListView) a.findViewById(R.id.listView1);
		assertTrue(checked(lv1, 0));
		assertFalse(checked(lv1, 3));
	}

	@Test
	public void imageButtonsStartTheFormRbposNames() {
		Carditem_Activity a = start(0);
		a.findViewById(R.id.imageButton2).performClick();
		Intent it = shadowOf(a).getNextStartedActivity();
		assertEquals(Form_Acitivity.class.getName(), it.getComponent().getClassName());
		// With rbpos 0, imageButton2 starts Form_Acitivity with no "pos" extra. With rbpos 3,
		// imageButton3 starts Form_Activity3 with "pos" set to 3.
		assertFalse(it.hasExtra("pos"));

		a = start(3);
		a.findViewById(R.id.imageButton3).performClick();
		it = shadowOf(a).getNextStartedActivity();
		assertEquals(Form_Activity3.class.getName(), it.getComponent().getClassName());
		assertEquals(3, it.getIntExtra("pos", -1));
	}

	@Test
	public void galleryMenuStartsFackGallery() {
		Carditem_Activity a = start(0);
		shadowOf(a).clickMenuItem(R.id.gallery);
		assertEquals(Fack_gallery.class.getName(),
				shadowOf(a).getNextStartedActivity().getComponent().getClassName());
	}

	private static Carditem_Activity drawerEntry(Carditem_Activity a, int i) {
		DrawerLayout dl = (DrawerLayout) a.findViewById(R.id.drawer_layout);
		ListView drawer = (ListView) a.findViewById(R.id.drawer);
		// Opened without animation so the drawer is open at once.
		dl.openDrawer(Gravity.LEFT, false);
		settle();
		// Clicks drawer entry i by its child view, position and row id.
		drawer.performItemClick(drawer.getChildAt(i), i, i);
		settle();
		dl.computeScroll(); // stands in for the frame that would end the closing slide
		settle();
		// The entry click must also close the drawer.
		assertFalse(dl.isDrawerOpen(Gravity.LEFT));
		return a;
	}

	@Test
	public void eachDrawerEntryPutsItsFragmentAndClosesTheDrawer() {
		Carditem_Activity a = start(0);
		assertEquals(4, ((ListView) a.findViewById(R.id.drawer)).getAdapter().getCount());
		// Drawer entries 0 to 3 in order: explore, favourites, home and feedback.
		Class<?>[] expected = { Fragment_explor.class, Fragment_favurites.class,
				FragmentFirst.class, Freagment_feedbeck.class };
		for (int i = 0; i < 4; i++) {
			drawerEntry(a, i);
			assertEquals(expected[i], a.getSupportFragmentManager().findFragmentById(R.id.main_content).getClass());
			ViewGroup content = (ViewGroup) a.findViewById(R.id.main_content);
			// Home leaves main_content empty, so the lists show again
			assertEquals(i == 2 ? 0 : 1, content.getChildCount());
		}
	}

	@Test
	public void exploreListsTheCardTypes() {
		ListView lv = (ListView) drawerEntry(start(0), 0).findViewById(R.id.explorList);
		assertEquals(12, lv.getAdapter().getCount());
		// Entry 6 of the explore list is the movie ticket card type.
		assertEquals("Movie Ticket", lv.getAdapter().getItem(6));
	}

	@Test
	public void feedbackSendMailsTheText() {
		Carditem_Activity a = drawerEntry(start(0), 3);
		((EditText) a.findViewById(R.id.feedbackText)).setText("Nice app");
		a.findViewById(R.id.send).performClick();
		// Send starts a chooser wrapping an ACTION_SENDTO mailto intent whose EXTRA_TEXT is the
		// typed feedback.
		Intent mail = shadowOf(a).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SENDTO, mail.getAction());
		assertEquals("mailto", mail.getData().getScheme());
		assertEquals("Nice app", mail.getStringExtra(Intent.EXTRA_TEXT));
	}
}
