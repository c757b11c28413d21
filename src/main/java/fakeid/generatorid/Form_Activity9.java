/*
 * Collects five text values (name, id number, class, expiry date, school name) and an optional
 * photo, then passes them as intent extras to Student_id_green for display. The photo comes from
 * Captureimg, launched for a result with request code 1; onActivityResult refills all five fields
 * from that result and stores the returned file path in path, which the preview, delete, clear and
 * submit handlers share. Small icons beside each field either open a DialogUtil suggestion list
 * and write the picked item into that field, or clear the field. An interstitial ad loads once in
 * onCreate and is shown, when ready, after submit and on back.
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

public class Form_Activity9 extends AppCompatActivity {
/**
 * In order, e1 to e5 hold name, id number, class, expiry date and school name; every handler
 * reaches their text through getEditText().
 */
TextInputLayout e1,e2,e3,e4,e5;
    ImageButton ibtn1,ibtn2,ibtn6;
    LinearLayout ly1;
    /**
     * File path of the chosen photo as returned by Captureimg in the "pa" extra; it is null until
     * a result arrives and again after the clear dialog is confirmed.
     */
    String path;
    String name,idno,clas,expdate,schoolname;
Button btn1,btn2,btn4;
    ImageView iv1,iv2,iv3,iv4,iv5,iv6,iv7,iv8,iv9,iv10,iv11,iv12,iv13;
    File f;
    /**
     * Read from the launching intent and only passed on to Captureimg, so that screen receives the
     * same value this one was started with.
     */
    int pos;
    private InterstitialAd mInterstitial;
/**
 * Kept as a field because inside the anonymous listeners below "this" is the listener, not the
 * activity, and the dialogs need an activity context.
 */
