package ru.solberen.king2;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import ru.solberen.units.CARDS;
import ru.solberen.units.CARDS0;
import ru.solberen.units.GAMES;

public class MainActivity extends Activity {

	private int S_Ding_1;
	private int S_HodsDo;
	private int S_KoBadX;
	private int S_KoBads;
	private int S_KoGood;
	private int S_KoGutX;
	private int S_PlMore;
	private int S_Says40;
	private int S_TasoKo;
	/**
	 * Language number appended to string resource names.
	 */
	byte W_L = 0; // Язык

	public class GraphicsView extends View {
		Bitmap BMBG;
		Bitmap BMClock;
		Bitmap BMKing_No;
		Bitmap BMKing_Yes;
		boolean CanToMenu;
		// Параметры для анимации
		String CardFly;
		String CardFlyI;
		byte CardFlyJ;
		byte FHod;
		int Hi;
		byte Hod;
		byte HodWas;
		boolean Knows;
		String Koz;// Козырь
		String Mast_Hod;
		boolean Move;
		byte Num_Click;
		byte Num_h;
		byte Number_Hod; // Номер хода в кону
		byte Och;
		byte Och_Bito; // Очередь битых карт в стопке
		byte Pula;
		boolean RedItog;
		int Res;
		byte Wh_Mar;
		boolean WhatsIS;
		byte XX;
		byte YY;
		int x_FlyCard;
		int x_FlyFrom;
		int x_FlyTo;
		int y_FlyCard;
		int y_FlyFrom;
		int y_FlyTo;
		byte N_G = 60;
		boolean TestOpenX = false;
		int M1 = -1000000;
		int[] Ka;
		int[] Kb;
		int[] Kc;
		int KnopL;
		int KnopH;
		int xBtn7;
		int yBtn7;
		int xBtn8;
		int yBtn8;
		int Xa;
		int Xb;
		int Xc;
		int Xd;
		int[] ihod;
		int[] jhod;
		int[] aClock;
		int[] bClock;
		int[] cClock;
		int[] dClock;
		int[] aBtnZ;
		int[] bBtnZ;
		int[] cBtnZ;
		int[] dBtnZ;
		float KK;
		int WCard;
		int HCard;
		String[][] Players;// Игроки
		int[] Kon;
		int NPlayer;
		String[] Names;
		int[] Geld;// Сумма
		String[] cardNames;
		byte[] cardFlagsA;
		byte[] cardFlags;
		String[][] cards_i;
		byte[][] cards_j;
		byte[][] cards_k;
		byte[] Kol_Cards; // Число карт на руке
		String[] Bito;
		String[] Karta_Hod;
		byte[] Dost_Hod;
		byte[] Dost_HodQ;
		int[] Kol_Vz;
		byte GLog;
		byte NadoWait;
		byte KingGame;
		byte[][] XWas;
		boolean[] YWas;
		String[] Probe;
		String St_Mar;
		String[][] NoCards;
		String[][] IsCards;
		boolean O_SoundW;
		byte O_Speed;
		boolean O_KingZ;
		boolean O_KingE;
		boolean O_KingL;

		/**
		 * This holds one sorted hand returned by Porydok. The arrays are used 1-based and KolC is
		 * the card count.
		 */
		class TCards1 {
			public String[] CaI;
			public byte[] CaJ;
			public byte[] CaK;
			public byte KolC;
		}

