/*
 * Collects seven income amounts on one screen, keeps a running total with Indian digit grouping,
 * and on submit stores the amounts with a chosen gender and age in a database record before
 * opening IncomeTaxDeductions. Each edit in any income field calls TotalIncomeCalculation, which
 * re-parses all seven fields and rewrites TotalIncome. The submit handler repeats the same
 * parsing, so the stored values match what was shown. Both paths share the two error dialogs,
 * which are built before the text watchers are attached. A banner ad is overlaid on the layout and
 * follows the activity's pause, resume and destroy.
 */
package com.dravovik.incometaxcalcfy2013_2014;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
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

public class IncomeTaxCalc extends Activity 
{
	/**
	 * Every field except TotalIncome is an income input; TotalIncome shows the grouped sum written
	 * by TotalIncomeCalculation and by the submit handler.
	 */
	public EditText IncomeSalary, IncomeBusiness,IncomeHouse,IncomeOthers, TotalIncome, IncomeShortTermGain, IncomeLongTermGain, IncomeSavingsAccount;
	public Button SubmitButton;
	public IncomeTaxCalcDbAdapter mDbHelper;
	/**
	 * Set to 1 in onCreate and never changed here, so every submit updates the same database row
	 * and passes that same id to the next screen.
	 */
	public long record_id;
	private AdView mAdView;
	/**
	 * Both are built once in onCreate: the first is shown when a single field fails to parse, the
	 * second when the summed total falls outside the int range.
	 */
	public AlertDialog DialogNumException, DialogTotalNumException;
		
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.incometaxdata);
		
		Typeface titlefont = Typeface.createFromAsset(getAssets(), "KomikaTitle-Axis.ttf");
		Typeface buttonfont = Typeface.createFromAsset(getAssets(), "Myndraine.otf");
			
		record_id = 1;
		
		DialogNumException = new AlertDialog.Builder(this)
		.setTitle("Number Limit Exceeded.")
		.setMessage("Enter the number less than the maximum integer limit 2,14,74,83,647 (2^31-1)")
		.setOnKeyListener(new DialogInterface.OnKeyListener() {
			 
	        // Returning true consumes every key while the dialog is up: Back closes only the
	        // dialog, Power finishes the whole activity, and any other key is ignored.
	        public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
	            if (keyCode == KeyEvent.KEYCODE_BACK) {
	                DialogNumException.dismiss();   
	            }
	            if(keyCode == KeyEvent.KEYCODE_POWER) {
	                finish();
	            }
	            return true;
	        }
	    }).setPositiveButton("OK", new DialogInterface.OnClickListener() 
		{
			public void onClick(DialogInterface dialog, int whichButton)
			{	
				DialogNumException.dismiss();
			}
		}).create();
		
		// Shown when the summed total is past 2^31-1 (or negative).
		DialogTotalNumException = new AlertDialog.Builder(this)
		.setTitle("Number Limit Exceeded.")
		.setMessage("Total Income exceeded the maximum integer limit 2,14,74,83,647 (2^31-1)")
		.setOnKeyListener(new DialogInterface.OnKeyListener() {
			 
	        // Same key handling as the per-field dialog, applied to the total dialog.
	        public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
	            if (keyCode == KeyEvent.KEYCODE_BACK) {
	                DialogTotalNumException.dismiss();   
	            }
	            if(keyCode == KeyEvent.KEYCODE_POWER) {
	                finish();
	            }
	            return true;
	        }
	    }).setPositiveButton("OK", new DialogInterface.OnClickListener() 
		{
			public void onClick(DialogInterface dialog, int whichButton)
			{	
				DialogTotalNumException.dismiss();
			}
		}).create();
		
		// Created once here, but only opened and closed around each single update in the submit
		// handler.
		mDbHelper = new IncomeTaxCalcDbAdapter(this);
		
		TextView Title = (TextView) this.findViewById(R.id.income_title);
		Title.setTypeface(titlefont);
		
		SubmitButton = (Button) this.findViewById(R.id.submit);
		IncomeSalary = (EditText) this.findViewById(R.id.income_salary);
		IncomeBusiness = (EditText) this.findViewById(R.id.income_business);
		IncomeHouse=(EditText) this.findViewById(R.id.income_house);
		IncomeOthers = (EditText) this.findViewById(R.id.income_others);
		TotalIncome = (EditText) this.findViewById(R.id.total_income);
		RadioGroup radio_group = (RadioGroup) this.findViewById(R.id.radiogroup);
		RadioGroup age_radio_group = (RadioGroup) this.findViewById(R.id.ageradiogroup);
		IncomeShortTermGain = (EditText) this.findViewById(R.id.income_shortterm_gain);
		IncomeLongTermGain = (EditText) this.findViewById(R.id.income_longterm_gain);
		IncomeSavingsAccount = (EditText) this.findViewById(R.id.income_savings_account);
		
		// Multiplies the total field's background by a light grey so it looks different from the
		// input fields.
		TotalIncome.getBackground().setColorFilter(getResources().getColor(R.color.grey_light_new), PorterDuff.Mode.MULTIPLY);
		
		// Each of the seven watchers recomputes the whole total from all fields on every change,
		// so the order in which fields are edited does not matter. A field that cannot be parsed
		// raises the dialog again on each later change in any field for as long as it stays
		// invalid.
		IncomeSalary.addTextChangedListener(new TextWatcher()
		{
		    public void onTextChanged(CharSequence s, int start, int before, int count)
		    {
		    	TotalIncomeCalculation();
		    }
		    
			public void beforeTextChanged(CharSequence s, int start, int count, int after)
			{
			}
			
			public void afterTextChanged(Editable s)
			{
			}
		});

		IncomeBusiness.addTextChangedListener(new TextWatcher()
		{
		    public void onTextChanged(CharSequence s, int start, int before, int count)
		    {
		    	TotalIncomeCalculation();
		    }
		    
			public void beforeTextChanged(CharSequence s, int start, int count, int after)
			{
			}
			
			public void afterTextChanged(Editable s)
			{
			}
		});
		
		IncomeHouse.addTextChangedListener(new TextWatcher()
		{
		    public void onTextChanged(CharSequence s, int start, int before, int count)
		    {
		    	TotalIncomeCalculation();
		    }
		    
			public void beforeTextChanged(CharSequence s, int start, int count, int after)
			{
			}
			
			public void afterTextChanged(Editable s)
			{
			}
		});
		
		IncomeOthers.addTextChangedListener(new TextWatcher()
		{
		    public void onTextChanged(CharSequence s, int start, int before, int count)
		    {
		    	TotalIncomeCalculation();
		    }
		    
			public void beforeTextChanged(CharSequence s, int start, int count, int after)
			{
			}
			
			public void afterTextChanged(Editable s)
			{
			}
		});
		
		IncomeShortTermGain.addTextChangedListener(new TextWatcher()
		{
		    public void onTextChanged(CharSequence s, int start, int before, int count)
		    {
		    	TotalIncomeCalculation();
		    }
		    
			public void beforeTextChanged(CharSequence s, int start, int count, int after)
			{
			}
			
			public void afterTextChanged(Editable s)
			{
			}
		});
		
		IncomeLongTermGain.addTextChangedListener(new TextWatcher()
		{
		    public void onTextChanged(CharSequence s, int start, int before, int count)
		    {
		    	TotalIncomeCalculation();
		    }
		    
			public void beforeTextChanged(CharSequence s, int start, int count, int after)
			{
			}
			
			public void afterTextChanged(Editable s)
			{
			}
		});
		
		IncomeSavingsAccount.addTextChangedListener(new TextWatcher()
		{
		    public void onTextChanged(CharSequence s, int start, int before, int count)
		    {
		    	TotalIncomeCalculation();
		    }
		    
			public void beforeTextChanged(CharSequence s, int start, int count, int after)
			{
			}
			
			public void afterTextChanged(Editable s)
			{
			}
		});
				
		SubmitButton.setTypeface(buttonfont);
		
		// Seeds the display so the total reads 0 before any input; this field has no watcher, so
		// setting it does not trigger a recalculation.
		TotalIncome.setText("0");
		
		SubmitButton.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View v)
			{
				String gender;
				String name="dummy";
				Integer age=0;
				Integer salary= 0;
				Integer business = 0;
				Integer house = 0;
				Integer others=0;
				Integer totalincome = 0;
				Integer shorttermgain=0;
				Integer longtermgain=0;
				Integer savingsaccount=0;
				
				// The three age buttons map to the fixed ages 25, 65 and 85 passed to the record;
				// with nothing checked, the first age is used.
				int ageselection = age_radio_group.getCheckedRadioButtonId();
				
				switch(ageselection)
				{
					case R.id.ageradiobutton1:
						age=25;
						break;
					case R.id.ageradiobutton2:
						age=65;
						break;
					case R.id.ageradiobutton3:
						age=85;
						break;
					default:
						age=25;
						break;
				}
				
				// An empty field counts as 0. Text that Integer.parseInt rejects, such as a value
				// above 2147483647 or a non-numeric string, shows the dialog and leaves the
				// variable at its initial 0, and the handler carries on. Example: salary
				// "3000000000" shows the dialog and salary stays 0.
				if(IncomeSalary.getText().toString().matches(""))
					salary=0;
				else
				{
					try
					{
						salary = Integer.parseInt(IncomeSalary.getText().toString());
					} 
					catch(NumberFormatException nfe) 
					{
						DialogNumException.show();
					}
				}
				
				if(IncomeBusiness.getText().toString().matches(""))
					business=0;
				else
				{
					try
					{
						business = Integer.parseInt(IncomeBusiness.getText().toString());
					} 
					catch(NumberFormatException nfe) 
					{
						DialogNumException.show();
					}
				}
				
				if(IncomeHouse.getText().toString().matches(""))
					house=0;
				else
				{
					try
					{
						house=Integer.parseInt(IncomeHouse.getText().toString());
					}
					catch(NumberFormatException nfe)
					{
						DialogNumException.show();
					}
				}
				
				if(IncomeOthers.getText().toString().matches(""))
					others=0;
				else
				{
					try
					{
						others = Integer.parseInt(IncomeOthers.getText().toString());
					} 
					catch(NumberFormatException nfe) 
					{
						DialogNumException.show();
					}
				}
				
				if(IncomeShortTermGain.getText().toString().matches(""))
					shorttermgain=0;
				else
				{
					try
					{
						shorttermgain = Integer.parseInt(IncomeShortTermGain.getText().toString());
					} 
					catch(NumberFormatException nfe) 
					{
						DialogNumException.show();
					}
				}
				
				if(IncomeLongTermGain.getText().toString().matches(""))
					longtermgain=0;
				else
				{
					try
					{
						longtermgain = Integer.parseInt(IncomeLongTermGain.getText().toString());
					} 
					catch(NumberFormatException nfe) 
					{
						DialogNumException.show();
					}
				}
				
				if(IncomeSavingsAccount.getText().toString().matches(""))
					savingsaccount=0;
				else
				{
					try
					{
						savingsaccount = Integer.parseInt(IncomeSavingsAccount.getText().toString());
					}
					catch(NumberFormatException nfe)
					{
						DialogNumException.show();
					}
				}
				
				// The Integer values are added as long, so a sum past 2^31-1, which would wrap as an
				// int, is caught and replaced by 0 before it is stored.
				long totalsum = (long)salary+business+house+others+shorttermgain+longtermgain+savingsaccount;
				// The narrowing cast is taken before the range check; when the check fails, the
				// wrapped value is discarded and 0 is stored and shown instead. Example:
				// 2147483647 + 1 gives totalsum 2147483648, which is caught as above the maximum.
				totalincome = (int) totalsum;
				if(totalsum<0 || totalsum>Integer.MAX_VALUE)
				{
					DialogTotalNumException.show();
					totalincome = 0;
				}
				
				// Writes the same total to the display that is saved below, so the shown and
				// stored totals agree.
				TotalIncome.setText(ConvertToIndianCurrency(totalincome));
				int selectedradiobutton = radio_group.getCheckedRadioButtonId();

				// Gender defaults to Male when neither button is checked.
				switch(selectedradiobutton)
				{
					case R.id.radiobutton1:
						gender="Male";
						break;
					case R.id.radiobutton2:
						gender="Female";
						break;
					default:
						gender="Male";
						break;
				}
				
				// The open must come before UpdateRecord, and the helper is closed right after;
				// the row is updated before IncomeTaxDeductions is started with its id in the
				// recordID extra.
				mDbHelper.open();
				mDbHelper.UpdateRecord(record_id,name,gender,age,salary,business,house,shorttermgain,longtermgain,savingsaccount,others,totalincome);
				mDbHelper.close();	
				
				Intent StartNewIntent = new Intent(IncomeTaxCalc.this, IncomeTaxDeductions.class);
				StartNewIntent.putExtra("recordID", record_id);
				startActivity(StartNewIntent);
			}
		});
		
		// The admob layout is added over the whole content area, and adslinearlayout, the
		// container the banner goes into, can only be found after this inflation.
		View adoverlay = getLayoutInflater().inflate(R.layout.admob, null, false);
	    addContentView(adoverlay, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

	    // The banner is created in code, so mAdView is non-null only once onCreate reaches here;
	    // the pause, resume and destroy overrides below rely on that.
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
		// Back finishes this activity directly instead of using the default handling; every other
		// key goes to the base class.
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
		// This runs each time the menu is about to show, so it is cleared first; otherwise Exit
		// and Home would be added again on every opening.
		menu.clear();
		(menu.add(0, 1, 1, "Exit")).setIcon(R.drawable.exit);
		(menu.add(0, 0, 0, "Home")).setIcon(R.drawable.home);
		return super.onPrepareOptionsMenu(menu);
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		super.onOptionsItemSelected(item);
		// Item 0 is Home, which finishes this screen and starts a fresh MainScreen; item 1 is
		// Exit, which only finishes. Any other id does nothing, but true is still returned.
		switch(item.getItemId())
		{
			case 0:
				finish();
				Intent StartNewIntent = new Intent(this, MainScreen.class);
				startActivity(StartNewIntent);
				break;
			case 1:
				finish();
		}		
		return true;
	}
	
	@Override
	protected void onDestroy() 
	{
		// Releases the banner created in onCreate before the base teardown.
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
		// The banner is paused before the base pause and resumed after the base resume, so its
		// active span sits inside the activity's resumed span.
		mAdView.pause();
		super.onPause();
	}

	@Override
	protected void onResume() 
	{
		super.onResume();
		mAdView.resume();
	}
	
	// Groups the digits in the Indian style, e.g. 1234567 -> 12,34,567
	public String ConvertToIndianCurrency(long amountln)
	{
		String Amount = Long.toString(amountln);
		int length = Amount.length();
		StringBuffer Amountbuf = new StringBuffer(Amount);

		if(amountln>999)
		{
			// i starts at the string length; the first pass moves it back by three and each later
			// pass by two more. The loop stops once i reaches 0 or below, so no comma lands at the
			// front.
			for(int i=length;i>0;i= i-2)
			{
				if(i==length)
				{
					i = i-3;
					Amountbuf=Amountbuf.insert(i, ",");
				}
				else
				{
					Amountbuf=Amountbuf.insert(i, ",");
				}
			}
		}
		return Amountbuf.toString();
	}
	
	/**
	 * Parses the seven income fields the same way the submit handler does, sums them as a long and
	 * writes the grouped result into TotalIncome; nothing is saved. An unparsable field shows
	 * DialogNumException and contributes 0. A total outside 0 to 2147483647 shows
	 * DialogTotalNumException and displays 0.
	 */
	public void TotalIncomeCalculation()
	{
		Integer portion_1=0, portion_2=0, portion_3=0, portion_4=0, portion_5=0, portion_6=0, portion_7=0, totalincome = 0;
		if(IncomeSalary.getText().toString().matches(""))
			portion_1 = 0;
		else
		{
			try
			{	
				portion_1 = Integer.parseInt(IncomeSalary.getText().toString());
			}
			catch(NumberFormatException nfe) 
			{
				DialogNumException.show();
			}
		}
		if(IncomeBusiness.getText().toString().matches(""))
			portion_2 = 0;
		else
		{
			try
			{
				portion_2 = Integer.parseInt(IncomeBusiness.getText().toString());
			}
			catch(NumberFormatException nfe) 
			{
				DialogNumException.show();
			}
		}
		if(IncomeHouse.getText().toString().matches(""))
			portion_3 = 0;
		else
		{
			try
			{
				portion_3 = Integer.parseInt(IncomeHouse.getText().toString());
			}
			catch(NumberFormatException nfe) 
			{
				DialogNumException.show();
			}
		}
		if(IncomeOthers.getText().toString().matches(""))
			portion_4 = 0;
		else
		{
			try
			{
				portion_4 = Integer.parseInt(IncomeOthers.getText().toString());
			}
			catch(NumberFormatException nfe) 
			{
				DialogNumException.show();
			}
		}
		if(IncomeShortTermGain.getText().toString().matches(""))
			portion_5 = 0;
		else
		{
			try
			{
				portion_5 = Integer.parseInt(IncomeShortTermGain.getText().toString());
			}
			catch(NumberFormatException nfe) 
			{
				DialogNumException.show();
			}
		}
		if(IncomeLongTermGain.getText().toString().matches(""))
			portion_6 = 0;
		else
		{
			try
			{
				portion_6 = Integer.parseInt(IncomeLongTermGain.getText().toString());
			}
			catch(NumberFormatException nfe) 
			{
				DialogNumException.show();
			}
		}
		if(IncomeSavingsAccount.getText().toString().matches(""))
			portion_7 = 0;
		else
		{
			try
			{
				portion_7 = Integer.parseInt(IncomeSavingsAccount.getText().toString());
			} 
			catch(NumberFormatException nfe)
			{
				DialogNumException.show();
			}
		}
		// The long cast on the first term makes the whole chain long, so seven values each up to
		// 2147483647 cannot wrap here.
		long totalsum = (long)portion_1+portion_2+portion_3+portion_4+portion_5+portion_6+portion_7;
		totalincome = (int) totalsum;
		if(totalsum<0 || totalsum>Integer.MAX_VALUE)
		{
			DialogTotalNumException.show();
			totalincome = 0;
		}
		TotalIncome.setText(ConvertToIndianCurrency(totalincome));
	}	
}
