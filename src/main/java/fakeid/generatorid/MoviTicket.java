/*
 * Shows a movie ticket built from five intent strings, then about one second later draws the
 * ticket layout into a bitmap on the UI thread and writes it as a PNG to a folder on external
 * storage, passing the file to media.scanMedia. The static outputFile links saving to sharing:
 * onCreate nulls it, saveImage sets it, a failed save nulls it again, and the share button refuses
 * to act while it is null. Other buttons open Fack_gallery or Carditem_Activity, and an
 * interstitial ad loaded in onCreate is shown, when ready, on those moves and on back.
 */
package fakeid.generatorid;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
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

public class MoviTicket extends AppCompatActivity {
    /**
     * t4 to t8 show, in order, theater name, movie title, showtime, theater number and ticket
     * price.
     */
    TextView t4,t5,t6,t7,t8;
    Bitmap myBitmap;
    RelativeLayout rl;
    String Theatername,movietit,showtime,tikprice,theaterNo;
    /**
     * outputFile is static; each ticket screen resets it and its save sets it, so it names this
     * screen's image once saved. The share button sends that file.
     */
    static File outputFile,outputfile;
   ImageButton ibtn1,ibtn2,ibtn3;
    Button btn2;
    ProgressDialog progressDialog;
    public static final int DIALOG_LOADING = 1;
    private InterstitialAd mInterstitial;
    static File wallpaperDirectory;
   Context context=this;
    ImageView iv1;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().hide();
        setContentView(R.layout.activity_movi_ticket);

        mInterstitial=new InterstitialAd(getApplicationContext());
        mInterstitial.setAdUnitId(getResources().getString(R.string.intertitial));
        AdRequest adRequest=new AdRequest.Builder().build();
        mInterstitial.loadAd(adRequest);

        t4=(TextView)findViewById(R.id.textView4);
        t5=(TextView)findViewById(R.id.textView5);
        t6=(TextView)findViewById(R.id.textView6);
        t7=(TextView)findViewById(R.id.textView7);
        t8=(TextView)findViewById(R.id.textView8);
        ibtn1=(ImageButton)findViewById(R.id.imageButton1);
        ibtn2=(ImageButton)findViewById(R.id.imageButton2);
        ibtn3=(ImageButton)findViewById(R.id.imageButton3);
        rl = (RelativeLayout)findViewById(R.id.screenroot);

        Intent it=getIntent();
        // The caller must supply all five extras: getStringExtra returns null for a missing key,
        // and the toString call on it then throws.
        Theatername=it.getStringExtra("Theatername").toString();
        movietit=it.getStringExtra("movietit").toString();
        showtime=it.getStringExtra("showtime").toString();
        tikprice=it.getStringExtra("tikprice").toString();
        theaterNo=it.getStringExtra("theaterNo").toString();

        t4.setText(Theatername);
        t5.setText(movietit);
        t6.setText(showtime);
        t7.setText(theaterNo);
        t8.setText(tikprice);
        // Share waits for this ticket's own picture, not the one a previous screen saved.
        outputFile = null;
        // The one-second wait lets the layout be measured and drawn first; before that its
        // measured size is 0, Bitmap.createBitmap rejects a zero width or height, captureScreen
        // catches that and returns null, and nothing would be saved.
        final Thread timer = new Thread() {
            public void run () {
                try {
                    // If the sleep is interrupted, the finally block still posts the capture, just
                    // earlier.
                    sleep(1000);

                } catch (InterruptedException e) {
                    e.printStackTrace();
                }

                finally {
                    // capture and save the ticket layout on the UI thread after the delay
                    rl.post(new Runnable() {
                        public void run() {

                         myBitmap=captureScreen(rl);
                                try {
                                    // A null bitmap means the capture failed: no file is written,
                                    // outputFile stays null and no toast is shown.
                                    if (myBitmap != null) {
                                    saveImage(myBitmap);
                                        media.scanMedia(getBaseContext(), outputFile, "image/*");
                                        Toast.makeText(getApplicationContext(), "Image save into your Gallery..!", Toast.LENGTH_LONG).show();
                                    }
                                } catch (IOException e) {
                                    e.printStackTrace();
                                    // Clearing it after a failed write keeps share from sending a
                                    // missing or partly written file.
                                    outputFile = null;
                                    Toast.makeText(getApplicationContext(), "Image could not be saved..!", Toast.LENGTH_LONG).show();
                                }
                        }
                    });
                }
            }
        };
        timer.start();

