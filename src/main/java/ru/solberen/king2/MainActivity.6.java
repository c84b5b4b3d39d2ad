package ru.solberen.king2;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import ru.solberen.units.CARDS;
import ru.solberen.units.GAMES;

/*MainActivity*/
public class MainActivity extends Activity {
	/**
	 * LoadBitmaps sets this to 0 when the screen is below 800x440 on either axis.
	 */
	int Mode = 6;

	public class GraphicsView extends View {
		Bitmap BMA29L, BMA29R, BMA29T,
		BMAdv1, BMAdv2, BMAdv3, BMAdv4,
		BMArrowL, BMArrowR,
		BMCandles0, BMCandles1, BMCandles2, BMCandles3, BMCandles4,
		BMCandles5, BMCandles6, BMCandlesA,
		BMClock, BMDraw, BMFirma,
		BMG29L, BMG29R, BMG29T,
		BMHandR, BMHandU, BMHelp, BMIcon, BMKeyL,
		BMKing_No, BMKing_NoCh, BMKing_Yes,
		BMKoloda1, BMKoloda2,
		BMMedal1, BMMedal2, BMMedal3,
		BMMedalBg, BMMedalBg1, BMMedalBg2, BMMedalBg3,
		BMMenuL,
		BMMenuR00, BMMenuR01, BMMenuR02, BMMenuR03, BMMenuR04, BMMenuR05,
		BMMenuR06, BMMenuR07, BMMenuR08, BMMenuR09, BMMenuR10, BMMenuR11,
		BMMenuR12, BMMenuR13, BMMenuR14, BMMenuR15, BMMenuR16,
		BMMyAdv,
		BMN29L, BMN29R, BMN29T,
		BMNext,
		BMOptBG, BMOptFlagDeu, BMOptFlagEng, BMOptFlagRus, BMOptGame,
		BMOptN, BMOptSound, BMOptSpeed, BMOptY,
		BMPopupClose, BMPopupMenu,
		BMR00B, BMR29L, BMR29R, BMR29T,
		BMRamka,
		BMSayPl_B, BMSayPl_G, BMSayPl_R, BMSayPl_V, BMSayPl_Y,
		BMStarA, BMStarR, BMStarV, BMStarY,
		BMStat, BMSvitok, BMTablo, BMTitle,
		BMV29L, BMV29R, BMV29T,
		BMWTEarth, BMWTMan, BMWTWoman;
		int Hi, Wi;
		byte N_G = 60;
		int[] Ta, Tb, Tc, Td;
		float KK, KKG, KKV;
		int WCard, HCard;
		byte O_CardSet, O_CardBack;
		
