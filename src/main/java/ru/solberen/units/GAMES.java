/*
 * Talks to the game's server scripts with HTTP form posts and keeps every answer in static fields;
 * it also has a few drawing and formatting helpers. Post runs one request on its own thread and
 * returns the response lines. Ask wraps it for the public calls, clearing WTGood and ResultPOST
 * first and storing the first line, which each call then checks to decide success. Account calls
 * go to PHPPath plus Index, world-table calls to PHPPath plus LinkWT and statistics calls to
 * PHPPath plus LinkStat. ReadLinkWT and ReadLinkStat replace those script names for every later
 * call. All of this state is static and shared, with no synchronization.
 */
package ru.solberen.units;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.os.Build;

import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Locale;
import java.util.Scanner;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;
import java.util.zip.CRC32;

// The maker's game library: the account, world table, statistics and licence calls to the game's server, and drawing helpers.
public class GAMES {

	public static class TDiDUser {
		public String Nick = "", Pw = "", EMail = "", City = "", Country1 = "", Country2 = "1-000", Sex = "M", DateR = "00.00.0000", R01 = "", R02 = "", R03 = "";
		public int R04, R05, R06;
	}

	public static class TDiDTop10 {
		public String Nick = "", Country = "", Sex = "", City = "";
		public double Rating;
	}

	public static String ResultPOST = "";
	public static boolean WTGood = false;
	public static String PHPPath = "http://www.cardgames.example/php/";
	public static String Index = "";

	public static byte AcOpen = 1;
	public static boolean AcIsOnDisk = false, AcGameOn = false;
	public static String AcGameID = "";
	public static TDiDUser AcUser = new TDiDUser();
	/**
	 * Slots 1..10 hold the table; index 0 is unused.
	 */
	public static TDiDTop10[] AcTop10 = new TDiDTop10[11];

	public static byte WTState = 0, ShowWindows = 2;
	public static String WTPlaceX = "-1";
	public static boolean WTAccount = false;
	/**
	 * Indexed 1..10 like AcTop10; a "#" in WTNick marks a row the last ServerReadTop10 found
	 * empty.
	 */
	public static String[] WTNick = new String[11], WTPlace = new String[11], WTR07 = new String[11], WTCountry = new String[11], WTCity = new String[11], WTScore = new String[11];

	public static int Stat1, Stat2, Stat3;
	public static String Stat4 = "";
	public static int[] Stat = new int[5];

	public static String imei = "", DiDKey = "", LicKeyY = "", LicKeyN = "";
	public static byte LicStat = 2;
	public static boolean LicOnLine = false, Demo = true;
	public static boolean ShowAdv = false;
	public static String ShowAdvKey = "", KeyNews = "";
	public static String LinkPay = "http://www.cardgames.example/", LinkYandex = "http://www.cardgames.example/";
	public static int Price = 0;

	public static byte N_G = 60, V_G = 7, X_G = 60, N_Link = 1;
	public static int L_G = 100;
	public static String VGT = "";
	public static boolean Slow = false;

	public static final int MaxNick = 16, MaxCity = 30, MaxPw = 16, MinPw = 4, MaxMail = 40, MaxCountry = 30;

	private static String LinkWT = "wt.php", LinkStat = "stat.php";

	/**
	 * kv alternates names and values; the body is name=value pairs joined by &, each value
	 * URL-encoded as UTF-8. The result is the trimmed body split into lines, and callers read the
	 * status from the first one.
	 */
	static String[] Post(String url, String... kv) {
		FutureTask<String[]> f = new FutureTask<>(() -> {
			StringBuilder s = new StringBuilder();
			for (int i = 0; i < kv.length; i += 2)
				s.append(i == 0 ? "" : "&").append(kv[i]).append('=').append(URLEncoder.encode(kv[i + 1], "UTF-8"));
			HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
			// Connect and read each allow 3 seconds, but get below waits 4 seconds in all, so a
			// slow connect followed by a slow read ends in the timeout path.
			c.setConnectTimeout(3000);
			c.setReadTimeout(3000);
			c.setDoOutput(true);
			c.getOutputStream().write(s.toString().getBytes(StandardCharsets.UTF_8));
			return new Scanner(c.getInputStream(), "UTF-8").useDelimiter("\\A").next().trim().split("\n");
		});
		new Thread(f).start();
		try {
			// A timeout, an HTTP error, an empty body or an odd kv length all return a one-element
			// array holding "". So r[0] always exists and never passes the "0", digits or
			// non-empty checks that callers make.
			return f.get(4, TimeUnit.SECONDS);
		} catch (Exception e) {
			return new String[] {""};
		}
	}

