/*
 * Renders a green-styled student card from intent extras and a photo file. A background timer
 * waits a second, then on the UI thread draws the root layout into a bitmap, saves it as a PNG
 * under external storage and hands the file to the media scan helper. The share button sends that
 * saved file and refuses while none exists. The other buttons open the gallery or card list, or
 * close the screen, each followed by an interstitial ad when one has loaded. The static outputFile
 * ties saveImage, the capture callback and the share check together. This outputFile belongs to
 * this class only and is separate from the one in the blue card class.
 */
package fakeid.generatorid;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class Student_id_green extends AppCompatActivity {
    Context context=this;
    TextView t4, t5, t6, t7, t8;
    ImageButton ibtn1, ibtn2, ibtn3;
    Button btn2;
    String path;
    ImageView iv1,iv3;
    String name, idno,clas,expdate,schoolname;
    /**
     * Created and loaded in onCreate. show is called only after isLoaded returns true, so a
     * missing or failed ad just skips the ad.
     */
    private InterstitialAd mInterstitial;
    public static final int DIALOG_LOADING = 1;
    ProgressDialog progressDialog;
    Bitmap myBitmap;
    RelativeLayout rl;


    /**
     * Static, so the value is shared by all instances of this activity.
     */
    static File wallpaperDirectory;
    /**
     * Null until a save picks a file. onCreate and the save-failure path set it back to null,
     * which the share button checks.
     */
    static File outputFile;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().hide();
        setContentView(R.layout.activity_student_id_green);

        mInterstitial = new InterstitialAd(getApplicationContext());
        mInterstitial.setAdUnitId(getResources().getString(R.string.intertitial));
        AdRequest adRequest = new AdRequest.Builder().build();
        mInterstitial.loadAd(adRequest);

        t4 = (TextView) findViewById(R.id.textView4);
        t5 = (TextView) findViewById(R.id.textView5);
        t6 = (TextView) findViewById(R.id.textView6);
        t7 = (TextView) findViewById(R.id.textView7);
        t8 = (TextView) findViewById(R.id.textView8);
        ibtn1 = (ImageButton) findViewById(R.id.imageButton1);
        ibtn2 = (ImageButton) findViewById(R.id.imageButton2);
        ibtn3 = (ImageButton) findViewById(R.id.imageButton3);
        rl=(RelativeLayout)findViewById(R.id.screenroot);
        iv1=(ImageView)findViewById(R.id.imageView1);
        iv3=(ImageView)findViewById(R.id.imageView3);
        Intent it1 = getIntent();
        // Each extra followed by toString is required; an absent key gives null and onCreate
        // throws.
        name = it1.getStringExtra("name").toString();
        idno = it1.getStringExtra("idno").toString();
        clas=it1.getStringExtra("clas").toString();
        expdate = it1.getStringExtra("expdate").toString();
        schoolname = it1.getStringExtra("schoolname").toString();
        // The photo path is read without toString, so it may be absent without failing here.
        path = it1.getStringExtra("pa");
        t4.setText(name);
        t5.setText(idno);
        t6.setText(clas);
        t7.setText(expdate);
        t8.setText(schoolname);

        // decodeFile returns null when the file cannot be decoded, leaving the photo view blank.
        Bitmap bmp = BitmapFactory.decodeFile(path);
        iv3.setImageBitmap(bmp);
        // Share waits for this card's own picture, not the one a previous screen saved.
        outputFile = null;

        // Sleeps one second in a background thread, then posts the capture to rl so drawing
        // happens on the UI thread after layout. Placing the post in finally keeps the capture
        // running even if the sleep is interrupted.
        Thread timer = new Thread() {
            public void run() {
                try {
                    sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                } finally {
                    rl.post(new Runnable() {
                        @Override
                        public void run() {
                            // captureScreen returns null on failure, and the null check then skips
                            // saving and the toast.
                            myBitmap = captureScreen(rl);
                            try {
                                if (myBitmap != null) {
                                    saveImage(myBitmap);
                                    // Runs only after saveImage has returned, so outputFile names
                                    // the file just written.
                                    media.scanMedia(Student_id_green.this.getBaseContext(), outputFile, "image/*");
                                    Toast.makeText(getApplicationContext(),"Image save into your Gallery..!",Toast.LENGTH_LONG).show();
                                }
                            } catch (IOException e) {
                                e.printStackTrace();
                                // saveImage sets outputFile before writing, so it is cleared here
                                // to keep the share button refusing after a failed write.
                                outputFile = null;
                                Toast.makeText(getApplicationContext(),"Image could not be saved..!",Toast.LENGTH_LONG).show();
                            }
                        }
                    });

                }

            }
        };
        timer.start();

        // Opens the gallery screen, then shows the ad if one has loaded.
        ibtn1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Student_id_green.this, Fack_gallery.class);
                startActivity(intent);

                if (mInterstitial.isLoaded()) {
                    mInterstitial.show();
                }
            }
        });

        // Closes the card and, if an ad has loaded, shows it as the screen goes away.
        iv1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();

                if (mInterstitial.isLoaded()) {
                    mInterstitial.show();
                }
            }
        });

        // The share button sends the most recently saved card image.
        ibtn3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (outputFile == null) {
                    Toast.makeText(getApplicationContext(),"Image is not saved yet..!",Toast.LENGTH_LONG).show();
                    return;
                }
                // The progress dialog is dismissed by a background thread after two seconds,
                // regardless of what happens with the share chooser.
                progressDialog = ProgressDialog.show(Student_id_green.this, "", "Loading...");
                Thread dismissTimer = new Thread() {
                    public void run() {
                        try {
                            sleep(2000);
                        } catch (Exception e) {
                            Log.e("tag", e.getMessage());
                        }
                        // dismiss the progressdialog
                        progressDialog.dismiss();
                    }
                };
                dismissTimer.start();
                // The saved PNG is wrapped as a file-scheme Uri and attached as the share stream.
                Uri u = Uri.fromFile(outputFile);
                Intent iu = new Intent();
                iu.setAction(Intent.ACTION_SEND);
                iu.setType("image/*");
                iu.putExtra(Intent.EXTRA_STREAM, u);
                startActivity(Intent.createChooser(iu, "Share using"));
            }
        });

        ibtn2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Student_id_green.this, Carditem_Activity.class);
                startActivity(intent);

                if (mInterstitial.isLoaded()) {
                    mInterstitial.show();
                }
            }
        });

    }


    /**
     * Allocates an ARGB_8888 bitmap at the view's measured size and draws the view into it. For
     * example, 480 by 800 needs 480 × 800 × 4 = 1,536,000 bytes. It returns null if v is null, or
     * if drawing or allocation throws, which happens when the measured size is zero.
     */
    public static Bitmap captureScreen(View v) {

        Bitmap screenshot = null;
        try {

            if(v!=null) {

                screenshot = Bitmap.createBitmap(v.getMeasuredWidth(),v.getMeasuredHeight(),Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(screenshot);
                v.draw(canvas);
            }

        }catch (Exception e){
            Log.d("ScreenShotActivity", "Failed to capture screenshot because:" + e.getMessage());
        }

        return screenshot;
    }


    /**
     * The bitmap is encoded to PNG in memory and then written to a new file in the "Fake Id
     * Generator" folder under external storage. PNG ignores the quality value 40. mkdir returning
     * false for an existing folder is harmless. The file name is the millisecond clock plus
     * ".png". outputFile is set before writing, which is why the caller clears it on failure.
     */
    public static void saveImage(Bitmap bitmap) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 40, bytes);

        File f = new File(Environment.getExternalStorageDirectory(), "Fake Id Generator");
        f.mkdir();
        String image = System.currentTimeMillis() + ".png";

        outputFile = new File(f, image);
        outputFile.createNewFile();
        FileOutputStream fo = new FileOutputStream(outputFile);
        // The stream is closed in finally whether or not the write succeeds, and a failure still
        // propagates as an IOException.
        try {
            fo.write(bytes.toByteArray());
        } finally {
            fo.close();
        }
    }


    /**
     * Inflates the menu resource, even though the action bar is hidden in onCreate.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.student_id_green, menu);
        return true;
    }

    /**
     * The settings item is consumed with no effect; all other items use the default handling.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();


        if (id == R.id.action_settings) {
            return true;
        }

        return super.onOptionsItemSelected(item);
    }


    /**
     * Shows a loaded ad first, then lets the default back handling finish the activity.
     */
    @Override
    public void onBackPressed() {
        if (mInterstitial.isLoaded()) {
            mInterstitial.show();
        }
        super.onBackPressed();
    }
}
