package ru.solberen.king2;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.view.View;

import ru.solberen.units.CARDS;

/**
 * Пользовательский интерфейс
 */
public class MainActivity extends Activity {

    public class GraphicsView extends View {
        Bitmap BMKoloda1, BMKoloda2;
        private Paint paint;
        byte N_G = 60;
        float KK;

        /**
         * This draws the deck, the open cards and the remaining-card count onto bitPic through a
         * Canvas. The result of each CARDS call is assigned back to bitPic, so the returned bitmap
         * is the one to keep.
         */
        public Bitmap Go_koloda(Bitmap bitPic, 
			String kart1, String kart2, String kart3, 
			int smesX, int smesY, int smesC, int smesD,
            byte knn, String trump, byte reg) {
            int kartY = 40;
            byte maxhods = 0;
            int smkola  =P(50);
            // Slots 1..6 hold the inclusive maxhods ranges for stacks of 1..6 card backs. Slot 0
            // is never read.
            int[] krap0 = new int[7], krap1 = new int[7];
            // The && and & bind as knn == 100 || (knn >= 53 & reg == 47), so knn 100 returns the
            // bitmap untouched in every mode, and knn 53 or more does so only in mode 47.
            if (knn == 100 || knn >= 53 & reg == 47) return bitPic;
            if (reg == 30) {
                krap0[1] = 2;
                krap1[1] = 5;
                krap0[2] = 6;
                krap1[2] = 10;
                krap0[3] = 11;
                krap1[3] = 15;
                krap0[4] = 16;
                krap1[4] = 20;
                krap0[5] = 21;
                krap1[5] = 25;
                krap0[6] = 26;
                krap1[6] = 30;
            }
            if (reg == 37) {
                krap0[1] = 2;
                krap1[1] = 5;
                krap0[2] = 6;
                krap1[2] = 10;
                krap0[3] = 11;
                krap1[3] = 15;
                krap0[4] = 16;
                krap1[4] = 20;
                krap0[5] = 21;
                krap1[5] = 25;
                krap0[6] = 26;
                krap1[6] = 30;
            }
            if (reg == 38) {
                krap0[1] = 2;
                krap1[1] = 8;
                krap0[2] = 9;
                krap1[2] = 16;
                krap0[3] = 17;
                krap1[3] = 24;
                krap0[4] = 25;
                krap1[4] = 32;
                krap0[5] = 33;
                krap1[5] = 40;
                krap0[6] = 41;
                krap1[6] = 48;
            }
            if (reg == 39) {
                krap0[1] = 2;
                krap1[1] = 4;
                krap0[2] = 5;
                krap1[2] = 8;
                krap0[3] = 9;
                krap1[3] = 12;
                krap0[4] = 13;
                krap1[4] = 16;
                krap0[5] = 17;
                krap1[5] = 20;
                krap0[6] = 21;
                krap1[6] = 24;
            }
            if (reg == 47) {
                krap0[1] = 1;
                krap1[1] = 5;
                krap0[2] = 6;
                krap1[2] = 10;
                krap0[3] = 11;
                krap1[3] = 15;
                krap0[4] = 16;
                krap1[4] = 20;
                krap0[5] = 21;
                krap1[5] = 25;
                krap0[6] = 26;
                krap1[6] = 30;
            }
            if (reg == 60) {
                krap0[1] = 1;
                krap1[1] = 3;
                krap0[2] = 4;
                krap1[2] = 6;
                krap0[3] = 7;
                krap1[3] = 9;
                krap0[4] = 10;
                krap1[4] = 12;
                krap0[5] = 13;
                krap1[5] = 15;
                krap0[6] = 16;
                krap1[6] = 18;
            }
            Canvas canvas = new Canvas(bitPic);
            Paint paint = new Paint();
  			paint.setAntiAlias(true);
  			paint.setDither(true);
  			paint.setFilterBitmap(true);

            // Число оставшихся в колоде карт зависит от размера колоды в режиме игры
            if (reg == 36 | reg == 4 | reg == 10 | reg == 15 | reg == 16 | reg == 30 | reg == 33 | reg == 34)
 				maxhods = (byte) (36-knn+1);
			// maxhods is the deck size minus knn plus one. For example, reg 36 with knn 10 gives
			// 36 - 10 + 1 = 27. A reg not listed here leaves maxhods at 0.
			if (reg == 8) maxhods = (byte) (24-knn+1);
			if (reg == 60 | reg == 32 | reg == 37) maxhods = (byte) (32-knn+1);
          if (reg == 38) maxhods = (byte) (64-knn+1);
          if (reg == 39) maxhods = (byte) (48-knn+1);
          if (reg == 47) maxhods = (byte) (52-knn+1);
          // In mode 36 an empty first open card ("##") lowers the count by one more.
          if (reg == 36 & kart1.equals("##")) maxhods--;
          if (maxhods >= 1) {
                // Колода
                canvas.drawBitmap(BMKoloda1, null, new Rect(smesX + P(18), smesY + P(1)+smkola, smesX + P(18) + P(58), smesY + P(1)+ P(25) +smkola), paint);
                // Открытая карта, кроме режимов 4, 32, 36-39, 47, 60
                if (N_G != 4 & N_G != 32 & N_G != 36 &N_G !=
                        37 &N_G != 38 & N_G != 39 & N_G != 47
                  & N_G != 60)  bitPic = CARDS.Card_W(bitPic, kart1, smesX + P(12), smesY + P(kartY));
            }
            // Открытые карты, режимы 4, 36, 37, 38, 39
              if ((reg == 4 | reg == 36 | reg == 37 | N_G == 38 |
            		  N_G == 39) & maxhods>= 1)
            	{
               if (kart1.equals("##") & kart2.equals("##") & kart3.equals("##")) ;
               else if (!kart1.equals("##") & kart2.equals("##") & kart3.equals("##")) {
            	    bitPic = CARDS.Card_W(bitPic, kart1, smesX + P(12), smesY + P(kartY));
                } else if (!kart1.equals("##") & !kart2.equals("##") & kart3.equals("##")) {
                bitPic = CARDS.Card_W(bitPic, kart1, smesX + P(18), smesY + P(kartY));
                bitPic = CARDS.Card_W(bitPic, kart2, smesX + P(6), smesY + P(kartY));
                } else if (!kart1.equals("##") & !kart2.equals("##") & !kart3.equals("##")) {
                bitPic = CARDS.Card_W(bitPic, kart1, smesX + P(24), smesY + P(kartY));
                bitPic = CARDS.Card_W(bitPic, kart2, smesX + P(12), smesY + P(kartY));
                bitPic = CARDS.Card_W(bitPic, kart3, smesX + P(0), smesY + P(kartY));
                }
            }
            // Рубашки колоды: чем больше карт осталось, тем выше стопка
            if (maxhods >= krap0[6] & maxhods <= krap1[6]) {
                bitPic = CARDS.Card_BR(bitPic, smesX, smesY + P(100));
                bitPic = CARDS.Card_BR(bitPic, smesX, smesY + P(97));
                bitPic = CARDS.Card_BR(bitPic, smesX, smesY + P(94));
                bitPic = CARDS.Card_BR(bitPic, smesX, smesY + P(91));
                bitPic = CARDS.Card_BR(bitPic, smesX, smesY + P(88));
                bitPic = CARDS.Card_BR(bitPic, smesX, smesY + P(85));
            }
            if (maxhods >= krap0[5] & maxhods <= krap1[5]) {
                bitPic = CARDS.Card_BR(bitPic, smesX, smesY + P(100));
                bitPic = CARDS.Card_BR(bitPic, smesX, smesY + P(97));
                bitPic = CARDS.Card_BR(bitPic, smesX, smesY + P(94));
                bitPic = CARDS.Card_BR(bitPic, smesX, smesY + P(91));
                bitPic = CARDS.Card_BR(bitPic, smesX, smesY + P(88));
            }
            if (maxhods >= krap0[4] & maxhods <= krap1[4]) {
                bitPic = CARDS.Card_BR(bitPic, smesX, smesY + P(100));
                bitPic = CARDS.Card_BR(bitPic, smesX, smesY + P(97));
                bitPic = CARDS.Card_BR(bitPic, smesX, smesY + P(94));
                bitPic = CARDS.Card_BR(bitPic, smesX, smesY + P(91));
            }
            if (maxhods >= krap0[3] & maxhods <= krap1[3]) {
                bitPic = CARDS.Card_BR(bitPic, smesX, smesY + P(100));
                bitPic = CARDS.Card_BR(bitPic, smesX, smesY + P(97));
                bitPic = CARDS.Card_BR(bitPic, smesX, smesY + P(94));
            }
            if (maxhods >= krap0[2] & maxhods <= krap1[2]) {
                bitPic = CARDS.Card_BR(bitPic, smesX, smesY + P(100));
                bitPic = CARDS.Card_BR(bitPic, smesX, smesY + P(97));
            }
            if (maxhods >= krap0[1] & maxhods <= krap1[1])
                bitPic = CARDS.Card_BR(bitPic, smesX, smesY + P(100));
            // Отображение колоды как положено
            if (!(maxhods <= 0 & N_G == 60)) {
                if (maxhods <= 0) {
                    // Колода кончилась: показать масть козыря
                    canvas.drawBitmap(BMKoloda2, null, new Rect(smesX + P(18), smesY + P(54),smesX + P(18) + P(60), smesY + P(54)+ P(60)), paint);
                  if (trump.equals("\u0447"))
				    		canvas.drawBitmap(CARDS.BMCards_Ch00, null, new Rect(smesX + P(38), smesY + P(72),
            	  		smesX + P(38) + P(24), smesY + P(72) + P(24)), paint);
                  if (trump.equals("\u0431"))
				    				canvas.drawBitmap(CARDS.BMCards_Bu00, null, new Rect(smesX + P(38), smesY + P(72),
                  smesX + P(38) + P(24), smesY + P(72) + P(24)), paint);
                  if (trump.equals("\u043a"))
				    				canvas.drawBitmap(CARDS.BMCards_Kr00, null, new Rect(smesX + P(38), smesY + P(72),
                  smesX + P(38) + P(24), smesY + P(72) + P(24)), paint);
                  if (trump.equals("\u043f"))
				    				canvas.drawBitmap(CARDS.BMCards_Pi00, null, new Rect(smesX + P(38), smesY + P(72),
                  smesX + P(38) + P(24), smesY + P(72) + P(24)), paint);
              } else	{
                    // Число оставшихся карт по центру колоды
            	    paint.setAntiAlias(true);
					paint.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
					// The text size is scaled by KK like the rest of the layout.
					paint.setTextSize(12 * KK);
					paint.setColor(Color.BLUE);
					Rect bounds;
					bounds = new Rect(0, 0,0,0);
					String text = Integer.toString(maxhods);
					paint.getTextBounds(text, 0, text.length(), bounds);
				    // This centres the text in the deck rectangle: x is its left edge P(18) plus
				    // half the spare width. The baseline is the top plus half the spare height
				    // plus the text height.
				    canvas.drawText(text, smesX + (P(58) -
				    bounds.width())/2  + P(18), smesY + P(1)+
				    (P(25) - bounds.height())/2 + bounds.height() + smkola, paint);
				    }
              }
            return bitPic;
        }