	private static String[] Ask(String url, String... kv) {
		// Clearing both first means a failed request leaves WTGood false and ResultPOST empty, not
		// the previous call's values.
		WTGood = false;
		ResultPOST = "";
		String[] r = Post(url, kv);
		ResultPOST = r[0];
		return r;
	}

	public static void UsersCreateAc(TDiDUser u) {
		Ask(PHPPath + Index, "c", "create", "u", u.Nick, "p", u.Pw, "m", u.EMail, "ci", u.City, "c1", u.Country1, "c2", u.Country2,
				"s", u.Sex, "d", u.DateR, "r1", u.R01, "r2", u.R02, "r3", u.R03, "r5", "" + u.R05, "r6", "" + u.R06);
		WTGood = ResultPOST.equals("0");
	}

	public static void UsersReadAc(String Nick, String Pw) {
		String[] r = Ask(PHPPath + Index, "c", "login", "u", Nick, "p", Pw);
		if (!ResultPOST.equals("0")) return;
		// The second line holds twelve tab-separated fields in the order assigned below; Nick and
		// Pw are not set here.
		String[] f = r[1].split("\t");
		AcUser.EMail = f[0]; AcUser.City = f[1]; AcUser.Country1 = f[2]; AcUser.Country2 = f[3]; AcUser.Sex = f[4]; AcUser.DateR = f[5];
		AcUser.R01 = f[6]; AcUser.R02 = f[7]; AcUser.R03 = f[8];
		AcUser.R04 = Integer.parseInt(f[9]); AcUser.R05 = Integer.parseInt(f[10]); AcUser.R06 = Integer.parseInt(f[11]);
		WTGood = true;
	}

	public static String UsersReadKolAc() {
		Ask(PHPPath + Index, "c", "kolac");
		WTGood = ResultPOST.matches("\\d+");
		return ResultPOST;
	}

	public static void UsersReadDiDs() {
		Ask(PHPPath + Index, "c", "dids", "u", AcUser.Nick, "p", AcUser.Pw);
		WTGood = ResultPOST.matches("\\d+");
	}

	public static void UsersSaveDiDs(int D) {
		Ask(PHPPath + Index, "c", "savedids", "u", AcUser.Nick, "p", AcUser.Pw, "d", "" + D);
		WTGood = ResultPOST.equals("0");
	}

	public static String UsersReadLics(boolean First80) {
		Ask(PHPPath + Index, "c", "lics", "u", AcUser.Nick, "p", AcUser.Pw, "b", First80 ? "1" : "2");
		// A reply counts only when it has at least 80 chars.
		WTGood = ResultPOST.length() >= 80;
		return ResultPOST;
	}

	public static void UsersSaveLics(String L, boolean First80) {
		Ask(PHPPath + Index, "c", "savelics", "u", AcUser.Nick, "p", AcUser.Pw, "b", First80 ? "1" : "2", "l", L);
		WTGood = ResultPOST.equals("0");
	}

	public static boolean IsOnLineLic(byte NG, boolean First80) {
		String L = UsersReadLics(First80);
		// The licence string has one char per game number: the first block starts at game 1 and
		// the second at game 81. So NG 60 reads charAt(59) and NG 85 reads charAt(4) of the second
		// block. WTGood is tested first, so a short reply is never indexed.
		return WTGood && L.charAt(First80 ? NG - 1 : NG - 81) == 'Y';
	}

	public static String UsersReadPlace(double Rating, String GameID) {
		Ask(PHPPath + Index, "c", "place", "g", GameID, "r", String.valueOf(Rating));
		WTGood = ResultPOST.matches("\\d+");
		return ResultPOST;
	}

	public static void UsersReadTop10(String GameID) {
		String[] r = Ask(PHPPath + Index, "c", "actop10", "g", GameID);
		if (!ResultPOST.equals("0")) return;
		// Every slot 1..10 gets a new object, so rows the reply lacks come out empty instead of
		// keeping an older table's entries.
		for (int i = 1; i <= 10; i++) {
			TDiDTop10 t = new TDiDTop10();
			if (i < r.length) {
				String[] f = r[i].split("\t");
				t.Nick = f[0]; t.Country = f[1]; t.Sex = f[2]; t.City = f[3]; t.Rating = Double.parseDouble(f[4]);
			}
			AcTop10[i] = t;
		}
		WTGood = true;
	}

