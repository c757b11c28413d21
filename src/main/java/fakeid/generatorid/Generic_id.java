/*
 * Card screen that fills textView4 onward from the intent extras named by keys() and shows the
 * pictures through showPictures. About a second later it captures the screenroot layout, saves it
 * with Student_id_blue.saveImage, and asks the media scanner to index the file.
 * Student_id_blue.outputFile is the shared handle to the saved file: it is reset on entry, used
 * after the save to scan the file, cleared on failure, and read by the share button. Subclasses
 * swap the layout, the keys and the pictures, and keys() must not be longer than TEXTS.
 */
package fakeid.generatorid;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.io.IOException;

/** The card screen; the other new card screens extend it with their own layout and fields. */
public class Generic_id extends AppCompatActivity {
    /**
     * Fourteen text views, as many as Form_Acitivity2.KEYS holds.
     */
    static final int[] TEXTS = {R.id.textView4, R.id.textView5, R.id.textView6, R.id.textView7, R.id.textView8,
            R.id.textView9, R.id.textView10, R.id.textView11, R.id.textView12, R.id.textView13, R.id.textView14,
            R.id.textView15, R.id.textView16, R.id.textView17};
    ImageButton ibtn1, ibtn2, ibtn3;
    ImageView iv1;
    RelativeLayout rl;
    private InterstitialAd mInterstitial;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().hide();
        setContentView(layout());

        mInterstitial = new InterstitialAd(getApplicationContext());
        mInterstitial.setAdUnitId(getResources().getString(R.string.intertitial));
        mInterstitial.loadAd(new AdRequest.Builder().build());

        Intent it = getIntent();
        String[] keys = keys();
        for (int i = 0; i < keys.length; i++) {
            ((TextView) findViewById(TEXTS[i])).setText(it.getStringExtra(keys[i]));
        }
        // showPictures runs before rl and the buttons are looked up, so overrides must not use
        // them.
        showPictures(it);
        ibtn1 = (ImageButton) findViewById(R.id.imageButton1);
        ibtn2 = (ImageButton) findViewById(R.id.imageButton2);
        ibtn3 = (ImageButton) findViewById(R.id.imageButton3);
        iv1 = (ImageView) findViewById(R.id.imageView1);
        rl = (RelativeLayout) findViewById(R.id.screenroot);

        // Share waits for this card's own picture, not the one a previous screen saved.
        Student_id_blue.outputFile = null;
        // The capture waits a second on a worker thread so the layout and pictures have been
        // drawn. It then posts back to rl, because views may only be touched on the UI thread.
        new Thread() {
            public void run() {
                try {
                    sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                rl.post(new Runnable() {
                    @Override
                    public void run() {
                        Bitmap bm = Student_id_blue.captureScreen(rl);
                        try {
                            // A null capture saves nothing and shows no message.
                            if (bm != null) {
                                Student_id_blue.saveImage(bm);
                                // Scanning makes the saved file appear in gallery apps.
                                media.scanMedia(getBaseContext(), Student_id_blue.outputFile, "image/*");
                                Toast.makeText(getApplicationContext(), "Image save into your Gallery..!", Toast.LENGTH_LONG).show();
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                            // Cleared so that share does not offer a file that failed to save.
                            Student_id_blue.outputFile = null;
                            Toast.makeText(getApplicationContext(), "Image could not be saved..!", Toast.LENGTH_LONG).show();
                        }
                    }
                });
            }
        }.start();

        ibtn1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Generic_id.this, Fack_gallery.class));
                if (mInterstitial.isLoaded()) {
                    mInterstitial.show();
                }
            }
        });
        ibtn2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Generic_id.this, Carditem_Activity.class));
                if (mInterstitial.isLoaded()) {
                    mInterstitial.show();
                }
            }
        });
        ibtn3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Share stays unavailable until the delayed save has finished, about a second
                // after the screen opens.
                if (Student_id_blue.outputFile == null) {
                    Toast.makeText(getApplicationContext(), "Image is not saved yet..!", Toast.LENGTH_LONG).show();
                    return;
                }
                Intent iu = new Intent(Intent.ACTION_SEND);
                iu.setType("image/*");
                iu.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(Student_id_blue.outputFile));
                startActivity(Intent.createChooser(iu, "Share using"));
            }
        });
        iv1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * A subclass layout must contain screenroot, imageButton1 to imageButton3, imageView1 and the
     * text views that its keys() needs.
     */
    int layout() {
        return R.layout.activity_generic_id;
    }

    /** The extras shown in textView4 onwards, in order. */
    String[] keys() {
        return Form_Acitivity2.KEYS;
    }

    /**
     * Subclasses override this to show fewer pictures; this version expects imageView3 and
     * imageView4.
     */
    void showPictures(Intent it) {
        ((ImageView) findViewById(R.id.imageView3)).setImageBitmap(BitmapFactory.decodeFile(it.getStringExtra("pa")));
        ((ImageView) findViewById(R.id.imageView4)).setImageBitmap(BitmapFactory.decodeFile(it.getStringExtra("signimg")));
    }

    @Override
    public void onBackPressed() {
        if (mInterstitial.isLoaded()) {
            mInterstitial.show();
        }
        super.onBackPressed();
    }
}
