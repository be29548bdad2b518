/*
 * Drives the advance tax flow end to end on Robolectric and checks the tax dialog and the database
 * rows it leaves behind. Most cases skip the income screen: saveIncome writes record 1 straight
 * into the database, then calculate opens the deductions screen, types a PPF amount and presses
 * Calculate Tax on the figures that record holds. Expected amounts are built with Ui.money, so
 * they use the same Indian digit grouping the screens print. The last two tests work on the
 * database directly: the seed rows of a fresh file, and the upgrade of a version 1 file laid down
 * by hand.
 */
package com.dravovik.incometaxcalcfy2013_2014;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.widget.RadioGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FullCalculationTest
{
	@Test
	public void incomesThenDeductionsGiveTheTaxDialogAndSavedRows()
	{
		MainScreen main = Ui.start(MainScreen.class);
		// The click only queues an intent; Ui.next reads it, checks that it names IncomeTaxCalc
		// and builds that screen from it.
		main.AdvanceTaxCalcButton.performClick();
		IncomeTaxCalc calc = Ui.next(main, IncomeTaxCalc.class);
		Ui.type(calc, R.id.income_salary, 900000);
		Ui.type(calc, R.id.income_business, 300000);
		// The total updates as the fields change, before any submit: 9,00,000 + 3,00,000 =
		// 12,00,000.
		assertEquals("12,00,000", Ui.text(calc.getWindow().getDecorView(), R.id.total_income));
		((RadioGroup) calc.findViewById(R.id.ageradiogroup)).check(R.id.ageradiobutton2);
		// The second age button was checked just above; the saved record shows it as age 65, which
		// puts the tax below on the 65 band's slabs.
		calc.SubmitButton.performClick();

		IncomeTaxDeductions deductions = Ui.next(calc, IncomeTaxDeductions.class);
		Ui.type(deductions, R.id.ppf, 100000);
		Ui.type(deductions, R.id.lic, 80000);
		// PPF 1,00,000 plus LIC 80,000 is 1,80,000, but the live 80C total stops at the 1,50,000
		// cap.
		assertEquals("1,50,000", deductions.TotalSection80C.getText().toString());
		Ui.type(deductions, R.id.section80d, 20000);
		deductions.SubmitButton.performClick();

		View dialog = deductions.TaxDetailsDialog.getWindow().getDecorView();
		assertTrue(deductions.TaxDetailsDialog.isShowing());
		assertEquals("12,00,000", Ui.text(dialog, R.id.totalincome_dialog));
		assertEquals("[9,00,000 (Salary)/ 3,00,000 (Business)/ 0 (House Property)/ 0 (ShortTermGain)/ "
				+ "0 (LongTermGain)/ 0 (Others)]", Ui.text(dialog, R.id.totalincome_detailed));
		// 12,00,000 less 1,50,000 of 80C and 20,000 of 80D leaves 10,30,000.
		assertEquals("10,30,000", Ui.text(dialog, R.id.taxedincome_dialog));
		// For age 65: 10% of 3,00,000 to 5,00,000 is 20,000, 20% of 5,00,000 to 10,00,000 is
		// 1,00,000, and 30% of the last 30,000 is 9,000.
		assertEquals("[20,000(10% Slab)/ 1,00,000(20% Slab)/ 9,000(30% Slab)]", Ui.text(dialog, R.id.taxpayable_detailed));
		// Slab tax of 1,29,000 plus 3% cess is 1,32,870; with no rebate or surcharge at this
		// income, the final tax is the same figure.
		assertEquals("1,32,870", Ui.text(dialog, R.id.totaltaxpayable_dialog));
		assertEquals("1,32,870", Ui.text(dialog, R.id.finaltax_dialog));

		// The submits are expected to have written into row 1 of each table, the one seed row a
		// fresh database holds.
		IncomeTaxCalcDbAdapter db = new IncomeTaxCalcDbAdapter(deductions).open();
		Cursor income = db.fetchRecordDataByID(1);
		assertTrue(income.moveToFirst());
		assertEquals(900000, income.getInt(income.getColumnIndexOrThrow("incomesalary")));
		assertEquals(65, income.getInt(income.getColumnIndexOrThrow("age")));
		assertEquals(1200000, income.getInt(income.getColumnIndexOrThrow("totalincome")));
		Cursor taxed = db.fetchTaxDeductionsDataByID(1);
		assertTrue(taxed.moveToFirst());
		assertEquals(1030000, taxed.getInt(taxed.getColumnIndexOrThrow("taxedincome")));
		// Stored as the capped 1,50,000, not the 1,80,000 typed.
		assertEquals(150000, taxed.getInt(taxed.getColumnIndexOrThrow("total80c")));
		assertEquals(20000, taxed.getInt(taxed.getColumnIndexOrThrow("total80d")));
		Cursor items = db.fetchTax80CDataByID(1);
		assertTrue(items.moveToFirst());
		assertEquals(100000, items.getInt(items.getColumnIndexOrThrow("ppf")));
		assertEquals(80000, items.getInt(items.getColumnIndexOrThrow("lifeinsurance")));
		db.close();
	}

	/** Saves record 1 as the income screen does, with the whole income as salary. */
	static void saveIncome(int age, int income)
	{
		IncomeTaxCalcDbAdapter db = new IncomeTaxCalcDbAdapter(RuntimeEnvironment.getApplication()).open();
		// Updates the seed row rather than inserting one, so the deductions screen started next
		// finds these figures under ID 1.
		db.UpdateRecord(1, "dummy", "Male", age, income, 0, 0, 0, 0, 0, 0, income);
		db.close();
	}

	/** Saves record 1, then presses Calculate Tax on the deductions screen. */
	static View calculate(int age, int income, int ppf)
	{
		saveIncome(age, income);
		IncomeTaxDeductions deductions = Ui.start(IncomeTaxDeductions.class);
		Ui.type(deductions, R.id.ppf, ppf);
		deductions.SubmitButton.performClick();
		return deductions.TaxDetailsDialog.getWindow().getDecorView();
	}

	@Test
	public void slabTablesOfTheThreeAgeBands()
	{
		// Each age has its own zero-tax limit: 2,50,000 at 25, 3,00,000 at 65, 5,00,000 at 85.
		// E.g. 25 on 7,00,000 is 10% of 2,50,000 (25,000) plus 20% of 2,00,000 (40,000), 65,000 in
		// all; at 85 there is no 10% part.
		int[][] cases = {
				// age, taxed income, slab tax, then the 10/20/30% parts
				{25, 250000, 0, 0, 0, 0}, {25, 400000, 15000, 15000, 0, 0}, {25, 700000, 65000, 25000, 40000, 0},
				{25, 1200000, 185000, 25000, 100000, 60000},
				{65, 300000, 0, 0, 0, 0}, {65, 400000, 10000, 10000, 0, 0}, {65, 1200000, 180000, 20000, 100000, 60000},
				{85, 500000, 0, 0, 0, 0}, {85, 700000, 40000, 0, 40000, 0}, {85, 1200000, 160000, 0, 100000, 60000}};
		for (int[] c : cases)
		{
			// A PPF of 0 leaves no deduction, so the saved income is the taxed income.
			View dialog = calculate(c[0], c[1], 0);
			String slabs = "[" + Ui.money(c[3]) + "(10% Slab)/ " + Ui.money(c[4]) + "(20% Slab)/ " + Ui.money(c[5]) + "(30% Slab)]";
			assertEquals(c[0] + "/" + c[1], Ui.money(c[2]), Ui.text(dialog, R.id.taxpayable_dialog));
			assertEquals(c[0] + "/" + c[1], slabs, Ui.text(dialog, R.id.taxpayable_detailed));
		}
	}

	@Test
	public void rebateBand()
	{
		// age, taxed income, rebate (0: row hidden), total payable after rebate and cess
		int[][] cases = {{25, 260000, 1000, 0}, {25, 400000, 2000, 13390}, {25, 600000, 0, 46350},
				{65, 310000, 1000, 0}, {65, 400000, 2000, 8240}, {85, 600000, 0, 20600}};
		// The rebate is the smaller of the slab tax and 2,000: 25 on 4,00,000 gives 15,000 − 2,000
		// = 13,000, with cess 13,390, and on 2,60,000 the 1,000 of tax falls to 0. At 6,00,000 the
		// row is hidden and 45,000 with cess is 46,350.
		for (int[] c : cases)
		{
			View dialog = calculate(c[0], c[1], 0);
			assertEquals(c[0] + "/" + c[1], c[2] > 0, Ui.shown(dialog, R.id.taxrebaterow_dialog));
			if (c[2] > 0)
				assertEquals(Ui.money(c[2]), Ui.text(dialog, R.id.taxrebate_dialog));
			assertEquals(c[0] + "/" + c[1], Ui.money(c[3]), Ui.text(dialog, R.id.totaltaxpayable_dialog));
		}
	}

	@Test
	public void surchargeAboveOneCroreIsAddedToTheFinalTax()
	{
		// At exactly one crore there is no surcharge: 25,000 + 1,00,000 + 30% of 90,00,000 =
		// 28,25,000, with 3% cess 29,09,750.
		View dialog = calculate(25, 10000000, 0);
		assertFalse(Ui.shown(dialog, R.id.surcharge_dialog));
		assertEquals("29,09,750", Ui.text(dialog, R.id.finaltax_dialog));

		// At two crore the slab tax is 58,25,000, 59,99,750 with cess; the surcharge is 10% of the
		// slab tax before cess, 5,82,500, and is added after cess, giving 65,82,250.
		dialog = calculate(25, 20000000, 0);
		assertTrue(Ui.shown(dialog, R.id.surcharge_dialog));
		assertTrue(Ui.shown(dialog, R.id.surchargetext_dialog));
		assertEquals("59,99,750", Ui.text(dialog, R.id.totaltaxpayable_dialog));
		assertEquals("5,82,500", Ui.text(dialog, R.id.surchargetax_dialog));
		assertEquals("65,82,250", Ui.text(dialog, R.id.finaltax_dialog));
	}

	@Test
	public void section80CIsCappedInTheLiveTotalAndTheResult()
	{
		// A PPF of 2,00,000 is cut to the 1,50,000 cap, so 8,00,000 leaves 6,50,000 taxed.
		View dialog = calculate(25, 800000, 200000);
		assertEquals("1,50,000", Ui.text(dialog, R.id.section80c_dialog));
		assertEquals("6,50,000", Ui.text(dialog, R.id.taxedincome_dialog));

		// Two entries whose int sum wraps below zero still count as the cap.
		IncomeTaxDeductions deductions = Ui.start(IncomeTaxDeductions.class);
		// 2,000,000,000 is under Integer.MAX_VALUE of 2,147,483,647, so neither entry alone is too
		// large.
		Ui.type(deductions, R.id.ppf, 2000000000);
		Ui.type(deductions, R.id.lic, 2000000000);
		assertEquals("1,50,000", deductions.TotalSection80C.getText().toString());
	}

	@Test
	public void entriesPastTheIntLimitShowTheirDialogs()
	{
		IncomeTaxCalc calc = Ui.start(IncomeTaxCalc.class);
		// 3,000,000,000 is past Integer.MAX_VALUE, so the entry brings up its dialog and the total
		// stays at 0.
		Ui.type(calc, R.id.income_salary, 3000000000L);
		assertTrue(calc.DialogNumException.isShowing());
		assertEquals("0", calc.TotalIncome.getText().toString());

		calc = Ui.start(IncomeTaxCalc.class);
		// Each entry fits an int alone, but their 4,000,000,000 total does not, and that case has
		// its own dialog.
		Ui.type(calc, R.id.income_salary, 2000000000);
		Ui.type(calc, R.id.income_others, 2000000000);
		assertTrue(calc.DialogTotalNumException.isShowing());
		assertEquals("0", calc.TotalIncome.getText().toString());

		IncomeTaxDeductions deductions = Ui.start(IncomeTaxDeductions.class);
		Ui.type(deductions, R.id.section80d, 3000000000L);
		deductions.SubmitButton.performClick();
		assertTrue(deductions.DialogNumException.isShowing());
	}

	@Test
	public void freshDatabaseHasItsSeedRows()
	{
		IncomeTaxCalcDbAdapter db = new IncomeTaxCalcDbAdapter(RuntimeEnvironment.getApplication()).open();
		// Kept in its own variable so the total80ee column can be read after the count loop.
		Cursor deductions = db.fetchTaxDeductionsDataByID(1);
		// fetchAllData also gives a single row on a fresh file.
		for (Cursor seed : new Cursor[] {db.fetchRecordDataByID(1), deductions,
				db.fetchTax80CDataByID(1), db.fetchAllData()})
			assertEquals(1, seed.getCount());
		assertTrue(deductions.moveToFirst());
		assertEquals(0, deductions.getInt(deductions.getColumnIndexOrThrow("total80ee")));
		// The taxcalc table has no lock column, so there is nothing to write and no row is updated.
		assertFalse(db.updateLevelLock(1, true));
		db.close();
	}

	@Test
	public void version1DatabaseGetsTheSavingsInterestColumn()
	{
		android.content.Context context = RuntimeEnvironment.getApplication();
		// Creates a version 1 file under the name the adapter opens, before any adapter has
		// touched it, so the adapter meets an existing old database.
		SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(context.getDatabasePath("incometaxcalcfy2013_2014"), null);
		// This schema has no incomesavingsinterest column; the test expects the adapter to add it
		// on open.
		old.execSQL("create table taxcalc (_id integer primary key autoincrement, name text not null, "
				+ "gender text not null, age integer not null, incomesalary integer not null, "
				+ "incomebusiness integer not null, incomehouse integer not null, incomeothers integer not null, "
				+ "incomeshorttermgain integer not null, incomelongtermgain integer not null, totalincome integer not null)");
		old.execSQL("insert into taxcalc values (1, 'dummy', 'Female', 25, 500000, 0, 0, 0, 0, 0, 500000)");
		old.setVersion(1);
		old.close();

		IncomeTaxCalcDbAdapter db = new IncomeTaxCalcDbAdapter(context).open();
		Cursor row = db.fetchRecordDataByID(1);
		assertTrue(row.moveToFirst());
		// The added column reads 0 for the existing row, while the row's old values survive the
		// upgrade.
		assertEquals(0, row.getInt(row.getColumnIndexOrThrow("incomesavingsinterest")));
		assertEquals(500000, row.getInt(row.getColumnIndexOrThrow("incomesalary")));
		assertEquals("Female", row.getString(row.getColumnIndexOrThrow("gender")));
		db.close();
	}
}