Context context=this;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().hide();
        setContentView(R.layout.activity_form__activity9);

        // Loading starts here so the ad may be ready by the time the user submits or goes back;
        // every show call checks isLoaded first and simply skips the ad otherwise.
        mInterstitial=new InterstitialAd(getApplicationContext());
        mInterstitial.setAdUnitId(getResources().getString(R.string.intertitial));
        AdRequest adRequest=new AdRequest.Builder().build();
        mInterstitial.loadAd(adRequest);

        Intent i=getIntent();
        // Falls back to 0 when the caller supplied no "pos" extra.
        pos=i.getIntExtra("pos",0);

        ly1=(LinearLayout)findViewById(R.id.ly1);
        e1=(TextInputLayout)findViewById(R.id.text1);
        e2=(TextInputLayout)findViewById(R.id.text2);
        e3=(TextInputLayout)findViewById(R.id.text3);
        e4=(TextInputLayout)findViewById(R.id.text4);
        e5=(TextInputLayout)findViewById(R.id.text5);
        ibtn1=(ImageButton)findViewById(R.id.imageButton1);
        ibtn2=(ImageButton)findViewById(R.id.imageButton2);
        ibtn6=(ImageButton)findViewById(R.id.imageButton6);
        iv1=(ImageView)findViewById(R.id.imageView1);
        iv2=(ImageView)findViewById(R.id.imageView2);
        iv3=(ImageView)findViewById(R.id.imageView3);
        iv4=(ImageView)findViewById(R.id.imageView4);
        iv5=(ImageView)findViewById(R.id.imageView5);
        iv6=(ImageView)findViewById(R.id.imageView6);
        iv7=(ImageView)findViewById(R.id.imageView7);
        iv8=(ImageView)findViewById(R.id.imageView8);
        iv9=(ImageView)findViewById(R.id.imageView9);
        iv10=(ImageView)findViewById(R.id.imageView10);
        iv11=(ImageView)findViewById(R.id.imageView11);
        iv12=(ImageView)findViewById(R.id.imageView12);
        iv13=(ImageView)findViewById(R.id.imageView13);

        // Reads all five fields at tap time into the String fields and sends them under fixed
        // keys; the receiving screen must read the same key names, including "pa" for the photo
        // path.
        ibtn1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                name = e1.getEditText().getText().toString();
                idno = e2.getEditText().getText().toString();
                clas = e3.getEditText().getText().toString();
                expdate = e4.getEditText().getText().toString();
                schoolname=e5.getEditText().getText().toString();
                Intent it = new Intent(Form_Activity9.this, Student_id_green.class);
                it.putExtra("name", name);
                it.putExtra("idno", idno);
                it.putExtra("clas", clas);
                it.putExtra("expdate", expdate);
                // When no photo was taken, path is null, so the "pa" extra carries null.
                it.putExtra("pa",path);
                it.putExtra("schoolname",schoolname);
                startActivity(it);
                // The ad is shown after startActivity, so it appears above the newly opened
                // screen.
                if (mInterstitial.isLoaded()) {
                    mInterstitial.show();
                }
            }
        });
        // Does the same as ibtn1; only the order of the putExtra calls differs, which has no
        // effect on the intent.
        ibtn6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                name = e1.getEditText().getText().toString();
                idno = e2.getEditText().getText().toString();
                clas = e3.getEditText().getText().toString();
                expdate = e4.getEditText().getText().toString();
                schoolname=e5.getEditText().getText().toString();
                Intent it = new Intent(Form_Activity9.this, Student_id_green.class);
                it.putExtra("name", name);
                it.putExtra("idno", idno);
                it.putExtra("clas", clas);
                it.putExtra("expdate", expdate);
                it.putExtra("schoolname",schoolname);
                it.putExtra("pa",path);
                startActivity(it);
                if (mInterstitial.isLoaded()) {
                    mInterstitial.show();
                }
            }
        });
        ibtn2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new dialog is built on each tap, and btn1 and btn2 are reassigned to that
                // dialog's buttons, so they always refer to the latest dialog.
                final Dialog db=new Dialog(context);
                db.requestWindowFeature(Window.FEATURE_NO_TITLE);
                db.setContentView(R.layout.deletepopup);
                btn1=(Button)db.findViewById(R.id.button1);
                btn2=(Button)db.findViewById(R.id.button2);
                btn1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Clearing the fields, the preview image and path leaves the photo file
                        // untouched.
                        e1.getEditText().getText().clear();
                        e2.getEditText().getText().clear();
                        e3.getEditText().getText().clear();
                        e4.getEditText().getText().clear();
                        e5.getEditText().getText().clear();
                        iv8.setImageDrawable(null);
                        path = null;
                        // Makes the name field's layout focusable again after the clear.
                        e1.setFocusable(true);

                        db.dismiss();
                    }
                });
                // Cancel just closes the dialog, leaving fields, preview and path as they were.
                btn2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        db.dismiss();
                    }
                });
                db.show();
            }
        });
        // Sends the current field text along to Captureimg with request code 1; that screen
        // returns the values with the photo path, which is how the fields survive the trip (see
        // onActivityResult).
        ly1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent it=new Intent(Form_Activity9.this,Captureimg.class);
                it.putExtra("name",e1.getEditText().getText().toString());
                it.putExtra("idno",e2.getEditText().getText().toString());
                it.putExtra("clas",e3.getEditText().getText().toString());
                it.putExtra("expdate",e4.getEditText().getText().toString());
                it.putExtra("schoolname",e5.getEditText().getText().toString());
                it.putExtra("pos",pos);
                startActivityForResult(it,1);
            }
        });
        // Acts only once a photo path exists; the file is deleted from storage and the preview
        // emptied, and the boolean result of delete is not checked.
        iv9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (path!=null){
                    f=new File(path);
                    f.delete();
                    iv8.setImageDrawable(null);
                    hideKeyboard();
                }
            }
        });
        // Closes the form without showing the ad, unlike the back button.
        iv1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        iv2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Suggestion pattern repeated for each field: DialogUtil shows the choices with a
                // title and message, and the callback writes the tapped item into the field, e.g.
                // picking "Sally Seashells" sets the name field to that text.
                String[] Name = {"John Smith", "Sally Seashells", "Mr.Biggelesworth"};
                String title="Full Name";
                String msg="What is your full name?";
                DialogUtil.showdialog(context,Name,title,msg,new onItemclickListener(){
                    @Override
                    public void onitemcliked(String item) {
                        e1.getEditText().setText(item);
                    }
                });
            }
        });
        // Each clear icon empties one field and hides the keyboard; the pairs are iv2/iv3 for
        // name, iv4/iv5 for id number, iv6/iv7 for class, iv12/iv13 for expiry date and iv10/iv11
        // for school name.
        iv3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                e1.getEditText().getText().clear();
                hideKeyboard();
            }
        });
        iv4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String[] idno = {"F123456", "CIA-0001", "Dec.5, 1985", "06 Aug 1998"};
                String title="Id Number";
                String msg="Make up an Id Number.";
                DialogUtil.showdialog(context,idno,title,msg,new onItemclickListener(){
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

                String[] clas = {"7", "12", "3"};
                String title="Class";
                String msg="On Which Class your id?";
                DialogUtil.showdialog(context,clas,title,msg,new onItemclickListener(){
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
        iv10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String[] scname = {"New York Univercity", "madison High School", "School of Hard Knocks"};
                String title="Name of School";
                String msg="What is the Name of Your School?";
                DialogUtil.showdialog(context,scname,title,msg,new onItemclickListener(){
                    @Override
                    public void onitemcliked(String item) {
                        e5.getEditText().setText(item);
                    }
                });
            }
        });
        iv11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                e5.getEditText().getText().clear();
                hideKeyboard();
            }
        });
        iv12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String[] expdate = {"01/15/2018", "NEVER", "TODAY", "06 Aug 2020"};
                String title="Expiration Date";
                String msg="When will your Id card expire?";
                DialogUtil.showdialog(context,expdate,title,msg,new onItemclickListener(){
                    @Override
                    public void onitemcliked(String item) {
                        e4.getEditText().setText(item);
                    }
                });
            }
        });
        iv13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                e4.getEditText().getText().clear();
                hideKeyboard();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the result of the ly1 request (code 1) is handled; a cancelled capture leaves the
        // fields, path and preview as they were.
        if (requestCode==1 && resultCode==RESULT_OK){
            String name=data.getStringExtra("name");
            e1.getEditText().setText(name);
            String idno=data.getStringExtra("idno");
            e2.getEditText().setText(idno);
            String clas=data.getStringExtra("clas");
            e3.getEditText().setText(clas);
            String expdate=data.getStringExtra("expdate");
            e4.getEditText().setText(expdate);
            String schoolname=data.getStringExtra("schoolname");
            e5.getEditText().setText(schoolname);
            // path is replaced with the returned file path, and BitmapFactory.decodeFile returns
            // null when the file cannot be decoded, which leaves the preview empty.
            path=data.getStringExtra("pa");
            iv8.setImageBitmap(BitmapFactory.decodeFile(path));
        }
    }


    /**
     * Uses the window token of whichever view has focus; when nothing has focus there is no token
     * to use and the call is skipped.
     */
    private void hideKeyboard() {
        View view = this.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.form__activity9, menu);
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

        // The ad is shown before super.onBackPressed finishes the activity, so it appears over the
        // screen underneath.
        if (mInterstitial.isLoaded()) {
            mInterstitial.show();
        }
        super.onBackPressed();
    }
}
