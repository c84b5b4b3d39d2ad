package ru.solberen.king2;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.media.SoundPool;
import android.view.View;

public class MainActivity extends Activity {
	private SoundPool Sounds;
	public class GraphicsView extends View {
    	/**
    	 * Each a/b/c/d group is a rectangle in left, top, right, bottom order, the same order
    	 * ShowAcc passes to Rect.
    	 */
    	int aSvitok = 250;
    	int cSvitok = 550;
    	int dSvitok = 400;
    	int bOpArR = 285;
    	int cOpArR = 518;
    	int dOpArR = 333;
    	int aOpCard1 = 305;
    	int bOpCards = 145;
    	int aOpCard2 = 344;
    	int aOpCard3 = 383;
    	int aOpCard4 = 422;
    	int aOpBtn = 342;
    	int bOpBtn = 255;
    	int cOpBtn = 462;
    	int dOpBtn = 284;
    	int aOpBtnN = 392;
    	int bOpBtnN = 257;
    	int cOpBtnN = 416;
    	int dOpBtnN = 281;
    	int aOpDeck = 365;
    	int aMedalBg = 349;
    	int bMedalBg = 210;
    	int cMedalBg = 454;
    	int dMedalBg = 330;
    	int aKrest = 389;
    	int bKrest = 247;
    	int cKrest = 413;
    	int dKrest = 271;
    	/**
    	 * Java initializes fields in textual order, and an initializer cannot name a field
    	 * declared below it, so derived values must stay after their sources. Send comes out as
    	 * 300,275 to 500,304, which is 29 tall.
    	 */
    	int aBtnSend = aSvitok + 50;
    	int bBtnSend = dSvitok - 125;
    	int cBtnSend = cSvitok - 50;
    	int dBtnSend = bBtnSend + 29;
    	int aBtnPasp = aBtnSend;
    	/**
    	 * Pasp sits 10 below Send with the same height, so its top is 314 and its bottom 343.
    	 */
    	int bBtnPasp = dBtnSend + 10;
    	int cBtnPasp = cBtnSend;
    	int dBtnPasp = bBtnPasp + 29;
    	int[] Ta = {0, 23, 23, 0, 0};
    	int[] Tb = {0, 5, 337, 0, 0};
    	int[] Tc = {0, 178, 178, 0, 0};
    	int[] Td = {0, 100, 432, 0, 0};
    	int Za = 40;
    	int Zb = 145;
    	int Zc = 160;
    	int Zd = 295;
    	int[] Ka = {0, 200, 200, 0, 0};
    	int[] Kb = {0, 2, 341, 0, 0};
    	int[] Kc = {0, 600, 600, 0, 0};
    	int[] Kd = {0, 98, 437, 0, 0};
    	int[] Sa = {0, 320, 320, 0, 0};
    	int[] Sb = {0, 100, 320, 0, 0};
    	int[] Sc = {0, 480, 480, 0, 0};
    	int[] Sd = {0, 120, 340, 0, 0};
    	int KnopL = 160;
    	int KnopH = 29;
    	/**
    	 * Centers a KnopL-wide button on x 700: 700 - 160/2 = 620.
    	 */
    	int Knop_i = 700 - KnopL/2;
    	int Knop_j = 260;
    	int xBtn7 = Knop_i;
    	int yBtn7 = Knop_j;
    	int xBtn8 = Knop_i;
    	/**
    	 * Btn8 starts where Btn7 ends, but uses the literal 29 rather than KnopH, so changing
    	 * KnopH alone leaves a gap or an overlap.
    	 */
    	int yBtn8 = Knop_j + 29;
    	int Xa = 650;
    	int Xb = 65;
    	int Xc = 750;
    	int Xd = 249;
    	int Ya = 200;
    	int Yb = 150;
    	int Yc = 600;
    	int Yd = 290;
    	int[] ihod = {0, 364, 364, 0, 0};
    	int[] jhod = {0, 123, 221, 0, 0};
    	/**
    	 * Clock squares are 48 wide, offset 11 right and 24 down from the move marker, so row 1
    	 * spans 375,147 to 423,195. These arrays hold four entries, while ihod and jhod hold five.
    	 */
    	int[] aClock = {0, ihod[1] + 11, ihod[2] + 11, 0};
    	int[] bClock = {0, jhod[1] + 24, jhod[2] + 24, 0};
    	int[] cClock = {0, aClock[1] + 48, aClock[2] + 48, 0};
    	int[] dClock = {0, bClock[1] + 48, bClock[2] + 48, 0};
    	/**
    	 * Seven rows 30 apart and 29 tall, so row 1 spans 125 to 154. Index 0 is left at zero.
    	 */
    	int[] aBtnZ = {0, 285, 285, 285, 285, 285, 285, 285};
    	int[] bBtnZ = {0, 125, 155, 185, 215, 245, 275, 305};
    	int[] cBtnZ = {0, 515, 515, 515, 515, 515, 515, 515};
    	int[] dBtnZ = {0, 154, 184, 214, 244, 274, 304, 334};
    	int Ha = 0;
     	int Hb = 0;
     	int Hc = 0;
     	int Hd = 0;
     	int aPopupMenu1 = 625; //625
     	int bPopupMenu1 = 5; //5
     	int cPopupMenu1 = aPopupMenu1 + 50; 
     	int dPopupMenu1 = bPopupMenu1 + 44; 
     	int aPopupMenu2 = aPopupMenu1 + 13;  //638
     	int bPopupMenu2 = bPopupMenu1 + 10; //15
     	int cPopupMenu2 = aPopupMenu2 + 24; //662
     	int dPopupMenu2 = bPopupMenu2 + 24; //39
     	int aPopupClose1 = 725; //725
     	int bPopupClose1 = 5; //5
     	int cPopupClose1 = aPopupClose1 + 50; 
     	/**
     	 * Built from bPopupMenu1, so it equals 49 only while bPopupClose1 stays equal to
     	 * bPopupMenu1. dPopupClose2 likewise follows bPopupMenu2.
     	 */
     	int dPopupClose1 = bPopupMenu1 + 44; //49
     	int aPopupClose2 = aPopupClose1 + 13;  //738
     	int bPopupClose2 = bPopupClose1 + 10; //15
     	int cPopupClose2 = aPopupClose2 + 24; //762
     	int dPopupClose2 = bPopupMenu2 + 24; //39
    	int aAdv1Pic = 168;  //168
    	int bAdv1Pic = 110;  //110		
    	int cAdv1Pic = 232; //232
    	int dAdv1Pic = 174;   //174
    	int aAdv2Pic = 168;  //168
    	int bAdv2Pic = 260;  //260		
    	int cAdv2Pic = 232; //232
    	int dAdv2Pic = 324;   //324
    	int aAdv3Pic = 568;  //568
    	int bAdv3Pic = 110;  //110		
    	int cAdv3Pic = 632; //632
    	int dAdv3Pic = 174;   //174
    	int aAdv4Pic = 568;  //568
    	int bAdv4Pic = 260;  //260		
    	int cAdv4Pic = 632; //632
    	int dAdv4Pic = 324;   //324
    	int aAdv1But = 20;
    	int bAdv1But = 190;
    	int cAdv1But = 380;
    	int dAdv1But = 220;
    	int aAdv2But = 20;
    	int bAdv2But = 340;
    	int cAdv2But = 380;
    	int dAdv2But = 370;
    	int aAdv3But = 420;
    	int bAdv3But = 190;
    	int cAdv3But = 780;
    	int dAdv3But = 220;
    	int aAdv4But = 420;
    	int bAdv4But = 340;
    	int cAdv4But = 780;
    	int dAdv4But = 370;
    	/**
    	 * These are 40 by 40 icons in two columns, at x 10 and x 750, with rows 50 apart.
    	 */
    	int aHelp = 10, bHelp = 10, cHelp = aHelp + 40, dHelp = bHelp + 40;
    	int aStat = 10, bStat = 60, cStat = aStat + 40, dStat = bStat + 40;
    	int aKeyL = 10, bKeyL = 110, cKeyL = aKeyL + 40, dKeyL = bKeyL + 40;
    	int aMyAdv = 750, bMyAdv = 10, cMyAdv = aMyAdv + 40, dMyAdv = bMyAdv + 40;
    	int aEarth = 750, bEarth = 60, cEarth = aEarth + 40, dEarth = bEarth + 40;
    	int aAcc = 750, bAcc = 110, cAcc = aAcc + 40, dAcc = bAcc + 40;
    	int aWTSv = 30, bWTSv = 30, cWTSv = 770, dWTSv = 410;
    	int aBtnLike = 250, bBtnLike = 320, cBtnLike = 550, dBtnLike = 360;
    	int aBtnAc = 0, bBtnAc = 0, cBtnAc = 0, dBtnAc = 0;
     	int aBtnPr = 20,  bBtnPr = 15, cBtnPr = aBtnPr + 65, dBtnPr = bBtnPr + 35;
    	int aBtnNe = 0, bBtnNe = 0, cBtnNe = 0, dBtnNe = 0;
    	int aAcDiDs1 = 0, bAcDiDs1 = 0, cAcDiDs1 = 0, dAcDiDs1 = 0;
    	int aAcDiDs2 = 0, bAcDiDs2 = 0, cAcDiDs2 = 0, dAcDiDs2 = 0;
    	int aReadWTAn = 0, bReadWTAn = 0, cReadWTAn = 0, dReadWTAn = 0;
    	int aReadWTAc = 0, bReadWTAc = 0, cReadWTAc = 0, dReadWTAc = 0;
    	int aReadWTLo = 0, bReadWTLo = 0, cReadWTLo = 0, dReadWTLo = 0;
    	float touchX = 0, touchY = 0;
    	boolean PleaseWait = true;
    	float KK=1;
    	float KKG=1;
    	float KKV = 1;
    	
