/*
 * Drives each card form end to end in Robolectric. The test hands back photo and signature results
 * for the form's rows, picks list items, types fields and clicks submit. It then builds the card
 * screen from the intent the form started. card() checks the screen's texts, waits out the delayed
 * save and expects one PNG in "Fake Id Generator" drawn on the card's template. It then clicks
 * share and checks that the picture is sent. Native graphics mode gives real bitmap pixels, so the
 * saved picture can be compared with the template drawable.
 */
package fakeid.generatorid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.support.design.widget.TextInputLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.Arrays;

/** One test a card: form -> card screen -> picture saved -> share. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CardScreensTest {
    /**
     * Ids matched in order against card()'s text arguments: texts[0] goes to textView4, texts[4]
     * to textView8; a sixth text would run past the array.
     */
    private static final int[] TEXTS = {R.id.textView4, R.id.textView5, R.id.textView6, R.id.textView7, R.id.textView8};

    @Test
    public void employeeBadge() throws Exception {
        // setup() runs the create, start and resume steps, so the form's views exist before they
        // are clicked.
        Activity form = Robolectric.buildActivity(Form_Activity1.class).setup().get();
        String photo = png("photo"), sign = png("sign");
        // The photo row's result carries its path under "pa". The signature row's result carries
        // the photo again under "path" and the signature under "signimg".
        result(form, R.id.ly1, new Intent().putExtra("pa", photo));
        result(form, R.id.ly2, new Intent().putExtra("path", photo).putExtra("signimg", sign));
        pick(form, R.id.imageView4, "IBM");
        type(form, R.id.text1, "Ann Lee");
        type(form, R.id.text3, "CEO");
        // The badge is expected to show name, company and job in textView4 to textView6, in that
        // order.
        Activity card = card(submit(form, R.id.imageButton1), Employe.class, R.drawable.employ, "Ann Lee", "IBM", "CEO");
        shows(card, R.id.imageView3);
        shows(card, R.id.imageView4);
    }

    @Test
    public void fbiId() throws Exception {
        Activity form = Robolectric.buildActivity(Form_Activity3.class).setup().get();
        String photo = png("photo"), sign = png("sign");
        result(form, R.id.ly1, new Intent().putExtra("pa", photo));
        result(form, R.id.ly2, new Intent().putExtra("path", photo).putExtra("signimg", sign));
        Activity card = card(submit(form, R.id.imageButton6), Fbi_id.class, R.drawable.fbi);
        shows(card, R.id.imageView3);
        shows(card, R.id.imageView4);
    }

    @Test
    public void movieTicket() throws Exception {
        Activity form = Robolectric.buildActivity(Form_Activity6.class).setup().get();
        pick(form, R.id.imageView10, "Theater 10");
        type(form, R.id.text1, "Rex");
        type(form, R.id.text2, "Up");
        type(form, R.id.text3, "9:00PM");
        type(form, R.id.text4, "$24");
        // the ticket shows the theater number before the price
        card(submit(form, R.id.imageButton1), MoviTicket.class, R.drawable.movie_ticket, "Rex", "Up", "9:00PM", "Theater 10", "$24");
    }

    @Test
    public void studentBlue() throws Exception {
        student(Form_Activity8.class, Student_id_blue.class, R.drawable.school_blue);
    }

    @Test
    public void studentGreen() throws Exception {
        student(Form_Activity9.class, Student_id_green.class, R.drawable.school_green);
    }

    @Test
    public void studentRed() throws Exception {
        student(Form_Activity10.class, Student_id_red.class, R.drawable.school_red);
    }

    @Test
    public void studentYellow() throws Exception {
        student(Form_Activity11.class, Student_id_yellow.class, R.drawable.school_yellow);
    }

    /**
     * Shared by the four colour variants, whose forms use the same view ids. The school is picked
     * first but is expected last, in textView8, after name, class, number and expiry.
     */
    private static void student(Class<? extends Activity> formClass, Class<? extends Activity> screen, int template) throws Exception {
        Activity form = Robolectric.buildActivity(formClass).setup().get();
        result(form, R.id.ly1, new Intent().putExtra("pa", png("photo")));
        pick(form, R.id.imageView10, "School of Hard Knocks");
        type(form, R.id.text1, "Ann Lee");
        type(form, R.id.text2, "F1");
        type(form, R.id.text3, "7");
        type(form, R.id.text4, "NEVER");
        Activity card = card(submit(form, R.id.imageButton6), screen, template, "Ann Lee", "F1", "7", "NEVER", "School of Hard Knocks");
        shows(card, R.id.imageView3);
    }

    @Test
    public void shareBeforeThisCardIsSavedSendsNothing() throws Exception {
        Intent it = new Intent();
        // A single intent carrying the extras of both the movie screen and the student screens is
        // reused for all five screens.
        for (String key : new String[] {"Theatername", "movietit", "showtime", "tikprice", "theaterNo",
                "name", "idno", "clas", "expdate", "schoolname"}) {
            it.putExtra(key, "x");
        }
        // red and Generic_id follow a card that was saved: they must not share its picture either
        for (Class<? extends Activity> screen : Arrays.asList(MoviTicket.class, Student_id_green.class,
                Student_id_blue.class, Student_id_red.class, Generic_id.class)) {
            // These screens are started directly, not from a form, so no card has been saved for
            // them.
            Activity card = Robolectric.buildActivity(screen, it).setup().get();
            card.findViewById(R.id.imageButton3).performClick();
            // No share chooser may start; the screen's simple name labels the failure.
            assertNull(screen.getSimpleName(), shadowOf(card).getNextStartedActivity());
            assertEquals("Image is not saved yet..!", ShadowToast.getTextOfLatestToast());
            // Real sleep, then a looper flush, lets each screen's delayed work finish before the
            // next screen is built.
            Thread.sleep(1500);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * Starts the card screen with the form's intent, checks its texts (textView4 on), then that
     * a second later a PNG of the card on its template lies in "Fake Id Generator" and share sends it.
     */
    private static Activity card(Intent it, Class<? extends Activity> screen, int template, String... texts) throws Exception {
        // The form must have targeted the expected screen class, or the rest of the check would
        // test the wrong card.
        assertEquals(screen.getName(), it.getComponent().getClassName());
        Activity card = Robolectric.buildActivity(screen, it).setup().get();
        for (int i = 0; i < texts.length; i++) {
            assertEquals(texts[i], ((TextView) card.findViewById(TEXTS[i])).getText().toString());
        }
        // The card is saved about a second after the screen opens. A real 1.5 s sleep outlasts
        // that wait, and idle() then runs whatever was queued on the main looper.
        Thread.sleep(1500);
        shadowOf(Looper.getMainLooper()).idle();
        File[] saved = new File(Environment.getExternalStorageDirectory(), "Fake Id Generator").listFiles();
        // Exactly one file: a second saved card, or a file left in the folder, fails here.
        assertEquals(1, saved.length);
        byte[] png = Files.readAllBytes(saved[0].toPath());
        // Bytes 1 to 3 of every PNG file spell "PNG", right after the leading signature byte.
        assertEquals("PNG", new String(png, 1, 3, "US-ASCII"));
        // The card is drawn on its template, so the template's top-left colour must appear one
        // pixel in from the corner of the saved picture.
        int colour = BitmapFactory.decodeResource(card.getResources(), template).getPixel(0, 0);
        assertEquals(colour, BitmapFactory.decodeByteArray(png, 0, png.length).getPixel(1, 1));

        card.findViewById(R.id.imageButton3).performClick();
        // Share starts a chooser; the real ACTION_SEND intent is wrapped in its EXTRA_INTENT.
        Intent send = shadowOf(card).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // The stream must be a file Uri of the very picture that was saved.
        assertEquals(Uri.fromFile(saved[0]), send.getParcelableExtra(Intent.EXTRA_STREAM));
        // A thread closes the share's "Loading..." dialog 2 s later, in the next test: close it now.
        for (Dialog d : ShadowDialog.getShownDialogs()) d.dismiss();
        // The screen is returned so callers can check its photo and signature views.
        return card;
    }

    /** Opens the row's screen (photo or signature) and hands its result back to the form. */
    static void result(Activity form, int row, Intent data) {
        // The click starts the picker screen. receiveResult then delivers data as RESULT_OK to the
        // form, as if that screen had finished.
        form.findViewById(row).performClick();
        shadowOf(form).receiveResult(shadowOf(form).getNextStartedActivity(), Activity.RESULT_OK, data);
    }

    private static void pick(Activity form, int icon, String item) {
        // The icon opens a list dialog. Every row whose item equals the text is clicked; if none
        // matches, nothing is chosen and this helper does not fail.
        form.findViewById(icon).performClick();
        ListView list = (ListView) shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getView();
        for (int i = 0; i < list.getCount(); i++) {
            // The item is clicked with no view, using position i and row id i.
            if (item.equals(list.getItemAtPosition(i))) list.performItemClick(null, i, i);
        }
    }

    /**
     * Form fields are TextInputLayouts; the text goes into the EditText they wrap.
     */
    private static void type(Activity form, int field, String text) {
        ((TextInputLayout) form.findViewById(field)).getEditText().setText(text);
    }

    private static Intent submit(Activity form, int button) {
        // Returns the intent the submit button started, or null if it started nothing, in which
        // case card() fails on getComponent().
        form.findViewById(button).performClick();
        return shadowOf(form).getNextStartedActivity();
    }

    private static void shows(Activity card, int image) {
        // Fails with an exception if the image view has no drawable or the drawable is not a
        // BitmapDrawable.
        assertNotNull(((BitmapDrawable) ((ImageView) card.findViewById(image)).getDrawable()).getBitmap());
    }

    private static String png(String name) throws Exception {
        // Writes an 8x8 ARGB PNG, fully transparent since a new bitmap is zero-filled, into the
        // app cache and returns its path. The same name overwrites the earlier file.
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), name + ".png");
        FileOutputStream out = new FileOutputStream(f);
        Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        return f.getPath();
    }
}