		/**
		 * Reads the measured size, so it must run after the view has been measured; a zero width
		 * or height makes Bitmap.createBitmap throw.
		 */
		public void LoadBitmaps() {
			/*Screen dimensions*/
			Wi = this.getMeasuredWidth();
			Hi = this.getMeasuredHeight();
			// ARGB_8888 uses 4 bytes per pixel, so a 1280x720 screen takes 3,686,400 bytes.
			BMDraw = Bitmap.createBitmap(Wi, Hi,
					Bitmap.Config.ARGB_8888);
			
			/*Scale against an 800x440 base layout, the smaller axis wins*/
			KKG = (float) Wi / 800f;
			KKV = (float) Hi / (float) 440;
			if (KKG > KKV) {
				KK = KKV;
			} else {
				KK = KKG;
			}
			
			/*Standart card w*h*/
			WCard = (int) (146f * KK / 2);
			HCard = (int) (198f * KK / 2);
			
			/*Coordinates*/
			RecountXY();
			
			/*BitmapFactory options*/
			BitmapFactory.Options opts = new BitmapFactory.Options();
			opts.inScaled = false;
			
			
			/*Load all resources*/
			LoadCaption();
			LoadBG();
			CARDS.LoadDeck(O_CardBack, WCard, HCard, MainActivity.this,
					getPackageName(), true, O_CardSet >= 4);
			CARDS.LoadCards(true, O_CardSet, (byte) 7, N_G, WCard, HCard,
					MainActivity.this, getPackageName());
			LoadMenu();
			Paint tmpPaint = new Paint();
			tmpPaint.setAntiAlias(true);
			tmpPaint.setDither(true);
			tmpPaint.setFilterBitmap(true);
			// The tablo bitmap is sized from Ta, Tb, Tc and Td at index 1, so RecountXY stays
			// above this line. Tc[1] must exceed Ta[1] and Td[1] must exceed Tb[1], or
			// createBitmap throws.
			BMTablo = Bitmap.createBitmap(
					Tc[1] - Ta[1], Td[1]
							- Tb[1], Bitmap.Config.ARGB_8888);
			Canvas tmpC = new Canvas(BMTablo);
			Bitmap BMtmp = BitmapFactory.decodeResource(getResources(),
					R.drawable.tablo);
			// A null source rect stretches the whole tablo image into the target size, and the
			// filtering paint smooths that scaling.
			tmpC.drawBitmap(BMtmp, null, new Rect(0, 0, Tc[1]
					- Ta[1], Td[1] - Tb[1]),
					tmpPaint);
			BMRamka = BitmapFactory.decodeResource(getResources(),
					R.drawable.ramkabbbg);
			BMHandU = BitmapFactory.decodeResource(getResources(),
					R.drawable.hand_up);
			BMHandR = BitmapFactory.decodeResource(getResources(),
					R.drawable.hand_right);
			BMClock = BitmapFactory.decodeResource(getResources(),
					R.drawable.clock);
			BMPopupClose = BitmapFactory.decodeResource(getResources(),
					R.drawable.popup_close);
			BMPopupMenu = BitmapFactory.decodeResource(getResources(),
					R.drawable.popup_menu);
				BMKing_Yes = BitmapFactory.decodeResource(getResources(),
						R.drawable.king_yes);
				BMKing_No = BitmapFactory.decodeResource(getResources(),
						R.drawable.king_no);
				BMKing_NoCh = BitmapFactory.decodeResource(getResources(),
						R.drawable.king_no_ch);
				BMKoloda1 = BitmapFactory.decodeResource(getResources(),
						R.drawable.koloda1);
				BMKoloda2 = BitmapFactory.decodeResource(getResources(),
						R.drawable.koloda2);
				BMStarR = BitmapFactory.decodeResource(getResources(),
						R.drawable.star_r);
				BMStarV = BitmapFactory.decodeResource(getResources(),
						R.drawable.star_v);
				BMStarA = BitmapFactory.decodeResource(getResources(),
						R.drawable.star_a);
				BMStarY = BitmapFactory.decodeResource(getResources(),
						R.drawable.star_y);
				BMOptFlagRus = BitmapFactory.decodeResource(getResources(),
						R.drawable.opt_rus);
				BMOptFlagEng = BitmapFactory.decodeResource(getResources(),
						R.drawable.opt_eng);
				BMOptFlagDeu = BitmapFactory.decodeResource(getResources(),
						R.drawable.opt_deu);
				BMOptSpeed = BitmapFactory.decodeResource(getResources(),
						R.drawable.opt_speed);
				BMOptSound = BitmapFactory.decodeResource(getResources(),
						R.drawable.opt_sound);
				BMOptBG = BitmapFactory.decodeResource(getResources(),
						R.drawable.opt_bg);
				BMOptGame = BitmapFactory.decodeResource(getResources(),
						R.drawable.opt_game);
				BMOptY = BitmapFactory.decodeResource(getResources(),
						R.drawable.opt_y);
				BMOptN = BitmapFactory.decodeResource(getResources(),
						R.drawable.opt_nr);
				BMNext = BitmapFactory.decodeResource(getResources(),
						R.drawable.opt_next);
				BMArrowL = BitmapFactory.decodeResource(getResources(),
						R.drawable.opt_arrowl);
				BMArrowR = BitmapFactory.decodeResource(getResources(),
						R.drawable.opt_arrowr);
				BMR00B = BitmapFactory.decodeResource(getResources(),
						R.drawable.button_00b);
				BMR29L = BitmapFactory.decodeResource(getResources(),
						R.drawable.buttonr59l);
				BMR29R = BitmapFactory.decodeResource(getResources(),
						R.drawable.buttonr59r);
				BMR29T = BitmapFactory.decodeResource(getResources(),
						R.drawable.buttonr59t);
				BMN29L = BitmapFactory.decodeResource(getResources(),
						R.drawable.buttonn59l);
				BMN29R = BitmapFactory.decodeResource(getResources(),
						R.drawable.buttonn59r);
				BMN29T = BitmapFactory.decodeResource(getResources(),
						R.drawable.buttonn59t);
				BMV29L = BitmapFactory.decodeResource(getResources(),
						R.drawable.buttonv59l);
				BMV29R = BitmapFactory.decodeResource(getResources(),
						R.drawable.buttonv59r);
				BMV29T = BitmapFactory.decodeResource(getResources(),
						R.drawable.buttonv59t);
				BMA29L = BitmapFactory.decodeResource(getResources(),
						R.drawable.buttona59l);
				BMA29R = BitmapFactory.decodeResource(getResources(),
						R.drawable.buttona59r);
				BMA29T = BitmapFactory.decodeResource(getResources(),
						R.drawable.buttona59t);
				BMG29L = BitmapFactory.decodeResource(getResources(),
						R.drawable.buttong59l);
				BMG29R = BitmapFactory.decodeResource(getResources(),
						R.drawable.buttong59r);
				BMG29T = BitmapFactory.decodeResource(getResources(),
						R.drawable.buttong59t);
				BMSayPl_B = BitmapFactory.decodeResource(getResources(),
						R.drawable.spblue);
				BMSayPl_G = BitmapFactory.decodeResource(getResources(),
						R.drawable.spgreen);
				BMSayPl_R = BitmapFactory.decodeResource(getResources(),
						R.drawable.spred);
				BMSayPl_Y = BitmapFactory.decodeResource(getResources(),
						R.drawable.spyellow);
				BMSayPl_V = BitmapFactory.decodeResource(getResources(),
						R.drawable.spfiolet);
				BMWTMan = BitmapFactory.decodeResource(getResources(),
						R.drawable.faceman48);
				BMWTWoman = BitmapFactory.decodeResource(getResources(),
						R.drawable.facewoman48);
				BMWTEarth = BitmapFactory.decodeResource(getResources(),
						R.drawable.earth128);
				BMHelp = BitmapFactory.decodeResource(getResources(),
						R.drawable.help);
			// The mouse is loaded only when GAMES.Slow is false.
			if (GAMES.Slow == false) {
				CARDS.LoadMouse(P(50), MainActivity.this,
						getPackageName());
			}
			// This is true exactly when KK is below 1, meaning the screen is smaller than the
			// 800x440 base on either axis. Both sides of | are always evaluated.
			if ((Wi < 800) | (Hi < 440)) {
				Mode = 0;
			}
		}

