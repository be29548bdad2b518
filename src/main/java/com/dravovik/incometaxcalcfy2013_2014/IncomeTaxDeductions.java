/*
 * An Android screen that collects deductions, exemptions and rent details, works out income tax
 * from them and shows the result in a dialog. While any of seven savings fields is edited,
 * Total80C_Calculations re-sums them into a read-only capped total. The submit button parses every
 * field, with empty text counting as 0 and unparsable text showing a limit dialog, and caps each
 * amount. It then reads total income and age from database record 1 and applies age-based slabs, a
 * rebate, a 3% levy and a 10% surcharge above 1,00,00,000. It stores the figures back before
 * showing them. A banner ad is added on creation and follows the activity's pause, resume and
 * destroy.
 */
package com.dravovik.incometaxcalcfy2013_2014;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TableRow;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

/**
 * A single screen that owns both dialogs and the database helper, and reads every input field at
 * the moment it is needed rather than caching values.
 */
public class IncomeTaxDeductions extends Activity {
	
	/**
	 * Its click listener, set in onCreate, runs the whole tax calculation.
	 */
	public Button SubmitButton;
	public EditText PPF;
	public EditText LIC;
	public EditText FixedDeposit;
	public EditText MutualFund;
	public EditText HouseLoanPrincipal;
	public EditText ULIP;
	public EditText Others80C;
	/**
	 * Display-only field: its text is overwritten with a comma-grouped sum, so it is never parsed
	 * back as input.
	 */
	public EditText TotalSection80C;
	/**
	 * Created once in onCreate and reused; each submit rewrites its text views before showing it
	 * again.
	 */
	public Dialog TaxDetailsDialog;
	/**
	 * Opened at the start of each submit and closed at its end, so it is not held open between
	 * clicks.
	 */
	public IncomeTaxCalcDbAdapter mDbHelper;
	/**
	 * Set from the fetch on each submit and closed right after its single row is read.
	 */
	public Cursor cursor;
	/**
	 * Fixed at 1 in onCreate, so every read and write on this screen targets the same database
	 * row.
	 */
	public long record_id;
	private AdView mAdView;
	/**
	 * Shared by every parse step; a failed parse shows it and leaves that amount at 0 instead of
	 * stopping the calculation.
	 */
	public AlertDialog DialogNumException;
	

	/** Called when the activity is first created. */
	
	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set first, because every findViewById below looks views up in it.
        setContentView(R.layout.incometaxdeductions);
        
        Typeface font2 = Typeface.createFromAsset(getAssets(), "KomikaTitle-Axis.ttf");
        Typeface font = Typeface.createFromAsset(getAssets(), "Myndraine.otf");
        
        // The row whose income and age are read and whose deduction figures are overwritten on
        // submit.
        record_id = 1;
        
