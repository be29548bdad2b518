/*
 * Works out the house rent allowance exemption from monthly rent, annual basic pay, annual HRA
 * received and a metro/non-metro choice. Submit parses the three fields, takes the smallest of
 * actual HRA, a share of basic (50% metro, 40% non-metro) and annual rent minus 10% of basic,
 * clamps it at zero and shows it in a result row that Reset hides again. onCreate wires the views,
 * fonts, buttons and a banner ad whose pause, resume and destroy follow the activity lifecycle.
 * Back and the Exit menu item close the screen; Home closes it and opens MainScreen.
 */
package com.dravovik.incometaxcalcfy2013_2014;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public class HRATaxExemptionCalc extends Activity {
	public RadioGroup radioGroup;  
	public EditText MonthlyRentPaid;
	public EditText AnnualBasic;
	public EditText AnnualHRA;
	public EditText HRATaxExemption;
	public Button SubmitButton;
	public Button ResetButton;
	public LinearLayout HRAExemptionLayout;
	
	public Dialog QC_TaxDetailsDialog;
	/**
	 * Built once in onCreate and shared by all three fields, so a bad entry in any of them shows
	 * the same message.
	 */
	public AlertDialog DialogNumException;
	public AlertDialog DialogLongNumException;
	
	/**
	 * Created at the end of onCreate; onPause, onResume and onDestroy call it without a null
	 * check, so it must exist before any of them runs.
	 */
	private AdView mAdView;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		
	      super.onCreate(savedInstanceState);
	      setContentView(R.layout.hrataxexemptioncalc);
	      
	      // Shown when a field cannot be parsed as an int, which covers values above 2^31-1.
	      DialogNumException = new AlertDialog.Builder(this)
	      .setTitle("Number Limit Exceeded.")
	      .setMessage("Enter the number less than the maximum integer limit 2,14,74,83,647 (2^31-1)")
	      .setPositiveButton("OK", null).create();
	      
	      radioGroup=(RadioGroup) findViewById(R.id.hracalc_locationradiogroup);
	      MonthlyRentPaid=(EditText) findViewById(R.id.hracalc_rentpaid);
	      AnnualBasic=(EditText) findViewById(R.id.hracalc_annualbasic);
	      AnnualHRA=(EditText) findViewById(R.id.hracalc_annualhra);
	      HRATaxExemption=(EditText) findViewById(R.id.hracalc_exemption);
	      SubmitButton=(Button) findViewById(R.id.hracalc_submit);
	      ResetButton=(Button) findViewById(R.id.hracalc_reset);
	      HRAExemptionLayout=(LinearLayout) findViewById(R.id.hracalc_exemption_layout );
			// The result row stays hidden until Submit is pressed for the first time.
			HRAExemptionLayout.setVisibility(View.GONE) ;     
	     
	      Typeface font2 = Typeface.createFromAsset(getAssets(), "KomikaTitle-Axis.ttf"); 
	      Typeface font = Typeface.createFromAsset(getAssets(), "Myndraine.otf"); 
	      TextView Title=(TextView) findViewById(R.id.hra_exemption_title);
			Title.setTypeface(font2);	
		  
			SubmitButton.setTypeface(font);
			ResetButton.setTypeface(font);
	 
			
			SubmitButton.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					
					// An empty field counts as 0, and so does text that fails to parse: the dialog
					// is shown but the calculation still runs and writes a result.
					Integer monthlyrentpaid=0;
					
					if (MonthlyRentPaid.getText().toString().matches(""))
					{
						monthlyrentpaid=0;
					}
					else
					{
						try
						{
							monthlyrentpaid=Integer.parseInt(MonthlyRentPaid.getText().toString());
						}
						catch(NumberFormatException e)
						{
							DialogNumException.show();
						}
					}
					
					
					// Kept as long so that the percentage products below cannot overflow: a basic
					// of 2,000,000,000 times 50 is 100,000,000,000, past the int range. Parsing
					// with parseInt still caps the input at 2^31-1.
					long annualbasic=0;
					
					if (AnnualBasic.getText().toString().matches(""))
					{
						annualbasic=0;
					}
					else
					{	 
						try
						{
							annualbasic=Integer.parseInt(AnnualBasic.getText().toString());
						}
						catch(NumberFormatException e)
						{
							DialogNumException.show();
						}
					}
					
					Integer annualhra=0;
					
					if (AnnualHRA.getText().toString().matches(""))
					{
						annualhra=0;
					}
					else
					{ 
						try
						{
							annualhra=Integer.parseInt(AnnualHRA.getText().toString());
						}
						catch(NumberFormatException e)
						{
							DialogNumException.show();
						}
					}
		      
					// If neither button is checked, as after Reset's clearCheck, the default
					// branch treats the location as metro and uses 50% of basic.
					int metro=0;		
					switch(radioGroup.getCheckedRadioButtonId())		
					{			
					case R.id.metrolocationradiobutton:metro=1;break;
					case R.id.nonmetrolocationradiobutton:metro=0;break;
					default : metro=1;
					}
					
					long basic_based_on_city = 0;
					if(metro == 1)
					{
						basic_based_on_city = (50 * annualbasic )/100 ;
					}
					else
					{
						basic_based_on_city = (40 * annualbasic )/100 ;
					}
					
					// The 12L literal makes this a long multiplication, because a monthly rent
					// near 2^31-1 times 12 would overflow int.
					long annualrentpaid = 12L * monthlyrentpaid;
					long ten_percent_of_basic = (10 *annualbasic) / 100 ;
					
					// This goes negative when rent is under 10% of basic, e.g. 2000 a month (24000
					// a year) against a basic of 300000 gives 24000 - 30000 = -6000, which the
					// zero clamp below turns into 0.
					long rent_paid_in_excess_of_10percent_basic = annualrentpaid - ten_percent_of_basic;
					
					Integer min_hra_exemption =0;
					
					// Worked case: HRA 100000, basic 300000, metro, monthly rent 10000 (120000 a
					// year). That gives min(100000, 150000, 120000 - 30000) = 90000.
					if (annualhra < basic_based_on_city)
					{
						min_hra_exemption = annualhra;
					}
					else 
					{
						// basic_based_on_city is at most half of an int-range basic, so it fits in
						// int.
						min_hra_exemption = (int) basic_based_on_city; 
					}
					
					// Third limit: the exemption may not exceed the rent paid beyond 10% of basic.
					if (min_hra_exemption > rent_paid_in_excess_of_10percent_basic)
					{
						min_hra_exemption = (int) rent_paid_in_excess_of_10percent_basic;
					}
					
					if (min_hra_exemption < 0)
					{
						min_hra_exemption = 0;
					}
					
					// Written as plain digits, without the grouping ConvertToIndianCurrency
					// produces.
					HRATaxExemption.setText(Integer.toString(min_hra_exemption));
					HRAExemptionLayout.setVisibility(View.VISIBLE) ;     
					HRAExemptionLayout.setFocusable(true);
				}
			});
		
			
			ResetButton.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					// Clearing the radio group means the next Submit falls back to the metro
					// default unless a location is picked again.
					radioGroup.clearCheck();
					MonthlyRentPaid.setText("");
					AnnualBasic.setText("");
					AnnualHRA.setText("");
					HRATaxExemption.setText("");
					HRAExemptionLayout.setVisibility(View.GONE) ;    
				}
			});
			
			//***************** AD ******************
			// Prepare the ad overlay
			View adoverlay = this.getLayoutInflater()
			.inflate(R.layout.admob, null, false);

			// The ad layout is laid over the whole screen at full size instead of being placed
			// inside the form's own layout.
			addContentView(adoverlay,
			new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,
			ViewGroup.LayoutParams.FILL_PARENT));

			// Create the adView
			mAdView = new AdView(this);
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
         * Back finishes this activity directly and reports the key as handled; every other key
         * gets the default handling.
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
    		// Clearing first stops Home and Exit from being added again each time the menu is
    		// prepared. The ids 0 and 1 are the values onOptionsItemSelected switches on, and the
    		// order values put Home before Exit.
    		menu.clear();
    		MenuItem menuitemExit = menu.add(0, 1, 1, "Exit");
    		menuitemExit.setIcon(R.drawable.exit);

    		MenuItem menuitemHome = menu.add(0, 0, 0, "Home");
    		menuitemHome.setIcon(R.drawable.home);

    		return super.onPrepareOptionsMenu(menu);
    	}

    	@Override
    	public boolean onOptionsItemSelected(MenuItem item) {
    		// Home (id 0) finishes this screen and starts MainScreen, Exit (id 1) only finishes
    		// it, other ids do nothing; the method returns true in all cases.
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
    		// The ad pauses before the activity does and resumes only after super.onResume, so it
    		// runs only while the screen is active.
    		mAdView.pause();
    		super.onPause();

    	}

    	@Override
    	protected void onResume() {
    		super.onResume();
    		mAdView.resume();
    	}
    	
    	/**
    	 * Puts the first comma three digits from the right and then one every two digits. Commas
    	 * go in from right to left, so the positions still to the left are unchanged. For
    	 * 108585896 (length 9): i becomes 6, giving 108585,896; then i=4 gives 1085,85,896; then
    	 * i=2 gives 10,85,85,896; then i=0 ends the loop. For 1234 the only insert is at 1, giving
    	 * 1,234. Values up to 999, and all negative values, come back without commas.
    	 */
    	public String ConvertToIndianCurrency(long amountln)
		{
			
			/*
			 * Ex: If amount is 108585896, it returns 10,85,85,896
			 */
			
			String Amount=Long.toString(amountln);			
			int length=Amount.length();
			StringBuffer Amountbuf=new StringBuffer(Amount);
		
			if(amountln>999)
			{
				for(int i=length;i>0;i=i-2)
				{
					if(i==length)
					{
						// On the first pass i moves three digits in from the end; after that the
						// loop steps two at a time.
						i -= 3;
	
						Amountbuf=Amountbuf.insert(i,",");
					}
					else
					{
						Amountbuf=Amountbuf.insert(i,",");
					}
				}
			}
			return Amountbuf.toString();
		}
}
