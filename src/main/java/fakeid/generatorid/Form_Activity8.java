/*
 * Builds one student ID card from five text fields and an optional photo, then hands the values to
 * Student_id_blue through Intent extras. The photo is added through Captureimg, started for result
 * with request code 1; the field values travel there and back, and onActivityResult restores them
 * and the returned file path. That path field is the shared state: it is read by both preview
 * buttons and the delete icon, and cleared by the reset dialog. An interstitial ad is loaded once
 * in onCreate and shown, when ready, after a preview is started or on back.
 */
package fakeid.generatorid;

import android.app.Activity;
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

public class Form_Activity8 extends AppCompatActivity {
	
	/**
	 * Lets the anonymous listeners below reach the activity, where `this` would mean the listener.
	 */
	Context context = this;
	
	/**
	 * The listeners read e1..e5 as name, ID number, class, expiry date and school name, in that
	 * order.
	 */
	TextInputLayout e1, e2, e3, e4, e5;
	/**
	 * Snapshot of the fields, refilled on each ibtn1 or ibtn6 click just before the Intent is
	 * built.
	 */
	String name, idno, clas, expdate, schoolname;	
	ImageButton ibtn1, ibtn2, ibtn6;
	/**
	 * iv8 previews the photo and iv9 deletes its file. iv1 closes the screen. iv2, iv4, iv6, iv10
	 * and iv12 fill e1, e2, e3, e5 and e4 from suggestion lists. iv3, iv5, iv7, iv11 and iv13
	 * clear those same fields.
	 */
	ImageView iv8, iv9, iv1, iv2, iv3, iv4, iv5, iv6, iv7, iv10, iv11, iv12, iv13;
	LinearLayout ly1;
	
	/**
	 * btn1 and btn2 are reassigned from each new reset dialog.
	 */
	Button btn1, btn2, btn4;
	
	File f;
	/**
	 * Null until a capture result arrives and again after a reset. It is passed on as the "pa"
	 * extra.
	 */
	String path;
	/**
	 * Received from the launching Intent and forwarded unchanged to Captureimg.
	 */
	int pos;
	
	private InterstitialAd mInterstitial; 
	
