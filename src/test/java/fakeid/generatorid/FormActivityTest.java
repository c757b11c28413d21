/*
 * Tests the controls the forms share. imageButton2 opens a clear popup: button1 empties the fields
 * and photo and signature, while button2 leaves the form alone. Each field also has a clear icon,
 * and its pick icon opens a list dialog that fills the field. FIELDS and row() rely on each text
 * field sitting in a row with its pick icon at child 1 and its clear icon at child 2.
 */
package fakeid.generatorid;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class FormActivityTest {

    static final int[] FIELDS = {R.id.text1, R.id.text2, R.id.text3, R.id.text4, R.id.text5};

    static EditText edit(Activity a, int id) {
        return ((TextInputLayout) a.findViewById(id)).getEditText();
    }

    /** The field's row: the field, then its pick icon, then its clear icon. */
    static ViewGroup row(Activity a, int id) {
        // The TextInputLayout's parent is the row holding the field and its two icons.
        return (ViewGroup) a.findViewById(id).getParent();
    }

    @Test
    public void clearPopupEmptiesTheFormAndCancelLeavesIt() {
        Activity a = Robolectric.buildActivity(Form_Activity1.class).setup().get();
        ImageView photo = (ImageView) a.findViewById(R.id.imageView8);
        ImageView sign = (ImageView) a.findViewById(R.id.imageView11);
        // Images are set directly on the views, without going through the photo or signature
        // screens.
        photo.setImageBitmap(Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888));
        sign.setImageBitmap(Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888));
        for (int i = 0; i < 3; i++) edit(a, FIELDS[i]).setText("x");

        a.findViewById(R.id.imageButton2).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        // button2 cancels: the dialog closes and every field and image stays as it was.
        d.findViewById(R.id.button2).performClick();
        assertFalse(d.isShowing());
        for (int i = 0; i < 3; i++) assertEquals("x", edit(a, FIELDS[i]).getText().toString());
        assertNotNull(photo.getDrawable());

        a.findViewById(R.id.imageButton2).performClick();
        d = ShadowDialog.getLatestDialog();
        // button1 confirms: the dialog closes, fields become empty and both images are removed.
        d.findViewById(R.id.button1).performClick();
        assertFalse(d.isShowing());
        for (int i = 0; i < 3; i++) assertEquals("", edit(a, FIELDS[i]).getText().toString());
        assertNull(photo.getDrawable());
        assertNull(sign.getDrawable());
    }

    @Test
    public void clearPopupForgetsThePhotoAndSignature() {
        for (Class<? extends Activity> form : Arrays.asList(Form_Activity1.class, Form_Activity3.class, Form_Activity8.class,
                Form_Activity9.class, Form_Activity10.class, Form_Activity11.class, Form_Acitivity2.class)) {
            Activity a = Robolectric.buildActivity(form).setup().get();
            // Made-up paths are enough here: only whether the form still passes them on is
            // checked.
            CardScreensTest.result(a, R.id.ly1, new Intent().putExtra("pa", "/photo.png"));
            // Only forms that have a signature row get a signature result.
            if (a.findViewById(R.id.ly2) != null) {
                CardScreensTest.result(a, R.id.ly2, new Intent().putExtra("path", "/photo.png").putExtra("signimg", "/sign.png"));
            }
            a.findViewById(R.id.imageButton2).performClick();
            ShadowDialog.getLatestDialog().findViewById(R.id.button1).performClick();
            // After clearing, the card intent started by imageButton6 must carry neither the old
            // photo path nor the old signature path.
            a.findViewById(R.id.imageButton6).performClick();
            Intent card = shadowOf(a).getNextStartedActivity();
            assertNull(form.getSimpleName(), card.getStringExtra("pa"));
            assertNull(form.getSimpleName(), card.getStringExtra("signimg"));
        }
    }

    @Test
    public void clearIconEmptiesJustTheFieldBesideIt() {
        for (Class<? extends Activity> form : Arrays.asList(Form_Activity1.class, Form_Activity6.class, Form_Activity8.class)) {
            Activity a = Robolectric.buildActivity(form).setup().get();
            // Forms without text4 have three fields and the others five. For f = 1 only text2 must
            // become empty, while the rest keep "x".
            int n = a.findViewById(R.id.text4) == null ? 3 : 5;
            for (int f = 0; f < n; f++) {
                // Every field is refilled before each click, so each pass tests one clear icon on
                // its own.
                for (int g = 0; g < n; g++) edit(a, FIELDS[g]).setText("x");
                row(a, FIELDS[f]).getChildAt(2).performClick();
                for (int g = 0; g < n; g++) {
                    assertEquals(form.getSimpleName() + " text" + (f + 1) + " -> text" + (g + 1),
                            g == f ? "" : "x", edit(a, FIELDS[g]).getText().toString());
                }
            }
        }
    }

    @Test
    public void pickIconsListPutsTheTappedItemIntoItsField() {
        Activity a = Robolectric.buildActivity(Form_Activity8.class).setup().get();
        row(a, R.id.text4).getChildAt(1).performClick();
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        // Flushing the looper lets the dialog lay out its list before its rows are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Expiration Date", shadowOf(d).getTitle());
        ListView list = (ListView) shadowOf(d).getView();
        // Row 0 is a prompt line, not a value; "NEVER" is row 2.
        assertEquals("When will your Id card expire?", ((TextView) list.getChildAt(0)).getText().toString());

        View never = list.getChildAt(2);
        assertEquals("NEVER", ((TextView) never).getText().toString());
        // Clicking "NEVER" must write it into text4 and close the dialog.
        list.performItemClick(never, list.getPositionForView(never), 0);
        assertEquals("NEVER", edit(a, R.id.text4).getText().toString());
        assertFalse(d.isShowing());
    }
}
