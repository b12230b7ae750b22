/*
 * Checks under Robolectric that MainActivity shows the bundled questions one per page and shares
 * the page in view. setUp builds the activity, then opens its own TestAdapter on the same database
 * to read the question and answer lists, so expected strings come from the data. textInView finds
 * the visible page by its position. goToSecondPage moves the pager and drains the main looper so
 * the new page is laid out before the asserts run.
 */
package com.talritro.vbnetiqs;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	private MainActivity activity;
	private ViewPager pager;
	private ArrayList<String> questions;
	private ArrayList<String> answers;

	@Before
	public void setUp() {
		activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		pager = activity.findViewById(R.id.pager);
		TestAdapter db = new TestAdapter(activity).createDatabase().open();
		questions = db.getQuestions();
		answers = db.getAnswers();
		db.close();
	}

	/** Pages are added at index 0, so the page in view is the child at the pager's scroll. */
	private String textInView(int id) {
		for (int i = 0; i < pager.getChildCount(); i++) {
			View page = pager.getChildAt(i);
			// The page whose left edge equals the pager's scroll offset is the one showing. For
			// example, on item 1 with pages of width w, scrollX is w and the second page starts at
			// w.
			if (page.getLeft() == pager.getScrollX()) {
				return ((TextView) page.findViewById(id)).getText().toString();
			}
		}
		throw new AssertionError("no page in view");
	}

	private void goToSecondPage() {
		pager.setCurrentItem(1, false);
		// Without draining the looper, the pending layout for the new item has not run, so the
		// scroll offset and page contents are not yet updated.
		ShadowLooper.idleMainLooper();
	}

	@Test
	public void browsePagesThroughEveryQuestion() {
		assertEquals(8, pager.getAdapter().getCount());
		assertEquals(questions.get(0), textInView(R.id.textMainContent));
		assertEquals(answers.get(0), textInView(R.id.textNotes));
		// textNo shows the one-based page number over the total, so index 0 of 8 reads "1/8".
		assertEquals("1/8", textInView(R.id.textNo));

		goToSecondPage();
		assertEquals(questions.get(1), textInView(R.id.textMainContent));
		assertEquals(answers.get(1), textInView(R.id.textNotes));
		assertEquals("2/8", textInView(R.id.textNo));
	}

	@Test
	public void shareSendsThePageInViewAsPlainText() {
		goToSecondPage();
		activity.findViewById(R.id.btnShare).performClick();

		// The shared text is a newline, "Que. No:" with the one-based number, the question, an
		// "Ans:" line and the answer. Page index 1 gives "Que. No:2".
		String expected = "\nQue. No:2\n" + questions.get(1) + "\nAns:\n" + answers.get(1);
		assertEquals(expected, ((MyApplication) activity.getApplication()).getsSelectedContent());
		Intent chooser = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		// The chooser carries the original ACTION_SEND intent in EXTRA_INTENT, so type and text
		// are checked on that inner intent.
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("text/plain", send.getType());
		assertEquals(expected, send.getStringExtra(Intent.EXTRA_TEXT));
	}
}
