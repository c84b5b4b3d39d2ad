package ru.solberen.king2;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;
import ru.solberen.units.GAMES;

public class MainActivity extends Activity {
    /**
     * Language index read by LoadCaption. Only 0, 1 and 2 are handled.
     */
    byte W_L = 0;

    /**
     * Each layout rectangle is stored as four ints: a is left, b is top, c is right and d is
     * bottom. Widths and heights are always taken as c - a and d - b. The Load methods replace the
     * bitmaps below each time they run.
     */
    public class GraphicsView extends View {
        int Wi;
        int Hi;
        /**
         * The left and right menus share the same top (238) and bottom (438), so both are 200
         * tall. Each is 160 wide: 180 - 20 on the left and 780 - 620 on the right.
         */
        int aMenuL = 20;
        int bMenuL = 238;
        int cMenuL = 180;
        int dMenuL = 438;
        int aMenuR = 620;
        int bMenuR = 238;
        int cMenuR = 780;
        int dMenuR = 438;
        int aCaption = 200;
        int bCaption = 15;
        int cCaption = 600;
        int dCaption = 85;
        int aElite = 225;
        int bElite = 205;
        int cElite = 575;
        int dElite = 235;
        int aSvitok = 250;
        int bSvitok = 20;
        int cSvitok = 550;
        int dSvitok = 400;
        /**
         * These extents start at 0 and nothing in LoadMenu sets them. They must hold right > left
         * and bottom > top before LoadMenu runs, because Bitmap.createBitmap throws
         * IllegalArgumentException for a width or height of zero or less.
         */
        int aStat, bStat, cStat, dStat;
        int aKeyL, bKeyL, cKeyL, dKeyL;

        /**
         * The MyAdv extents size both BMMyAdv and BMStat, so they need positive width and height
         * before LoadMenu runs.
         */
        int aMyAdv, bMyAdv, cMyAdv, dMyAdv;
        /**
         * Background index read by LoadBG. Only 1 to 21 choose their own image; every other value
         * gets the fallback.
         */
        byte O_BG;

        /**
         * Builds BMCaption and BMElite at their fixed layout sizes from the image set chosen by
         * W_L.
         */
        public void LoadCaption() {
            Bitmap BM1 = null;
            Bitmap BM2 = null;
            BitmapFactory.Options ops = new BitmapFactory.Options();
            ops.inScaled = false;
            Paint paint = new Paint();
            paint.setAntiAlias(true);
            paint.setDither(true);
            paint.setFilterBitmap(true);
            // Each buffer is right minus left wide and bottom minus top tall. The caption is 600 -
            // 200 = 400 by 85 - 15 = 70, which as ARGB_8888 at 4 bytes a pixel takes 112,000
            // bytes. The elite buffer is 575 - 225 = 350 by 235 - 205 = 30.
            BMCaption = Bitmap.createBitmap(cCaption - aCaption, dCaption - bCaption, Bitmap.Config.ARGB_8888);
            BMElite = Bitmap.createBitmap(cElite - aElite, dElite - bElite, Bitmap.Config.ARGB_8888);
            // W_L picks the language set: 0, 1 and 2 each choose a caption and an elite image. Any
            // other value leaves BM1 and BM2 null, and the drawBitmap calls below then fail.
            if (W_L == 0) BM1 = BitmapFactory.decodeResource(getResources(), R.drawable.caption_eng);
            if (W_L == 1) BM1 = BitmapFactory.decodeResource(getResources(), R.drawable.caption_rus);
            if (W_L == 2) BM1 = BitmapFactory.decodeResource(getResources(), R.drawable.caption_deu);
            if (W_L == 0) BM2 = BitmapFactory.decodeResource(getResources(), R.drawable.elite_eng);
            if (W_L == 1) BM2 = BitmapFactory.decodeResource(getResources(), R.drawable.elite_rus);
            if (W_L == 2) BM2 = BitmapFactory.decodeResource(getResources(), R.drawable.elite_eng);
            Canvas c = new Canvas(BMCaption);
            // A null source rectangle means the whole decoded image. It is scaled into the buffer
            // with filtering, so the buffer size alone decides the result's size.
            c.drawBitmap(BM1, null, new Rect(0, 0, cCaption - aCaption, dCaption - bCaption), paint);
            Canvas c1 = new Canvas(BMElite);
            c1.drawBitmap(BM2, null, new Rect(0, 0, cElite - aElite, dElite - bElite), paint);
        }

