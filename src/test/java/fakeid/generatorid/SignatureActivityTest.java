/*
 * Tests the signature screen and its round trip with a form. Done must save signature.png at the
 * root of external storage and return RESULT_OK. The result must carry the signature path under
 * "signimg", the photo path under "path", and the form's fields and "pos" as they came in. The
 * second test takes a photo and then a signature from the employee form. Both images must show,
 * and the typed name must survive.
 */
package fakeid.generatorid;

import static android.app.Activity.RESULT_OK;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.support.design.widget.TextInputLayout;
import android.view.View;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowEnvironment;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SignatureActivityTest {

    static void click(Activity a, String text) {
        ArrayList<View> found = new ArrayList<>();
        // Finds views by their visible text and clicks the first match; with no match, get(0)
        // throws.
        a.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
    }

    @Test
    public void doneSavesSignaturePngAndReturnsFormFields() {
        // These are the extras the form passes to the signature screen, which must all come back
        // in the result.
        Intent in = new Intent().putExtra("pos", 1).putExtra("name", "Ann")
                .putExtra("company", "IBM").putExtra("job", "CEO").putExtra("pa", "/photo.jpg");
        Signature_Activity s = Robolectric.buildActivity(Signature_Activity.class, in).setup().get();
        click(s, "Done");
        assertEquals(RESULT_OK, shadowOf(s).getResultCode());
        Intent r = shadowOf(s).getResultIntent();
        File png = new File(Environment.getExternalStorageDirectory(), "signature.png");
        assertEquals(png.getAbsolutePath(), r.getStringExtra("signimg"));
        assertNotNull(BitmapFactory.decodeFile(png.getPath()));
        // The photo path goes out as "pa" but comes back under "path".
        assertEquals("/photo.jpg", r.getStringExtra("path"));
        assertEquals("Ann", r.getStringExtra("name"));
        assertEquals("IBM", r.getStringExtra("company"));
        assertEquals("CEO", r.getStringExtra("job"));
        assertEquals(1, r.getIntExtra("pos", 0));
    }

    @Test
    public void employeeFormShowsReturnedPhotoAndSignature() throws Exception {
        // External storage is marked mounted before the form and the photo screen touch it.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Form_Activity1 f = Robolectric.buildActivity(Form_Activity1.class,
                new Intent().putExtra("pos", 1)).setup().get();
        ((TextInputLayout) f.findViewById(R.id.text1)).getEditText().setText("Ann");
        // temp.jpg on external storage is filled through CaptureimgTest.picture before the photo
        // screen opens.
        CaptureimgTest.picture(new FileOutputStream(
                new File(Environment.getExternalStorageDirectory(), "temp.jpg")));

        f.findViewById(R.id.ly1).performClick();
        Intent toPhoto = shadowOf(f).getNextStartedActivity();
        Captureimg c = Robolectric.buildActivity(Captureimg.class, toPhoto).setup().get();
        c.findViewById(R.id.button1).performClick();
        // The photo screen's result is delivered as RESULT_OK whatever code it set.
        shadowOf(f).receiveResult(toPhoto, RESULT_OK, shadowOf(c).getResultIntent());
        assertNotNull(CaptureimgTest.shown(f, R.id.imageView8));

        f.findViewById(R.id.ly2).performClick();
        Intent toSign = shadowOf(f).getNextStartedActivity();
        Signature_Activity s = Robolectric.buildActivity(Signature_Activity.class, toSign).setup().get();
        click(s, "Done");
        shadowOf(f).receiveResult(toSign, RESULT_OK, shadowOf(s).getResultIntent());
        assertNotNull(CaptureimgTest.shown(f, R.id.imageView11));
        // The name typed before both round trips must still be in the field afterwards.
        assertEquals("Ann", ((TextInputLayout) f.findViewById(R.id.text1)).getEditText().getText().toString());
    }
}
