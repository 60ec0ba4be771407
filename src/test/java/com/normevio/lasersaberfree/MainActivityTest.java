/*
 * Drives MainActivity under Robolectric and checks what the user sees and hears: the handle and
 * blade images, the sounds when the blade toggles, the store page opened at start and the
 * interstitial shown once loaded. Each test builds a fresh activity through start, taps its image
 * views, then reads back drawable resource ids with background or the next started intent with
 * nextStarted. The media info provider is set in start so that every MediaPlayer the activity
 * later creates has a known duration.
 */
package com.normevio.lasersaberfree;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.util.ReflectionHelpers.getField;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.View;
import java.time.Duration;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	MainActivity start() {
		// Every source is reported as lasting 100 ms with no preparation delay, so a one-second
		// idle is enough for a sound to finish.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(100, 0));
		return Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	int background(View v) {
		// Gives the resource id the view's background was created from; tests that expect no
		// background call getBackground directly instead.
		return shadowOf(v.getBackground()).getCreatedFromResId();
	}

	String nextStarted() {
		// Takes the next started activity off the queue and returns its data URI, so each call
		// consumes one intent.
		return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString();
	}

	@Test
	public void startShowsHandleAndButtonsWithBladeOff() {
		MainActivity a = start();
		assertEquals(R.drawable.h2, background(a.img_bottom));
		assertNull(a.img_top.getBackground());
		assertTrue(a.img_left.isShown() && a.img_right.isShown());
	}

	@Test
	public void startOpensStorePageOrElseBrowser() {
		start();
		assertEquals("market://details?id=com.example.laserlight", nextStarted());
		// From here, starting an intent nothing resolves fails, so the market link can't open and
		// the second start has to fall back to the web URL registered just below.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		String web = "http://play.google.com/store/apps/details?id=com.example.laserlight";
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
				.addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(web)), new ResolveInfo());
		start();
		assertEquals(web, nextStarted());
	}

	@Test
	public void startShowsInterstitialOnceLoaded() {
		// Reads private fields through the activity's ad and the stub's request to count the test
		// devices the activity added.
		List<?> devices = getField(getField(getField(start(), "interstitialAd"), "request"), "testDevices");
		assertEquals(2, devices.size());
		// This entry comes from the stub's show, so it shows that the ad was displayed after the
		// posted load callback ran during setup.
		assertEquals("show ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", ShadowLog.getLogsForTag("InterstitialAd").get(0).msg);
	}

	@Test
	public void handleTapsTurnBladeOnAndOffWithSounds() {
		MainActivity a = start();
		a.img_bottom.performClick();
		// Keeps the on-sound player, because the next tap replaces a.media.
		MediaPlayer on = a.media;
		assertEquals(R.drawable.b2, background(a.img_top));
		assertEquals(R.raw.s_onn, shadowOf(on).getSourceResId());
		// Idling past the 100 ms duration lets the sound complete; the END state shows the player
		// was released afterwards.
		shadowOf(a.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(on).getState());
		a.img_bottom.performClick();
		assertEquals(R.drawable.empty, background(a.img_top));
		assertEquals(R.raw.s_off, shadowOf(a.media).getSourceResId());
		// A third tap turns the blade back on in the same colour, b2.
		a.img_bottom.performClick();
		assertEquals(R.drawable.b2, background(a.img_top));
	}

	@Test
	public void rightButtonShowsNextHandle() {
		MainActivity a = start();
		// Starting from h2, the handles go h3, h4, h1 and then wrap back to h2.
		for (int h : new int[] {R.drawable.h3, R.drawable.h4, R.drawable.h1, R.drawable.h2}) {
			a.img_right.performClick();
			assertEquals(h, background(a.img_bottom));
		}
	}

	@Test
	public void leftButtonPicksNextBladeColour() {
		MainActivity a = start();
		// With the blade off, a colour change stays hidden and only shows at the next turn-on, as
		// b3.
		a.img_left.performClick();
		assertNull(a.img_top.getBackground());
		a.img_bottom.performClick();
		assertEquals(R.drawable.b3, background(a.img_top));
		// With the blade on, each tap swaps the image at once and wraps from b4 to b1.
		for (int b : new int[] {R.drawable.b4, R.drawable.b1, R.drawable.b2}) {
			a.img_left.performClick();
			assertEquals(b, background(a.img_top));
		}
	}
}
