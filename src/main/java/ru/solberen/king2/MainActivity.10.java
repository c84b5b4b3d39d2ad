package ru.solberen.king2;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.view.View;
import ru.solberen.units.GAMES;

public class MainActivity extends Activity {
    
    String NOCONNECT0 = "No Connect";
    
    byte W_L = 0; 
    
    public class GraphicsView extends View {
        private Paint paint;
        int Hi;
        int Wi;
        int[] Sa; 
        int[] Sb; 
        int[] Sc; 
        int[] Sd; 
        Bitmap BMBG; 
        Bitmap BMR00B;
        Bitmap BMPopupMenu;
        Bitmap BMPopupClose;        
        Bitmap BMSayPl_B;
        Bitmap BMSayPl_G;
        Bitmap BMSayPl_R;
        Bitmap BMSayPl_V;
        Bitmap BMSayPl_Y;
        int aPopupMenu1, bPopupMenu1, cPopupMenu1, dPopupMenu1;
        int aPopupMenu2, bPopupMenu2, cPopupMenu2, dPopupMenu2;
        int aPopupClose1, bPopupClose1, cPopupClose1, dPopupClose1;
        int aPopupClose2, bPopupClose2, cPopupClose2, dPopupClose2;
        //~~~DRAW_BUTTON~~~
        Bitmap BMR29L; // red left border
        Bitmap BMR29T; // red middle part
        Bitmap BMR29R; // red right border
        Bitmap BMN29R; // navy right border
        Bitmap BMN29L; // navy left border
        Bitmap BMN29T; // navy middle part
        Bitmap BMG29L; // green left border
        Bitmap BMG29R; // green right border
        Bitmap BMG29T; // green middle part
        Bitmap BMY29L; // yellow left border
        Bitmap BMY29R; // yellow right border
        Bitmap BMY29T; // yellow middle part
        Bitmap BMA29L; // aqua left border
        Bitmap BMA29R; // aqua right border
        Bitmap BMA29T; // aqua middle part
        Bitmap BMO29L; // orang left border
        Bitmap BMO29R; // orang right border
        Bitmap BMO29T; // orang middle part
        Bitmap BMV29L; // violet left border
        Bitmap BMV29R; // violet right border
        Bitmap BMV29T; // violet middle part
        Bitmap BMSvitok; 
        Bitmap BMClock;
        Bitmap BMWTEarth;
        Bitmap BMWTMan;
        Bitmap BMWTWoman;
        //-----------------------------------------------
        int aWTSv, bWTSv, cWTSv, dWTSv;
        int aReadWTAn, bReadWTAn, cReadWTAn, dReadWTAn;
        int aReadWTAc, bReadWTAc, cReadWTAc, dReadWTAc;
        int aReadWTLo, bReadWTLo, cReadWTLo, dReadWTLo;
        //-----------------------------------------------   
        float KK;      
        String[][] Cham;
        
