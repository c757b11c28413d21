/*
 * Collects five text fields (name, id number, class, expiry date, school name) and an optional
 * photo, then opens a Student_id_red preview with them. onCreate binds the views, starts loading
 * an interstitial ad and wires the click handlers. Two buttons launch the preview with the current
 * field text and the photo path. A layout tap launches Captureimg for a result, and the small
 * image views fill a field from a suggestion dialog or clear it. onActivityResult writes the
 * returned values back into the fields and sets path, which the preview launch, the reset popup
 * and the photo delete handler all share.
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

public class Form_Activity10 extends AppCompatActivity {
    /**
     * Order matters: e1 is name, e2 id number, e3 class, e4 expiry date, e5 school name. Every
     * handler reads and writes through getEditText(), so each layout must wrap an EditText.
     */
    TextInputLayout e1,e2,e3,e4,e5;
    ImageView iv1,iv2,iv3,iv4,iv5,iv6,iv7,iv8,iv9,iv10,iv11,iv12,iv13;
    ImageButton ibtn1,ibtn2,ibtn6;
    LinearLayout ly1;
    /**
     * Scratch copies of the field text, overwritten at the start of each preview click before they
     * are used, so they carry nothing between clicks.
     */
    String name,idno,clas,expdate,schoolname;
    /**
     * Position from the launching intent, 0 when the extra is absent; it is only forwarded to
     * Captureimg.
     */
    int pos;
    File f;
    Button btn1,btn2,btn4;
    Context context = this;
    /**
     * Photo file path, assigned only in onActivityResult from the "pa" extra. It is null until a
     * photo comes back and again after the reset popup, and it is sent on as "pa" to the preview.
     */
    String path;
    private InterstitialAd mInterstitial;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().hide();
        setContentView(R.layout.activity_form__activity10);

        // The ad starts loading at creation so it can be ready by the time preview or back is
        // pressed. Every show call is guarded by isLoaded, so a slow or failed load just means no
        // ad is shown.
        mInterstitial = new InterstitialAd(getApplicationContext());
        mInterstitial.setAdUnitId(getResources().getString(R.string.intertitial));
        AdRequest adRequest = new AdRequest.Builder().build();
        mInterstitial.loadAd(adRequest);

        pos = getIntent().getIntExtra("pos",0);
        ly1 = findViewById(R.id.ly1);


        e1 = findViewById(R.id.text1);
        e2 = findViewById(R.id.text2);
        e3 = findViewById(R.id.text3);
        e4 = findViewById(R.id.text4);
        e5 = findViewById(R.id.text5);


        ibtn1 = findViewById(R.id.imageButton1);
        ibtn2 = findViewById(R.id.imageButton2);
        ibtn6 = findViewById(R.id.imageButton6);


        iv1 = findViewById(R.id.imageView1);
        iv2 = findViewById(R.id.imageView2);
        iv3 = findViewById(R.id.imageView3);
        iv4 = findViewById(R.id.imageView4);
        iv5 = findViewById(R.id.imageView5);
        iv6 = findViewById(R.id.imageView6);
        iv7 = findViewById(R.id.imageView7);
        iv8 = findViewById(R.id.imageView8);
        iv9 = findViewById(R.id.imageView9);
        iv10 = findViewById(R.id.imageView10);
        iv11 = findViewById(R.id.imageView11);
        iv12 = findViewById(R.id.imageView12);
        iv13 = findViewById(R.id.imageView13);



        // The field text is read at click time, so edits made after the photo returned are
        // included. The extra keys must match the ones Student_id_red reads.
        ibtn1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                name = e1.getEditText().getText().toString();
                idno = e2.getEditText().getText().toString();
                clas = e3.getEditText().getText().toString();
                expdate = e4.getEditText().getText().toString();
                schoolname = e5.getEditText().getText().toString();

                Intent it = new Intent(Form_Activity10.this,Student_id_red.class);
                it.putExtra("name",name);
                it.putExtra("idno",idno);
                it.putExtra("clas",clas);
                it.putExtra("expdate",expdate);
                it.putExtra("pa",path);
                it.putExtra("schoolname",schoolname);

                startActivity(it);

                // The ad is shown only after the preview has been started. loadAd is called
                // nowhere else, so no further ad is requested after this one.
                if(mInterstitial.isLoaded()){
                    mInterstitial.show();
                }
            }
        });


        // Runs the same steps as ibtn1; the extras are only put in a different order, which makes
        // no difference to the Intent.
        ibtn6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                name = e1.getEditText().getText().toString();
                idno = e2.getEditText().getText().toString();
                clas = e3.getEditText().getText().toString();
                expdate = e4.getEditText().getText().toString();
                schoolname = e5.getEditText().getText().toString();

                Intent it = new Intent(Form_Activity10.this,Student_id_red.class);
                it.putExtra("name",name);
                it.putExtra("idno",idno);
                it.putExtra("clas",clas);
                it.putExtra("expdate",expdate);
                it.putExtra("schoolname",schoolname);
                it.putExtra("pa",path);

                startActivity(it);

                if(mInterstitial.isLoaded()){
                    mInterstitial.show();
                }

            }
        });

        ibtn2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A new dialog is built on each tap, and btn1 and btn2 are reassigned to that
                // dialog's buttons every time.
                final Dialog db = new Dialog(context);
                db.requestWindowFeature(Window.FEATURE_NO_TITLE);
                db.setContentView(R.layout.deletepopup);

                btn1 = db.findViewById(R.id.button1);
                btn2 = db.findViewById(R.id.button2);

                // The confirm button empties all five fields, then closes the popup.
                btn1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        e1.getEditText().getText().clear();
                        e2.getEditText().getText().clear();
                        e3.getEditText().getText().clear();
                        e4.getEditText().getText().clear();
                        e5.getEditText().getText().clear();
                        // The preview and the path value are cleared here. The file at path is
                        // left as it is.
                        iv8.setImageDrawable(null);
                        path = null;

                        // setFocusable is called on the TextInputLayout, not on its EditText, and
                        // it does not move focus by itself.
                        e1.setFocusable(true);
                        db.dismiss();
                    }
                });

                // The cancel button only closes the popup; fields, preview and path stay as they
                // were.
                btn2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        db.dismiss();
                    }
                });

                db.show();
            }
        });


        ly1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The current text is sent along so Captureimg can hand it back. Request code 1
                // must match the check in onActivityResult, or the returned photo is ignored.
                Intent it = new Intent(Form_Activity10.this,Captureimg.class);
                it.putExtra("name",e1.getEditText().getText().toString());
                it.putExtra("idno",e2.getEditText().getText().toString());
                it.putExtra("clas",e3.getEditText().getText().toString());
                it.putExtra("expdate",e4.getEditText().getText().toString());
                it.putExtra("schoolname",e5.getEditText().getText().toString());
                it.putExtra("pos",pos);
                startActivityForResult(it,1);
            }
        });

        iv9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Runs only once a photo path exists. It deletes the file and blanks the preview
                // but leaves path set, so a later preview launch still sends that path. A second
                // tap calls delete on a missing file, which returns false without throwing.
                if(path!= null){
                    f = new File(path);
                    f.delete();
                    iv8.setImageDrawable(null);
                    hideKeyboard();
                }
            }
        });

        iv1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes the screen directly, without going through onBackPressed, so no ad is
                // shown on this path.
                finish();
            }
        });

        iv2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String[] Name = new String[]{"John Smith", "Sally Seashells", "Mr.Biggelesworth"};
                String title = "Full Name";
                String msg = "What is your full name?";
                // The callback writes whichever suggestion string it receives into the name field,
                // replacing any typed text.
                DialogUtil.showdialog(context,Name, title,msg, new onItemclickListener() {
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
                // The clear buttons empty just one field and hide the keyboard; the photo and path
                // are untouched.
                e1.getEditText().getText().clear();
                hideKeyboard();
            }
        });


        iv4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This local array shadows the idno field; the field itself is not changed here.
                String[]idno = new String[]{"F123456", "CIA-0001", "Dec.5, 1985","06 Aug 1998"};
                String title = "Id Number";
                String msg = "Make up an Id Number.";
                DialogUtil.showdialog(context,idno, title,msg, new onItemclickListener() {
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
                // Shadows the clas field the same way; only the dialog choices use it.
                String[] clas = new String[]{"7", "12", "3"};
                String title = "Class";
                String msg = "On Which Class your id?";
                DialogUtil.showdialog(context,clas, title,msg, new onItemclickListener() {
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
                String[] scname = new String[]{"New York Univercity", "madison High School", "School of Hard Knocks"};
                String title = "Name of School";
                String msg = "What is the Name of Your School?";
                DialogUtil.showdialog(context,scname, title,msg, new onItemclickListener() {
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
                // Shadows the expdate field; the chosen string goes straight into e4.
                String[] expdate = new String[]{"01/15/2018", "NEVER", "TODAY","06 Aug 2020"};
                String title = "Expiration Date";
                String msg = "When will your Id card expire?";
                DialogUtil.showdialog(context,expdate, title,msg, new onItemclickListener() {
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
    protected void onActivityResult(int requestCode,int resultCode,Intent data) {
        // Only request code 1 with RESULT_OK is handled. A cancelled capture leaves the fields,
        // path and preview as they were, and with RESULT_OK data is used without a null check.
        if (requestCode == 1 ){
            if(resultCode == RESULT_OK) {
                    // Every field is overwritten, even when an extra is missing: getStringExtra
                    // then returns null, and setText(null) shows empty text.
                    String name = data.getStringExtra("name");
                    e1.getEditText().setText(name);
                    String idno = data.getStringExtra("idno");
                    e2.getEditText().setText(idno);
                    String clas = data.getStringExtra("clas");
                    e3.getEditText().setText(clas);
                    String expdate = data.getStringExtra("expdate");
                    e4.getEditText().setText(expdate);
                    String schoolname = data.getStringExtra("schoolname");
                    e5.getEditText().setText(schoolname);
                    // path is replaced even when the extra is missing. decodeFile returns null for
                    // a null or unreadable path, and that clears the preview image.
                    path = data.getStringExtra("pa");
                    iv8.setImageBitmap(BitmapFactory.decodeFile(path));
            }
        }
    }

    private void hideKeyboard() {
        // Only the focused view's window token is used; when nothing has focus, the keyboard is
        // left as it is.
        View view = getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.form__activity10, menu);
        // The menu is inflated even though the action bar was hidden in onCreate.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            // The settings item is consumed here with no action; other items fall through to the
            // superclass.
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // The ad is shown if ready, then super.onBackPressed runs and finishes the activity either
        // way.
        if(mInterstitial.isLoaded()){
            mInterstitial.show();
        }
        super.onBackPressed();
    }
}
