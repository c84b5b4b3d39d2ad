package ru.solberen.king2;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;
import ru.solberen.units.CARDS0;
import ru.solberen.units.GAMES;

public class MainActivity extends Activity {
	// Инициализация переменных
	byte W_L = 0; // язык интерфейса, суффикс строковых ресурсов

	public class GraphicsView extends View {

		// Части изображения
		Bitmap BMAdv1;
		Bitmap BMAdv2;
		Bitmap BMAdv3;
		Bitmap BMAdv4;
		Bitmap BMTablo;
		Bitmap BMHandU;
		Bitmap BMHandR;
		Bitmap BMKing_NoCh;
		Bitmap BMRamka;
		Bitmap BMBG;

		int Hi;
		int Wi;

		/**
		 * Used as the denominator of the round label, for example "3/20".
		 */
		byte MaxKons = 20;
		byte Pula;
		boolean RedItog;

		// значение "нет числа" для итогов
		int M1 = -1000000;

		/**
		 * Exit button bounds are fixed numbers not multiplied by KK, giving 325..475 by 400..429.
		 */
		int aBtnExit = 325;
		int bBtnExit = 400;
		int cBtnExit = 475;
		int dBtnExit = 429;

		int[] Ta;
		int[] Tb;
		int[] Tc;

		int Za;
		int Zb;
		int Zc;
		int Zd;

		int aAdv1Pic;
		int bAdv1Pic;
		int cAdv1Pic;
		int dAdv1Pic;

		int aAdv2Pic;
		int bAdv2Pic;
		int cAdv2Pic;
		int dAdv2Pic;

		int aAdv3Pic;
		int bAdv3Pic;
		int cAdv3Pic;
		int dAdv3Pic;

		int aAdv4Pic;
		int bAdv4Pic;
		int cAdv4Pic;
		int dAdv4Pic;

		int aAdv1But;
		int bAdv1But;
		int cAdv1But;
		int dAdv1But;

		int aAdv2But;
		int bAdv2But;
		int cAdv2But;
		int dAdv2But;

		int aAdv3But;
		int bAdv3But;
		int cAdv3But;
		int dAdv3But;

		int aAdv4But;
		int bAdv4But;
		int cAdv4But;
		int dAdv4But;

		float KK;

		int[] Kon;
		int NPlayer;
		byte KingGame;
		boolean O_KingZ;
		boolean O_KingE;
		boolean O_KingL;

		// Рисуем панель рекламы
		public Bitmap DrawAdvR(Bitmap BMIn) {

			// Загружаем фон
			Canvas c = new Canvas(BMIn);
			Paint p = new Paint();
			Rect r = null;
			// Фон
			p.setAntiAlias(true);
			p.setDither(true);
			p.setFilterBitmap(true);
			// The background is stretched to Wi×Hi, so Wi, Hi and BMBG must be set before drawing.
			r = new Rect(0, 0, Wi, Hi);
			c.drawBitmap(BMBG, null, r, p);

			// Заголовок
			String S5 = getString(getResources().getIdentifier("L_AdvR_" + W_L, "string", getPackageName()));
			BMIn = MyWrite3D(BMIn, S5, (int) (30 * KK), Color.YELLOW, 0, Wi, P(20), (byte) 1);

			// Рисуем текст 1
			c.drawBitmap(BMAdv1, null, new Rect(aAdv1Pic, bAdv1Pic, cAdv1Pic, dAdv1Pic), p);
			S5 = getString(getResources().getIdentifier("L_Adv1_" + W_L, "string", getPackageName()));
			BMIn = DrawButton(BMIn, aAdv1But, bAdv1But, cAdv1But, dAdv1But, S5, "", "", "red", 0, true);

			// Рисуем текст 2
			c.drawBitmap(BMAdv2, null, new Rect(aAdv2Pic, bAdv2Pic, cAdv2Pic, dAdv2Pic), p);
			S5 = getString(getResources().getIdentifier("L_Adv2_" + W_L, "string", getPackageName()));
			BMIn = DrawButton(BMIn, aAdv2But, bAdv2But, cAdv2But, dAdv2But, S5, "", "", "red", 0, true);

			// Рисуем текст 3
			c.drawBitmap(BMAdv3, null, new Rect(aAdv3Pic, bAdv3Pic, cAdv3Pic, dAdv3Pic), p);
			S5 = getString(getResources().getIdentifier("L_Adv3_" + W_L, "string", getPackageName()));
			BMIn = DrawButton(BMIn, aAdv3But, bAdv3But, cAdv3But, dAdv3But, S5, "", "", "red", 0, true);

			// Рисуем текст 4
			c.drawBitmap(BMAdv4, null, new Rect(aAdv4Pic, bAdv4Pic, cAdv4Pic, dAdv4Pic), p);
			S5 = getString(getResources().getIdentifier("L_Adv4_" + W_L, "string", getPackageName()));
			BMIn = DrawButton(BMIn, aAdv4But, bAdv4But, cAdv4But, dAdv4But, S5, "", "", "red", 0, true);

			// Кнопка ОК
			BMIn = DrawButton(BMIn, aBtnExit, bBtnExit, cBtnExit, dBtnExit, "Ok", "", "", "red", 0, true);

			return BMIn;

		}

