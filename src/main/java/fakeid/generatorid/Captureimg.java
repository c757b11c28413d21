/*
 * Lets the user attach a photo for one of several record types, chosen by the integer "pos" extra,
 * and then hands the photo path and the text fields back to the caller. onCreate copies the
 * pos-specific string extras into fields, picks where the temp photo file lives, and wires the
 * buttons for camera, gallery, clear, close and confirm. Camera and gallery results arrive in
 * onActivityResult, which puts the picture into the shared temp file and starts CropingPicture on
 * it. The cropped image is then decoded from that same file into the preview. mFileTemp is the
 * state every step shares, so it must be set in onCreate before any button is used. A banner ad
 * and an interstitial ad are loaded at creation, and the interstitial is shown at several exit
 * points.
 */
package fakeid.generatorid;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class Captureimg extends AppCompatActivity {

	
	/**
	 * Selects which set of extras onCreate reads and which set btn1 sends back; it is also
	 * returned under "pos".
	 */
	int pos;
	/**
	 * Holds the picture through capture or copy, crop and return; btn1 returns its absolute path
	 * as the "pa" extra.
	 */
	private File mFileTemp = null;

	ImageView iv1;
	ImageButton ibtn1;

	Button btn1, btn2, btn3;

	

	private ImageView mImageView;
	private AdView mAdView;

	/**
	 * Copied from the launching intent and returned unchanged by btn1; only the fields read for
	 * the current pos are set, and the others stay null.
	 */
	String name,company,job,add1,add2,birthdate,gen,eye,hair,clas,hight,waight,idno,dateoisue,expdate,statee,signimg,add,mono,schoolname;
	public static final String TAG = "MainActivity";
	public static final String TEMP_PHOTO_FILE_NAME = "temp.jpg";
	/**
	 * These three request codes let onActivityResult tell the gallery, camera and crop results
	 * apart.
	 */
	public static final int REQUEST_CODE_GALLERY = 0x1;
	public static final int REQUEST_CODE_TAKE_PICTURE = 0x2;
	public static final int REQUEST_CODE_CROP_IMAGE = 0x3;
	private InterstitialAd mInterstitial;
	String typeofid;
	String path;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getSupportActionBar().hide();
		setContentView(R.layout.activity_captureimg);
		mAdView=(AdView)findViewById(R.id.adView);
		
		AdRequest adRequest = new AdRequest.Builder().build();
		mAdView.loadAd(adRequest);
		// Loading here gives the ad time to finish, so isLoaded() may be true by the time a later
		// exit point checks it.
		mInterstitial = new InterstitialAd(getApplicationContext());
		mInterstitial.setAdUnitId(getResources().getString(R.string.intertitial));
		mInterstitial.loadAd(new AdRequest.Builder().build());
		 Intent it=getIntent();
		 
		 // The default argument is the field's current value, which is 0 on a new activity, so an
		 // intent without "pos" yields 0 and none of the branches below match.
		 pos=it.getIntExtra("pos", pos);
	 
		 if(pos==1)
		  {
			  // toString() is called on every value read, so each key a branch reads must be
			  // present in the launching intent.
			  name=it.getStringExtra("name").toString();
			  company=it.getStringExtra("company").toString();
			  job=it.getStringExtra("job").toString();
			 
		  }
		  
		 
		  else if(pos==2)
		  {
			  name=it.getStringExtra("name").toString();
			  add1=it.getStringExtra("add1").toString();
			  add2=it.getStringExtra("add2").toString();
			  birthdate=it.getStringExtra("birthdate").toString();
			  gen=it.getStringExtra("gen").toString();
			  eye=it.getStringExtra("eye").toString();
			  
			  hair=it.getStringExtra("hair").toString();
			  clas=it.getStringExtra("clas").toString();
			  hight=it.getStringExtra("hight").toString();
			  waight=it.getStringExtra("waight").toString();
			  dateoisue=it.getStringExtra("dateoisue").toString();
			  expdate=it.getStringExtra("expdate").toString();
			  idno=it.getStringExtra("idno").toString();
			  // This value is read under the key "state" but stored in statee, and btn1 returns it
			  // under "statee".
			  statee=it.getStringExtra("state").toString();
		  }
		  
		 else if(pos==3)
		  {
			  // this type carries only the photo, no text fields
			  
		  }
		  
		  
		  
		 else if(pos==4)
		  {
			  name=it.getStringExtra("name").toString();
			  add=it.getStringExtra("add").toString();
			  birthdate=it.getStringExtra("birthdate").toString();
			  mono=it.getStringExtra("mono").toString();
			  clas=it.getStringExtra("clas").toString();
			  dateoisue=it.getStringExtra("dateoisue").toString();
			  expdate=it.getStringExtra("expdate").toString();
		  }
		 else if(pos==5)
		  {
			  // pos 4 and pos 5 read the same seven keys, and btn1 returns them the same way.
			  name=it.getStringExtra("name").toString();
			  add=it.getStringExtra("add").toString();
			  birthdate=it.getStringExtra("birthdate").toString();
			  mono=it.getStringExtra("mono").toString();
			  clas=it.getStringExtra("clas").toString();
			  dateoisue=it.getStringExtra("dateoisue").toString();
			  expdate=it.getStringExtra("expdate").toString();
		  }
		  
		 else if(pos==7)
		  {
			  name=it.getStringExtra("name").toString();
			  idno=it.getStringExtra("idno").toString();
			  birthdate=it.getStringExtra("birthdate").toString();
			  eye=it.getStringExtra("eye").toString();
			  hair=it.getStringExtra("hair").toString();
			  hight=it.getStringExtra("hight").toString();
			  waight=it.getStringExtra("waight").toString();
			  statee=it.getStringExtra("state").toString();
		  }
          else if(pos==8)
		  {
			  name=it.getStringExtra("name").toString();
			  idno=it.getStringExtra("idno").toString();
			  clas=it.getStringExtra("clas").toString();
			  expdate=it.getStringExtra("expdate").toString();
			  schoolname=it.getStringExtra("schoolname").toString();
		  }

		     else if(pos==9)
		  {
			  // pos 8 through 11 all read the same five keys.
			  name=it.getStringExtra("name").toString();
			  idno=it.getStringExtra("idno").toString();
			  clas=it.getStringExtra("clas").toString();
			  expdate=it.getStringExtra("expdate").toString();
			  schoolname=it.getStringExtra("schoolname").toString();
		  }
		    else if(pos==10)
		  {
			  name=it.getStringExtra("name").toString();
			  idno=it.getStringExtra("idno").toString();
			  clas=it.getStringExtra("clas").toString();
			  expdate=it.getStringExtra("expdate").toString();
			  schoolname=it.getStringExtra("schoolname").toString();
		  }
		    else if(pos==11)
		  {
			  name=it.getStringExtra("name").toString();
			  idno=it.getStringExtra("idno").toString();
			  clas=it.getStringExtra("clas").toString();
			  expdate=it.getStringExtra("expdate").toString();
			  schoolname=it.getStringExtra("schoolname").toString();
		  }

		
		
		
		btn1=(Button)findViewById(R.id.button1);
		btn2=(Button)findViewById(R.id.button2);
		btn3=(Button)findViewById(R.id.button3);
		
		ibtn1=(ImageButton)findViewById(R.id.imageButton1);
		



		mImageView =(ImageView) findViewById(R.id.imageView2);
		iv1=(ImageView) findViewById(R.id.imageView1);
		// init, check if sdcard is present

		String  state = Environment.getExternalStorageState();
		// With external storage mounted, the temp file sits at its root; otherwise it goes in the
		// app's private files directory. The camera handler repeats this check to choose a
		// matching output URI.
		if (Environment.MEDIA_MOUNTED.equals(state)) {
			mFileTemp = new File(Environment.getExternalStorageDirectory(), TEMP_PHOTO_FILE_NAME);
		} else {
			mFileTemp = new File(getFilesDir(), TEMP_PHOTO_FILE_NAME);
		}
		
		
		
		iv1.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				// finish() is called without setResult, so the caller receives the default
				// RESULT_CANCELED and no extras.
				finish();
			}
		});
		
		
		ibtn1.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Removes the photo file and clears the preview; mFileTemp still points at the
				// same path afterward.
				mFileTemp.delete();
				mImageView.setImageDrawable(null);
			
			}
		});

		
		
		btn2.setOnClickListener(new View.OnClickListener() {
			
			@SuppressLint("InlinedApi")
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
				// place where to store camera taken picture
			

				try {
					String	  state = Environment.getExternalStorageState();
					Uri mImageCaptureUri = null;
					if (Environment.MEDIA_MOUNTED.equals(state)) {
						// With external storage mounted, the camera app writes straight into
						// mFileTemp through a file URI; otherwise the URI exposed by
						// InternalStorageContentProvider is passed instead.
						mImageCaptureUri = Uri.fromFile(mFileTemp);
					} else {
						mImageCaptureUri = InternalStorageContentProvider.CONTENT_URI;
					}
					 
					intent.putExtra(android.provider.MediaStore.EXTRA_OUTPUT,mImageCaptureUri);
					intent.putExtra("return-data", true);
					startActivityForResult(intent, REQUEST_CODE_TAKE_PICTURE);
				} catch (ActivityNotFoundException e) {

					// If no app handles the capture intent, the failure is only logged and the
					// screen stays as it was.
					Log.d(TAG, "cannot take picture", e);
				}
			
				
			
			}
		});
		
		
		
		btn3.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent photoPickerIntent = new Intent(Intent.ACTION_PICK);
		photoPickerIntent.setType("image/*");
				// The picker returns a content URI in data.getData(), which onActivityResult
				// copies into mFileTemp.
				startActivityForResult(photoPickerIntent, REQUEST_CODE_GALLERY);
			
			}
		});
		
		
		
			
		
		
		
		btn1.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				
				// Each branch builds a result intent with "pa", the fields read for this pos and
				// "pos" itself, then sets RESULT_OK and finishes. The pos 9 branch differs from
				// the others in not checking the interstitial afterward. Any pos value without a
				// branch sets no result.
				if(pos==1)
				{
					Intent it=new Intent();
					
					it.putExtra("pa",mFileTemp.getAbsolutePath());
					it.putExtra("name",name);
					it.putExtra("company",company);
					it.putExtra("job", job);
				
					it.putExtra("pos", pos);
					setResult(RESULT_OK, it);
					
					finish();
					if (mInterstitial.isLoaded()) {
						mInterstitial.show(); }
	
				}
				
				
				
				else if(pos==2)
				{
					Intent it=new Intent();
					it.putExtra("pa", mFileTemp.getAbsolutePath());
					
					it.putExtra("name",name);
					it.putExtra("add1",add1);
					it.putExtra("add2",add2);
					it.putExtra("birthdate",birthdate);
					it.putExtra("gen",gen);
					it.putExtra("eye",eye);
					it.putExtra("hair",hair);
					it.putExtra("clas",clas);
					it.putExtra("hight",hight);
					it.putExtra("waight",waight);
					it.putExtra("dateoisue",dateoisue);
					it.putExtra("expdate",expdate);
					it.putExtra("idno", idno);
					it.putExtra("statee", statee);
					
					it.putExtra("pos", pos);
					setResult(RESULT_OK, it);
					
					finish();
					if (mInterstitial.isLoaded()) {
						mInterstitial.show(); }
					
					
					
				}
				else if(pos==3)
				{
					Intent it=new Intent();
					
					it.putExtra("pa", mFileTemp.getAbsolutePath());
				
					
					it.putExtra("pos", pos);
					setResult(RESULT_OK, it);
					
					finish();
					if (mInterstitial.isLoaded()) {
						mInterstitial.show(); }
					
					
					
				}
				
				
				else if(pos==4)
				{
					Intent it=new Intent();
					it.putExtra("pa", mFileTemp.getAbsolutePath());
					
					it.putExtra("pos", pos);
					it.putExtra("name", name);
					it.putExtra("add", add);
					it.putExtra("birthdate", birthdate);
					it.putExtra("mono",mono);
					it.putExtra("clas", clas);
					it.putExtra("dateoisue", dateoisue);
					it.putExtra("expdate", expdate);
					setResult(RESULT_OK, it);
					
					finish();
					
					if (mInterstitial.isLoaded()) {
						mInterstitial.show(); }
					
					
				}
				
				else if(pos==5 )
				{
					Intent it=new Intent();
					it.putExtra("pa", mFileTemp.getAbsolutePath());
					
					it.putExtra("pos", pos);
					it.putExtra("name", name);
					it.putExtra("add", add);
					it.putExtra("birthdate", birthdate);
					it.putExtra("mono",mono);
					it.putExtra("clas", clas);
					it.putExtra("dateoisue", dateoisue);
					it.putExtra("expdate", expdate);
					setResult(RESULT_OK, it);
					
					finish();
					
					if (mInterstitial.isLoaded()) {
						mInterstitial.show(); }
					
					
				}
				
				
			
				
				else if(pos==7)
				{
					Intent it=new Intent();
					it.putExtra("pa", mFileTemp.getAbsolutePath());
							
					
					it.putExtra("name",name);
					it.putExtra("idno",idno);
					it.putExtra("birthdate",birthdate);
					it.putExtra("eye",eye);
					it.putExtra("hair",hair);
					
					it.putExtra("hight",hight);
					it.putExtra("waight",waight);
					it.putExtra("statee",statee);
					
					
					it.putExtra("pos", pos);
					setResult(RESULT_OK, it);
					
					finish();
					if (mInterstitial.isLoaded()) {
						mInterstitial.show(); }
					
					
					
				}
      				
				else if(pos==8)
				{
					Intent it=new Intent();
					it.putExtra("pa", mFileTemp.getAbsolutePath());
							
					
					it.putExtra("name",name);
					it.putExtra("idno",idno);
					it.putExtra("clas",clas);
					it.putExtra("expdate",expdate);
					it.putExtra("schoolname",schoolname);
					
					it.putExtra("pos", pos);
					setResult(RESULT_OK, it);
					
					finish();
					if (mInterstitial.isLoaded()) {
						mInterstitial.show(); }
					
					
					
				}
				else if(pos==9)
				{
					Intent it=new Intent();
					it.putExtra("pa", mFileTemp.getAbsolutePath());
							
					
					it.putExtra("name",name);
					it.putExtra("idno",idno);
					it.putExtra("clas",clas);
					it.putExtra("expdate",expdate);
					it.putExtra("schoolname",schoolname);
					
					it.putExtra("pos", pos);
					setResult(RESULT_OK, it);
					
					finish();
					
					
					
				}
				else if(pos==10)
				{
					Intent it=new Intent();
					it.putExtra("pa", mFileTemp.getAbsolutePath());
							
					
					it.putExtra("name",name);
					it.putExtra("idno",idno);
					it.putExtra("clas",clas);
					it.putExtra("expdate",expdate);
					it.putExtra("schoolname",schoolname);
					
					it.putExtra("pos", pos);
					setResult(RESULT_OK, it);
					
					finish();
					if (mInterstitial.isLoaded()) {
						mInterstitial.show(); }
					
					
					
				}
				else if(pos==11)
				{
					Intent it=new Intent();
					it.putExtra("pa", mFileTemp.getAbsolutePath());
							
					
					it.putExtra("name",name);
					it.putExtra("idno",idno);
					it.putExtra("clas",clas);
					it.putExtra("expdate",expdate);
					it.putExtra("schoolname",schoolname);
					
					it.putExtra("pos", pos);
					setResult(RESULT_OK, it);
					
					finish();
					if (mInterstitial.isLoaded()) {
						mInterstitial.show(); }
					
					
					
				}
			
				
				
			}
			
			
			
		});

	}

	/**
	 * Starts CropingPicture on the temp file with a 200 by 200 output and a 2:2 aspect ratio,
	 * which is square. Its result comes back under REQUEST_CODE_CROP_IMAGE.
	 */
	private void startCropImage() {
		Intent intent = new Intent(this, CropingPicture.class);

		intent.putExtra("image-path", mFileTemp.getPath());
		intent.putExtra("scale", true);
	
			intent.putExtra("outputX", 200);
			intent.putExtra("outputY", 200);
			intent.putExtra("aspectX", 2);
			intent.putExtra("aspectY", 2);

		
		startActivityForResult(intent, REQUEST_CODE_CROP_IMAGE);
		
	}