		/**
		 * Each call renders one frame of a state machine. XX is the phase and YY the step within
		 * it: 0 deals, 11 and 12 choose the game, 1 and 2 are the PC's and the human's turns, 5
		 * collects a trick, 8 flies the hands away, 9 draws from the deck, and 6 settles the deal.
		 * A branch that needs another frame calls invalidate() itself. The sleeps here run on the
		 * drawing thread and hold up the frame.
		 */
		public Bitmap DrawGame(Bitmap BMIn) {
			Canvas c = new Canvas(BMIn);
			Paint paint = new Paint();
			paint.setAntiAlias(true);
			paint.setDither(true);
			paint.setFilterBitmap(true);
			c.drawBitmap(BMBG, 0.0F, 0.0F, null);
			TCards1 Cards1 = new TCards1();
			Cards1.CaI = new String[11];
			Cards1.CaJ = new byte[11];
			Cards1.CaK = new byte[11];
			Cards1.KolC = 0;
			// Texts are looked up by name with the language number W_L appended, e.g.
			// L_Begin_Kon_0. A missing name yields identifier 0, and getString then throws
			// Resources.NotFoundException.
			String SS7 = MainActivity.this.getString(getResources()
					.getIdentifier("L_Begin_Kon_" + (int) MainActivity.this.W_L, "string",
					MainActivity.this.getPackageName()));
			String SS8 = MainActivity.this.getString(getResources()
					.getIdentifier("L_Exit_To_Menu_" + (int) MainActivity.this.W_L, "string",
					MainActivity.this.getPackageName()));
			String SSNB = MainActivity.this.getString(getResources()
					.getIdentifier("L_NextBullet_" + (int) MainActivity.this.W_L, "string",
					MainActivity.this.getPackageName()));
			// A pause requested by the previous frame is served at the start of this one: 1 waits
			// 1000 ms and 2 waits 300 ms.
			if (NadoWait == 1) {
				try {
					Thread.sleep(1000L);
				} catch (InterruptedException e) {}
				NadoWait = 0;
			}
			if (NadoWait == 2) {
				try {
					Thread.sleep(300L);
				} catch (InterruptedException e) {}
				NadoWait = 0;
			}
			Bitmap BMIn1;
			// Новая раздача
			if (XX == 0) {
				if (YY == 1) {
					Pula = 1;
					byte i;
					for (i = 1; i <= 2; i++) {
						Geld[i] = 0;
					}
					for (i = 1; i <= 2; i++) {
						for (byte j = 1; j <= 8; j++) {
							XWas[i][j] = 0;
						}
					}
				}
				if (YY == 2) {
					Pula++;
				}
				Names[1] = "PC";
				if (!GAMES.AcGameOn) {
					Names[2] = Players[NPlayer][1];
				} else {
					Names[2] = GAMES.AcUser.Nick;
				}
				fillDeck();
				byte i;
				for (i = 1; i <= 8; i++) {
					// "##" for names and 99 for flags mark empty slots. Rows 3 and 4 are cleared
					// too, though only players 1 and 2 receive cards.
					cards_i[1][i] = "##";
					cards_j[1][i] = 99;
					cards_k[1][i] = 99;
				}
				for (i = 1; i <= 8; i++) {
					cards_i[2][i] = "##";
					cards_j[2][i] = 99;
					cards_k[2][i] = 99;
				}
				for (i = 1; i <= 8; i++) {
					cards_i[3][i] = "##";
					cards_j[3][i] = 99;
					cards_k[3][i] = 99;
				}
				for (i = 1; i <= 8; i++) {
					cards_i[4][i] = "##";
					cards_j[4][i] = 99;
					cards_k[4][i] = 99;
				}
				for (i = 1; i <= 32; i++) {
					Bito[i] = "##";
				}
				for (i = 1; i <= 8; i++) {
					cards_i[1][i] = cardNames[i];
					cards_j[1][i] = cardFlagsA[i];
					cards_k[1][i] = cardFlags[i];
				}
				for (i = 1; i <= 8; i++) {
					cards_i[2][i] = cardNames[i + 8];
					cards_j[2][i] = cardFlagsA[i + 8];
					cards_k[2][i] = cardFlags[i + 8];
				}
				for (i = 1; i <= 2; i++) {
					Kol_Cards[i] = 8;
				}
				Koz = "#";
				Num_h = 1;
				Move = false;
				Number_Hod = 1;
				for (i = 1; i <= 4; i++) {
					Kol_Vz[i] = 0;
				}
				for (i = 1; i <= 4; i++) {
					Karta_Hod[i] = "##";
					Dost_Hod[i] = 99;
					Dost_HodQ[i] = 99;
				}
				if (!GAMES.AcGameOn) {
					// The first leader alternates by deal. With Kon 0, Pula 1 gives player 2 and
					// Pula 2 gives player 1.
					FHod = (byte) ((Kon[NPlayer] + Pula) % 2 + 1);
				}
				if (GAMES.AcGameOn) {
					FHod = (byte) ((CARDS0.AcGame.KonL + Pula) % 2 + 1);
				}
				Hod = FHod;
				RedItog = false;
				CanToMenu = false;
				// Och is the 1-based deck position of the next card to draw. Cards 1..8 went to
				// player 1 and 9..16 to player 2, so 17 means nothing has been drawn yet and 33
				// means the 32-card deck is used up.
				Och = 17;
				Och_Bito = 1;
				Mast_Hod = "#";
				Knows = false;
				for (i = 1; i <= 5; i++) {
					Probe[i] = "";
				}
				for (i = 1; i <= 2; i++) {
					for (byte j = 1; j <= 32; j++) {
						NoCards[i][j] = "##";
					}
				}
				for (i = 1; i <= 2; i++) {
					for (byte j = 1; j <= 32; j++) {
						IsCards[i][j] = "##";
					}
				}
				// With only O_KingE set, the game number equals the deal number.
				if (!O_KingZ & O_KingE) {
					KingGame = Pula;
				}
				// With neither option set, the game number follows the deal but skips 7: Pula 6
				// stays 6 and Pula 7 becomes 8.
				if (((O_KingZ ? 0 : 1) & (O_KingE ? 0 : 1)) != 0) {
					KingGame = Pula;
					if (Pula >= 7) {
						KingGame++;
					}
				}
				// In an ordered series the game is chosen later, in phases 11 and 12.
				if (O_KingZ) {
					KingGame = 0;
				}
				// Combined with Pula <= 8 below, this fires only on deal 8 of a short ordered
				// series. A player whose XWas lacks 8 gets entries 1..6 filled in and slots 7 and
				// 8 cleared.
				boolean lastShortDeal = O_KingZ & !O_KingL & Pula >= 8;
				if (Pula <= 8 & lastShortDeal) {
					for (i = 1; i <= 2; i++) {
						if (!InnX((byte) 8, XWas[i])) {
							XWas[i][1] = 1;
							XWas[i][2] = 2;
							XWas[i][3] = 3;
							XWas[i][4] = 4;
							XWas[i][5] = 5;
							XWas[i][6] = 6;
							XWas[i][7] = 0;
							XWas[i][8] = 0;
						}
					}
				}
				BMIn = Popup(BMIn);
				BMIn = DrawButton(BMIn, xBtn7, yBtn7, xBtn7 + KnopL, yBtn7 + KnopH, SS7, "", "", "red", 0, true);
				BMIn = DrawButton(BMIn, xBtn8, yBtn8, xBtn8 + KnopL, yBtn8 + KnopH, SS8, "", "", "red", 0, false);
				BMIn = TablizaN1(BMIn);
				for (i = 1; i <= 2; i++) {
					BMIn = TabPlayers(BMIn, i, Hod == i, Geld[i], M1, Kol_Vz[i]);
				}
				BMIn = Go_koloda(BMIn, "##", "##", "##", Xa, Xb, Xc, Xd, Och, Koz, N_G);
				byte j = 1;
				byte nextPlayer;
				for (byte player = j; player <= 2; player = nextPlayer) {
					// Hands are sorted before they are shown, and Kol_Cards is reset from KolC.
					Cards1 = Porydok(cards_i[player], cards_j[player], cards_k[player], (byte) 0, (byte) 2, "\u0447");
					for (i = 1; i <= 8; i++) {
						cards_i[player][i] = Cards1.CaI[i];
						cards_j[player][i] = Cards1.CaJ[i];
						cards_k[player][i] = Cards1.CaK[i];
						Kol_Cards[player] = Cards1.KolC;
					}
					BMIn = DrawCards(BMIn, cards_i[player], player == 2, TestOpenX, player, Kol_Cards[player]);
					nextPlayer = (byte) (player + 1);
				}
				for (i = 1; i <= 2; i++) {
					BMIn = SayPlayers(BMIn, Names[i], "y", i);
				}
				Zv_Sound(MainActivity.this.S_TasoKo);
				try {
					Thread.sleep(500L);
				} catch (InterruptedException e) {}
				// Ordered games pass through 11 (PC chooses) or 12 (human chooses) before play,
				// and XX - 10 recovers the player number.
				if (O_KingZ) {
					XX = (byte) (FHod + 10);
				} else {
					XX = FHod;
				}
				YY = 0;
				BMIn1 = BMIn;
				return BMIn1;
			}
			boolean orderTurn = XX >= 11;
			boolean orderTurnRange = XX <= 12 & orderTurn;
			boolean orderStart = YY == 0 & orderTurnRange & O_KingZ;
			boolean playTurn = XX >= 1;
			boolean playStart = XX <= 2 & playTurn & YY == 0;
			// & binds tighter than |, so this reads (!O_KingZ & playStart) | orderStart. This
			// first frame after dealing (YY 0) only redraws the table and changes neither XX nor
			// YY.
			if (!O_KingZ & playStart | orderStart) {
				BMIn = Popup(BMIn);
				BMIn = DrawButton(BMIn, xBtn7, yBtn7, xBtn7 + KnopL, yBtn7 + KnopH, SS7, "", "", "red", 0, true);
				BMIn = DrawButton(BMIn, xBtn8, yBtn8, xBtn8 + KnopL, yBtn8 + KnopH, SS8, "", "", "red", 0, false);
				BMIn = TablizaN1(BMIn);
				byte i;
				for (i = 1; i <= 2; i++) {
					BMIn = TabPlayers(BMIn, i, Hod == i, Geld[i], M1, Kol_Vz[i]);
				}
				for (byte j = 1; j <= 2; j++) {
					BMIn = DrawCards(BMIn, cards_i[j], j == 2, TestOpenX, j, Kol_Cards[j]);
				}
				for (i = 1; i <= 2; i++) {
					BMIn = SayPlayers(BMIn, Names[i], "y", i);
				}
				BMIn = Go_koloda(BMIn, "##", "##", "##", Xa, Xb, Xc, Xd, Och, Koz, N_G);
				BMIn1 = BMIn;
				return BMIn1;
			}
			if (((XX == 11 ? 1 : 0) & (YY == 1 ? 1 : 0)) != 0) {
				BMIn = Popup(BMIn);
				BMIn = DrawButton(BMIn, xBtn7, yBtn7, xBtn7 + KnopL, yBtn7 + KnopH, "Ok", "", "", "red", 0, false);
				BMIn = DrawButton(BMIn, xBtn8, yBtn8, xBtn8 + KnopL, yBtn8 + KnopH, SS8, "", "", "red", 0, false);
				byte i;
				for (i = 1; i <= 2; i++) {
					BMIn = TabPlayers(BMIn, i, Hod == i, Geld[i], M1, Kol_Vz[i]);
				}
				for (byte j = 1; j <= 2; j++) {
					BMIn = DrawCards(BMIn, cards_i[j], j == 2, TestOpenX, j, Kol_Cards[j]);
				}
				for (i = 1; i <= 2; i++) {
					BMIn = SayPlayers(BMIn, Names[i], "y", i);
				}
				String SS = MainActivity.this.getString(getResources()
						.getIdentifier("L_Think_" + (int) MainActivity.this.W_L, "string",
						MainActivity.this.getPackageName()));
				BMIn = SayPlayers(BMIn, SS, "r", XX - 10);
				BMIn = TablizaN1(BMIn);
				BMIn = Go_koloda(BMIn, "##", "##", "##", Xa, Xb, Xc, Xd, Och, Koz, N_G);
				c.drawBitmap(BMClock, null,
						new Rect(aClock[XX - 10], bClock[XX - 10], cClock[XX - 10], dClock[XX - 10]), paint);
				// The PC's choice takes two frames. This one shows the clock and the thinking
				// text; the next one (YY 2) picks the game through ZakazK.
				YY = 2;
				invalidate();
				BMIn1 = BMIn;
				return BMIn1;
			}
			if (((XX == 11 ? 1 : 0) & (YY == 2 ? 1 : 0)) != 0) {
				ZakazK((byte) (XX - 10));
				BMIn = Popup(BMIn);
				BMIn = DrawButton(BMIn, xBtn7, yBtn7, xBtn7 + KnopL, yBtn7 + KnopH, "Ok", "", "", "red", 0, false);
				BMIn = DrawButton(BMIn, xBtn8, yBtn8, xBtn8 + KnopL, yBtn8 + KnopH, SS8, "", "", "red", 0, false);
				byte i;
				for (i = 1; i <= 2; i++) {
					BMIn = TabPlayers(BMIn, i, Hod == i, Geld[i], M1, Kol_Vz[i]);
				}
				for (byte j = 1; j <= 2; j++) {
					BMIn = DrawCards(BMIn, cards_i[j], j == 2, TestOpenX, j, Kol_Cards[j]);
				}
				for (i = 1; i <= 2; i++) {
					BMIn = SayPlayers(BMIn, Names[i], "y", i);
				}
				String SSS = "";
				if (KingGame == 1) {
					SSS = MainActivity.this.getString(getResources()
							.getIdentifier("L_KingZ1_" + (int) MainActivity.this.W_L, "string",
							MainActivity.this.getPackageName()));
				}
				if (KingGame == 2) {
					SSS = MainActivity.this.getString(getResources()
							.getIdentifier("L_KingZ2_" + (int) MainActivity.this.W_L, "string",
							MainActivity.this.getPackageName()));
				}
				if (KingGame == 3) {
					SSS = MainActivity.this.getString(getResources()
							.getIdentifier("L_KingZ3_" + (int) MainActivity.this.W_L, "string",
							MainActivity.this.getPackageName()));
				}
				if (KingGame == 4) {
					SSS = MainActivity.this.getString(getResources()
							.getIdentifier("L_KingZ4_" + (int) MainActivity.this.W_L, "string",
							MainActivity.this.getPackageName()));
				}
				if (KingGame == 5) {
					SSS = MainActivity.this.getString(getResources()
							.getIdentifier("L_KingZ5_" + (int) MainActivity.this.W_L, "string",
							MainActivity.this.getPackageName()));
				}
				if (KingGame == 6) {
					SSS = MainActivity.this.getString(getResources()
							.getIdentifier("L_KingZ6_" + (int) MainActivity.this.W_L, "string",
							MainActivity.this.getPackageName()));
				}
				// Game 8 is announced with the L_KingZ7 text. Game 7 has no text of its own and
				// leaves SSS empty.
				if (KingGame == 8) {
					SSS = MainActivity.this.getString(getResources()
							.getIdentifier("L_KingZ7_" + (int) MainActivity.this.W_L, "string",
							MainActivity.this.getPackageName()));
				}
				BMIn = SayPlayers(BMIn, SSS, "b", XX - 10);
				BMIn = TablizaN1(BMIn);
				BMIn = Go_koloda(BMIn, "##", "##", "##", Xa, Xb, Xc, Xd, Och, Koz, N_G);
				if (KingGame == 8) {
					Zv_Sound(MainActivity.this.S_PlMore);
				} else {
					Zv_Sound(MainActivity.this.S_Ding_1);
				}
				// XX becomes 1, so the PC that chose also leads. NadoWait 2 holds the next frame
				// for 300 ms so the announcement stays on screen.
				XX -= 10;
				YY = 1;
				NadoWait = 2;
				invalidate();
				BMIn1 = BMIn;
				return BMIn1;
			}
			// Выбор заказа человеком
			if (((XX == 12 ? 1 : 0) & (YY == 1 ? 1 : 0)) != 0) {
				ZakazK((byte) (XX - 10));
				BMIn = Popup(BMIn);
				BMIn = TablizaN1(BMIn);
				BMIn = DrawButton(BMIn, xBtn7, yBtn7, xBtn7 + KnopL, yBtn7 + KnopH, "Ok", "", "", "red", 0, false);
				BMIn = DrawButton(BMIn, xBtn8, yBtn8, xBtn8 + KnopL, yBtn8 + KnopH, SS8, "", "", "red", 0, false);
				byte i;
				for (i = 1; i <= 2; i++) {
					BMIn = TabPlayers(BMIn, i, Hod == i, Geld[i], M1, Kol_Vz[i]);
				}
				for (byte j = 1; j <= 2; j++) {
					BMIn = DrawCards(BMIn, cards_i[j], j == 2, TestOpenX, j, Kol_Cards[j]);
				}
				for (i = 1; i <= 2; i++) {
					BMIn = SayPlayers(BMIn, Names[i], "y", i);
				}
				BMIn = Go_koloda(BMIn, "##", "##", "##", Xa, Xb, Xc, Xd, Och, Koz, N_G);
				String SS = MainActivity.this.getString(getResources()
						.getIdentifier("L_KingZ1_" + (int) MainActivity.this.W_L, "string",
						MainActivity.this.getPackageName()));
				YWas[1] = true;
				// Choice k is enabled only if the human's XWas row does not already contain it.
				// The seventh button checks the value 8, matching the change of 7 into 8 on the
				// first move.
				for (i = 1; i <= 8; i++) {
					if (XWas[2][i] == 1) {
						YWas[1] = false;
					}
				}
				BMIn = DrawButton(BMIn, aBtnZ[1], bBtnZ[1], cBtnZ[1], dBtnZ[1], SS, "", "", "red", 0, YWas[1]);
				if (YWas[1]) {
					// The marker icon sits 10 by 4 units inside the button and is 24 units square,
					// all scaled by KK. With KK 2 that is a 48-pixel icon offset by 20 and 8
					// pixels.
					c.drawBitmap(BMKing_Yes, null,
							new Rect(aBtnZ[1] + (int) (10.0F * KK), bBtnZ[1] + (int) (4.0F * KK),
							aBtnZ[1] + (int) (10.0F * KK) + (int) (24.0F * KK),
							bBtnZ[1] + (int) (4.0F * KK) + (int) (24.0F * KK)), paint);
				}
				if (!YWas[1]) {
					c.drawBitmap(BMKing_No, null,
							new Rect(aBtnZ[1] + (int) (10.0F * KK), bBtnZ[1] + (int) (4.0F * KK),
							aBtnZ[1] + (int) (10.0F * KK) + (int) (24.0F * KK),
							bBtnZ[1] + (int) (4.0F * KK) + (int) (24.0F * KK)), paint);
				}
				SS = MainActivity.this.getString(getResources()
						.getIdentifier("L_KingZ2_" + (int) MainActivity.this.W_L, "string",
						MainActivity.this.getPackageName()));
				YWas[2] = true;
				for (i = 1; i <= 8; i++) {
					if (XWas[2][i] == 2) {
						YWas[2] = false;
					}
				}
				BMIn = DrawButton(BMIn, aBtnZ[2], bBtnZ[2], cBtnZ[2], dBtnZ[2], SS, "", "", "red", 0, YWas[2]);
				if (YWas[2]) {
					c.drawBitmap(BMKing_Yes, null,
							new Rect(aBtnZ[2] + (int) (10.0F * KK), bBtnZ[2] + (int) (4.0F * KK),
							aBtnZ[2] + (int) (10.0F * KK) + (int) (24.0F * KK),
							bBtnZ[2] + (int) (4.0F * KK) + (int) (24.0F * KK)), paint);
				}
				if (!YWas[2]) {
					c.drawBitmap(BMKing_No, null,
							new Rect(aBtnZ[2] + (int) (10.0F * KK), bBtnZ[2] + (int) (4.0F * KK),
							aBtnZ[2] + (int) (10.0F * KK) + (int) (24.0F * KK),
							bBtnZ[2] + (int) (4.0F * KK) + (int) (24.0F * KK)), paint);
				}
				SS = MainActivity.this.getString(getResources()
						.getIdentifier("L_KingZ3_" + (int) MainActivity.this.W_L, "string",
						MainActivity.this.getPackageName()));
				YWas[3] = true;
				for (i = 1; i <= 8; i++) {
					if (XWas[2][i] == 3) {
						YWas[3] = false;
					}
				}
				BMIn = DrawButton(BMIn, aBtnZ[3], bBtnZ[3], cBtnZ[3], dBtnZ[3], SS, "", "", "red", 0, YWas[3]);
				if (YWas[3]) {
					c.drawBitmap(BMKing_Yes, null,
							new Rect(aBtnZ[3] + (int) (10.0F * KK), bBtnZ[3] + (int) (4.0F * KK),
							aBtnZ[3] + (int) (10.0F * KK) + (int) (24.0F * KK),
							bBtnZ[3] + (int) (4.0F * KK) + (int) (24.0F * KK)), paint);
				}
				if (!YWas[3]) {
					c.drawBitmap(BMKing_No, null,
							new Rect(aBtnZ[3] + (int) (10.0F * KK), bBtnZ[3] + (int) (4.0F * KK),
							aBtnZ[3] + (int) (10.0F * KK) + (int) (24.0F * KK),
							bBtnZ[3] + (int) (4.0F * KK) + (int) (24.0F * KK)), paint);
				}
				SS = MainActivity.this.getString(getResources()
						.getIdentifier("L_KingZ4_" + (int) MainActivity.this.W_L, "string",
						MainActivity.this.getPackageName()));
				YWas[4] = true;
				for (i = 1; i <= 8; i++) {
					if (XWas[2][i] == 4) {
						YWas[4] = false;
					}
				}
				BMIn = DrawButton(BMIn, aBtnZ[4], bBtnZ[4], cBtnZ[4], dBtnZ[4], SS, "", "", "red", 0, YWas[4]);
				if (YWas[4]) {
					c.drawBitmap(BMKing_Yes, null,
							new Rect(aBtnZ[4] + (int) (10.0F * KK), bBtnZ[4] + (int) (4.0F * KK),
							aBtnZ[4] + (int) (10.0F * KK) + (int) (24.0F * KK),
							bBtnZ[4] + (int) (4.0F * KK) + (int) (24.0F * KK)), paint);
				}
				if (!YWas[4]) {
					c.drawBitmap(BMKing_No, null,
							new Rect(aBtnZ[4] + (int) (10.0F * KK), bBtnZ[4] + (int) (4.0F * KK),
							aBtnZ[4] + (int) (10.0F * KK) + (int) (24.0F * KK),
							bBtnZ[4] + (int) (4.0F * KK) + (int) (24.0F * KK)), paint);
				}
				SS = MainActivity.this.getString(getResources()
						.getIdentifier("L_KingZ5_" + (int) MainActivity.this.W_L, "string",
						MainActivity.this.getPackageName()));
				YWas[5] = true;
				for (i = 1; i <= 8; i++) {
					if (XWas[2][i] == 5) {
						YWas[5] = false;
					}
				}
				BMIn = DrawButton(BMIn, aBtnZ[5], bBtnZ[5], cBtnZ[5], dBtnZ[5], SS, "", "", "red", 0, YWas[5]);
				if (YWas[5]) {
					c.drawBitmap(BMKing_Yes, null,
							new Rect(aBtnZ[5] + (int) (10.0F * KK), bBtnZ[5] + (int) (4.0F * KK),
							aBtnZ[5] + (int) (10.0F * KK) + (int) (24.0F * KK),
							bBtnZ[5] + (int) (4.0F * KK) + (int) (24.0F * KK)), paint);
				}
				if (!YWas[5]) {
					c.drawBitmap(BMKing_No, null,
							new Rect(aBtnZ[5] + (int) (10.0F * KK), bBtnZ[5] + (int) (4.0F * KK),
							aBtnZ[5] + (int) (10.0F * KK) + (int) (24.0F * KK),
							bBtnZ[5] + (int) (4.0F * KK) + (int) (24.0F * KK)), paint);
				}
				SS = MainActivity.this.getString(getResources()
						.getIdentifier("L_KingZ6_" + (int) MainActivity.this.W_L, "string",
						MainActivity.this.getPackageName()));
				YWas[6] = true;
				for (i = 1; i <= 8; i++) {
					if (XWas[2][i] == 6) {
						YWas[6] = false;
					}
				}
				BMIn = DrawButton(BMIn, aBtnZ[6], bBtnZ[6], cBtnZ[6], dBtnZ[6], SS, "", "", "red", 0, YWas[6]);
				if (YWas[6]) {
					c.drawBitmap(BMKing_Yes, null,
							new Rect(aBtnZ[6] + (int) (10.0F * KK), bBtnZ[6] + (int) (4.0F * KK),
							aBtnZ[6] + (int) (10.0F * KK) + (int) (24.0F * KK),
							bBtnZ[6] + (int) (4.0F * KK) + (int) (24.0F * KK)), paint);
				}
				if (!YWas[6]) {
					c.drawBitmap(BMKing_No, null,
							new Rect(aBtnZ[6] + (int) (10.0F * KK), bBtnZ[6] + (int) (4.0F * KK),
							aBtnZ[6] + (int) (10.0F * KK) + (int) (24.0F * KK),
							bBtnZ[6] + (int) (4.0F * KK) + (int) (24.0F * KK)), paint);
				}
				SS = MainActivity.this.getString(getResources()
						.getIdentifier("L_KingZ7_" + (int) MainActivity.this.W_L, "string",
						MainActivity.this.getPackageName()));
				YWas[7] = true;
				for (i = 1; i <= 8; i++) {
					if (XWas[2][i] == 8) {
						YWas[7] = false;
					}
				}
				BMIn = DrawButton(BMIn, aBtnZ[7], bBtnZ[7], cBtnZ[7], dBtnZ[7], SS, "", "", "red", 0, YWas[7]);
				if (YWas[7]) {
					c.drawBitmap(BMKing_Yes, null,
							new Rect(aBtnZ[7] + (int) (10.0F * KK), bBtnZ[7] + (int) (4.0F * KK),
							aBtnZ[7] + (int) (10.0F * KK) + (int) (24.0F * KK),
							bBtnZ[7] + (int) (4.0F * KK) + (int) (24.0F * KK)), paint);
				}
				if (!YWas[7]) {
					c.drawBitmap(BMKing_No, null,
							new Rect(aBtnZ[7] + (int) (10.0F * KK), bBtnZ[7] + (int) (4.0F * KK),
							aBtnZ[7] + (int) (10.0F * KK) + (int) (24.0F * KK),
							bBtnZ[7] + (int) (4.0F * KK) + (int) (24.0F * KK)), paint);
				}
				BMIn1 = BMIn;
				return BMIn1;
			}
			if (((XX == 2 ? 1 : 0) & (YY == 1 ? 1 : 0)) != 0) {
				BMIn = Popup(BMIn);
				BMIn = DrawButton(BMIn, xBtn7, yBtn7, xBtn7 + KnopL, yBtn7 + KnopH, "Ok", "", "", "red", 0, false);
				BMIn = DrawButton(BMIn, xBtn8, yBtn8, xBtn8 + KnopL, yBtn8 + KnopH, SS8, "", "", "red", 0, false);
				BMIn = TablizaN1(BMIn);
				byte i;
				for (i = 1; i <= 2; i++) {
					BMIn = TabPlayers(BMIn, i, Hod == i, Geld[i], M1, Kol_Vz[i]);
				}
				byte j;
				for (j = 1; j <= 2; j++) {
					BMIn = DrawCards(BMIn, cards_i[j], j == 2, TestOpenX, j, Kol_Cards[j]);
				}
				for (i = 1; i <= 2; i++) {
					BMIn = SayPlayers(BMIn, Names[i], "y", i);
				}
				for (i = 1; i <= 2; i++) {
					if (Wh_Mar == i) {
						BMIn = SayPlayers(BMIn, St_Mar, "b", i);
					}
				}
				for (i = 1; i <= 2; i++) {
					if (!Karta_Hod[i].equals("##")) {
						// This maps play order to seat: the i-th card on the table belongs to
						// player Hod + i - 1, wrapped into 1..2. With Hod 2, the second card is
						// player 1's.
						j = (byte) (Hod + i - 1);
						if (j == 3) {
							j = 1;
						}
						if (j == 4) {
							j = 2;
						}
						BMIn = CARDS.Card_W(BMIn, Karta_Hod[i], ihod[j], jhod[j]);
					}
				}
				if (GLog != 0) {
					BMIn = DrawErMan(BMIn);
				}
				BMIn = Go_koloda(BMIn, "##", "##", "##", Xa, Xb, Xc, Xd, Och, Koz, N_G);
				boolean firstRoundOrder = O_KingZ & Num_h == 1;
				if (Number_Hod == 1 & firstRoundOrder) {
					String SSS = "";
					if (KingGame == 1) {
						SSS = MainActivity.this.getString(getResources()
								.getIdentifier("L_KingZ1_" + (int) MainActivity.this.W_L, "string",
								MainActivity.this.getPackageName()));
					}
					if (KingGame == 2) {
						SSS = MainActivity.this.getString(getResources()
								.getIdentifier("L_KingZ2_" + (int) MainActivity.this.W_L, "string",
								MainActivity.this.getPackageName()));
					}
					if (KingGame == 3) {
						SSS = MainActivity.this.getString(getResources()
								.getIdentifier("L_KingZ3_" + (int) MainActivity.this.W_L, "string",
								MainActivity.this.getPackageName()));
					}
					if (KingGame == 4) {
						SSS = MainActivity.this.getString(getResources()
								.getIdentifier("L_KingZ4_" + (int) MainActivity.this.W_L, "string",
								MainActivity.this.getPackageName()));
					}
					if (KingGame == 5) {
						SSS = MainActivity.this.getString(getResources()
								.getIdentifier("L_KingZ5_" + (int) MainActivity.this.W_L, "string",
								MainActivity.this.getPackageName()));
					}
					if (KingGame == 6) {
						SSS = MainActivity.this.getString(getResources()
								.getIdentifier("L_KingZ6_" + (int) MainActivity.this.W_L, "string",
								MainActivity.this.getPackageName()));
					}
					if (KingGame == 8) {
						SSS = MainActivity.this.getString(getResources()
								.getIdentifier("L_KingZ7_" + (int) MainActivity.this.W_L, "string",
								MainActivity.this.getPackageName()));
					}
					BMIn = SayPlayers(BMIn, SSS, "b", XX);
					// On the first move of an ordered deal, the chosen game is recorded in the
					// human's XWas row. A choice of 7 becomes 8. In a long series the first such
					// choice records 8 and a later one records 7; a short series records both at
					// once.
					if (KingGame != 7) {
						XWas[2] = IncludeX(XWas[2], KingGame);
					}
					boolean longSeries = O_KingL;
					if (KingGame == 7 & longSeries) {
						if (InnX((byte) 8, XWas[2])) {
							XWas[2] = IncludeX(XWas[2], (byte) 7);
						} else {
							XWas[2] = IncludeX(XWas[2], (byte) 8);
						}
						KingGame = 8;
					}
					if (((O_KingL ? 0 : 1) & (KingGame == 7 ? 1 : 0)) != 0) {
						XWas[2] = IncludeX(XWas[2], (byte) 7);
						XWas[2] = IncludeX(XWas[2], (byte) 8);
						KingGame = 8;
					}
				}
				int firstRound = Num_h == 1 ? 1 : 0;
				int firstMove = (Number_Hod == 1 ? 1 : 0) & firstRound;
				// Before anything is drawn (Och 17) and on the very first move, WhatsIs decides
				// whether play goes on. When WhatsIS is false, both hands are flown off in phase 8
				// after a one-second pause.
				if (((Och == 17 ? 1 : 0) & firstMove) != 0) {
					BMIn = WhatsIs(BMIn);
					if (!WhatsIS) {
						XX = 8;
						YY = 1;
						NadoWait = 1;
						invalidate();
					}
				}
				BMIn1 = BMIn;
				return BMIn1;
			}
			if (((XX == 8 ? 1 : 0) & (Move ? 0 : 1)) != 0) {
				// This runs only while both hands are full, which is just the first frame of phase
				// 8, since slot 8 is emptied right after. Player 1's cards go to Bito, and each
				// player's NoCards receives the other's cards.
				if (((cards_i[1][8].equals("##") ? 0 : 1) & (cards_i[2][8].equals("##") ? 0 : 1)) != 0) {
					for (byte i = 1; i <= 8; i++) {
						Bito[Och_Bito] = cards_i[1][i];
						Och_Bito++;
						NoCards[2] = AddToNoCards(cards_i[1][i], NoCards[2]);
						NoCards[1] = AddToNoCards(cards_i[2][i], NoCards[1]);
					}
				}
				CardFly = cards_i[YY][Kol_Cards[YY]];
				// Only the human's cards fly face up; "00" draws a card back.
				if (YY != 2) {
					CardFly = "00";
				}
				int[] LKoIm = DrawCardsHelp(Ka[YY], Kc[YY], Kb[YY], Kol_Cards[YY]);
				x_FlyCard = LKoIm[Kol_Cards[YY]];
				y_FlyCard = Kb[YY];
				x_FlyFrom = x_FlyCard;
				y_FlyFrom = y_FlyCard;
				x_FlyTo = x_FlyCard;
				// Player 1's cards leave past the top edge and player 2's past Hi.
				y_FlyTo = -HCard;
				if (YY == 2) {
					y_FlyTo = Hi + 1;
				}
				cards_i[YY][Kol_Cards[YY]] = "##";
				cards_j[YY][Kol_Cards[YY]] = 99;
				cards_k[YY][Kol_Cards[YY]] = 99;
				Kol_Cards[YY] = (byte) (Kol_Cards[YY] - 1);
				Move = true;
			}
			if (((XX == 9 ? 1 : 0) & (Move ? 0 : 1)) != 0) {
				CardFly = cardNames[Och];
				CardFlyI = cardNames[Och];
				CardFlyJ = cardFlagsA[Och];
				Och++;
				if (YY != 2) {
					CardFly = "00";
				}
				x_FlyCard = Xa + P(15);
				y_FlyCard = Xb + P(30);
				x_FlyFrom = x_FlyCard;
				y_FlyFrom = y_FlyCard;
				// The target is centred in the player's hand area: Ka 100, Kc 500 and WCard 60
				// give x 270.
				x_FlyTo = Ka[YY] + (Kc[YY] - Ka[YY]) / 2 - WCard / 2;
				y_FlyTo = Kb[YY];
				Move = true;
			}
			int pcTurn = XX == 1 ? 1 : 0;
			int pcThinks = (YY == 1 ? 1 : 0) & pcTurn;
			if (((Move ? 0 : 1) & pcThinks) != 0) {
				BMIn = Popup(BMIn);
				BMIn = DrawButton(BMIn, xBtn7, yBtn7, xBtn7 + KnopL, yBtn7 + KnopH, "Ok", "", "", "red", 0, false);
				BMIn = DrawButton(BMIn, xBtn8, yBtn8, xBtn8 + KnopL, yBtn8 + KnopH, SS8, "", "", "red", 0, false);
				byte i;
				for (i = 1; i <= 2; i++) {
					BMIn = TabPlayers(BMIn, i, Hod == i, Geld[i], M1, Kol_Vz[i]);
				}
				byte j;
				for (j = 1; j <= 2; j++) {
					BMIn = DrawCards(BMIn, cards_i[j], j == 2, TestOpenX, j, Kol_Cards[j]);
				}
				for (i = 1; i <= 2; i++) {
					BMIn = SayPlayers(BMIn, Names[i], "y", i);
				}
				for (i = 1; i <= 2; i++) {
					if (!Karta_Hod[i].equals("##")) {
						j = (byte) (Hod + i - 1);
						if (j == 4) {
							j = 1;
						}
						if (j == 5) {
							j = 2;
						}
						BMIn = CARDS.Card_W(BMIn, Karta_Hod[i], ihod[j], jhod[j]);
					}
				}
				String SS = MainActivity.this.getString(getResources()
						.getIdentifier("L_Think_" + (int) MainActivity.this.W_L, "string",
						MainActivity.this.getPackageName()));
				BMIn = SayPlayers(BMIn, SS, "r", XX);
				BMIn = TablizaN1(BMIn);
				BMIn = Go_koloda(BMIn, "##", "##", "##", Xa, Xb, Xc, Xd, Och, Koz, N_G);
				c.drawBitmap(BMClock, null, new Rect(aClock[XX], bClock[XX], cClock[XX], dClock[XX]), paint);
				YY = 2;
				int firstRound = Num_h == 1 ? 1 : 0;
				int firstMove = (Number_Hod == 1 ? 1 : 0) & firstRound;
				if (((Och == 17 ? 1 : 0) & firstMove) != 0) {
					BMIn = WhatsIs(BMIn);
					if (!WhatsIS) {
						XX = 8;
						YY = 1;
						NadoWait = 1;
					} else {
						NadoWait = 1;
					}
				}
				invalidate();
				BMIn1 = BMIn;
				return BMIn1;
			}
			int pcMove = (XX == 1 ? 1 : 0) & (Move ? 0 : 1);
			int humanTurn = XX == 2 ? 1 : 0;
			int humanMove = (YY == 2 ? 1 : 0) & humanTurn;
			if (((Move ? 0 : 1) & humanMove | pcMove) != 0) {
				byte cardIndex = 1;
				if (XX == 1) {
					// The PC picks its card through Hodi. For the human, Num_Click must already
					// hold the tapped slot.
					cardIndex = Hodi(XX, Number_Hod, Num_h, Koz, cards_i[XX], cards_j[XX], Karta_Hod, Dost_Hod, cards_i[2],
							cards_j[2], Bito, Kol_Vz[1], Kol_Vz[2], NoCards[2], IsCards[2], Knows, O_KingZ);
				}
				if (XX == 2) {
					cardIndex = Num_Click;
				}
				Karta_Hod[Number_Hod] = cards_i[XX][cardIndex];
				Dost_Hod[Number_Hod] = cards_j[XX][cardIndex];
				Dost_HodQ[Number_Hod] = cards_k[XX][cardIndex];
				if (Number_Hod == 1) {
					// The second character of the lead card is kept as Mast_Hod for the rest of
					// the trick.
					Mast_Hod = Karta_Hod[Number_Hod].substring(1, 2);
				}
				CardFly = cards_i[XX][cardIndex];
				x_FlyCard = DrawCardsHelp(Ka[XX], Kc[XX], Kb[XX], Kol_Cards[XX])[cardIndex];
				y_FlyCard = Kb[XX];
				x_FlyFrom = x_FlyCard;
				y_FlyFrom = y_FlyCard;
				x_FlyTo = ihod[XX];
				y_FlyTo = jhod[XX];
				cards_i[XX][cardIndex] = "##";
				cards_j[XX][cardIndex] = 99;
				cards_k[XX][cardIndex] = 99;
				Kol_Cards[XX] = (byte) (Kol_Cards[XX] - 1);
				// The hand is re-sorted to close the gap, and Kol_Cards is overwritten with KolC.
				Cards1 = Porydok(cards_i[XX], cards_j[XX], cards_k[XX], (byte) 0, (byte) 2, "\u0447");
				for (cardIndex = 1; cardIndex <= 8; cardIndex++) {
					cards_i[XX][cardIndex] = Cards1.CaI[cardIndex];
					cards_j[XX][cardIndex] = Cards1.CaJ[cardIndex];
					cards_k[XX][cardIndex] = Cards1.CaK[cardIndex];
					Kol_Cards[XX] = Cards1.KolC;
				}
				for (byte j = 1; j <= 2; j++) {
					BMIn = DrawCards(BMIn, cards_i[j], j == 2, TestOpenX, j, Kol_Cards[j]);
				}
				GLog = 0;
				Move = true;
			}
			int takeTurn = XX == 5 ? 1 : 0;
			int takeStart = (YY == 0 ? 1 : 0) & takeTurn;
			if (((Move ? 0 : 1) & takeStart) != 0) {
				byte i = 1;
				while (i <= 2) {
					if (Karta_Hod[i].equals("##")) {
						i++;
						continue;
					}
					// One table card is collected per frame. YY remembers which one, and the loop
					// stops at the first occupied slot.
					YY = i;
					CardFly = Karta_Hod[i];
					byte j = (byte) (HodWas + i - 1);
					if (j == 3) {
						j = 1;
					}
					if (j == 4) {
						j = 2;
					}
					x_FlyCard = ihod[j];
					y_FlyCard = jhod[j];
					x_FlyFrom = x_FlyCard;
					y_FlyFrom = y_FlyCard;
					// Hod already holds the trick winner from Who_Take, so the card flies to that
					// player's side.
					if (Hod == 1) {
						x_FlyTo = Ka[1] + (Kc[1] - Ka[1]) / 2 - WCard / 2;
						y_FlyTo = -HCard;
					}
					if (Hod == 2) {
						x_FlyTo = Ka[2] + (Kc[2] - Ka[2]) / 2 - WCard / 2;
						y_FlyTo = Hi + 1;
					}
					Karta_Hod[i] = "##";
					Dost_Hod[i] = 99;
					Dost_HodQ[i] = 99;
					break;
				}
				Move = true;
			}
			// Анимация полёта карты
			boolean playFlying = XX >= 1 & XX <= 5 & Move;
			if (XX >= 8 & XX <= 9 & Move | playFlying) {
				BMIn = Popup(BMIn);
				byte j;
				for (j = 1; j <= 2; j++) {
					BMIn = DrawCards(BMIn, cards_i[j], j == 2, TestOpenX, j, Kol_Cards[j]);
				}
				byte i;
				for (i = 1; i <= 2; i++) {
					BMIn = SayPlayers(BMIn, Names[i], "y", i);
				}
				for (i = 1; i <= 2; i++) {
					if (Wh_Mar == i) {
						BMIn = SayPlayers(BMIn, St_Mar, "b", i);
					}
				}
				BMIn = Go_koloda(BMIn, "##", "##", "##", Xa, Xb, Xc, Xd, Och, Koz, N_G);
				if (((XX >= 1 ? 1 : 0) & (XX <= 2 ? 1 : 0)) != 0) {
					for (i = 1; i <= 2; i++) {
						if (((Karta_Hod[i].equals("##") ? 0 : 1) & (i != Number_Hod ? 1 : 0)) != 0) {
							j = (byte) (Hod + i - 1);
							if (j == 3) {
								j = 1;
							}
							if (j == 4) {
								j = 2;
							}
							BMIn = CARDS.Card_W(BMIn, Karta_Hod[i], ihod[j], jhod[j]);
						}
					}
				}
				if (XX == 5) {
					for (i = 1; i <= 2; i++) {
						if (!Karta_Hod[i].equals("##")) {
							j = (byte) (HodWas + i - 1);
							if (j == 3) {
								j = 1;
							}
							if (j == 4) {
								j = 2;
							}
							BMIn = CARDS.Card_W(BMIn, Karta_Hod[i], ihod[j], jhod[j]);
						}
					}
				}
				BMIn = DrawButton(BMIn, xBtn7, yBtn7, xBtn7 + KnopL, yBtn7 + KnopH, "Ok", "", "", "red", 0, false);
				BMIn = DrawButton(BMIn, xBtn8, yBtn8, xBtn8 + KnopL, yBtn8 + KnopH, SS8, "", "", "red", 0, false);
				BMIn = TablizaN1(BMIn);
				for (i = 1; i <= 2; i++) {
					BMIn = TabPlayers(BMIn, i, Hod == i, Geld[i], M1, Kol_Vz[i]);
				}
				// Шаги по прямой от старта к цели, число шагов зависит от скорости
				for (i = 1; i <= (O_Speed - 1) * 10 + 1; i++) {
					// The axis with the larger distance is stepped one pixel at a time, so the
					// divisor in the formula is always the larger delta.
					if (((Math.abs(x_FlyTo - x_FlyFrom) >= Math.abs(y_FlyTo - y_FlyFrom) ? 1 : 0)
							& (x_FlyTo >= x_FlyFrom ? 1 : 0)) != 0) {
						x_FlyCard++;
						y_FlyCard = y_FlyFrom + (y_FlyTo - y_FlyFrom) * (x_FlyCard - x_FlyFrom) / (x_FlyTo - x_FlyFrom);
					}
					if (((Math.abs(x_FlyTo - x_FlyFrom) >= Math.abs(y_FlyTo - y_FlyFrom) ? 1 : 0)
							& (x_FlyTo < x_FlyFrom ? 1 : 0)) != 0) {
						x_FlyCard--;
						y_FlyCard = y_FlyFrom + (y_FlyTo - y_FlyFrom) * (x_FlyCard - x_FlyFrom) / (x_FlyTo - x_FlyFrom);
					}
					if (((Math.abs(x_FlyTo - x_FlyFrom) < Math.abs(y_FlyTo - y_FlyFrom) ? 1 : 0)
							& (y_FlyTo >= y_FlyFrom ? 1 : 0)) != 0) {
						y_FlyCard++;
						x_FlyCard = x_FlyFrom + (x_FlyTo - x_FlyFrom) * (y_FlyCard - y_FlyFrom) / (y_FlyTo - y_FlyFrom);
					}
					if (((Math.abs(x_FlyTo - x_FlyFrom) < Math.abs(y_FlyTo - y_FlyFrom) ? 1 : 0)
							& (y_FlyTo < y_FlyFrom ? 1 : 0)) != 0) {
						y_FlyCard--;
						x_FlyCard = x_FlyFrom + (x_FlyTo - x_FlyFrom) * (y_FlyCard - y_FlyFrom) / (y_FlyTo - y_FlyFrom);
					}
					// Once the stepped coordinate reaches its target, the interpolated one equals
					// its target exactly. That is what lets this exact equality test end the
					// flight.
					if (((x_FlyCard == x_FlyTo ? 1 : 0) & (y_FlyCard == y_FlyTo ? 1 : 0)) != 0) {
						break;
					}
				}
				if (CardFly.equals("00")) {
					BMIn = CARDS.Card_B(BMIn, x_FlyCard, y_FlyCard);
				} else {
					BMIn = CARDS.Card_W(BMIn, CardFly, x_FlyCard, y_FlyCard);
				}
				// While the card has not arrived, pause briefly and ask for another frame. The
				// state is left as it is, so the same branch resumes from x_FlyCard and y_FlyCard.
				if (((x_FlyCard == x_FlyTo ? 1 : 0) & (y_FlyCard == y_FlyTo ? 1 : 0)) == 0) {
					try {
						Thread.sleep(3L);
					} catch (InterruptedException e) {}
					invalidate();
					BMIn1 = BMIn;
					return BMIn1;
				}
				if (((x_FlyCard == x_FlyTo ? 1 : 0) & (y_FlyCard == y_FlyTo ? 1 : 0)) != 0) {
					Move = false;
					if (((XX >= 1 ? 1 : 0) & (XX <= 4 ? 1 : 0)) != 0) {
						byte ZZ = XX;
						XX++;
						// The turn passes 1, 2, 1, and ZZ keeps who just played.
						if (XX == 3) {
							XX = 1;
						}
						YY = 1;
						if (Number_Hod == 1) {
							Wh_Mar = 0;
							St_Mar = "";
						}
						byte Do_Mar = 0;
						if (Karta_Hod[Number_Hod].equals("\u041a\u0447")) {
							Do_Mar = 1;
						}
						if (Do_Mar == 0) {
							Zv_Sound(MainActivity.this.S_HodsDo);
						}
						if (Do_Mar == 1) {
							Zv_Sound(MainActivity.this.S_Says40);
						}
						AnalizHods(Number_Hod);
						for (i = 1; i <= 2; i++) {
							// Only the first two IsCards entries of the player who played are
							// matched and cleared.
							if (IsCards[ZZ][i].equals(Karta_Hod[Number_Hod])) {
								IsCards[ZZ][i] = "##";
							}
						}
						Number_Hod++;
						// A Number_Hod of 3 means both cards are down. The trick goes to the
						// winner from Who_Take, is scored by MakeSco, and both cards are appended
						// to Bito. Num_h counts tricks from 1, so 9 means eight tricks are done.
						if (Number_Hod == 3) {
							XX = 5;
							YY = 0;
							HodWas = Hod;
							Hod = Who_Take(Karta_Hod, Dost_Hod, Koz, Hod, (byte) 2);
							Kol_Vz[Hod] = MakeSco(Kol_Cards[Hod], KingGame, Karta_Hod, Kol_Vz[Hod], O_KingZ);
							for (i = 1; i <= 2; i++) {
								BMIn = TabPlayers(BMIn, i, Hod == i, Geld[i], M1, Kol_Vz[i]);
							}
							Bito[Och_Bito] = Karta_Hod[1];
							Och_Bito++;
							Bito[Och_Bito] = Karta_Hod[2];
							Och_Bito++;
							Num_h++;
							BMIn = DrawButton(BMIn, xBtn7, yBtn7, xBtn7 + KnopL, yBtn7 + KnopH, "Ok", "", "", "red", 0,
									true);
							BMIn1 = BMIn;
							return BMIn1;
						}
					}
					if (XX == 5) {
						j = 0;
						for (i = 1; i <= 2; i++) {
							if (!Karta_Hod[i].equals("##")) {
								j++;
							}
						}
						// While cards remain on the table, the next frame flies the next one.
						// Otherwise the winner leads. After trick 8 (Num_h 9) the deck is drawn,
						// winner first; after trick 16 the deal is settled.
						if (j != 0) {
							YY = 0;
						} else {
							XX = Hod;
							Number_Hod = 1;
							YY = 1;
							if (Num_h == 9) {
								XX = 9;
								YY = Hod;
								Knows = true;
							}
							if (Num_h == 17) {
								XX = 6;
								YY = 1;
							}
						}
						boolean Bo = false;
						int noOrder = O_KingZ ? 0 : 1;
						int gameTwo = KingGame == 2 ? 1 : 0;
						int negativeGame = (KingGame == 3 ? 1 : 0) | gameTwo | (KingGame == 4 ? 1 : 0);
						int negativeFixed = ((KingGame == 5 ? 1 : 0) | negativeGame) & noOrder;
						// The deal ends early when the summed results reach -16 in games 2..5, or
						// +16 in games 9..12 of a fixed series, provided the table is empty.
						if (((Kol_Vz[1] + Kol_Vz[2] == -16 ? 1 : 0) & negativeFixed) != 0) {
							Bo = true;
						}
						int noOrderPlus = O_KingZ ? 0 : 1;
						int gameNine = KingGame == 9 ? 1 : 0;
						int positiveGame = (KingGame == 10 ? 1 : 0) | gameNine | (KingGame == 11 ? 1 : 0);
						int positiveFixed = ((KingGame == 12 ? 1 : 0) | positiveGame) & noOrderPlus;
						if (((Kol_Vz[1] + Kol_Vz[2] == 16 ? 1 : 0) & positiveFixed) != 0) {
							Bo = true;
						}
						boolean ordered = O_KingZ;
						boolean gameTwoOrdered = KingGame == 2;
						boolean negativeGameOrdered = KingGame == 3 | gameTwoOrdered | KingGame == 4;
						boolean negativeOrdered = ordered & (KingGame == 5 | negativeGameOrdered);
						if (Kol_Vz[1] + Kol_Vz[2] == -16 & negativeOrdered) {
							Bo = true;
						}
						if (j == 0 & (Num_h == 17 | Bo)) {
							XX = 6;
							YY = 1;
						}
						// A frame is requested unless the human is about to lead a trick. Deal end
						// and drawing always request one.
						int notHumanLead = ((Number_Hod == 1 ? 1 : 0) & (XX == 2 ? 1 : 0)) != 0 ? 0 : 1;
						int redrawNeeded = (XX == 6 ? 1 : 0) | notHumanLead;
						if (((XX == 9 ? 1 : 0) | redrawNeeded) != 0) {
							invalidate();
						}
						if (Num_h == 9) {
							BMIn1 = BMIn;
							return BMIn1;
						}
					}
					if (XX == 8) {
						// Hands are emptied one card per frame. When player YY has none left the
						// next player follows, and past player 2 the drawing phase starts with
						// player 1.
						if (Kol_Cards[YY] == 0) {
							YY++;
						}
						if (YY == 3) {
							XX = 9;
							YY = 1;
							invalidate();
							BMIn1 = BMIn;
							return BMIn1;
						}
					}
					if (XX == 9) {
						Zv_Sound(MainActivity.this.S_HodsDo);
						// The drawn card goes into the first free slot, the hand is sorted, and
						// the turn to draw alternates.
						cards_i[YY][Kol_Cards[YY] + 1] = CardFlyI;
						cards_j[YY][Kol_Cards[YY] + 1] = CardFlyJ;
						Kol_Cards[YY] = (byte) (Kol_Cards[YY] + 1);
						Cards1 = Porydok(cards_i[YY], cards_j[YY], cards_k[YY], (byte) 0, (byte) 2, "\u0447");
						for (i = 1; i <= 8; i++) {
							cards_i[YY][i] = Cards1.CaI[i];
							cards_j[YY][i] = Cards1.CaJ[i];
							cards_k[YY][i] = Cards1.CaK[i];
							Kol_Cards[YY] = Cards1.KolC;
						}
						BMIn = DrawCards(BMIn, cards_i[YY], YY == 2, TestOpenX, YY, Kol_Cards[YY]);
						YY++;
						if (YY == 3) {
							YY = 1;
						}
						// With the deck spent, play resumes with Hod leading.
						if (Och == 33) {
							XX = Hod;
							YY = 1;
						}
						if (Och == 33) {
							// For games that count listed cards, every listed card missing from
							// the PC hand is added to IsCards[2], and all PC cards are added to
							// NoCards[2]. Both are passed on to Hodi.
							if (((KingGame == 2 ? 1 : 0) | (KingGame == 9 ? 1 : 0)) != 0) {
								if (!Is_Card(8, cards_i[1], "\u041a\u0447")) {
									IsCards[2] = AddToNoCards("\u041a\u0447", IsCards[2]);
								}
								if (!Is_Card(8, cards_i[1], "\u041a\u0431")) {
									IsCards[2] = AddToNoCards("\u041a\u0431", IsCards[2]);
								}
								if (!Is_Card(8, cards_i[1], "\u041a\u043a")) {
									IsCards[2] = AddToNoCards("\u041a\u043a", IsCards[2]);
								}
								if (!Is_Card(8, cards_i[1], "\u041a\u043f")) {
									IsCards[2] = AddToNoCards("\u041a\u043f", IsCards[2]);
								}
							}
							if (((KingGame == 3 ? 1 : 0) | (KingGame == 10 ? 1 : 0)) != 0) {
								if (!Is_Card(8, cards_i[1], "\u0414\u0447")) {
									IsCards[2] = AddToNoCards("\u0414\u0447", IsCards[2]);
								}
								if (!Is_Card(8, cards_i[1], "\u0414\u0431")) {
									IsCards[2] = AddToNoCards("\u0414\u0431", IsCards[2]);
								}
								if (!Is_Card(8, cards_i[1], "\u0414\u043a")) {
									IsCards[2] = AddToNoCards("\u0414\u043a", IsCards[2]);
								}
								if (!Is_Card(8, cards_i[1], "\u0414\u043f")) {
									IsCards[2] = AddToNoCards("\u0414\u043f", IsCards[2]);
								}
							}
							if (((KingGame == 4 ? 1 : 0) | (KingGame == 11 ? 1 : 0)) != 0) {
								if (!Is_Card(8, cards_i[1], "7\u0447")) {
									IsCards[2] = AddToNoCards("7\u0447", IsCards[2]);
								}
								if (!Is_Card(8, cards_i[1], "8\u0447")) {
									IsCards[2] = AddToNoCards("8\u0447", IsCards[2]);
								}
								if (!Is_Card(8, cards_i[1], "9\u0447")) {
									IsCards[2] = AddToNoCards("9\u0447", IsCards[2]);
								}
								if (!Is_Card(8, cards_i[1], "1\u0447")) {
									IsCards[2] = AddToNoCards("1\u0447", IsCards[2]);
								}
								if (!Is_Card(8, cards_i[1], "\u0412\u0447")) {
									IsCards[2] = AddToNoCards("\u0412\u0447", IsCards[2]);
								}
								if (!Is_Card(8, cards_i[1], "\u0414\u0447")) {
									IsCards[2] = AddToNoCards("\u0414\u0447", IsCards[2]);
								}
								if (!Is_Card(8, cards_i[1], "\u041a\u0447")) {
									IsCards[2] = AddToNoCards("\u041a\u0447", IsCards[2]);
								}
								if (!Is_Card(8, cards_i[1], "\u0422\u0447")) {
									IsCards[2] = AddToNoCards("\u0422\u0447", IsCards[2]);
								}
							}
							if (((KingGame == 5 ? 1 : 0) | (KingGame == 12 ? 1 : 0)) != 0
									&& !Is_Card(8, cards_i[1], "\u041a\u0447")) {
								IsCards[2] = AddToNoCards("\u041a\u0447", IsCards[2]);
							}
							for (i = 1; i <= 8; i++) {
								NoCards[2] = AddToNoCards(cards_i[1][i], NoCards[2]);
							}
						}
					}
					try {
						Thread.sleep(3L);
					} catch (InterruptedException e) {}
					invalidate();
					BMIn1 = BMIn;
					return BMIn1;
				}
			}
			// Итог кона
			if (((XX == 6 ? 1 : 0) & (YY == 1 ? 1 : 0)) != 0) {
				byte i;
				for (i = 1; i <= 2; i++) {
					// Totals are added every time this branch runs, so it must be reached only
					// once per deal. It changes neither XX nor YY.
					Geld[i] = Geld[i] + Kol_Vz[i];
				}
				for (i = 1; i <= 2; i++) {
					BMIn = TabPlayers(BMIn, i, Hod == i, Geld[i], M1, Kol_Vz[i]);
				}
				CanToMenu = false;
				// The series ends after deal 14 (fixed, with O_KingE), 12 (fixed), 16 (ordered
				// long) or 8 (ordered short). Only then does the exit button become the default,
				// and totals are shown without trick counts.
				boolean lastFixedE = !O_KingZ & Pula == 14 & O_KingE;
				boolean notOrdered = !O_KingZ;
				boolean twelfthFixed = Pula == 12 & notOrdered;
				boolean lastFixed = lastFixedE | !O_KingE & twelfthFixed;
				boolean ordered = O_KingZ;
				boolean orderedLong = O_KingL & ordered;
				boolean lastDeal = lastFixed | Pula == 16 & orderedLong;
				boolean orderedShort = O_KingZ & !O_KingL;
				if (Pula == 8 & orderedShort | lastDeal) {
					CanToMenu = true;
					BMIn = DrawButton(BMIn, xBtn7, yBtn7, xBtn7 + KnopL, yBtn7 + KnopH, SSNB, "", "", "red", 0, false);
					BMIn = DrawButton(BMIn, xBtn8, yBtn8, xBtn8 + KnopL, yBtn8 + KnopH, SS8, "", "", "red", 0, true);
					RedItog = true;
					for (i = 1; i <= 2; i++) {
						BMIn = TabPlayers(BMIn, i, false, Geld[i], M1, M1);
					}
					// The final result is judged from the human's total; zero or more plays the
					// good sound.
					Res = Geld[2];
					if (Res >= 0) {
						Zv_Sound(MainActivity.this.S_KoGood);
					} else {
						Zv_Sound(MainActivity.this.S_KoBads);
					}
				} else {
					if (Kol_Vz[2] >= Kol_Vz[1]) {
						Zv_Sound(MainActivity.this.S_KoGutX);
					}
					if (Kol_Vz[2] < Kol_Vz[1]) {
						Zv_Sound(MainActivity.this.S_KoBadX);
					}
					BMIn = DrawButton(BMIn, xBtn7, yBtn7, xBtn7 + KnopL, yBtn7 + KnopH, SSNB, "", "", "red", 0, true);
					BMIn = DrawButton(BMIn, xBtn8, yBtn8, xBtn8 + KnopL, yBtn8 + KnopH, SS8, "", "", "red", 0, false);
				}
				BMIn = Popup(BMIn);
				for (byte j = 1; j <= 2; j++) {
					BMIn = DrawCards(BMIn, cards_i[j], true, TestOpenX, j, Kol_Cards[j]);
				}
				for (i = 1; i <= 2; i++) {
					BMIn = SayPlayers(BMIn, Names[i], "y", i);
				}
				BMIn = TablizaN1(BMIn);
				BMIn = Go_koloda(BMIn, "##", "##", "##", Xa, Xb, Xc, Xd, Och, Koz, N_G);
				if (O_SoundW) {
					try {
						Thread.sleep(700L);
					} catch (InterruptedException e) {}
				}
				BMIn1 = BMIn;
				return BMIn1;
			}
			BMIn1 = BMIn;
			return BMIn1;
		}
	}

}
