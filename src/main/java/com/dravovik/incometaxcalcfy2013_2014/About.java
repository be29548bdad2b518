package com.dravovik.incometaxcalcfy2013_2014;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

/**
 * Static screen that says what the app does, opened from the feedback bar of MainScreen. Feedback
 * extends it with its own layout, and keeps its title font, options menu and Back handling.
 */
public class About extends Activity {

	    @Override
	    public void onCreate(Bundle savedInstanceState) {
	        super.onCreate(savedInstanceState);
	        // Subclasses swap the screen through layout(). Whatever it returns must hold
	        // info_title, or the setTypeface call below fails on a null view.
	        setContentView(layout());

	        Typeface font2 = Typeface.createFromAsset(getAssets(), "KomikaTitle-Axis.ttf");
	        TextView Title=(TextView) findViewById(R.id.info_title);
			Title.setTypeface(font2);
	    }

	    /**
	     * The layout shown; it must hold an info_title view.
	     */
	    protected int layout() {
	        return R.layout.about;
	    }

	    @Override
	    public boolean onKeyDown(int keyCode, KeyEvent event) {
	        if (keyCode == KeyEvent.KEYCODE_BACK) {
	            finish();
	            return true;
	        }
	        return super.onKeyDown(keyCode, event);
	    }

	    @Override
		public boolean onPrepareOptionsMenu(Menu menu) {
			// This runs each time the menu opens, so clearing first keeps Home and Exit from being
			// added again.
			menu.clear();
			menu.add(0, 1, 1, "Exit").setIcon(R.drawable.exit);
			menu.add(0, 0, 0, "Home").setIcon(R.drawable.home);
			return super.onPrepareOptionsMenu(menu);
		}

		@Override
		public boolean onOptionsItemSelected(MenuItem item) {
			super.onOptionsItemSelected(item);

			// The ids match the add calls above: 0 is Home and 1 is Exit. Any other item is still
			// reported as handled.
			switch (item.getItemId()) {

			// Home finishes this screen and opens MainScreen. Exit only finishes this screen.
			case 0:
				finish();
				startActivity(new Intent(this, MainScreen.class));
				break;

			case 1:
				finish();
				break;
			}
			return true;
		}
}
