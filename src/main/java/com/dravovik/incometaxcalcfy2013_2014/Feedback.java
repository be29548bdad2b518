package com.dravovik.incometaxcalcfy2013_2014;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

/**
 * Screen with a message field whose Send button hands the typed message to the device's mail app.
 * The title font, options menu and Back handling come from About.
 */
public class Feedback extends About {

	    @Override
	    public void onCreate(Bundle savedInstanceState) {
	        // This must run first: it sets the feedback layout through layout(), and the lookups
	        // below depend on that.
	        super.onCreate(savedInstanceState);

	        Typeface font = Typeface.createFromAsset(getAssets(), "Myndraine.otf");
			final EditText Message=(EditText) findViewById(R.id.feedback_message);
			Button SendButton=(Button) findViewById(R.id.feedback_send);
			SendButton.setTypeface(font);

			SendButton.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					Intent SendIntent = new Intent(Intent.ACTION_SEND);
					// The mail message type sends this to mail apps. The subject is fixed, and the
					// body is the field's text at the moment of the click.
					SendIntent.setType("message/rfc822");
					SendIntent.putExtra(Intent.EXTRA_SUBJECT, "Feedback");
					SendIntent.putExtra(Intent.EXTRA_TEXT, Message.getText().toString());
					startActivity(SendIntent);
				}
			});
	    }

	    @Override
	    protected int layout() {
	        return R.layout.feedback;
	    }
}
