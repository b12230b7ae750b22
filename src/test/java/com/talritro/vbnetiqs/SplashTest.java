/*
 * Steps Splash's timed sequence frame by frame and checks the state at three points. The login box
 * is hidden at first and still hidden after about 500 ms. It is shown by about 2000 ms, with
 * nothing started yet. By about 3000 ms MainActivity has been started and Splash is finishing.
 */
package com.talritro.vbnetiqs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {

	/** With the choreographer paused, view animations move one 16 ms frame at a time. */
	private static void runFrames(long millis) {
		// Steps round up to whole frames: 500 ms runs 32 steps, which is 512 ms, and 1500 ms runs
		// 94 steps, which is 1504 ms.
		for (long t = 0; t < millis; t += 16) {
			ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
		}
	}

	@Test
	public void logoSlidesInThenLoginBoxShowsThenMainActivityOpens() {
		// The choreographer is paused before the activity is built, so animations begun during
		// setup advance only through runFrames.
		ShadowChoreographer.setPaused(true);
		Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
		View loginBox = splash.findViewById(R.id.LoginBox);
		assertEquals(View.GONE, loginBox.getVisibility());

		runFrames(500);
		assertEquals(View.GONE, loginBox.getVisibility());

		runFrames(1500);
		assertEquals(View.VISIBLE, loginBox.getVisibility());
		// A null result means no activity has been started yet.
		assertNull(shadowOf(splash).getNextStartedActivity());

		runFrames(1000);
		Intent next = shadowOf(splash).getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
		assertTrue(splash.isFinishing());
	}
}