@SuppressWarnings("deprecation")
@Override
protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Any result other than RESULT_OK, such as a cancelled camera or crop, returns early. In
		// that case super.onActivityResult is not reached either.
		if (resultCode != RESULT_OK) return;

		switch (requestCode) {
		case REQUEST_CODE_GALLERY:

			try {

				// Copying the picked image into mFileTemp lets the crop step always work on one
				// file path, whether the picture came from the gallery or the camera. The nested
				// finally blocks close the output stream and then the input stream, even when the
				// copy throws.
				InputStream inputStream = getContentResolver().openInputStream(data.getData());
				try {
					FileOutputStream fileOutputStream = new FileOutputStream(mFileTemp);
					try {
						copyStream(inputStream, fileOutputStream);
					} finally {
						fileOutputStream.close();
					}
				} finally {
					inputStream.close();
				}

				startCropImage();

			} catch (Exception e) {

				// On any failure, including a missing data intent, the error is only logged and
				// cropping is not started.
				Log.e(TAG, "Error while creating temp file", e);
			}

			break;
		case REQUEST_CODE_TAKE_PICTURE:
			 
			// The camera was told to write its output to mFileTemp or the provider URI, so
			// cropping starts without copying anything.
			startCropImage();
			break;
		case REQUEST_CODE_CROP_IMAGE:

				// The returned path is checked only for null. The bitmap is decoded from
				// mFileTemp, not from this path, so the crop activity has to write its output back
				// to the same file.
				String path = data.getStringExtra("image-path");
				if (path == null) {

					return;
				}

				Bitmap bitmap = BitmapFactory.decodeFile(mFileTemp.getPath());
				
				mImageView.setImageBitmap(bitmap);
			
				// The interstitial is shown after each successful crop if it has loaded.
				if (mInterstitial.isLoaded()) {
					mInterstitial.show(); }
				
				break;
			}
