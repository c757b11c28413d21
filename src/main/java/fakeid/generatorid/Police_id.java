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

public class Police_id extends AppCompatActivity {
    ImageButton ibtn1, ibtn2, ibtn3;
    ImageView iv1;
    RelativeLayout rl;
    private InterstitialAd mInterstitial;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().hide();
        setContentView(R.layout.activity_police_id);

        mInterstitial = new InterstitialAd(getApplicationContext());
        mInterstitial.setAdUnitId(getResources().getString(R.string.intertitial));
        mInterstitial.loadAd(new AdRequest.Builder().build());

        Intent it = getIntent();
        ((TextView) findViewById(R.id.textView4)).setText(it.getStringExtra("name"));
        ((TextView) findViewById(R.id.textView5)).setText(it.getStringExtra("idno"));
        ((TextView) findViewById(R.id.textView6)).setText(it.getStringExtra("birthdate"));
        ((TextView) findViewById(R.id.textView7)).setText(it.getStringExtra("eye"));
        ((TextView) findViewById(R.id.textView8)).setText(it.getStringExtra("hair"));
        ((TextView) findViewById(R.id.textView9)).setText(it.getStringExtra("hight"));
        ((TextView) findViewById(R.id.textView10)).setText(it.getStringExtra("waight"));
        ((TextView) findViewById(R.id.textView11)).setText(it.getStringExtra("state"));
        ((ImageView) findViewById(R.id.imageView3)).setImageBitmap(BitmapFactory.decodeFile(it.getStringExtra("pa")));
        ibtn1 = (ImageButton) findViewById(R.id.imageButton1);
        ibtn2 = (ImageButton) findViewById(R.id.imageButton2);
        ibtn3 = (ImageButton) findViewById(R.id.imageButton3);
        iv1 = (ImageView) findViewById(R.id.imageView1);
        rl = (RelativeLayout) findViewById(R.id.screenroot);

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
                            if (bm != null) {
                                Student_id_blue.saveImage(bm);
                                media.scanMedia(getBaseContext(), Student_id_blue.outputFile, "image/*");
                                Toast.makeText(getApplicationContext(), "Image save into your Gallery..!", Toast.LENGTH_LONG).show();
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        }.start();

        ibtn1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Police_id.this, Fack_gallery.class));
                if (mInterstitial.isLoaded()) {
                    mInterstitial.show();
                }
            }
        });
        ibtn2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Police_id.this, Carditem_Activity.class));
                if (mInterstitial.isLoaded()) {
                    mInterstitial.show();
                }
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
        iv1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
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