        /**
         * Arrays are 1-based and slot 0 is ignored. This returns the player who takes the trick,
         * or 0 if no card had a positive value in the suit led.
         */
        public byte Who_Take(String[] kartaSravn, byte[] kartaZnach, String trump, byte indhoda, byte mast) {
            byte indzap = 0;
            // Надо найти самую большую из хороших карт на столе
            String karsmast = kartaSravn[1].substring(1,2);
            byte kartbig = 0, indbig = 0, kartsmall = 0, indsmall = 0;
            byte j1, j2;
            String st;
            if (!trump.equals("#")) {
                // Первая часть - козыри
                for (j1 = 1; j1 <= mast; j1++) {
                    st = kartaSravn[j1].substring(1, 2);
                    // Strict > keeps the first of equal values. Cards valued 0 are never picked.
                    if ((kartaZnach[j1] > kartsmall) & (st.equals(trump))) {
                        kartsmall = kartaZnach[j1];
                        indsmall = j1;
                    }
                }
                // Вторая часть - старшая карта масти хода
                for (j2 = 1; j2 <= mast; j2++) {
                    st = kartaSravn[j2].substring(1, 2);
                    if ((kartaZnach[j2] > kartbig) & ((st.equals(karsmast)))) {
                        kartbig = kartaZnach[j2];
                        indbig = j2;
                    }
                 }
                // Any trump beats the highest card of the suit led.
                if (indsmall != 0) indbig = indsmall;
                // Сводка - кому забирать
                if (indhoda == 1)	indzap = indbig;
                if (indhoda == 2) {
                    // indbig is a position in play order from the leader. Adding indhoda - 1 and
                    // wrapping past mast turns it into a player number. For example, mast 4,
                    // indhoda 3 and indbig 3 give 5, which wraps to 1.
                    indzap = (byte) (indbig + 1);
                    if (indzap == (mast+1)) indzap = 1;
                }
                if (indhoda == 3) {
                    indzap = (byte) (indbig + 2);
                    if (indzap == (mast+1)) indzap = 1;
                    if (indzap == (mast+2)) indzap = 2;
                }
                if (indhoda == 4) {
                    indzap = (byte) (indbig + 3);
                    if (indzap == (mast+1)) indzap = 1;
                    if (indzap == (mast+2)) indzap = 2;
                    if (indzap == (mast+3)) indzap = 3;
                }
            }
            // With trump "#" there is no trump, so only the suit led counts.
            if (trump.equals("#")) {
                // Надо найти самую большую из хороших карт на столе
                for (j2 = 1; j2 <= mast; j2++) {
                    st = kartaSravn[j2].substring(1, 2);
                    if ((kartaZnach[j2] > kartbig) & ((st.equals(karsmast)))) {
                        kartbig = kartaZnach[j2];
                        indbig = j2;
                    }
               }
                // Сводка - кому забирать
                if (indhoda == 1) indzap = indbig;
                if (indhoda == 2) {
                    indzap = (byte) (indbig + 1);
                    if (indzap == (mast+1)) indzap = 1;
                }
                if (indhoda == 3) {
                    indzap = (byte) (indbig + 2);
                    if (indzap == (mast+1)) indzap = 1;
                    if (indzap == (mast+2)) indzap = 2;
                }
                if (indhoda == 4) {
                    indzap = (byte) (indbig + 3);
                    if (indzap == (mast+1)) indzap = 1;
                    if (indzap == (mast+2)) indzap = 2;
                    if (indzap == (mast+3)) return 3;
                }
            }
            return indzap;
        }