        /**
         * Draws a three-piece button into BMIn and returns the same bitmap. x,y is the top-left
         * corner and W1,H1 the bottom-right corner, not a size. Flag picks the text layout: 0
         * centres S1, 1 puts S1 left and S2 right, 2 adds S3 as a third column. Any other Flag
         * draws no text.
         */
        public Bitmap DrawButton (Bitmap BMIn, int x, int y, int W1, int H1, String S1, String S2, String S3, String Col, int Flag, boolean Enabled)
        {int W = W1 - x;
         int H = H1 - y;
         Canvas c = new Canvas(BMIn);
         Bitmap BMLL; Bitmap BMRR; Bitmap BMTT;
         // Red is preset so an unknown Col still gets a red button.
         BMLL=BMR29L; BMRR=BMR29R; BMTT=BMR29T; 
         if (Col.equals("red"))
             { BMLL=BMR29L; BMRR=BMR29R; BMTT=BMR29T; 
         }
         if (Col.equals("navy"))
             { BMLL=BMN29L; BMRR=BMN29R; BMTT=BMN29T; 
         }
         if (Col.equals("violet"))
             { BMLL=BMV29L; BMRR=BMV29R; BMTT=BMV29T; 
         }
         if (Col.equals("aqua"))
             { BMLL=BMA29L; BMRR=BMA29R; BMTT=BMA29T; 
         }
         if (Col.equals("orang"))
             { BMLL=BMO29L; BMRR=BMO29R; BMTT=BMO29T; 
         }
         if (Col.equals("green"))
             { BMLL=BMG29L; BMRR=BMG29R; BMTT=BMG29T; 
         }
         if (Col.equals("yellow"))
             { BMLL=BMY29L; BMRR=BMY29R; BMTT=BMY29T; 
         }
         Paint paint = new Paint();
         paint.setAntiAlias(true);
         paint.setDither(true);
         paint.setFilterBitmap(true);
         // Each end cap is a third of the height, rounded up to an even width, e.g. H=45 gives
         // j=15, then 16. W must be at least 2*j or the middle part is drawn inverted.
         int j = (int) (H / 3.0);
         if (j % 2 == 1) j++;
         c.drawBitmap(BMLL, null, new Rect(x, y, x + j, y + H), paint); //left
         c.drawBitmap(BMRR, null, new Rect(x + W - j * 1, y, x + W, y + H), paint); //right
         c.drawBitmap(BMTT, null, new Rect(x + j, y, x + W - j, y + H), paint); // middle
         paint.setAntiAlias(true); 
         paint.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
         float F = 15 * KK;
         paint.setTextSize(F);     
         // F becomes 60% of the text size and is used to centre the text vertically. For example,
         // KK=2 gives size 30 and F=18, so on H=60 the baseline sits at y+21+18 = y+39.
         F = 6 * F / 10.0F;       
         if (Enabled) {paint.setColor(Color.YELLOW); } else {paint.setColor(Color.LTGRAY); }           
         Rect bounds = new Rect(0, 0, 0, 0);
         if (Flag==0) { paint.getTextBounds(S1, 0, (S1).length(), bounds);
                        c.drawText(S1, x + ((W - bounds.width()) / 2), y + (H-F)/2.0F + F, paint); }             
         // Layout 1 always uses white text, so Enabled has no effect on it.
         if (Flag==1) { paint.setColor(Color.WHITE);   
                        paint.getTextBounds(S2, 0, (S2).length(), bounds);                    
                        c.drawText(S1, x + P(40), y + (H-F)/2.0F + F, paint); //name            
                        c.drawText(S2, x + W - P(40) - bounds.width(), y + (H-F)/2.0F + F, paint); } //kolvo
         if (Flag==2) {
                        // These colours override the Enabled colour; other colours keep yellow or
                        // light grey.
                        if (Col.equals("aqua")) { paint.setColor(Color.WHITE);   }           
                        if (Col.equals("navy")) { paint.setColor(Color.CYAN);   }                           
                        paint.getTextBounds(S2, 0, (S2).length(), bounds); 
                        c.drawText(S1, x + 30 * KK, y + (H-F)/2.0F + F, paint); //name           
                        c.drawText(S2, x + W - 100 * KK - bounds.width(), y + (H-F)/2.0F + F, paint);
                        paint.getTextBounds(S3, 0, (S3).length(), bounds); 
                        c.drawText(S3, x + W - 30 * KK - bounds.width(), y + (H-F)/2.0F + F, paint); }
         return BMIn;
        }
        
