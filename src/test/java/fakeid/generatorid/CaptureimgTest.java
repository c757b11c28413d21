/*
 * Robolectric tests, with native graphics, for taking a photo into the form and for
 * CropingPicture. A Captureimg is started with form extras, and a camera or gallery result is fed
 * back by hand. The CropingPicture it starts is then run and its result passed back, and the
 * preview, the returned extras or the written file are checked. The crop tests use a 300x100
 * picture of red, green and blue thirds, so the colour of a pixel shows which part survived.
 */
package fakeid.generatorid;

import static android.app.Activity.RESULT_CANCELED;
import static android.app.Activity.RESULT_OK;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.ImageView;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowEnvironment;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CaptureimgTest {

    /** A 300x100 picture: red, green and blue thirds. */
    static void picture(OutputStream o) throws Exception {
        Bitmap b = Bitmap.createBitmap(300, 100, Bitmap.Config.ARGB_8888);
        b.eraseColor(Color.RED);
        Paint p = new Paint();
        p.setColor(Color.GREEN);
        new Canvas(b).drawRect(100, 0, 200, 100, p);
        p.setColor(Color.BLUE);
        new Canvas(b).drawRect(200, 0, 300, 100, p);
        // PNG keeps the colours exact, so only the crop's own JPEG step can shift them.
        b.compress(Bitmap.CompressFormat.PNG, 100, o);
        o.close();
    }

    static Captureimg start(Intent in) {
        // setup() runs create, start and resume, so the buttons are ready to click.
        return Robolectric.buildActivity(Captureimg.class, in).setup().get();
    }

    /** Runs the CropingPicture that a started and hands its result back; returns the preview. */
    static Bitmap cropAndShow(Captureimg a) {
        Intent c = shadowOf(a).getNextStartedActivity();
        // Only create() is needed, because CropingPicture does all its work and finishes inside
        // onCreate.
        CropingPicture p = Robolectric.buildActivity(CropingPicture.class, c).create().get();
        shadowOf(a).receiveResult(c, shadowOf(p).getResultCode(), shadowOf(p).getResultIntent());
        return shown(a, R.id.imageView2);
    }

    static Bitmap shown(Activity a, int id) {
        return ((BitmapDrawable) ((ImageView) a.findViewById(id)).getDrawable()).getBitmap();
    }

    static boolean green(int px) {
        // Loose bounds allow for the colour shifts from JPEG and scaling.
        return Color.green(px) > 200 && Color.red(px) < 60 && Color.blue(px) < 60;
    }

    @Test
    public void cameraCropsIntoPreviewAndUsePhotoReturnsFormFields() throws Exception {
        // With external storage removed, Captureimg is expected to give the camera the internal
        // provider URI as output.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
        Captureimg a = start(new Intent().putExtra("pos", 1).putExtra("name", "Ann")
                .putExtra("company", "IBM").putExtra("job", "CEO"));
        a.findViewById(R.id.button2).performClick();
        Intent cam = shadowOf(a).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, cam.getAction());
        Uri out = cam.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals(InternalStorageContentProvider.CONTENT_URI, out);
        // Writes the test picture through the provider, where the camera would write it.
        picture(a.getContentResolver().openOutputStream(out));
        shadowOf(a).receiveResult(cam, RESULT_OK, null);
        Bitmap shown = cropAndShow(a);
        // The preview bitmap is 200x200 even though the source is 300x100.
        assertEquals(200, shown.getWidth());
        assertEquals(200, shown.getHeight());

        a.findViewById(R.id.button1).performClick();
        Intent r = shadowOf(a).getResultIntent();
        assertEquals(RESULT_OK, shadowOf(a).getResultCode());
        // Use Photo returns the internal temp file path and echoes the form extras and pos.
        assertEquals(new File(a.getFilesDir(), "temp.jpg").getPath(), r.getStringExtra("pa"));
        assertEquals("Ann", r.getStringExtra("name"));
        assertEquals("IBM", r.getStringExtra("company"));
        assertEquals("CEO", r.getStringExtra("job"));
        assertEquals(1, r.getIntExtra("pos", 0));
    }

    @Test
    public void galleryPictureIsCopiedCroppedAndShown() throws Exception {
        // With storage mounted, the picked picture is expected to be copied to external storage
        // before cropping.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Captureimg a = start(new Intent().putExtra("pos", 3));
        a.findViewById(R.id.button3).performClick();
        Intent pick = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        assertEquals("image/*", pick.getType());
        File f = File.createTempFile("pick", ".png");
        picture(new FileOutputStream(f));
        shadowOf(a).receiveResult(pick, RESULT_OK, new Intent().setData(Uri.fromFile(f)));
        // A green pixel at (0,0) shows that the crop took the centre of the picture, not its left
        // edge.
        assertTrue(green(cropAndShow(a).getPixel(0, 0)));
        assertTrue(new File(Environment.getExternalStorageDirectory(), "temp.jpg").exists());
    }

    @Test
    public void cropTakesLargestCentredAreaAndScalesIt() throws Exception {
        File f = File.createTempFile("crop", ".jpg");
        picture(new FileOutputStream(f));
        // Crop trace: w = min(300, 100*3/4) = 75 and h = min(100, 300*4/3) = 100, with x =
        // (300-75)/2 = 112, so columns 112 to 186 stay, all inside the green third; the result is
        // then scaled to 30x40.
        Intent in = new Intent().putExtra("image-path", f.getPath()).putExtra("scale", true)
                .putExtra("aspectX", 3).putExtra("aspectY", 4).putExtra("outputX", 30).putExtra("outputY", 40);
        CropingPicture p = Robolectric.buildActivity(CropingPicture.class, in).create().get();
        assertEquals(RESULT_OK, shadowOf(p).getResultCode());
        assertEquals(f.getPath(), shadowOf(p).getResultIntent().getStringExtra("image-path"));
        Bitmap b = BitmapFactory.decodeFile(f.getPath());
        assertEquals(30, b.getWidth());
        assertEquals(40, b.getHeight());
        // Both corners being green confirms that no red or blue edge entered the crop.
        assertTrue(green(b.getPixel(0, 0)));
        assertTrue(green(b.getPixel(29, 39)));
    }

    @Test
    public void cropOfUnreadablePictureIsCanceled() throws Exception {
        File f = File.createTempFile("bad", ".jpg");
        // An empty file decodes to no bitmap.
        new FileOutputStream(f).close();
        CropingPicture p = Robolectric.buildActivity(CropingPicture.class,
                new Intent().putExtra("image-path", f.getPath())).create().get();
        assertEquals(RESULT_CANCELED, shadowOf(p).getResultCode());
        assertTrue(p.isFinishing());
    }

    @Test
    public void drivingLicenceExpiryDateComesBackFromPhotoAndSignature() {
        // Form_Activity4's seven keys, each valued as the key plus "!", pass through Captureimg
        // and then Signature_Activity, and expdate must come back intact after both.
        Intent in = new Intent().putExtra("pos", 4);
        for (String k : new String[] {"name", "add", "birthdate", "mono", "clas", "dateoisue", "expdate"}) {
            in.putExtra(k, k + "!");
        }
        Captureimg a = start(in);
        a.findViewById(R.id.button1).performClick();
        Intent photo = shadowOf(a).getResultIntent();
        assertEquals("expdate!", photo.getStringExtra("expdate"));
        Signature_Activity s = Robolectric.buildActivity(Signature_Activity.class, photo).setup().get();
        SignatureActivityTest.click(s, "Done");
        assertEquals("expdate!", shadowOf(s).getResultIntent().getStringExtra("expdate"));
    }
}
