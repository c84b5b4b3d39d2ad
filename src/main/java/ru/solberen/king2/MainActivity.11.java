package ru.solberen.king2;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;
import ru.solberen.units.GAMES;

public class MainActivity extends Activity {

    //------------User Text
    String NOCONNECT0="No Connect";

    byte W_L=0;


    public class GraphicsView extends View {
        Bitmap BMBG;

        Bitmap BMClock,BMStat,BMSvitok;

        int aWTSv,bWTSv,cWTSv,dWTSv;
        int aBtnLike,bBtnLike,cBtnLike,dBtnLike,xBtnEr,yBtnEr;
        boolean OWasLike;

        int Wi,Hi;

        /**
         * Paints the statistics screen onto BMIn and returns the bitmap to use next. A State other
         * than 1 or 2 leaves only the background, scroll, icon and title.
         */
        public Bitmap DrawStat(Bitmap BMIn,byte State) {

            Canvas c = new Canvas(BMIn);
            Paint paint = new Paint();
            paint.setAntiAlias(true);
            paint.setDither(true);
            paint.setFilterBitmap(true);
            c.drawBitmap(BMBG, null, new Rect(0, 0, Wi, Hi), paint);
            Matrix matrix = new Matrix();
            matrix.postRotate(90);
            // Rotating by 90 degrees swaps the scroll image's width and height. The Rect below
            // then scales the result into the scroll area.
            Bitmap Sv = Bitmap.createBitmap(BMSvitok, 0, 0, BMSvitok.getWidth(), BMSvitok.getHeight(), matrix, true);
            c.drawBitmap(Sv, null, new Rect(aWTSv, bWTSv, cWTSv, dWTSv), paint);
            // A new rotated copy is made on every call, so it is recycled as soon as it has been
            // drawn.
            Sv.recycle();

            c.drawBitmap(BMStat, null, new Rect(aWTSv+P(30), bWTSv+P(30), aWTSv+P(30)+P(40), bWTSv + P(30)+P(40)), paint);
            BMIn=MyWrite3D(BMIn,"WORLD STATS",P(30),Color.RED,0,Wi+0,P(110),(byte)4);

            // State 1: waiting clock, State 2: statistics read from the server
            if (State == 1) c.drawBitmap(BMClock, null, new Rect(Wi / 2 - P(15), P(200), Wi / 2 + P(15), P(200)+P(30)), paint);
            if (State == 2) {

               // This asks the server on every State 2 draw. The values below are shown only when
               // WTGood is set after that call.
               GAMES.ServerReadStat();
                if (GAMES.WTGood) {
                    // Labels and their values share the same rows, 22 scaled units apart, from 112
                    // to 266 below the top of the scroll.
                    BMIn = MyWrite(BMIn,GetStr("L_Stat1_",W_L), P(16), Color.RED, aWTSv + P(100), Wi + 0, bWTSv + P(112), (byte) 5);
                    BMIn = MyWrite(BMIn, GetStr("L_Stat2_", W_L), P(16), Color.RED, aWTSv + P(100), Wi + 0, bWTSv + P(134), (byte) 5);
                    BMIn = MyWrite(BMIn, GetStr("L_Stat3_", W_L), P(16), Color.argb(255, 0, 128, 0), aWTSv + P(100), Wi + 0, bWTSv + P(156), (byte) 5);
                    BMIn = MyWrite(BMIn, GetStr("L_Stat4_", W_L), P(16), Color.argb(255, 0, 128, 0), aWTSv + P(100), Wi + 0, bWTSv + P(178), (byte) 5);
                    BMIn = MyWrite(BMIn, GetStr("L_Stat5_", W_L), P(16), Color.BLUE, aWTSv + P(100), Wi + 0, bWTSv + P(200), (byte) 5);
                    BMIn = MyWrite(BMIn, GetStr("L_Stat6_", W_L), P(16), Color.BLUE, aWTSv + P(100), Wi + 0, bWTSv + P(222), (byte) 5);
                    BMIn = MyWrite(BMIn, GetStr("L_Stat7_", W_L), P(16), Color.BLUE, aWTSv + P(100), Wi + 0, bWTSv + P(244), (byte) 5);
                    BMIn = MyWrite(BMIn, GetStr("L_Stat8_", W_L), P(16), Color.BLUE, aWTSv + P(100), Wi + 0, bWTSv + P(266), (byte) 5);

                    BMIn = MyWrite(BMIn, String.valueOf(GAMES.Stat1), P(16), Color.RED, 0, cWTSv-P(115), bWTSv + P(112), (byte) 6);
                    BMIn = MyWrite(BMIn, String.valueOf(GAMES.Stat2), P(16), Color.RED, 0, cWTSv-P(115), bWTSv + P(134), (byte) 6);
                    BMIn = MyWrite(BMIn, String.valueOf(GAMES.Stat3), P(16), Color.argb(255, 0, 128, 0), 0,  cWTSv-P(115), bWTSv + P(156), (byte) 6);
                    BMIn = MyWrite(BMIn, GAMES.Stat4, P(16), Color.argb(255, 0, 128, 0), 0, cWTSv-P(115), bWTSv + P(178), (byte) 6);
                    BMIn = MyWrite(BMIn, String.valueOf(GAMES.Stat[1]), P(16), Color.BLUE, 0, cWTSv-P(115), bWTSv + P(200), (byte) 6);
                    BMIn = MyWrite(BMIn, String.valueOf(GAMES.Stat[2]), P(16), Color.BLUE, 0, cWTSv-P(115), bWTSv + P(222), (byte) 6);
                    BMIn = MyWrite(BMIn, String.valueOf(GAMES.Stat[3]), P(16), Color.BLUE, 0, cWTSv-P(115), bWTSv + P(244), (byte) 6);
                    BMIn = MyWrite(BMIn, String.valueOf(GAMES.Stat[4]), P(16), Color.BLUE, 0, cWTSv-P(115), bWTSv + P(266), (byte) 6);

                    // The Like button is enabled only while OWasLike is false.
                    BMIn = DrawButton(BMIn,aBtnLike, bBtnLike, cBtnLike, dBtnLike, GetStr("L_Like_",W_L), "", "", "red", 0, !OWasLike);
                }else{
                    BMIn = MyWrite(BMIn, NOCONNECT0, P(20), Color.RED, 0, Wi, bWTSv+P(170), (byte) 1);
                }
            }
            return BMIn;
        }