        // Эта ли карта из набора
        public boolean Is_Card(int mast, String[] karsloka, String karkuda)
        {
            boolean isCard =  false;
            // The whole list is scanned without an early exit.
            for (int j1 = 1; j1 <= mast; j1++)
                if ((karsloka[j1]).equals(karkuda)) isCard = true;
            return isCard;
        }

        // Найти в наборе индекс заданной карты
        public byte Find_Card(int mast, String kartHand, String[] masti)
        {
            byte ind = 0;
            // If the card appears more than once, the last index wins. 0 means not found, because
            // slot 0 is unused.
            for (int jo = 1; jo <= mast; jo++)
                if (masti[jo].equals(kartHand)) ind = (byte) jo;

            return ind;
        }

        // НАЙТИ В МАСТИ ИНДЕКС САМОЙ МЕЛКОЙ КАРТЫ
        public byte Find_Small_Mast(int mast, String[] masti, String ms) {
            // Девятка
            for (int j1 = 1; j1 <= mast; j1++) {
                // The search goes up from the lowest rank. The ten is matched by its first
                // character "1". This returns 0 if the hand has no card of suit ms.
                if (masti[j1].equals("9" +ms)) return (byte) j1;
            }
            // Валет!
            for (int j1 = 1; j1 <= mast; j1++) {
                if (masti[j1].equals("\u0412" +ms)) return (byte) j1;
            }
            // Дама
            for (int j1 = 1; j1 <= mast; j1++) {
                if (masti[j1].equals("\u0414" +ms)) return (byte) j1;
            }
            // Король
            for (int j1 = 1; j1 <= mast; j1++) {
                if (masti[j1].equals("\u041a" +ms)) return (byte) j1;
            }
            // Десятка
            for (int j1 = 1; j1 <= mast; j1++) {
                if (masti[j1].equals("1" +ms)) return (byte) j1;
            }
            // ТУЗ
            for (int j1 = 1; j1 <= mast; j1++) {
                if (masti[j1].equals("\u0422" +ms)) return (byte) j1;
            }
            return 0;
        }

