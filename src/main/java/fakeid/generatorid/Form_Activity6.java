/*
 * Collects five text fields for a movie ticket (theater name, movie title, show time, price and
 * theater number) and forwards them as string extras to MoviTicket. Each field has a picker icon
 * that opens DialogUtil.showdialog with a fixed list of suggestions and writes the chosen item
 * into that field. Each field also has a clear icon that empties it and hides the keyboard. An
 * interstitial ad is requested once in onCreate and is shown, if it has loaded by then, when the
 * ticket screen is launched or when the user presses back. A separate button opens a confirmation
 * dialog that clears all five fields at once.
 */
package fakeid.generatorid;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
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

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;

public class Form_Activity6 extends AppCompatActivity {
    Button btn1, btn2,btn4;
    TextInputLayout e1,e2,e3,e4,e5;
    /**
     * The theater and movie pickers assign these fields; the time, price and number pickers
     * declare locals of the same names instead.
     */
    String title,msg,mtitle,mmsg;
    String Theatername,movietit,showtime,tikprice,theaterNo;
    ImageButton ibtn1,ibtn2,ibtn6;
    ImageView iv1,iv2,iv3,iv4,iv5,iv6,iv7,iv8,iv9,iv10,iv11;
    Context context=this;

    /**
     * Suggestions for the theater picker; the movie picker uses MovieName, and the other three
     * pickers build their lists inside their own handlers.
     */
    String[] TitleName={"Edward's Cinemas","TCL Chinese Theatre","Main Street Movies"};
    String[] MovieName={"Star Wars: The Frc Awkns","The Notebook","Fight Club"};
    ArrayList<String> f;
    private InterstitialAd mInterstitial;
    private android.app.AlertDialog dialog;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // getSupportActionBar() must return a bar here, so the activity's theme has to provide
        // one.
        getSupportActionBar().hide();
        setContentView(R.layout.activity_form__activity6);

        // The ad loads asynchronously, so every later show() call is guarded by isLoaded(). One
        // request is made per onCreate, and a failed load is never retried.
        mInterstitial = new InterstitialAd(this.getApplicationContext());
        mInterstitial.setAdUnitId(this.getResources().getString(R.string.intertitial));
        mInterstitial.loadAd(new AdRequest.Builder().build());

        // e1 to e5 hold theater name, movie title, show time, price and theater number, in that
        // order. The layout must put an EditText inside each one, because every handler below
        // calls getEditText() without a null check.
        e1=(TextInputLayout)findViewById(R.id.text1);
        e2=(TextInputLayout)findViewById(R.id.text2);
        e3=(TextInputLayout)findViewById(R.id.text3);
        e4=(TextInputLayout)findViewById(R.id.text4);
        e5=(TextInputLayout)findViewById(R.id.text5);

        ibtn1=(ImageButton) findViewById(R.id.imageButton1);
        ibtn2=(ImageButton)findViewById(R.id.imageButton2);
        ibtn6=(ImageButton)findViewById(R.id.imageButton6);
        iv1=(ImageView) findViewById(R.id.imageView1);
        iv2=(ImageView) findViewById(R.id.imageView2);
        iv3=(ImageView)findViewById(R.id.imageView3);
        iv4=(ImageView)findViewById(R.id.imageView4);
        iv5=(ImageView)findViewById(R.id.imageView5);
        iv6=(ImageView)findViewById(R.id.imageView6);
        iv7=(ImageView)findViewById(R.id.imageView7);
        iv8=(ImageView)findViewById(R.id.imageView8);
        iv9=(ImageView)findViewById(R.id.imageView9);
        iv10=(ImageView)findViewById(R.id.imageView10);
        iv11=(ImageView)findViewById(R.id.imageView11);

        ibtn1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Untouched fields yield empty strings, which are passed on as they are; nothing
                // is validated.
                Theatername=e1.getEditText().getText().toString();
                movietit=e2.getEditText().getText().toString();
                showtime=e3.getEditText().getText().toString();
                tikprice=e4.getEditText().getText().toString();
                theaterNo=e5.getEditText().getText().toString();

                // The extra keys and values match the ones ibtn6 builds, so both buttons launch
                // the same ticket screen with the same data.
                Intent it=new Intent(Form_Activity6.this,MoviTicket.class);
                it.putExtra("Theatername",Theatername);
                it.putExtra("movietit",movietit);
                it.putExtra("showtime",showtime);
                it.putExtra("tikprice",tikprice);
                it.putExtra("theaterNo",theaterNo);
                startActivity(it);


