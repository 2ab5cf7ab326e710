package com.quasavan.thoughtsapp;

import android.app.Activity;
import android.os.Bundle;

/**
 * About screen: a heading and the about text, scrolling when long.
 */
public class AboutActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Everything shown comes from the layout; nothing is set in code.
		setContentView(R.layout.activity_about);
	}
}