        /**
         * Builds BMBG at the full Wi by Hi size from the image chosen by O_BG.
         */
        public void LoadBG() {
            Bitmap BM;
            BitmapFactory.Options ops = new BitmapFactory.Options();
            ops.inScaled = false;
            // The 21 backgrounds come in three groups of seven. Cases 1 to 7 use fona, 8 to 14 use
            // fonb and 15 to 21 use fonc, each in the order r, g, o, y, a, n, v. For example, O_BG
            // 9 gives fonb_g.
            switch (O_BG) {
                case 1:
                    BM = BitmapFactory.decodeResource(getResources(), R.drawable.fona_r);
                    break;
                case 2:
                    BM = BitmapFactory.decodeResource(getResources(), R.drawable.fona_g);
                    break;
                case 3:
                    BM = BitmapFactory.decodeResource(getResources(), R.drawable.fona_o);
                    break;
                case 4:
                    BM = BitmapFactory.decodeResource(getResources(), R.drawable.fona_y);
                    break;
                case 5:
                    BM = BitmapFactory.decodeResource(getResources(), R.drawable.fona_a);
                    break;
                case 6:
                    BM = BitmapFactory.decodeResource(getResources(), R.drawable.fona_n);
                    break;
                case 7:
                    BM = BitmapFactory.decodeResource(getResources(), R.drawable.fona_v);
                    break;
                case 8:
                    BM = BitmapFactory.decodeResource(getResources(), R.drawable.fonb_r);
                    break;
                case 9:
                    BM = BitmapFactory.decodeResource(getResources(), R.drawable.fonb_g);
                    break;
                case 10:
                    BM = BitmapFactory.decodeResource(getResources(), R.drawable.fonb_o);
                    break;
                case 11:
                    BM = BitmapFactory.decodeResource(getResources(), R.drawable.fonb_y);
                    break;
                case 12:
                    BM = BitmapFactory.decodeResource(getResources(), R.drawable.fonb_a);
                    break;
                case 13:
                    BM = BitmapFactory.decodeResource(getResources(), R.drawable.fonb_n);
                    break;
                case 14:
                    BM = BitmapFactory.decodeResource(getResources(), R.drawable.fonb_v);
                    break;
                case 15:
                    BM = BitmapFactory.decodeResource(getResources(), R.drawable.fonc_r);
                    break;
                case 16:
                    BM = BitmapFactory.decodeResource(getResources(), R.drawable.fonc_g);
                    break;
                case 17:
                    BM = BitmapFactory.decodeResource(getResources(), R.drawable.fonc_o);
                    break;
                case 18:
                    BM = BitmapFactory.decodeResource(getResources(), R.drawable.fonc_y);
                    break;
                case 19:
                    BM = BitmapFactory.decodeResource(getResources(), R.drawable.fonc_a);
                    break;
                case 20:
                    BM = BitmapFactory.decodeResource(getResources(), R.drawable.fonc_n);
                    break;
                case 21:
                    BM = BitmapFactory.decodeResource(getResources(), R.drawable.fonc_v);
                    break;
                // Zero or any value outside 1 to 21 falls back to fona_g, the same image as case
                // 2.
                default:
                    BM = BitmapFactory.decodeResource(getResources(), R.drawable.fona_g);
                    break;
            }
            // Wi and Hi must both be positive. The decoded image is stretched over the whole 0..Wi
            // by 0..Hi area whatever its own size, so its aspect ratio is not kept.
            BMBG = Bitmap.createBitmap(Wi, Hi, Bitmap.Config.ARGB_8888);
            Canvas c = new Canvas(BMBG);
            Paint paint = new Paint();
            paint.setAntiAlias(true);
            paint.setDither(true);
            paint.setFilterBitmap(true);
            c.drawBitmap(BM, null, new Rect(0, 0, Wi, Hi), paint);
        }