        // Built once and shown again on every failed parse, so several bad fields in one pass
        // reuse the same dialog.
        DialogNumException = new AlertDialog.Builder(IncomeTaxDeductions.this)
        .setTitle("Number Limit Exceeded.")
        .setMessage("Enter the number less than the maximum integer limit 2,14,74,83,647 (2^31-1)")
        .setOnKeyListener(new DialogInterface.OnKeyListener() {
 
    @Override
	    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
		
		if(keyCode == KeyEvent.KEYCODE_BACK ){
			DialogNumException.dismiss();
		}
		// Power closes the whole activity. Every key returns true, so the dialog itself
		// handles no keys.
		if(keyCode == KeyEvent.KEYCODE_POWER){
			finish();
		}
		// Returning true consumes the key, so Back reaches only the explicit dismiss above and not
		// the dialog's default handling.
		return true;
		}
        })
    .setPositiveButton("OK", new DialogInterface.OnClickListener() {
    public void onClick(DialogInterface dialog, int whichButton) {
        		
		// Dismisses the shared instance directly rather than the dialog argument; both refer to
		// the same dialog.
		DialogNumException.dismiss();
        				
        		}
    		}).create();
        
            
        // Only constructed here; the open and close calls are in the submit handler.
        mDbHelper = new IncomeTaxCalcDbAdapter(this);
        
        
        TextView Title = (TextView) findViewById(R.id.deductions_title);
    	
    	Title.setTypeface(font2);
        
        SubmitButton = (Button) findViewById(R.id.calculatetax);
        
        PPF = (EditText) findViewById(R.id.ppf);
        LIC = (EditText) findViewById(R.id.lic);
        FixedDeposit = (EditText) findViewById(R.id.fixed_deposit);
        MutualFund = (EditText) findViewById(R.id.mutualfund);
        HouseLoanPrincipal = (EditText) findViewById(R.id.house_loan_principal);
        ULIP = (EditText) findViewById(R.id.ulip);
        Others80C = (EditText) findViewById(R.id.others80c);
        TotalSection80C = (EditText) findViewById(R.id.totalsection80c);
        
        
        // Local finals, unlike the 80C fields, because only the submit listener reads them and
        // anonymous classes need final captures.
        final EditText Section24 = (EditText) findViewById(R.id.section24);
        final EditText Section80D = (EditText) findViewById(R.id.section80d);
        final EditText Section80E = (EditText) findViewById(R.id.section80e);
        final EditText Section80G = (EditText) findViewById(R.id.section80g);
        
        
        final EditText ProfTax = (EditText) findViewById(R.id.proftax);
        final EditText Conveyance = (EditText) findViewById(R.id.conveyance);
        final EditText MedBills = (EditText) findViewById(R.id.medicalbills);
        final EditText FoodCoupon = (EditText) findViewById(R.id.foodcoupon);
        final EditText LTA = (EditText) findViewById(R.id.lta);
        final EditText OtherTaxDeductions = (EditText) findViewById(R.id.othertaxdeductions);
        // The checked button decides whether 50% or 40% of basic pay counts as the city limit for
        // the HRA exemption.
        final RadioGroup radioGroup = (RadioGroup) findViewById(R.id.locationradiogroup);
        final EditText MonthlyRentPaid = (EditText) findViewById(R.id.rentpaid);
        final EditText AnnualBasic = (EditText) findViewById(R.id.annualbasic);
        final EditText AnnualHRA = (EditText) findViewById(R.id.annualhra);
                        
                
        SubmitButton.setTypeface(font);
        // Multiplies a grey tint into the field's background so the computed total looks different
        // from the editable fields.
        TotalSection80C.getBackground().setColorFilter(getResources().getColor(R.color.grey_light_new), PorterDuff.Mode.MULTIPLY);
        
        
        // The dialog's views are looked up right after setContentView so the listeners below can
        // capture them as finals.
        TaxDetailsDialog = new Dialog(this);
        
        TaxDetailsDialog.setContentView(R.layout.taxdetailsdialog);
        TaxDetailsDialog.setTitle("Tax Information");
        
        final TextView TotalIncome = (TextView) TaxDetailsDialog.findViewById(R.id.totalincome_dialog);
        final TextView TotalIncomeDetailed = (TextView) TaxDetailsDialog.findViewById(R.id.totalincome_detailed);
        final TextView Section80CDialog = (TextView) TaxDetailsDialog.findViewById(R.id.section80c_dialog);
        final TextView Section80DDialog = (TextView) TaxDetailsDialog.findViewById(R.id.section80d_dialog);
        final TextView Section80EDialog = (TextView) TaxDetailsDialog.findViewById(R.id.section80e_dialog);
        final TextView Section80GDialog = (TextView) TaxDetailsDialog.findViewById(R.id.section80g_dialog);
        final TextView MiscDialog = (TextView) TaxDetailsDialog.findViewById(R.id.misc_dialog);
        final TextView OthersDialog = (TextView) TaxDetailsDialog.findViewById(R.id.others_dialog);
        final TextView TaxedIncomeDialog = (TextView) TaxDetailsDialog.findViewById(R.id.taxedincome_dialog);
        final TextView TaxPayableDialog = (TextView) TaxDetailsDialog.findViewById(R.id.taxpayable_dialog);
        final TextView TaxPayableDetailedDialog = (TextView) TaxDetailsDialog.findViewById(R.id.taxpayable_detailed);
        final TextView TotalTaxPayableDialog = (TextView) TaxDetailsDialog.findViewById(R.id.totaltaxpayable_dialog);
        final TextView FinalTaxDialog = (TextView) TaxDetailsDialog.findViewById(R.id.finaltax_dialog);
        final Button OkDialog = (Button) TaxDetailsDialog.findViewById(R.id.ok_dialog);
        final TextView HouseLoanDialog = (TextView) TaxDetailsDialog.findViewById(R.id.houseloan_dialog);
        final TextView HRAExemptionDialog = (TextView) TaxDetailsDialog.findViewById(R.id.hraexemption_dialog);
        // Both surcharge rows are hidden or shown together in the submit handler, depending on
        // taxable income.
        final TableRow SurchargeRow = (TableRow) TaxDetailsDialog.findViewById(R.id.surcharge_dialog);
        final TableRow SurchargeTextRow = (TableRow) TaxDetailsDialog.findViewById(R.id.surchargetext_dialog);
        final TextView SurchargeTaxDialog = (TextView) TaxDetailsDialog.findViewById(R.id.surchargetax_dialog);
        // Made visible before the rebate checks on each submit and hidden again when no rebate
        // case applies.
        final TableRow TaxRebateRow = (TableRow) TaxDetailsDialog.findViewById(R.id.taxrebaterow_dialog);
        final TextView TaxRebateDialog = (TextView) TaxDetailsDialog.findViewById(R.id.taxrebate_dialog);
        
        
        // Only hides the dialog; its views keep their text until the next submit overwrites them.
        OkDialog.setOnClickListener(new View.OnClickListener(){
        	 public void onClick(View v) {
        		 
        		 // Close dialog
        		 TaxDetailsDialog.dismiss();
        		 
        	 }
         });
        
        
        
                
        // The seven savings fields share one pattern: every keystroke re-sums all seven via
        // Total80C_Calculations, which re-reads each field rather than using the changed text
        // alone.
        PPF.addTextChangedListener(new TextWatcher() {

        	 public void afterTextChanged(Editable s) {
        	 }

        	 public void beforeTextChanged(CharSequence s, int start, 
        	   int count, int after) {
        	}

        	public void onTextChanged(CharSequence s, int start, 
        	   int before, int count) {
        		
        	
        		// Runs on every character change, so an unparsable entry can show the limit dialog
        		// while the user is still typing.
        		Total80C_Calculations();
        		
        			
        	}});
        
        LIC.addTextChangedListener(new TextWatcher() {

       	 public void afterTextChanged(Editable s) {
       	 }

       	 public void beforeTextChanged(CharSequence s, int start, 
       	   int count, int after) {
       	}

       	public void onTextChanged(CharSequence s, int start, 
       	   int before, int count) {
       		
       	
       		Total80C_Calculations();
       		
       			
       	}});
        
        FixedDeposit.addTextChangedListener(new TextWatcher() {

          	 public void afterTextChanged(Editable s) {
          	 }

          	 public void beforeTextChanged(CharSequence s, int start, 
          	   int count, int after) {
          	}

          	public void onTextChanged(CharSequence s, int start, 
          	   int before, int count) {
          		
          	
          		Total80C_Calculations();
          		
          			
          	}});
        

        MutualFund.addTextChangedListener(new TextWatcher() {

         	 public void afterTextChanged(Editable s) {
         	 }

         	 public void beforeTextChanged(CharSequence s, int start, 
         	   int count, int after) {
         	}

         	public void onTextChanged(CharSequence s, int start, 
         	   int before, int count) {
         		
         	
         		Total80C_Calculations();
         		
         			
      	}});
       

        HouseLoanPrincipal.addTextChangedListener(new TextWatcher() {

         	 public void afterTextChanged(Editable s) {
         	 }

         	 public void beforeTextChanged(CharSequence s, int start, 
         	   int count, int after) {
         	}

         	public void onTextChanged(CharSequence s, int start, 
         	   int before, int count) {
         		
         	
         		Total80C_Calculations();
         		
         			
         	}});
        
        
        ULIP.addTextChangedListener(new TextWatcher() {

         	 public void afterTextChanged(Editable s) {
         	 }

         	 public void beforeTextChanged(CharSequence s, int start, 
         	   int count, int after) {
         	}

         	public void onTextChanged(CharSequence s, int start, 
         	   int before, int count) {
         		
         	
         		Total80C_Calculations();
         		
         			
         	}});
        
        Others80C.addTextChangedListener(new TextWatcher() {

            	 public void afterTextChanged(Editable s) {
            	 }

            	 public void beforeTextChanged(CharSequence s, int start, 
            	   int count, int after) {
            	}

            	public void onTextChanged(CharSequence s, int start, 
            	   int before, int count) {
            		
            	
            		Total80C_Calculations();
            		
            			
            	}});
               
        
        
        // Starting values for the dialog, all replaced on the first submit except the detailed
        // income line when no database row is found.
        TotalIncome.setText("0");
        TotalIncomeDetailed.setText("0");
        Section80CDialog.setText("0");
        Section80DDialog.setText("0");
        Section80EDialog.setText("0");
        Section80GDialog.setText("0");
        MiscDialog.setText("0");
        OthersDialog.setText("0");
        TaxedIncomeDialog.setText("0");
        TaxPayableDialog.setText("0");
        TaxPayableDetailedDialog.setText("0");
        TotalTaxPayableDialog.setText("0");
        HouseLoanDialog.setText("0");
        HRAExemptionDialog.setText("0");
        FinalTaxDialog.setText("0");
        SurchargeTaxDialog.setText("0");
        TaxRebateDialog.setText("0");
                
        
        // Order inside: parse and cap every input, read income and age from the record, compute
        // taxable income, slab tax, rebate, levy and surcharge, fill the dialog, write back, then
        // show it.
        SubmitButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
           	 
           	 
           	 // Each block below follows one rule: empty text gives 0, digits give their int value,
           	 // and anything else, such as text beyond 2147483647, shows the limit dialog and keeps
           	 // 0.
           	 Integer ppf = 0;
           	 // matches("") is true only for an empty string, so whitespace-only text goes to
           	 // parseInt and fails there.
           	 if (PPF.getText().toString().matches("")) {
           		 ppf = 0;
           	 	}
           	 
           	 else {
           		 try{
         			 ppf = Integer.parseInt(PPF.getText().toString());  
           		 }
           		 catch(NumberFormatException e){
           			 DialogNumException.show();
           		 }
           		}
           	 
           	Integer lic = 0;
          	 if (LIC.getText().toString().matches("")) {
          		lic = 0;
          	 	}
          	 
          	 else {
          		 try{
          			 lic = Integer.parseInt(LIC.getText().toString());  
          		 }
          		 catch(NumberFormatException e){
          			 DialogNumException.show();
          		 }
          		
          		}
          	
          	Integer fixeddeposit = 0;
         	 if (FixedDeposit.getText().toString().matches("")) {
         		fixeddeposit = 0;
         	 	}
         	 
         	 else {
         		try{
         			fixeddeposit = Integer.parseInt(FixedDeposit.getText().toString());  
          		 }
          		 catch(NumberFormatException e){
          			DialogNumException.show();
          		 }
         		 
         		}
         	
         	Integer mutualfund = 0;
        	 if (MutualFund.getText().toString().matches("")) {
            		mutualfund = 0;
            	 	}
            	 
            	 else {
            		 try{
            			 mutualfund = Integer.parseInt(MutualFund.getText().toString());
            		 }
            		 catch(NumberFormatException e){
              			 DialogNumException.show();
              		 }
            		}
          	
          	Integer housingloanprincipal = 0;
        	 if (HouseLoanPrincipal.getText().toString().matches("")) {
            		housingloanprincipal = 0;
            	 	}
            	 
            	 else {
            		 try{
            			 housingloanprincipal = Integer.parseInt(HouseLoanPrincipal.getText().toString());
            		 }
            		 catch(NumberFormatException e){
              			 DialogNumException.show();
              		 }
            		}
          	
       
          	
          	Integer ulip = 0;
        	 if (ULIP.getText().toString().matches("")) {
            		ulip = 0;
            	 	}
            	 
            	 else {
            		 try{
            			 ulip = Integer.parseInt(ULIP.getText().toString());  
            		 }
            		 catch(NumberFormatException e){
              			 DialogNumException.show();
              		 }
             		
            		}
            	 
            	 
            	 Integer others80c = 0;
         	if (Others80C.getText().toString().matches("")) {
             	others80c = 0;
             	 	}
             	 
             	 else {
             		 try{
             			 others80c = Integer.parseInt(Others80C.getText().toString());
             		 }
             		 catch(NumberFormatException e){
               			 DialogNumException.show();
               		 }
              		
             		}
            
            	 
            	 // No input field feeds this amount, so it stays 0 through its cap, the
            	 // taxable-income sum and the stored record.
            	 Integer section80ccf = 0; 
          	 
          	 
          	Integer section24 = 0; 
          	 if (Section24.getText().toString().matches("")) {
             	section24 = 0;
             	 	}
            	 
            	 else {
            		try{
            			section24 = Integer.parseInt(Section24.getText().toString());  
          		 }
          		 catch(NumberFormatException e){
          			DialogNumException.show();
          		 }
           		
            		}
          	 
          	// No input field feeds this amount either; it stays 0 but still joins section24 in the
          	// house-loan figure shown in the dialog.
          	Integer section80ee = 0;
          	 
          	Integer section80d = 0; 
          	 if (Section80D.getText().toString().matches("")) {
               	section80d = 0;
               	 	}
              	 
              	 else {
              		 try{
              			section80d = Integer.parseInt(Section80D.getText().toString());
              		 }
              		 catch(NumberFormatException e){
                 			 DialogNumException.show();
                 		 }
             		
              		}
          	 
          	Integer section80e = 0; 
          	 if (Section80E.getText().toString().matches("")) {
               	section80e = 0;
               	 	}
              	 
              	 else {
              		 try{
              			section80e = Integer.parseInt(Section80E.getText().toString());
              		 }
              		 catch(NumberFormatException e){
                 			 DialogNumException.show();
                 		 }
              			
              		}
          	 
          	Integer section80g = 0; 
          	 if (Section80G.getText().toString().matches("")) {
               	section80g = 0;
               	 	}
              	 
              	 else {
              		 try{
              			section80g = Integer.parseInt(Section80G.getText().toString());
              		 }
              		 catch(NumberFormatException e){
                 			 DialogNumException.show();
                 		 }
             		
              		}
          	 
          	Integer proftax = 0;
          	 if (ProfTax.getText().toString().matches("")) {
               	proftax = 0;
               	 	}
              	 
              	 else {
              		 try{
              			proftax = Integer.parseInt(ProfTax.getText().toString());
              		 }
              		 catch(NumberFormatException e){
                 			 DialogNumException.show();
                 		 }
              			
              		}
          	 
          	Integer conveyance = 0;
          	 if (Conveyance.getText().toString().matches("")) {
               	conveyance = 0;
               	 	}
              	 
              	 else {
              		 try{
              			conveyance = Integer.parseInt(Conveyance.getText().toString());
              		 }
              		 catch(NumberFormatException e){
                 			 DialogNumException.show();
                 		 }
              			
              		}
          	 
          	Integer medbills = 0;
          	 if (MedBills.getText().toString().matches("")) {
               	medbills = 0;
               	 	}
              	 
              	 else {
              		 try{
              			medbills = Integer.parseInt(MedBills.getText().toString());
              		 }
              		 catch(NumberFormatException e){
                 			 DialogNumException.show();
                 		 }
              			
              		}
          	 
          	Integer foodcoupon = 0;
          	 if (FoodCoupon.getText().toString().matches("")) {
               	foodcoupon = 0;
               	 	}
              	 
              	 else {
              		 try{
              			foodcoupon = Integer.parseInt(FoodCoupon.getText().toString());
              		 }
              		 catch(NumberFormatException e){
                 			 DialogNumException.show();
                 		 }
              			
              		}
          	 
          	Integer lta = 0;
          	 if (LTA.getText().toString().matches("")) {
               	lta = 0;
               	 	}
              	 
              	 else {
              		 try{
              			lta = Integer.parseInt(LTA.getText().toString());
              		 }
              		 catch(NumberFormatException e){
                 			 DialogNumException.show();
                 		 }
              		}
          	 
          	Integer othertaxdeductions = 0;
          	 if (OtherTaxDeductions.getText().toString().matches("")) {
               	othertaxdeductions = 0;
               	 	}
              	 
              	 else {
              		 try{
              			othertaxdeductions = Integer.parseInt(OtherTaxDeductions.getText().toString());
              		 }
              		 catch(NumberFormatException e){
                 			 DialogNumException.show();
                 		 }
              			
              		}
          	 
          	
          	Integer monthlyrentpaid = 0;
          	 if (MonthlyRentPaid.getText().toString().matches("")) {
               	monthlyrentpaid = 0;
               	 	}
              	 
              	 else {
              		try{
              			monthlyrentpaid = Integer.parseInt(MonthlyRentPaid.getText().toString());
              		 }
              		 catch(NumberFormatException e){
                 			 DialogNumException.show();
                 		 }
              			
              		}
          	 
          	// Declared long, but parsed with Integer.parseInt, so it shares the int limit and
          	// error path of the other fields.
          	long annualbasic = 0;
          	 if (AnnualBasic.getText().toString().matches("")) {
               	annualbasic = 0;
               	 	}
              	 
              	 else {
              		 try{
              			annualbasic = Integer.parseInt(AnnualBasic.getText().toString());
              		 }
              		 catch(NumberFormatException e){
                 			 DialogNumException.show();
                 		 }
              		}
          	 
          	Integer annualhra = 0;
          	 if (AnnualHRA.getText().toString().matches("")) {
               	annualhra = 0;
               	 	}
              	 
              	 else {
              		 try{
              			annualhra = Integer.parseInt(AnnualHRA.getText().toString());
              		 }
              		 catch(NumberFormatException e){
                 			 DialogNumException.show();
                 		 }
             		
              		}
          	 
          	 
          	 
          	// Summed in int arithmetic: if entries add up past 2147483647 the sum wraps negative,
          	// which the check further down catches.
          	Integer totalsection80c = ppf + lic 
           			 + fixeddeposit + mutualfund +
          			housingloanprincipal + ulip + others80c;
          	
          	
         	int metrocity = 0;
         	
         	
         	// getCheckedRadioButtonId returns -1 when nothing is checked, which falls to the
         	// default branch, so an unset choice counts as metro.
         	switch (radioGroup.getCheckedRadioButtonId()){
         	
         	case R.id.metrolocationradiobutton:
         		metrocity = 1;
         		break;
         	case R.id.nonmetrolocationradiobutton :
         		metrocity = 0;
         		break;
         	default :
         		metrocity = 1;
         		break;
         	
         	}
          	
            // The city-based limit on the HRA exemption, using integer division: a basic of 300000
            // gives 150000 for metro and 120000 otherwise.
            long basic_based_on_city = 0;
           	 
         	
         	                 	 
            if (metrocity == 1){
            	basic_based_on_city = (50 * annualbasic) /100;
            }
            
            else {
            	basic_based_on_city = (40 * annualbasic) /100;
            }
            
            // Twelve months of the monthly rent give the annual rent paid.
            long annualrentpaid = 12L * monthlyrentpaid;
            
            // Rent counts only beyond a tenth of basic pay. With basic 300000 and monthly rent
            // 2000, the annual rent is 24000 and the excess is 24000 - 30000 = -6000.
            long ten_percent_of_basic = (10 * annualbasic) /100 ; 
           	long rent_paid_in_excess_of_10percent_basic = annualrentpaid - ten_percent_of_basic;
           	Integer min_hra_exemption = 0;
            	
          	
        	 
            // The exemption is the smallest of three amounts. Basic 300000 in a metro, HRA 120000
            // and rent 10000 a month give 150000, 120000 and 120000 - 30000 = 90000, so 90000.
            if (annualhra < basic_based_on_city) {
            	min_hra_exemption = annualhra;
            }
            
            else {
            	// This branch runs only when the city limit does not exceed annualhra, an int, so
            	// the cast keeps its value.
            	min_hra_exemption = (int) basic_based_on_city;
            }
            
            // The third limit may be negative when the rent is below a tenth of basic; the clamp
            // that follows then turns it into 0.
            if (min_hra_exemption > rent_paid_in_excess_of_10percent_basic) {
            	min_hra_exemption = (int) rent_paid_in_excess_of_10percent_basic;
            }
            
            // An exemption never adds to the taxable income
            if (min_hra_exemption < 0) {
            	min_hra_exemption = 0;
            }
          
          	// Each miscellaneous allowance is limited to its own ceiling before joining the
          	// taxable-income sum and the misc figure.
          	if (proftax > 2400) {
          		proftax = 2400;
          	}
          	
          	if (conveyance > 9600) {
          		conveyance = 9600;
          	}
          	
          	if (medbills > 15000) {
          		medbills = 15000;
          	}
          	
          	if (foodcoupon > 20000) {
          		foodcoupon = 20000;
          	}
          	
          	if (lta > 50000) {
          		lta = 50000;
          	}
          	
          	// The same cap and negative rule as in Total80C_Calculations, repeated so the stored
          	// and shown totals match the live field.
          	if (totalsection80c > 150000) {
				totalsection80c = 150000;
			}
			
			// A negative sum, from int wrap-around or from negative entries, which parseInt
			// accepts, is replaced by the full cap of 150000.
			if (totalsection80c < 0) {
				totalsection80c = 150000;
			}
            	
         	// Refreshes the live total with the capped value, in case no watcher ran after the
         	// last edit.
         	TotalSection80C.setText(ConvertToIndianCurrency(totalsection80c));
          
          	// Caps on the remaining sections; values entered as negatives pass through them
          	// unchanged.
          	if (section80ccf > 20000) {
          		section80ccf = 20000;
          	}
          	
          	if (section80d > 35000) {
          		section80d = 35000;
          	}
          	
          	if (section80e > 40000) {
          		section80e = 40000;
          	}
          	
          	if (section24 > 200000) {
          		section24 = 200000;
          	}
          	
          	if (section80ee > 100000) {
          		section80ee = 100000;
          	}
          	
          	
          	
          	 // The helper stays open through the fetch and both update calls and is closed only
          	 // after the last write.
          	 mDbHelper.open(); 	
          	 
          	 
          	 
          	 cursor = mDbHelper.fetchRecordDataByID(record_id);
          	 
          	 
          
   	
	// Stay 0 when record 1 has no row, so all income then counts as 0, the age as below 60, and
	// the tax as 0.
	int incometotal = 0;
	int age = 0;
	String totalincomedetailed;
            	              	 
             // Only the first row is read; the fetch is by a single id, so at most one row is
             // expected.
             if (cursor.moveToFirst()){
          			
          	 		
           			int incomesal = cursor.getInt(cursor.getColumnIndexOrThrow("incomesalary"));
           			int incomebusiness = cursor.getInt(cursor.getColumnIndexOrThrow("incomebusiness"));
           			int incomehouse = cursor.getInt(cursor.getColumnIndexOrThrow("incomehouse"));
           			int incomeshorttermgain = cursor.getInt(cursor.getColumnIndexOrThrow("incomeshorttermgain"));
           			int incomelongtermgain = cursor.getInt(cursor.getColumnIndexOrThrow("incomelongtermgain"));
           			int incomeothers = cursor.getInt(cursor.getColumnIndexOrThrow("incomeothers"));
           			age = cursor.getInt(cursor.getColumnIndexOrThrow("age"));
           				// The stored total income is read directly, not recomputed from the six
           				// parts read above it.
           				incometotal = cursor.getInt(cursor.getColumnIndexOrThrow("totalincome"));
           			
           	 
           			// The parts feed only this breakdown text; taxable income is based on the
           			// stored total alone.
           			totalincomedetailed = "[" + ConvertToIndianCurrency(incomesal) + " (Salary)" + "/ " + ConvertToIndianCurrency(incomebusiness) +
          			 " (Business)" + "/ " + ConvertToIndianCurrency(incomehouse) +
          			 " (House Property)" + "/ " + ConvertToIndianCurrency(incomeshorttermgain) +
          			 " (ShortTermGain)" + "/ " + ConvertToIndianCurrency(incomelongtermgain) +
          			 " (LongTermGain)" + "/ " + ConvertToIndianCurrency(incomeothers) + " (Others)]";
           
          			
           			TotalIncome.setText(ConvertToIndianCurrency(incometotal));
           			TotalIncomeDetailed.setText(totalincomedetailed);
           			
           				}
           	// Closed before any update call, so no open cursor is held while the record is
           	// rewritten.
           	cursor.close();
           	
           	
           	 
           	 // Taxable income is total income minus every capped deduction, including the HRA
           	 // exemption. The result is clamped to 0 just below. The deductions are summed as long,
           	 // so uncapped entries such as others cannot wrap the sum to a negative number.
           	 long taxedincome = incometotal - ((long) min_hra_exemption 
           			 + totalsection80c + section80ccf + section24 + section80ee
           			 + section80d + section80e + section80g + proftax
           			 + conveyance + medbills + foodcoupon + lta
           			 +  othertaxdeductions);
           	 
           	 
           	 // Only these five capped allowances make up the misc line in the dialog; rent
           	 // exemption and section amounts are shown separately.
           	 int misc = proftax + conveyance + medbills + foodcoupon
           			 + lta;
           	 
            
           	// Deductions larger than income would give a negative base, which would land in no
           	// slab branch and could wrongly qualify for a rebate.
           	if (taxedincome < 0) {
            		taxedincome = 0;
            	}
           	
           	// Double so the 3% levy and 10% surcharge keep fractions, though every slab figure
           	// here is an exact whole number.
           	double incometax = 0;
           	// Per-slab parts for the breakdown text, shown as the 10%, 20% and 30% slabs; they sum
           	// to incometax in every branch.
           	long slab1 = 0, slab2 = 0, slab3 = 0;
           	
           	// Three age bands with different tax-free limits: below 60 it is 2,50,000, from 60 to
           	// 79 it is 3,00,000, and from 80 it is 5,00,000.
           	if (age < 60) {
           		
           	 if (taxedincome <= 250000) {
        		incometax = 0;
        		slab1 = 0;
        		slab2 = 0;
        		slab3 = 0;
        	}
        	
        		else if (taxedincome > 250000 && taxedincome <= 500000) {
        		// Integer division floors each slab, so taxable income 250009 gives 9 * 10 / 100 =
        		// 0.
        		incometax = (taxedincome - 250000) * 10 /100;
        		slab1 = (taxedincome - 250000) * 10 /100;
        		slab2 = 0;
        		slab3 = 0;
        	}
        	
          		else if (taxedincome > 500000 && taxedincome <=1000000) {
          		// 25000 is the full 10% slab, from 2,50,000 to 5,00,000. Taxable income 600000
          		// gives 25000 + 100000 * 20 / 100 = 45000.
          		incometax = 25000 + ((taxedincome - 500000) * 20 /100);
        		slab1 = 25000;
        		slab2 = (taxedincome - 500000) * 20 /100;
        		slab3 = 0;
          	}
        	
        	else if (taxedincome > 1000000) {
        		// 100000 is the full 20% slab, from 5,00,000 to 10,00,000. Taxable income 1200000
        		// gives 25000 + 100000 + 60000 = 185000.
        		incometax = 25000 + 100000 + ((taxedincome - 1000000) * 30 /100);
        		slab1 = 25000;
        		slab2 = 100000;
        		slab3 = (taxedincome - 1000000) * 30 /100;
        	}
           	}
        	
        	else if (age >= 60 && age < 80) {
        		
        		// For ages 60 to 79 the 10% slab starts at 3,00,000, so its full amount becomes
        		// 20000 instead of 25000.
        		if (taxedincome <= 300000) {
                	incometax = 0;
                	slab1 = 0;
            		slab2 = 0;
            		slab3 = 0;
                }
        		
        		else if (taxedincome > 300000 && taxedincome <= 500000) {
                	incometax = (taxedincome - 300000) * 10 /100;
                	slab1 = (taxedincome - 300000) * 10 /100;
            		slab2 = 0;
            		slab3 = 0;
                }
        		
        		else if (taxedincome > 500000 && taxedincome <=1000000) {
                	// Taxable income 600000 at age 65 gives 20000 + 20000 = 40000.
                	incometax = 20000 + ((taxedincome - 500000) * 20 /100);
                	slab1 = 20000;
            		slab2 = (taxedincome - 500000) * 20 /100;
            		slab3 = 0;
                }
                
                else if (taxedincome > 1000000) {
                	incometax = 20000 + 100000 + ((taxedincome - 1000000) * 30 /100);
                	slab1 = 20000;	
            		slab2 = 100000;
            		slab3 = (taxedincome - 1000000) * 30 /100;
                }
        	}
        	
        		else if (age >= 80) {
        			
        			// From age 80 there is no 10% slab, since income up to 5,00,000 is tax-free;
        			// incometax starts at 0, so += gives the same result as =.
        			if (taxedincome <= 500000) {
                    	incometax = 0;
                    	slab1 = 0;
                		slab2 = 0;
                		slab3 = 0;
                    }
        			
                    else if (taxedincome > 500000 && taxedincome <=1000000) {
                    	// Taxable income 600000 at age 80 gives 100000 * 20 / 100 = 20000.
                    	incometax += ((taxedincome - 500000) * 20 /100);
                    	slab1 = 0;
                		slab2 = (taxedincome - 500000) * 20 /100;
                		slab3 = 0;
                    }
                    
                    else if (taxedincome > 1000000) {
                    	incometax += 100000 + ((taxedincome - 1000000) * 30 /100);
                    	slab1 = 0;
                		slab2 = 100000;
                		slab3 = (taxedincome - 1000000) * 30 /100;
                    }
            	}
        	
        	
        	
        	// Shows the slab tax before any rebate; the rebate is shown in its own row and is
        	// taken off only afterwards.
        	TaxPayableDialog.setText(ConvertToIndianCurrency((int)incometax));
        	
        	
        	// Stays 0 when no rebate case matches and is stored as 0 in that case.
        	long taxrebate = 0;
        	
        	// Tax Rebate Conditions
        	
        	TaxRebateRow.setVisibility(View.VISIBLE);
        	
        	// Just above the tax-free limit the rebate equals the whole tax: taxable 260000 gives
        	// a tax of 1000 and a rebate of 1000, so 0 remains.
        	if ((taxedincome > 250000 && taxedincome <= 270000) && age < 60){
        		taxrebate = (taxedincome - 250000) * 10 / 100;
        		incometax = incometax - taxrebate;
        		TaxRebateDialog.setText(ConvertToIndianCurrency(taxrebate));
        	}
        	
        	else if ((taxedincome > 270000 && taxedincome <= 500000) && age < 60) {
        		// A flat 2000 further up the band: taxable 300000 gives 5000 - 2000 = 3000 before
        		// the levy.
        		taxrebate = 2000;
        		incometax = incometax - taxrebate;
        		TaxRebateDialog.setText(ConvertToIndianCurrency(taxrebate));
        	}
        	
        	else if ((taxedincome > 300000 && taxedincome <= 320000) && (age >= 60 && age < 80)) {
        		// The same two-step rule for ages 60 to 79, moved up to start at 3,00,000: taxable
        		// 310000 gives a tax and a rebate of 1000 each.
        		taxrebate = (taxedincome - 300000) * 10 / 100;
        		incometax = incometax - taxrebate;
        		TaxRebateDialog.setText(ConvertToIndianCurrency(taxrebate));
        	}
        	
        	else if ((taxedincome > 320000 && taxedincome <= 500000) && (age >= 60 && age < 80)) {
        		taxrebate = 2000;
        		incometax = incometax - taxrebate;
        		TaxRebateDialog.setText(ConvertToIndianCurrency(taxrebate));
        	}
        	
        	else {
        		// From age 80, and in every other income range, no rebate applies, so the row is
        		// hidden and the tax is unchanged.
        		TaxRebateRow.setVisibility(View.GONE);
        	}
        	
        	
        	// end Tax Rebate Conditions
        	
        	
        	double incometaxpayable = 0;
        	// Stays 0 at or below the threshold, so it adds nothing to the final figure there.
        	double surcharge = 0;
        	               	
                // Both branches add 3% of the tax after rebate; they differ only in the surcharge
                // and which rows are visible.
                if (taxedincome <= 10000000) {
                	// Tax of 3000 after rebate gives 3000 + 90 = 3090.
                	incometaxpayable = incometax + 3.0*incometax/100;
                	SurchargeRow.setVisibility(View.GONE);
                	SurchargeTextRow.setVisibility(View.GONE);
                }
                
                else {
                	incometaxpayable = incometax + 3.0*incometax/100;
                	// Taken as 10% of the tax after rebate, not of the amount that includes the 3%
                	// levy.
                	surcharge = 10.0*incometax/100;
                	SurchargeTaxDialog.setText(ConvertToIndianCurrency((int)surcharge));
                	SurchargeRow.setVisibility(View.VISIBLE);
                	SurchargeTextRow.setVisibility(View.VISIBLE);
                }
               	
           	// Every shown amount is the capped value used in the sum, not the raw entry.
           	Section80CDialog.setText(ConvertToIndianCurrency(totalsection80c));
           	Section80DDialog.setText(ConvertToIndianCurrency(section80d));
           	Section80EDialog.setText(ConvertToIndianCurrency(section80e));
           	Section80GDialog.setText(ConvertToIndianCurrency(section80g));
           	MiscDialog.setText(ConvertToIndianCurrency(misc));
           	OthersDialog.setText(ConvertToIndianCurrency(othertaxdeductions));
          	TaxedIncomeDialog.setText(ConvertToIndianCurrency(taxedincome));
          	// The slab parts add up to the pre-rebate tax shown above, not to the tax after
          	// rebate.
          	TaxPayableDetailedDialog.setText("[" + ConvertToIndianCurrency(slab1) + "(10% Slab)" + "/ " + 
          	ConvertToIndianCurrency(slab2) + "(20% Slab)" + "/ " + ConvertToIndianCurrency(slab3) + "(30% Slab)" + "]");
          	// Both parts are capped ints: 200000 plus 0 at most here, so the sum cannot overflow.
          	HouseLoanDialog.setText(ConvertToIndianCurrency(section24 + section80ee));
          	HRAExemptionDialog.setText(ConvertToIndianCurrency(min_hra_exemption));
          	// Shown as the tax after rebate plus the levy, with the fraction dropped by the int
          	// cast.
          	TotalTaxPayableDialog.setText(ConvertToIndianCurrency((int)incometaxpayable));
          	
          	// Each part is truncated separately before adding. Tax 1200000 after rebate gives
          	// 1236000 plus a surcharge of 120000, so 1356000.
          	int finaltax = (int)incometaxpayable + (int)surcharge;
          	
          	FinalTaxDialog.setText(ConvertToIndianCurrency(finaltax));
           	
           	
           	// Writes back the same capped figures the dialog shows, so the stored record matches
           	// the screen.
           	mDbHelper.UpdateTaxDeductionsRecord(record_id, 
           			(int) taxedincome, totalsection80c, section80ccf, section24, section80ee,
					section80d, section80e, section80g,
					proftax, conveyance, medbills, foodcoupon,
					lta, othertaxdeductions, monthlyrentpaid,
					(int)annualbasic, annualhra, metrocity, 0, (int) taxrebate, 0, 0);
           	
           	// Only the savings entries from this screen are passed as amounts; every other
           	// position is sent as 0.
           	mDbHelper.UpdateSection80C(record_id, 0, lic, ppf, 0, 0, 0, fixeddeposit, ulip, 
           			housingloanprincipal, mutualfund, 0, 0, 0, others80c);
          
           	
           	 
   			
   			// Closed before the dialog is shown; nothing after this point touches the database.
   			mDbHelper.close();
           	
          	
           	 // Shown last, once every text view holds the new figures.
           	 TaxDetailsDialog.show(); 	
          	
            }
            
          });
        
        
        
        
     // Create an ad.
        
        
        LayoutInflater inflater = getLayoutInflater(); 
        
        
        // Inflated without a parent and added over the main layout at full size.
        View adoverlay = inflater.inflate(R.layout.admob, null, false);
        
        // addContentView keeps the existing content view and adds the ad layout alongside it, so
        // findViewById can then reach views from both.
        addContentView(adoverlay, new android.view.ViewGroup.LayoutParams(
                android.view.ViewGroup.LayoutParams.FILL_PARENT,
                android.view.ViewGroup.LayoutParams.FILL_PARENT));
        
        
        // Created in code, so onPause, onResume and onDestroy rely on this assignment having run
        // in onCreate.
        mAdView = new AdView(this);
        
        mAdView.setAdUnitId(getResources().getString(R.string.ad_unit_id));
        mAdView.setAdSize(AdSize.BANNER);
        
        
        // Found inside the ad layout just added; the banner is centred horizontally within it.
        LinearLayout layout = (LinearLayout)findViewById(R.id.adslinearlayout);
        layout.setGravity(Gravity.CENTER_HORIZONTAL);
        layout.addView(mAdView);

        // Starts the first ad request at once; later pause and resume calls follow the activity
        // lifecycle.
        mAdView.loadAd(new AdRequest.Builder().build());
    
        
        
        
        
                
    }
    
    
	

	
	/**
	 * Back closes this screen directly, and every other key goes to the default handling.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
	    
	    boolean handled = false;
	    
	    if(keyCode == KeyEvent.KEYCODE_BACK ){
	    	finish();
		handled = true;
	    }
	    else {
	    	handled = super.onKeyDown(keyCode, event);
	    }
	    
	    return handled;
	    
	    
	}
	
	
	/**
	 * Rebuilt each time the menu is prepared; clearing first stops the two items from piling up on
	 * repeated opens.
	 */
	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
		
		menu.clear();
			
		// Item ids 1 and 0 are the values that onOptionsItemSelected matches. The order arguments
		// put Home before Exit.
		menu.add(0, 1, 1, "Exit").setIcon(R.drawable.exit);
		menu.add(0, 0, 0, "Home").setIcon(R.drawable.home);
		
		return super.onPrepareOptionsMenu(menu);
	}
	
	/**
	 * Returns true for every item, including ids not handled in the switch.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		super.onOptionsItemSelected(item);
		
		switch (item.getItemId()) {
		
		case 1: 
			finish();
			break;
		// Closes this screen and starts the main screen as a new activity.
		case 0: 
			finish();
			// Create new intent
			Intent StartNewIntent = new Intent(this, MainScreen.class);
			
			// Start activity with the new intent
			startActivity(StartNewIntent);
			break;
		}
		return true;
				
		
	}

	@Override
	protected void onDestroy() {
		// The ad view is destroyed before the superclass call, pairing with its pause and resume
		// below.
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
        // The ad is paused before the activity pauses, and on resume it restarts only after the
        // activity resumes.
        mAdView.pause();
        super.onPause();
        
    }

	@Override
    protected void onResume() {
        super.onResume();
        mAdView.resume();
        
      
        
    }
	
	
	/**
	 * Groups digits as lakh and crore: the last three digits, then pairs. An Integer argument
	 * unboxes and widens to long, so both int and Integer callers use this one method.
	 */
	public String ConvertToIndianCurrency(long amountln) {
		
		// Works on the plain decimal text, so a negative value keeps its minus sign and is never
		// grouped, because of the check below.
		String Amount = Long.toString(amountln);
		
		int length = Amount.length();
		
		StringBuffer Amountbuf = new StringBuffer(Amount);
    	
		
		// Values up to 999 need no comma and are returned unchanged; zero and negatives also fall
		// here.
		if (amountln > 999){
			
			// First comma after the last three digits, then every two digits
			for(int i = length; i > 0; i-=2) {
				// The first pass moves back three digits for the thousands comma, and later passes
				// move back two. For 1234567, commas go in at 4 and then 2, giving 12,34,567.
				if (i == length) {
					i -= 3;
					Amountbuf = Amountbuf.insert(i, ",");
				}
				else {
					// Inserting from the right leaves earlier indices valid. For 100000, commas at
					// 3 and then 1 give 1,00,000, and the loop stops once i reaches 0 or below.
					Amountbuf =	Amountbuf.insert(i, ",");
				}
			}
		}
		// The grouped text is what both dialogs and the 80C total field display.
		return Amountbuf.toString();
	}
	
	
	/**
	 * Called by each savings-field watcher; it reads all seven fields, so the shown total always
	 * reflects their current text.
	 */
	public void Total80C_Calculations() {
		
		Integer ppf = 0;
      	 // Same parse rule as the submit handler: empty text is 0, and a failed parse shows the
      	 // limit dialog and keeps 0.
      	 if (PPF.getText().toString().matches("")) {
      		 ppf = 0;
      	 	}
      	 
      	 else {
      		 try{
          		 ppf = Integer.parseInt(PPF.getText().toString()); 
      		 }
      		 catch(NumberFormatException e){
      			 DialogNumException.show();
      		 }
      		}
      	 
      	Integer lic = 0;
    	 if (LIC.getText().toString().matches("")) {
    		lic = 0;
    	 	}
    	 
    	 else {
    		 try{
    		 lic = Integer.parseInt(LIC.getText().toString());
    		 }
    		 catch(NumberFormatException e){
      			 DialogNumException.show();
      		 }
    		}
    	
    	Integer fixeddeposit = 0;
   	 if (FixedDeposit.getText().toString().matches("")) {
   		fixeddeposit = 0;
   	 	}
   	 
   	 else {
   		 try{
   		 fixeddeposit = Integer.parseInt(FixedDeposit.getText().toString()); 
   		 }
   		 catch(NumberFormatException e){
   			 DialogNumException.show();
   		 }
   		}
   	
   	Integer mutualfund = 0;
   	 if (MutualFund.getText().toString().matches("")) {
   		mutualfund = 0;
   	 	}
   	 
   	 else {
   		try{ 
   		mutualfund = Integer.parseInt(MutualFund.getText().toString());
   		}
   		 catch(NumberFormatException e){
   			 DialogNumException.show();
   		 }
  		}
 	
 	Integer housingloanprincipal = 0;
	 if (HouseLoanPrincipal.getText().toString().matches("")) {
		housingloanprincipal = 0;
	 	}
	 
	 else {
		try {
		 housingloanprincipal = Integer.parseInt(HouseLoanPrincipal.getText().toString());
		}
		 catch(NumberFormatException e){
   			 DialogNumException.show();
   		 }
		}
	
 	
 	Integer ulip = 0;
	 if (ULIP.getText().toString().matches("")) {
		ulip = 0;
	 	}
	 
	 else {
		 try{
		 ulip = Integer.parseInt(ULIP.getText().toString());  
		 }
		 catch(NumberFormatException e){
   			 DialogNumException.show();
   		 }
		}
	 
	 
	 Integer others80c = 0;
		if (Others80C.getText().toString().matches("")) {
    	others80c = 0;
    	 	}
    	 
    	 else {
    		try {
    		 others80c = Integer.parseInt(Others80C.getText().toString());  
    		}
    		 catch(NumberFormatException e){
      			 DialogNumException.show();
      		 }
    		}
   
   
	 
	 // Each entry is an int, so a sum above 2147483647 wraps negative before the checks below.
	 Integer totalsection80c = ppf + lic 
 			 + fixeddeposit + mutualfund +
			housingloanprincipal + ulip + others80c;
	 
	 // Capped at 150000, so entries of 100000 and 80000 show as 1,50,000.
	 if (totalsection80c > 150000) {
			totalsection80c = 150000;
		}
		
		// Any negative total, from wrap-around or negative entries, shows as the cap.
		if (totalsection80c < 0) {
			totalsection80c = 150000;
		}
		
	 	// Writing this field does not run the watchers, which sit only on the seven entry fields,
	 	// so there is no update loop.
	 	TotalSection80C.setText(ConvertToIndianCurrency(totalsection80c));
		
	}

}
