/*
 * Tests the GAMES rules through MainActivity: the verdicts CheckSA gives for each account field at
 * its length limits and for other alphabets, what the app records and shows once the GameServer
 * has stopped, how the account-game rating moves across a game and a later reload, and how a
 * stored key that doesn't match keeps the app in demo. Most tests drive the UI through Screen, and
 * the helpers must run in order: menu() sets s, form() then opens the account form from the menu,
 * and create() submits it.
 */
package ru.solberen.king2;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import gameserver.GameServer;
import ru.solberen.units.CARDS0;
import ru.solberen.units.GAMES;

import static org.junit.Assert.*;

/** The rules of GAMES as the app uses them: field limits, a failed server call, the account rating, the licence refusal. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class GamesTest {
	/**
	 * The driven app for the current test; null until menu() or a test assigns it, so form() and
	 * create() need it set first.
	 */
	Screen s;

	/**
	 * Runs both before and after each test, so statics changed by a failing test can't reach the
	 * next test, even one in another class.
	 */
	@Before
	@After
	public void reset() {
		Screen.reset();
	}

	private void menu() {
		s = Screen.menu();
	}

	private void form() {
		// The tap reaches the menu item at 770,141, three frames let the new layout be drawn, and
		// buttonA1 is clicked only if it is shown and enabled.
		s.tap(770, 141).settle(3).click("buttonA1");
	}

	private void create() {
		// fill and click skip views that aren't usable, so with no form shown this does nothing
		// rather than fail.
		s.fill("Bob_1", "secret", "bob@mail.org", "Moscow", "Russia").click("buttoncreate");
	}

	@Test
	public void checkSALimits() {
		// CheckSA needs no lifecycle here, so the activity is only built, without setup.
		MainActivity a = Robolectric.buildActivity(MainActivity.class).get();
		// Long enough for every substring below; a shorter string would make substring throw.
		String x = "x".repeat(GAMES.MaxCountry + GAMES.MaxMail);
		// Field numbers follow the limits used below: 1 MaxNick, 2 MaxCity, 3 MinPw and MaxPw, 4
		// MaxMail, 5 MaxCountry. Empty, one-letter and spaced text are rejected with 1 in all
		// five.
		for (int k = 1; k <= 5; k++) {
			assertEquals(1, a.CheckSA("", k));
			assertEquals(1, a.CheckSA("a", k));
			assertEquals(1, a.CheckSA("ab cd", k));
		}
		// 3 accepts and 1 rejects: exactly MaxNick characters pass and one more fails, and the
		// nick takes _ . ( ) but not Cyrillic.
		assertEquals(3, a.CheckSA(x.substring(0, GAMES.MaxNick), 1));
		assertEquals(1, a.CheckSA(x.substring(0, GAMES.MaxNick + 1), 1));
		assertEquals(1, a.CheckSA("Иван", 1));
		assertEquals(3, a.CheckSA("Bob_1.(x)", 1));
		assertEquals(3, a.CheckSA(x.substring(0, GAMES.MaxCity), 2));
		assertEquals(1, a.CheckSA(x.substring(0, GAMES.MaxCity + 1), 2));
		// City and country answer 2 for Cyrillic, a third verdict, while password and mail reject
		// it with 1.
		assertEquals(2, a.CheckSA("Москва", 2));
		assertEquals(1, a.CheckSA(x.substring(0, GAMES.MinPw - 1), 3));
		assertEquals(3, a.CheckSA(x.substring(0, GAMES.MinPw), 3));
		assertEquals(3, a.CheckSA(x.substring(0, GAMES.MaxPw), 3));
		assertEquals(1, a.CheckSA(x.substring(0, GAMES.MaxPw + 1), 3));
		assertEquals(1, a.CheckSA("пароль", 3));
		assertEquals(3, a.CheckSA("a@b", 4));
		assertEquals(1, a.CheckSA("@ab", 4));
		assertEquals(1, a.CheckSA("ab@", 4));
		assertEquals(1, a.CheckSA("ab", 4));
		// "a@" plus MaxMail - 2 characters is exactly MaxMail long and passes; plus MaxMail - 1 it
		// is MaxMail + 1 and fails.
		assertEquals(3, a.CheckSA("a@" + x.substring(0, GAMES.MaxMail - 2), 4));
		assertEquals(1, a.CheckSA("a@" + x.substring(0, GAMES.MaxMail - 1), 4));
		assertEquals(1, a.CheckSA("я@b", 4));
		assertEquals(3, a.CheckSA(x.substring(0, GAMES.MaxCountry), 5));
		assertEquals(1, a.CheckSA(x.substring(0, GAMES.MaxCountry + 1), 5));
		assertEquals(2, a.CheckSA("Россия", 5));
	}

	@Test
	public void failedServerCall() {
		menu();
		// Stopped after the menu is up, so the next server call fails.
		GameServer.stop();
		// This tap leads to Mode 9, with WTGood false and ResultPOST other than "0", which is what
		// the failed call leaves.
		s.tap(30, 87).settle(5);
		assertEquals(9, s.a.Mode);
		assertFalse(GAMES.WTGood);
		assertNotEquals("0", GAMES.ResultPOST);
		s.tap(400, 450).settle(3);
		form();
		// The member count can't be fetched, so the form shows a question mark.
		assertEquals("Members: ?", ((TextView) s.view("TextViewA1")).getText().toString());
		create();
		assertFalse(GAMES.WTGood);
		assertNotEquals("0", GAMES.ResultPOST);
		// Creating the account fails at the server as well, yet AcOpen stays 1 and no message is
		// written.
		assertEquals(1, GAMES.AcOpen);
		assertEquals("", ((TextView) s.view("TextViewMes")).getText().toString());
	}

	@Test
	public void ratingDownAtStartUpAfterBullet() {
		menu();
		// Needs a bought licence; checkBox1 and buttonA1 then log in, reaching AcOpen 3.
		s.buyLicence("Bob_1", "secret");
		form();
		s.click("checkBox1").click("buttonA1").settle(3);
		assertEquals(3, GAMES.AcOpen);
		// Starting a game lowers the rating at once, before any play, and counts one Kon.
		s.tap(400, 402);
		assertEquals(1, s.a.Mode);
		assertTrue(GAMES.AcGameOn);
		double down = CARDS0.AcGame.Rating;
		assertTrue(down < 0);
		assertEquals(1, CARDS0.AcGame.Kon);
		// The game view's fields are set directly to a finished game with Res 30, so the next tap
		// ends it and returns to Mode 6 with a higher rating.
		s.a.myview2.XX = 6;
		s.a.myview2.YY = 1;
		s.a.myview2.CanToMenu = true;
		s.a.myview2.Res = 30;
		s.tap(700, 328).settle(3);
		assertEquals(6, s.a.Mode);
		assertFalse(GAMES.AcGameOn);
		double up = CARDS0.AcGame.Rating;
		assertTrue(up > down);
		// A fresh TDiDGame drops what the game left, so the rating, KonL 1 and Score 30 seen after
		// buttonA2 can't be left over from the game.
		CARDS0.AcGame = new CARDS0.TDiDGame();
		form();
		s.click("buttonA2").settle(3);
		assertEquals(22, s.a.Mode);
		assertEquals(up, CARDS0.AcGame.Rating, 1e-9);
		assertEquals(1, CARDS0.AcGame.KonL);
		assertEquals(30, CARDS0.AcGame.Score);
	}

	@Test
	public void wrongKeyStaysDemo() {
		// Saved before the app starts, so the first start reads this key.
		RuntimeEnvironment.getApplication().getSharedPreferences("Champions", Context.MODE_PRIVATE).edit().putString("DiDKey", "0123ABCD").commit();
		menu();
		// With the GameServer running the key is refused: LicStat 3 and demo.
		assertEquals(3, GAMES.LicStat);
		assertTrue(GAMES.Demo);
		// A new activity is made and the GameServer is stopped right after it starts; the check
		// then fails, LicStat becomes 2, the banner colour still shows at 20,48 and the app stays
		// in demo.
		s.c.pause().stop().destroy();
		s = new Screen();
		GameServer.stop();
		s.settle(20);
		assertEquals(-1, s.a.Mode);
		assertEquals(Color.rgb(255, 100, 100), s.shot.getPixel(20, 48));
		assertEquals(2, GAMES.LicStat);
		assertTrue(GAMES.Demo);
	}
}
