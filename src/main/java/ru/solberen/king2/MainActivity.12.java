package ru.solberen.king2;

import android.app.Activity;
import android.app.ActivityManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;
import android.widget.Toast;

import ru.solberen.units.CARDS;
import ru.solberen.units.CARDS0;
import ru.solberen.units.GAMES;

public class MainActivity extends Activity {
	private int S_FiBads;
	private int S_FiGood;
	/**
	 * ModeMenu selects the screen DrawMenu paints: 1 main, 2 about, 3 options, 4 result, 5 world
	 * table.
	 */
	int ModeMenu=1;
	String NewName="";
	String NewCity="";
	String NewCountry="";
	String NewSex="M";
	/**
	 * This exact text is also the failed-send marker in WTPlaceX and is compared by equals at the
	 * Send button.
	 */
	String NOCONNECT0="No Connect";
	/**
	 * W_L is the language index 0, 1 or 2. It indexes three-entry arrays such as L_Date and picks
	 * the flag and the resource suffix.
	 */
	byte W_L=0;

public class GraphicsView extends View {

	Bitmap BMBG,BMSvitok,BMCandles0,BMCandles1,BMCandles2,BMCandles3,BMCandles4,BMCandles5,BMCandles6,BMCandlesA,
	BMMenuL,BMMenuR00,BMMenuR01,BMMenuR02,BMMenuR03,BMMenuR04
	,BMMenuR05,BMMenuR06,BMMenuR07,BMMenuR08,BMMenuR09,BMMenuR10
	,BMMenuR11,BMMenuR12,BMMenuR13,BMMenuR14,BMMenuR15,BMMenuR16
	,BMWTEarth,BMCaption,BMTitle,BMElite,BMStat,BMMyAdv,BMHelp,BMPopupClose
	,BMWTMan,BMWTWoman,BMArrowL,BMArrowR,BMKeyL
	,BMIcon,BMFirma,BMOptY,BMOptN,BMNext,BMOptSound
	,BMOptBG,BMOptFlagEng,BMOptFlagDeu,BMOptFlagRus,BMOptSpeed,BMOptGame
	,BMMedalBg,BMMedalBg1,BMMedalBg2,BMMedalBg3,BMClock;

	int Res;
	int Wi;
	
	String Version_G="V 5.0S";
	String[] L_Me={"A. Petrov","А.А. Петров","A. Petrow"};
	String[] L_Date={"December 4, 2022","4 Декабря, 2022","4. Dezember 2022"};
	
				/**
				 * Each a/b/c/d group is left, top, right, bottom of a Rect, or only left and top
				 * for unscaled draws. For example, the left candle box is 150-50 = 100 wide and
				 * 253-3 = 250 high.
				 */
				int aSvechiL=50,bSvechiL=3,cSvechiL=150,dSvechiL=253
				,aSvechiR=650,bSvechiR=3,cSvechiR=750,dSvechiR=253
				,aBtnAb=25,bBtnAb=206,cBtnAb=175,dBtnAb=235,aBtnOp=625,bBtnOp=206,cBtnOp=775,dBtnOp=235
				,aMenuL=20,bMenuL=238,aMenuR=620,bMenuR=238,aCaption=200,bCaption=15
				,bBtnCh1=100
				,aElite=225,bElite=205,cElite=575,dElite=235
				,aBtnPl0=200,bBtnPl0=250,cBtnPl0=600,dBtnPl0=279
				,aBtnPl1=200,bBtnPl1=295,cBtnPl1=600,dBtnPl1=324
				,aBtnPl2=200,bBtnPl2=325,cBtnPl2=600,dBtnPl2=354
				,aBtnPl3=200,bBtnPl3=355,cBtnPl3=600,dBtnPl3=384
				,aBtnExit=325,bBtnExit=400,cBtnExit=475,dBtnExit=429
				,aSvitok=250,bSvitok=20,cSvitok=550
				,aAbCap=302,bAbCap=80,cAbCap=502,dAbCap=115
				,bAbVer=125,bAbDate=150,bAbMe=185	,bAbLink1=215
				,aAbFirma=300,bAbFirma=275,cAbFirma=364,dAbFirma=339
				,aAbIcon=440,bAbIcon=275,cAbIcon=504,dAbIcon=339
				,aBtnTh=300,bBtnTh=240;

