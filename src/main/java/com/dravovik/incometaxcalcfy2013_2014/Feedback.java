package com.dravovik.incometaxcalcfy2013_2014;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

/**
 * Screen with a message field whose Send button hands the typed message to the device's mail app.
 */
public class Feedback extends Activity {

	    @Override
	    public void onCreate(Bundle savedInstanceState) {
	        super.onCreate(savedInstanceState);
	        setContentView(R.layout.feedback);

	        Typeface font2 = Typeface.createFromAsset(getAssets(), "KomikaTitle-Axis.ttf");
	        Typeface font = Typeface.createFromAsset(getAssets(), "Myndraine.otf");
	        TextView Title=(TextView) findViewById(R.id.feedback_title);
			Title.setTypeface(font2);

			final EditText Message=(EditText) findViewById(R.id.feedback_message);
			Button SendButton=(Button) findViewById(R.id.feedback_send);
			SendButton.setTypeface(font);

			SendButton.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					Intent SendIntent = new Intent(Intent.ACTION_SEND);
					SendIntent.setType("message/rfc822");
					SendIntent.putExtra(Intent.EXTRA_SUBJECT, "Feedback");
					SendIntent.putExtra(Intent.EXTRA_TEXT, Message.getText().toString());
					startActivity(SendIntent);
				}
			});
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
			menu.clear();
			menu.add(0, 1, 1, "Exit").setIcon(R.drawable.exit);
			menu.add(0, 0, 0, "Home").setIcon(R.drawable.home);
			return super.onPrepareOptionsMenu(menu);
		}

		@Override
		public boolean onOptionsItemSelected(MenuItem item) {
			super.onOptionsItemSelected(item);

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