	@Override
	protected void onCreate(Bundle savedInstanceState) { 
		
		super.onCreate(savedInstanceState); 
		getSupportActionBar().hide();
		setContentView(R.layout.activity_form__activity8);
		
		// Loaded with the application context, once per activity instance. Every show below is
		// guarded by isLoaded(), so nothing waits for the ad.
		mInterstitial = new InterstitialAd(getApplicationContext());  
        mInterstitial.setAdUnitId(getResources().getString(R.string.intertitial)); 
        mInterstitial.loadAd(new AdRequest.Builder().build());  
		
		// Falls back to 0 when the launcher supplied no "pos" extra.
		pos = getIntent().getIntExtra("pos", 0);
		
		ly1 = (LinearLayout) findViewById(R.id.ly1);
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
		iv12 = (ImageView) findViewById(R.id.imageView12);
		iv13 = (ImageView) findViewById(R.id.imageView13);
		
		ibtn1.setOnClickListener(new View.OnClickListener() {
			@Override
				public void onClick(View v) {
					
					// Text is read at click time, so the latest edits are sent. An empty field is
					// sent as "".
					name=e1.getEditText().getText().toString();
					idno=e2.getEditText().getText().toString();
					clas=e3.getEditText().getText().toString();
					expdate=e4.getEditText().getText().toString();
					schoolname=e5.getEditText().getText().toString();
					// path may still be null here, and the "pa" extra is then null.
					Intent it = new Intent(Form_Activity8.this, Student_id_blue.class);
					it.putExtra("name", name);
					it.putExtra("idno", idno);
					it.putExtra("clas", clas);
					it.putExtra("expdate", expdate);
					it.putExtra("pa", path);
					it.putExtra("schoolname", schoolname);
					startActivity(it);
					
					// Shown only if loading has already finished, after the preview activity has
					// been started; otherwise the click just navigates.
					if (mInterstitial.isLoaded()) {  
                       mInterstitial.show();
                    }
				}
			});
		// Same action as ibtn1; only the order of the putExtra calls differs, which does not
		// change the Intent.
		ibtn6.setOnClickListener(new View.OnClickListener() {
			@Override
				public void onClick(View v) {
					
					name=e1.getEditText().getText().toString();
					idno=e2.getEditText().getText().toString();
					clas=e3.getEditText().getText().toString();
					expdate=e4.getEditText().getText().toString();
					schoolname=e5.getEditText().getText().toString();
					Intent it = new Intent(Form_Activity8.this, Student_id_blue.class);
					it.putExtra("name", name);
					it.putExtra("idno", idno);
					it.putExtra("clas", clas);
					it.putExtra("expdate", expdate);
					it.putExtra("schoolname", schoolname);
					it.putExtra("pa", path);
					startActivity(it);
					
					if (mInterstitial.isLoaded()) {  
                       mInterstitial.show();
                    }
				}
			});
		ibtn2.setOnClickListener(new View.OnClickListener() {
			@Override
				public void onClick(View v) {
					// A new dialog is built on each click. It is final so the inner listeners can
					// dismiss it.
					final Dialog db = new Dialog(context); db.requestWindowFeature(Window.FEATURE_NO_TITLE);
					db.setContentView(R.layout.deletepopup);
					
					btn1 = (Button) db.findViewById(R.id.button1);
					btn2 = (Button) db.findViewById(R.id.button2);
					
					btn1.setOnClickListener(new View.OnClickListener() {
						@Override
							public void onClick(View v) {
								// Confirming the reset empties all five fields.
								e1.getEditText().getText().clear();
								e2.getEditText().getText().clear();
								e3.getEditText().getText().clear();
								e4.getEditText().getText().clear();
								e5.getEditText().getText().clear();
								// The preview and the stored path are cleared; the photo file is
								// untouched.
								iv8.setImageDrawable(null);
								path = null;
								// Asks for focusability on e1 without requesting focus.
								e1.setFocusable(true);
								db.dismiss();
							}
						});
					btn2.setOnClickListener(new View.OnClickListener() {
						@Override
							public void onClick(View v) {
								// Cancel only closes the dialog, and the form is left as it was.
								db.dismiss();
							}
						});
					
					db.show();
				}
			});
		// Current field values are sent along so that onActivityResult can put them back when
		// request 1 returns.
		ly1.setOnClickListener(new View.OnClickListener() {
			@Override
				public void onClick(View v) {
					Intent it = new Intent(Form_Activity8.this, Captureimg.class); 
					it.putExtra("name", e1.getEditText().getText().toString());
					it.putExtra("idno", e2.getEditText().getText().toString());
					it.putExtra("clas", e3.getEditText().getText().toString());
					it.putExtra("expdate", e4.getEditText().getText().toString());
					it.putExtra("schoolname", e5.getEditText().getText().toString());
					it.putExtra("pos", pos);
					startActivityForResult(it, 1);
				}
			});
		iv9.setOnClickListener(new View.OnClickListener() {
			@Override
				public void onClick(View v) {
					// With no photo, nothing happens. This handler does not set path to null, so
					// the old value is still sent as "pa" afterwards.
					if (path != null) {
						f = new File(path);
						// The boolean result of delete() is ignored, so the preview is cleared
						// even if the file remained.
						f.delete();
						iv8.setImageDrawable(null);
						hideKeyboard();
					}
				}
			});
		iv1.setOnClickListener(new View.OnClickListener() {
			@Override
				public void onClick(View v) {
					// Closes the form without returning any result.
					finish();
				}
			});
		iv2.setOnClickListener(new View.OnClickListener() {
			@Override
				public void onClick(View v) {
					String[] Name = { "John Smith", "Sally Seashells", "Mr.Biggelesworth"};
					String title = "Full Name";
					String msg = "What is your full name?";
					// The callback writes the chosen string into e1 and replaces any typed text.
					DialogUtil.showdialog(context, Name, title, msg, new onItemclickListener(){
                             @Override
							 public void onitemcliked(String item){    
                                 e1.getEditText().setText(item);;
                             }
 					});
				}
			});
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
					// Suggested values are fixed strings. A pick replaces the contents of e2.
					String[] idno = { "F123456", "CIA-0001", "Dec.5, 1985", "06 Aug 1998"};
					String title = "Id Number";
					String msg = "Make up an Id Number.";
					DialogUtil.showdialog(context, idno, title, msg, new onItemclickListener(){
						
                             @Override
							 public void onitemcliked(String item){    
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
					String[] clas = { "7", "12", "3"};
					String title = "Class";
					String msg = "On Which Class your id?";
					// A chosen class label is written into e3.
					DialogUtil.showdialog(context, clas, title, msg, new onItemclickListener(){
							
                             @Override
							 public void onitemcliked(String item){    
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
					// A chosen school name goes to e5, not e4.
					String[] scname = { "New York Univercity", "madison High School", "School of Hard Knocks"};
					String title = "Name of School";
					String msg = "What is the Name of Your School?";
					DialogUtil.showdialog(context, scname, title, msg, new onItemclickListener(){
							
                             @Override
							 public void onitemcliked(String item){    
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
					// Expiry suggestions are free text, not parsed dates. A pick fills e4.
					String[] expdate = { "01/15/2018", "NEVER", "TODAY", "06 Aug 2020"};
					String title = "Expiration Date";  
					String msg = "When will your Id card expire?";
					DialogUtil.showdialog(context, expdate, title, msg, new onItemclickListener(){
							 
                             @Override
							 public void onitemcliked(String item){    
                                 e4.getEditText().setText(item);
								 
								 }
						});
				}
			});
		iv13.setOnClickListener(new View.OnClickListener() {
			@Override
				public void onClick(View v) {
					// Clears only the expiry field, then hides the keyboard.
					e4.getEditText().getText().clear();
					hideKeyboard();
				}
			});
		
	}
	/**
	 * Cancelled results and other request codes are ignored, and the form keeps its current state.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Result of the photo capture screen: restore the form fields and show the picture
		if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
			
			// A key missing from the result gives null, and setText(null) leaves that field empty.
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
			// Overwrites any earlier path, so only the last capture is previewed and sent.
			path = data.getStringExtra("pa");
			// decodeFile returns null for an unreadable file, which leaves the preview blank.
			iv8.setImageBitmap(BitmapFactory.decodeFile(path));
		}
	} 
	private void hideKeyboard() {   
		// Only the focused view's window token can dismiss the soft keyboard. With no focus, the
		// call is skipped.
		View view = getCurrentFocus();
		if (view != null) {
			InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
		} 
	} 
    
	@Override  
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.form__activity8, menu);
		// Returning true lets the inflated menu be displayed.
		return true;
	}

	@Override  
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();

		//noinspection SimplifiableIfStatement
		if (id == R.id.action_settings) {
			// The settings item is consumed without any action.
			return true;
		}

		return super.onOptionsItemSelected(item);
	}
	
	@Override
	public void onBackPressed() {
		
		// The ad is shown first if ready. super.onBackPressed() still runs either way and leaves
		// the screen.
		if (mInterstitial.isLoaded()) {  
			mInterstitial.show();
		}
		super.onBackPressed(); 
	}
}
