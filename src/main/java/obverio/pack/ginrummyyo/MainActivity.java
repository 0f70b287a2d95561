/*
 * Builds the start menu in code and loads saved player data into the shared Singletone. onCreate
 * first initialises the AppBrain ad SDK. It then copies into Singletone the application context,
 * the win and loss counts and the player name from shared preferences, plus the screen size and
 * package name. Next it stacks a picture, menu buttons, a rate button and a banner-ad container in
 * a vertical layout sized by screen percentages. Buttons start the game, help and name-entry
 * activities, or open store pages through market URIs.
 */
package obverio.pack.ginrummyyo;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.appbrain.AdService;
import com.appbrain.AppBrain;
import com.appbrain.AppBrainBanner;
import com.appbrain.BannerListener;

public class MainActivity extends Activity {
	private FrameLayout container;
	Typeface font;
	/**
	 * This is the shared state object; this activity writes the saved statistics, the context and
	 * the screen data into it.
	 */
	Singletone s = Singletone.getClientInstance();
	AdService adsb = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		  // Ad setup runs inside a try with an empty catch, so an SDK failure leaves adsb null and
		  // the menu still builds.
		  try {
		   AppBrain.init(this);
		   
		   AppBrain.getSettings();
		   
		   
		   adsb = AppBrain.getAds();
		  } catch (Exception e) {
		  }
		
		
		
		
		
		// Save a reference to the Application Context
		s.myContext = getApplicationContext();

		// Each value lives in its own preferences file. Missing entries fall back to 0 wins, 0
		// losses and the name Guest, so a first launch starts from an empty record.
		SharedPreferences settings = getApplicationContext().getSharedPreferences("wins1", MODE_PRIVATE);
		s.Wins = settings.getInt("scoreWins", 0);

		settings = getApplicationContext().getSharedPreferences("losses1", MODE_PRIVATE);
		s.Losses = settings.getInt("scoreLosses", 0);

		settings = getApplicationContext().getSharedPreferences("Name1", MODE_PRIVATE);
		s.UserName = settings.getString("UserName", "Guest");

		// Set the font we like
		font = Typeface.createFromAsset(MainActivity.this.getAssets(), "NothingYouCouldSay.ttf");


		Display display = getWindowManager().getDefaultDisplay(); 
		int screenWidth = display.getWidth();
		int screenHeight = display.getHeight();
		// The size is stored through a static method on Singletone before any view is built here.
		Singletone.setScreenSize(screenWidth, screenHeight);

		s.packageName = getPackageName();

