/*
 * Tests the main menu of MainActivity by tapping screen points and reading the GraphicsView
 * fields, the Champions preferences, the VIEW intents started and pixels of the last frame. menu()
 * reaches the menu and keeps v as the game view; options(n) builds on it by opening the options
 * and stepping pages, and asserts ModeMenu 3 and page n before the test goes on. Pixels come from
 * s.shot, which only settle or frame redraws, so a test must settle after a change it wants to see
 * drawn.
 */
package ru.solberen.king2;

import android.content.Context;
import android.content.Intent;

import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import ru.solberen.units.CARDS;
import ru.solberen.units.GAMES;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The menu: About, the options, help, our apps, the reset to demo, and the menu in each language. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class MenuTest {
	Screen s;
	/**
	 * The game view; tests set its option fields directly to give the taps a known start.
	 */
	MainActivity.GraphicsView v;

	@Before
	@After
	public void reset() {
		Screen.reset();
	}

	/** The main menu after Full Version, in demo. */
	void menu() {
		s = Screen.menu();
		v = s.a.myview2;
	}

	/** The options on page n. */
	void options(int n) {
		menu();
		s.tap(700, 240);
		// 494,337 is the next-page arrow, tapped n - 1 times from page 1; for page 4 that is three
		// taps.
		for (int i = 1; i < n; i++) s.tap(494, 337);
		s.settle(3);
		assertEquals(3, s.a.ModeMenu);
		assertEquals(n, v.NOpt);
	}

	/**
	 * null when the app never wrote the key.
	 */
	String pref(String key) {
		return s.a.getSharedPreferences("Champions", Context.MODE_PRIVATE).getString(key, null);
	}

	Intent started() {
		// Removes and returns the oldest started intent not yet taken; with none it is null and
		// the getAction call fails the test.
		Intent i = shadowOf(s.a).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, i.getAction());
		return i;
	}

	int[] pixels(int x, int y, int w, int h) {
		int[] p = new int[w * h];
		// Copies a w by h block with row stride w from the last frame; it throws if the block
		// leaves the bitmap.
		s.shot.getPixels(p, 0, w, x, y, w, h);
		return p;
	}

	@Test
	public void aboutShowsLinks() {
		menu();
		s.tap(100, 240).settle(3);
		assertEquals(2, s.a.ModeMenu);
		s.tap(400, 244);
		// Which link the first line opens depends on GAMES.N_Link.
		assertEquals(GAMES.N_Link == 2 ? CARDS.L_Link21 : CARDS.L_Link11, started().getDataString());
		s.tap(400, 278);
		assertEquals(GAMES.LinkYandex, started().getDataString());
		// Leaving About returns to the main menu: ModeMenu 1 and Mode 6.
		s.tap(400, 451).settle(3);
		assertEquals(1, s.a.ModeMenu);
		assertEquals(6, s.a.Mode);
	}

	@Test
	public void languageCyclesAndMenuIsDrawnInEach() {
		options(1);
		s.tap(400, 451).settle(3);
		// The exit button's bounds from the last layout, the same crop for every language.
		int x = v.aBtnExit, y = v.bBtnExit, w = v.cBtnExit - x, h = v.dBtnExit - y;
		int[][] exit = new int[4][];
		exit[0] = pixels(x, y, w, h);
		int l0 = s.a.W_L;
		// W_L steps through three languages, (l0 + k) % 3, e.g. from 2 to 0, 1, then 2, each saved
		// as Lan. The third step returns to l0, so its drawing must match the first, while any two
		// different languages differ.
		for (int k = 1; k <= 3; k++) {
			s.tap(700, 240).tap(359, 184);
			assertEquals((l0 + k) % 3, s.a.W_L);
			assertEquals("" + s.a.W_L, pref("Lan"));
			s.tap(400, 451).settle(3);
			exit[k] = pixels(x, y, w, h);
		}
		assertFalse(Arrays.equals(exit[0], exit[1]));
		assertFalse(Arrays.equals(exit[1], exit[2]));
		assertFalse(Arrays.equals(exit[0], exit[2]));
		assertArrayEquals(exit[0], exit[3]);
	}

	@Test
	public void speedStepsAndWraps() {
		options(1);
		// 15 is the highest speed: the next step wraps to 1, and each step is saved as Speed.
		v.O_Speed = 14;
		s.tap(359, 244);
		assertEquals(15, v.O_Speed);
		assertEquals("15", pref("Speed"));
		s.tap(359, 244);
		assertEquals(1, v.O_Speed);
	}

	@Test
	public void soundToggles() {
		options(1);
		// Works from either state; Sound is saved as 1 for on and 0 for off.
		boolean on = v.O_SoundW;
		s.tap(359, 304);
		assertEquals(!on, v.O_SoundW);
		assertEquals(on ? "0" : "1", pref("Sound"));
	}

	@Test
	public void pageArrowsStopAtEndsAndItemsAnswerOnlyOnTheirPage() {
		options(1);
		// On page 1 the left arrow does nothing, on page 2 the language item doesn't react, and
		// four more right taps would pass page 5 but stop there.
		s.tap(314, 337);
		assertEquals(1, v.NOpt);
		s.tap(494, 337);
		byte lan = s.a.W_L;
		s.tap(359, 184);
		assertEquals(lan, s.a.W_L);
		for (int i = 0; i < 4; i++) s.tap(494, 337);
		assertEquals(5, v.NOpt);
		s.tap(314, 337);
		assertEquals(4, v.NOpt);
	}

	@Test
	public void cardSetDrawsTheChosenSet() {
		options(2);
		// Forced to 1 so the tap gives a known next set, 2, whose card face is drawn differently.
		v.O_CardSet = 1;
		int x = v.aOpCard1, y = v.bOpCards;
		int[] before = pixels(x, y, v.WCard, v.HCard);
		s.tap(402, 293).settle(3);
		assertEquals(2, v.O_CardSet);
		assertEquals("2", pref("Cards"));
		assertFalse(Arrays.equals(before, pixels(x, y, v.WCard, v.HCard)));
	}

	@Test
	public void cardBackDrawsTheChosenBack() {
		options(3);
		byte back = v.O_CardBack;
		int x = v.aOpDeck, y = v.bOpCards;
		int[] before = pixels(x, y, v.WCard, v.HCard);
		s.tap(402, 293).settle(3);
		assertEquals(back + 1, v.O_CardBack);
		assertEquals("" + v.O_CardBack, pref("Decks"));
		assertFalse(Arrays.equals(before, pixels(x, y, v.WCard, v.HCard)));
	}

	@Test
	public void orderedGameTypeHidesAllDeals() {
		options(4);
		// With O_KingZ on, saved as 1 in Opt1, the all-deals item no longer reacts, so O_KingE
		// keeps its value.
		v.O_KingZ = false;
		boolean all = v.O_KingE;
		s.tap(359, 184);
		assertTrue(v.O_KingZ);
		assertEquals("1", pref("Opt1"));
		s.tap(359, 244);
		assertEquals(all, v.O_KingE);
	}

	@Test
	public void allDealsToggleInClassic() {
		options(4);
		// With O_KingZ off the same item toggles O_KingE and saves 0 as Opt2.
		v.O_KingZ = false;
		v.O_KingE = true;
		s.tap(359, 244);
		assertFalse(v.O_KingE);
		assertEquals("0", pref("Opt2"));
	}

	@Test
	public void backgroundSetAndColour() {
		options(5);
		// From 20, taps give 6, then 7, then wrap to 1, saved as BG; the pixel at 2,478 changes
		// after each settled change.
		v.O_BG = 20;
		int bg = s.shot.getPixel(2, 478);
		s.tap(359, 184).settle(2);
		assertEquals(6, v.O_BG);
		// bg is reassigned inside the assertion, so the last comparison is against the colour of
		// background 6.
		assertNotEquals(bg, bg = s.shot.getPixel(2, 478));
		s.tap(359, 244);
		assertEquals(7, v.O_BG);
		s.tap(359, 244).settle(2);
		assertEquals(1, v.O_BG);
		assertEquals("1", pref("BG"));
		assertNotEquals(bg, s.shot.getPixel(2, 478));
	}

	@Test
	public void helpOpensRules() {
		menu();
		s.tap(30, 32);
		assertTrue(started().getDataString().endsWith("#Label_King2"));
	}

	@Test
	public void ourAppsOpenAnAppAndOkReturns() {
		menu();
		s.tap(770, 32).settle(3);
		assertEquals(8, s.a.Mode);
		// A tap beside the apps keeps Mode 8 and starts nothing; 200,223 opens the link from
		// L_Adv1_L, and 400,451 returns to Mode 6.
		s.tap(400, 100);
		assertEquals(8, s.a.Mode);
		assertNull(shadowOf(s.a).getNextStartedActivity());
		s.tap(200, 223);
		assertEquals(s.a.getString(R.string.L_Adv1_L), started().getDataString());
		s.tap(400, 451);
		assertEquals(6, s.a.Mode);
	}

	@Test
	public void twentyCaptionTapsInARowResetToDemo() {
		menu();
		s.buyLicence("Bob_1", "secret");
		assertFalse(GAMES.Demo);
		// Nineteen caption taps, a tap elsewhere, then nineteen more keep the licence: the other
		// tap restarts the count. Only the twentieth in an unbroken run drops to demo, clears
		// DiDKey and saves Demo-Tester as WTName.
		for (int i = 0; i < 19; i++) s.tap(400, 54).settle(3);
		s.tap(400, 200).settle(3);
		for (int i = 0; i < 19; i++) s.tap(400, 54).settle(3);
		assertFalse(GAMES.Demo);
		s.tap(400, 54).settle(3);
		assertEquals(3, GAMES.LicStat);
		assertTrue(GAMES.Demo);
		assertEquals("", pref("DiDKey"));
		assertEquals("Demo-Tester", pref("WTName"));
	}
}
