/*
 * The app's start screen styles its titles and buttons with asset fonts and wires each button to
 * start another activity, leaving this one on the back stack. A feedback bar and a banner ad are
 * added as full-screen overlays after the main layout, so their buttons and the ad container can
 * only be found after those inflations. The banner's pause, resume and destroy follow the activity
 * lifecycle. Back, or the single Exit menu item, finishes the screen.
 */
package com.dravovik.incometaxcalcfy2013_2014;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public class MainScreen extends Activity 
{
	/**
	 * About, MoreApps and Feedback live in the feedback overlay, not in the main layout; the other
	 * buttons come from mainscreen.
	 */
	public Button AdvanceTaxCalcButton, QuickTaxCalcButton, Help, MoreApps, Feedback, About;
	public Button HRAExemptionCalc;
	public Typeface font;
	private AdView mAdView;
	
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mainscreen);
		
		font = Typeface.createFromAsset(getAssets(), "KomikaTitle-Axis.ttf");
		Typeface buttonfont = Typeface.createFromAsset(getAssets(), "Myndraine.otf");
		
		TextView mainscreen_title = (TextView) this.findViewById(R.id.mainscreen_title);
		TextView mainscreen_title2 = (TextView) this.findViewById(R.id.mainscreen_title2);
		mainscreen_title.setTypeface(font);
		mainscreen_title2.setTypeface(font);		

		AdvanceTaxCalcButton = (Button) this.findViewById(R.id.advancetaxcalc);
		QuickTaxCalcButton = (Button) this.findViewById(R.id.quicktaxcalc);
		HRAExemptionCalc = (Button) this.findViewById(R.id.hra_exemption_calc);
		Help = (Button) this.findViewById(R.id.help);
		
		AdvanceTaxCalcButton.setTypeface(buttonfont);
		QuickTaxCalcButton.setTypeface(buttonfont);
		Help.setTypeface(buttonfont);
		
		// These screens are started without finishing this one, so leaving them returns here.
		AdvanceTaxCalcButton.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View v)
			{
				Intent StartNewIntent = new Intent(MainScreen.this, IncomeTaxCalc.class);
				startActivity(StartNewIntent);	
			}
		});
		
		QuickTaxCalcButton.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View v)
			{
				Intent StartNewIntent = new Intent(MainScreen.this, QuickTaxCalc.class);
				startActivity(StartNewIntent);	
			}
		});
		
		HRAExemptionCalc.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View v)
			{
				Intent StartNewIntent = new Intent(MainScreen.this, HRATaxExemptionCalc.class);
				startActivity(StartNewIntent);	
			}
		});
		
		Help.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View v)
			{
				Intent StartNewIntent = new Intent(MainScreen.this, Help.class);
				startActivity(StartNewIntent);	
			}
		});
		
		// Bottom and centred gravity places the feedback buttons at the foot of the screen; the
		// lookups that follow are scoped to this overlay's layout.
		View mainscreenfeedback = getLayoutInflater().inflate(R.layout.mainscreenfeedback, null, false);
	    addContentView(mainscreenfeedback, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
	    LinearLayout feedbacklayout = (LinearLayout)findViewById(R.id.mainscreenfeedback);
	    feedbacklayout.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
		
	    About = (Button) feedbacklayout.findViewById(R.id.about);
        MoreApps = (Button) feedbacklayout.findViewById(R.id.moreapps);
	    Feedback = (Button) feedbacklayout.findViewById(R.id.feedback);
	    
	    About.setTypeface(buttonfont);
	    MoreApps.setTypeface(buttonfont);
		Feedback.setTypeface(buttonfont);
		
		About.setOnClickListener(new View.OnClickListener()
		{
			public void onClick (View v)
			{
				Intent StartNewIntent = new Intent(MainScreen.this, About.class);
				startActivity(StartNewIntent);
			}
		});
		
		Feedback.setOnClickListener(new View.OnClickListener()
	    {
	    	public void onClick (View v)
	    	{
	    		Intent StartNewIntent = new Intent(MainScreen.this, Feedback.class);
	    		startActivity(StartNewIntent);
	    	}
	    });
		
		MoreApps.setOnClickListener(new View.OnClickListener()
	    {
	    	public void onClick (View v)
	    	{
	    		// Opens the store search for this publisher through the market scheme. Without an
	    		// app on the device that handles that scheme, a short message says so.
	    		Intent goToMarket = new Intent(Intent.ACTION_VIEW)
	    		.setData(Uri.parse("market://search?q=pub:\"Example Publisher\""));
	    		try
	    		{
	    			startActivity(goToMarket);
	    		}
	    		catch(ActivityNotFoundException e)
	    		{
	    			Toast.makeText(MainScreen.this, "No app store found.", Toast.LENGTH_SHORT).show();
	    		}
	    		
	    	}
	    });
	    
	    // The banner setup matches the calculator screen: the ad container comes from the admob
	    // overlay, and mAdView must be created here before onPause, onResume or onDestroy use it.
	    View adoverlay = getLayoutInflater().inflate(R.layout.admob, null, false);
	    addContentView(adoverlay, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

	    mAdView = new AdView(this);
	    String unitId = getResources().getString(R.string.ad_unit_id);
	    mAdView.setAdUnitId(unitId);
	    mAdView.setAdSize(AdSize.BANNER);

	    LinearLayout layout = (LinearLayout)findViewById(R.id.adslinearlayout);
	    layout.setGravity(Gravity.CENTER_HORIZONTAL);

	    // Add the adView to it
	    layout.addView(mAdView);
	    // Initiate a generic request to load it with an ad
	    mAdView.loadAd(new AdRequest.Builder().build());
	    
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		// Back finishes this screen outright; every other key falls through to the base class.
		if(keyCode == KeyEvent.KEYCODE_BACK)
		{
			finish();
			return true;
		}
		else
			return super.onKeyDown(keyCode, event);
	}
	
	@Override
	public boolean onPrepareOptionsMenu(Menu menu)
	{
		// Cleared on each preparation so that Exit is not added again every time the menu opens.
		menu.clear();
		menu.add(0, 0, 0, "Exit").setIcon(R.drawable.exit);
		return super.onPrepareOptionsMenu(menu);
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		super.onOptionsItemSelected(item);
		// The only item, id 0, finishes this activity; true is returned for any id.
		switch(item.getItemId())
		{
			case 0:
				finish();
				break;
		}		
		return true;
	}
	
	@Override
	protected void onDestroy() 
	{
		// Releases the banner before the base teardown.
		mAdView.destroy();
		super.onDestroy();
	}

	@Override
	protected void onStop() 
	{
		super.onStop();
	}

	@Override
	protected void onRestart() 
	{
		super.onRestart();
	}

	@Override
	protected void onPause() 
	{
		// Pausing before the base pause and resuming after the base resume keeps the banner's
		// active span within the activity's resumed span.
		mAdView.pause();
		super.onPause();
	}

	@Override
	protected void onResume() 
	{
		super.onResume();
		mAdView.resume();
	}
}
