/*
 * Checks MainActivity under Robolectric, going only by what it starts and whether it finishes. A
 * horizontal right-to-left drag must start ThoughtsActivity with the slide-in-right and
 * slide-out-left transition, while a slanted drag and a left-to-right one start nothing. The
 * options menu must offer Pages, About and Exit, each doing its job. Each test gets a fresh
 * activity and shadow from setUp, and the shadow's record of started intents and pending
 * transitions is what the assertions read.
 */
package com.quasavan.thoughtsapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.Menu;
import android.view.MotionEvent;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	private MainActivity activity;
	private ShadowActivity shadow;

	@Before
	public void setUp() {
		// setup() takes the activity through creation up to resumed and visible, so its views and
		// touch handling are in place before any test dispatches events.
		activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		shadow = shadowOf(activity);
	}

	/**
	 * Sends a down, one move at the midpoint and an up, 20 ms apart; drag(300, 200, 100, 200)
	 * moves through (200, 200).
	 */
	private void drag(float fromX, float fromY, float toX, float toY) {
		// Through the window, so that the view gets the rest of the gesture only if it takes the down.
		long down = SystemClock.uptimeMillis();
		activity.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, fromX, fromY, 0));
		activity.dispatchTouchEvent(MotionEvent.obtain(down, down + 20, MotionEvent.ACTION_MOVE,
				(fromX + toX) / 2, (fromY + toY) / 2, 0));
		activity.dispatchTouchEvent(MotionEvent.obtain(down, down + 40, MotionEvent.ACTION_UP, toX, toY, 0));
	}

	@Test
	public void rightToLeftFlingOpensPagesSlidingInFromTheRight() {
		// 200 pixels leftward in 40 ms with no vertical change.
		drag(300, 200, 100, 200);
		Intent started = shadow.getNextStartedActivity();
		assertEquals(ThoughtsActivity.class.getName(), started.getComponent().getClassName());
		assertEquals(R.anim.slide_in_right, shadow.getPendingTransitionEnterAnimationResourceId());
		assertEquals(R.anim.slide_out_left, shadow.getPendingTransitionExitAnimationResourceId());
	}

	@Test
	public void verticalDragAndLeftToRightFlingOpenNothing() {
		// Same leftward distance but 60 pixels downward as well.
		drag(300, 200, 100, 260);
		drag(100, 200, 300, 200);
		// getNextStartedActivity removes what it returns, so null here means neither drag started
		// anything.
		assertNull(shadow.getNextStartedActivity());
	}

	@Test
	public void menuOpensPagesAndAboutAndExitFinishes() {
		// The fake menu keeps the items onCreateOptionsMenu adds, so their titles can be looked up
		// by id.
		Menu menu = new RoboMenu(activity);
		activity.onCreateOptionsMenu(menu);
		assertEquals("Pages", menu.findItem(MainActivity.MENU_Thoughts).getTitle());
		assertEquals("About", menu.findItem(MainActivity.MENU_About).getTitle());
		assertEquals("Exit", menu.findItem(MainActivity.MENU_EXIT).getTitle());

		activity.onOptionsItemSelected(new RoboMenuItem(MainActivity.MENU_Thoughts));
		assertEquals(ThoughtsActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
		// The Pages intent was already taken off the shadow's queue at the line above, so only the
		// finish is checked here.
		activity.onOptionsItemSelected(new RoboMenuItem(MainActivity.MENU_EXIT));
		assertTrue(activity.isFinishing());
	}

	@Test
	public void aboutOpensTheAboutScreen() {
		activity.onOptionsItemSelected(new RoboMenuItem(MainActivity.MENU_About));
		Intent started = shadow.getNextStartedActivity();
		assertEquals(AboutActivity.class.getName(), started.getComponent().getClassName());

		// Built from the intent MainActivity started, so the about screen is checked as it would
		// really be opened.
		AboutActivity about = Robolectric.buildActivity(AboutActivity.class, started).setup().get();
		TextView text = (TextView) about.findViewById(R.id.textView2);
		assertEquals(about.getString(R.string.abouttext), text.getText().toString());
	}
}
