/*
 * Shows a screen for choosing one of twelve card templates and opening the matching form screen.
 * onCreate builds a shared list from two parallel arrays and hands it to two list adapters, and
 * shows a preview image. The static rbpos selects which of the twelve form activities the two
 * image buttons open. The window content is re-parented into an inflated DrawerLayout so the
 * navigation drawer overlays the action bar. The drawer rows swap fragments into main_content. An
 * interstitial ad loads on create and is shown after navigation only when it has finished loading.
 */
package fakeid.generatorid;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActionBarDrawerToggle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;

public class Carditem_Activity extends AppCompatActivity implements
		ListView.OnItemClickListener {
	
	static Boolean pos ;
	ImageButton ibtn1,ibtn2,ibtn3;
	static public TextView t2;   
	static public ListView lv1,lv2;   
	/**
	 * Built once in onCreate, one entry per template, and passed to both CustomAdapt and
	 * Custadpt2, so both lists read the same objects.
	 */
	ArrayList<cardId> cardmenu = new ArrayList<cardId>();
	static public CustomAdapt adapter;
	Custadpt2 adapter2;
	static public ImageView iv1;
	static public ImageView iv2;
	static  public ImageView iv3;
	Button btn;
	ViewGroup decor;
	ViewFlipper VF;
	DrawerLayout drawer;
	/**
	 * Static and defaulting to 0, so it outlives this instance; both button handlers read it to
	 * pick a form, and values outside 0..11 open nothing.
	 */
	static public int rbpos;
	
	
	/**
	 * Parallel to cardimg by index; the loop in onCreate runs over cardname.length, so cardimg
	 * needs at least as many entries. The two "Driving License" entries are kept apart only by
	 * their images at indices 4 and 5.
	 */
	String[] cardname = { "Credit Card", "Employee Badge", "Generic ID",
			"FDI ID", "Driving License", "Driving License", "Movie Ticket",
			"Police Id", "Student Id (Blue)", "Student Id (Green)",
			"Student Id (red)", "Student Id (Yellow)",

	};

	Integer cardimg[] = { R.drawable.credit_card, R.drawable.employ,
			R.drawable.gen_template, R.drawable.fbi, R.drawable.cali,
			R.drawable.ny, R.drawable.movie_ticket,
			R.drawable.police_background, R.drawable.school_blue,
			R.drawable.school_green, R.drawable.school_red,
			R.drawable.school_yellow, 
			};

	
	private String[] navMenuTitles;
	private TypedArray navMenuIcons;
	private ArrayList<Navitems> navDrawerItems;
	private NavDrawerListAdapter adapter1;
	private ActionBar actionBar;
	private DrawerLayout mDrawerLayout;
	private ListView mDrawerList;
	private ActionBarDrawerToggle mDrawerToggle;
	private CharSequence mDrawerTitle;
	private InterstitialAd mInterstitial;

		@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_carditem_);

		// Loading starts here, but the ad is shown later only behind an isLoaded() check, so a
		// slow or failed load just skips it.
		mInterstitial = new InterstitialAd(getApplicationContext());
		mInterstitial.setAdUnitId(getResources().getString(R.string.intertitial));
		mInterstitial.loadAd(new AdRequest.Builder().build());
		
		Window window = getWindow();

		// draw the system bar background and clear FLAG_TRANSLUCENT_STATUS flag:
		window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
		// Both flag changes are needed for setStatusBarColor to take effect, and that call runs
		// only on API 21 and above.
		window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

		// finally change the color

		if(Build.VERSION.SDK_INT >= 21){
			window.setStatusBarColor(getResources().getColor(R.color.instacolor));
		}
		// Has to run after setContentView, because it moves the content view set there. It also
		// has to run before initDrawer, which looks up R.id.drawer, a view that the decor layout
		// supplies.
		moveDrawerToTop();
		

		initActionBar();
		initDrawer();
		
		
		ibtn1 = (ImageButton) findViewById(R.id.imageButton1);
		ibtn2 = (ImageButton) findViewById(R.id.imageButton2);
		ibtn3 = (ImageButton) findViewById(R.id.imageButton3);
		iv3=(ImageView)findViewById(R.id.imageView3);
		 VF = (ViewFlipper) findViewById(R.id.view_flipper);
	
		// Each entry copies name and image from the same index and starts with rbchk false. With
		// 12 names this yields 12 cardId objects, indices 0 to 11, matching the rbpos cases.
		for (int i = 0; i < cardname.length; i++) {
			cardId c = new cardId();
			c.cname = cardname[i];
			c.cimg = cardimg[i];
			c.rbchk=false;
			cardmenu.add(c);
			
		}

		lv1 = (ListView) findViewById(R.id.listView1);
		adapter = new CustomAdapt(Carditem_Activity.this, cardmenu,rbpos);
		lv1.setAdapter(adapter);
		adapter.notifyDataSetChanged();
		
		lv2 = (ListView) findViewById(R.id.listView2);
		adapter2 = new Custadpt2(Carditem_Activity.this, cardmenu,rbpos);
		lv2.setAdapter(adapter2);
		adapter.notifyDataSetChanged();

		// CustomAdapt.selectedpo is used directly as an index into cardimg, so it has to lie
		// within 0..11 here.
		shownimg = cardimg[CustomAdapt.selectedpo];
		iv3.setImageResource(shownimg);
		
		
		// Starts the activity first, then shows the interstitial over it if one is ready. The
		// "pos" extra carries rbpos for every case except 0 and 6. For example, rbpos 3 opens
		// Form_Activity3 with pos=3.
		ibtn2.setOnClickListener(new View.OnClickListener() {
			

			
			@Override
			public void onClick(View v) {
				if(rbpos==0){
					Intent it = new Intent(Carditem_Activity.this,Form_Acitivity.class);
					startActivity(it);
					if (mInterstitial.isLoaded()) {
						mInterstitial.show();
					}
				}
				
				if(rbpos==1){
					Intent it = new Intent(Carditem_Activity.this,Form_Activity1.class);
					it.putExtra("pos", rbpos);
					startActivity(it);
					if (mInterstitial.isLoaded()) {
						mInterstitial.show();
					}
				}
				
				if(rbpos==2){
					Intent it = new Intent(Carditem_Activity.this,Form_Acitivity2.class);
					it.putExtra("pos", rbpos);
					startActivity(it);
					if (mInterstitial.isLoaded()) {
						mInterstitial.show();
					}
				}
				if(rbpos==3){
					Intent it = new Intent(Carditem_Activity.this,Form_Activity3.class);
					it.putExtra("pos", rbpos);
					startActivity(it);
					if (mInterstitial.isLoaded()) {
						mInterstitial.show();
					}
				}
			
				if(rbpos==4){
					Intent it = new Intent(Carditem_Activity.this,Form_Activity4.class);
					it.putExtra("pos", rbpos);
					startActivity(it);
					if (mInterstitial.isLoaded()) {
						mInterstitial.show();
					}
				}
				if(rbpos==5){
					Intent it = new Intent(Carditem_Activity.this,Form_Activity5.class);
					it.putExtra("pos", rbpos);
					startActivity(it);
					if (mInterstitial.isLoaded()) {
						mInterstitial.show();
					}
				}
				
				
				if(rbpos==6){
					Intent it = new Intent(Carditem_Activity.this,Form_Activity6.class);
					startActivity(it);
					if (mInterstitial.isLoaded()) {
						mInterstitial.show();
					}
				}
				if(rbpos==7){
					Intent it = new Intent(Carditem_Activity.this,Form_Activity7.class);
					it.putExtra("pos", rbpos);
					startActivity(it);
					if (mInterstitial.isLoaded()) {
						mInterstitial.show();
					}
				}
				
				
				if(rbpos==8){
					Intent it = new Intent(Carditem_Activity.this,Form_Activity8.class);
					it.putExtra("pos", rbpos);
					startActivity(it);
					if (mInterstitial.isLoaded()) {
						mInterstitial.show();
					}
				}
				if(rbpos==9){
					Intent it = new Intent(Carditem_Activity.this,Form_Activity9.class);
					it.putExtra("pos", rbpos);
					startActivity(it);
					if (mInterstitial.isLoaded()) {
						mInterstitial.show();
					}
				}
				
				if(rbpos==10){
					Intent it = new Intent(Carditem_Activity.this,Form_Activity10.class);
					it.putExtra("pos", rbpos);
					startActivity(it);
					if (mInterstitial.isLoaded()) {
						mInterstitial.show();
					}
				}
				if(rbpos==11){
					Intent it = new Intent(Carditem_Activity.this,Form_Activity11.class);
					it.putExtra("pos", rbpos);
					startActivity(it);
					if (mInterstitial.isLoaded()) {
						mInterstitial.show();
					}
				}
			}

		
		});

		// Same dispatch as the ibtn2 handler, case for case, so a change to the rbpos mapping has
		// to be made in both.
		ibtn3.setOnClickListener(new View.OnClickListener() {
			

			
			@Override
			public void onClick(View v) {
				if(rbpos==0){
					Intent it = new Intent(Carditem_Activity.this,Form_Acitivity.class);
					startActivity(it);
					if (mInterstitial.isLoaded()) {
						mInterstitial.show();
					}
				}
				
				if(rbpos==1){
					Intent it = new Intent(Carditem_Activity.this,Form_Activity1.class);
					it.putExtra("pos", rbpos);
					startActivity(it);
					if (mInterstitial.isLoaded()) {
						mInterstitial.show();
					}
				}
				
				if(rbpos==2){
					Intent it = new Intent(Carditem_Activity.this,Form_Acitivity2.class);
					it.putExtra("pos", rbpos);
					startActivity(it);
					if (mInterstitial.isLoaded()) {
						mInterstitial.show();
					}
				}
				if(rbpos==3){
					Intent it = new Intent(Carditem_Activity.this,Form_Activity3.class);
					it.putExtra("pos", rbpos);
					startActivity(it);
					if (mInterstitial.isLoaded()) {
						mInterstitial.show();
					}
				}
			
				if(rbpos==4){
					Intent it = new Intent(Carditem_Activity.this,Form_Activity4.class);
					it.putExtra("pos", rbpos);
					startActivity(it);
					if (mInterstitial.isLoaded()) {
						mInterstitial.show();
					}
				}
				if(rbpos==5){
					Intent it = new Intent(Carditem_Activity.this,Form_Activity5.class);
					it.putExtra("pos", rbpos);
					startActivity(it);
					if (mInterstitial.isLoaded()) {
						mInterstitial.show();
					}
				}
				
				
				if(rbpos==6){
					Intent it = new Intent(Carditem_Activity.this,Form_Activity6.class);
					startActivity(it);
					if (mInterstitial.isLoaded()) {
						mInterstitial.show();
					}
				}
				if(rbpos==7){
					Intent it = new Intent(Carditem_Activity.this,Form_Activity7.class);
					it.putExtra("pos", rbpos);
					startActivity(it);
					if (mInterstitial.isLoaded()) {
						mInterstitial.show();
					}
				}
				
				
				if(rbpos==8){
					Intent it = new Intent(Carditem_Activity.this,Form_Activity8.class);
					it.putExtra("pos", rbpos);
					startActivity(it);
					if (mInterstitial.isLoaded()) {
						mInterstitial.show();
					}
				}
				if(rbpos==9){
					Intent it = new Intent(Carditem_Activity.this,Form_Activity9.class);
					it.putExtra("pos", rbpos);
					startActivity(it);
					if (mInterstitial.isLoaded()) {
						mInterstitial.show();
					}
				}
				
				if(rbpos==10){
					Intent it = new Intent(Carditem_Activity.this,Form_Activity10.class);
					it.putExtra("pos", rbpos);
					startActivity(it);
					if (mInterstitial.isLoaded()) {
						mInterstitial.show();
					}
				}
				if(rbpos==11){
					Intent it = new Intent(Carditem_Activity.this,Form_Activity11.class);
					it.putExtra("pos", rbpos);
					startActivity(it);
					if (mInterstitial.isLoaded()) {
						mInterstitial.show();
					}
				}
			}

		});

		
	}		
		
		// Wraps the current window content in the drawer layout so the drawer overlays the action bar
		private void moveDrawerToTop() {
		    drawer = (DrawerLayout) ((LayoutInflater)getSystemService(Activity.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.decor, null);
		    decor = (ViewGroup) getWindow().getDecorView();
		    // The decor's first child holds the action bar and content. Moving it to index 0 of
		    // drawer_content puts it inside the drawer layout, and the drawer then draws above it.
		    View child = decor.getChildAt(0);
		    decor.removeView(child);
		    LinearLayout container = (LinearLayout) drawer.findViewById(R.id.drawer_content);
		    container.addView(child, 0);
		    // The top padding equals the status bar height, so the drawer list starts below the
		    // status bar instead of under it.
		    drawer.findViewById(R.id.drawer).setPadding(0, getStatusBarHeight(), 0, 0);

		    decor.addView(drawer);
		}
		/**
		 * Reads the platform's "status_bar_height" dimension by name. If the lookup finds no id
		 * (0), the method returns 0 and the drawer gets no padding.
		 */
		public int getStatusBarHeight() {
			  int result = 0;
			  int resourceId = getResources().getIdentifier("status_bar_height",
		  		"dimen", "android");
			  if (resourceId > 0) {
				  result = getResources().getDimensionPixelSize(resourceId);
			  } return result;
		}	
		private void initActionBar() {
			// Assumes the theme provides a support action bar. If it is null, the next line
			// throws.
			actionBar = getSupportActionBar();
			actionBar.setDisplayHomeAsUpEnabled(true);
			actionBar.setHomeButtonEnabled(true);

		}

		private void initDrawer() {
			// Rows are read at indices 0 to 3, so both the nav_items and nav_icons arrays need at
			// least four entries. A missing icon resource yields -1.
			navMenuTitles = getResources().getStringArray(R.array.nav_items);
			navMenuIcons = getResources().obtainTypedArray(R.array.nav_icons);

			mDrawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
			mDrawerList = (ListView) findViewById(R.id.drawer);

			// Keeps the toggle in mDrawerToggle as well as registering it, because the options,
			// post-create and configuration callbacks all call into that field.
			mDrawerLayout.setDrawerListener(createDrawerToggle());
			mDrawerList.setDividerHeight(0);

			navDrawerItems = new ArrayList<Navitems>();
			navDrawerItems.add(new Navitems(navMenuTitles[0], navMenuIcons
					.getResourceId(0, -1)));
			navDrawerItems.add(new Navitems(navMenuTitles[1], navMenuIcons
					.getResourceId(1, -1)));
			navDrawerItems.add(new Navitems(navMenuTitles[2], navMenuIcons
					.getResourceId(2, -1)));
			navDrawerItems.add(new Navitems(navMenuTitles[3], navMenuIcons
					.getResourceId(3, -1)));

			// The icon ids are copied into Navitems first, so releasing the typed array here does
			// not affect the rows.
			navMenuIcons.recycle();

			mDrawerList.setOnItemClickListener(new SlideMenuClickListener());

			ListAdapter adapter = new NavDrawerListAdapter(getApplicationContext(), navDrawerItems);
			mDrawerList.setAdapter(adapter);
			getSupportActionBar().setDisplayHomeAsUpEnabled(true);
			getSupportActionBar().setHomeButtonEnabled(true);
			getSupportActionBar().setHomeAsUpIndicator(R.drawable.drawer_icon);
			getSupportActionBar().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#0072BC")));
			// A list view keeps only its last item-click listener, so this call replaces the
			// SlideMenuClickListener set above. Drawer taps therefore reach this activity's
			// onItemClick.
			mDrawerList.setOnItemClickListener(this);
		}

		private DrawerLayout.DrawerListener createDrawerToggle() {
			// Ties the drawer_icon indicator and the open and close description strings to
			// mDrawerLayout. The toggle then reacts to home taps and drawer slides.
			mDrawerToggle = new ActionBarDrawerToggle(this, mDrawerLayout, R.drawable.drawer_icon,
					R.string.drawer_open, R.string.drawer_close) {

				@Override
				public void onDrawerClosed(View view) {
					super.onDrawerClosed(view);
				}

				@Override
				public void onDrawerOpened(View drawerView) {
					super.onDrawerOpened(drawerView);
				}

				// Overridden without calling super, so state changes are not forwarded to the base
				// toggle.
				@Override
				public void onDrawerStateChanged(int newState) {
				}
			};

			return mDrawerToggle;
		}
	
	
		/**
		 * Set on the drawer list in initDrawer and then replaced there; its onItemClick body does
		 * nothing.
		 */
		private class SlideMenuClickListener
		implements ListView.OnItemClickListener {
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {


	}
	}	
	
	

	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.carditem_, menu);
		return true;
	}

	
	/**
	 * The toggle gets first chance at the item. It sees it only after syncState has matched its
	 * indicator to the drawer, and items it consumes skip the switch.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean consumed = false;
		mDrawerToggle.syncState();
		if (mDrawerToggle.onOptionsItemSelected(item)) {
			consumed = true;
		} else {
			// Handle your other action bar items...
			switch ( item.getItemId() ) {

			// Each tap advances the ViewFlipper by one child.
			case R.id.shownext:
				VF.showNext();
				consumed = true;
				break;
			case R.id.gallery:
				Intent it = new Intent(this,Fack_gallery.class);
				startActivity(it);
				consumed = true;
				if (mInterstitial.isLoaded()) {
					mInterstitial.show();
				}
				break;
	        // Finishes this screen, then shows the interstitial if it has loaded.
	        case android.R.id.home:
	            this.finish();
	            if (mInterstitial.isLoaded()) {
					mInterstitial.show();
				}
	            consumed = true;
				break;		
			default:
				// Unknown items go to the superclass, whose result becomes the return value.
				consumed = super.onOptionsItemSelected(item);
			}
		}
		return consumed;
	}


	

		@Override
		protected void onPostCreate(Bundle savedInstanceState) {
			super.onPostCreate(savedInstanceState);
			// Runs after state restore, so the indicator matches whether the drawer came back open
			// or closed.
			mDrawerToggle.syncState();
		}

		@Override
		public void onConfigurationChanged(Configuration newConfig) {
			super.onConfigurationChanged(newConfig);
			// Forwarded so the toggle can recompute its indicator after rotation or other
			// configuration changes.
			mDrawerToggle.onConfigurationChanged(newConfig);
		}
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
			FragmentManager fragmentManager = getSupportFragmentManager();
			FragmentTransaction ftx = fragmentManager.beginTransaction();
			
			// Positions 0 to 3 match the four Navitems built in initDrawer. Each commits a new
			// fragment into main_content, replacing the current one, and any other position
			// changes nothing.
			switch (position) {
			case 0:
				ftx.replace(R.id.main_content, new Fragment_explor());
				ftx.commit();
				break;
			case 1:
				ftx.replace(R.id.main_content, new Fragment_favurites());
				ftx.commit();
				break;

			case 2:
				ftx.replace(R.id.main_content, new FragmentFirst());
				ftx.commit();
				break;

			case 3:
				ftx.replace(R.id.main_content, new Freagment_feedbeck());
				ftx.commit();
				break;

			default:
				break;
			}
			// The drawer closes after any row tap, including one that matched no case.
			if (mDrawerLayout.isDrawerOpen(Gravity.LEFT)) {
				mDrawerLayout.closeDrawer(Gravity.LEFT);
			}
			
		}

		@Override
		public void onBackPressed() {
			// When the drawer is open, Back only closes it. The activity is left only when the
			// drawer is already closed.
			if (mDrawerLayout.isDrawerOpen(Gravity.LEFT)) {
				mDrawerLayout.closeDrawer(Gravity.LEFT);
			} else {
				super.onBackPressed();
			}
		}

		
	

	
	/**
	 * Holds the drawable id chosen in onCreate from CustomAdapt.selectedpo and set on iv3.
	 */
	int shownimg;
	int position;
	int path;
	
}