super.onActivityResult(requestCode,resultCode,data);
};

	


	public static void copyStream(InputStream input, OutputStream output) throws IOException {

		// Copies in 1024-byte chunks until read returns -1, writing only bytesRead bytes each
		// time. For example, 2500 bytes are written as 1024, 1024 and 452. Neither stream is
		// closed here; the caller closes both.
		byte[] buffer = new byte[1024];
		int bytesRead;
		while ((bytesRead = input.read(buffer)) != -1) {
			output.write(buffer, 0, bytesRead);
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		
		
		getMenuInflater().inflate(R.menu.captureimg, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
	
		int id = item.getItemId();

		// The settings item is consumed and does nothing; all other items go to the superclass.
		if (id == R.id.action_settings) {
			return true;
		}

		return super.onOptionsItemSelected(item);
	}
	@Override
	public void onBackPressed() {
		// Shows the interstitial, if loaded, before the normal back handling finishes the activity
		// without a result.
		if (mInterstitial.isLoaded()) {
			mInterstitial.show(); }
		super.onBackPressed();
	}
	/** Called when leaving the activity */
	
	
	@Override
	protected void onPause() {
		// Forwards the pause, resume and destroy lifecycle events to the banner; the null checks
		// cover the case where onCreate did not get far enough to set mAdView.
		if (mAdView != null) {
			mAdView.pause();
		}
		super.onPause();
	}
	/** Called when returning to the activity */
	@Override
	protected void onResume() {
		if (mAdView != null) {
			mAdView.resume();
		}
		super.onResume();
	}
	/** Called when leaving the activity */
	@Override
	protected void onDestroy() {
		if (mAdView != null) {
			mAdView.destroy();
		}
		super.onDestroy();
	}
	}