        /**
         * Decodes the menu images and builds the fixed-size menu buffers. Fewer right menu frames
         * are built when GAMES.Slow is set.
         */
        public void LoadMenu() {
            BitmapFactory.Options ops = new BitmapFactory.Options();
            ops.inScaled = false;
            Paint paint = new Paint();
            paint.setAntiAlias(true);
            paint.setDither(true);
            paint.setFilterBitmap(true);
            Bitmap BM;
            // The candle, medal, adv, firma, icon and medal background images are kept at their
            // decoded size and are not copied into fixed-size buffers.
            BMCandlesA = BitmapFactory.decodeResource(getResources(), R.drawable.candlesa);
            BMCandles0 = BitmapFactory.decodeResource(getResources(), R.drawable.candles0);
            BMCandles1 = BitmapFactory.decodeResource(getResources(), R.drawable.candles1);
            BMCandles2 = BitmapFactory.decodeResource(getResources(), R.drawable.candles2);
            BMCandles3 = BitmapFactory.decodeResource(getResources(), R.drawable.candles3);
            BMCandles4 = BitmapFactory.decodeResource(getResources(), R.drawable.candles4);
            BMCandles5 = BitmapFactory.decodeResource(getResources(), R.drawable.candles5);
            BMCandles6 = BitmapFactory.decodeResource(getResources(), R.drawable.candles6);


            // The scroll buffer is 550 - 250 = 300 by 400 - 20 = 380. Like the others, the decoded
            // image is stretched to fill it.
            BMSvitok = Bitmap.createBitmap(cSvitok - aSvitok, dSvitok - bSvitok, Bitmap.Config.ARGB_8888);
            Canvas c = new Canvas(BMSvitok);
            BM = BitmapFactory.decodeResource(getResources(), R.drawable.svitok);
            c.drawBitmap(BM, null, new Rect(0, 0, cSvitok - aSvitok, dSvitok - bSvitok), paint);

            BMMedal1 = BitmapFactory.decodeResource(getResources(), R.drawable.medal1);
            BMMedal2 = BitmapFactory.decodeResource(getResources(), R.drawable.medal2);
            BMMedal3 = BitmapFactory.decodeResource(getResources(), R.drawable.medal3);
            BMAdv1 = BitmapFactory.decodeResource(getResources(), R.drawable.adv1);
            BMAdv2 = BitmapFactory.decodeResource(getResources(), R.drawable.adv2);
            BMAdv3 = BitmapFactory.decodeResource(getResources(), R.drawable.adv3);
            BMAdv4 = BitmapFactory.decodeResource(getResources(), R.drawable.adv4);
            BMFirma = BitmapFactory.decodeResource(getResources(), R.drawable.ic_firma);
            BMIcon = BitmapFactory.decodeResource(getResources(), R.drawable.ic_icon);
            BMMedalBg = BitmapFactory.decodeResource(getResources(), R.drawable.medalbg);
            BMMedalBg1 = BitmapFactory.decodeResource(getResources(), R.drawable.medalp1);
            BMMedalBg2 = BitmapFactory.decodeResource(getResources(), R.drawable.medalp2);
            BMMedalBg3 = BitmapFactory.decodeResource(getResources(), R.drawable.medalp3);


            // The buffer size and the destination rectangle use the same two calls, so the title
            // image fills the buffer exactly.
            BMTitle = Bitmap.createBitmap(P(300), P(80), Bitmap.Config.ARGB_8888);
            c = new Canvas(BMTitle);
            BM = BitmapFactory.decodeResource(getResources(), R.drawable.title);
            c.drawBitmap(BM, null, new Rect(0, 0, P(300), P(80)), paint);


            BMKeyL = Bitmap.createBitmap(cKeyL - aKeyL, dKeyL - bKeyL, Bitmap.Config.ARGB_8888);
            c = new Canvas(BMKeyL);
            BM = BitmapFactory.decodeResource(getResources(), R.drawable.keylic);
            c.drawBitmap(BM, null, new Rect(0, 0, cKeyL - aKeyL, dKeyL - bKeyL), paint);


            BMMyAdv = Bitmap.createBitmap(cMyAdv - aMyAdv, dMyAdv - bMyAdv, Bitmap.Config.ARGB_8888);
            c = new Canvas(BMMyAdv);
            BM = BitmapFactory.decodeResource(getResources(), R.drawable.adv0);
            c.drawBitmap(BM, null, new Rect(0, 0, cMyAdv - aMyAdv, dMyAdv - bMyAdv), paint);

            BMStat = Bitmap.createBitmap(cMyAdv - aMyAdv, dMyAdv - bMyAdv, Bitmap.Config.ARGB_8888);
            c = new Canvas(BMStat);
            BM = BitmapFactory.decodeResource(getResources(), R.drawable.stats);
            c.drawBitmap(BM, null, new Rect(0, 0, cStat - aStat, dStat - bStat), paint);

            BMMenuL = Bitmap.createBitmap(cMenuL - aMenuL, dMenuL - bMenuL, Bitmap.Config.ARGB_8888);
            c = new Canvas(BMMenuL);
            BM = BitmapFactory.decodeResource(getResources(), R.drawable.menu_l);
            c.drawBitmap(BM, null, new Rect(0, 0, cMenuL - aMenuL, dMenuL - bMenuL), paint);

            // Every right menu frame is 780 - 620 = 160 by 438 - 238 = 200, which is 128,000 bytes
            // each. All seventeen frames together come to 2,176,000 bytes.
            BMMenuR00 = Bitmap.createBitmap(cMenuR - aMenuR, dMenuR - bMenuR, Bitmap.Config.ARGB_8888);
            c = new Canvas(BMMenuR00);
            BM = BitmapFactory.decodeResource(getResources(), R.drawable.menu_r00);
            c.drawBitmap(BM, null, new Rect(0, 0, cMenuR - aMenuR, dMenuR - bMenuR), paint);

            BMMenuR01 = Bitmap.createBitmap(cMenuR - aMenuR, dMenuR - bMenuR, Bitmap.Config.ARGB_8888);
            c = new Canvas(BMMenuR01);
            BM = BitmapFactory.decodeResource(getResources(), R.drawable.menu_r01);
            c.drawBitmap(BM, null, new Rect(0, 0, cMenuR - aMenuR, dMenuR - bMenuR), paint);

            // With GAMES.Slow set, only BMMenuR00 and BMMenuR01 are built here. BMMenuR02 to
            // BMMenuR16 keep their earlier value, which is null on a new view, so code drawing
            // them has to allow for that.
            if (!GAMES.Slow) {
                BMMenuR02 = Bitmap.createBitmap(cMenuR - aMenuR, dMenuR - bMenuR, Bitmap.Config.ARGB_8888);
                c = new Canvas(BMMenuR02);
                BM = BitmapFactory.decodeResource(getResources(), R.drawable.menu_r02);
                c.drawBitmap(BM, null, new Rect(0, 0, cMenuR - aMenuR, dMenuR - bMenuR), paint);

                BMMenuR03 = Bitmap.createBitmap(cMenuR - aMenuR, dMenuR - bMenuR, Bitmap.Config.ARGB_8888);
                c = new Canvas(BMMenuR03);
                BM = BitmapFactory.decodeResource(getResources(), R.drawable.menu_r03);
                c.drawBitmap(BM, null, new Rect(0, 0, cMenuR - aMenuR, dMenuR - bMenuR), paint);

                BMMenuR04 = Bitmap.createBitmap(cMenuR - aMenuR, dMenuR - bMenuR, Bitmap.Config.ARGB_8888);
                c = new Canvas(BMMenuR04);
                BM = BitmapFactory.decodeResource(getResources(), R.drawable.menu_r04);
                c.drawBitmap(BM, null, new Rect(0, 0, cMenuR - aMenuR, dMenuR - bMenuR), paint);

                BMMenuR05 = Bitmap.createBitmap(cMenuR - aMenuR, dMenuR - bMenuR, Bitmap.Config.ARGB_8888);
                c = new Canvas(BMMenuR05);
                BM = BitmapFactory.decodeResource(getResources(), R.drawable.menu_r05);
                c.drawBitmap(BM, null, new Rect(0, 0, cMenuR - aMenuR, dMenuR - bMenuR), paint);

                BMMenuR06 = Bitmap.createBitmap(cMenuR - aMenuR, dMenuR - bMenuR, Bitmap.Config.ARGB_8888);
                c = new Canvas(BMMenuR06);
                BM = BitmapFactory.decodeResource(getResources(), R.drawable.menu_r06);
                c.drawBitmap(BM, null, new Rect(0, 0, cMenuR - aMenuR, dMenuR - bMenuR), paint);

                BMMenuR07 = Bitmap.createBitmap(cMenuR - aMenuR, dMenuR - bMenuR, Bitmap.Config.ARGB_8888);
                c = new Canvas(BMMenuR07);
                BM = BitmapFactory.decodeResource(getResources(), R.drawable.menu_r07);
                c.drawBitmap(BM, null, new Rect(0, 0, cMenuR - aMenuR, dMenuR - bMenuR), paint);

                BMMenuR08 = Bitmap.createBitmap(cMenuR - aMenuR, dMenuR - bMenuR, Bitmap.Config.ARGB_8888);
                c = new Canvas(BMMenuR08);
                BM = BitmapFactory.decodeResource(getResources(), R.drawable.menu_r08);
                c.drawBitmap(BM, null, new Rect(0, 0, cMenuR - aMenuR, dMenuR - bMenuR), paint);

                BMMenuR09 = Bitmap.createBitmap(cMenuR - aMenuR, dMenuR - bMenuR, Bitmap.Config.ARGB_8888);
                c = new Canvas(BMMenuR09);
                BM = BitmapFactory.decodeResource(getResources(), R.drawable.menu_r09);
                c.drawBitmap(BM, null, new Rect(0, 0, cMenuR - aMenuR, dMenuR - bMenuR), paint);

                BMMenuR10 = Bitmap.createBitmap(cMenuR - aMenuR, dMenuR - bMenuR, Bitmap.Config.ARGB_8888);
                c = new Canvas(BMMenuR10);
                BM = BitmapFactory.decodeResource(getResources(), R.drawable.menu_r10);
                c.drawBitmap(BM, null, new Rect(0, 0, cMenuR - aMenuR, dMenuR - bMenuR), paint);

                BMMenuR11 = Bitmap.createBitmap(cMenuR - aMenuR, dMenuR - bMenuR, Bitmap.Config.ARGB_8888);
                c = new Canvas(BMMenuR11);
                BM = BitmapFactory.decodeResource(getResources(), R.drawable.menu_r11);
                c.drawBitmap(BM, null, new Rect(0, 0, cMenuR - aMenuR, dMenuR - bMenuR), paint);

                BMMenuR12 = Bitmap.createBitmap(cMenuR - aMenuR, dMenuR - bMenuR, Bitmap.Config.ARGB_8888);
                c = new Canvas(BMMenuR12);
                BM = BitmapFactory.decodeResource(getResources(), R.drawable.menu_r12);
                c.drawBitmap(BM, null, new Rect(0, 0, cMenuR - aMenuR, dMenuR - bMenuR), paint);

                BMMenuR13 = Bitmap.createBitmap(cMenuR - aMenuR, dMenuR - bMenuR, Bitmap.Config.ARGB_8888);
                c = new Canvas(BMMenuR13);
                BM = BitmapFactory.decodeResource(getResources(), R.drawable.menu_r13);
                c.drawBitmap(BM, null, new Rect(0, 0, cMenuR - aMenuR, dMenuR - bMenuR), paint);

                BMMenuR14 = Bitmap.createBitmap(cMenuR - aMenuR, dMenuR - bMenuR, Bitmap.Config.ARGB_8888);
                c = new Canvas(BMMenuR14);
                BM = BitmapFactory.decodeResource(getResources(), R.drawable.menu_r14);
                c.drawBitmap(BM, null, new Rect(0, 0, cMenuR - aMenuR, dMenuR - bMenuR), paint);

                BMMenuR15 = Bitmap.createBitmap(cMenuR - aMenuR, dMenuR - bMenuR, Bitmap.Config.ARGB_8888);
                c = new Canvas(BMMenuR15);
                BM = BitmapFactory.decodeResource(getResources(), R.drawable.menu_r15);
                c.drawBitmap(BM, null, new Rect(0, 0, cMenuR - aMenuR, dMenuR - bMenuR), paint);

                BMMenuR16 = Bitmap.createBitmap(cMenuR - aMenuR, dMenuR - bMenuR, Bitmap.Config.ARGB_8888);
                c = new Canvas(BMMenuR16);
                BM = BitmapFactory.decodeResource(getResources(), R.drawable.menu_r16);
                c.drawBitmap(BM, null, new Rect(0, 0, cMenuR - aMenuR, dMenuR - bMenuR), paint);
            }
        }

