/*
 * Tests the start screen of MainActivity and the first taps from it, on the 800x480 screen and on
 * a 600x400 one. start() builds a Screen, draws up to five frames and asserts Mode -1; tests then
 * read s.shot pixels, the GAMES flags, the started intents and, through Screen.exits, whether a
 * tap ends the app.
 */
package ru.solberen.king2;

import android.content.Intent;
import android.graphics.Color;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import ru.solberen.units.GAMES;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The start screen and licence line/banner, the payment link, exit, the "screen too small" screen. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class StartTest {
	/**
	 * BANNER is the colour at 20,48 while the banner shows; START_BG is the start background, seen
	 * there without it.
	 */
	static final int BANNER = Color.rgb(255, 100, 100), START_BG = Color.rgb(200, 255, 200);

	@Before
	@After
	public void reset() {
		Screen.reset();
	}

	/** The start screen as the app shows it. */
	static Screen start() {
		Screen s = new Screen();
		s.settle(5);
		assertEquals(-1, s.a.Mode);
		return s;
	}

	static boolean hasRed(Screen s, int y1, int y2) {
		for (int y = y1; y < y2; y++)
			for (int x = 200; x < 600; x++) {
				int p = s.shot.getPixel(x, y);
				// Non-short-circuit & still tests all three parts. A pixel of 230,40,40 counts as
				// red; the banner colour 255,100,100 does not.
				if (Color.red(p) > 200 & Color.green(p) < 80 & Color.blue(p) < 80) return true;
			}
		return false;
	}

	@Test
	public void refusedGameShowsBannerAndFullOpensMenu() {
		Screen s = start();
		assertEquals(3, GAMES.LicStat);
		assertTrue(GAMES.Demo);
		assertEquals(BANNER, s.shot.getPixel(20, 48));
		s.tap(400, 144).settle(3);
		assertEquals(6, s.a.Mode);
		assertEquals(1, s.a.ModeMenu);
		// From the refused state Full Version leaves Slow false, and the corner pixel no longer
		// shows the start background.
		assertFalse(GAMES.Slow);
		assertNotEquals(START_BG, s.shot.getPixel(2, 478));
	}

	@Test
	public void boughtLicenceShowsLicenceLineIgnoresStripAndSlowStartsMenu() {
		Screen s = start();
		s.tap(400, 144).settle(3).buyLicence("Bob_1", "secret");
		assertFalse(GAMES.Demo);
		// After the account form is saved, reset and restart give statics as a new process has
		// them, so LicOnLine true and Demo false come from what was saved.
		s.tap(770, 141).settle(3).click("buttonA1").click("buttonsave").click("buttonA1");
		Screen.reset();
		s = s.restart();
		s.settle(5);
		assertEquals(-1, s.a.Mode);
		assertTrue(GAMES.LicOnLine);
		assertFalse(GAMES.Demo);
		assertEquals(START_BG, s.shot.getPixel(20, 48));
		// Red in rows 30 to 59 but no banner colour at 20,48; tapping that line starts nothing and
		// stays at Mode -1.
		assertTrue(hasRed(s, 30, 60));
		s.tap(400, 48);
		assertNull(shadowOf(s.a).getNextStartedActivity());
		assertEquals(-1, s.a.Mode);
		// From this start screen 400,336 opens the menu with Slow true.
		s.tap(400, 336).settle(3);
		assertEquals(6, s.a.Mode);
		assertTrue(GAMES.Slow);
	}

	@Test
	public void bannerTapOpensPaymentLink() {
		Screen s = start();
		s.tap(400, 48);
		Intent i = shadowOf(s.a).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, i.getAction());
		assertEquals(GAMES.LinkPay, i.getDataString());
		assertTrue(GAMES.LinkPay.startsWith("http://127.0.0.1:"));
		assertEquals(-1, s.a.Mode);
	}

	@Test
	public void exitFromMenuQuits() {
		Screen s = start();
		s.tap(400, 144).settle(3);
		// In the menu 400,451 calls System.exit, which exits reports as true.
		assertTrue(Screen.exits(() -> s.tap(400, 451)));
	}

	@Test
	@Config(qualifiers = "w600dp-h400dp-land-mdpi")
	public void smallScreenShowsErrorAndOkQuits() {
		Screen s = start();
		// On 600x400 this tap leads to Mode 0; over 50 yellow pixels in rows 30 to 99 show the
		// message, and 300,134 quits.
		s.tap(300, 120).settle(3);
		assertEquals(0, s.a.Mode);
		int yellow = 0;
		for (int y = 30; y < 100; y++)
			for (int x = 0; x < 600; x++)
				if (s.shot.getPixel(x, y) == Color.YELLOW) yellow++;
		assertTrue(yellow > 50);
		assertTrue(Screen.exits(() -> s.tap(300, 134)));
	}
}