	public static void ReadLinkWT() {
		Ask(PHPPath + "games.php", "c", "linkwt");
		WTGood = !ResultPOST.equals("");
		if (WTGood) LinkWT = ResultPOST;
	}

	public static String ServerReadKols(byte T) {
		Ask(PHPPath + LinkWT, "c", "kols", "t", "" + T);
		WTGood = ResultPOST.matches("\\d+");
		return ResultPOST;
	}

	public static void ServerReadTop10(byte T) {
		String[] r = Ask(PHPPath + LinkWT, "c", "wttop10", "t", "" + T);
		if (!ResultPOST.equals("0")) return;
		for (int i = 1; i <= 10; i++) {
			// Only WTNick is reset for a missing row; the other arrays keep what an earlier call
			// stored, so "#" is the only mark of an empty row.
			WTNick[i] = "#";
			if (i < r.length) {
				String[] f = r[i].split("\t");
				WTPlace[i] = "" + i; WTNick[i] = f[0]; WTR07[i] = f[1]; WTCountry[i] = f[2]; WTCity[i] = f[3]; WTScore[i] = f[4];
			}
		}
		WTGood = true;
	}

	public static String ServerWriteRes(String Name, String Country, String City, String Sex, int Res, String X6, String X7) {
		return WriteRes("2", Name, Country, City, Sex, Res);
	}

	public static String ServerWriteResAc(String Name, String Country, String City, String Sex, int Res, String X6, String X7) {
		return WriteRes("3", Name, Country, City, Sex, Res);
	}

	/**
	 * T selects the table: "2" from ServerWriteRes, "3" from ServerWriteResAc. A reply of digits
	 * is success and is returned as is.
	 */
	private static String WriteRes(String T, String Name, String Country, String City, String Sex, int Res) {
		Ask(PHPPath + LinkWT, "c", "wtres", "t", T, "n", Name, "co", Country, "ci", City, "s", Sex, "r", "" + Res);
		WTGood = ResultPOST.matches("\\d+");
		return ResultPOST;
	}

	public static void ReadLinkStat() {
		Ask(PHPPath + "games.php", "c", "linkstat");
		WTGood = !ResultPOST.equals("");
		if (WTGood) LinkStat = ResultPOST;
	}

	public static void ServerWriteStat1(int N, int FirstRun) {
		Ask(PHPPath + LinkStat, "c", "stat1", "n", "" + N, "f", "" + FirstRun);
		WTGood = ResultPOST.equals("0");
	}

	public static void ServerWriteStat2(int N, String Name) {
		Ask(PHPPath + LinkStat, "c", "like", "n", "" + N, "w", Name);
		WTGood = ResultPOST.equals("0");
	}

	public static void ServerWriteStat3(int[] S) {
		Ask(PHPPath + LinkStat, "c", "stat3", "s1", "" + S[1], "s2", "" + S[2], "s3", "" + S[3], "s4", "" + S[4]);
		WTGood = ResultPOST.equals("0");
	}

	public static void ServerReadStat() {
		String[] r = Ask(PHPPath + LinkStat, "c", "stat");
		if (!ResultPOST.equals("0")) return;
		String[] f = r[1].split("\t");
		Stat1 = Integer.parseInt(f[0]); Stat2 = Integer.parseInt(f[1]); Stat3 = Integer.parseInt(f[2]); Stat4 = f[3];
		// f[3] stays text in Stat4, and the four numbers after it go to Stat[1]..Stat[4], so the
		// line needs eight fields.
		for (int i = 1; i <= 4; i++) Stat[i] = Integer.parseInt(f[3 + i]);
		WTGood = true;
	}

	public static void NullStat() {
		Arrays.fill(Stat, 0);
	}

	public static void ReadShowAdv() {
		Ask(PHPPath + "games.php", "c", "adv", "k", ShowAdvKey);
		WTGood = ResultPOST.matches("[01]");
		ShowAdv = ResultPOST.equals("1");
	}

	public static void ReadPay() {
		String[] r = Ask(PHPPath + "games.php", "c", "pay", "k", KeyNews);
		Price = 0;
		// Price is cleared before the check, so a failed reply leaves it at 0. Success needs a
		// numeric first line plus two more lines: the payment link and then the second link.
		if (!ResultPOST.matches("\\d+") | r.length < 3) return;
		Price = Integer.parseInt(ResultPOST); LinkPay = r[1]; LinkYandex = r[2];
		WTGood = true;
	}

