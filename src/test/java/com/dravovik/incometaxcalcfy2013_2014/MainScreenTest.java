/*
 * Checks the home screen: its two titles, its seven buttons, the ad banner slot and where each
 * button leads. Navigation is checked through the intents the clicks queue, read back by Ui.next
 * or Robolectric's shadow, so no real switch of screen takes place.
 */
package com.dravovik.incometaxcalcfy2013_2014;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest
{
	@Test
	public void startShowsTitlesButtonsFeedbackBarAndBanner()
	{
		MainScreen main = Ui.start(MainScreen.class);
		View root = main.getWindow().getDecorView();

		assertEquals("Income Tax Calculator", Ui.text(root, R.id.mainscreen_title));
		assertEquals("FY 2013-2014", Ui.text(root, R.id.mainscreen_title2));
		int[] buttons = {R.id.advancetaxcalc, R.id.quicktaxcalc, R.id.hra_exemption_calc, R.id.help,
				R.id.about, R.id.moreapps, R.id.feedback};
		for (int id : buttons)
			assertTrue(Ui.shown(root, id));
		assertEquals("More Apps", Ui.text(root, R.id.moreapps));
		ViewGroup ads = (ViewGroup) main.findViewById(R.id.adslinearlayout);
		// The banner view is the first child of adslinearlayout.
		assertTrue(ads.getChildAt(0) instanceof AdView);
	}

	@Test
	public void eachButtonStartsTheScreenItNames()
	{
		MainScreen main = Ui.start(MainScreen.class);
		Button[] buttons = {main.AdvanceTaxCalcButton, main.QuickTaxCalcButton, main.HRAExemptionCalc,
				main.Help, main.About, main.Feedback};
		Class<?>[] screens = {IncomeTaxCalc.class, QuickTaxCalc.class, HRATaxExemptionCalc.class,
				Help.class, About.class, Feedback.class};
		// Each click queues one intent and Ui.next takes it off the queue before the next click,
		// so buttons[i] pairs with screens[i]; both arrays must stay in the same order.
		for (int i = 0; i < buttons.length; i++)
		{
			buttons[i].performClick();
			Ui.next(main, screens[i].asSubclass(android.app.Activity.class));
		}
	}

	@Test
	public void moreAppsOpensTheStoreSearch()
	{
		MainScreen main = Ui.start(MainScreen.class);
		main.MoreApps.performClick();
		Intent intent = shadowOf(main).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals("market", intent.getData().getScheme());
		// The search URI is checked by scheme and prefix only.
		assertTrue(intent.getData().toString().startsWith("market://search?q=pub:"));

		// With no app that handles the market scheme, the screen says so instead of crashing.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		// With checking on, starting an intent that no activity resolves throws
		// ActivityNotFoundException; the screen is expected to catch it, show a toast and stay
		// open.
		main.MoreApps.performClick();
		assertEquals("No app store found.", ShadowToast.getTextOfLatestToast());
		assertFalse(main.isFinishing());
	}
}
