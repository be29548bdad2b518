/*
 * Checks the info screens and the shared navigation: Help's four coloured step lines, the About
 * text, Feedback's mail intent, the Home and Exit menu items and the Back key. Menus go through
 * Ui.menu, which prepares the activity's menu on a RoboMenu and selects an item by its title, so
 * these tests depend on the titles "Home" and "Exit".
 */
package com.dravovik.incometaxcalcfy2013_2014;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class InfoAndMenusTest
{
	@Test
	public void helpShowsFourColouredSteps()
	{
		MainScreen main = Ui.start(MainScreen.class);
		main.Help.performClick();
		Help help = Ui.next(main, Help.class);
		assertEquals("Help", Ui.text(help.getWindow().getDecorView(), R.id.help_title));
		for (int id : new int[] {R.id.help_step1, R.id.help_step2, R.id.help_quick_step1, R.id.help_quick_step2})
		{
			CharSequence step = ((TextView) help.findViewById(id)).getText();
			assertTrue(step.toString().startsWith("STEP "));
			// Each step line carries exactly two colour spans, and the test expects the two
			// colours to differ.
			ForegroundColorSpan[] colours = ((Spanned) step).getSpans(0, step.length(), ForegroundColorSpan.class);
			assertEquals(2, colours.length);
			assertTrue(colours[0].getForegroundColor() != colours[1].getForegroundColor());
		}
	}

	@Test
	public void aboutOpensFromTheFeedbackBar()
	{
		MainScreen main = Ui.start(MainScreen.class);
		main.About.performClick();
		About about = Ui.next(main, About.class);
		assertTrue(Ui.text(about.getWindow().getDecorView(), R.id.about_text).contains("HRA exemption"));
	}

	@Test
	public void feedbackSendHandsTheMessageToTheMailApp()
	{
		MainScreen main = Ui.start(MainScreen.class);
		main.Feedback.performClick();
		Feedback feedback = Ui.next(main, Feedback.class);
		Ui.type(feedback, R.id.feedback_message, "Please add FY 2014-2015");
		feedback.findViewById(R.id.feedback_send).performClick();
		// Robolectric records the started intent instead of opening a mail app, so its action and
		// extras can be read back.
		Intent send = shadowOf(feedback).getNextStartedActivity();
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("Feedback", send.getStringExtra(Intent.EXTRA_SUBJECT));
		assertEquals("Please add FY 2014-2015", send.getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void homeAndExitMenuItems()
	{
		QuickTaxCalc quick = Ui.start(QuickTaxCalc.class);
		Ui.menu(quick, "Home");
		assertTrue(quick.isFinishing());
		// Home finishes the screen and starts MainScreen; Ui.next fails if the queued intent names
		// any other class.
		Ui.next(quick, MainScreen.class);

		quick = Ui.start(QuickTaxCalc.class);
		Ui.menu(quick, "Exit");
		assertTrue(quick.isFinishing());
		// Exit only finishes; no intent is queued.
		assertEquals(null, shadowOf(quick).getNextStartedActivity());

		MainScreen main = Ui.start(MainScreen.class);
		Ui.menu(main, "Exit");
		assertTrue(main.isFinishing());
	}

	@Test
	public void backFinishesTheScreen()
	{
		IncomeTaxCalc calc = Ui.start(IncomeTaxCalc.class);
		assertFalse(calc.isFinishing());
		// A BACK key-down alone, with no key-up, is enough to finish the screen.
		calc.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertTrue(calc.isFinishing());
	}
}