        /**
         * Draws a speech bubble for player slot Wh. Wh must be a valid index into Sa..Sd, which
         * hold the bubble's left, top, right and bottom. An empty WSay draws nothing.
         */
        public Bitmap SayPlayers (Bitmap BMIn, String WSay, String WColor, int Wh)
        { if (!WSay.equals(""))
            {Canvas c = new Canvas(BMIn);
            Paint paint = new Paint();
            paint.setAntiAlias(true);
            paint.setDither(true);
            paint.setFilterBitmap(true);
            if (WColor.equals("b")) { c.drawBitmap(BMSayPl_B, null, new Rect(Sa[Wh], Sb[Wh], Sc[Wh], Sd[Wh]), paint);  }             
            if (WColor.equals("g")) { c.drawBitmap(BMSayPl_G, null, new Rect(Sa[Wh], Sb[Wh], Sc[Wh], Sd[Wh]), paint);  }             
            if (WColor.equals("r")) { c.drawBitmap(BMSayPl_R, null, new Rect(Sa[Wh], Sb[Wh], Sc[Wh], Sd[Wh]), paint);  }             
            if (WColor.equals("y")) { c.drawBitmap(BMSayPl_Y, null, new Rect(Sa[Wh], Sb[Wh], Sc[Wh], Sd[Wh]), paint);  }             
            // "o" uses the violet bubble. An unmatched WColor draws no bubble, but the text is
            // still drawn.
            if (WColor.equals("o")) { c.drawBitmap(BMSayPl_V, null, new Rect(Sa[Wh], Sb[Wh], Sc[Wh], Sd[Wh]), paint);  }
            paint.setAntiAlias(true); 
            paint.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                paint.setTextSize(12 * KK);                
             paint.setColor(Color.WHITE);          
             Rect bounds = new Rect(0, 0, 0, 0);              
             paint.getTextBounds(WSay, 0, (WSay).length(), bounds);  
             // The text shrinks from 12 to 10 to 8 while it is wider than 150*KK. At 8 it is drawn
             // even if it still does not fit.
             if (bounds.width() > (150 * KK))
                 { paint.setTextSize(10 * KK);
                   paint.getTextBounds(WSay, 0, (WSay).length(), bounds); }
             if (bounds.width() > (150 * KK))
                 { paint.setTextSize(8 * KK);
                   paint.getTextBounds(WSay, 0, (WSay).length(), bounds); }
             c.drawText(WSay, Sa[Wh] + (int) ((Sc[Wh]-Sa[Wh] - bounds.width())/2), Sb[Wh] + (int) ((Sd[Wh]-Sb[Wh] - bounds.height())/2) + bounds.height()-1, paint); // centr
        }
        return BMIn;
        }
        
        /**
         * The backings are drawn before the icons so the icons stay on top. Swapping the order
         * would hide them.
         */
        public Bitmap Popup (Bitmap BMIn)
        {Canvas c = new Canvas(BMIn);
         Paint paint = new Paint();
         paint.setAntiAlias(true);
         paint.setDither(true);
         paint.setFilterBitmap(true);
         c.drawBitmap(BMR00B, null, new Rect(aPopupMenu1, bPopupMenu1, cPopupMenu1, dPopupMenu1), paint);             
         c.drawBitmap(BMR00B, null, new Rect(aPopupClose1, bPopupClose1, cPopupClose1, dPopupClose1), paint);             
         c.drawBitmap(BMPopupMenu, null, new Rect(aPopupMenu2, bPopupMenu2, cPopupMenu2, dPopupMenu2), paint);             
         c.drawBitmap(BMPopupClose, null, new Rect(aPopupClose2, bPopupClose2, cPopupClose2, dPopupClose2), paint);                        
         return BMIn;
       }
        
        /**
         * Only "M" or "W" draw an icon; any other value leaves BMIn unchanged.
         */
        public Bitmap DrawMW (Bitmap BMIn, String S, int x1, int y1, int x2, int y2)
        {Canvas c = new Canvas(BMIn);
         Paint paint = new Paint();
         paint.setAntiAlias(true);
         paint.setDither(true);
         paint.setFilterBitmap(true);
         if (S.equals("M")) { c.drawBitmap(BMWTMan, null, new Rect(x1, y1, x2, y2), paint);    }                    
         if (S.equals("W")) { c.drawBitmap(BMWTWoman, null, new Rect(x1, y1, x2, y2), paint); }                    
         return BMIn;
        }
        
