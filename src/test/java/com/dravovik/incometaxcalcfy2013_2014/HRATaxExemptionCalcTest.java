/*
 * Checks the HRA exemption, both on its own screen reached from MainScreen and as a deduction on
 * the advance tax deductions screen. The expected exemption is the least of the HRA received, 50%
 * (metro) or 40% (other city) of annual basic, and twelve months of rent less 10% of basic,
 * floored at 0.
 */
package com.dravovik.incometaxcalcfy2013_2014;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.RadioGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HRATaxExemptionCalcTest
{
	@Test
	public void exemptionFromMainScreenThenReset()
	{
		MainScreen main = Ui.start(MainScreen.class);
		main.HRAExemptionCalc.performClick();
		HRATaxExemptionCalc hra = Ui.next(main, HRATaxExemptionCalc.class);
		// Rent is monthly: 10,000 × 12 = 1,20,000, less 10% of the 3,00,000 basic, is 90,000,
		// below both the HRA received (1,20,000) and 50% of basic (1,50,000).
		Ui.type(hra, R.id.hracalc_rentpaid, 10000);
		Ui.type(hra, R.id.hracalc_annualbasic, 300000);
		Ui.type(hra, R.id.hracalc_annualhra, 120000);
		hra.radioGroup.check(R.id.metrolocationradiobutton);
		hra.SubmitButton.performClick();
		assertEquals("90000", hra.HRATaxExemption.getText().toString());
		assertEquals(View.VISIBLE, hra.HRAExemptionLayout.getVisibility());

		// Reset empties all three fields and hides the result row again.
		hra.ResetButton.performClick();
		assertEquals("", hra.MonthlyRentPaid.getText().toString());
		assertEquals("", hra.AnnualBasic.getText().toString());
		assertEquals("", hra.AnnualHRA.getText().toString());
		assertEquals(View.GONE, hra.HRAExemptionLayout.getVisibility());
	}

	@Test
	public void leastOfTheThreeLimitsFlooredAtZero()
	{
		// monthly rent, basic, HRA, city button, exemption
		Object[][] cases = {
				{20000, 300000, 50000, R.id.metrolocationradiobutton, "50000"}, // HRA received
				{30000, 300000, 200000, R.id.metrolocationradiobutton, "150000"}, // 50% of basic
				{30000, 300000, 200000, R.id.nonmetrolocationradiobutton, "120000"}, // 40% of basic
				{12500, 300000, 200000, R.id.nonmetrolocationradiobutton, "120000"}, // rent less 10%
				{2000, 300000, 200000, R.id.metrolocationradiobutton, "0"}}; // rent below 10% of basic
		// E.g. row four: 12,500 × 12 − 30,000 = 1,20,000 ties 40% of basic; row five: 24,000 −
		// 30,000 is below zero, so 0.
		for (Object[] c : cases)
		{
			HRATaxExemptionCalc hra = Ui.start(HRATaxExemptionCalc.class);
			Ui.type(hra, R.id.hracalc_rentpaid, c[0]);
			Ui.type(hra, R.id.hracalc_annualbasic, c[1]);
			Ui.type(hra, R.id.hracalc_annualhra, c[2]);
			hra.radioGroup.check((Integer) c[3]);
			hra.SubmitButton.performClick();
			assertEquals(c[0] + "/" + c[3], c[4], hra.HRATaxExemption.getText().toString());
		}
	}

	@Test
	public void overLimitEntryShowsTheDialog()
	{
		HRATaxExemptionCalc hra = Ui.start(HRATaxExemptionCalc.class);
		// 3,000,000,000 is past Integer.MAX_VALUE.
		Ui.type(hra, R.id.hracalc_annualbasic, 3000000000L);
		hra.SubmitButton.performClick();
		assertTrue(hra.DialogNumException.isShowing());
	}

	@Test
	public void deductionsScreenTakesTheExemptionOffTheTaxedIncome()
	{
		// Record 1 holds 8,00,000 of salary at age 25, so the HRA exemption is the only deduction.
		FullCalculationTest.saveIncome(25, 800000);
		IncomeTaxDeductions deductions = Ui.start(IncomeTaxDeductions.class);
		Ui.type(deductions, R.id.rentpaid, 10000);
		Ui.type(deductions, R.id.annualbasic, 300000);
		Ui.type(deductions, R.id.annualhra, 120000);
		((RadioGroup) deductions.findViewById(R.id.locationradiogroup)).check(R.id.metrolocationradiobutton);
		deductions.SubmitButton.performClick();
		View dialog = deductions.TaxDetailsDialog.getWindow().getDecorView();
		assertEquals("90,000", Ui.text(dialog, R.id.hraexemption_dialog));
		// The same inputs as the first test give the same 90,000, and 8,00,000 − 90,000 =
		// 7,10,000.
		assertEquals("7,10,000", Ui.text(dialog, R.id.taxedincome_dialog));
	}
}