		/*Release the menu bitmaps*/
		public void FreeMenu() {
			BMCandlesA.recycle();
			BMCandles0.recycle();
			BMCandles1.recycle();
			BMCandles2.recycle();
			BMCandles3.recycle();
			BMCandles4.recycle();
			BMCandles5.recycle();
			BMCandles6.recycle();
			BMSvitok.recycle();
			BMMedal1.recycle();
			BMMedal2.recycle();
			BMMedal3.recycle();
			BMAdv1.recycle();
			BMAdv2.recycle();
			BMAdv3.recycle();
			BMAdv4.recycle();
			BMFirma.recycle();
			BMIcon.recycle();
			BMMedalBg.recycle();
			BMMedalBg1.recycle();
			BMMedalBg2.recycle();
			BMMedalBg3.recycle();
			BMMyAdv.recycle();
			BMStat.recycle();
			BMKeyL.recycle();
			BMTitle.recycle();
			BMMenuL.recycle();
			BMMenuR00.recycle();
			BMMenuR01.recycle();
			// BMMenuR02 to BMMenuR16 are freed only when GAMES.Slow is false, so Slow must not
			// change between loading and freeing the menu.
			if (GAMES.Slow == false) {
				BMMenuR02.recycle();
				BMMenuR03.recycle();
				BMMenuR04.recycle();
				BMMenuR05.recycle();
				BMMenuR06.recycle();
				BMMenuR07.recycle();
				BMMenuR08.recycle();
				BMMenuR09.recycle();
				BMMenuR10.recycle();
				BMMenuR11.recycle();
				BMMenuR12.recycle();
				BMMenuR13.recycle();
				BMMenuR14.recycle();
				BMMenuR15.recycle();
				BMMenuR16.recycle();
			}
		}
	}
}
