/*
 * Runs the FirstScreen test from a plain main method with JUnit, so MainScreen is started on
 * Robolectric without a device and its texts are printed to standard output. The exit code is 0
 * only when that run passes.
 */
package com.dravovik.incometaxcalcfy2013_2014;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app on Robolectric, its host here, and prints each visible text and button label of
 * the first screen, MainScreen.
 */
public class Start
{
	public static void main(String[] args)
	{
		// Set before runClasses, so Robolectric sees it when the run starts.
		System.setProperty("robolectric.usePreinstrumentedJars", "false");
		Result result = JUnitCore.runClasses(FirstScreen.class);
		for (Failure failure : result.getFailures())
			System.err.println(failure.getTrace());
		System.exit(result.wasSuccessful() ? 0 : 1);
	}

	@RunWith(RobolectricTestRunner.class)
	public static class FirstScreen
	{
		@Test
		public void show()
		{
			MainScreen main = Robolectric.buildActivity(MainScreen.class).setup().get();
			print(main.getWindow().getDecorView());
		}

		private static void print(View view)
		{
			// A hidden or gone view is skipped together with all of its children.
			if (view.getVisibility() != View.VISIBLE)
				return;
			// Buttons and EditTexts extend TextView, so their labels and contents print here too;
			// empty texts are left out.
			if (view instanceof TextView && ((TextView) view).getText().length() > 0)
				System.out.println(((TextView) view).getText());
			if (view instanceof ViewGroup)
				for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
					print(((ViewGroup) view).getChildAt(i));
		}
	}
}