        // НАЙТИ В МАСТИ ИНДЕКС САМОЙ СТАРШЕЙ КАРТЫ
        public byte Find_Big_Mast(int mast, String[] masti, String ms) {
            // ТУЗ
            for (int j1 = 1; j1 <= mast; j1++) {
                // Same order as Find_Small_Mast, but starting from the ace.
                if (masti[j1].equals("\u0422" +ms)) return (byte) j1;
            }
            // Десятка
            for (int j1 = 1; j1 <= mast; j1++) {
                if (masti[j1].equals("1" +ms)) return (byte) j1;
            }
            // Король
            for (int j1 = 1; j1 <= mast; j1++) {
                if (masti[j1].equals("\u041a" +ms)) return (byte) j1;
            }
            // Дама
            for (int j1 = 1; j1 <= mast; j1++) {
                if (masti[j1].equals("\u0414" +ms)) return (byte) j1;
            }
            // Валет
            for (int j1 = 1; j1 <= mast; j1++) {
                if (masti[j1].equals("\u0412" +ms)) return (byte) j1;
            }
            // Девятка
            for (int j1 = 1; j1 <= mast; j1++) {
                if (masti[j1].equals("9" +ms)) return (byte) j1;
            }
            return 0;
        }

        // ПРОВЕРИТЬ В СПИСКЕ КАРТ - ЕСТЬ ЛИ ТАКАЯ МАСТЬ
        public boolean Is_Mast(int mast, String[] spiskartcurr, String msMit) {
            for (int h = 1; h <= mast; h++) {
                String mas = spiskartcurr[h].substring(1, 2);
                // A suit of "#" never matches, so "#" always gives false.
                if (! msMit.equals("#") & mas.equals(msMit)) return true;
            }
            return false;
        }

