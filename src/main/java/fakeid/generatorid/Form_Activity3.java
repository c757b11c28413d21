/*
 * Collects a portrait and a signature image and passes their file paths to Fbi_id. Portrait
 * capture uses Captureimg with request code 1, and signature capture uses Signature_Activity with
 * request code 2. onActivityResult stores the returned paths in the shared path and signimg fields
 * and updates pos; the submit, delete and reset handlers read these fields. An interstitial ad
 * loaded in onCreate is shown on submit or back once it has finished loading.
 */
package fakeid.generatorid;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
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

public class Form_Activity3 extends AppCompatActivity {
    LinearLayout ly1,ly2;
    ImageButton ibtn1, ibtn2, ibtn6;
    ImageView iv1,  iv8, iv9,iv10,iv11;
Context context=this;
    Button btn1, btn2, btn4;
    File f;
    /**
     * File paths of the portrait and the signature. Each stays null until its capture activity
     * returns RESULT_OK, and the reset dialog sets both back to null.
     */
    String path,signimg;
    private InterstitialAd mInterstitial;
    /**
     * Taken from the launch intent, sent to both capture screens, and replaced by the "pos" extra
     * of each successful result, defaulting to 0.
     */
    int pos;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().hide();
        setContentView(R.layout.activity_form__activity3);

		//set up the interstitial ad
        mInterstitial = new InterstitialAd(getApplicationContext());
                mInterstitial.setAdUnitId(getResources().getString(R.string.intertitial));
                mInterstitial.loadAd(new AdRequest.Builder().build());  
        pos=getIntent().getIntExtra("pos",0);

        ly1= (LinearLayout) findViewById(R.id.ly1);
        ly2= (LinearLayout) findViewById(R.id.ly2);
        ibtn1 = (ImageButton) findViewById(R.id.imageButton1);
        ibtn2 = (ImageButton) findViewById(R.id.imageButton2);
        ibtn6 = (ImageButton) findViewById(R.id.imageButton6);
        iv1 = (ImageView) findViewById(R.id.imageView1);
        iv8 = (ImageView) findViewById(R.id.imageView8);
        iv9 = (ImageView) findViewById(R.id.imageView9);
        iv10 = (ImageView) findViewById(R.id.imageView10);
        iv11 = (ImageView) findViewById(R.id.imageView11);

        ibtn1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both paths are sent whether or not they are set, so a missing image arrives as a
                // null extra. ibtn6 below does the same.
                Intent it = new Intent(Form_Activity3.this, Fbi_id.class);
                it.putExtra("pa", path);
                it.putExtra("signimg", signimg);
                startActivity(it);
                //view the intertitial ad
                if(mInterstitial.isLoaded()){
                    mInterstitial.show();
                }
            }
        });
        ibtn6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent it = new Intent(Form_Activity3.this, Fbi_id.class);
                it.putExtra("pa", path);
                it.putExtra("signimg", signimg);
                startActivity(it);
                //view the intertitial ad
                if(mInterstitial.isLoaded()){
                    mInterstitial.show();
                }
            }
        });


		//delete form 
        ibtn2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new confirmation dialog is built on each click. btn1 resets both images and
                // btn2 only closes the dialog.
                final Dialog db = new Dialog(context);
                db.requestWindowFeature(Window.FEATURE_NO_TITLE);
                db.setContentView(R.layout.deletepopup);
                btn1 = (Button) db.findViewById(R.id.button1);
                btn2 = (Button) db.findViewById(R.id.button2);
                btn1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // The image views, path and signimg are cleared; the files are kept.
                        iv8.setImageDrawable(null);
                        iv11.setImageDrawable(null);
                        path = null;
                        signimg = null;
                        db.dismiss();
                    }
                });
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
                // Closes the form without the interstitial that the back button shows.
                finish();
            }
        });

		//open portrait popup 
        ly1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent it = new Intent(Form_Activity3.this, Captureimg.class);
                // Only pos is sent to Captureimg because this form has no text fields to pass
                // along.
                it.putExtra("pos", pos);

                startActivityForResult(it, 1);
            }
        });
		//for delete image 
        iv9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Ignored while no portrait is set. Otherwise the file is deleted and the preview
                // cleared, but path keeps its value, so submit and the signature screen still
                // receive it.
                if (path != null) {
                    f = new File(path);
                    f.delete();
                    iv8.setImageDrawable(null);
                    hideKeyboard();
                }

            }
        });
		//open signature popup 
        ly2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent it = new Intent(Form_Activity3.this, Signature_Activity.class);
                it.putExtra("pos",pos);
                // The signature screen always receives a "pa" extra: the portrait path when one
                // exists, otherwise "\0".
                if (path!=null) {
                    it.putExtra("pa", path);
                }
                else
                {
                    it.putExtra("pa", "\0");
                }
                // Request code 2 sends the result to the signature branch of onActivityResult.
                startActivityForResult(it,2);
            }
        });
		//for delete image
        iv10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Works like the portrait delete, but uses signimg and the iv11 preview.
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
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // for portrait image
        if (requestCode==1 && resultCode==RESULT_OK) {

            // decodeFile returns null for a null or unreadable path, which leaves the iv8 preview
            // empty.
            path = data.getStringExtra("pa");
            iv8.setImageBitmap(BitmapFactory.decodeFile(path));
            pos=data.getIntExtra("pos",0);
        }
        // for signature image

        if (requestCode==2 && resultCode==RESULT_OK)
        {   pos=data.getIntExtra("pos",0);
            path = data.getStringExtra("path");
            signimg = data.getStringExtra("signimg");
            // A null or unreadable signimg decodes to null and leaves the iv11 preview empty.
            iv11.setImageBitmap(BitmapFactory.decodeFile(signimg));
        }
    }
    /**
     * Hides the soft keyboard using the focused view's window token, and skips the call when
     * nothing has focus.
     */
    private void hideKeyboard() {
        // Check if no view has focus:
        View view = this.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.form__activity3, menu);
        // Returning true lets the inflated form__activity3 menu be displayed.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            // action_settings is consumed without any action; other items go to the superclass.
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
       // Shows the interstitial when it is ready, then lets the default back handling finish the
       // activity without waiting for the ad.
       if(mInterstitial.isLoaded())
        {
            mInterstitial.show();
        }
        super.onBackPressed();
    }
}