        ibtn1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent it=new Intent(MoviTicket.this,Fack_gallery.class);
                startActivity(it);
                if (mInterstitial.isLoaded()) {
                    mInterstitial.show();
                }
            }
        });
        iv1=(ImageView)findViewById(R.id.imageView1);
        iv1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                if (mInterstitial.isLoaded()) {
                    mInterstitial.show();
                }
            }
        });
        ibtn3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reached when share is tapped before the delayed save has finished or after it
                // failed.
                if (outputFile == null) {
                    Toast.makeText(getApplicationContext(), "Image is not saved yet..!", Toast.LENGTH_LONG).show();
                    return;
                }
                // The progress dialog is closed by a separate thread after about two seconds,
                // independently of the share chooser opened below.
                progressDialog = ProgressDialog.show(MoviTicket.this,"","Loading...");
                new Thread()
                {
                    public void run()
                    {
                        try{
                            sleep(2000);
                        }catch (Exception e) {
                            Log.e("tag", e.getMessage());
                        }
                        // dismiss the progressdialog
                        progressDialog.dismiss();
                    }
                }.start();
                // This shares the file this ticket's save produced, held in the static outputFile.
                Uri u = Uri.fromFile(outputFile);

                Intent shareIntent = new Intent();
                shareIntent.setAction(Intent.ACTION_SEND);
                shareIntent.setType("image/*");

                // u refers to the saved ticket image
                shareIntent.putExtra(Intent.EXTRA_STREAM, u);

                startActivity(Intent.createChooser(shareIntent, "Share using"));
            }
        });
        ibtn2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent it1=new Intent(MoviTicket.this,Carditem_Activity.class);
                startActivity(it1);

                if (mInterstitial.isLoaded()) {
                    mInterstitial.show();
                }
            }
        });
    }
    /**
     * Draws the view into an ARGB_8888 bitmap of its measured size, e.g. 720x1280 takes 720*1280*4
     * = 3,686,400 bytes; a null view yields null, and any exception is logged and also yields
     * null.
     */
    public static Bitmap captureScreen(View v) {

        Bitmap screenshot = null;
        try {
            if(v!=null) {

                screenshot = Bitmap.createBitmap(v.getMeasuredWidth(), v.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(screenshot);
                v.draw(canvas);
            }
        }catch (Exception e){
            Log.d("ScreenShotActivity", "Failed to capture screenshot because:" + e.getMessage()); }
        return screenshot;
    }
    /**
     * The whole PNG is encoded into memory first; the quality value 40 has no effect because PNG
     * is lossless and Bitmap.compress ignores quality for it.
     */
    public static void saveImage(Bitmap finalBitmap) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        finalBitmap.compress(Bitmap.CompressFormat.PNG, 40, bytes);
        File f = new File(Environment.getExternalStorageDirectory(),"Fake Id Generator");
        // The result of mkdir is ignored; it returns false when the folder already exists, and the
        // save goes ahead either way.
        f.mkdir();
        // Files are named by the current time in milliseconds, e.g. 1500000000000.png, so
        // successive saves get separate files.
        String image = System.currentTimeMillis()+".png";
        // outputFile is set before the bytes are written, so when the write throws, the caller's
        // catch is what resets it to null.
        outputFile = new File(f,image);
        outputFile.createNewFile();
        FileOutputStream fo = new FileOutputStream(outputFile);
        try {
            fo.write(bytes.toByteArray());
        } finally {
            // The stream is closed even when the write fails, and the exception still reaches the
            // caller.
            fo.close();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.movi_ticket, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here. The action bar will
        // automatically handle clicks on the Home/Up button, so long
        // as you specify a parent activity in AndroidManifest.xml.
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {

        // The ad is shown before super.onBackPressed finishes this screen.
        if (mInterstitial.isLoaded()) {
            mInterstitial.show();
        }
        super.onBackPressed();
    }
}
