/*
 * Lets the user check and mail a crash report. onCreate shows the text passed in the intent and
 * sends both buttons to onClick. For send, onClick builds a mail intent from the four text fields
 * and opens a chooser. Either button then finishes the activity.
 */
package com.mibevik.jdtfootballkickers.exception;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.mibevik.jdtfootballkickers.R;

/**
 * Shows the report that MyIOException.showException hands on; send mails it through the user's
 * choice of app, back closes the screen.
 */
public class BugReportActivity extends Activity implements View.OnClickListener {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.bug_report_view);
		((TextView) findViewById(R.id.bodyText)).setText(getIntent().getStringExtra("fbreader.stacktrace"));
		findViewById(R.id.sendButton).setOnClickListener(this);
		findViewById(R.id.backButton).setOnClickListener(this);
	}

	public void onClick(View view) {
		if (view.getId() == R.id.sendButton) {
			Intent sendIntent = new Intent(Intent.ACTION_SEND);
			sendIntent.setType("message/rfc822");
			// An empty To or CC field still goes in, as a one-element array holding an empty
			// address.
			sendIntent.putExtra(Intent.EXTRA_EMAIL, new String[] { text(R.id.toText) });
			sendIntent.putExtra(Intent.EXTRA_CC, new String[] { text(R.id.ccText) });
			sendIntent.putExtra(Intent.EXTRA_SUBJECT, text(R.id.subjectText));
			sendIntent.putExtra(Intent.EXTRA_TEXT, text(R.id.bodyText));
			startActivity(Intent.createChooser(sendIntent, "Send bug report"));
		}
		// Runs for both buttons, so after send the screen closes as soon as the chooser is
		// started.
		finish();
	}

	private String text(int id) {
		return ((TextView) findViewById(id)).getText().toString();
	}
}