		// Рисуем табло с очками по конам
		public Bitmap TablizaN1(Bitmap BMIn) {

			// Загружаем фон
			Canvas c = new Canvas(BMIn);
			Paint p = new Paint();
			Rect r = null;

			// Фон
			p.setAntiAlias(true);
			p.setDither(true);
			p.setFilterBitmap(true);
			// Za..Zc by Zb..Zd is the frame; all labels below are placed relative to Zb.
			r = new Rect(Za, Zb, Zc, Zd);
			c.drawBitmap(BMRamka, null, r, p);

			String S5 = new StringBuilder().append(Kon[NPlayer]).toString();
			// KonL is shown plus one, so KonL 0 is displayed as "1/20" with MaxKons 20.
			if (GAMES.AcGameOn) {
				S5 = new StringBuilder().append(CARDS0.AcGame.KonL + 1).toString();
			}
			S5 = getString(getResources().getIdentifier("L_KonM_" + W_L, "string", getPackageName())) + ": " + S5
					+ "/" + MaxKons;
			BMIn = MyWrite(BMIn, S5, (int) (14 * KK), Color.RED, Za, Zc, Zb + P(30),
					(byte) 4);

			// Текст с королями
			String S1 = "";
			String S2 = "";
			String S3 = "";
			String S4 = "";

			// Games 1–7 fill S1, and games 8–14 leave it empty. Only games 6 and 13 set S4. Any
			// other KingGame value draws four empty lines.
			if (KingGame == 1) {
				S1 = getString(getResources().getIdentifier("L_King_Ne_" + W_L, "string", getPackageName()));
				S2 = getString(getResources().getIdentifier("L_King_Take_" + W_L, "string", getPackageName()));
				S3 = getString(getResources().getIdentifier("L_King_Vz1_" + W_L, "string", getPackageName()));
			}
			if (KingGame == 2) {
				S1 = getString(getResources().getIdentifier("L_King_Ne_" + W_L, "string", getPackageName()));
				S2 = getString(getResources().getIdentifier("L_King_Take_" + W_L, "string", getPackageName()));
				S3 = getString(getResources().getIdentifier("L_King_Boys_" + W_L, "string", getPackageName()));
			}
			if (KingGame == 3) {
				S1 = getString(getResources().getIdentifier("L_King_Ne_" + W_L, "string", getPackageName()));
				S2 = getString(getResources().getIdentifier("L_King_Take_" + W_L, "string", getPackageName()));
				S3 = getString(getResources().getIdentifier("L_King_Girls_" + W_L, "string", getPackageName()));
			}
			if (KingGame == 4) {
				S1 = getString(getResources().getIdentifier("L_King_Ne_" + W_L, "string", getPackageName()));
				S2 = getString(getResources().getIdentifier("L_King_Take_" + W_L, "string", getPackageName()));
				S3 = getString(getResources().getIdentifier("L_King_Che_" + W_L, "string", getPackageName()));
			}
			if (KingGame == 5) {
				S1 = getString(getResources().getIdentifier("L_King_Ne_" + W_L, "string", getPackageName()));
				S2 = getString(getResources().getIdentifier("L_King_Take_" + W_L, "string", getPackageName()));
				S3 = getString(getResources().getIdentifier("L_King_King_" + W_L, "string", getPackageName()));
			}
			if (KingGame == 6) {
				S1 = getString(getResources().getIdentifier("L_King_Ne_" + W_L, "string", getPackageName()));
				S2 = getString(getResources().getIdentifier("L_King_Take_" + W_L, "string", getPackageName()));
				S3 = getString(getResources().getIdentifier("L_King_2_" + W_L, "string", getPackageName()));
				S4 = getString(getResources().getIdentifier("L_King_Lost_" + W_L, "string", getPackageName()));
			}
			if (KingGame == 7) {
				S1 = getString(getResources().getIdentifier("L_King_Ne_" + W_L, "string", getPackageName()));
				S2 = getString(getResources().getIdentifier("L_King_Take_" + W_L, "string", getPackageName()));
				S3 = getString(getResources().getIdentifier("L_King_All_" + W_L, "string", getPackageName()));
			}

			if (KingGame == 8) {
				S2 = getString(getResources().getIdentifier("L_King_TakS_" + W_L, "string", getPackageName()));
				S3 = getString(getResources().getIdentifier("L_King_Vz2_" + W_L, "string", getPackageName()));
			}
			if (KingGame == 9) {
				S2 = getString(getResources().getIdentifier("L_King_TakS_" + W_L, "string", getPackageName()));
				S3 = getString(getResources().getIdentifier("L_King_Boys_" + W_L, "string", getPackageName()));
			}
			if (KingGame == 10) {
				S2 = getString(getResources().getIdentifier("L_King_TakS_" + W_L, "string", getPackageName()));
				S3 = getString(getResources().getIdentifier("L_King_Girls_" + W_L, "string", getPackageName()));
			}
			if (KingGame == 11) {
				S2 = getString(getResources().getIdentifier("L_King_TakS_" + W_L, "string", getPackageName()));
				S3 = getString(getResources().getIdentifier("L_King_Che_" + W_L, "string", getPackageName()));
			}
			if (KingGame == 12) {
				S2 = getString(getResources().getIdentifier("L_King_TakS_" + W_L, "string", getPackageName()));
				S3 = getString(getResources().getIdentifier("L_King_King_" + W_L, "string", getPackageName()));
			}
			if (KingGame == 13) {
				S2 = getString(getResources().getIdentifier("L_King_TakS_" + W_L, "string", getPackageName()));
				S3 = getString(getResources().getIdentifier("L_King_2_" + W_L, "string", getPackageName()));
				S4 = getString(getResources().getIdentifier("L_King_Lost_" + W_L, "string", getPackageName()));
			}
			if (KingGame == 14) {
				S2 = getString(getResources().getIdentifier("L_King_TakS_" + W_L, "string", getPackageName()));
				S3 = getString(getResources().getIdentifier("L_King_All_" + W_L, "string", getPackageName()));
			}
			// Игры, в которых рисуется значок короля вместо пули
			boolean FlagKing = false;
			if (KingGame == 4) {
				FlagKing = true;
			}
			if (KingGame == 5) {
				FlagKing = true;
			}
			if (KingGame == 7) {
				FlagKing = true;
			}
			if (KingGame == 11) {
				FlagKing = true;
			}
			if (KingGame == 12) {
				FlagKing = true;
			}
			if (KingGame == 14) {
				FlagKing = true;
			}
			if (FlagKing) {
				BMIn = MyWrite(BMIn, S1, (int) (14 * KK), Color.argb(255, 128, 64, 0), Za, Zc,
						Zb + P(50), (byte) 4);
				BMIn = MyWrite(BMIn, S2, (int) (14 * KK), Color.argb(255, 128, 64, 0), Za, Zc,
						Zb + P(65), (byte) 4);
				BMIn = MyWrite(BMIn, S3, (int) (14 * KK), Color.argb(255, 128, 64, 0), Za, Zc,
						Zb + P(80), (byte) 4);
				BMIn = MyWrite(BMIn, S4, (int) (14 * KK), Color.argb(255, 128, 64, 0), Za, Zc,
						Zb + P(95), (byte) 4);
				// The icon is centred on (Za + Zc) / 2 and is 2·P(15) wide. For example, Za 0 and
				// Zc 200 centre it at x 100.
				c.drawBitmap(BMKing_NoCh, null,
						new Rect(Za + (Zc - Za) / 2 - P(15), Zb + P(100),
								Za + (Zc - Za) / 2 + P(15),
								Zb + P(100) + P(30)),
						p);
			} else {

				BMIn = MyWrite(BMIn, S1, (int) (14 * KK), Color.argb(255, 128, 64, 0), Za, Zc,
						Zb + P(50), (byte) 4);
				BMIn = MyWrite(BMIn, S2, (int) (14 * KK), Color.argb(255, 128, 64, 0), Za, Zc,
						Zb + P(65), (byte) 4);
				BMIn = MyWrite(BMIn, S3, (int) (14 * KK), Color.argb(255, 128, 64, 0), Za, Zc,
						Zb + P(80), (byte) 4);
				BMIn = MyWrite(BMIn, S4, (int) (14 * KK), Color.argb(255, 128, 64, 0), Za, Zc,
						Zb + P(95), (byte) 4);
				// Pula
				S5 = getString(getResources().getIdentifier("L_Pula_" + W_L, "string", getPackageName())) + " "
						+ Pula + "/";
				// Exactly one of the four tests below matches for any combination of O_KingZ,
				// O_KingE and O_KingL, so KNRez is always 14, 12, 16 or 8, never 0. For example,
				// O_KingZ false and O_KingE true gives "Pula/14".
				int KNRez = 0;
				if ((!O_KingZ) & (O_KingE)) {
					KNRez = 14;
				}
				if ((!O_KingZ) & (!O_KingE)) {
					KNRez = 12;
				}
				if ((O_KingZ) & (O_KingL)) {
					KNRez = 16;
				}
				if ((O_KingZ) & (!O_KingL)) {
					KNRez = 8;
				}
				S5 = S5 + KNRez;
				BMIn = MyWrite(BMIn, S5, (int) (14 * KK), Color.BLUE, Za, Zc,
						Zb + P(120), (byte) 4);
			}

			return BMIn;

		}