        Bitmap BMIcon;

        Bitmap BMBG;
        Bitmap BMMenuL, BMMenuR00, BMMenuR01, BMMenuR02, BMMenuR03, BMMenuR04, BMMenuR05, BMMenuR06, BMMenuR07;
        Bitmap BMMenuR08, BMMenuR09, BMMenuR10, BMMenuR11, BMMenuR12, BMMenuR13, BMMenuR14, BMMenuR15, BMMenuR16;
        Bitmap BMCaption, BMElite;
        Bitmap BMCandlesA;
        Bitmap BMCandles0;
        Bitmap BMCandles1;
        Bitmap BMCandles2;
        Bitmap BMCandles3;
        Bitmap BMCandles4;
        Bitmap BMCandles5;
        Bitmap BMCandles6;
        Bitmap BMSvitok;
        Bitmap BMFirma;
        Bitmap BMMedal1;
        Bitmap BMMedal2;
        Bitmap BMMedal3;
        Bitmap BMMedalBg;
        Bitmap BMMedalBg1;
        Bitmap BMMedalBg2;
        Bitmap BMMedalBg3;
        Bitmap BMAdv1;
        Bitmap BMAdv2;
        Bitmap BMAdv3;
        Bitmap BMAdv4;
        Bitmap BMTitle;
        Bitmap BMKeyL;
        Bitmap BMMyAdv;
        Bitmap BMStat;
    }
}
