/*
 * Loads card, suit, back and tap-marker pictures from drawable resources into static fields, each
 * scaled to the size asked for, and draws one card or back onto a caller's bitmap. LoadCards and
 * LoadDeck fill what Card_W, Card_B and Card_BR read, so they must run first. FreeCards recycles
 * and nulls the faces and suit pictures, so a draw after it needs a new LoadCards. Each draw
 * paints into the bitmap it is given and returns that same bitmap.
 */
package ru.solberen.units;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;

/* Card pictures by resource name: faces card<set>_<suit><rank> (ch bu kr pi, 07..14, 00 = the suit), backs deck01..deck21, tap marker mouse01..mouse30. */
public class CARDS {
	public static Bitmap BMCards_Ch00, BMCards_Bu00, BMCards_Kr00, BMCards_Pi00;
	/**
	 * Index 0 is never filled; LoadMouse fills 1..30.
	 */
	public static Bitmap[] BMMouse = new Bitmap[31];
	public static int XMouse, YMouse, NMouse = 0;
	public static String L_Link11 = "http://www.cardgames.example/progr/";
	public static String L_Link12 = "www.cardgames.example";
	public static String L_Link21 = "http://www.cardsite.example/progr/";
	public static String L_Link22 = "www.cardsite.example";

	static final String Suits = "\u0447\u0431\u043a\u043f";
	static final String Ranks = "7891\u0412\u0414\u041a\u0422";
	static final String[] SuitN = { "ch", "bu", "kr", "pi" };
	/**
	 * Rows follow SuitN and Suits; column j holds rank j + 7, so [i][3] is loaded from the "10"
	 * file.
	 */
	static Bitmap[][] BMCards = new Bitmap[4][8];
	static Bitmap BMDeck, BMDeckR;

	static Bitmap LoadBM(Context ctx, String pkg, String name, int w, int h) {
		// The decoded picture is scaled to exactly w by h, whatever its own aspect, with filtering
		// on.
		Bitmap b = BitmapFactory.decodeResource(ctx.getResources(), ctx.getResources().getIdentifier(name, "drawable", pkg));
		return Bitmap.createScaledBitmap(b, w, h, true);
	}

	public static void LoadCards(boolean menuForm, byte cardSet, byte lowRank, byte nG, int w, int h, Context ctx, String pkg) {
		String S = "card" + cardSet + "_";
		for (int i = 0; i < 4; i++)
			for (int j = 0; j < 8; j++)
				BMCards[i][j] = LoadBM(ctx, pkg, S + SuitN[i] + (j < 3 ? "0" : "") + (j + 7), w, h);
		// Suit pictures are square, w by w.
		BMCards_Ch00 = LoadBM(ctx, pkg, S + "ch00", w, w);
		BMCards_Bu00 = LoadBM(ctx, pkg, S + "bu00", w, w);
		BMCards_Kr00 = LoadBM(ctx, pkg, S + "kr00", w, w);
		BMCards_Pi00 = LoadBM(ctx, pkg, S + "pi00", w, w);
	}

	public static void LoadDeck(byte back, int w, int h, Context ctx, String pkg, boolean flag, boolean set4to7) {
		BMDeck = LoadBM(ctx, pkg, "deck" + (back < 10 ? "0" : "") + back, w, h);
		Matrix m = new Matrix();
		m.postRotate(90);
		// The 90 degree turn swaps the sides, so BMDeckR is h wide and w high.
		BMDeckR = Bitmap.createBitmap(BMDeck, 0, 0, w, h, m, true);
	}

	public static void FreeCards(byte lowRank, byte nG) {
		for (Bitmap[] a : BMCards)
			for (int j = 0; j < 8; j++) {
				a[j].recycle();
				a[j] = null;
			}
		BMCards_Ch00.recycle(); BMCards_Bu00.recycle(); BMCards_Kr00.recycle(); BMCards_Pi00.recycle();
		BMCards_Ch00 = null; BMCards_Bu00 = null; BMCards_Kr00 = null; BMCards_Pi00 = null;
	}

	public static void LoadMouse(int size, Context ctx, String pkg) {
		for (int i = 1; i <= 30; i++)
			BMMouse[i] = LoadBM(ctx, pkg, "mouse" + (i < 10 ? "0" : "") + i, size, size);
	}

	public static Bitmap Card_W(Bitmap bm, String card, int x, int y) {
		// A card is a rank char followed by a suit char; a char found in neither string leaves -1,
		// and then nothing is drawn and bm comes back unchanged.
		int i = Suits.indexOf(card.charAt(1)), j = Ranks.indexOf(card.charAt(0));
		if (i >= 0 & j >= 0) new Canvas(bm).drawBitmap(BMCards[i][j], x, y, null);
		return bm;
	}

	public static Bitmap Card_B(Bitmap bm, int x, int y) {
		new Canvas(bm).drawBitmap(BMDeck, x, y, null);
		return bm;
	}

	public static Bitmap Card_BR(Bitmap bm, int x, int y) {
		new Canvas(bm).drawBitmap(BMDeckR, x, y, null);
		return bm;
	}
}