		LinearLayout ln_ver = new LinearLayout(this);
		ln_ver.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));
		ln_ver.setOrientation(LinearLayout.VERTICAL);
		ln_ver.setBackgroundResource(R.drawable.wood);
		ln_ver.setGravity(Gravity.CENTER_HORIZONTAL);
		// Add an ImageView
		ImageView ivMainPic = new ImageView(this);
		Bitmap b = BitmapFactory.decodeResource(getResources(), R.drawable.pic512);  
		ivMainPic.setImageBitmap(b);
		RotateAnimation r = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f,Animation.RELATIVE_TO_SELF, 0.5f);
		r.setDuration(3000);
		r.setRepeatCount(100);



		LinearLayout ln_IVandButton = new LinearLayout(this);

		ln_IVandButton.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));
		ln_IVandButton.setOrientation(LinearLayout.HORIZONTAL);
		// A blank TextView acts as a left margin. On a 480x800 screen it is 120 px wide, the
		// picture beside it 264 px wide, and both are 240 px tall.
		ln_IVandButton.addView(new TextView(this), 25*screenWidth/100, 30*screenHeight/100);
		ln_IVandButton.addView(ivMainPic, 55*screenWidth/100, 30*screenHeight/100);

		FrameLayout frame_IVandButton= new FrameLayout(this);
		frame_IVandButton.addView(ln_IVandButton);

		ln_ver.addView(frame_IVandButton);

		// The content view is set before the buttons are created; views added to ln_ver afterwards
		// still appear because it is already the root.
		setContentView(ln_ver);

		// create Buttons
		Button btnStart = new Button(this);
		Button btnHelp = new Button(this);
		Button btnNoAds = new Button(this);
		Button btnMoreApps = new Button(this);
		Button btnUpdateName = new Button(this);

		btnStart.setBackgroundResource(R.drawable.custom12);
		btnNoAds.setBackgroundResource(R.drawable.custom12);
		btnMoreApps.setBackgroundResource(R.drawable.custom12);
		btnHelp.setBackgroundResource(R.drawable.custom12);
		btnUpdateName.setBackgroundResource(R.drawable.custom12);

		btnStart.setText("Play");
		btnStart.setTextColor(Color.parseColor("#F9F89D"));

		btnNoAds.setText("No Ads!!!");
		btnNoAds.setTextColor(Color.parseColor("#F9F89D")); 

		btnMoreApps.setText("More Apps");
		btnMoreApps.setTextColor(Color.parseColor("#F9F89D"));

		btnHelp.setText("Help");
		btnHelp.setTextColor(Color.parseColor("#F9F89D"));

		btnUpdateName.setText("Update Name");
		btnUpdateName.setTextColor(Color.parseColor("#F9F89D"));


		btnStart.setTextSize(20);
		btnNoAds.setTextSize(20);
		btnMoreApps.setTextSize(20);
		btnHelp.setTextSize(20);


		btnStart.setTypeface(font);
		btnMoreApps.setTypeface(font);
		btnNoAds.setTypeface(font);
		btnHelp.setTypeface(font);
		btnUpdateName.setTypeface(font);




		// Empty TextViews serve as vertical gaps. On an 800 px tall screen each button is 80 px
		// high, and the gaps are 8, 16, 16, 16 and 24 px.
		ln_ver.addView(new TextView(this), screenWidth, 1*screenHeight/100);
		ln_ver.addView(btnStart, 56*screenWidth/100, 10*screenHeight/100);
		ln_ver.addView(new TextView(this), screenWidth, 2*screenHeight/100);
		ln_ver.addView(btnHelp, 56*screenWidth/100, 10*screenHeight/100);
		ln_ver.addView(new TextView(this), screenWidth, 2*screenHeight/100);
		ln_ver.addView(btnUpdateName, 56*screenWidth/100, 10*screenHeight/100);
		ln_ver.addView(new TextView(this), screenWidth, 2*screenHeight/100);
		ln_ver.addView(btnMoreApps, 56*screenWidth/100, 10*screenHeight/100);
		ln_ver.addView(new TextView(this), screenWidth, 3*screenHeight/100);

		LinearLayout ln_emailAndReview = new LinearLayout(this);

		ln_emailAndReview.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));
		ln_emailAndReview.setOrientation(LinearLayout.HORIZONTAL);

		Button btnEmail = new Button(this);
		Button btnReview = new Button(this);
		btnReview.setBackgroundResource(R.drawable.rate);
		// The rate button takes 23% of the width and 11% of the height, and the gravity set next
		// centres it in its row.
		ln_emailAndReview.addView(btnReview, 23*screenWidth/100, 11*screenHeight/100);

		ln_emailAndReview.setGravity(Gravity.CENTER);

		FrameLayout frame_emailAndReview= new FrameLayout(this);
		frame_emailAndReview.addView(ln_emailAndReview);
		ln_ver.addView(frame_emailAndReview);


		/*
		 * Container for the banner ad
		 */
		container = new FrameLayout(this);
		ln_ver.addView(new TextView(this), screenWidth, 1*screenHeight/100);
		// The ad container sits last in the column with a fixed height of 10% of the screen, and
		// loadAd fills it.
		ln_ver.addView(container, screenWidth, 10*screenHeight/100);
		loadAd();

		btnStart.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// GameActivity opens on top of this menu, which is not finished, so Back returns
				// here.
				startActivity(new Intent(MainActivity.this, GameActivity.class));
			}
		});
		btnNoAds.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// A market URI needs an installed store app to handle it; without one,
				// startActivity throws ActivityNotFoundException.
				String myUrl = "market://details?id=example.pack.rummypaid";
				Intent i= new Intent(Intent.ACTION_VIEW,Uri.parse(myUrl));
				startActivity(i);
			}
		});

		btnUpdateName.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Opens the name-entry screen, which passes the typed name to
				// Singletone.updateUserName.
				startActivity(new Intent(MainActivity.this, EnterNameDialogActivity.class));
			}
		});

		btnMoreApps.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent goToMarket = new Intent(Intent.ACTION_VIEW)
				.setData(Uri.parse("market://search?q=pub:\"Sample Studio\""));
				startActivity(goToMarket);
			}
		});

		btnHelp.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				startActivity(new Intent(MainActivity.this, HelpActivity.class));
			}
		});

		btnEmail.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						switch (which){
						case DialogInterface.BUTTON_POSITIVE:
							startActivity(new Intent(MainActivity.this, Email.class));
							break;
						case DialogInterface.BUTTON_NEGATIVE:
							break;
						}
					}
				};

				AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
				builder.setMessage("We would be very happy if you will help us improving this application!").setPositiveButton("Send E-mail", dialogClickListener)
				.setNegativeButton("Cancel", dialogClickListener).show();

			}
		});

		btnReview.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						switch (which){
						case DialogInterface.BUTTON_POSITIVE:
							// The store page is built from this app's own package name, so it
							// follows whatever package the app is installed under.
							String myUrl = "market://details?id="+getPackageName();
							Intent i= new Intent(Intent.ACTION_VIEW,Uri.parse(myUrl));
							startActivity(i);
							break;
						// Cancel needs no work, because the alert dialog dismisses itself after
						// any button click.
						case DialogInterface.BUTTON_NEGATIVE:
							break;
						}
					}
				};

				AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
				builder.setMessage("If you liked this application, we would be very happy if you will rate us at the market!").setPositiveButton("Rate", dialogClickListener)
				.setNegativeButton("Cancel", dialogClickListener).show();

			}
		});


	}
	/*
	 * Load an AppBrain banner ad
	 */
	private void loadAd() {
		
		// Remove all old adviews from the container
		container.removeAllViews();
		// Create a custom ad view and set a listener for it
		AppBrainBanner banner = new AppBrainBanner(this);
		banner.setBannerListener(new BannerListener() {
			@Override
			public void onAdRequestDone(boolean adAvailable) {
			}

			@Override
			public void onClick() {
			}
		});
		// These four setters pick fixed style presets of the AppBrain banner by index.
		banner.setTitleIndex(0);
		banner.setButtonTextIndex(2);
		banner.setDesign(3);
		banner.setColors(3);
		// The container was emptied first, so each call leaves exactly one banner in it. The ad is
		// requested only after the banner is attached.
		container.addView(banner);
		// Request an ad to be shown in this area.
		banner.requestAd();
	}


}
