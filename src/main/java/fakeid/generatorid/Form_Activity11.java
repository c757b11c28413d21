/*
 * Collects five text fields and an optional portrait for a yellow student ID card, then opens
 * Student_id_yellow with them as intent extras. Portrait capture goes through Captureimg with
 * startActivityForResult and request code 1. onActivityResult writes the returned extras back into
 * the five fields and stores the returned file path in the shared path field, which the preview,
 * delete and submit handlers all read. Each text field has a pick-from-list button backed by
 * DialogUtil and a clear button. An interstitial ad is loaded in onCreate and is shown on submit
 * or back only once it has finished loading.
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

public class Form_Activity11 extends AppCompatActivity {
    /**
     * Values of the five fields, read again on every submit click. path holds the portrait file
     * path returned by Captureimg; it is null until a capture succeeds and is reset to null by the
     * delete dialog.
     */
    String name, idno, clas,expdate,schoolname,path;
    /**
     * Text inputs: e1 name, e2 id number, e3 class, e4 expiry date, e5 school name. The extras
     * keys sent to Captureimg and Student_id_yellow follow this mapping.
     */
    TextInputLayout e1, e2, e3, e4,e5;
    ImageButton ibtn1, ibtn2, ibtn6;
    LinearLayout ly1;
    /**
     * iv8 shows the portrait preview. The other image views are used as buttons in onCreate
     * (close, autofill, clear field, delete portrait).
     */
    ImageView iv1, iv2, iv3, iv4, iv5, iv6, iv7, iv8, iv9, iv10,iv11,iv12,iv13;
Context context=this;
    Button btn1, btn2, btn4;
    File f;
  
 
    /**
     * Created and loaded once in onCreate. Every show call checks isLoaded first, so a slow or
     * failed load just means no ad is shown.
     */
    private InterstitialAd mInterstitial;
    /**
     * Read from the launching intent's "pos" extra, defaulting to 0, and forwarded unchanged to
     * Captureimg.
     */
    int pos;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
