/*
 * Collects a name, organization and job title for an ID card, lets the user attach a captured
 * photo and a signature image, and hands all of it to the card preview screen. Each text field can
 * be typed, filled from a short sample list shown in a dialog, or cleared with its own button. The
 * photo and signature come from separate screens launched for result with request codes 1 and 2.
 * onActivityResult stores their returned file paths in path and signimg and shows the images, and
 * the preview, delete and reset handlers read those same two fields. An interstitial ad is
 * requested once in onCreate and shown, when ready, after a preview launch and on back.
 */
package fakeid.generatorid;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.design.widget.TextInputLayout;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.io.File;

/**
 * Single form screen; all state lives in the fields below and is shared by the anonymous listeners
 * set up in onCreate.
 */
public class Form_Activity1 extends AppCompatActivity {
    TextInputLayout e1,e2,e3;
    LinearLayout ly1,ly2;
    ImageButton ibtn1,ibtn2,ibtn6;
    ImageView iv1,iv2,iv3,iv4,iv5,iv6,iv7,iv8,iv11,iv10,iv9;
    /**
     * name, company and job are read from the text fields only when a preview button is pressed;
     * signimg is the signature file path from the signature screen, null until one returns or
     * after a reset.
     */
    String name,company,job,signimg,date;
    /**
     * Photo file path returned by the capture or signature screen; null until then, and sent as a
     * preview extra even when null.
     */
    String path;
    Button btn4;
    File f;
    /**
     * Index received from the launching intent, forwarded to the capture and signature screens and
     * replaced by the value they return.
     */
    int pos;
    Button btn1,btn2;
    /**
     * Kept as a field so the anonymous listeners can build dialogs with the activity as their
     * context, since this inside them is the listener.
     */
    Context context = this;
    private InterstitialAd mInterstitial;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().hide();
        setContentView(R.layout.activity_form__activity1);

        // Loaded once per activity creation; every show call below checks isLoaded first, so an ad
        // that has not arrived is skipped rather than waited for.
        mInterstitial = new InterstitialAd(getApplicationContext());
        mInterstitial.setAdUnitId(getResources()
                .getString(R.string.intertitial));
        mInterstitial.loadAd(new AdRequest.Builder().build());

        Intent in = getIntent();
        // Falls back to 0 when the caller sent no "pos" extra.
        pos = in.getIntExtra("pos",0);
        e1 = (TextInputLayout) findViewById(R.id.text1);
        e2 = (TextInputLayout) findViewById(R.id.text2);
        e3 = (TextInputLayout) findViewById(R.id.text3);

        ly1 = (LinearLayout) findViewById(R.id.ly1);
        ly2 = (LinearLayout) findViewById(R.id.ly2);

        ibtn1 = (ImageButton) findViewById(R.id.imageButton1);
        ibtn2 = (ImageButton) findViewById(R.id.imageButton2);
        ibtn6 = (ImageButton) findViewById(R.id.imageButton6);

        iv1 = (ImageView) findViewById(R.id.imageView1);
        iv2 = (ImageView) findViewById(R.id.imageView2);
        iv3 = (ImageView) findViewById(R.id.imageView3);
        iv4 = (ImageView) findViewById(R.id.imageView4);
        iv5 = (ImageView) findViewById(R.id.imageView5);
        iv6 = (ImageView) findViewById(R.id.imageView6);
        iv7 = (ImageView) findViewById(R.id.imageView7);
        iv8 = (ImageView) findViewById(R.id.imageView8);
        iv9 = (ImageView) findViewById(R.id.imageView9);
        iv10 = (ImageView) findViewById(R.id.imageView10);
        iv11 = (ImageView) findViewById(R.id.imageView11);

