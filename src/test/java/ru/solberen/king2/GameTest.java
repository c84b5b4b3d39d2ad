/*
 * Robolectric tests of the game table. They drive MainActivity's GraphicsView through screen taps
 * and by writing its state fields directly, then check those fields, the Champions preferences and
 * the server record. Most tests run with the online licence bought; the demo test shows that demo
 * play saves no result. Helpers put cards into hands, stage a lead, tap a card where it is drawn
 * and advance frames until a state is reached. The view works as a state machine on XX and YY, so
 * a test that sets them by hand also sets the fields that state reads, as pcLed and dealEnds do.
 */
package ru.solberen.king2;

import static org.junit.Assert.*;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import ru.solberen.units.CARDS0;
import ru.solberen.units.GAMES;

/** The game table: starting bullets, the sub-game choice, playing and taking tricks, deal and bullet ends. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class GameTest {
	/**
	 * Screen rows of buttons 7 and 8; both are tapped at x 700.
	 */
	static final int B7 = 298, B8 = 328;
	/**
	 * Rank chars in rank order; the index plus one is the rank value kept in cards_j, so "9" gives
	 * 3.
	 */
	static final String RANKS = "7891ВДКТ";
	Screen s;
	MainActivity.GraphicsView g;

	SharedPreferences prefs() {
		return RuntimeEnvironment.getApplication().getSharedPreferences("Champions", Context.MODE_PRIVATE);
	}

	@Before
	@After
	public void reset() {
		Screen.reset();
	}

	/** Stores the given Champions settings, starts the app in demo and opens the menu with sound off. */
	private void demo(String... kv) {
		SharedPreferences.Editor e = prefs().edit();
		for (int i = 0; i < kv.length; i += 2) e.putString(kv[i], kv[i + 1]);
		e.commit();
		s = Screen.menu();
		g = s.a.myview2;
		g.O_SoundW = false;
	}

	/** As demo, then buys the online licence with the account Rita. */
	private void menu(String... kv) {
		demo(kv);
		s.buyLicence("Rita", "pass99");
		assertFalse(GAMES.Demo);
	}

	/** Taps player slot n of the menu and draws the deal. */
	private void slot(int n) {
		// Slot n's row on the menu: 337, 369 or 402 for slots 1 to 3.
		s.tap(400, new int[] {0, 337, 369, 402}[n]).settle(3);
	}

	/** Draws the frames that the game asks for until the condition holds. */
	private void until(BooleanSupplier c) {
		for (int i = 0; !c.getAsBoolean(); i++) {
			// Fails, showing XX and YY, after 300 frames or once s.due() is false, so a stalled
			// state machine stops the test instead of looping.
			assertTrue("stuck at XX=" + g.XX + " YY=" + g.YY, i < 300 && s.due());
			s.settle(1);
		}
	}

	/** Puts the cards (given in the hand's sorted order) into player p's hand. */
	private void hand(int p, String... c) {
		for (int i = 1; i <= 8; i++) {
			boolean in = i <= c.length;
			// Slots past the cards given are filled with "##" and 99 in both byte arrays; slot 0
			// is left alone.
			g.cards_i[p][i] = in ? c[i - 1] : "##";
			g.cards_j[p][i] = (byte) (in ? RANKS.indexOf(c[i - 1].charAt(0)) + 1 : 99);
			g.cards_k[p][i] = (byte) (in ? 0 : 99);
		}
		g.Kol_Cards[p] = (byte) c.length;
	}

	/** Puts the game where player 1 has led card c and the human is to follow. */
	private void pcLed(String c) {
		g.XX = 2;
		g.YY = 1;
		g.Hod = 1;
		// Hod 1 is the leader, and Number_Hod 2 means the second card of the trick is due.
		g.Number_Hod = 2;
		g.Karta_Hod[1] = c;
		g.Dost_Hod[1] = (byte) (RANKS.indexOf(c.charAt(0)) + 1);
		g.Karta_Hod[2] = "##";
		g.Mast_Hod = c.substring(1);
		// GLog 0, the value after an accepted card, clears any refusal left from an earlier play.
		g.GLog = 0;
	}

	/** Taps card c of the human hand. */
	private void play(String c) {
		int i = Arrays.asList(g.cards_i[2]).indexOf(c);
		assertTrue(c + " not in hand", i > 0);
		// Index 0 of the hand is unused, so a found card has i > 0. The tap lands 10 pixels inside
		// the card's top and its left edge, at the x that DrawCardsHelp gives for slot i.
		s.tap(g.DrawCardsHelp(g.Ka[2], g.Kc[2], g.Kb[2], g.Kol_Cards[2])[i] + 10, g.Kb[2] + 10);
	}

	private List<String> held(int p) {
		return List.copyOf(Arrays.asList(g.cards_i[p]).subList(1, g.Kol_Cards[p] + 1));
	}

	/** Draws the frame that the game asks for and returns the pixel row through the rule message above the human hand. */
	private String messageRow() {
		int[] row = new int[800];
		// One 800-pixel row, 50 pixels above the top of the human hand; different messages give
		// different rows, which is what the rule test compares.
		s.settle(1).shot.getPixels(row, 0, 800, 0, g.Kb[2] - 50, 800, 1);
		return Arrays.toString(row);
	}

	private String str(String name) {
		return s.a.getString(s.a.getResources().getIdentifier(name, "string", s.a.getPackageName()));
	}

	/** Joins rated play with the licensed account in its form, and stores the game record given on the server. */
	private void account(int kon, int konL, int score, double rating) {
		// Opens the account form, ticks the rated-play box and returns to the menu; AcOpen 3 means
		// rated play.
		s.tap(770, 141).settle(3).click("buttonA1").click("checkBox1").click("buttonA1").settle(3);
		assertEquals(3, GAMES.AcOpen);
		record(kon, konL, score, rating);
	}

	private void record(int kon, int konL, int score, double rating) {
		CARDS0.TDiDGame r = new CARDS0.TDiDGame();
		r.Kon = kon;
		r.KonL = konL;
		r.Score = score;
		r.Rating = rating;
		CARDS0.UsersSaveGameCARDS("Rita", "pass99", "crdking2", r);
		assertTrue(CARDS0.WTGood);
	}

	/** The account's game record as the server holds it, read through the app's call. */
	private CARDS0.TDiDGame stored() {
		CARDS0.UsersReadGameCARDS("Rita", "pass99", "crdking2");
		assertTrue(CARDS0.WTGood);
		return CARDS0.AcGame;
	}

	/** Puts the running bullet at the end of deal pula (classic: the last is 14) and draws the frame that the game asks for. */
	private void dealEnds(int pula, int geld2, int vz2) {
		// Pula is the deal number. Setting XX 6 and YY 1 makes the next frame run the end-of-deal
		// step with the Geld and Kol_Vz given.
		g.Pula = (byte) pula;
		g.Geld[2] = geld2;
		g.Kol_Vz[2] = vz2;
		g.XX = 6;
		g.YY = 1;
		g.invalidate();
		s.settle(3);
	}

	private void lastDealEnds(int geld2, int vz2) {
		dealEnds(14, geld2, vz2);
		assertTrue(g.CanToMenu);
	}

	@Test
	public void defaultSlotGoesThroughProfileThenDealsEightCardsEach() {
		menu();
		// Slot 2 with no stored player opens the profile, Mode 4; after a name is entered, Mode 5
		// passes on to the game, Mode 1.
		slot(2);
		assertEquals(4, s.a.Mode);
		s.click("button1").type("EditText01", "Alice").click("button1");
		assertEquals(5, s.a.Mode);
		s.settle(3);
		assertEquals(1, s.a.Mode);
		assertEquals("Alice", g.Players[2][1]);
		assertEquals(1, g.Kon[2]);
		// Starting a bullet resets the stored slot to the default name and 0, while Kon in the
		// view becomes 1.
		assertEquals(str("novichok"), prefs().getString("Play2_Name", ""));
		assertEquals("0", prefs().getString("Play2_Kon", ""));
		Set<String> deck = new HashSet<>(Arrays.asList(g.cardNames).subList(1, 33));
		assertEquals(32, deck.size());
		for (String c : deck) assertTrue(c, c.matches("[" + RANKS + "][кбпч]"));
		assertEquals(8, g.Kol_Cards[1]);
		assertEquals(8, g.Kol_Cards[2]);
		Set<String> hands = new HashSet<>(held(1));
		hands.addAll(held(2));
		// The first 16 of the 32 shuffled names, cardNames[1..16], are exactly the two hands.
		assertEquals(new HashSet<>(Arrays.asList(g.cardNames).subList(1, 17)), hands);
		assertEquals(1, g.Pula);
		assertEquals(1, g.FHod);
		assertEquals(1, g.XX);
		assertEquals(0, g.YY);
	}

	@Test
	public void ratedBulletChargesTheRecordFirstAndNeedsTheServer() {
		menu();
		account(4, 3, 7, 10.0);
		String path = GAMES.PHPPath;
		// Port 1 on loopback refuses the connection, so the start fails with "No Connect!" and the
		// stored Kon stays 4.
		GAMES.PHPPath = "http://127.0.0.1:1/";
		slot(3);
		GAMES.PHPPath = path;
		assertEquals("No Connect!", ShadowToast.getTextOfLatestToast());
		assertEquals(6, s.a.Mode);
		assertFalse(GAMES.AcGameOn);
		assertEquals(4, stored().Kon);

		slot(3);
		assertTrue(GAMES.AcGameOn);
		assertEquals(str("L_AcMes3_0"), ShadowToast.getTextOfLatestToast());
		assertEquals(1, s.a.Mode);
		assertEquals("Rita", g.Names[2]);
		assertEquals(3, CARDS0.AcGame.KonL);
		assertEquals(7, CARDS0.AcGame.Score);
		// FHod comes from KonL 3: (3 + 1) % 2 + 1 = 1.
		assertEquals((3 + 1) % 2 + 1, g.FHod);
		CARDS0.TDiDGame r = stored();
		// The server record is charged before play: Kon goes to 5, KonL and Score to 0, and Rating
		// to AcRatingDown(10, 5, 1, 200, 20) = -32. CARDS0.AcGame meanwhile still holds the old
		// KonL 3 and Score 7.
		assertEquals(5, r.Kon);
		assertEquals(0, r.KonL);
		assertEquals(0, r.Score);
		assertEquals(GAMES.AcRatingDown(10.0, 5, 1, 200, 20), r.Rating, 1e-9);
		assertTrue(r.Rating < 10.0);

		ShadowToast.reset();
		// During a rated bullet the popup corner is refused with the same toast.
		s.tap(650, 29);
		assertEquals(str("L_AcMes3_0"), ShadowToast.getTextOfLatestToast());
		assertEquals(1, s.a.Mode);
		assertTrue(GAMES.AcGameOn);
	}

	@Test
	public void finishedRatedBulletSavesItsResultToTheRecord() {
		menu();
		account(4, 3, 7, 10.0);
		slot(3);
		double charged = CARDS0.AcGame.Rating;
		lastDealEnds(9, 3);
		// B8 after the last deal saves the bullet. Its result 12 is Geld 9 plus Kol_Vz 3, so Score
		// becomes 7 + 12, KonL 4, and Rating rises from the charged value by AcRatingUp.
		s.tap(700, B8);
		assertEquals(6, s.a.Mode);
		assertEquals(1, s.a.ModeMenu);
		assertFalse(GAMES.AcGameOn);
		CARDS0.TDiDGame r = stored();
		assertEquals(5, r.Kon);
		assertEquals(4, r.KonL);
		assertEquals(7 + 12, r.Score);
		assertEquals(GAMES.AcRatingUp(charged, 5, 12, 200, 20), r.Rating, 1e-9);

		// A record at KonL 19 makes this the session's twentieth bullet: KonL and Score reset,
		// Sessions counts 1, Best becomes 30 + -5 = 25, and the menu shows page 5 with WTAccount
		// set.
		record(5, 19, 30, r.Rating);
		s.settle(3);
		slot(3);
		lastDealEnds(-5, 0);
		s.tap(700, B8);
		r = stored();
		assertEquals(0, r.KonL);
		assertEquals(0, r.Score);
		assertEquals(1, r.Sessions);
		assertEquals(25, r.Best);
		assertEquals(5, s.a.ModeMenu);
		assertTrue(GAMES.WTAccount);
	}

	@Test
	public void orderedModeOffersOnlyUnplayedGamesAndThePcChoosesWhenItLeads() {
		menu("Opt1", "1", "Play1_Name", "Bob", "Play1_Kon", "1", "Play1_Score", "0");
		slot(1);
		assertEquals(12, g.XX);
		g.XWas[2][1] = 3;
		// Game 3 is marked played, so tapping row 217 leaves KingGame at 0, while row 249 chooses
		// game 4 and records it in XWas[2].
		s.tap(700, B7).settle(3);
		s.tap(400, 217);
		assertEquals(12, g.XX);
		assertEquals(0, g.KingGame);
		s.tap(400, 249).settle(3);
		assertEquals(4, g.KingGame);
		assertEquals(2, g.XX);
		assertEquals(1, g.YY);
		assertTrue(g.InnX((byte) 4, g.XWas[2]));

		// XX 0 with YY 2 makes the next frame open the computer's choice, XX 11. With games 1 and
		// 2 marked, it must pick an unplayed game from 3..6 or 8.
		g.XX = 0;
		g.YY = 2;
		g.invalidate();
		s.settle(1);
		assertEquals(11, g.XX);
		g.XWas[1][1] = 1;
		g.XWas[1][2] = 2;
		s.tap(700, B7);
		until(() -> g.XX == 1);
		assertTrue("" + g.KingGame, g.KingGame >= 3 && g.KingGame <= 6 || g.KingGame == 8);
		assertTrue(g.InnX(g.KingGame, g.XWas[1]));
	}

	@Test
	public void humanCardIsPlayedOnlyWhenTheRulesAllowIt() {
		menu("Play1_Name", "Bob", "Play1_Kon", "1", "Play1_Score", "0");
		slot(1);
		s.tap(700, B7).settle(3);
		assertEquals(2, g.XX);
		g.KingGame = 4;
		hand(2, "7к", "Тб", "8ч", "Кч");
		Set<String> messages = new HashSet<>();
		messages.add(messageRow());
		// Under game 4, leading 8ч is refused with GLog 1 and the turn stays; 7к is then accepted,
		// and the rest of the hand keeps its order.
		play("8ч");
		assertEquals(1, g.GLog);
		assertEquals(1, g.YY);
		messages.add(messageRow());
		play("7к");
		assertEquals(2, g.YY);
		assertEquals(0, g.GLog);
		until(() -> g.XX == 1);
		assertEquals("7к", g.Karta_Hod[1]);
		assertEquals(List.of("Тб", "8ч", "Кч"), held(2));

		pcLed("Дк");
		hand(2, "7к", "Тб", "Кч");
		// Following the lead Дк, Тб is refused (GLog 2) while 7к is held. With no к in hand, 8ч is
		// refused too (GLog 3), and Кч is accepted.
		play("Тб");
		assertEquals(2, g.GLog);
		messages.add(messageRow());
		hand(2, "Тб", "8ч", "Кч");
		play("8ч");
		assertEquals(3, g.GLog);
		assertEquals(1, g.YY);
		messages.add(messageRow());
		// Four different rows: no message plus the three refusals.
		assertEquals(4, messages.size());
		play("Кч");
		assertEquals(2, g.YY);
		until(() -> g.XX == 5);
		assertEquals("Кч", g.Karta_Hod[2]);
	}

	@Test
	public void computerPlaysALegalCardByItself() {
		menu("Play1_Name", "Bob", "Play1_Kon", "0", "Play1_Score", "0");
		slot(1);
		assertEquals(1, g.XX);
		g.KingGame = 4;
		hand(1, "7к", "7ч", "8ч", "9ч", "1ч", "Вч", "Дч", "Кч");
		hand(2, "8к", "9к", "Тб", "7п", "8п", "9п", "1п", "Тч");
		s.tap(700, B7);
		until(() -> g.XX == 2 && !g.Move);
		// Leading under game 4, the computer plays 7к, and its hand shrinks to 7.
		assertEquals("7к", g.Karta_Hod[1]);
		assertEquals(7, g.Kol_Cards[1]);
		assertFalse(held(1).contains("7к"));
		play("8к");
		until(() -> g.XX == 5);
		assertEquals(2, g.Hod);
		s.tap(700, B7);
		until(() -> g.XX == 2 && g.YY == 1 && !g.Move);
		play("Тб");
		until(() -> g.XX == 5);
		assertEquals("Кч", g.Karta_Hod[2]);
	}

	@Test
	public void trickGoesToTheHigherCardOfTheSuitLedIsScoredAndTheDeckRefillsAfterTrick8() {
		menu("Play1_Name", "Bob", "Play1_Kon", "1", "Play1_Score", "0");
		slot(1);
		s.tap(700, B7).settle(3);
		// Each row gives KingGame, O_KingZ, the lead, the reply, the expected trick winner and the
		// winner's Kol_Vz after that one trick. Game 1, Дк then Тк: the higher card of the led
		// suit wins, player 2 with -1. Game 3, Дк then Тб: the reply is off suit, so leader 1
		// takes it with -4. Game 8 scores 1, or 3 with O_KingZ.
		Object[][] cases = {
				{1, false, "Дк", "Тк", 2, -1}, {2, false, "Кк", "Тк", 2, -4}, {3, false, "Дк", "Тб", 1, -4},
				{4, false, "7ч", "Тч", 2, -4}, {5, false, "Кч", "Тч", 2, -16}, {6, false, "7п", "8п", 2, -8},
				{8, false, "7п", "8п", 2, 1}, {8, true, "7п", "8п", 2, 3}};
		for (Object[] c : cases) {
			g.KingGame = (byte) (int) (Integer) c[0];
			g.O_KingZ = (Boolean) c[1];
			// Both counts are cleared, so the winner's value comes from this trick alone.
			g.Kol_Vz[1] = g.Kol_Vz[2] = 0;
			hand(1);
			hand(2, (String) c[3]);
			pcLed((String) c[2]);
			play((String) c[3]);
			until(() -> g.XX == 5);
			String k = Arrays.toString(c);
			assertEquals(k, (int) (Integer) c[4], g.Hod);
			assertEquals(k, (int) (Integer) c[5], g.Kol_Vz[g.Hod]);
			assertEquals(k, 0, g.Kol_Vz[3 - g.Hod]);
		}

		g.O_KingZ = false;
		g.KingGame = 1;
		g.Num_h = 8;
		g.Och = 17;
		g.Hod = 2;
		g.Number_Hod = 1;
		g.Karta_Hod[1] = g.Karta_Hod[2] = "##";
		hand(1, "7б");
		hand(2, "Тб");
		g.XX = 2;
		g.YY = 1;
		play("Тб");
		until(() -> g.XX == 5);
		s.tap(700, B7);
		// After trick 8 with Och 17, the next 16 names, cardNames[17..32], refill both hands to 8;
		// Och reaches 33, Num_h 9 and Knows is set.
		until(() -> g.Och == 33 && g.XX != 9 && !g.Move);
		assertEquals(9, g.Num_h);
		assertTrue(g.Knows);
		assertEquals(2, g.XX);
		Set<String> drawn = new HashSet<>(held(1));
		drawn.addAll(held(2));
		assertEquals(8, g.Kol_Cards[1]);
		assertEquals(8, g.Kol_Cards[2]);
		assertEquals(new HashSet<>(Arrays.asList(g.cardNames).subList(17, 33)), drawn);

		g.KingGame = 5;
		g.Kol_Vz[2] = 0;
		hand(1, "Дб");
		hand(2, "7б", "Кч");
		pcLed("7ч");
		play("Кч");
		until(() -> g.XX == 5);
		s.tap(700, B7);
		until(() -> g.XX == 6);
		// Under game 5 the deal ends, XX 6, with Num_h at 10, though player 2 still holds a card.
		assertEquals(10, g.Num_h);
	}

	@Test
	public void dealEndAddsToTheBulletAndButton7DealsTheNext() {
		menu("Play1_Name", "Bob", "Play1_Kon", "0", "Play1_Score", "0");
		slot(1);
		assertEquals(1, g.FHod);
		List<String> first = held(2);
		g.Geld[1] = -4;
		g.Geld[2] = -6;
		g.Kol_Vz[1] = -3;
		g.Kol_Vz[2] = -4;
		g.Num_h = 16;
		g.Och = 33;
		g.Hod = 2;
		hand(1, "7б");
		hand(2, "Тб");
		g.XX = 2;
		g.YY = 1;
		play("Тб");
		until(() -> g.XX == 5);
		s.tap(700, B7);
		until(() -> g.XX == 6);
		s.settle(3);
		// At the deal end Geld adds each player's Kol_Vz: -4 + -3 = -7 for player 1.
		assertEquals(-7, g.Geld[1]);
		assertEquals(-11, g.Geld[2]);
		assertFalse(g.CanToMenu);
		// This is not the last deal, so B8 is refused and the table stays.
		s.tap(700, B8);
		assertEquals(1, s.a.Mode);
		assertEquals(6, g.XX);
		// B7 deals the next: Pula 2, KingGame 2, FHod alternates to 2, Kol_Vz is cleared, Geld is
		// kept and a new hand is dealt.
		s.tap(700, B7).settle(3);
		assertEquals(2, g.Pula);
		assertEquals(2, g.KingGame);
		assertEquals(2, g.FHod);
		assertEquals(2, g.XX);
		assertEquals(0, g.YY);
		assertEquals(-7, g.Geld[1]);
		assertEquals(-11, g.Geld[2]);
		assertEquals(0, g.Kol_Vz[2]);
		assertEquals(8, g.Kol_Cards[2]);
		assertNotEquals(first, held(2));
	}

	@Test
	public void lastDealLetsButton8RecordTheSlotScore() {
		menu("Play1_Name", "Bob", "Play1_Kon", "3", "Play1_Score", "10");
		slot(1);
		assertEquals(4, g.Kon[1]);
		lastDealEnds(20, -7);
		// Res is Geld[2] plus Kol_Vz[2]: 20 + -7 = 13.
		assertEquals(13, g.Res);
		// On the last deal B7 does nothing.
		s.tap(700, B7);
		assertEquals(6, g.XX);
		s.tap(700, B8);
		assertEquals(6, s.a.Mode);
		assertEquals(1, s.a.ModeMenu);
		assertEquals("Bob", prefs().getString("Play1_Name", ""));
		// Score 10 + 13 and Kon 4 are stored, and the statistics count one bullet with result 13.
		assertEquals("23", prefs().getString("Play1_Score", ""));
		assertEquals("4", prefs().getString("Play1_Kon", ""));
		GAMES.ServerReadStat();
		assertEquals(1, GAMES.Stat[1]);
		assertEquals(13, GAMES.Stat[3]);
	}

	/** Bob's twentieth bullet of a session, licensed, played to its end and taken to the menu. */
	private void twentiethBullet() {
		menu("Play1_Name", "Bob", "Play1_Kon", "19", "Play1_Score", "40", "Play1_Country", "Spain", "Play1_City", "Vigo", "Play1_Sex", "M",
				"Cham01_Name", "Ann", "Cham01_Score", "100", "Cham02_Name", "Cid", "Cham02_Score", "20", "Cham03_Name", "Dan", "Cham03_Score", "10");
		slot(1);
		// Kon 19 + 1 makes this the twentieth bullet, which ends the session.
		assertEquals(20, g.Kon[1]);
		lastDealEnds(10, 0);
		s.tap(700, B8).settle(3);
	}

	@Test
	public void twentiethBulletEntersTheChampionsAndShowsTheResult() {
		twentiethBullet();
		assertEquals(4, s.a.ModeMenu);
		// The session total is the stored 40 plus this bullet's 10.
		assertEquals(50, g.Res);
		String[] c = new String[6];
		for (int i = 0; i < 6; i++) c[i] = prefs().getString("Cham0" + (i / 2 + 1) + (i % 2 == 0 ? "_Name" : "_Score"), "");
		// 50 enters between 100 and 20, and the third entry drops out.
		assertArrayEquals(new String[] {"Ann", "100", "Bob", "50", "Cid", "20"}, c);
		// The slot is reset but keeps Country, and NewName keeps the name for the result page.
		assertEquals(str("novichok"), prefs().getString("Play1_Name", ""));
		assertEquals("0", prefs().getString("Play1_Score", ""));
		assertEquals("0", prefs().getString("Play1_Kon", ""));
		assertEquals("Spain", prefs().getString("Play1_Country", ""));
		assertEquals("Bob", s.a.NewName);
		s.tap(400, 451).settle(3);
		assertEquals(5, s.a.ModeMenu);
		// WTPlaceX stays "-1" until the result is sent.
		assertEquals("-1", GAMES.WTPlaceX);
	}

	@Test
	public void sessionResultIsSentOnceAndReachesTheWorldTable() {
		twentiethBullet();
		s.tap(400, 451).settle(3).tap(400, 315);
		// WTState is 1 while the result is being sent and returns to 0 with the place; a second
		// tap sends nothing.
		assertEquals(1, GAMES.WTState);
		s.settle(4);
		assertEquals("1", GAMES.WTPlaceX);
		assertEquals(0, GAMES.WTState);
		s.tap(400, 315);
		assertEquals(0, GAMES.WTState);
		// (770, 87) opens the world table, Mode 7, where WTR07 holds the slot's Sex; (625, 120)
		// switches to a table with no rows, so WTNick[1] becomes "#".
		s.tap(400, 451).settle(3).tap(770, 87).settle(5);
		assertEquals(7, s.a.Mode);
		assertEquals("Bob", GAMES.WTNick[1]);
		assertEquals("50", GAMES.WTScore[1]);
		assertEquals("M", GAMES.WTR07[1]);
		s.tap(625, 120).settle(5);
		assertEquals("#", GAMES.WTNick[1]);
	}

	@Test
	public void refusedTapAtTheEndOfADealLeavesTheScoreBoards() {
		menu("Play1_Name", "Bob", "Play1_Kon", "0", "Play1_Score", "0");
		slot(1);
		g.Geld[1] = 0;
		g.Kol_Vz[1] = -3;
		// Deal 1 of 14 ends with Geld at 0 + -3 and 0 + -13, and CanToMenu stays false.
		dealEnds(1, 0, -13);
		assertFalse(g.CanToMenu);
		s.tap(700, B8).settle(3);
		assertEquals(1, s.a.Mode);
		assertEquals(-3, g.Geld[1]);
		assertEquals(-13, g.Geld[2]);
	}

	@Test
	public void demoBulletGoesThroughTheProfileRunsToItsEndAndCountsNothing() {
		demo("Play1_Name", "Bob", "Play1_Kon", "3", "Play1_Score", "10");
		slot(1);
		// In demo even a stored slot goes through the profile, and Kon stays 3.
		assertEquals(4, s.a.Mode);
		s.click("button1").click("button1").settle(3);
		assertEquals(1, s.a.Mode);
		assertEquals(3, g.Kon[1]);
		lastDealEnds(20, -7);
		s.tap(700, B8).settle(3);
		assertEquals(6, s.a.Mode);
		assertEquals(1, s.a.ModeMenu);
		// Nothing is saved: the score and Kon keep the stored 10 and 3.
		assertEquals("10", prefs().getString("Play1_Score", ""));
		assertEquals("3", prefs().getString("Play1_Kon", ""));
	}

	@Test
	public void popupMenuAbandonsTheBulletAndWipesTheSlot() {
		menu("Play1_Name", "Bob", "Play1_Kon", "3", "Play1_Score", "10");
		slot(1);
		// Starting the bullet already wipes the stored slot, and the popup corner then leaves the
		// game with the view's slot wiped too.
		assertEquals(str("novichok"), prefs().getString("Play1_Name", ""));
		s.tap(650, 29).settle(3);
		assertEquals(6, s.a.Mode);
		assertEquals(str("novichok"), g.Players[1][1]);
		assertEquals("0", g.Players[1][2]);
		assertEquals(0, g.Kon[1]);
		assertEquals(0, g.Sco[1]);
	}
}
