/*
 * Robolectric tests that drive the account screens with taps and view clicks. They check the
 * widgets and the static state that the screens leave in GAMES and CARDS0. Every test runs in a
 * fixed 800 by 480 landscape configuration, so the tap coordinates are positions in that layout.
 * GAMES and CARDS0 keep all their state in static fields, so reset runs both before and after each
 * test.
 */
package ru.solberen.king2;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import gameserver.GameServer;
import ru.solberen.units.CARDS0;
import ru.solberen.units.GAMES;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The online account form (layout macc), the account pages and buying the licence with DiDs. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class AccountTest {
	Screen s;

	@Before
	@After
	public void reset() {
		Screen.reset();
	}

	private void form() {
		s = Screen.menu();
		s.tap(770, 141).settle(3);
		// Tap (770, 141) on the menu opens the account form, Mode 21.
		assertEquals(21, s.a.Mode);
		s.click("buttonA1");
	}

	private String text(String id) {
		return ((TextView) s.view(id)).getText().toString();
	}

	private String str(String name) {
		// Looks a string resource up by name with the W_L suffix appended, the same lookup used
		// for every message checked below.
		return s.a.getString(s.a.getResources().getIdentifier(name + s.a.W_L, "string", s.a.getPackageName()));
	}

	private SharedPreferences account() {
		return RuntimeEnvironment.getApplication().getSharedPreferences("Account", Context.MODE_PRIVATE);
	}

	private void pages() {
		s.click("buttonA2").settle(3);
		assertEquals(22, s.a.Mode);
	}

	@Test
	public void createAccount() {
		form();
		assertEquals(View.VISIBLE, s.view("EditTextA1").getVisibility());
		// The member count comes from the server: 0 before the create and 1 after it, which shows
		// the account was really stored there.
		assertEquals("Members: 0", text("TextViewA1"));
		s.fill("Bob_1", "secret", "bob@mail.org", "Moscow", "Russia");
		s.click("buttoncreate");
		assertEquals(str("L_AcCreateY_"), text("TextViewMes"));
		assertEquals(2, GAMES.AcOpen);
		// CountryToN turned "Russia" into this code.
		assertEquals("1-643", GAMES.AcUser.Country2);
		assertEquals("Log Out", text("buttonexit"));
		assertTrue(s.view("buttonsave").isEnabled());
		assertFalse(s.view("EditTextA1").isEnabled());
		assertEquals("Members: 1", text("TextViewA1"));
		s.click("buttonA1").settle(3);
		assertEquals(6, s.a.Mode);
		assertTrue(s.a.myview2.isAttachedToWindow());

		// Back to the form and log out, then try to create a second account with the same nick. It
		// is refused with L_AcEstNick_, the user stays logged out and AcUser keeps the TDiDUser
		// default date.
		s.tap(770, 141).settle(3).click("buttonA1").click("buttonexit");
		assertEquals(1, GAMES.AcOpen);
		s.fill("Bob_1", "other1", "bob2@mail.org", "Moscow", "Russia");
		s.click("buttoncreate");
		assertEquals(str("L_AcEstNick_"), text("TextViewMes"));
		assertEquals(1, GAMES.AcOpen);
		assertEquals("00.00.0000", GAMES.AcUser.DateR);
	}

	@Test
	public void invalidFieldsAreRefused() {
		form();
		// Each row breaks one field and names the message expected. The last row breaks every
		// field and still gets the nick message, so when several fields are wrong the nick message
		// wins.
		String[][] cases = {
				{"Bob_1", "secret", "bob@mail.org", "Moscow", "R", "L_AcWr1_"},
				{"Bob_1", "secret", "bob@mail.org", "New York", "Russia", "L_AcWr2_"},
				{"Bob_1", "secret", "bob.mail.org", "Moscow", "Russia", "L_AcWr3_"},
				{"Bob_1", "sec", "bob@mail.org", "Moscow", "Russia", "L_AcWr4_"},
				{"Боб", "secret", "bob@mail.org", "Moscow", "Russia", "L_AcWr5_"},
				{"B", "sec", "bob.mail.org", "New York", "R", "L_AcWr5_"}};
		for (String[] c : cases) {
			s.fill(c[0], c[1], c[2], c[3], c[4]);
			s.click("buttoncreate");
			assertEquals(c[5], str(c[5]), text("TextViewMes"));
			assertEquals(1, GAMES.AcOpen);
		}
		// Reopening the form reads the count again; it is still 0, so no refused row created an
		// account.
		s.click("buttonA1").settle(3).tap(770, 141).settle(3).click("buttonA1");
		assertEquals("Members: 0", text("TextViewA1"));
	}

	@Test
	public void logInWrongPasswordAndLogOut() {
		form();
		s.fill("Bob_1", "secret", "bob@mail.org", "Bonn", "Germany");
		s.click("buttoncreate").click("buttonexit");
		assertEquals(1, GAMES.AcOpen);
		assertEquals("Log In", text("buttonexit"));
		s.click("buttonA1").settle(3).tap(770, 141).settle(3).click("buttonA1");
		assertEquals("", text("EditTextA4"));
		s.type("EditTextA2", "wrong1").click("buttonexit");
		assertEquals(s.a.getString(s.a.getResources().getIdentifier("L_AcEnterErr_" + s.a.W_L, "string", s.a.getPackageName())), text("TextViewMes"));
		assertEquals(1, GAMES.AcOpen);
		// The failed login leaves AcUser.Pw at the password from the create, not at the mistyped
		// one.
		assertEquals("secret", GAMES.AcUser.Pw);
		s.type("EditTextA2", "secret").click("buttonexit");
		assertEquals(2, GAMES.AcOpen);
		assertEquals("Bonn", text("EditTextA4"));
		assertEquals("bob@mail.org", GAMES.AcUser.EMail);
		assertEquals("Log Out", text("buttonexit"));
		// An account with no bought licence stays in demo.
		assertFalse(GAMES.LicOnLine);
		assertTrue(GAMES.Demo);
		s.click("buttonexit");
		assertEquals(1, GAMES.AcOpen);
		assertEquals("Log In", text("buttonexit"));
		assertTrue(s.view("EditTextA1").isEnabled());
	}

	@Test
	public void saveAndDeleteOnDevice() {
		form();
		s.fill("Bob_1", "secret", "bob@mail.org", "Moscow", "Russia");
		s.click("buttoncreate").click("buttonsave");
		assertEquals("Bob_1", account().getString("Nick", ""));
		assertEquals("secret", account().getString("Pw", ""));
		assertTrue(GAMES.AcIsOnDisk);
		assertFalse(s.view("buttonsave").isEnabled());
		assertTrue(s.view("buttondelete").isEnabled());
		s.click("buttondelete");
		// Delete writes empty strings instead of removing the keys; if the keys were gone, the "x"
		// default would come back.
		assertEquals("", account().getString("Nick", "x"));
		assertEquals("", account().getString("Pw", "x"));
		assertFalse(GAMES.AcIsOnDisk);
		assertTrue(s.view("buttonsave").isEnabled());
	}

	@Test
	public void ratedPlayBoxIsOffInDemo() {
		form();
		s.fill("Bob_1", "secret", "bob@mail.org", "Moscow", "Russia");
		s.click("buttoncreate");
		assertFalse(s.view("checkBox1").isEnabled());
		// The box is disabled in demo, so the click leaves AcOpen at 2, logged in but not in rated
		// play. Slot 3 then opens the profile, Mode 4, with AcGameOn false.
		s.click("checkBox1");
		assertEquals(2, GAMES.AcOpen);
		s.click("buttonA1").settle(3).tap(400, 402).settle(3);
		assertEquals(4, s.a.Mode);
		assertFalse(GAMES.AcGameOn);
	}

	@Test
	public void joinAndLeaveRatedPlay() {
		s = Screen.menu().buyLicence("Bob_1", "secret");
		s.tap(770, 141).settle(3).click("buttonA1");
		assertTrue(s.view("checkBox1").isEnabled());
		s.click("checkBox1");
		// AcOpen 3 is rated play.
		assertEquals(3, GAMES.AcOpen);
		// Cleared first, so seeing it true afterwards proves the game record was read from the
		// server on the way back to the menu.
		CARDS0.WTGood = false;
		s.click("buttonA1").settle(3);
		assertEquals(6, s.a.Mode);
		assertTrue(CARDS0.WTGood);
		s.tap(770, 141).settle(3).click("buttonA1");
		assertTrue(((CheckBox) s.view("checkBox1")).isChecked());
		s.click("checkBox1");
		assertEquals(2, GAMES.AcOpen);
	}

	@Test
	public void accountPages() {
		form();
		s.fill("Bob_1", "secret", "bob@mail.org", "Moscow", "Russia");
		s.click("buttoncreate");
		CARDS0.TDiDGame g = new CARDS0.TDiDGame();
		g.Kon = 7; g.Best = 55; g.Rating = 12.5;
		// The record is put on the server directly, before the pages open, so the first page must
		// show it read back.
		CARDS0.UsersSaveGameCARDS("Bob_1", "secret", "crdking2", g);
		pages();
		assertEquals(7, CARDS0.AcGame.Kon);
		assertEquals(55, CARDS0.AcGame.Best);
		assertEquals(1, CARDS0.AcGame.Place);
		// (747, 34) steps forward through the pages: 22, then the top-ten page 23, then 24.
		s.tap(747, 34).settle(3);
		assertEquals(23, s.a.Mode);
		assertEquals("Bob_1", GAMES.AcTop10[1].Nick);
		assertEquals(12.5, GAMES.AcTop10[1].Rating, 0);
		// Only one account exists, so slot 2 stays the empty entry that UsersReadTop10 creates.
		assertEquals("", GAMES.AcTop10[2].Nick);
		s.tap(747, 34).settle(3);
		assertEquals(24, s.a.Mode);
		// This tap copies the nick, a "#" and a message to the clipboard, and opens the second
		// link from ReadPay in a viewer.
		s.tap(400, 270).settle(3);
		assertEquals(str("L_AcClip_"), ShadowToast.getTextOfLatestToast());
		assertEquals("Bob_1#" + str("L_AcDiDsAdd_"), ((ClipboardManager) s.a.getSystemService(Context.CLIPBOARD_SERVICE)).getText().toString());
		Intent i = shadowOf(s.a).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, i.getAction());
		assertEquals(GAMES.LinkYandex, i.getDataString());
		s.tap(400, 450).settle(3);
		assertEquals(6, s.a.Mode);
		// ModeAcc keeps the page that was left.
		assertEquals(24, s.a.ModeAcc);
	}

	@Test
	public void buyLicenceWithDiDs() {
		form();
		s.fill("Bob_1", "secret", "bob@mail.org", "Moscow", "Russia");
		s.click("buttoncreate");
		pages();
		s.tap(747, 34).settle(3).tap(747, 34).settle(3);
		assertEquals(24, s.a.Mode);
		// With no DiDs, the buy tap changes nothing.
		s.tap(400, 320).settle(3);
		assertFalse(GAMES.LicOnLine);
		assertTrue(GAMES.Demo);
		assertEquals(24, s.a.Mode);
		assertEquals(0, GAMES.AcUser.R04);
		// (52, 34) steps back; three taps lead from 24 to the form.
		s.tap(52, 34).settle(3).tap(52, 34).settle(3).tap(52, 34).settle(3);
		assertEquals(21, s.a.Mode);
		s.click("buttonA1").click("buttonexit");
		// After this call and a fresh login, AcUser.R04 reads 150; the purchase takes its price
		// from that value.
		GameServer.setDiDs("Bob_1", 150);
		s.type("EditTextA2", "secret").click("buttonexit");
		assertEquals(150, GAMES.AcUser.R04);
		pages();
		s.tap(747, 34).settle(3).tap(747, 34).settle(3);
		s.tap(400, 320).settle(3);
		assertTrue(GAMES.LicOnLine);
		assertFalse(GAMES.Demo);
		assertEquals(150 - GAMES.Price, GAMES.AcUser.R04);
		s.tap(52, 34).settle(3).tap(52, 34).settle(3).tap(52, 34).settle(3);
		s.click("buttonA1").click("buttonexit");
		// Logging out drops the online licence, and logging in restores it from the account
		// without a second charge.
		assertFalse(GAMES.LicOnLine);
		s.click("buttonexit");
		assertTrue(GAMES.LicOnLine);
		assertEquals(150 - GAMES.Price, GAMES.AcUser.R04);
	}
}