        public Bitmap DrawError(Bitmap BMIn) {

            // Centers the 190-pixel button in raw pixels, without P(). With Wi=480 it spans 145 to
            // 335.
            xBtnEr=(Wi-190)/2;
            yBtnEr=120;

            Canvas c = new Canvas(BMIn);
            Paint paint = new Paint();
            paint.setAntiAlias(true);
            paint.setDither(true);
            paint.setFilterBitmap(true);
            c.drawBitmap(BMBG, null, new Rect(0, 0, Wi, Hi), paint);
            // The strings are looked up by name, so a missing resource makes getString throw
            // Resources.NotFoundException.
            BMIn=MyWrite(BMIn,getString(getResources().getIdentifier("error1", "string", getPackageName())),14,Color.YELLOW,0,Wi,30,(byte)1);
            BMIn=MyWrite(BMIn,getString(getResources().getIdentifier("error2", "string", getPackageName())),14,Color.YELLOW,0,Wi,55,(byte)1);
            BMIn=MyWrite(BMIn,getString(getResources().getIdentifier("error3", "string", getPackageName())),14,Color.YELLOW,0,Wi,80,(byte)1);


            return DrawButton(BMIn,xBtnEr,yBtnEr,xBtnEr+190,yBtnEr+29, "Ok", "", "", "red", 0, true);
        }

    }
}