    	int WCard = 71; //71
    	int HCard = 96; //96
    	//Основные переменные игры
    	String[][] Cham = new String[4][3];
    	int[] Scores = new int[4];
    	String[][] Players = new String[4][7];
    	int[] Sco=new int[4];
    	int[] Kon=new int[4];
    	int NPlayer=0;
    	int xBtnEr=0,yBtnEr=0;
    	int xLink=0,yLink=0;
    	int xBtnAb=0,yBtnAb=0;
    	int xBtnOp=0,yBtnOp=0;
    	int xBtnP1=0,yBtnP1=0;
    	int xBtnP2=0,yBtnP2=0;
    	int xBtnP3=0,yBtnP3=0;
    	int xBtnEx=0,yBtnEx=0;
    	int NSvechi=1;
        boolean First = true;
        boolean FirstInMenu = true;
    	boolean FlagBeginGame = false;
        int NewMesto = 0;

        String[] Names=new String[5];
        byte NOpt=1;         
    	int[] Geld=new int[5];
    	String[] d=new String[65];
    	byte[] e=new byte[65];
    	byte[] q=new byte[65];
    	String[][] cards_i=new String[5][11];
    	byte[][] cards_j=new byte[5][11];
    	byte[][] cards_k=new byte[5][11];
    	byte[] Kol_Cards=new byte[5];
    	String[] Bito=new String[37];
    	String[] Karta_Hod=new String[5];
    	byte[] Dost_Hod=new byte[5];
    	byte[] Dost_HodQ=new byte[5];
    	int[] Kol_Vz=new int[5];
    	byte GLog=0;
    	int NMenu=1;
    	int NMenuTick=1;
    	byte NadoWait=0;
    	byte KingGame=1;
    	byte[][] XWas=new byte[3][9];
    	boolean[] YWas=new boolean[8];
    	int[] Des=new int[4];
    	String Test="";
    	String[] Probe=new String[9];
		String[] MO1=new String[9];
		String[] MO2=new String[9];
		String St_Mar="";
    	String[][] NoCards=new String[3][33];
    	String[][] IsCards=new String[3][33];
    	