        // ПРОВЕРИТЬ В СПИСКЕ КАРТ - ЕСТЬ ЛИ МАРРИАЖ
        public boolean Est_Marr(int mast, String[] spiskartcurr, String msMit) {
            for (int h = 1; h <= mast; h++) {
                // если есть Король и Дама одной масти, то есть марриаж
                if (spiskartcurr[h].equals("\u041a" + msMit)) {
                    for (int h2 = 1; h2 <= mast; h2++)
                     if (spiskartcurr[h2].equals("\u0414" + msMit)) return true;
                }
            } return false;
        }

        /**
         * This counts the cards at indices 1..mast whose second character equals mit.
         */
        public byte Kol_Mast(int mast, String[] m9, String mit) {
            byte f = 0;
            for (int j1 = 1; j1 <= mast; j1++) {
                String mast1 = m9[j1].substring(1, 2);
                if (mast1.equals(mit)) f++;
            }
            return f;
        }

        // Достоинство старшей карты масти хода среди двух карт на столе
        public byte Max_Dost_Hods(String[] kartaSravn, byte[] kartaZnach) {
            byte ind = 0;
            String mast2 = kartaSravn[1].substring(1, 2);
            // Only the two cards at indices 1 and 2 are compared. The result is 0 if neither has a
            // positive value.
            for (int h = 1; h <= 2; h++) {
                String ms = kartaSravn[h].substring(1, 2);
                if (kartaZnach[h] > ind & ms.equals(mast2)) ind = kartaZnach[h];
            }
            return ind;
        }

        // Достоинство старшего козыря среди двух карт на столе
        public byte Max_Dost_Hods2(String[] kartaSravn, byte[] kartaZnach, String trump) {
            byte ind = 0;
            for (int h = 1; h <= 2; h++) {
                String ms = kartaSravn[h].substring(1, 2);
                // The result is 0 when neither card is a trump.
                if (kartaZnach[h] > ind & ms.equals(trump)) ind = kartaZnach[h];
            }
            return ind;
        }

        // Достоинство старшей карты названной масти в руке
        public byte Max_Dost_Hand(String[] spiskartcurr, byte[] znachk, String mst) {
            byte ind = 0;
            // Always reads slots 1..8 whatever the hand size, so both arrays need at least 9
            // entries.
            for (int h = 1; h <= 8; h++) {
                String masti = spiskartcurr[h].substring(1, 2);
                if (znachk[h] > ind & masti.equals(mst)) ind = znachk[h];
            }
            return ind;
        }
    }
}
