package com.dravovik.incometaxcalcfy2013_2014;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.fakes.RoboMenu;

/** Test helpers: follow the app's own intents, fill fields, read texts and pick menu items. */
final class Ui
{
	/** Starts the activity that {@code from} asked for, after checking that it is {@code type}. */
	static <T extends Activity> T next(Activity from, Class<T> type)
	{
		Intent intent = shadowOf(from).getNextStartedActivity();
		// This fails when no activity was started, or when the started one is not the expected
		// type. Each call takes one started intent.
		assertEquals(type.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	static <T extends Activity> T start(Class<T> type)
	{
		return Robolectric.buildActivity(type).setup().get();
	}

	static void type(Activity activity, int id, Object value)
	{
		((TextView) activity.findViewById(id)).setText(String.valueOf(value));
	}

	static String text(View root, int id)
	{
		return ((TextView) root.findViewById(id)).getText().toString();
	}

	/** An amount in the Indian grouping that the screens print, e.g. 12,34,567. */
	static String money(long amount)
	{
		// The activity is only constructed and never started; just its formatter is used.
		return new IncomeTaxDeductions().ConvertToIndianCurrency(amount);
	}

	static boolean shown(View root, int id)
	{
		return root.findViewById(id).getVisibility() == View.VISIBLE;
	}

	/** Opens the options menu as the activity prepares it and selects the item with this title. */
	static void menu(Activity activity, String title)
	{
		Menu menu = new RoboMenu(activity);
		// The menu comes from onPrepareOptionsMenu, where these screens add their items.
		activity.onPrepareOptionsMenu(menu);
		for (int i = 0; i < menu.size(); i++)
		{
			MenuItem item = menu.getItem(i);
			if (title.equals(item.getTitle().toString()))
			{
				activity.onOptionsItemSelected(item);
				return;
			}
		}
		// A missing title fails the test rather than passing silently.
		throw new AssertionError("no menu item " + title);
	}
}
