/*
 * Crops the picture named by the "image-path" extra to the largest centred area with the
 * aspectX:aspectY ratio (1:1 by default). It then scales that area to outputX by outputY and
 * writes it back over the same file as JPEG. On success the result carries the same path. A
 * picture that cannot be decoded, or a write that fails, finishes with RESULT_CANCELED instead.
 */
package fakeid.generatorid;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import java.io.FileOutputStream;
import java.io.IOException;

public class CropingPicture extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent it = getIntent();
        String path = it.getStringExtra("image-path");
        Bitmap bm = BitmapFactory.decodeFile(path);
        if (bm == null) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        int ax = it.getIntExtra("aspectX", 1);
        int ay = it.getIntExtra("aspectY", 1);
        // Worked case: a 400x300 picture at 1:1 gives w = min(400, 300) = 300 and h = min(300,
        // 400) = 300, so a 300x300 square starting 50 pixels in from the left.
        int w = Math.min(bm.getWidth(), bm.getHeight() * ax / ay);
        int h = Math.min(bm.getHeight(), bm.getWidth() * ay / ax);
        Bitmap crop = Bitmap.createBitmap(bm, (bm.getWidth() - w) / 2, (bm.getHeight() - h) / 2, w, h);
        // When outputX or outputY is absent, that side keeps the crop's own size.
        Bitmap out = Bitmap.createScaledBitmap(crop, it.getIntExtra("outputX", w), it.getIntExtra("outputY", h), true);
        try {
            FileOutputStream os = new FileOutputStream(path);
            out.compress(Bitmap.CompressFormat.JPEG, 90, os);
            os.close();
            Intent result = new Intent();
            result.putExtra("image-path", path);
            setResult(RESULT_OK, result);
        } catch (IOException e) {
            setResult(RESULT_CANCELED);
        }
        finish();
    }
}
