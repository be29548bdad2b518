/*
 * Android screen that reads an income and deduction amounts, computes income tax by age band, and
 * shows the breakdown in a details dialog, with a banner ad below. onCreate builds two alert
 * dialogs for number-parse failures and a details dialog, looks up the views, and installs the
 * calculate handler. That handler parses the inputs, caps four deductions, applies slab rates, a
 * rebate, a 3% cess and, above 1,00,00,000 taxed income, a 10% surcharge. ConvertToIndianCurrency
 * formats every displayed amount. The ad view created in onCreate is paused, resumed and destroyed
 * from the matching lifecycle callbacks, so those callbacks rely on onCreate having run first.
 */
package com.dravovik.incometaxcalcfy2013_2014;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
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
import android.widget.TableRow;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public class QuickTaxCalc extends Activity
{
	/**
	 * Created in onCreate; onPause, onResume and onDestroy call it without a null check, so it
	 * must be set before they run.
	 */
	private AdView mAdView;
	public IncomeTaxCalcDbAdapter mDbHelper;
	public long record_id;
	/**
	 * Shown when a deduction field does not parse as an int; its key and button handlers refer
	 * back to this field, so it is assigned before any of them can run.
	 */
	public AlertDialog DialogNumException;
	/**
	 * Shown when the total income field does not parse as a long.
	 */
	public AlertDialog DialogLongNumException;
	/**
	 * Holds the breakdown views; the calculate handler fills it and shows it only if every field
	 * parsed.
	 */
	public Dialog QC_TaxDetailsDialog;
	public Button CalcTaxButton;
	
	@SuppressWarnings("deprecation")
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
	      super.onCreate(savedInstanceState);
	      setContentView(R.layout.quicktaxcalc);
	      
	      //Show Dialog for Number Exception	    
	      DialogNumException=new AlertDialog.Builder(this)
          .setTitle("Number Limit Exceeded.")
          .setMessage("Enter the number less than the maximum integer limit 2,14,74,83,647 (2^31-1)")
          .setOnKeyListener(new DialogInterface.OnKeyListener() {
			@Override
			public boolean onKey(DialogInterface dialog, int keyCode,KeyEvent event) 
			{
				// Returning true below consumes every key while the dialog is up, so only Back and
				// Power have any effect: Back closes the dialog, Power closes the whole screen.
				if(keyCode==KeyEvent.KEYCODE_BACK)
				{
					DialogNumException.dismiss();
					}
				//Finish on power key
				if(keyCode==KeyEvent.KEYCODE_POWER)
				{
					finish();
				}
				return true;
			}
        })
          .setPositiveButton("OK", new DialogInterface.OnClickListener() {
              public void onClick(DialogInterface dialog, int whichButton) {

            	  DialogNumException.dismiss();
              }
          })
          .create();
	      
	      //Show Dialog for Long Number Exception	    
	      DialogLongNumException=new AlertDialog.Builder(this)
          .setTitle("Number Limit Exceeded.")
          .setMessage("Enter the number less than the maximum integer limit (2^63-1)")
          .setOnKeyListener(new DialogInterface.OnKeyListener() {
			@Override
			public boolean onKey(DialogInterface dialog, int keyCode,KeyEvent event) 
			{
				// Same key handling as the int-limit dialog above.
				if(keyCode==KeyEvent.KEYCODE_BACK)
				{
					DialogLongNumException.dismiss();
					}
				//Finish on power key
				if(keyCode==KeyEvent.KEYCODE_POWER)
				{
					finish();
				}
				return true;
			}
        })
          .setPositiveButton("OK", new DialogInterface.OnClickListener() {
              public void onClick(DialogInterface dialog, int whichButton) {

            	  DialogLongNumException.dismiss();
              }
          })
          .create();

	      
	      //Dialog to display tax details
	      QC_TaxDetailsDialog = new Dialog(QuickTaxCalc.this);
	      // The content view must be set before the findViewById calls on this dialog below,
	      // otherwise those lookups would return null.
	      QC_TaxDetailsDialog.setContentView(R.layout.qc_taxdetailsdialog);
	      QC_TaxDetailsDialog.setTitle("Tax Information");
		  // Fonts are loaded from the app's assets; font2 styles the title and font styles the
		  // calculate button.
		  final Typeface font2 = Typeface.createFromAsset(getAssets(), "KomikaTitle-Axis.ttf");
		  final Typeface font = Typeface.createFromAsset(getAssets(), "Myndraine.otf");
	    //get a reference to the TextView & link it to xml layout
	      final TextView Title=(TextView)findViewById(R.id.qc_title);
	      Title.setTypeface(font2);
	      Title.setText("Quick Tax Calc");
	    //get a reference to the RadioGroup & Radiobuttons of Age
	      final RadioGroup AgeRadioGroup=(RadioGroup)findViewById(R.id.qc_ageradiogroup);
	    //get a reference to the Edittext & link it to xml layout
	      final EditText TotalIncome=(EditText)findViewById(R.id.qc_total_income);
	      final EditText Section80C=(EditText)findViewById(R.id.qc_section80c);
	      final EditText Section80D=(EditText)findViewById(R.id.qc_section80d);
	      final EditText Section80E=(EditText)findViewById(R.id.qc_section80e);
	      final EditText Section24=(EditText)findViewById(R.id.qc_section24);
	      final EditText OtherTaxDeductions=(EditText)findViewById(R.id.qc_others);
	    //get a reference to the Button & link it to xml layout
	      CalcTaxButton=(Button)findViewById(R.id.qc_calcuatetax);
	      CalcTaxButton.setTypeface(font);
	    //get reference to the views in Details Dialog & link it to xml layout
	      final TextView TotalIncomeDialog=(TextView)QC_TaxDetailsDialog.findViewById(R.id.qc_totalincome_dialog);
		  final TextView Section80CDialog=(TextView)QC_TaxDetailsDialog.findViewById(R.id.qc_section80c_dialog);
		  final TextView Section80DDialog=(TextView)QC_TaxDetailsDialog.findViewById(R.id.qc_section80d_dialog);
		  final TextView Section80EDialog=(TextView)QC_TaxDetailsDialog.findViewById(R.id.qc_section80e_dialog);
		  final TextView Section24Dialog=(TextView)QC_TaxDetailsDialog.findViewById(R.id.qc_section24_dialog);
		  final TextView OthersDialog=(TextView)QC_TaxDetailsDialog.findViewById(R.id.qc_others_dialog);
		  final TextView TaxedIncomeDialog=(TextView)QC_TaxDetailsDialog.findViewById(R.id.qc_taxedincome_dialog);
		  final TextView TaxPayableDialog=(TextView)QC_TaxDetailsDialog.findViewById(R.id.qc_taxpayable_dialog);
		  final TextView TaxPayableDetailedDialog=(TextView)QC_TaxDetailsDialog.findViewById(R.id.qc_taxpayable_detailed);
		  final TextView TotalTaxPayableDialog=(TextView)QC_TaxDetailsDialog.findViewById(R.id.qc_totaltaxpayable_dialog);
		  final Button OkDialog=(Button)QC_TaxDetailsDialog.findViewById(R.id.qc_ok_dialog);
		  final TableRow TaxRebateRow=(TableRow)QC_TaxDetailsDialog.findViewById(R.id.qc_taxrebaterow_dialog);
	      final TextView TaxRebateDialog=(TextView)QC_TaxDetailsDialog.findViewById(R.id.qc_taxrebate_dialog);
		  final TableRow SurchargeRow=(TableRow)QC_TaxDetailsDialog.findViewById(R.id.qc_surchargerow_dialog);
		  final TableRow SurchargeTextRow=(TableRow)QC_TaxDetailsDialog.findViewById(R.id.qc_surchargetextrow_dialog);
		  final TextView SurchargeTaxDialog=(TextView)QC_TaxDetailsDialog.findViewById(R.id.qc_surcharge_dialog);
		  final TableRow FinalTaxRow=(TableRow)QC_TaxDetailsDialog.findViewById(R.id.qc_finaltaxrow_dialog);
		  final TextView FinalTaxDialog=(TextView)QC_TaxDetailsDialog.findViewById(R.id.qc_finaltax_dialog);
	      
		  //OkButtonDialog OnClick Listener
		  OkDialog.setOnClickListener(new Button.OnClickListener() {
		  @Override
		  public void onClick(View v) 
		  {

			  QC_TaxDetailsDialog.dismiss();

		  }
		  });
		  
	      //Default value to display in Details Dialog
		  TotalIncomeDialog.setText("0");
		  // Zeros are only the starting text; later calculations rewrite the rebate, surcharge and
		  // final-tax texts only in the cases that make their rows visible, so otherwise those
		  // texts keep their last values while their rows are hidden.
		  Section80CDialog.setText("0");
		  Section80DDialog.setText("0");
		  Section80EDialog.setText("0");
		  Section24Dialog.setText("0");
		  OthersDialog.setText("0");
		  TaxedIncomeDialog.setText("0");
		  TaxPayableDialog.setText("0");
		  TaxPayableDetailedDialog.setText("0");
		  TotalTaxPayableDialog.setText("0");
		  TaxRebateDialog.setText("0");
		  SurchargeTaxDialog.setText("0");
		  FinalTaxDialog.setText("0");
		  
	    //On Click Button CalculateTax do the following
	      CalcTaxButton.setOnClickListener(new Button.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Set when any field fails to parse; the calculation still runs with that field
				// left at 0, but the details dialog is then not shown.
				boolean exception = false;
				Long totalincome = 0L;
				// matches("") is true only for an empty field, which counts as 0; text such as
				// spaces goes to the parser and fails, showing the long-limit dialog. Total income
				// is a long, so values up to 2^63-1 are accepted.
				if((TotalIncome.getText().toString()).matches(""))
				{
					totalincome = 0L;
				}
				else
					try
					{
				  totalincome=Long.parseLong(TotalIncome.getText().toString());
					}
				catch(NumberFormatException e)
				{
					exception = true;
					DialogLongNumException.show();
				}
				// Deductions are parsed as int, so anything above 2147483647 or non-numeric shows
				// the int-limit dialog and leaves that deduction at 0.
				Integer section80c = 0;
				Integer section80d = 0;
				Integer section80e = 0;
				Integer section24 = 0;
				Integer others = 0;
				if((Section80C.getText().toString()).matches(""))
				{
					section80c = 0;
				}
				else
				{
					try
					{
					  section80c=Integer.parseInt(Section80C.getText().toString());
						}
					catch(NumberFormatException e)
					{
						exception = true;
						DialogNumException.show();
					}
				}
				if((Section80D.getText().toString()).matches(""))
				{
					section80d = 0;
				}
				else
					try
					{
				  section80d=Integer.parseInt(Section80D.getText().toString());
					}
				catch(NumberFormatException e)
				{
					exception = true;
					DialogNumException.show();
				}
				if((Section80E.getText().toString()).matches(""))
				{
					section80e = 0;
				}
				else
					try
					{
				  section80e=Integer.parseInt(Section80E.getText().toString());
					}
				catch(NumberFormatException e)
				{
					exception = true;
					DialogNumException.show();
				}
				if((Section24.getText().toString()).matches(""))
				{
					section24 = 0;
				}
				else
					try
					{
				  section24=Integer.parseInt(Section24.getText().toString());
					}
				catch(NumberFormatException e)
				{
					exception = true;
					DialogNumException.show();
				}
				//==============OthersTaxDeductions
				if((OtherTaxDeductions.getText().toString()).matches(""))
				{
					others = 0;
				}
				else
					try
					{
				  others=Integer.parseInt(OtherTaxDeductions.getText().toString());
					}
				catch(NumberFormatException e)
				{
					exception = true;
					DialogNumException.show();
				}
				  //--------------------Cap deductions at their limits----------------------
				  if(section80c>150000)
				  {
					  section80c=150000;
				  }
				// Each of 80C, 80D, 80E and 24 is clamped to its maximum (1,50,000 above, then
				// 35,000, 40,000 and 2,00,000); the others field has no cap, and negative entries
				// are not raised.
				if(section80d>35000)
				  {
					  section80d=35000;
				  }
				if(section80e>40000)
				  {
					  section80e=40000;
				  }
				if(section24>200000)
				  {
					  section24=200000;
				  }
				  //-------------Display amounts in Thousands and Lakhs format------
				  TotalIncomeDialog.setText(ConvertToIndianCurrency(totalincome));	  
				  // Values shown are after capping, so an entered 80C of 2,00,000 displays as
				  // 1,50,000.
				  Section80CDialog.setText(ConvertToIndianCurrency(section80c));
				  Section80DDialog.setText(ConvertToIndianCurrency(section80d));
				  Section80EDialog.setText(ConvertToIndianCurrency(section80e));
				  Section24Dialog.setText(ConvertToIndianCurrency(section24));
				  OthersDialog.setText(ConvertToIndianCurrency(others));
				  
				  // The five deductions are summed as long, so an uncapped value like others near
				  // 2^31-1 cannot overflow the sum to a negative number and raise the taxed income.
				  long taxedincome=(totalincome-((long)section80c+section80d+section80e+section24+others));
				  // A deduction total larger than income would make the taxed income negative; it
				  // is floored at zero, which lands in the no-tax band for every age.
				  if(taxedincome<0)
				  {
					  taxedincome=0;
				  }
				  TaxedIncomeDialog.setText(ConvertToIndianCurrency(taxedincome));
				  // slab1, slab2 and slab3 hold the tax from the 10%, 20% and 30% bands for the
				  // breakdown line; a band not reached stays 0.
				  long slab1 = 0,slab2 = 0,slab3 = 0;
				  //Get the value of Checked Age button
				  int ageselection=AgeRadioGroup.getCheckedRadioButtonId();
				  String age="";
				  switch(ageselection)
				  {
				  case R.id.qc_ageradiobutton1:age="<60";break;
				  case R.id.qc_ageradiobutton2:age=">=60";break;
				  case R.id.qc_ageradiobutton3:age=">=80";break;
				  default: age="<60";break;
				  }
				  //Starting of If Else Ladder to Calculate the Tax On Total Income
				  double incometax=0;
				  // The age strings are compared with ==, which matches here because age is
				  // assigned one of these same literals in every branch of the switch above, and
				  // Java interns string literals.
				  if(age=="<60")
				  {
					  //IF INNER-IF=Income Tax Payment if Below 60 Year Age
					  if(taxedincome<=250000)
					  {
						  incometax=0;
					  }
					  else
					  if(taxedincome>250000 && taxedincome<=500000)
					  {
						  // This is long integer arithmetic, so the 10% is truncated before being
						  // stored in the double; e.g. 3,20,005 gives 70,005*10/100 = 7,000.
						  incometax=((taxedincome-250000)*10)/100;
						  slab1 = ((taxedincome-250000)*10)/100;
					  }
					  else
					  if(taxedincome>500000 && taxedincome<=1000000)
					  {
						  // 25,000 is the full 10% band from 2,50,000 to 5,00,000. Example: taxed
						  // income 8,00,000 gives 25,000 + 60,000 = 85,000.
						  incometax=25000;
						  incometax=incometax+((taxedincome-500000)*20)/100;
						  slab1 = 25000;
						  slab2=((taxedincome-500000)*20)/100;
					  }
					  else
					  if(taxedincome>1000000)
					  {
						  // 1,00,000 is the full 20% band from 5,00,000 to 10,00,000.
						  incometax=25000;
						  incometax=incometax+100000;
						  incometax=incometax+((taxedincome-1000000)*30)/100;
						  slab1 = 25000;
						  slab2 = 100000;
						  slab3=((taxedincome-1000000)*30)/100;
					  }
					  //ENDING OF IF
				  }
				  else
				  //ELSE-IF
				  if(age==">=60")
				  {
					  //START-IF
					  if(taxedincome<=300000)
					  {
						  incometax=0;
					  }
					  else
					  if(taxedincome>300000 && taxedincome<=500000)
					  {
						  incometax=((taxedincome-300000)*10)/100;
						  slab1 = ((taxedincome-300000)*10)/100;
					  }
					  else
					  if(taxedincome>500000 && taxedincome<=1000000)
					  {
						  // For 60 and over the 10% band starts at 3,00,000, so the full band is
						  // 20,000.
						  incometax=20000;
						  incometax=incometax+((taxedincome-500000)*20)/100;
						  slab1 = 20000;
						  slab2=((taxedincome-500000)*20)/100;
					  }
					  else
					  if(taxedincome>1000000)
					  {
						  incometax=20000;
						  incometax=incometax+100000;
						  incometax=incometax+((taxedincome-1000000)*30)/100;
						  slab1 = 20000;
						  slab2 = 100000;
						  slab3=((taxedincome-1000000)*30)/100;
					  }
					  //ENDING OF IF
				  }
				  else
				  //ELSE-IF
				  if(age==">=80")
				  {
					  //START-IF
					  if(taxedincome<=500000)
					  {
						  incometax=0;
					  }
					  else
					  if(taxedincome>500000 && taxedincome<=1000000)
					  {
						  // From 80 the first 5,00,000 is untaxed and there is no 10% band, so
						  // slab1 stays 0 and the tax starts at 20%.
						  incometax=incometax+((taxedincome-500000)*20)/100;
						  slab2=((taxedincome-500000)*20)/100;
					  }
					  else
					  if(taxedincome>1000000)
					  {
						  incometax=incometax+100000;
						  incometax=incometax+((taxedincome-1000000)*30)/100;
						  slab2 = 100000;
						  slab3=((taxedincome-1000000)*30)/100;
					  }
					  //ENDING OF IF
				  }
				  
				  // The (long) casts here and below truncate fractional rupees; total income is parsed
				  // as a long, so the tax can be past 2^31-1.
				  TaxPayableDialog.setText(ConvertToIndianCurrency(((long)incometax)));
				  
				  //------------------TaxRebate------------------------
				//IF-LADER FOR TAX-REBATE
				  if(taxedincome>250000 && taxedincome<=270000 && age=="<60")
				  {
					  // Below 60 and up to 2,70,000, the rebate equals the full slab tax, so the
					  // tax becomes 0; e.g. 2,60,000 gives tax 1,000 and rebate 1,000.
					  long taxrebate=((taxedincome-250000)*10)/100;
					  incometax=incometax-taxrebate;
					  TaxRebateDialog.setText(ConvertToIndianCurrency(taxrebate));
					  TaxRebateRow.setVisibility(View.VISIBLE);
				  }
				  else
				  if(taxedincome>270000 && taxedincome<=500000 && age=="<60")
				  {
					  // Past 2,70,000 the rebate is a flat 2,000 up to 5,00,000; at 2,70,001 the
					  // tax is 2,000 and drops to 0. No case covers 80 and over, so that band
					  // never shows a rebate.
					  long taxrebate=2000;
					  incometax=incometax-2000;
					  TaxRebateDialog.setText(ConvertToIndianCurrency(taxrebate));
					  TaxRebateRow.setVisibility(View.VISIBLE);
				  }
				  else
				  if(taxedincome>300000 && taxedincome<=320000 && age==">=60")
				  {
					  // Same pattern for 60 and over, shifted by the 3,00,000 exemption.
					  long taxrebate=((taxedincome-300000)*10)/100;
					  incometax=incometax-taxrebate;
					  TaxRebateDialog.setText(ConvertToIndianCurrency(taxrebate));
					  TaxRebateRow.setVisibility(View.VISIBLE);
				  }
				  else
				  if(taxedincome>320000 && taxedincome<=500000 && age==">=60")
				  {
					  long taxrebate=2000;
					  incometax=incometax-2000;
					  TaxRebateDialog.setText(ConvertToIndianCurrency(taxrebate));
					  TaxRebateRow.setVisibility(View.VISIBLE);
				  }
				  else
					  TaxRebateRow.setVisibility(View.GONE);
				
				//---------------Tax Payable Calculation-----------------------------//
				  double incometaxpayable,surcharge;
				// Cess is 3% of the tax after any rebate, e.g. 85,000 gives 87,550. A surcharge is
				// added and its rows are shown only above 1,00,00,000 taxed income.
				if(taxedincome<=10000000)
				{
					  //-------------------Total Payable Tax with 3% Education Cess-----------------------
					  incometaxpayable=incometax+(3*incometax)/100;
					  SurchargeRow.setVisibility(View.GONE);
					  SurchargeTextRow.setVisibility(View.GONE);
					  FinalTaxRow.setVisibility(View.GONE);
				}
				else
				{
					  //-------------------Total Payable Tax with 3% Education Cess-----------------------
					incometaxpayable=incometax+(3*incometax)/100;
					//---------------------------------10% Surcharge--------------------------------------
					surcharge=(10*incometax)/100;
					// Surcharge is 10% of the tax before cess, not of the cessed amount.
					SurchargeTaxDialog.setText(ConvertToIndianCurrency((long)surcharge));
					//------------------Final tax includes the surcharge----------------------------
					long finaltax=(long)incometaxpayable+(long)surcharge;
					FinalTaxDialog.setText(ConvertToIndianCurrency(finaltax));
					SurchargeRow.setVisibility(View.VISIBLE);
					SurchargeTextRow.setVisibility(View.VISIBLE);
					FinalTaxRow.setVisibility(View.VISIBLE);
				}
				// The breakdown lists the three band amounts before rebate and cess.
				TaxPayableDetailedDialog.setText("["+ConvertToIndianCurrency(slab1)+"(10% Slab)/ "+ConvertToIndianCurrency(slab2)+"(20% Slab)/ "+ConvertToIndianCurrency(slab3)+"(30% Slab)]");
				TotalTaxPayableDialog.setText(ConvertToIndianCurrency((long)incometaxpayable));
				//---------------------------------------------------------------------------//
				//ENDING CALCULATION
				if(exception == false)
				{
				// Showing is skipped after a parse failure, so the limit dialog is the only thing
				// on screen; the dialog fields were still overwritten with the partial result.
				QC_TaxDetailsDialog.show();
				}
			}
		});
	      
  
	      // The ad overlay fills the whole window over the existing content; it is added before
	      // the layout lookup below, so that lookup can reach views from the inflated layout.
	      View adoverlay=getLayoutInflater().inflate(R.layout.admob, null, false);

	        addContentView(adoverlay, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));  
	          
	        // The banner is built in code, given the unit id from string resources, and centred in
	        // the ad layout before the request is sent.
	        mAdView = new AdView(this);
	  	mAdView.setAdUnitId(getResources().getString(R.string.ad_unit_id));
	  		
	  		mAdView.setAdSize(AdSize.BANNER);
	  		LinearLayout layout = (LinearLayout)findViewById(R.id.adslinearlayout);
	  		layout.setGravity(Gravity.CENTER_HORIZONTAL);
	  		layout.addView(mAdView);

	   AdRequest adRequest=new AdRequest.Builder().build();	    	
	   
	  mAdView.loadAd(adRequest);
	}
	
	   //Key Listener to handle the Back key
 	   public boolean onKeyDown(int keyCode, KeyEvent event) {
 	        // Back closes the screen directly; every other key goes to the default handling.
 	        boolean consumed = false;
 	        switch(keyCode) {
 	            //catch the key events here.
 	            case KeyEvent.KEYCODE_BACK:
 	                consumed = true;
 	                finish();
 	                break;
 	        }  
 	        if (consumed) 
 	        {
 	            return true;
 	        } 
 	        else 
 	        {
 	            return super.onKeyDown(keyCode, event);
 	        }
 	    }
	   
	   //onPrepareOptionsMenu
	   @Override
	   public boolean onPrepareOptionsMenu(Menu menu) {
	   	// Clearing first keeps the two items from piling up, since this runs each time the menu is
	   	// about to show. Ids are 0 for Home and 1 for Exit, matched in onOptionsItemSelected;
	   	// Home's order 0 puts it first.
	   	menu.clear();
	   	menu.add(0, 1, 1,"Exit").setIcon(R.drawable.exit);
	   	menu.add(0, 0, 0,"Home").setIcon(R.drawable.home);
	   	return super.onPrepareOptionsMenu(menu);
	   }

	   //Key Listener to Handle different Options from EditMenu using onOptionsItemSelected
	   	@Override
	   	public boolean onOptionsItemSelected(MenuItem item) {
	   	super.onOptionsItemSelected(item);
	   	 // Returns true for every item, including ids it does not handle. Home finishes this
	   	 // screen and then starts MainScreen, so this screen is not left behind it.
	   	 switch (item.getItemId())
	   	 {
	   	 	case 1:{
	   	 	finish();
	   	 	break;
	   	 	}
	   	 	case 0:
	   	 	{
	   	 		finish();	
	   	 		Intent StartNewIntent=new Intent(this,MainScreen.class);
	   	 		startActivity(StartNewIntent);
	   	 		break;
	   	 	}
	   	}
	   	 return (true);
	   	}


	   //OnFinish Function do the followings
	   @Override
	   protected void onDestroy()
	   {
		   // Release the banner before the activity is torn down.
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
   		  // The ad is paused before the activity and resumed after it, mirroring the lifecycle
   		  // order.
   		  mAdView.pause();
   		  super.onPause();
	   }

	   @Override
	   protected void onResume()
	   {
		  super.onResume();	  
		  mAdView.resume();
	   }

	   //Formats an amount with Indian digit grouping, e.g. 1,23,456
	   public String ConvertToIndianCurrency(long amountln)
	      {
	      	String Amount=Long.toString(amountln);
	      	int length=Amount.length();
	      	StringBuffer Amountbuf=new StringBuffer(Amount);
	    	// Commas go three digits from the right, then every two digits leftward. Trace 123456:
	    	// length 6, the first pass sets i to 3 giving 123,456, then i=1 gives 1,23,456, then
	    	// i=-1 ends the loop. Trace 12345: i=2 gives 12,345, then i=0 stops. Amounts of 999 or
	    	// less, including any negative, are returned unchanged.
	    	if(amountln>999)
	      	{
	      	for(int i=length;i>0;i-=2)
	      	{
	      		if(i==length)
	      		{
	      		i-=3;
	      		Amountbuf=Amountbuf.insert(i, ",");
	      		}
	      		else
	      		{
	      		Amountbuf=	Amountbuf.insert(i, ",");
	      		}
	      	}
	      	}
	      	return (Amountbuf.toString());
	      }

}
