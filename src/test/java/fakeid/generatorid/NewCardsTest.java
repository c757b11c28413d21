/*
 * Runs the newer card forms from their fields through to the saved picture. card() fills every
 * field and, where the form has the rows, takes a photo through Captureimg and a signature through
 * Signature_Activity. round() empties the fields before handing each result back, so they must
 * come back from the result itself. The started card screen is then checked for the values, a
 * white photo, the signature, and a saved PNG as wide as screenroot, on its template and with dark
 * text pixels. ids are looked up by name, so one loop covers forms of 4 to 14 fields.
 */
package fakeid.generatorid;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.os.Looper;
import android.support.design.widget.TextInputLayout;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import java.io.File;
import java.io.FileOutputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class NewCardsTest {

    static int id(Activity a, String name) {
        // Resolves an id from its name, such as "text3" or "textView6", so fields can be walked by
        // number.
        return a.getResources().getIdentifier(name, "id", a.getPackageName());
    }

    static EditText field(Activity a, int n) {
        return ((TextInputLayout) a.findViewById(id(a, "text" + n))).getEditText();
    }

    static Bitmap shown(Activity a, int viewId) {
        return ((BitmapDrawable) ((ImageView) a.findViewById(viewId)).getDrawable()).getBitmap();
    }

    /** Clicks row, uses the photo (a white one) or signs, hands the result back: every field must come back. */
    static void round(Activity f, int row, Class<? extends Activity> child, int fields) throws Exception {
        f.findViewById(row).performClick();
        Intent sent = shadowOf(f).getNextStartedActivity();
        // The child screen is built with exactly the intent the form sent, so any fields the form
        // passed out are there to be returned.
        Activity c = Robolectric.buildActivity(child, sent).setup().get();
        if (c instanceof Captureimg) {
            // button1 sets a result whose "pa" path the test then fills with a 20x20 white PNG, so
            // the form loads a white photo.
            c.findViewById(R.id.button1).performClick();
            Bitmap white = Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888);
            white.eraseColor(Color.WHITE);
            try (FileOutputStream o = new FileOutputStream(shadowOf(c).getResultIntent().getStringExtra("pa"))) {
                white.compress(Bitmap.CompressFormat.PNG, 100, o);
            }
        } else {
            SignatureActivityTest.click(c, "Done");
        }
        // Emptying the fields first means they can only be restored from the result the child
        // handed back.
        for (int i = 1; i <= fields; i++) field(f, i).setText("");
        shadowOf(f).receiveResult(sent, shadowOf(c).getResultCode(), shadowOf(c).getResultIntent());
        for (int i = 1; i <= fields; i++) assertEquals("v" + i, field(f, i).getText().toString());
    }

    /**
     * Fills field n with "vn"; where the form has them, takes a white photo through Captureimg and
     * then a signature, each bringing every field back. Submits; the card screen must show field n
     * in textView(n+3), the photo and the signature, and save the card on its template into
     * "Fake Id Generator".
     */
    static void card(Class<? extends Activity> form, int pos, int fields, Class<? extends Activity> screen,
                     int template) throws Exception {
        // "pos" is sent only when above 0; the credit card form is started with no extra at all.
        Activity f = Robolectric.buildActivity(form, pos > 0 ? new Intent().putExtra("pos", pos) : new Intent()).setup().get();
        for (int i = 1; i <= fields; i++) field(f, i).setText("v" + i);
        boolean photo = f.findViewById(R.id.ly1) != null, sign = f.findViewById(R.id.ly2) != null;
        if (photo) {
            round(f, R.id.ly1, Captureimg.class, fields);
            assertNotNull(shown(f, R.id.imageView8));
        }
        if (sign) {
            round(f, R.id.ly2, Signature_Activity.class, fields);
            assertNotNull(shown(f, R.id.imageView11));
        }

        f.findViewById(R.id.imageButton1).performClick();
        Intent next = shadowOf(f).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        // The saved file is read back from this static. Clearing it first ensures that a non-null
        // value after the wait came from this screen.
        Student_id_blue.outputFile = null;
        Activity c = Robolectric.buildActivity(screen, next).setup().get();
        for (int i = 1; i <= fields; i++) {
            // Field n must appear in textView(n+3): field 1 in textView4, and for the 14-field
            // generic id, field 14 in textView17.
            assertEquals("v" + i, ((TextView) c.findViewById(id(c, "textView" + (i + 3)))).getText().toString());
        }
        // The photo written in round() is white, so its first pixel must be white on the card.
        if (photo) assertEquals(Color.WHITE, shown(c, R.id.imageView3).getPixel(0, 0));
        if (sign) assertNotNull(shown(c, R.id.imageView4));

        Thread.sleep(1500);
        shadowOf(Looper.getMainLooper()).idle();
        File out = Student_id_blue.outputFile;
        assertEquals(new File(Environment.getExternalStorageDirectory(), "Fake Id Generator"), out.getParentFile());
        Bitmap png = BitmapFactory.decodeFile(out.getPath());
        // A saved picture as wide as screenroot shows that the whole root view was drawn, not just
        // part of it.
        assertEquals(c.findViewById(R.id.screenroot).getWidth(), png.getWidth());
        assertEquals(BitmapFactory.decodeResource(c.getResources(), template).getPixel(0, 0), png.getPixel(1, 1));
        // Pixels with a red value below 80 count as dark. At least one must exist, which the test
        // takes as the drawn text.
        int dark = 0;
        for (int x = 0; x < png.getWidth(); x++)
            for (int y = 0; y < png.getHeight(); y++)
                if (Color.red(png.getPixel(x, y)) < 80) dark++;
        assertTrue("no text drawn on the saved card", dark > 0);
    }

    @Test
    public void creditCard() throws Exception {
        card(Form_Acitivity.class, 0, 4, Credit_card.class, R.drawable.credit_card);
    }

    @Test
    public void genericIdKeepsItsFieldsThroughPhotoAndSignature() throws Exception {
        // Position 2 with fourteen fields, each of which must survive both the photo and the
        // signature round trips.
        card(Form_Acitivity2.class, 2, 14, Generic_id.class, R.drawable.gen_template);
    }

    @Test
    public void californiaLicenceKeepsItsFieldsThroughPhotoAndSignature() throws Exception {
        card(Form_Activity4.class, 4, 7, Driving_license.class, R.drawable.cali);
    }

    @Test
    public void newYorkLicenceIsDrawnOnTheNyTemplate() throws Exception {
        // New York uses the same Driving_license screen as California. Position 5 instead of 4
        // must draw it on the ny template, not cali.
        card(Form_Activity5.class, 5, 7, Driving_license.class, R.drawable.ny);
    }

    @Test
    public void policeId() throws Exception {
        card(Form_Activity7.class, 7, 8, Police_id.class, R.drawable.police_background);
    }
}
