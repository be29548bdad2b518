/*
 * Shows a fixed help screen. onCreate sets the title font and fills four TextViews with two-step
 * instructions for the full and quick tax calculators, coloured through HTML font tags passed to
 * Html.fromHtml. It then adds the same full-screen banner ad overlay as HRATaxExemptionCalc, and
 * the ad pauses, resumes and is destroyed with the activity. Back and Exit finish the screen; Home
 * finishes it and starts MainScreen.
 */
package com.dravovik.incometaxcalcfy2013_2014;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Html;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public class Help extends Activity {


	/**
	 * Set at the end of onCreate; the lifecycle methods below call it without a null check.
	 */
	private AdView mAdView;
	

	    @Override
	    public void onCreate(Bundle savedInstanceState) {
	        super.onCreate(savedInstanceState);
	        setContentView(R.layout.help);
	        
	        Typeface font2 = Typeface.createFromAsset(getAssets(), "KomikaTitle-Axis.ttf"); 
	        // This font is loaded but not applied to any view here.
	        Typeface font = Typeface.createFromAsset(getAssets(), "Myndraine.otf"); 
	        TextView Title=(TextView) findViewById(R.id.help_title);
			Title.setTypeface(font2);	
			
			// Two views hold the steps for the full calculator and two hold the steps for the
			// quick calculator; each gets one label and one instruction string below.
			TextView HelpStep1=(TextView) findViewById(R.id.help_step1);
			TextView HelpStep2=(TextView) findViewById(R.id.help_step2);	
			
			TextView HelpQuickStep1=(TextView) findViewById(R.id.help_quick_step1);	
			TextView HelpQuickStep2=(TextView) findViewById(R.id.help_quick_step2);			
			
			// Html.fromHtml turns the font tags into coloured spans, so the STEP label and the
			// instruction show in two different colours in one TextView.
			String text = "<font color=#0041AC>STEP 1:</font> <font color=#E3CA5C>Enter the Annual Income Details, and Proceed to Deductions</font>";
			HelpStep1.setText(Html.fromHtml(text));		  
			  
			// &quot; is an HTML entity, so the button name appears in plain quotes once fromHtml
			// parses it.
			text = "<font color=#0041AC>STEP 2:</font> <font color=#E3CA5C>Enter all the relevant deductions, and Click on &quot;Calculate Tax&quot; button. It will popup a dialog with all the tax details.</font>";
			HelpStep2.setText(Html.fromHtml(text));
			
			text = "<font color=#0041AC>STEP 1:</font> <font color=#E3CA5C>Click on &quot;Quick Tax Calc&quot; Button in the Home Screen.</font>";
			HelpQuickStep1.setText(Html.fromHtml(text));	
			
			text = "<font color=#0041AC>STEP 2:</font> <font color=#E3CA5C>Enter the Total Income and Tax Exemption details and click on &quot;Calculate Tax&quot; .</font>";
			HelpQuickStep2.setText(Html.fromHtml(text));	
	        
			//***************** AD ******************
						// Prepare the ad overlay
						View adoverlay = this.getLayoutInflater()
						.inflate(R.layout.admob, null, false);

						// The ad layout is laid over the whole screen at full size instead of
						// being placed inside the help layout.
						addContentView(adoverlay,
						new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,
						ViewGroup.LayoutParams.FILL_PARENT));

						// Create the adView
						mAdView = new AdView(this);
						// The ad unit id comes from the same string resource the calculator screen
						// uses.
						mAdView.setAdUnitId(getResources().getString(R.string.ad_unit_id));
						mAdView.setAdSize(AdSize.BANNER);

						LinearLayout myAdsContainer = (LinearLayout) findViewById(R.id.adslinearlayout);
						myAdsContainer.setGravity(Gravity.CENTER_HORIZONTAL);
						myAdsContainer.addView(mAdView);

						// Initiate a generic request to load it with an ad
						mAdView.loadAd(new AdRequest.Builder().build());
						//****************** AD ******************  
	    }
	    
	    /**
	     * Back finishes this screen at once and reports the key as handled; other keys get the
	     * default handling.
	     */
	    @Override
	    public boolean onKeyDown(int keyCode, KeyEvent event) {
	        boolean result;

	        switch (keyCode) {
	            case KeyEvent.KEYCODE_BACK: {
	                finish();
	                result = true;
	                break;
	            }
	            default: {
	                result = super.onKeyDown(keyCode, event);
	                break;
	            }
	        }

	        return result;
	    }
	    
	    @Override
		public boolean onPrepareOptionsMenu(Menu menu) {
			// The menu is rebuilt on every prepare, so Home and Exit appear once each, with Home
			// first by its order value.
			menu.clear();
			MenuItem menuitemExit = menu.add(0, 1, 1, "Exit");
			menuitemExit.setIcon(R.drawable.exit);

			MenuItem menuitemHome = menu.add(0, 0, 0, "Home");
			menuitemHome.setIcon(R.drawable.home);

			return super.onPrepareOptionsMenu(menu);
		}

		@Override
		public boolean onOptionsItemSelected(MenuItem item) {
			// Id 0 finishes this screen and opens MainScreen, id 1 only finishes; true is returned
			// for every item.
			super.onOptionsItemSelected(item);

			switch (item.getItemId()) {

			case 0: 
				finish();
			      Intent StartNewIntent =new Intent(this,MainScreen.class);
			      startActivity(StartNewIntent);      break;
			
			case 1:
				finish();
				break;		
			}
			return true;
		}

		@Override
		protected void onDestroy() {
			// The ad view is destroyed before the activity's own teardown.
			mAdView.destroy();
			super.onDestroy();
		}

		@Override
		protected void onStop() {
			super.onStop();
		}

		@Override
		protected void onRestart() {
			super.onRestart();
		}

		@Override
		protected void onPause() {
			// The ad pauses before the activity and resumes after it, so it only runs while the
			// screen is in front.
			mAdView.pause();
			super.onPause();

		}

		@Override
		protected void onResume() {
			super.onResume();
			mAdView.resume();
		}
		
		
		

}
