/*
 * Checks the quick tax screen, which takes a total income and deduction totals directly instead of
 * reading a saved record. The helper calculate fills up to six fields in layout order, checks an
 * age button by its view ID and presses Calculate; dialog returns the result dialog's view tree.
 * The slab, cess, rebate and surcharge figures expected here match the advance calculation in
 * FullCalculationTest.
 */
package com.dravovik.incometaxcalcfy2013_2014;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.RadioGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class QuickTaxCalcTest
{
	@Test
	public void quickCalculationFromMainScreenShowsTheTaxDialog()
	{
		MainScreen main = Ui.start(MainScreen.class);
		main.QuickTaxCalcButton.performClick();
		QuickTaxCalc quick = Ui.next(main, QuickTaxCalc.class);
		Ui.type(quick, R.id.qc_total_income, 1200000);
		// 2,00,000 is typed for 80C; the dialog shows the 1,50,000 cap.
		Ui.type(quick, R.id.qc_section80c, 200000);
		Ui.type(quick, R.id.qc_section80d, 20000);
		Ui.type(quick, R.id.qc_section24, 30000);
		((RadioGroup) quick.findViewById(R.id.qc_ageradiogroup)).check(R.id.qc_ageradiobutton1);
		quick.CalcTaxButton.performClick();

		assertTrue(quick.QC_TaxDetailsDialog.isShowing());
		View dialog = quick.QC_TaxDetailsDialog.getWindow().getDecorView();
		assertEquals("12,00,000", Ui.text(dialog, R.id.qc_totalincome_dialog));
		assertEquals("1,50,000", Ui.text(dialog, R.id.qc_section80c_dialog));
		// 12,00,000 − 1,50,000 − 20,000 − 30,000 = 10,00,000.
		assertEquals("10,00,000", Ui.text(dialog, R.id.qc_taxedincome_dialog));
		assertEquals("1,25,000", Ui.text(dialog, R.id.qc_taxpayable_dialog));
		assertEquals("[25,000(10% Slab)/ 1,00,000(20% Slab)/ 0(30% Slab)]", Ui.text(dialog, R.id.qc_taxpayable_detailed));
		// Slab tax 25,000 + 1,00,000 = 1,25,000, plus 3% cess is 1,28,750; above the rebate band
		// and under one crore, so the rebate, surcharge and final rows stay hidden.
		assertEquals("1,28,750", Ui.text(dialog, R.id.qc_totaltaxpayable_dialog));
		assertFalse(Ui.shown(dialog, R.id.qc_taxrebaterow_dialog));
		assertFalse(Ui.shown(dialog, R.id.qc_surchargerow_dialog));
		assertFalse(Ui.shown(dialog, R.id.qc_finaltaxrow_dialog));
	}

	/** Fills the quick screen (fields in layout order, null left empty), picks an age and calculates. */
	static QuickTaxCalc calculate(int age, Object... fields)
	{
		QuickTaxCalc quick = Ui.start(QuickTaxCalc.class);
		int[] ids = {R.id.qc_total_income, R.id.qc_section80c, R.id.qc_section80d, R.id.qc_section80e,
				R.id.qc_section24, R.id.qc_others};
		// Only as many fields as are passed get filled, so calculate(age, income) leaves every
		// deduction empty; a null in the middle skips just that field.
		for (int i = 0; i < fields.length; i++)
			if (fields[i] != null)
				Ui.type(quick, ids[i], fields[i]);
		((RadioGroup) quick.findViewById(R.id.qc_ageradiogroup)).check(age);
		quick.CalcTaxButton.performClick();
		return quick;
	}

	static View dialog(QuickTaxCalc quick)
	{
		return quick.QC_TaxDetailsDialog.getWindow().getDecorView();
	}

	@Test
	public void deductionsAreCappedButOthersAreNot()
	{
		// 80D 50,000 becomes 35,000, 80E 50,000 becomes 40,000 and section 24 3,00,000 becomes
		// 2,00,000, while others stays 3,00,000; 30,00,000 less those four is 24,25,000.
		View dialog = dialog(calculate(R.id.qc_ageradiobutton1, 3000000, 0, 50000, 50000, 300000, 300000));
		assertEquals("35,000", Ui.text(dialog, R.id.qc_section80d_dialog));
		assertEquals("40,000", Ui.text(dialog, R.id.qc_section80e_dialog));
		assertEquals("2,00,000", Ui.text(dialog, R.id.qc_section24_dialog));
		assertEquals("3,00,000", Ui.text(dialog, R.id.qc_others_dialog));
		assertEquals("24,25,000", Ui.text(dialog, R.id.qc_taxedincome_dialog));
	}

	@Test
	public void ageBandsSetTheSlabs()
	{
		// age button, taxed income, slab tax
		int[][] cases = {{R.id.qc_ageradiobutton1, 250000, 0}, {R.id.qc_ageradiobutton1, 700000, 65000},
				{R.id.qc_ageradiobutton2, 300000, 0}, {R.id.qc_ageradiobutton2, 700000, 60000},
				{R.id.qc_ageradiobutton2, 1200000, 180000}, {R.id.qc_ageradiobutton3, 500000, 0},
				{R.id.qc_ageradiobutton3, 700000, 40000}, {R.id.qc_ageradiobutton3, 1200000, 160000}};
		// The first element is an age button ID, not an age. E.g. button 2 on 7,00,000: 10% of
		// 2,00,000 (20,000) plus 20% of 2,00,000 (40,000) is 60,000; button 3 has no 10% band, so
		// 7,00,000 gives 40,000.
		for (int[] c : cases)
		{
			View dialog = dialog(calculate(c[0], c[1]));
			assertEquals("" + c[1], Ui.money(c[2]), Ui.text(dialog, R.id.qc_taxpayable_dialog));
		}
	}

	@Test
	public void rebateRowShowsOnlyInItsBand()
	{
		// age button, taxed income, rebate (0: row hidden), total payable
		int[][] cases = {{R.id.qc_ageradiobutton1, 260000, 1000, 0}, {R.id.qc_ageradiobutton1, 500000, 2000, 23690},
				{R.id.qc_ageradiobutton1, 510000, 0, 27810}, {R.id.qc_ageradiobutton2, 320000, 2000, 0},
				{R.id.qc_ageradiobutton2, 310000, 1000, 0}, {R.id.qc_ageradiobutton3, 600000, 0, 20600}};
		// The rebate is the smaller of the slab tax and 2,000, up to 5,00,000 taxed: 5,00,000
		// gives 25,000 − 2,000 = 23,000, 23,690 with cess; 5,10,000 gets none, 27,000 with cess is
		// 27,810. Button 2 on 3,20,000 owes exactly 2,000, so it falls to 0.
		for (int[] c : cases)
		{
			View dialog = dialog(calculate(c[0], c[1]));
			assertEquals("" + c[1], c[2] > 0, Ui.shown(dialog, R.id.qc_taxrebaterow_dialog));
			if (c[2] > 0)
				assertEquals(Ui.money(c[2]), Ui.text(dialog, R.id.qc_taxrebate_dialog));
			assertEquals("" + c[1], Ui.money(c[3]), Ui.text(dialog, R.id.qc_totaltaxpayable_dialog));
		}
	}

	@Test
	public void surchargeRowsAboveOneCrore()
	{
		// The same two crore case as the advance screen: 10% surcharge on the 58,25,000 slab tax,
		// added after the cess.
		View dialog = dialog(calculate(R.id.qc_ageradiobutton1, 20000000L));
		assertTrue(Ui.shown(dialog, R.id.qc_surchargerow_dialog));
		assertTrue(Ui.shown(dialog, R.id.qc_surchargetextrow_dialog));
		assertTrue(Ui.shown(dialog, R.id.qc_finaltaxrow_dialog));
		assertEquals("5,82,500", Ui.text(dialog, R.id.qc_surcharge_dialog));
		assertEquals("65,82,250", Ui.text(dialog, R.id.qc_finaltax_dialog));
	}

	@Test
	public void numbersPastTheirLimitsShowTheirDialogAndNoResult()
	{
		// Passed as a string because it is one past Long.MAX_VALUE and cannot be written as a Java
		// long literal.
		QuickTaxCalc quick = calculate(R.id.qc_ageradiobutton1, "9223372036854775808");
		assertTrue(quick.DialogLongNumException.isShowing());
		assertFalse(quick.QC_TaxDetailsDialog.isShowing());

		// Both 9,000,000,000 and 3,000,000,000 fit a long but are past Integer.MAX_VALUE; the test
		// expects the int-range dialog, not the long one, and no result dialog.
		quick = calculate(R.id.qc_ageradiobutton1, 9000000000L, null, null, null, null, 3000000000L);
		assertTrue(quick.DialogNumException.isShowing());
		assertFalse(quick.QC_TaxDetailsDialog.isShowing());
	}
}
