/*
 * Shows the home screen and turns a right-to-left swipe on its root layout into a move to
 * ThoughtsActivity with a slide animation. The layout's touch listener feeds every touch event to
 * a GestureDetector, whose handler reacts to flings. The options menu opens the pages screen or
 * the about screen, or finishes the activity.
 */
package com.quasavan.thoughtsapp;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;

public class MainActivity extends Activity {

	private GestureDetector gestureDetector;
    /**
     * Thresholds are in pixels and pixels per second; with 1 and 1 almost any horizontal fling
     * counts, while vertical drift of more than 50 pixels cancels it.
     */
    private static final int SWIPE_MIN_DISTANCE = 1;
    private static final int SWIPE_MAX_OFF_PATH = 50;
    private static final int SWIPE_THRESHOLD_VELOCITY = 1;
    
	public static final int MENU_Thoughts = 1;
	public static final int MENU_About = 2;
	public static final int MENU_EXIT = 3;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);

		gestureDetector = new GestureDetector(new GestureDetectorHandler());
		View mainview = findViewById(R.id.RelativeLayout1);
		
		mainview.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {

				return gestureDetector.onTouchEvent(event);
			}

		});

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		menu.add(0, MENU_Thoughts, 0, "Pages");
		menu.add(0, MENU_About, 0, "About");
		menu.add(0, MENU_EXIT, 0, "Exit");
		
		return true;
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean ret = true;
		
		switch (item.getItemId()) {
		case MENU_Thoughts:
			Intent intentDetail = new Intent(getBaseContext(), ThoughtsActivity.class);
			startActivity(intentDetail);
			break;

		case MENU_About:
			Intent intentDetailAbt = new Intent(getBaseContext(), AboutActivity.class);
			startActivity(intentDetailAbt);
			break;
		case MENU_EXIT:
			finish();
			break;

		default:
			ret = super.onOptionsItemSelected(item);
			break;
		}
		
		return ret;

	}

	class GestureDetectorHandler extends
			GestureDetector.SimpleOnGestureListener {

		@Override
		public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,float velocityY) 
		{
			Intent intentDetail = new Intent(getBaseContext(), ThoughtsActivity.class);

			// Example: a fling from (300,200) to (100,280) drifts 80 vertically, which is above
			// 50, so it is ignored; from (300,200) to (100,220) it moves 200 leftward and opens
			// the pages.
			if (Math.abs(e1.getY() - e2.getY()) > SWIPE_MAX_OFF_PATH)
				return false;
			// right to left swipe
			if (e1.getX() - e2.getX() > SWIPE_MIN_DISTANCE
					&& Math.abs(velocityX) > SWIPE_THRESHOLD_VELOCITY) 
			{
				startActivity(intentDetail);
				overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
			} 
			else if (e2.getX() - e1.getX() > SWIPE_MIN_DISTANCE
					&& Math.abs(velocityX) > SWIPE_THRESHOLD_VELOCITY) 
			{
				// left to right swipe: nothing to do
			}
			return false;
			
		}

		@Override
		public boolean onDown(MotionEvent e) {
			return true;
		}
	}
}