        // Snapshots the three fields and opens the preview with the photo and signature paths,
        // either of which may be null; the ad attempt comes after the launch.
        ibtn1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                name = e1.getEditText().getText().toString();
                company = e2.getEditText().getText().toString();
                job = e3.getEditText().getText().toString();
                Intent it = new Intent(Form_Activity1.this, Employe.class);
                it.putExtra("name", name);
                it.putExtra("company", company);
                it.putExtra("job", job);
                it.putExtra("pa", path);
                it.putExtra("signimg", signimg);
                startActivity(it);
                if (mInterstitial.isLoaded()){
                    mInterstitial.show();}
            }
        });

        // Same preview launch as the other preview button, so both stay in step if the extras
        // change.
        ibtn6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                name = e1.getEditText().getText().toString();
                company = e2.getEditText().getText().toString();
                job = e3.getEditText().getText().toString();
                Intent it = new Intent(Form_Activity1.this, Employe.class);
                it.putExtra("name", name);
                it.putExtra("company", company);
                it.putExtra("job", job);
                it.putExtra("pa", path);
                it.putExtra("signimg", signimg);
                startActivity(it);
                if (mInterstitial.isLoaded()){
                    mInterstitial.show();}

            }
        });

        ibtn2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Reset confirmation; btn1 and btn2 are looked up again each time the dialog is
                // built, so they always belong to the dialog on screen.
                final Dialog db = new Dialog(context);
                db.requestWindowFeature(Window.FEATURE_NO_TITLE);
                db.setContentView(R.layout.deletepopup);
                btn1 = (Button) db.findViewById(R.id.button1);
                btn2 = (Button) db.findViewById(R.id.button2);

                btn1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Clearing resets the text fields, image views, path and signimg; the
                        // files stay on disk.
                        e1.getEditText().getText().clear();
                        e2.getEditText().getText().clear();
                        e3.getEditText().getText().clear();
                        // iv8 shows the photo and iv11 the signature; both are emptied so the form
                        // matches the nulled paths.
                        iv8.setImageDrawable(null);
                        iv11.setImageDrawable(null);
                        path = null;
                        signimg = null;
                        e1.setFocusable(true);
                        db.dismiss();
                }});

                btn2.setOnClickListener(new View.OnClickListener() {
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
                // Closes the form without setting a result.
                finish();
            }
        });
        iv2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String[] Name = new String[] { "John Smith", "Sally Seashells", "Mr.Biggelesworth" };
                String title = "Full Name";
                String msg = "What is your full name?";

                // The callback writes whichever sample the user picks into the name field,
                // replacing what was there.
                DialogUtil.showdialog(context, Name, title, msg, new onItemclickListener() {
                    @Override
                    public void onitemcliked(String item) {
                        e1.getEditText().setText(item);
                    }
                });
            }
        });
        iv3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clear buttons for the three fields also drop the keyboard so the cleared field
                // is visible.
                e1.getEditText().getText().clear();
                hideKeyboard();
            }
        });
        iv4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String[] Company = new String[]{"Walmart", "Police Department", "IBM"};
                String title = "Organization or Company";
                String msg = "What is the name of the organization or company you work for?";

                DialogUtil.showdialog(context, Company, title, msg, new onItemclickListener() {
                    @Override
                    public void onitemcliked(String item) {
                        e2.getEditText().setText(item);
                    }
                });
            }
        });
        iv5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                e2.getEditText().getText().clear();
                hideKeyboard();
            }
        });
        iv6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String Job[] = new String[]{"Alien Hunter", "CEO", "Sales Associate"};
                String title = "Job Title";
                String msg = "Enter your name of your job. What do you do for a living?";
                DialogUtil.showdialog(context, Job, title, msg, new onItemclickListener() {
                    @Override
                    public void onitemcliked(String item) {
                        e3.getEditText().setText(item);
                    }
                });
            }
        });
        iv7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                e3.getEditText().getText().clear();
                hideKeyboard();
            }
        });
        ly1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the current text and pos with the capture request so the returned intent
                // can restore them in onActivityResult.
                Intent it = new Intent(Form_Activity1.this, Captureimg.class);
                it.putExtra("name", e1.getEditText().getText().toString());
                it.putExtra("company", e2.getEditText().getText().toString());
                it.putExtra("job", e3.getEditText().getText().toString());
                it.putExtra("pos",pos);
                startActivityForResult(it, 1);
            }
        });
        iv9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Acts only when a photo exists: removes the file and empties its view.
                if (path != null) {
                    f = new File(path);
                    f.delete();
                    iv8.setImageDrawable(null);
                    hideKeyboard();
                }

            }
        });
        ly2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent it = new Intent(Form_Activity1.this, Signature_Activity.class);
                it.putExtra("name", e1.getEditText().getText().toString());
                it.putExtra("company", e2.getEditText().getText().toString());
                it.putExtra("job", e3.getEditText().getText().toString());
                it.putExtra("pos",pos);
                // When no photo exists yet, a fixed string literal is sent in its place, so the
                // extra is never null.
                if (path != null) {
                    it.putExtra("pa", path);
                } else
                    it.putExtra("pa", "\0");
                // Request code 2 routes the answer to the signature branch of onActivityResult.
                startActivityForResult(it, 2);
            }
        });
        iv10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // Acts only when a signature exists: removes its file and empties its view.
                if (signimg != null) {
                    f = new File(signimg);
                    f.delete();
                    iv11.setImageDrawable(null);
                    hideKeyboard();
                }

            }
        });
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 1: photo capture result, 2: signature result
        if(requestCode==1 && resultCode ==RESULT_OK)
        {
            // Capture result: the text fields are overwritten with the values that went out with
            // the request, then the photo is decoded from its file; decodeFile gives null for an
            // unreadable file, which leaves the view blank.
            String fname= data.getStringExtra("name");
            e1.getEditText().setText(fname);
            String company= data.getStringExtra("company");
            e2.getEditText().setText(company);
            String job= data.getStringExtra("job");
            e3.getEditText().setText(job);
            path = data.getStringExtra("pa");
            iv8.setImageBitmap(BitmapFactory.decodeFile(path));
            pos = data.getIntExtra("pos",0);
        }
        // Signature result: the same text restore, plus both image paths. A cancelled result or
        // any other request code changes nothing.
        if(requestCode==2 && resultCode ==RESULT_OK)
        {
            String fname=data.getStringExtra("name");
            e1.getEditText().setText(fname);
            String company = data.getStringExtra("company");
            e2.getEditText().setText(company);
            String job = data.getStringExtra("job");
            e3.getEditText().setText(job);
            pos = data.getIntExtra("pos",0);
            // Reads the photo path from the "path" key and the signature from "signimg"; only the
            // signature image is redrawn here.
            path = data.getStringExtra("path");
            signimg = data.getStringExtra("signimg");
            iv11.setImageBitmap(BitmapFactory.decodeFile(signimg));
        }
    }
    private void hideKeyboard() {
        // Only hide the keyboard if some view has focus
        View view = this.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
            // HIDE_NOT_ALWAYS tells the input method manager the keyboard need not be hidden if
            // the user opened it explicitly.
            imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.form__activity1, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The settings item is consumed with no action; any other item goes to the default
        // handling.
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
    @Override
    public void onBackPressed() {
        // The ad, if ready, is shown before the normal back handling closes the form.
        if (mInterstitial.isLoaded()){
            mInterstitial.show();}
        super.onBackPressed();
    }
}