    	byte O_Speed=10;
    	byte O_BG=16;
    	byte O_CardSet=1;
    	byte O_CardBack=4;
    	byte O_MaxDes=10;
    	boolean O_KingZ=false;
    	boolean O_KingE=true;
    	boolean O_KingL=false;
    	boolean O_Obyz1=false;
    	boolean O_1000_500=false;
    	boolean O_1000_Bochka=true;
    	byte O_1000_Bolt=1;
    	boolean O_1000_To5=true;
    	boolean O_SoundW=true;
    	boolean OWasRun=false;
    	boolean OWasLike=false;
    	int CrushAc=200;
    	int DeleteKey=0;
    	    	
    	public void Zv_Sound(int SoundIn) {
    		if (O_SoundW) {
    			// Plays at full volume on both channels with priority 1, no loop and normal rate.
    			// When O_SoundW is off, nothing plays. SoundIn must be an ID returned by loading
    			// into Sounds.
    			Sounds.play(SoundIn, 1, 1, 1, 0, 1);
    		}
    	}
    	public String GetStr(String SRes, byte WL){    		
    		// The resource name is SRes followed by the number, so "title" and 2 give "title2". A
    		// missing name yields identifier 0, and getString then throws
    		// Resources.NotFoundException.
    		return getString(getResources().getIdentifier(SRes+WL, "string", getPackageName()));
    	}
    	public Bitmap ShowAcc(Bitmap BMIn, byte LAcOpen) {
    		Paint paint = new Paint();
    		// Draws into BMIn itself and returns that same bitmap, so BMIn must be mutable,
    		// because Canvas rejects an immutable bitmap.
    		Canvas c = new Canvas(BMIn);
    		paint.setAntiAlias(true);
    		paint.setDither(true);
    		paint.setFilterBitmap(true);
    		Bitmap BM = BitmapFactory.decodeResource(getResources(), R.drawable.starac128);
    		c.drawBitmap(BM,null ,new Rect(aAcc, bAcc, cAcc, dAcc), paint);
    		// Any value other than 1, 2 or 3 leaves BM as the star, which is then drawn again into
    		// the quarter. With the default fields the quarter is 770,110 to 790,130.
    		if (LAcOpen==1) {
    			BM = BitmapFactory.decodeResource(getResources(), R.drawable.lampr);
    		}
    		if (LAcOpen==2) {
    			BM = BitmapFactory.decodeResource(getResources(), R.drawable.lampy);
    		}
    		if (LAcOpen==3) {
    			BM = BitmapFactory.decodeResource(getResources(), R.drawable.lampg);
    		}
    		// Lamp in the top-right quarter of the account icon
    		c.drawBitmap(BM,null ,new Rect(aAcc+(cAcc-aAcc)/2, bAcc, cAcc,bAcc+(dAcc-bAcc)/2), paint);
    		return BMIn;
    	}
public GraphicsView(Context context) {
            super(context);
        }
    }

}