        // Draws the current menu screen (main menu, about, options, result, world table) onto the given bitmap
        public Bitmap DrawMenu(Bitmap BMPaint) {
            String S="";
            	
    		String LinkA,VG;
    		
        		
        		// The canvas keeps drawing into the bitmap passed in. Helper calls that reassign
        		// BMPaint are expected to hand back that same bitmap, or later canvas draws would
        		// land elsewhere.
        		Canvas BMCanvasPaint = new Canvas(BMPaint);
        		
        		
       		 // paint1 is used for draws scaled into a destination Rect. Filtering and dither
       		 // smooth the scaling. Unscaled draws pass null.
       		 Paint paint1 = new Paint();
       		paint1.setAntiAlias(true);
        		paint1.setDither(true);
        		paint1.setFilterBitmap(true);
        		 
        		 
        		BMCanvasPaint.drawBitmap(BMBG, 0, 0, null);
     			// The caption appears only on the main menu. Other screens draw their own heading.
     			if (ModeMenu==1) BMCanvasPaint.drawBitmap(BMCaption, aCaption, bCaption, null);
    			
     			
     			//----------------------------------------     		
           		if (KK<1.6) BMCanvasPaint.drawBitmap(BMCandles0, null, new Rect(aSvechiL,bSvechiL,cSvechiL,dSvechiL), null);
             	if (KK>=1.6) BMCanvasPaint.drawBitmap(BMCandlesA, null, new Rect(aSvechiL,bSvechiL,cSvechiL,dSvechiL), null);
     			int x=aSvechiL,y=bSvechiL;
     			
     			// Small layout has three flames. At candle slot k (0 based), x is aSvechiL+16+25k,
     			// and y alternates between +15 and +1 for a zig-zag. With NSvechi 1 the frames are
     			// 1, 2, 3; each later step shifts every slot to the next frame, and frame 6 wraps
     			// to 1.
     			if (KK<1.6) {   		
     			if (NSvechi==1) BMCanvasPaint.drawBitmap(BMCandles1, x+16,y+15, null);
           	    if (NSvechi==1) BMCanvasPaint.drawBitmap(BMCandles2, x+41,y+1, null);
           	    if (NSvechi==1) BMCanvasPaint.drawBitmap(BMCandles3, x+66,y+15, null);
           	    
           	    if (NSvechi==2) BMCanvasPaint.drawBitmap(BMCandles2, x+16,y+15, null);
           	    if (NSvechi==2) BMCanvasPaint.drawBitmap(BMCandles3, x+41,y+1, null);
           	    if (NSvechi==2) BMCanvasPaint.drawBitmap(BMCandles4, x+66,y+15, null);
     			
           	    if (NSvechi==3) BMCanvasPaint.drawBitmap(BMCandles3, x+16,y+15, null);
           	    if (NSvechi==3) BMCanvasPaint.drawBitmap(BMCandles4, x+41,y+1, null);
           	    if (NSvechi==3) BMCanvasPaint.drawBitmap(BMCandles5, x+66,y+15, null);
           	    
           	    if (NSvechi==4) BMCanvasPaint.drawBitmap(BMCandles4, x+16,y+15, null);
           	    if (NSvechi==4) BMCanvasPaint.drawBitmap(BMCandles5, x+41,y+1, null);
           	    if (NSvechi==4) BMCanvasPaint.drawBitmap(BMCandles6, x+66,y+15, null);
     			
           	    if (NSvechi==5) BMCanvasPaint.drawBitmap(BMCandles5, x+16,y+15, null);
           	    if (NSvechi==5) BMCanvasPaint.drawBitmap(BMCandles6, x+41,y+1, null);
           	    if (NSvechi==5) BMCanvasPaint.drawBitmap(BMCandles1, x+66,y+15, null);
       
           	    if (NSvechi==6) BMCanvasPaint.drawBitmap(BMCandles6, x+16,y+15, null);
           	    if (NSvechi==6) BMCanvasPaint.drawBitmap(BMCandles1, x+41,y+1, null);
           	    if (NSvechi==6) BMCanvasPaint.drawBitmap(BMCandles2, x+66,y+15, null);
     			}
     			//-----------------
           		if (KK>=1.6) {
           		// The wide candle image (KK >= 1.6) holds five flames and is shifted by 6, 18
           		// inside the same Rect. For example, the left candle gets flames at x 72, 97, 122,
           		// 147 and 172, with y alternating 36 and 22.
           		x=aSvechiL+6;y=bSvechiL+18;
           		
           		if (NSvechi==1) BMCanvasPaint.drawBitmap(BMCandles1, x+16,y+15, null);
       	    if (NSvechi==1) BMCanvasPaint.drawBitmap(BMCandles2, x+41,y+1, null);
       	    if (NSvechi==1) BMCanvasPaint.drawBitmap(BMCandles3, x+66,y+15, null);
       	    if (NSvechi==1) BMCanvasPaint.drawBitmap(BMCandles4, x+91,y+1, null);
       	 if (NSvechi==1) BMCanvasPaint.drawBitmap(BMCandles5, x+116,y+15, null);
       	    
       	    if (NSvechi==2) BMCanvasPaint.drawBitmap(BMCandles2, x+16,y+15, null);
       	    if (NSvechi==2) BMCanvasPaint.drawBitmap(BMCandles3, x+41,y+1, null);
       	    if (NSvechi==2) BMCanvasPaint.drawBitmap(BMCandles4, x+66,y+15, null);
       	 if (NSvechi==2) BMCanvasPaint.drawBitmap(BMCandles5, x+91,y+1, null);
    	    if (NSvechi==2) BMCanvasPaint.drawBitmap(BMCandles6, x+116,y+15, null);
   			
       	    if (NSvechi==3) BMCanvasPaint.drawBitmap(BMCandles3, x+16,y+15, null);
       	    if (NSvechi==3) BMCanvasPaint.drawBitmap(BMCandles4, x+41,y+1, null);
       	   if (NSvechi==3) BMCanvasPaint.drawBitmap(BMCandles5, x+66,y+15, null);
       	 if (NSvechi==3) BMCanvasPaint.drawBitmap(BMCandles6, x+91,y+1, null);
    	    if (NSvechi==3) BMCanvasPaint.drawBitmap(BMCandles1, x+116,y+15, null);
       	    
       	    if (NSvechi==4) BMCanvasPaint.drawBitmap(BMCandles4, x+16,y+15, null);
       	   if (NSvechi==4) BMCanvasPaint.drawBitmap(BMCandles5, x+41,y+1, null);
       	    if (NSvechi==4) BMCanvasPaint.drawBitmap(BMCandles6, x+66,y+15, null);
       	 if (NSvechi==4) BMCanvasPaint.drawBitmap(BMCandles1, x+91,y+1, null);
    	    if (NSvechi==4) BMCanvasPaint.drawBitmap(BMCandles2, x+116,y+15, null);
   			
       	    if (NSvechi==5) BMCanvasPaint.drawBitmap(BMCandles5, x+16,y+15, null);
       	    if (NSvechi==5) BMCanvasPaint.drawBitmap(BMCandles6, x+41,y+1, null);
       	 if (NSvechi==5) BMCanvasPaint.drawBitmap(BMCandles1, x+66,y+15, null);
       	 if (NSvechi==5) BMCanvasPaint.drawBitmap(BMCandles2, x+91,y+1, null);
    	    if (NSvechi==5) BMCanvasPaint.drawBitmap(BMCandles3, x+116,y+15, null);
       
       	    if (NSvechi==6) BMCanvasPaint.drawBitmap(BMCandles6, x+16,y+15, null);
       	   if (NSvechi==6) BMCanvasPaint.drawBitmap(BMCandles1, x+41,y+1, null);
       	    if (NSvechi==6) BMCanvasPaint.drawBitmap(BMCandles2, x+66,y+15, null);
       	 if (NSvechi==6) BMCanvasPaint.drawBitmap(BMCandles3, x+91,y+1, null);
    	    if (NSvechi==6) BMCanvasPaint.drawBitmap(BMCandles4, x+116,y+15, null);
           		}
         	    
           	if (KK<1.6) BMCanvasPaint.drawBitmap(BMCandles0, null, new Rect(aSvechiR,bSvechiR,cSvechiR,dSvechiR), null);
           	if (KK>=1.6) BMCanvasPaint.drawBitmap(BMCandlesA, null, new Rect(aSvechiR,bSvechiR,cSvechiR,dSvechiR), null);
           	x=aSvechiR; y=bSvechiR;
         	
     			if (KK<1.6) {
           	// The right candle runs two frames ahead of the left one (frame 3 for NSvechi 1
           	// instead of frame 1), so the two sides do not flicker in step.
           	if (NSvechi==1) BMCanvasPaint.drawBitmap(BMCandles3, x+16,y+15, null);
           	    if (NSvechi==1) BMCanvasPaint.drawBitmap(BMCandles4, x+41,y+1, null);
           	    if (NSvechi==1) BMCanvasPaint.drawBitmap(BMCandles5, x+66,y+15, null);
     			
           	    if (NSvechi==2) BMCanvasPaint.drawBitmap(BMCandles4, x+16,y+15, null);
           	    if (NSvechi==2) BMCanvasPaint.drawBitmap(BMCandles5, x+41,y+1, null);
           	    if (NSvechi==2) BMCanvasPaint.drawBitmap(BMCandles6, x+66,y+15, null);
     			
           	    if (NSvechi==3) BMCanvasPaint.drawBitmap(BMCandles5, x+16,y+15, null);
           	    if (NSvechi==3) BMCanvasPaint.drawBitmap(BMCandles6, x+41,y+1, null);
           	    if (NSvechi==3) BMCanvasPaint.drawBitmap(BMCandles1, x+66,y+15, null);
     			
           	    if (NSvechi==4) BMCanvasPaint.drawBitmap(BMCandles6, x+16,y+15, null);
           	    if (NSvechi==4) BMCanvasPaint.drawBitmap(BMCandles1, x+41,y+1, null);
           	    if (NSvechi==4) BMCanvasPaint.drawBitmap(BMCandles2, x+66,y+15, null);
     			
           	    if (NSvechi==5) BMCanvasPaint.drawBitmap(BMCandles1, x+16,y+15, null);
           	    if (NSvechi==5) BMCanvasPaint.drawBitmap(BMCandles2, x+41,y+1, null);
           	    if (NSvechi==5) BMCanvasPaint.drawBitmap(BMCandles3, x+66,y+15, null);
     			
           	    if (NSvechi==6) BMCanvasPaint.drawBitmap(BMCandles2, x+16,y+15, null);
           	    if (NSvechi==6) BMCanvasPaint.drawBitmap(BMCandles3, x+41,y+1, null);
           	    if (NSvechi==6) BMCanvasPaint.drawBitmap(BMCandles4, x+66,y+15, null);
     			}
         	//-------------------------------
         	
           		if (KK>=1.6) {
           		x=aSvechiR+6;y=bSvechiR+18;
       			
           		if (NSvechi==1) BMCanvasPaint.drawBitmap(BMCandles3, x+16,y+15, null);
       	    if (NSvechi==1) BMCanvasPaint.drawBitmap(BMCandles4, x+41,y+1, null);
       	    if (NSvechi==1) BMCanvasPaint.drawBitmap(BMCandles5, x+66,y+15, null);
       	 if (NSvechi==1) BMCanvasPaint.drawBitmap(BMCandles6, x+91,y+1, null);
    	    if (NSvechi==1) BMCanvasPaint.drawBitmap(BMCandles1, x+116,y+15, null);
       	    
       	    if (NSvechi==2) BMCanvasPaint.drawBitmap(BMCandles4, x+16,y+15, null);
       	    if (NSvechi==2) BMCanvasPaint.drawBitmap(BMCandles5, x+41,y+1, null);
       	 if (NSvechi==2) BMCanvasPaint.drawBitmap(BMCandles6, x+66,y+15, null);
       	 if (NSvechi==2) BMCanvasPaint.drawBitmap(BMCandles1, x+91,y+1, null);
    	    if (NSvechi==2) BMCanvasPaint.drawBitmap(BMCandles2, x+116,y+15, null);
   			
       	    if (NSvechi==3) BMCanvasPaint.drawBitmap(BMCandles5, x+16,y+15, null);
       	    if (NSvechi==3) BMCanvasPaint.drawBitmap(BMCandles6, x+41,y+1, null);
       	 if (NSvechi==3) BMCanvasPaint.drawBitmap(BMCandles1, x+66,y+15, null);
       	 if (NSvechi==3) BMCanvasPaint.drawBitmap(BMCandles2, x+91,y+1, null);
    	    if (NSvechi==3) BMCanvasPaint.drawBitmap(BMCandles3, x+116,y+15, null);
       
       	    if (NSvechi==4) BMCanvasPaint.drawBitmap(BMCandles6, x+16,y+15, null);
       	   if (NSvechi==4) BMCanvasPaint.drawBitmap(BMCandles1, x+41,y+1, null);
       	    if (NSvechi==4) BMCanvasPaint.drawBitmap(BMCandles2, x+66,y+15, null);
       	 if (NSvechi==4) BMCanvasPaint.drawBitmap(BMCandles3, x+91,y+1, null);
    	    if (NSvechi==4) BMCanvasPaint.drawBitmap(BMCandles4, x+116,y+15, null);
   			
       	    if (NSvechi==5) BMCanvasPaint.drawBitmap(BMCandles1, x+16,y+15, null);
       	 if (NSvechi==5) BMCanvasPaint.drawBitmap(BMCandles2, x+41,y+1, null);
       	    if (NSvechi==5) BMCanvasPaint.drawBitmap(BMCandles3, x+66,y+15, null);
       	 if (NSvechi==5) BMCanvasPaint.drawBitmap(BMCandles4, x+91,y+1, null);
    	    if (NSvechi==5) BMCanvasPaint.drawBitmap(BMCandles5, x+116,y+15, null);
       
       	    if (NSvechi==6) BMCanvasPaint.drawBitmap(BMCandles2, x+16,y+15, null);
       	    if (NSvechi==6) BMCanvasPaint.drawBitmap(BMCandles3, x+41,y+1, null);
       	 if (NSvechi==6) BMCanvasPaint.drawBitmap(BMCandles4, x+66,y+15, null);
       	 if (NSvechi==6) BMCanvasPaint.drawBitmap(BMCandles5, x+91,y+1, null);
    	    if (NSvechi==6) BMCanvasPaint.drawBitmap(BMCandles6, x+116,y+15, null);
       
         	}
         	    
     			// NSvechi steps once per DrawMenu call through 1 to 6 and wraps, so the flame
     			// frames rotate across the candles and animate. Any value outside 1 to 6 draws no
     			// flames for that frame.
     			NSvechi+=1;
    			if (NSvechi>=7) NSvechi=1;
     			
     			
     			//------------------------
     			
     			BMCanvasPaint.drawBitmap(BMHelp, null, new Rect(aHelp,bHelp,cHelp,dHelp), paint1);
     			BMCanvasPaint.drawBitmap(BMMyAdv, aMyAdv, bMyAdv, null);
     			
     			
     		 	  if (ModeMenu==1) {
     		 		  
     		 		// Resource names are built from a key plus the language index, for example W_L
     		 		// 1 gives "L_About_1". getIdentifier returns 0 for a missing name, and
     		 		// getString(0) throws Resources.NotFoundException, so every key needs all
     		 		// three language variants.
     		 		BMPaint=DrawButton(BMPaint,aBtnAb,bBtnAb,cBtnAb,dBtnAb,getString(getResources().getIdentifier("L_About_"+W_L,"string",getPackageName())),"","","red",0,true);
     			    BMPaint=DrawButton(BMPaint,aBtnOp,bBtnOp,cBtnOp,dBtnOp,getString(getResources().getIdentifier("L_Options_"+W_L,"string",getPackageName())),"","","red",0,true);
     			    //----------------------------------      Заставка
     			BMCanvasPaint.drawBitmap(BMTitle, Wi/2-P(150), bBtnCh1, null);
           	      
   
     			// ###################################   Menu
        			BMCanvasPaint.drawBitmap(BMElite, null, new Rect(aElite,bElite,cElite,dElite), paint1);
        			
 			
        				String SM1=getString(getResources().getIdentifier("L_PlayerM_"+W_L,"string",getPackageName()));
        				String SM2=getString(getResources().getIdentifier("L_KonM_"+W_L,"string",getPackageName()));
        				String SM3=getString(getResources().getIdentifier("L_ScoreM_"+W_L,"string",getPackageName()));
        				String SM4=getString(getResources().getIdentifier("L_Exit_"+W_L,"string",getPackageName()));
        				BMPaint=DrawButton(BMPaint,aBtnPl0,bBtnPl0,cBtnPl0,dBtnPl0,SM1,SM2,SM3,"aqua",2,true);
        				
        				
        				// The row passes columns 1, 3 and 2 in that order. The second text slot
        				// shows index 3 and the third shows index 2.
        				BMPaint=DrawButton(BMPaint,aBtnPl1,bBtnPl1,cBtnPl1,dBtnPl1,Players[1][1],Players[1][3],Players[1][2],"navy",2,true);
        				
        			BMPaint=DrawButton(BMPaint,aBtnPl2,bBtnPl2,cBtnPl2,dBtnPl2,Players[2][1],Players[2][3],Players[2][2],"navy",2,true);
     			  
     			    // With an open account (AcOpen 3), the third row shows the account nick, KonL
     			    // and score in red instead of the stored player.
     			    if (GAMES.AcOpen!=3) BMPaint=DrawButton(BMPaint,aBtnPl3,bBtnPl3,cBtnPl3,dBtnPl3,Players[3][1],Players[3][3],Players[3][2],"navy",2,true);
     			  if (GAMES.AcOpen==3) BMPaint=DrawButton(BMPaint,aBtnPl3,bBtnPl3,cBtnPl3,dBtnPl3,GAMES.AcUser.Nick,CARDS0.AcGame.KonL+"",CARDS0.AcGame.Score+"","red",2,true);
     			   
     		       BMPaint=DrawButton(BMPaint,aBtnExit,bBtnExit,cBtnExit,dBtnExit,SM4,"","","red",0,true);
       
     			 // ------------- Player / Game stat, account
      			
       BMCanvasPaint.drawBitmap(BMWTEarth, null, new Rect(aEarth,bEarth,cEarth,dEarth), paint1);
     		 
     			
       BMCanvasPaint.drawBitmap(BMKeyL, aKeyL, bKeyL, null);
        	    // ShowAcc gets AcOpen so the account area matches the same state that chose the
        	    // third row above.
        	    BMPaint=ShowAcc(BMPaint,GAMES.AcOpen);
    	    BMCanvasPaint.drawBitmap(BMStat, aStat,bStat, null);
    	    //----------------		    
     		 }
     		     
     		 if (ModeMenu==2) {
     			// L_Link12 is the default; only N_Link 2 picks the other link.
     			LinkA=CARDS.L_Link12; if (GAMES.N_Link==2) LinkA=CARDS.L_Link22;
     			
     			VG=Version_G;
     			// Demo builds get a suffix on the version text shown on the about screen.
     			if (GAMES.Demo) VG=VG+" Demo";
           	    BMCanvasPaint.drawBitmap(BMSvitok, aSvitok,bSvitok, null);
     			BMCanvasPaint.drawBitmap(BMCaption, null, new Rect(aAbCap,bAbCap,cAbCap,dAbCap), paint1);
     			
     			// Text sizes scale with KK. For example, KK 1.5 gives (int)(26*1.5) = 39.
     			S=VG; BMPaint=GAMES.MyWrite3D(BMPaint, S, (int)(26.0f*KK), Color.RED,aSvitok,cSvitok,bAbVer,(byte)1);
     			S=L_Date[W_L]; BMPaint=GAMES.MyWrite3D(BMPaint, S, (int)(26.0f*KK), Color.BLUE,aSvitok,cSvitok,bAbDate,(byte)1);
           	    S=L_Me[W_L]; BMPaint=GAMES.MyWrite3D(BMPaint, S, (int)(26.0f*KK),Color.RED,aSvitok,cSvitok,bAbMe,(byte)1);
           	    BMPaint=GAMES.MyWriteUL(BMPaint, LinkA, (int)(12.0f*KK), Color.BLUE,aSvitok,cSvitok,bAbLink1,(byte)1);
       			
       			S=GetStr("L_Thank_",W_L);
       			BMPaint=DrawButton(BMPaint,aBtnTh,bBtnTh,cBtnTh,dBtnTh,S,"","","red",0,true);
    		     			

       			BMCanvasPaint.drawBitmap(BMFirma, null, new Rect(aAbFirma,bAbFirma,cAbFirma,dAbFirma), paint1);
    		     			
       			BMCanvasPaint.drawBitmap(BMIcon, null, new Rect(aAbIcon,bAbIcon,cAbIcon,dAbIcon), paint1);
    		     			
    			  // The device memory class in megabytes is printed under the icon on the about
    			  // screen.
    			  final ActivityManager activityManager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
    			  final int memoryClass = activityManager.getMemoryClass();
    			            			
       			S = ""+memoryClass+" Mb";
       			BMPaint=MyWrite(BMPaint, S, P(12),Color.RED,aSvitok,cSvitok,dAbIcon+P(10),(byte)1);

        		
       			BMPaint=DrawButton(BMPaint,aBtnExit,bBtnExit,cBtnExit,dBtnExit,"Ok","","","red",0,true);
    		     		    	
     		 }  
  			
     		 if (ModeMenu==3) {
  				 
  				BMCanvasPaint.drawBitmap(BMSvitok, aSvitok,bSvitok, null);
  				
  				// The pager shows the current page out of the five option pages that NOpt covers.
  				S=NOpt+"/5";
  				BMPaint=MyWrite(BMPaint,S,(int)(16.0f*KK),Color.RED,aSvitok,cSvitok,bOpNiz,(byte)1);
  				
  				BMPaint=DrawButton(BMPaint,aBtnExit,bBtnExit,cBtnExit,dBtnExit,"Ok","","","red",0,true);
  				
  				BMPaint=MyWrite(BMPaint, getString(getResources().getIdentifier("L_Options_"+W_L,"string",getPackageName())),(int)(24.0f*KK),Color.RED,aSvitok,cSvitok,bOpCap,(byte)1);
  				
  			    // Page 1 draws only the right arrow, page 5 only the left, and pages 2 to 4 both.
  			    // The arrows mark which way paging is allowed.
  			    if (NOpt==1) {

  					BMPaint=MyWrite(BMPaint, getString(getResources().getIdentifier("L_General_"+W_L,"string",getPackageName())),(int)(20.0f*KK),Color.BLUE,aSvitok,cSvitok,bOpKat,(byte)1);
  					
  			    	//---------------
  					if (W_L==0) BMCanvasPaint.drawBitmap(BMOptFlagEng, null, new Rect(aOpItm11,bOpItm11,cOpItm11,dOpItm11), paint1);
     			  if (W_L==1) BMCanvasPaint.drawBitmap(BMOptFlagRus, null, new Rect(aOpItm11,bOpItm11,cOpItm11,dOpItm11), paint1);
     			  if (W_L==2) BMCanvasPaint.drawBitmap(BMOptFlagDeu, null, new Rect(aOpItm11,bOpItm11,cOpItm11,dOpItm11), paint1);
      			
     			  BMCanvasPaint.drawBitmap(BMNext, null, new Rect(aOpItm12,bOpItm12,cOpItm12,dOpItm12), paint1);
  					 
     			  
     			  S=getString(getResources().getIdentifier("L_Lang_"+W_L,"string",getPackageName()));
     			 BMPaint=MyWrite(BMPaint, S,(int)(18.0f*KK),Color.RED,aOpItm13,0,bOpItm13,(byte)2);

   if (W_L==0) {
   S=getString(getResources().getIdentifier("L_Eng_"+W_L,"string",getPackageName())); BMPaint=MyWrite(BMPaint, S,(int)(16.0f*KK),Color.BLUE,aOpItm14,0,bOpItm14,(byte)2);}
   if (W_L==1) {
   S=getString(getResources().getIdentifier("L_Rus_"+W_L,"string",getPackageName())); BMPaint=MyWrite(BMPaint, S,(int)(16.0f*KK),Color.BLUE,aOpItm14,0,bOpItm14,(byte)2);}
   if (W_L==2) {
  		S=getString(getResources().getIdentifier("L_Deu_"+W_L,"string",getPackageName())); BMPaint=MyWrite(BMPaint, S,(int)(16.0f*KK),Color.BLUE,aOpItm14,0,bOpItm14,(byte)2);
   }
    			 //------------------ Speed 
  					 BMCanvasPaint.drawBitmap(BMOptSpeed, null, new Rect(aOpItm21,bOpItm21,cOpItm21,dOpItm21), paint1);
  				     	
    			  BMCanvasPaint.drawBitmap(BMNext, null, new Rect(aOpItm22,bOpItm22,cOpItm22,dOpItm22), paint1);
  				 
    			  S=getString(getResources().getIdentifier("L_Speed0_"+W_L,"string",getPackageName()));  BMPaint=MyWrite(BMPaint, S, (int)(18.0f*KK), Color.RED,aOpItm23,0,bOpItm23,(byte)2);
  				 S=""+O_Speed;  BMPaint=MyWrite(BMPaint, S, (int)(16.0f*KK),Color.BLUE,aOpItm24,0,bOpItm24,(byte)2);
  				  //-------------------- Sound : Enabled / Disabled 
  	    			  BMCanvasPaint.drawBitmap(BMOptSound, null, new Rect(aOpItm31,bOpItm31,cOpItm31,dOpItm31), paint1);
  				 
  				  S=getString(getResources().getIdentifier("L_Sound_"+W_L,"string",getPackageName())); BMPaint=MyWrite(BMPaint, S, (int)(18.0f*KK), Color.RED,aOpItm33,0,bOpItm33,(byte)2);

    			  if (O_SoundW) {
    	   S=getString(getResources().getIdentifier("L_Enabled_"+W_L,"string",getPackageName())); BMPaint=MyWrite(BMPaint, S,(int)(16.0f*KK),Color.BLUE,aOpItm34,0,bOpItm34,(byte)2);
    			  BMCanvasPaint.drawBitmap(BMOptY, null, new Rect(aOpItm32,bOpItm32,cOpItm32,dOpItm32), paint1);}
    			  if (!O_SoundW) { S=getString(getResources().getIdentifier("L_Disabled_"+W_L,"string",getPackageName())); BMPaint=MyWrite(BMPaint, S,(int)(16.0f*KK),Color.BLUE,aOpItm34,0,bOpItm34,(byte)2);
    			  BMCanvasPaint.drawBitmap(BMOptN, null, new Rect(aOpItm32,bOpItm32,cOpItm32,dOpItm32), paint1);}
                //-------Arrow
  				    BMCanvasPaint.drawBitmap(BMArrowR, null, new Rect(aOpArR,bOpArR,cOpArR,dOpArR), paint1);
  				  //------------
  				}
  				  if (NOpt==2) {
  					  
  					  BMPaint=MyWrite(BMPaint, getString(getResources().getIdentifier("L_Cards_"+W_L,"string",getPackageName())),(int)(20.0f*KK),Color.BLUE,aSvitok,cSvitok,bOpKat,(byte)1);
	  			//---------------
  					  BMPaint=CARDS.Card_W(BMPaint,"Вч", aOpCard1, bOpCards);
	  				  BMPaint=CARDS.Card_W(BMPaint,"Дб", aOpCard2, bOpCards);
	  				  BMPaint=CARDS.Card_W(BMPaint,"Кк", aOpCard3, bOpCards);
	  				  BMPaint=CARDS.Card_W(BMPaint,"Тп", aOpCard4, bOpCards);
	  				  BMPaint=DrawButton(BMPaint,aOpBtn,bOpBtn,cOpBtn,dOpBtn,"","","","red",0,true);
	  	 			  BMCanvasPaint.drawBitmap(BMNext, null, new Rect(aOpBtnN,bOpBtnN,cOpBtnN,dOpBtnN), paint1);
	  	 			  //-------Arrow
	  				    BMCanvasPaint.drawBitmap(BMArrowL, null, new Rect(aOpArL,bOpArL,cOpArL,dOpArL), paint1);
	  				    BMCanvasPaint.drawBitmap(BMArrowR, null, new Rect(aOpArR,bOpArR,cOpArR,dOpArR), paint1);
	  			}
  				  
  				  
  				if (NOpt==3) { BMPaint=MyWrite(BMPaint, getString(getResources().getIdentifier("L_Decks_"+W_L,"string",getPackageName())),(int)(20.0f*KK),Color.BLUE,aSvitok,cSvitok,bOpKat,(byte)1);
  					//**************
  					  BMPaint=CARDS.Card_B(BMPaint,aOpDeck, bOpCards);
	  				  BMPaint=DrawButton(BMPaint,aOpBtn,bOpBtn,cOpBtn,dOpBtn,"","","","red",0,true);
	  	 			  BMCanvasPaint.drawBitmap(BMNext, null, new Rect(aOpBtnN,bOpBtnN,cOpBtnN,dOpBtnN), paint1);
	  	 			  //-------Arrow
	  				    BMCanvasPaint.drawBitmap(BMArrowL, null, new Rect(aOpArL,bOpArL,cOpArL,dOpArL), paint1);
	  				    BMCanvasPaint.drawBitmap(BMArrowR, null, new Rect(aOpArR,bOpArR,cOpArR,dOpArR), paint1);
  					}
  				if (NOpt==4) { BMPaint=MyWrite(BMPaint, getString(getResources().getIdentifier("L_GameX_"+W_L,"string",getPackageName())),(int)(20.0f*KK),Color.BLUE,aSvitok,cSvitok,bOpKat,(byte)1);
  				//---------------
  				    BMCanvasPaint.drawBitmap(BMOptGame, null, new Rect(aOpItm11,bOpItm11,cOpItm11,dOpItm11), paint1);
	  				  BMCanvasPaint.drawBitmap(BMNext, null, new Rect(aOpItm12,bOpItm12,cOpItm12,dOpItm12), paint1);
	  				  //++++
	  				  if (!O_KingZ) {
	  				    BMCanvasPaint.drawBitmap(BMOptGame, null, new Rect(aOpItm21,bOpItm21,cOpItm21,dOpItm21), paint1);
	  				    BMCanvasPaint.drawBitmap(BMNext, null, new Rect(aOpItm22,bOpItm22,cOpItm22,dOpItm22), paint1);
	  				                }
	  				  
	  				 S=getString(getResources().getIdentifier("L_KingType_"+W_L,"string",getPackageName()));  BMPaint=MyWrite(BMPaint, S,(int)(18.0f*KK),Color.RED,aOpItm13,0,bOpItm13,(byte)2);
		  				
		   			  if (O_KingZ) { S=getString(getResources().getIdentifier("L_KingZ_"+W_L,"string",getPackageName())); BMPaint=MyWrite(BMPaint, S,(int)(16.0f*KK),Color.BLUE,aOpItm14,0,bOpItm14,(byte)2);}
		   			  if (!O_KingZ) { S=getString(getResources().getIdentifier("L_KingClass_"+W_L,"string",getPackageName())); BMPaint=MyWrite(BMPaint, S,(int)(16.0f*KK),Color.BLUE,aOpItm14,0,bOpItm14,(byte)2);}
		   			  
		   			if (!O_KingZ) { S=getString(getResources().getIdentifier("L_GameOnAll_"+W_L,"string",getPackageName())); BMPaint=MyWrite(BMPaint, S,(int)(18.0f*KK),Color.RED,aOpItm23,0,bOpItm23,(byte)2);}

		   			// The Yes/No value depends on O_KingE only when O_KingZ is off, matching the
		   			// row being hidden otherwise.
		   			if (!O_KingZ&O_KingE) { S=getString(getResources().getIdentifier("L_Yes_"+W_L,"string",getPackageName())); BMPaint=MyWrite(BMPaint, S,(int)(16.0f*KK),Color.BLUE,aOpItm24,0,bOpItm24,(byte)2);}

		   			if (!O_KingE&!O_KingZ) { S=getString(getResources().getIdentifier("L_No_"+W_L,"string",getPackageName())); BMPaint=MyWrite(BMPaint, S,(int)(16.0f*KK),Color.BLUE,aOpItm24,0,bOpItm24,(byte)2);}
				
	  				//-------Arrow
	  				    BMCanvasPaint.drawBitmap(BMArrowL, null, new Rect(aOpArL,bOpArL,cOpArL,dOpArL), paint1);
	  				    BMCanvasPaint.drawBitmap(BMArrowR, null, new Rect(aOpArR,bOpArR,cOpArR,dOpArR), paint1);
  				
	  			//--------------			    
  				}
  				
  				if (NOpt==5) { BMPaint=MyWrite(BMPaint, getString(getResources().getIdentifier("L_BG2_"+W_L,"string",getPackageName())),(int)(20.0f*KK),Color.BLUE,aSvitok,cSvitok,bOpKat,(byte)1);
  				//--------------		    			  				
  				BMCanvasPaint.drawBitmap(BMOptBG, null, new Rect(aOpItm11,bOpItm11,cOpItm11,dOpItm11), paint1);             // рис1 строка1
	  			BMCanvasPaint.drawBitmap(BMNext, null, new Rect(aOpItm12,bOpItm12,cOpItm12,dOpItm12), paint1);               // рис2 строка1

	  			BMCanvasPaint.drawBitmap(BMOptBG, null, new Rect(aOpItm21,bOpItm21,cOpItm21,dOpItm21), paint1);               // рис3 строка2
	  			BMCanvasPaint.drawBitmap(BMNext, null, new Rect(aOpItm22,bOpItm22,cOpItm22,dOpItm22), paint1);  
	  			
  				  S=GetStr("L_BG2_",W_L);  BMPaint=MyWrite(BMPaint, S,(int)(18.0f*KK),Color.RED,aOpItm13,0,bOpItm13,(byte)2);// текс1 строка1
	  				
		   		  // O_BG 1 to 21 is three sets of seven: 1–7 A, 8–14 B, 15–21 C. Values outside 1
		   		  // to 21 draw no set or color text.
		   		  if ((O_BG>=1)&(O_BG<=7)) { S=GetStr("L_BGA_",W_L); BMPaint=MyWrite(BMPaint, S,(int)(16.0f*KK),Color.BLUE,aOpItm14,0,bOpItm14,(byte)2);//текс2 строка1
	  					
	  			  }
	  			//-----------
	  			  if ((O_BG>=8)&(O_BG<=14)) {  S=GetStr("L_BGB_",W_L); BMPaint=MyWrite(BMPaint, S,(int)(16.0f*KK),Color.BLUE,aOpItm14,0,bOpItm14,(byte)2); //текс2 строка1
	  				 
	  			  }
	  			//-----------
	  			
	  			  if ((O_BG>=15)&(O_BG<=21)) {  S=GetStr("L_BGC_",W_L); BMPaint=MyWrite(BMPaint, S,(int)(16.0f*KK),Color.BLUE,aOpItm14,0,bOpItm14,(byte)2);  //текс2 строка1
	  				 
	  			  }
	  			  
	  			//-----(1-7,8-14,15-21)
	  			
	  			 S=GetStr("L_BGColor_",W_L);  BMPaint=MyWrite(BMPaint, S,(int)(18.0f*KK),Color.RED,aOpItm23,0,bOpItm23,(byte)2); //текс1 строка2
	  			  
	  			  // The color is the position inside the set, (O_BG-1)%7. For example, O_BG 10 is
	  			  // set B, third color (orange).
	  			  if ((O_BG==1)|(O_BG==8)|(O_BG==15)) { S=GetStr("L_BGRed_",W_L); BMPaint=MyWrite(BMPaint, S,(int)(16.0f*KK),Color.BLUE,aOpItm24,0,bOpItm24,(byte)2); }//текс2 строка2
	  				  
	  			if ((O_BG==2)|(O_BG==9)|(O_BG==16)) {  S=GetStr("L_BGGreen_",W_L); BMPaint=MyWrite(BMPaint, S,(int)(16.0f*KK),Color.BLUE,aOpItm24,0,bOpItm24,(byte)2); }
	  				if ((O_BG==3)|(O_BG==10)|(O_BG==17)) {  S=GetStr("L_BGOrang_",W_L); BMPaint=MyWrite(BMPaint, S,(int)(16.0f*KK),Color.BLUE,aOpItm24,0,bOpItm24,(byte)2);}
	  			 if ((O_BG==4)|(O_BG==11)|(O_BG==18)) {  S=GetStr("L_BGYellow_",W_L); BMPaint=MyWrite(BMPaint, S,(int)(16.0f*KK),Color.BLUE,aOpItm24,0,bOpItm24,(byte)2); }
	  					if ((O_BG==5)|(O_BG==12)|(O_BG==19)) {  S=GetStr("L_BGBlue1_",W_L); BMPaint=MyWrite(BMPaint, S,(int)(16.0f*KK),Color.BLUE,aOpItm24,0,bOpItm24,(byte)2); }
	  			if ((O_BG==6)|(O_BG==13)|(O_BG==20)) {  S=GetStr("L_BGBlue2_",W_L); BMPaint=MyWrite(BMPaint, S,(int)(16.0f*KK),Color.BLUE,aOpItm24,0,bOpItm24,(byte)2); }
	  				if ((O_BG==7)|(O_BG==14)|(O_BG==21)) {  S=GetStr("L_BGFiolet_",W_L); BMPaint=MyWrite(BMPaint, S,(int)(16.0f*KK),Color.BLUE,aOpItm24,0,bOpItm24,(byte)2); }
	  				//------------------------
	  					
	  					//-------Arrow
	  				    BMCanvasPaint.drawBitmap(BMArrowL, null, new Rect(aOpArL,bOpArL,cOpArL,dOpArL), paint1);
	  				    //------------
	  			}
				 
  				  
     		 }
     		 
     		
     		
     		 if (ModeMenu==4) { 
         	    
     			BMCanvasPaint.drawBitmap(BMSvitok, aSvitok,bSvitok, null);
     			BMCanvasPaint.drawBitmap(BMMedalBg, null, new Rect(aMedalBg,bMedalBg,cMedalBg,dMedalBg), paint1);
       	      	  // Only places 1 to 3 get a medal overlay. Higher places draw the base medal
       	      	  // alone.
       	      	  if (NewMesto==1) {
       	      		BMCanvasPaint.drawBitmap(BMMedalBg1, null, new Rect(aMedalBg,bMedalBg,cMedalBg,dMedalBg), paint1);
       	      	  }
       	      	 if (NewMesto==2) {
          	      		BMCanvasPaint.drawBitmap(BMMedalBg2, null, new Rect(aMedalBg,bMedalBg,cMedalBg,dMedalBg), paint1);
          	      	  }
       	      	if (NewMesto==3) {
         	      		BMCanvasPaint.drawBitmap(BMMedalBg3, null, new Rect(aMedalBg,bMedalBg,cMedalBg,dMedalBg), paint1);
         	      	  }
           	      	// The text rows sit at fixed offsets scaled by KK. For example, KK 1.5 puts
           	      	// the first row at bSvitok+120.
           	      	if (NewMesto==1) {
           	  S=getString(getResources().getIdentifier("L_Congr_"+W_L,"string",getPackageName()));
           	  BMPaint=MyWrite(BMPaint,S,(int)(20.0f*KK),Color.RED,aSvitok,cSvitok,bSvitok+(int)(80.0f*KK),(byte)1);
           	  S=getString(getResources().getIdentifier("L_YouBest_"+W_L,"string",getPackageName()));
           	  BMPaint=MyWrite(BMPaint,S,(int)(16.0f*KK),Color.BLUE,aSvitok,cSvitok,bSvitok+(int)(105.0f*KK),(byte)1);
           	  S=getString(getResources().getIdentifier("L_Resul_"+W_L,"string",getPackageName()));
           	  BMPaint=MyWrite(BMPaint,S,(int)(20.0f*KK),Color.RED,aSvitok,cSvitok,bSvitok+(int)(140.0f*KK),(byte)1);
           	  S=""+Res;
           	  BMPaint=MyWrite(BMPaint,S,(int)(16.0f*KK),Color.BLUE,aSvitok,cSvitok,bSvitok+(int)(167.0f*KK),(byte)1);
           	      }
           	// Any place of 2 or more shares the "good" wording; negative values draw no text at
           	// all.
           	if (NewMesto>=2) {
           	  S=getString(getResources().getIdentifier("L_Congr_"+W_L,"string",getPackageName())); BMPaint=MyWrite(BMPaint,S,(int)(20.0f*KK),Color.RED,aSvitok,cSvitok,bSvitok+(int)(80.0f*KK),(byte)1);
           	  S=getString(getResources().getIdentifier("L_YouGood_"+W_L,"string",getPackageName())); BMPaint=MyWrite(BMPaint,S,(int)(16.0f*KK),Color.BLUE,aSvitok,cSvitok,bSvitok+(int)(105.0f*KK),(byte)1);
           	S=getString(getResources().getIdentifier("L_Resul_"+W_L,"string",getPackageName())); BMPaint=MyWrite(BMPaint,S,(int)(20.0f*KK),Color.RED,aSvitok,cSvitok,bSvitok+(int)(140.0f*KK),(byte)1);
           	S=""+Res  ; BMPaint=MyWrite(BMPaint,S,(int)(16.0f*KK),Color.BLUE,aSvitok,cSvitok,bSvitok+(int)(167.0f*KK),(byte)1);
           	  }
           
           	// Only the no-place result draws the close cross.
           	if (NewMesto==0)  {
           		 S=getString(getResources().getIdentifier("L_Sorry_"+W_L,"string",getPackageName())); BMPaint=MyWrite(BMPaint,S,(int)(20.0f*KK),Color.RED,aSvitok,cSvitok,bSvitok+(int)(80.0f*KK),(byte)1);
			  S=getString(getResources().getIdentifier("L_YouBad_"+W_L,"string",getPackageName())); BMPaint=MyWrite(BMPaint,S,(int)(16.0f*KK),Color.BLUE,aSvitok,cSvitok,bSvitok+(int)(105.0f*KK),(byte)1);
			S=getString(getResources().getIdentifier("L_Resul_"+W_L,"string",getPackageName())); BMPaint=MyWrite(BMPaint,S,(int)(20.0f*KK),Color.RED,aSvitok,cSvitok,bSvitok+(int)(140.0f*KK),(byte)1);
				S=""+Res;  BMPaint=MyWrite(BMPaint,S,(int)(16.0f*KK),Color.BLUE,aSvitok,cSvitok,bSvitok+(int)(167.0f*KK),(byte)1);
				 BMCanvasPaint.drawBitmap(BMPopupClose, null, new Rect(aKrest,bKrest,cKrest,dKrest), paint1);
				
	         	    }
           	
           	BMPaint=DrawButton(BMPaint,aBtnExit,bBtnExit,cBtnExit,dBtnExit,"Ok","","","red",0,true);
     		 }
           
           //+++++++++++++++++++++++++
           if (ModeMenu==5)   { 
      	    
      			BMCanvasPaint.drawBitmap(BMSvitok, aSvitok,bSvitok, null);
      			
      			if (GAMES.WTAccount) {
      				 // The decoded bitmap is drawn and recycled at once, so it is decoded again on
      				 // every frame this screen is shown.
      				 final Bitmap BM012 = BitmapFactory.decodeResource(getResources(), R.drawable.starac128);
      				// The icon is P(50) square and ends P(40) left of the scroll's right edge.
      				BMCanvasPaint.drawBitmap(BM012, null, new Rect((cSvitok-P(40)-P(50)),bSvitok+P(40),(cSvitok-P(40)),bSvitok+P(40)+P(50)), paint1);
                 	 BM012.recycle();	}
                 	
       	     S=NewName; BMPaint=MyWrite(BMPaint,S,P(20),Color.RED,aSvitok,cSvitok,bSvitok+ P(50),(byte)1);
       	      S=NewCountry; BMPaint=MyWrite(BMPaint,S,P(20),Color.BLUE,aSvitok,cSvitok,bSvitok+P(80),(byte)1);
       	      S=NewCity; BMPaint=MyWrite(BMPaint,S,P(20),Color.RED,aSvitok,cSvitok,bSvitok+ P(110),(byte)1);
       	      // Only "M" or "W" draws an icon. Any other NewSex value leaves the slot empty.
       	      if (NewSex.equals("M")) {
       	    	  // The icon is centred on Wi/2 and is P(15) wide on each side.
       	    	  BMCanvasPaint.drawBitmap(BMWTMan, null, new Rect(Wi/2-P(15),bSvitok+P(132),Wi/2+P(15),bSvitok+P(132)+P(30)), paint1);
       	      }
       	   if (NewSex.equals("W")) {

  	    	  BMCanvasPaint.drawBitmap(BMWTWoman, null, new Rect(Wi/2-P(15),bSvitok+P(132),Wi/2+P(15),bSvitok+P(132)+P(30)), paint1);
  				    
  	      }
       	     S="$: "+Res; BMPaint=MyWrite(BMPaint,S,P(20),Color.BLUE,aSvitok,cSvitok,bSvitok+P(170),(byte)1);
       	     // The send is split across two frames. WTState 1 draws the clock and moves to 2, and
       	     // the next DrawMenu call does the server write and drops back to 0. This order makes
       	     // the clock visible on screen before the server call runs inside drawing.
       	     if (GAMES.WTState==2) {
       	    	 if (!GAMES.WTAccount) GAMES.WTPlaceX=GAMES.ServerWriteRes( NewName,NewCountry,NewCity,NewSex,Res,"#","#");
       	    	 if (GAMES.WTAccount) GAMES.WTPlaceX=GAMES.ServerWriteResAc( NewName,NewCountry,NewCity,NewSex,Res,"#","#");
       	    	 // A failed write overrides whatever the server call returned with the NOCONNECT0
       	    	 // text, which the Send button check below relies on.
       	    	 if (!GAMES.WTGood) GAMES.WTPlaceX=NOCONNECT0;
       	    	 GAMES.WTState=0; }
       	    if (GAMES.WTState==1) {     	    	 
                BMCanvasPaint.drawBitmap(BMClock, null, new Rect(Wi/2-P(15),bSvitok+P(200),Wi/2+P(15),bSvitok+P(200)+P(30)), paint1);
  				    
       	    	 GAMES.WTState=2; 
       	     }
       	    // The & binds looser than !=, so this reads as "a place is known and no send is
       	    // waiting".
       	    if ((!GAMES.WTPlaceX.equals("-1"))&GAMES.WTState!=2) {
       	     S=getString(getResources().getIdentifier("L_Place_"+W_L,"string",getPackageName())); BMPaint=MyWrite(BMPaint,S,P(20),Color.RED,aSvitok,cSvitok,bSvitok+P(200),(byte)1); 
          	 S=GAMES.WTPlaceX; BMPaint=MyWrite(BMPaint,S,P(20),Color.BLUE,aSvitok,cSvitok,bSvitok+P(230),(byte)1);
           	  
       	   int Place=0;
       	        // Place stays 0 unless WTGood is set, and WTGood is cleared at the end of this
       	        // block. So the bonus, toast and sounds below run only on the one frame that
       	        // directly follows a send. Later frames redraw the place text but skip the reward.
       	        // Whenever WTGood is true, WTPlaceX must hold a plain integer, because
       	        // Integer.parseInt throws NumberFormatException on other text.
       	        if (GAMES.WTGood) Place=Integer.parseInt(GAMES.WTPlaceX);
       	    // The reward needs a place from 1 to 10, an account, and a non-demo build. A place of
       	    // 0 (unparsed) or 11 and above gives nothing.
       	    if (((Place<=10)&(GAMES.WTAccount)&(!GAMES.Demo)&(Place>=1))) {
       	     int GameOverDiDs=0;
       	    	 
       	   // Place 1 gets Bonus1 and places 2 to 10 get Bonus2. GameOverDiDs stays 0 only if
       	   // neither applies, which cannot happen inside this block.
       	   if (Place==1)  GameOverDiDs=CARDS0.Bonus1;
       	    if (((Place<=10)&(Place>=2)))  GameOverDiDs=CARDS0.Bonus2;
       	    	   //++++++++++++++++
       			GAMES.UsersSaveDiDs(GameOverDiDs);
     			 
     			  // WTGood is read after UsersSaveDiDs has run, so the toast and the re-read
     			  // follow whatever state that call leaves behind.
     			  boolean GoodDiDs=GAMES.WTGood;
     			   Toast TOA025 = Toast.makeText(getApplicationContext(),
     					  GetStr("L_AcDiDsWin_",W_L)+" "+GameOverDiDs+" DiDs!!!",Toast.LENGTH_LONG);         	    
   				  if (GoodDiDs) { TOA025.show();	
       		  		GAMES.UsersReadDiDs();
       		 		// R04 is taken from ResultPOST only while WTGood still holds, so ResultPOST
       		 		// must be numeric then.
       		 		if (GAMES.WTGood) GAMES.AcUser.R04=Integer.parseInt(GAMES.ResultPOST);}
     			 //-----------------
       	    
       	    if (((Place<=10)&(Place>=1))) Zv_Sound(S_FiGood);
       	    if ((Place>=11)) Zv_Sound(S_FiBads);
       	    	   
       	    }
       	    
       	  
       	    // Clearing WTGood here makes the parse-and-reward block one-shot. Removing it would
       	    // pay the bonus again on every redraw of this screen.
       	    GAMES.WTGood=false;}
       	     
     			S=getString(getResources().getIdentifier("L_Send_"+W_L,"string",getPackageName()));
     			// The last argument is true only when no place is known yet ("-1") or the last
     			// send failed (NOCONNECT0), and no send is pending. This allows a retry without
     			// allowing a double submit.
     			BMPaint=DrawButton(BMPaint,aBtnSend,bBtnSend,cBtnSend,dBtnSend,
     					S,"","","red",0,((GAMES.WTPlaceX.equals(NOCONNECT0))|(GAMES.WTPlaceX.equals("-1")))&(GAMES.WTState!=2));
     			
     			S=getString(getResources().getIdentifier("L_Passport_"+W_L,"string",getPackageName()));
     			// Passport is offered only while no account exists.
     			BMPaint=DrawButton(BMPaint,aBtnPasp,bBtnPasp,cBtnPasp,dBtnPasp,
     					S,"","","red",0,!GAMES.WTAccount);
     			
     			S=getString(getResources().getIdentifier("L_WTClose_"+W_L,"string",getPackageName()));
     			BMPaint=DrawButton(BMPaint,aBtnExit,bBtnExit,cBtnExit,dBtnExit,
     		    					S,
     		    					"","","red",0,true);
       	    }
           //----------------------
     		 
     		if (GAMES.Slow) NMenu=1;
     		// BMMenuR00 is the base and one frame overlay is drawn on it. In slow mode NMenu was
     		// just forced to 1, so only the first frame ever shows even though the tick still
     		// advances it.
     		BMCanvasPaint.drawBitmap(BMMenuL, aMenuL,bMenuL, null);
     		BMCanvasPaint.drawBitmap(BMMenuR00, aMenuR,bMenuR, null);
     		if (NMenu==1) BMCanvasPaint.drawBitmap(BMMenuR01, aMenuR,bMenuR, null);
       	    if (NMenu==2) BMCanvasPaint.drawBitmap(BMMenuR02, aMenuR,bMenuR, null);
       	    if (NMenu==3) BMCanvasPaint.drawBitmap(BMMenuR03, aMenuR,bMenuR, null);
       	 
       	    
       	    if (NMenu==4) BMCanvasPaint.drawBitmap(BMMenuR04, aMenuR,bMenuR, null);
       	    if (NMenu==5) BMCanvasPaint.drawBitmap(BMMenuR05, aMenuR,bMenuR, null);
       	    if (NMenu==6) BMCanvasPaint.drawBitmap(BMMenuR06, aMenuR,bMenuR, null);
       	            
       	   if (NMenu==7) BMCanvasPaint.drawBitmap(BMMenuR07, aMenuR,bMenuR, null);
       	    if (NMenu==8) BMCanvasPaint.drawBitmap(BMMenuR08, aMenuR,bMenuR, null);
       	    if (NMenu==9) BMCanvasPaint.drawBitmap(BMMenuR09, aMenuR,bMenuR, null);
      	       	    
      	 	   if (NMenu==10) BMCanvasPaint.drawBitmap(BMMenuR10, aMenuR,bMenuR, null);
     		    if (NMenu==11) BMCanvasPaint.drawBitmap(BMMenuR11, aMenuR,bMenuR, null);
     		    if (NMenu==12) BMCanvasPaint.drawBitmap(BMMenuR12, aMenuR,bMenuR, null);
     		        
     		   if (NMenu==13) BMCanvasPaint.drawBitmap(BMMenuR13, aMenuR,bMenuR, null);
      	    if (NMenu==14) BMCanvasPaint.drawBitmap(BMMenuR14, aMenuR,bMenuR, null);
     		    if (NMenu==15) BMCanvasPaint.drawBitmap(BMMenuR15, aMenuR,bMenuR, null);
     	       	   if (NMenu==16) BMCanvasPaint.drawBitmap(BMMenuR16, aMenuR,bMenuR, null);
     		    // NMenuTick goes 1, 2, 3→1, so NMenu advances on every second call and cycles 1 to
     		    // 16.
     		    NMenuTick+=1;
     		    if (NMenuTick>=3) {NMenuTick=1; NMenu+=1; if (NMenu>=17) NMenu=1;}
       		   	      
       	   	// NMouse 0 means no cursor. From any other value the frame advances to 30 and then
       	   	// returns to 0, so the cursor animation plays once. BMMouse needs indices 1 to 30.
       	   	// Slow mode freezes both drawing and advancing.
       	   	if (!GAMES.Slow&(CARDS.NMouse!=0)) {
       	   		BMCanvasPaint.drawBitmap(CARDS.BMMouse[CARDS.NMouse], CARDS.XMouse, CARDS.YMouse, null);
  				    CARDS.NMouse+=1;if (CARDS.NMouse>=31) CARDS.NMouse=0;}

      		return BMPaint;
      	}
      	
      
    }
}