        /**
         * Redraws the whole top-ten screen over BMIn, starting with a full Wi by Hi background.
         * State 1 shows only the header; State 2 queries GAMES and lists the results. The table
         * part is skipped when ShowWindows is 1.
         */
        public Bitmap DrawReadWT (Bitmap BMIn, byte State)
        {
            Canvas c = new Canvas(BMIn);
            Paint paint = new Paint();
            paint.setAntiAlias(true);            
            paint.setDither(true);            
            paint.setFilterBitmap(true);   
            c.drawBitmap(BMBG, null, new Rect(0,0, Wi, Hi), paint);
            Matrix matrix = new Matrix();            
            matrix.postRotate(90);            
            // The scroll is drawn from a rotated copy, which is recycled right after use. BMSvitok
            // itself is kept.
            Bitmap Sv = Bitmap.createBitmap(BMSvitok, 0, 0, BMSvitok.getWidth(), BMSvitok.getHeight(), matrix, true);            
            c.drawBitmap(Sv, null, new Rect(aWTSv, bWTSv, cWTSv, dWTSv), paint); Sv.recycle();
            // any window other than 1, 2 or 3 falls back to 2
            boolean f1 = GAMES.ShowWindows != 1;
            boolean f2 = f1 & (GAMES.ShowWindows != 2);
            boolean f3 = f2 & (GAMES.ShowWindows != 3);
            // This writes back to the shared GAMES.ShowWindows, so callers see the corrected value
            // too.
            if (f3) GAMES.ShowWindows=2;
            
            // Three equal icon squares, each P(40) wide, on the scroll's top row. One ends P(175)
            // from the left edge, the other two end P(175) and P(125) from the right edge. That
            // leaves P(10) between the last two.
            aReadWTLo = aWTSv + P(175) - P(40);   bReadWTLo = bWTSv + P(50);
            cReadWTLo = aWTSv + P(175);           dReadWTLo = bWTSv + P(50) + P(40);
            aReadWTAn = cWTSv - P(175) - P(40);   bReadWTAn = bWTSv + P(50);
            cReadWTAn = cWTSv - P(175);           dReadWTAn = bWTSv + P(50) + P(40);    
            aReadWTAc = cWTSv - P(125) - P(40);   bReadWTAc = bWTSv + P(50);
            cReadWTAc = cWTSv - P(125);           dReadWTAc = bWTSv + P(50) + P(40);             
            
            Bitmap BM = BitmapFactory.decodeResource(getResources(), R.drawable.medal3);
            c.drawBitmap(BM, null, new Rect(aReadWTLo, bReadWTLo, cReadWTLo, dReadWTLo), paint); BM.recycle();                  
            BM = BitmapFactory.decodeResource(getResources(), R.drawable.and128);                             
            c.drawBitmap(BM, null, new Rect(aReadWTAn, bReadWTAn, cReadWTAn, dReadWTAn), paint); BM.recycle();                 
            BM = BitmapFactory.decodeResource(getResources(), R.drawable.starac128);                    
            c.drawBitmap(BM, null, new Rect(aReadWTAc, bReadWTAc, cReadWTAc, dReadWTAc), paint); BM.recycle();        
            // Outlines the selected icon with a frame P(3) outside its square.
            paint.setStyle(Paint.Style.STROKE);            
            paint.setColor(Color.RED);          
            paint.setStrokeWidth(P(2)); 
            if (GAMES.ShowWindows==1) { c.drawRoundRect(new RectF(aReadWTLo-P(3), bReadWTLo-P(3), cReadWTLo+P(3), dReadWTLo+P(3)), P(5), P(5), paint); }
            if (GAMES.ShowWindows==2) { c.drawRoundRect(new RectF(aReadWTAn-P(3), bReadWTAn-P(3), cReadWTAn+P(3), dReadWTAn+P(3)), P(5), P(5), paint); }
            if (GAMES.ShowWindows==3) { c.drawRoundRect(new RectF(aReadWTAc-P(3), bReadWTAc-P(3), cReadWTAc+P(3), dReadWTAc+P(3)), P(5), P(5), paint); }
            if (GAMES.ShowWindows != 1)
            { if (State==1) 
                  { 
                      c.drawBitmap(BMClock, null, new Rect((int)(Wi/2)-P(15), P(200), (int)(Wi/2)+P(15), P(200)+P(30)), paint); 
                      c.drawBitmap(BMWTEarth, null, new Rect(aWTSv+P(20), bWTSv+P(20), aWTSv+P(20)+P(60), bWTSv+P(20)+P(60)), paint);              
                      BMIn = MyWrite3D(BMIn, "WORLD TOP TEN", P(30), Color.BLUE, 0, Wi, P(110), (byte) 4 );                 
                  } 
              if (State==2) 
                  { String K = GAMES.ServerReadKols(GAMES.ShowWindows);
                    if (GAMES.WTGood)
                        BMIn = MyWrite(BMIn, getString(getResources().getIdentifier("L_WTAll_" + W_L, "string", getPackageName())) + " " + K, P(20), Color.MAGENTA, 0, Wi, bWTSv + P(320), (byte) 1);                      
                     
                    if (!GAMES.WTGood)
                        BMIn = MyWrite(BMIn, NOCONNECT0, P(20), Color.MAGENTA, 0, Wi, bWTSv + P(320), (byte) 1);
                     
                     c.drawBitmap(BMWTEarth, null, new Rect(aWTSv+P(20), bWTSv+P(20), aWTSv+P(20)+P(60), bWTSv+P(20)+P(60)), paint);                                    
                     BMIn = MyWrite3D(BMIn, "WORLD TOP TEN", P(30), Color.BLUE, 0, Wi, bWTSv + P(80), (byte) 4 );
                    // WTNick, WTPlace, WTR07, WTCountry, WTCity and WTScore are read at indexes
                    // 1..10. Each needs at least 11 entries.
                    GAMES.ServerReadTop10(GAMES.ShowWindows);                    
                    if (GAMES.WTGood)
                        { for (int i = 1; i<=10; i++)
                            {if (!GAMES.WTNick[i].equals("#"))   
                              { BMIn = MyWrite(BMIn, GAMES.WTPlace[i] + ".", P(16), Color.RED, aWTSv + P(90), Wi, bWTSv + P(90 + i * 22), (byte) 5);
                                // The icon is 18 tall and starts 15 above the row's text position.
                                BMIn = DrawMW (BMIn, GAMES.WTR07[i], aWTSv + P(120), bWTSv + P(90 + i * 22 - 15), aWTSv + P(138), bWTSv + P(90 + i * 22 - 15 + 18));
                                BMIn = MyWrite(BMIn, GAMES.WTNick[i] + " ", P(16), Color.RED, aWTSv + P(140), Wi, bWTSv + P(90 + i * 22), (byte) 5);
                                BMIn = MyWrite(BMIn, GAMES.WTCountry[i] + " ", P(16), Color.RED, aWTSv + P(280), Wi, bWTSv + P(90 + i * 22), (byte) 5);
                                BMIn = MyWrite(BMIn, GAMES.WTCity[i] + " ", P(16), Color.RED, aWTSv + P(440), Wi, bWTSv + P(90 + i * 22), (byte) 5);
                                BMIn = MyWrite(BMIn, GAMES.WTScore[i] + " ", P(16), Color.RED, P(0), cWTSv - P(95), bWTSv + P(90 + i * 22), (byte) 6);
                              }} } 
                          else { BMIn = MyWrite(BMIn, NOCONNECT0, P(20), Color.RED, 0, Wi, bWTSv + P(170), (byte) 1); }                       
                  }
            }
            if (GAMES.ShowWindows==1) 
            { BMIn = MyWrite3D(BMIn, "LOCAL TOP 3", P(30), Color.BLUE, 0, Wi, P(110), (byte) 4 );
              BMIn = MyWrite(BMIn, Cham[1][1], P(32), Color.RED, aWTSv + P(120), 0, bWTSv + P(160), (byte) 5);
              BMIn = MyWrite(BMIn, Cham[2][1], P(32), Color.RED, aWTSv + P(120), 0, bWTSv + P(230), (byte) 5);
              BMIn = MyWrite(BMIn, Cham[3][1], P(32), Color.RED, aWTSv + P(120), 0, bWTSv + P(300), (byte) 5);   
              BMIn = MyWrite(BMIn, Cham[1][2], P(32), Color.RED, 0, cWTSv - P(120), bWTSv + P(160), (byte) 6);
              BMIn = MyWrite(BMIn, Cham[2][2], P(32), Color.RED, 0, cWTSv - P(120), bWTSv + P(230), (byte) 6);
              BMIn = MyWrite(BMIn, Cham[3][2], P(32), Color.RED, 0, cWTSv - P(120), bWTSv + P(300), (byte) 6);    
            }
            return BMIn;
        }
        
    }
}