// The action bar is hidden before the layout is set; the form offers its own close button, iv1.
getSupportActionBar().hide();
        setContentView(R.layout.activity_form__activity11);

		//set up the interstitial ad
        mInterstitial = new InterstitialAd(getApplicationContext());
                // The ad unit id comes from a string resource. loadAd starts an asynchronous
                // request, so isLoaded stays false until that request completes.
                mInterstitial.setAdUnitId(getResources().getString(R.string.intertitial));
                mInterstitial.loadAd(new AdRequest.Builder().build());  

        pos=getIntent().getIntExtra("pos",0);
        ly1= (LinearLayout) findViewById(R.id.ly1);

        e1 = (TextInputLayout) findViewById(R.id.text1);
        e2 = (TextInputLayout) findViewById(R.id.text2);
        e3 = (TextInputLayout) findViewById(R.id.text3);
        e4 = (TextInputLayout) findViewById(R.id.text4);
        e5 = (TextInputLayout) findViewById(R.id.text5);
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
        iv12= (ImageView) findViewById(R.id.imageView12);
        iv13= (ImageView) findViewById(R.id.imageView13);



        // Submit reads all five fields at click time, so edits made after an earlier submit are
        // included. If no portrait was captured, path is null and the "pa" extra is sent as null.
        ibtn1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                name = e1.getEditText().getText().toString();
                idno = e2.getEditText().getText().toString();
                clas = e3.getEditText().getText().toString();
                expdate= e4.getEditText().getText().toString();
                schoolname=e5.getEditText().getText().toString();

                Intent it = new Intent(Form_Activity11.this, Student_id_yellow.class);
                it.putExtra("name", name);
                it.putExtra("idno", idno);
                it.putExtra("clas",clas);
                it.putExtra("expdate",expdate);
                it.putExtra("pa",path);
                it.putExtra("schoolname",schoolname);

                // The ad is shown only after the card screen is requested. If the ad has not
                // loaded yet, the user goes straight to the card and no retry is made.
                startActivity(it);
                //view the intertitial ad
                if(mInterstitial.isLoaded()){
                    mInterstitial.show();
                }
            }
        });

        // Second submit button that behaves exactly like ibtn1. Only the order of the putExtra
        // calls differs, and that does not change the extras.
        ibtn6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                name = e1.getEditText().getText().toString();
                idno = e2.getEditText().getText().toString();
                clas = e3.getEditText().getText().toString();
                expdate= e4.getEditText().getText().toString();
                schoolname=e5.getEditText().getText().toString();

                Intent it = new Intent(Form_Activity11.this, Student_id_yellow.class);
                it.putExtra("name", name);
                it.putExtra("idno", idno);
                it.putExtra("clas",clas);
                it.putExtra("expdate",expdate);
                it.putExtra("schoolname",schoolname);
                it.putExtra("pa",path);
                startActivity(it);
                //view the intertitial ad
                if(mInterstitial.isLoaded()){
                    mInterstitial.show();
                }
            }
        });


		//delete the form data 
        ibtn2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new confirmation dialog is built from the deletepopup layout on each click.
                // The btn1 and btn2 fields are reassigned to that dialog's buttons each time: btn1
                // confirms the reset and btn2 only dismisses.
                final Dialog db = new Dialog(context);
                db.requestWindowFeature(Window.FEATURE_NO_TITLE);
                db.setContentView(R.layout.deletepopup);
                btn1 = (Button) db.findViewById(R.id.button1);
                btn2 = (Button) db.findViewById(R.id.button2);
                btn1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Clearing touches the fields, the displayed image and the path field;
                        // the portrait file stays as it was.
                        e1.getEditText().getText().clear();
                        e2.getEditText().getText().clear();
                        e3.getEditText().getText().clear();
                        e4.getEditText().getText().clear();
                        e5.getEditText().getText().clear();
                       iv8.setImageDrawable(null);
                        // With path cleared, a later submit sends a null "pa". The iv9 delete
                        // handler also does nothing until a new portrait arrives.
                        path = null;
                        e1.setFocusable(true);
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

		//open the popup to capture the img for portrait
        ly1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The current text of all five fields and pos are sent to Captureimg. On a
                // successful return, onActivityResult overwrites each field with the returned
                // extra of the same name.
                Intent it = new Intent(Form_Activity11.this, Captureimg.class);
                it.putExtra("name", e1.getEditText().getText().toString());
                it.putExtra("idno", e2.getEditText().getText().toString());
                it.putExtra("clas", e3.getEditText().getText().toString());
                it.putExtra("expdate",e4.getEditText().getText().toString());
                it.putExtra("schoolname", e5.getEditText().getText().toString());
                it.putExtra("pos", pos);
                // Request code 1 is the only code that onActivityResult handles in this activity.
                startActivityForResult(it, 1);
            }
        });

		//delete the portrait img 
        iv9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The click is ignored while no portrait is set. The boolean result of delete is
                // not checked, so the preview is cleared even if the delete fails. path keeps its
                // value, so a later submit still sends it in "pa".
                if (path != null) {
                    f = new File(path);
                    f.delete();
                    iv8.setImageDrawable(null);
                    hideKeyboard();
                }

            }
        });

        //close activity

        iv1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes the form directly, without the interstitial that the back button shows.
                finish();
            }
        });

		
		//for auto fill name

        iv2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // These canned choices go to DialogUtil together with a title and a prompt. The
                // callback writes the picked item into e1 and replaces anything already typed
                // there.
                String Name[]={"John Smith","Sally Seashells","Mr.Biggelesworth"};
                String title="Full Name";
                String msg="What is your full name?";

                DialogUtil.showdialog(context, Name, title, msg, new onItemclickListener() {
                    @Override
                    public void onitemcliked(String item) {
                        e1.getEditText().setText(item);
                    }
                });
            }
        });

		//clear field
        iv3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears only the name field, then hides the soft keyboard if some view has focus.
                e1.getEditText().getText().clear();
                hideKeyboard();

            }
        });

		//for auto fill id no
        iv4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The id suggestions include date-shaped strings. Whichever one is picked is set
                // as plain text in e2.
                String idno[]={"F123456","CIA-0001","Dec.5, 1985","06 Aug 1998"};
                String title="Id Number";
                String msg="Make up an Id Number.";


                DialogUtil.showdialog(context, idno, title, msg, new onItemclickListener() {
                    @Override
                    public void onitemcliked(String item) {
                        e2.getEditText().setText(item );
                    }
                });
            }
        });


		//clear field
        iv5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                e2.getEditText().getText().clear();
                hideKeyboard();
            }
        });

		//for auto fill class no
        iv6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Suggestions for the class field (e3).
                String clas[] = {"7", "12", "3"};
                String title = "Class";
                String msg = "On Which Class your id?";

                DialogUtil.showdialog(context, clas, title, msg, new onItemclickListener()
                {
                    @Override
                    public void onitemcliked(String item) {
                        e3.getEditText().setText(item);
                    }
                });
            }});

		//clear field
        iv7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                e3.getEditText().getText().clear();
                hideKeyboard();
            }
        });

		//for auto fill School name
        iv10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // iv10 and iv11 serve the school field e5, while iv12 and iv13 further down serve
                // the expiry field e4. The view numbering does not follow the field numbering.
                String scname[]={"New York Univercity","madison High School","School of Hard Knocks"};
                String title="Name of School";
                String msg="What is the Name of Your School?";

                DialogUtil.showdialog(context, scname, title, msg, new onItemclickListener()
                {
                    @Override
                    public void onitemcliked(String item) {
                        e5.getEditText().setText(item);
                    }
                });
            }
        });

		//clear field
        iv11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                e5.getEditText().getText().clear();
                hideKeyboard();
            }
        });

		//for auto fill Expire date
        iv12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The expiry suggestions mix dates with words, and e4 receives the chosen text as
                // it is. No date parsing takes place.
                String expdate[]={"01/15/2018","NEVER","TODAY","06 Aug 2020"};
                String title="Expiration Date";
                String msg="When will your Id card expire?";

                DialogUtil.showdialog(context, expdate, title, msg, new onItemclickListener() {
                    @Override
                    public void onitemcliked(String item) {
                        e4.getEditText().setText(item);
                    }
                });
            }
        });
    
		
		//clear field
        iv13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                e4.getEditText().getText().clear();
                hideKeyboard();

            }
        });
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // Only a successful return from request 1 is handled; a cancelled capture leaves the
        // fields and path unchanged. getStringExtra returns null for a missing key, and
        // setText(null) leaves that field empty.
        if (requestCode==1 && resultCode==RESULT_OK)
        {
            String name = data.getStringExtra("name");
                    e1.getEditText().setText(name);
            String idno=data.getStringExtra("idno");
                    e2.getEditText().setText(idno);
            String clas=data.getStringExtra("clas");
                    e3.getEditText().setText(clas);
            String expdate=data.getStringExtra("expdate");
                    e4.getEditText().setText(expdate);
            String schoolname=data.getStringExtra("schoolname");
                    e5.getEditText().setText(schoolname);
                    // path is replaced by the returned "pa", which both submit and the iv9 delete
                    // handler read.
                    path= data.getStringExtra("pa");

            // BitmapFactory.decodeFile returns null for a null or unreadable path, and
            // setImageBitmap(null) then leaves the preview empty.
            iv8.setImageBitmap(BitmapFactory.decodeFile(path));

        }


     }

    /**
     * Hides the soft keyboard using the window token of the focused view. When nothing has focus
     * there is no token to use, so the call is skipped.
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
        getMenuInflater().inflate(R.menu.form__activity11, menu);
        // Returning true lets the inflated form__activity11 menu be displayed.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            // action_settings is consumed without any action; every other item falls through to
            // the superclass.
            return true;
        }

        return super.onOptionsItemSelected(item);
    }


    @Override
    public void onBackPressed() {
        // The interstitial is shown if it is ready, and default back handling then finishes the
        // activity without waiting for the ad.
        if(mInterstitial.isLoaded())
        {
            mInterstitial.show();
        }
        super.onBackPressed();
    }
}
