package fakeid.generatorid;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TextInputLayout;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class Form_Acitivity extends AppCompatActivity {
    static final String[] KEYS = {"name", "cardno", "expdate", "bankname"};
    Context context = this;
    TextInputLayout[] e = new TextInputLayout[KEYS.length];
    ImageButton ibtn1, ibtn2, ibtn6;
    ImageView iv1;
    private InterstitialAd mInterstitial;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().hide();
        setContentView(R.layout.activity_form__acitivity);

        mInterstitial = new InterstitialAd(getApplicationContext());
        mInterstitial.setAdUnitId(getResources().getString(R.string.intertitial));
        mInterstitial.loadAd(new AdRequest.Builder().build());

        int[] ids = {R.id.text1, R.id.text2, R.id.text3, R.id.text4};
        for (int i = 0; i < ids.length; i++) {
            e[i] = (TextInputLayout) findViewById(ids[i]);
        }
        ibtn1 = (ImageButton) findViewById(R.id.imageButton1);
        ibtn2 = (ImageButton) findViewById(R.id.imageButton2);
        ibtn6 = (ImageButton) findViewById(R.id.imageButton6);
        iv1 = (ImageView) findViewById(R.id.imageView1);

        View.OnClickListener submit = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(Form_Acitivity2.putFields(new Intent(Form_Acitivity.this, Credit_card.class), e, KEYS));
                if (mInterstitial.isLoaded()) {
                    mInterstitial.show();
                }
            }
        };
        ibtn1.setOnClickListener(submit);
        ibtn6.setOnClickListener(submit);

        ibtn2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Dialog db = new Dialog(context);
                db.requestWindowFeature(Window.FEATURE_NO_TITLE);
                db.setContentView(R.layout.deletepopup);
                ((Button) db.findViewById(R.id.button1)).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        for (TextInputLayout t : e) {
                            t.getEditText().getText().clear();
                        }
                        db.dismiss();
                    }
                });
                ((Button) db.findViewById(R.id.button2)).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        db.dismiss();
                    }
                });
                db.show();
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