		// Рисуем игрока с очками
		public Bitmap TabPlayers(Bitmap BMIn, byte wh, boolean Ruka, int Verh1, int Niz1, int Niz2) {

			// Загружаем фон
			Canvas c = new Canvas(BMIn);
			Paint p = new Paint();
			Rect r = null;
			p.setAntiAlias(true);
			p.setDither(true);
			p.setFilterBitmap(true);

			// Вставляем табло
			c.drawBitmap(BMTablo, Ta[wh], Tb[wh], null);

			// Выставляем руку
			if (wh == 1) {
				if (Ruka) {
					r = new Rect(Ta[wh] + (int) (22 * KK), Tb[wh] + (int) (50 * KK),
							Ta[wh] + (int) (22 * KK) + (int) (20 * KK),
							Tb[wh] + (int) (50 * KK) + (int) (30 * KK));
					c.drawBitmap(BMHandU, null, r, p);
				}

			}
			if (wh == 2) {
				if (Ruka) {
					r = new Rect(Ta[wh] + (int) (17 * KK), Tb[wh] + (int) (55 * KK),
							Ta[wh] + (int) (17 * KK) + (int) (30 * KK),
							Tb[wh] + (int) (55 * KK) + (int) (20 * KK));
					c.drawBitmap(BMHandR, null, r, p);
				}
			}
			if (wh == 3) {
				if (Ruka) {
					r = new Rect(Ta[wh] + (int) (22 * KK), Tb[wh] + (int) (50 * KK),
							Ta[wh] + (int) (22 * KK) + (int) (20 * KK),
							Tb[wh] + (int) (50 * KK) + (int) (30 * KK));
					c.drawBitmap(BMHandU, null, r, p);
				}
			}
			if (wh == 4) {
				if (Ruka) {
					r = new Rect(Ta[wh] + (int) (17 * KK), Tb[wh] + (int) (55 * KK),
							Ta[wh] + (int) (17 * KK) + (int) (30 * KK),
							Tb[wh] + (int) (55 * KK) + (int) (20 * KK));
					c.drawBitmap(BMHandR, null, r, p);
				}
			}

			// Пишем итоги верхние
			if (Verh1 != M1) {
				String T;
				// Only positive totals get a "+" sign; zero and negative totals print as they are.
				if (Verh1 > 0) {
					T = "+" + Verh1;
				} else {
					T = new StringBuilder().append(Verh1).toString();
				}

				if (RedItog) {
					BMIn = MyWrite(BMIn, T, (int) (20 * KK), Color.argb(255, 255, 0, 0), Ta[wh],
							Tc[wh], Tb[wh] + (int) (22 * KK), (byte) 1);
				}
				if (!RedItog) {
					BMIn = MyWrite(BMIn, new StringBuilder().append(Verh1).toString(), (int) (20 * KK),
							Color.argb(255, 255, 0, 255), Ta[wh], Tc[wh],
							Tb[wh] + (int) (22 * KK), (byte) 1);
				}

			}
			// Пишем итоги2
			if (Niz1 != M1) {
				BMIn = MyWrite(BMIn, new StringBuilder().append(Niz1).toString(), (int) (18 * KK),
						Color.argb(255, 0, 0, 255), Ta[wh], Tc[wh],
						Tb[wh] + (int) (58 * KK), (byte) 1);
			}
			// Niz2 spans Ta+105·KK to Ta+140·KK rather than ending at Tc. For example, with KK 1
			// and Ta 10, it spans 115..145.
			if (Niz2 != M1) {
				BMIn = MyWrite(BMIn, new StringBuilder().append(Niz2).toString(), (int) (18 * KK),
						Color.argb(255, 0, 0, 128), Ta[wh] + (int) (105 * KK),
						Ta[wh] + (int) (140 * KK), Tb[wh] + (int) (58 * KK), (byte) 1);
			}

			return BMIn;

		}

	}

}
