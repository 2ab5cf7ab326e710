/*
 * Checks ThoughtsActivity as opened from MainActivity's Pages item against the texts in the
 * thoughts.xml asset. The tests cover page count and order, the page number label, the shared
 * text, About and Exit, and the go-to dialog's range handling. setUp collects the expected texts
 * in file order. assertShown runs pending main-thread work, then finds the visible page by
 * matching a child's left edge to the pager's scroll.
 */
package com.quasavan.thoughtsapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class ThoughtsActivityTest {

	private ThoughtsActivity activity;
	private ViewPager pager;
	private List<String> texts = new ArrayList<String>();

	@Before
	public void setUp() throws Exception {
		// The intent comes from MainActivity's menu, so ThoughtsActivity gets whatever extras that
		// path sets.
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		main.onOptionsItemSelected(new RoboMenuItem(MainActivity.MENU_Thoughts));
		Intent started = shadowOf(main).getNextStartedActivity();
		activity = Robolectric.buildActivity(ThoughtsActivity.class, started).setup().get();
		pager = (ViewPager) activity.findViewById(R.id.viewepagerThoughts);

		// The \A delimiter makes the whole asset one token, read in a single next().
		String xml = new Scanner(activity.getAssets().open("thoughts.xml"), "UTF-8").useDelimiter("\\A").next();
		// Non-greedy, so each text element is captured separately; dot does not cross line ends.
		Matcher text = Pattern.compile("<text>(.*?)</text>").matcher(xml);
		while (text.find())
			texts.add(text.group(1));
	}

	/** Asserts that the page in view shows the given page number out of the count, and its text. */
	private void assertShown(int page) {
		// Without idling, fragment transactions and layout queued on the main looper may not have
		// run yet.
		shadowOf(Looper.getMainLooper()).idle();
		for (int i = 0; i < pager.getChildCount(); i++) {
			View view = pager.getChildAt(i);
			// The pager keeps neighbouring pages as children too; with page width w, page 2 sits
			// at left w and is in view when scrollX is w.
			if (view.getLeft() == pager.getScrollX()) {
				assertEquals(page + " / " + texts.size(), ((TextView) view.findViewById(R.id.txtpgnum)).getText().toString());
				ScrollView scroll = (ScrollView) view.findViewById(R.id.scrollView1);
				assertEquals(texts.get(page - 1), ((TextView) scroll.getChildAt(0)).getText().toString());
				return;
			}
		}
		throw new AssertionError("no page in view");
	}

	@Test
	public void pagesHoldTheThoughtsInOrder() {
		assertEquals(texts.size(), pager.getAdapter().getCount());
		assertShown(1);
		// false jumps straight to the page without a smooth-scroll animation.
		pager.setCurrentItem(1, false);
		assertShown(2);
	}

	@Test
	public void shareSendsTheCurrentPagesText() {
		// Item 1 is page 2, so the shared text must be texts.get(1).
		pager.setCurrentItem(1, false);
		activity.onOptionsItemSelected(new RoboMenuItem(ThoughtsActivity.MENU_Share));
		Intent chooser = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		// The chooser wraps the actual send intent in its EXTRA_INTENT.
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("text/plain", send.getType());
		assertEquals("Shree Swami Samarth", send.getStringExtra(Intent.EXTRA_SUBJECT));
		assertEquals(texts.get(1), send.getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void aboutOpensTheAboutScreenAndBackFinishes() {
		activity.onOptionsItemSelected(new RoboMenuItem(ThoughtsActivity.MENU_About));
		assertEquals(AboutActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		activity.onOptionsItemSelected(new RoboMenuItem(ThoughtsActivity.MENU_EXIT));
		assertTrue(activity.isFinishing());
	}

	private AlertDialog openGoTo() {
		activity.onOptionsItemSelected(new RoboMenuItem(ThoughtsActivity.MENU_GOTO));
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	/** Clicks a dialog button; the dialog hands the click on through the main looper. */
	private void click(AlertDialog dialog, int button) {
		dialog.getButton(button).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void goToMovesToTheTypedPageOnlyWithinRange() {
		AlertDialog dialog = openGoTo();
		assertEquals("Go To Page (Range 1 - " + texts.size() + " )", shadowOf(dialog).getMessage().toString());
		// The dialog's custom view is the number field itself.
		EditText field = (EditText) shadowOf(dialog).getView();
		field.setText("3");
		click(dialog, AlertDialog.BUTTON_POSITIVE);
		// Typed page 3 becomes item index 2.
		assertEquals(2, pager.getCurrentItem());
		assertShown(3);

		dialog = openGoTo();
		field = (EditText) shadowOf(dialog).getView();
		field.setText("5");
		click(dialog, AlertDialog.BUTTON_NEGATIVE);
		// Cancel leaves the pager on the page reached before.
		assertEquals(2, pager.getCurrentItem());

		// Above the count or 0 is refused and the field keeps its text; empty means page 1.
		dialog = openGoTo();
		field = (EditText) shadowOf(dialog).getView();
		// The field holds "1", so appending the count gives e.g. "110" with 10 texts, above the
		// maximum; the filter refuses it.
		field.append("" + texts.size());
		assertEquals("1", field.getText().toString());
		// Replacing the "1" with "0" gives 0, below the minimum of 1, so the edit is refused too.
		field.getText().replace(0, 1, "0");
		assertEquals("1", field.getText().toString());
		// Empty text passes the filter, and confirming it lands on item 0, page 1.
		field.setText("");
		click(dialog, AlertDialog.BUTTON_POSITIVE);
		assertEquals(0, pager.getCurrentItem());
	}
}
