/*
 * Reads and saves one account's record for one game on the game server through GAMES.Post, and
 * reports success in its own WTGood rather than in GAMES's. Both calls use the same eight
 * tab-separated fields in the same order, so a save followed by a read returns what was saved;
 * Place is neither sent nor read.
 */
package ru.solberen.units;

// The maker's record of this game for an online account, read and saved on the game's server through GAMES's transport.
public class CARDS0 {

	public static class TDiDGame {
		public int Best, Kon, KonL, Place, R1, R2, Score, Sessions;
		public double Rating;
	}

	public static TDiDGame AcGame = new TDiDGame();
	public static boolean WTGood = false;
	public static String Index = "";
	public static int Bonus1 = 10, Bonus2 = 5;

	public static void UsersReadGameCARDS(String Nick, String Pw, String GameID) {
		WTGood = false;
		String[] r = GAMES.Post(GAMES.PHPPath + Index, "c", "game", "u", Nick, "p", Pw, "g", GameID);
		// Any first line but "0", including the empty one Post gives on failure, leaves AcGame as
		// it was and WTGood false.
		if (!r[0].equals("0")) return;
		String[] f = r[1].split("\t");
		AcGame.Best = Integer.parseInt(f[0]); AcGame.Kon = Integer.parseInt(f[1]); AcGame.KonL = Integer.parseInt(f[2]);
		AcGame.R1 = Integer.parseInt(f[3]); AcGame.R2 = Integer.parseInt(f[4]); AcGame.Rating = Double.parseDouble(f[5]);
		AcGame.Score = Integer.parseInt(f[6]); AcGame.Sessions = Integer.parseInt(f[7]);
		WTGood = true;
	}

	public static void UsersSaveGameCARDS(String Nick, String Pw, String GameID, TDiDGame g) {
		WTGood = false;
		String[] r = GAMES.Post(GAMES.PHPPath + Index, "c", "savegame", "u", Nick, "p", Pw, "g", GameID,
				"rec", g.Best + "\t" + g.Kon + "\t" + g.KonL + "\t" + g.R1 + "\t" + g.R2 + "\t" + g.Rating + "\t" + g.Score + "\t" + g.Sessions);
		WTGood = r[0].equals("0");
	}
}
