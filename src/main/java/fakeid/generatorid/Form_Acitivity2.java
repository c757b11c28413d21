/*
 * Collects a card's text fields and, optionally, a photo and a signature, then opens the card
 * screen with them as extras. Subclasses choose the layout, the extra keys and the card class.
 * Because keys()[i] is read from the view TEXTS[i], keys() must not be longer than TEXTS, and the
 * layout must hold that many fields. The photo row starts Captureimg (request 1) and the signature
 * row starts Signature_Activity (request 2); both are sent the current fields and hand them back,
 * with the picture paths, through onActivityResult. An interstitial ad is loaded at start and
 * shown on submit or back, but only once it has loaded.
 */
package fakeid.generatorid;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.design.widget.TextInputLayout;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.io.File;

/**
 * The form; the other new forms extend it with their own layout, fields and card screen. A form
 * without a photo row (ly1) or a signature row (ly2) leaves that round out.
 */
public class Form_Acitivity2 extends AppCompatActivity {
    /**
     * Keys for the full form, one per text field in TEXTS order; Generic_id reads the same keys
     * back.
     */
    static final String[] KEYS = {"name", "add1", "add2", "birthdate", "gen", "eye", "hair", "clas",
            "hight", "waight", "dateoisue", "expdate", "idno", "state"};
    static final int[] TEXTS = {R.id.text1, R.id.text2, R.id.text3, R.id.text4, R.id.text5, R.id.text6,
            R.id.text7, R.id.text8, R.id.text9, R.id.text10, R.id.text11, R.id.text12, R.id.text13, R.id.text14};
    Context context = this;
    /**
     * One input per key, matched to keys() by index.
     */
    TextInputLayout[] e;
    LinearLayout ly1, ly2;
    ImageButton ibtn1, ibtn2, ibtn6;
    ImageView iv1, iv8, iv9, iv10, iv11;
    /**
     * path is the photo file and signimg the signature file; both are null until a picture is
     * taken, and again after a reset.
     */
    String path, signimg;
    /**
     * Form number from the "pos" extra, 0 if absent; it is forwarded to the card and picture
     * screens and taken back from their results.
     */
    int pos;
    private InterstitialAd mInterstitial;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().hide();
        setContentView(layout());

        mInterstitial = new InterstitialAd(getApplicationContext());
        mInterstitial.setAdUnitId(getResources().getString(R.string.intertitial));
        mInterstitial.loadAd(new AdRequest.Builder().build());

        pos = getIntent().getIntExtra("pos", 0);
        // Sized by keys() rather than TEXTS, so a form with fewer keys looks up only its own text
        // fields.
        e = new TextInputLayout[keys().length];
        for (int i = 0; i < e.length; i++) {
            e[i] = (TextInputLayout) findViewById(TEXTS[i]);
        }
        ly1 = (LinearLayout) findViewById(R.id.ly1);
        ly2 = (LinearLayout) findViewById(R.id.ly2);
        ibtn1 = (ImageButton) findViewById(R.id.imageButton1);
        ibtn2 = (ImageButton) findViewById(R.id.imageButton2);
        ibtn6 = (ImageButton) findViewById(R.id.imageButton6);
        iv1 = (ImageView) findViewById(R.id.imageView1);
        iv8 = (ImageView) findViewById(R.id.imageView8);
        iv9 = (ImageView) findViewById(R.id.imageView9);
        iv10 = (ImageView) findViewById(R.id.imageView10);
        iv11 = (ImageView) findViewById(R.id.imageView11);

        View.OnClickListener submit = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // putFields copies the text as it stands at the moment of the tap.
                Intent it = putFields(new Intent(Form_Acitivity2.this, card()));
                it.putExtra("pos", pos);
                it.putExtra("pa", path);
                it.putExtra("signimg", signimg);
                startActivity(it);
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
                        // Confirming clears every field and forgets both picture paths; the files
                        // themselves stay on disk.
                        for (TextInputLayout t : e) {
                            t.getEditText().getText().clear();
                        }
                        // iv8 and iv11 belong to the photo and signature rows, so they are touched
                        // only when those rows exist.
                        if (ly1 != null) {
                            iv8.setImageDrawable(null);
                        }
                        if (ly2 != null) {
                            iv11.setImageDrawable(null);
                        }
                        path = null;
                        signimg = null;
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

        if (ly1 != null) {
            ly1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent it = putFields(new Intent(Form_Acitivity2.this, Captureimg.class));
                    it.putExtra("pos", pos);
                    startActivityForResult(it, 1);
                }
            });
            iv9.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (path != null) {
                        new File(path).delete();
                        iv8.setImageDrawable(null);
                    }
                }
            });
        }
        if (ly2 != null) {
            ly2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The photo path goes along too and comes back under "path" in
                    // onActivityResult.
                    Intent it = putFields(new Intent(Form_Acitivity2.this, Signature_Activity.class));
                    it.putExtra("pos", pos);
                    it.putExtra("pa", path != null ? path : "\0");
                    startActivityForResult(it, 2);
                }
            });
            iv10.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (signimg != null) {
                        new File(signimg).delete();
                        iv11.setImageDrawable(null);
                    }
                }
            });
        }
    }

    int layout() {
        return R.layout.activity_form__acitivity2;
    }

    /** The extras that text1 onwards hold, in order. */
    String[] keys() {
        return KEYS;
    }

    Class<?> card() {
        return Generic_id.class;
    }

    /**
     * Puts each field's text under its key, in keys() order, and returns the same intent for
     * chaining.
     */
    Intent putFields(Intent it) {
        for (int i = 0; i < e.length; i++) {
            it.putExtra(keys()[i], e[i].getEditText().getText().toString());
        }
        return it;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled or failed picture screen leaves the form as it was.
        if (resultCode != RESULT_OK) {
            return;
        }
        // Captureimg and Signature_Activity are sent "state" and hand it back as "statee".
        for (int i = 0; i < e.length; i++) {
            e[i].getEditText().setText(data.getStringExtra(keys()[i].equals("state") ? "statee" : keys()[i]));
        }
        // Falls back to 0 if the result carries no "pos".
        pos = data.getIntExtra("pos", 0);
        // Request 1 is the photo; its preview is decoded from the returned "pa" path.
        if (requestCode == 1) {
            path = data.getStringExtra("pa");
            iv8.setImageBitmap(BitmapFactory.decodeFile(path));
        }
        // Request 2 replaces both paths: the photo from "path" and the signature from "signimg".
        if (requestCode == 2) {
            path = data.getStringExtra("path");
            signimg = data.getStringExtra("signimg");
            iv11.setImageBitmap(BitmapFactory.decodeFile(signimg));
        }
    }

    @Override
    public void onBackPressed() {
        if (mInterstitial.isLoaded()) {
            mInterstitial.show();
        }
        super.onBackPressed();
    }
}
