/*
 * Drives the app's menu screens under Robolectric at a fixed 800x480 landscape size, so the tap
 * coordinates below only hit their targets under that Config qualifier. Each test opens the menu,
 * then taps at screen points or clicks views by id name, letting the app settle between steps.
 * Results are read from the activity's Mode number, static fields of GAMES, the Champions
 * preferences and pixels of the screen shot.
 */
package ru.solberen.king2;

import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import ru.solberen.units.GAMES;

import static org.junit.Assert.*;

/** Statistics and Like, the world table, the licence-key form, the profile form. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class WorldTest {
	Screen s;

	/**
	 * Marked both Before and After, so Screen.reset runs around every test, including one that
	 * fails.
	 */
	@Before
	@After
	public void reset() {
		Screen.reset();
	}

	private void menu() {
		s = Screen.menu();
		// The menu is Mode 6, so later checks for 6 mean the app returned to the menu.
		assertEquals(6, s.a.Mode);
	}

	private String text(String id) {
		return ((TextView) s.view(id)).getText().toString();
	}

	private boolean shown(String id) {
		return s.view(id).getVisibility() == View.VISIBLE;
	}

	/**
	 * True only for a strong red: red over 200, green and blue under 80. For example 230,40,40
	 * counts and 180,40,40 does not. This is how the tests tell which tab is marked.
	 */
	private boolean red(int x, int y) {
		int p = s.shot.getPixel(x, y);
		return Color.red(p) > 200 && Color.green(p) < 80 && Color.blue(p) < 80;
	}

	@Test
	public void statisticsAndOneLike() {
		menu();
		s.tap(30, 87).settle(5);
		assertEquals(9, s.a.Mode);
		assertTrue(GAMES.WTGood);
		assertEquals(0, GAMES.Stat3);
		// The expected Stat4 "_____2" has this name's length, with every character but the final
		// digit turned into an underscore.
		s.a.NewName = "Иван 2";
		s.tap(400, 370).settle(5);
		assertTrue(s.a.myview2.OWasLike);
		// The like is kept as "1" under OWasLike in the Champions preferences, not only in the
		// view field.
		assertEquals("1", RuntimeEnvironment.getApplication().getSharedPreferences("Champions", Context.MODE_PRIVATE).getString("OWasLike", ""));
		assertEquals(1, GAMES.Stat3);
		assertEquals("_____2", GAMES.Stat4);
		// A second tap on the same spot stays on Mode 9 and leaves Stat3 at 1, so one player likes
		// only once.
		s.tap(400, 370).settle(5);
		assertEquals(9, s.a.Mode);
		assertEquals(1, GAMES.Stat3);
		s.tap(400, 450).settle(3);
		assertEquals(6, s.a.Mode);
	}

	@Test
	public void worldTableTabs() {
		// Writes a local champion before opening, so the left tab has a row; commit writes
		// synchronously, so the row exists before the view reads it.
		RuntimeEnvironment.getApplication().getSharedPreferences("Champions", Context.MODE_PRIVATE).edit()
				.putString("Cham01_Name", "Bob").putString("Cham01_Score", "120").commit();
		menu();
		s.tap(770, 87).settle(5);
		assertEquals(7, s.a.Mode);
		assertTrue(GAMES.WTGood);
		assertEquals("#", GAMES.WTNick[1]);
		// The right tab starts marked: red at x 552, not at x 162.
		assertTrue(red(552, 120));
		assertFalse(red(162, 120));
		// The left tab switches to window 1, shows the stored champion Bob and moves the red mark
		// to x 162.
		s.tap(185, 120).settle(5);
		assertEquals(1, GAMES.ShowWindows);
		assertEquals("Bob", s.a.myview2.Cham[1][1]);
		assertTrue(red(162, 120));
		assertFalse(red(552, 120));
		s.tap(625, 120).settle(5);
		assertEquals(3, GAMES.ShowWindows);
		assertTrue(GAMES.WTGood);
		assertTrue(red(602, 120));
		// Tapping the same spot again leaves to the menu.
		s.tap(625, 120).settle(3);
		assertEquals(6, s.a.Mode);
	}

	@Test
	public void wrongLicenceKeyIsRefused() {
		menu();
		s.tap(30, 141).settle(3);
		assertEquals(11, s.a.Mode);
		assertFalse(shown("EditText01"));
		s.click("button1").settle(3);
		// The test builds the expected code from the imei the same way the app does, so nothing is
		// hard-coded.
		String code = GAMES.IMEIToCode1(GAMES.imei);
		assertTrue(shown("EditText01") && shown("EditText02") && shown("button2"));
		assertEquals(code, text("EditText01"));
		assertEquals("Demo-version", text("TextView03"));
		s.click("button2");
		assertEquals(code, ((ClipboardManager) s.a.getSystemService(Context.CLIPBOARD_SERVICE)).getText().toString());
		// A made-up key first leads to Mode 12; after settling the app is back on the menu with
		// the key dropped, LicStat 3 and Demo still on.
		s.type("EditText02", "0123ABCD").click("button1");
		assertEquals(12, s.a.Mode);
		assertTrue(s.a.myview2.isAttachedToWindow());
		s.settle(3);
		assertEquals(6, s.a.Mode);
		assertEquals("", GAMES.DiDKey);
		// The default "x" proves the key was stored as an empty string, not left absent.
		assertEquals("", RuntimeEnvironment.getApplication().getSharedPreferences("Champions", Context.MODE_PRIVATE).getString("DiDKey", "x"));
		assertEquals(3, GAMES.LicStat);
		assertTrue(GAMES.Demo);
	}

	@Test
	public void profileFormCleansTheName() {
		menu();
		s.tap(400, 337).settle(3);
		assertEquals(4, s.a.Mode);
		assertFalse(shown("EditText01"));
		s.click("button1");
		assertTrue(shown("EditText01") && shown("EditText02") && shown("EditText03") && shown("radioGroup1"));
		// The space in the name is expected to become an underscore; no country is typed, yet the
		// profile later reads Russia.
		s.type("EditText01", "Ann Lee").type("EditText02", "G").type("EditText03", "Bonn").click("button1");
		assertEquals(5, s.a.Mode);
		s.settle(3);
		assertEquals(1, s.a.Mode);
		assertTrue(s.a.myview2.isAttachedToWindow());
		assertEquals("Ann_Lee", s.a.myview2.Players[1][1]);
		assertEquals("Russia", s.a.myview2.Players[1][4]);
		assertEquals("Bonn", s.a.myview2.Players[1][5]);
	}
}