	public static void ReadDemo() {
		Ask(PHPPath + "games.php", "c", "demo", "g", "" + N_G, "y", LicKeyY, "n", LicKeyN);
		// The reply counts only if it repeats one of the two keys that were sent, and an empty
		// reply never counts.
		WTGood = !ResultPOST.equals("") & (ResultPOST.equals(LicKeyY) | ResultPOST.equals(LicKeyN));
		LicStat = 2;
		// LicStat stays 2 when the reply does not count; it is 1 for LicKeyY and 3 for LicKeyN.
		if (WTGood) LicStat = (byte) (ResultPOST.equals(LicKeyY) ? 1 : 3);
	}

	public static String getDeviceName() {
		return Build.MANUFACTURER + " " + Build.MODEL;
	}

	public static String IMEIToCode1(String S) {
		return Code(S);
	}

	public static String Cod1ToCode2(String S) {
		// Reverses the text before hashing, so for "AB" the CRC is taken of "BA".
		return Code(new StringBuilder(S).reverse().toString());
	}

	private static String Code(String S) {
		CRC32 c = new CRC32();
		c.update(S.getBytes(StandardCharsets.UTF_8));
		// CRC-32 of the UTF-8 bytes, written as eight uppercase hex digits with zero padding.
		return String.format(Locale.US, "%08X", c.getValue());
	}

	public static double AcRatingDown(double Rating, int Kon, int Net, int Crush, int MaxKons) {
		// The divisor is Kon capped at MaxKons. With Rating 10, Kon 5, Net 1, Crush 200 and
		// MaxKons 20 the result is 10 - 210 / 5 = -32.
		return Rating - Net * (Crush + Rating) / Math.min(Kon, MaxKons);
	}

	public static double AcRatingUp(double Rating, int Kon, int Res, int Crush, int MaxKons) {
		// The cast makes the division floating point. Starting from -32 with Kon 5, Res 12, Crush
		// 200 and MaxKons 20, the result is -32 + 212 / 5 = 10.4.
		return Rating + (double) (Res + Crush) / Math.min(Kon, MaxKons);
	}

	public static String CountryToN(String S) {
		String[] T = {"643 russia россия russland", "804 ukraine украина", "112 belarus беларусь weißrussland", "398 kazakhstan казахстан kasachstan",
				"276 germany германия deutschland", "040 austria австрия österreich", "756 switzerland швейцария schweiz", "840 usa сша"};
		for (String t : T)
			if ((t.substring(3) + " ").contains(" " + S.trim().toLowerCase(Locale.ROOT) + " ") & !S.trim().equals("")) return "1-" + t.substring(0, 3);
		return "1-000";
	}

	public static Bitmap MyWriteUL(Bitmap BMIn, String S, int Size, int MyColor, int x1, int x2, int y, byte Kak) {
		Paint paint = new Paint();
		paint.setAntiAlias(true);
		paint.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
		paint.setTextSize(Size);
		paint.setColor(MyColor);
		paint.setUnderlineText(true);
		Rect bounds = new Rect();
		paint.getTextBounds(S, 0, S.length(), bounds);
		// Only Kak 1 draws. The text is centred between x1 and x2 with integer division: x1 0, x2
		// 800 and width 100 give x 350. The baseline sits one text-bound height below y.
		if (Kak == 1) new Canvas(BMIn).drawText(S, x1 + (x2 - x1 - bounds.width()) / 2, bounds.height() + y, paint);
		return BMIn;
	}

	public static Bitmap Gradient(Bitmap BMIn, int R1, int G1, int B1, int R2, int G2, int B2, int x1, int y1, int x2, int y2) {
		Paint paint = new Paint();
		// The shader runs vertically from y1 to y2, and CLAMP keeps the end colours outside that
		// span.
		paint.setShader(new LinearGradient(0, y1, 0, y2, Color.rgb(R1, G1, B1), Color.rgb(R2, G2, B2), Shader.TileMode.CLAMP));
		new Canvas(BMIn).drawRect(x1, y1, x2, y2, paint);
		return BMIn;
	}

	public static String PlusZero2(double R) {
		// Locale.US keeps a point as the separator, so 12.5 becomes "12.50".
		return String.format(Locale.US, "%.2f", R);
	}
}
