/*
 * An IOException whose showException prints its stack trace to stderr and opens BugReportActivity,
 * passing the message and trace in one extra. It uses the main activity's static context, so it
 * needs onCreate to have run. The message is stored separately, since super() leaves getMessage
 * null.
 */
package com.mibevik.jdtfootballkickers.exception;

import android.content.Context;
import android.content.Intent;

import com.mibevik.jdtfootballkickers.BeetleshotMainActivity;

import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;

public class MyIOException extends IOException {
	private final String mErrMsg;

	public MyIOException(String errMsg) {
		super();
		mErrMsg = errMsg;
	}

	public void showException() {
		Context context = BeetleshotMainActivity.mContext;
		StringWriter stackTrace = new StringWriter();
		PrintWriter out = new PrintWriter(stackTrace);
		printStackTrace(out);
		System.err.println(stackTrace);
		Intent intent = new Intent(context, BugReportActivity.class);
		intent.putExtra("fbreader.stacktrace", mErrMsg + "\n"
				+ stackTrace.toString());
		context.startActivity(intent);
	}
}