                // If the ad has not finished loading, the ticket screen still opens and no ad is
                // shown.
                if (mInterstitial.isLoaded()) {
                    mInterstitial.show();
                }
            }
        });


        ibtn2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A new Dialog is built on every click. btn1 and btn2 are then reassigned to that
                // dialog's buttons, so they always refer to the most recent popup.
                final Dialog db=new Dialog(context);
                db.requestWindowFeature(Window.FEATURE_NO_TITLE);
                db.setContentView(R.layout.deletepopup);

                btn1=(Button)db.findViewById(R.id.button1);
                btn2=(Button)db.findViewById(R.id.button2);

                btn1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // clear() empties each field's Editable in place, so any TextInputLayout
                        // state tied to that EditText stays attached.
                        e1.getEditText().getText().clear();
                        e2.getEditText().getText().clear();
                        e3.getEditText().getText().clear();
                        e4.getEditText().getText().clear();
                        e5.getEditText().getText().clear();
                        e1.setFocusable(true);

                        // The dialog is dismissed only after all five fields are cleared; btn2
                        // dismisses it without touching them.
                        db.dismiss();
                    }
                });
                btn2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        db.dismiss();
                    }
                });
                db.show();

            }
        });

        // Reads the fields, builds the intent and shows the ad in the same way as ibtn1.
        ibtn6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Theatername=e1.getEditText().getText().toString();
                movietit=e2.getEditText().getText().toString();
                showtime=e3.getEditText().getText().toString();
                tikprice=e4.getEditText().getText().toString();
                theaterNo=e5.getEditText().getText().toString();

                Intent it=new Intent(Form_Activity6.this,MoviTicket.class);
                it.putExtra("Theatername",Theatername);
                it.putExtra("movietit",movietit);
                it.putExtra("showtime",showtime);
                it.putExtra("tikprice",tikprice);
                it.putExtra("theaterNo",theaterNo);
                startActivity(it);
                if (mInterstitial.isLoaded()) {
                    mInterstitial.show();
                }
            }
        });

        iv1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closes the form directly through finish(), which skips the ad that onBackPressed
                // shows.
                finish();
            }
        });


        iv2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                title = "Theater Name";

                msg = "What is the name of the theater who sold you the ticket?";
                // The callback replaces whatever e1 already holds with the selected suggestion.
                // Nothing is appended.
                DialogUtil.showdialog(context, TitleName, title, msg, new onItemclickListener() {
                    @Override
                    public void onitemcliked(String item) {
                        e1.getEditText().setText(item);
                    }
                });
            }
        });






        iv3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only e1 is cleared. The keyboard is hidden afterwards so it does not stay open
                // over the emptied field.
                e1.getEditText().getText().clear();
                hideKeyboard();

                }
        });



        iv4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {        mtitle = "Movie Title";

                mmsg = "which movie or show are you going to see?";
                // The selected item overwrites e2, for example "Fight Club" replaces any typed
                // title.
                DialogUtil.showdialog(context, MovieName, mtitle, mmsg, new onItemclickListener() {
                    @Override
                    public void onitemcliked(String item) {
                        e2.getEditText().setText(item);
                    }
                });
            }
        });
        iv5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                e2.getEditText().getText().clear();
                hideKeyboard();

            }
        });
        iv6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The local title and msg shadow the activity fields, which are left untouched by
                // this picker.
                String[] time = {"7:15 PM 10/21/16", "9:00PM", };

                String title = "Show Time & Date";
                String msg = "What time and date is the ticket for?";
                DialogUtil.showdialog(context, time, title, msg, new onItemclickListener() {
                    @Override
                    public void onitemcliked(String item) {
                        // A picked entry such as "9:00PM" is copied into e3 exactly as listed,
                        // with no parsing of the time or date.
                        e3.getEditText().setText(item);
                    }
                });
            }
        });
        iv7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                e3.getEditText().getText().clear();
                hideKeyboard();

            }
        });
        iv8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Prices are plain strings with the currency sign included, for example "$24", so
                // e4 and the tikprice extra carry text rather than a number.
                String[] price = {"$10.00", "$24", "$40.00"};

                String title = "Ticket Price";
                String msg = "How much did your ticket cost?";
                DialogUtil.showdialog(context, price, title, msg, new onItemclickListener() {
                    @Override
                    public void onitemcliked(String item) {
                        e4.getEditText().setText(item);
                    }
                });
            }
        });
        iv9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                e4.getEditText().getText().clear();
                hideKeyboard();

            }
        });
        iv10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The chosen label, such as "Theater 10", fills e5 and later becomes the theaterNo
                // extra.
                String[] theaterno = {"Audi-06 C14", "Theater 10", "All Theaters"};

                String title = "Theater Number";
                String msg = "Which Auditorium will your Movie play in?";
                DialogUtil.showdialog(context, theaterno, title, msg, new onItemclickListener() {
                    @Override
                    public void onitemcliked(String item) {
                        e5.getEditText().setText(item);
                    }
                });
            }
        });
        iv11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                e5.getEditText().getText().clear();
                hideKeyboard();

            }
        });
    }

    private void hideKeyboard() {
        // getCurrentFocus() returns null when no view in the window has focus; in that case no
        // keyboard is targeted and the method does nothing.
        View view = this.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
            // HIDE_NOT_ALWAYS leaves the keyboard open if it was shown with SHOW_FORCED; otherwise
            // it is hidden for the focused view's window.
            imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }




    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.form__activity3, menu);
        // Returning true lets the inflated menu be displayed wherever an action bar or overflow is
        // available.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // action_settings is consumed by returning true with no action taken; any other item falls
        // through to the superclass.
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // The ad is shown before super.onBackPressed() finishes the activity, so it appears as the
        // form closes; if it has not loaded, back simply closes the form.
        if (mInterstitial.isLoaded()) {
            mInterstitial.show();
        }
        super.onBackPressed();
    }
}
