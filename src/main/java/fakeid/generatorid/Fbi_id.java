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
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.io.IOException;

public class Fbi_id extends AppCompatActivity {
    ImageButton ibtn1, ibtn2, ibtn3;
    ImageView iv1, iv2, iv3;
    String path, signimg;
    private InterstitialAd mInterstitial;
    Bitmap myBitmap;
    RelativeLayout rl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().hide();
        setContentView(R.layout.activity_fbi_id);

        mInterstitial = new InterstitialAd(getApplicationContext());
        mInterstitial.setAdUnitId(getResources().getString(R.string.intertitial));
        mInterstitial.loadAd(new AdRequest.Builder().build());

        ibtn1 = (ImageButton) findViewById(R.id.imageButton1);
        ibtn2 = (ImageButton) findViewById(R.id.imageButton2);
        ibtn3 = (ImageButton) findViewById(R.id.imageButton3);
        rl = (RelativeLayout) findViewById(R.id.screenroot);
        iv1 = (ImageView) findViewById(R.id.imageView1);
        iv2 = (ImageView) findViewById(R.id.imageView2);
        iv3 = (ImageView) findViewById(R.id.imageView3);

        Intent it1 = getIntent();
        path = it1.getStringExtra("pa");
        signimg = it1.getStringExtra("signimg");
        iv3.setImageBitmap(BitmapFactory.decodeFile(path));
        iv2.setImageBitmap(BitmapFactory.decodeFile(signimg));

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
                            myBitmap = Student_id_blue.captureScreen(rl);
                            try {
                                if (myBitmap != null) {
                                    Student_id_blue.saveImage(myBitmap);
                                    media.scanMedia(getBaseContext(), Student_id_blue.outputFile, "image/*");
                                }
                                Toast.makeText(getApplicationContext(), "Image save into your Gallery..!", Toast.LENGTH_LONG).show();
                            } catch (IOException e) {
                                e.printStackTrace();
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
                startActivity(new Intent(Fbi_id.this, Fack_gallery.class));
                if (mInterstitial.isLoaded()) {
                    mInterstitial.show();
                }
            }
        });

        iv1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        ibtn3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent iu = new Intent(Intent.ACTION_SEND);
                iu.setType("image/*");
                iu.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(Student_id_blue.outputFile));
                startActivity(Intent.createChooser(iu, "Share using"));
            }
        });

        ibtn2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Fbi_id.this, Carditem_Activity.class));
                if (mInterstitial.isLoaded()) {
                    mInterstitial.show();
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        if (mInterstitial.isLoaded()) {
            mInterstitial.show();
        }
        super.onBackPressed();
    }
}
