package ru.solberen.king2;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;
import ru.solberen.units.CARDS0;
import ru.solberen.units.GAMES;

public class MainActivity extends Activity {
              /**
               * Language index shared by GetStr and L_Game, so it must stay in 0..2.
               */
              byte W_L=0;
      public class GraphicsView extends View {
              int Wi;
              int Hi;
              int aBtnAc, bBtnAc, cBtnAc, dBtnAc;
              int aBtnPr, bBtnPr, cBtnPr, dBtnPr;
              int aBtnNe, bBtnNe, cBtnNe, dBtnNe;
              int aAcDiDs1, bAcDiDs1, cAcDiDs1, dAcDiDs1;
              int aAcDiDs2, bAcDiDs2, cAcDiDs2, dAcDiDs2;
              int[] Kon;
         
//Account
         
         String L_Game[] = {"King-Duo","Кинг-Дуэт","King-Duet"};
         /**
          * Draws account page N onto BMIn: 22 is the current game info, 23 the top-10 table, 24
          * the DiDs balance; every page gets the background, the title and the Ok button.
          */
         public Bitmap DrawAccount(Bitmap BMIn, int N) {
         Canvas c = new Canvas(BMIn);
    	 Paint paint = new Paint();
  	paint.setAntiAlias(true);
  	paint.setDither(true);
  	paint.setFilterBitmap(true);
  	Boolean InfoGGood=false;
    	int i,q;
    	P(90); P(55); P(38); P(55);
    	Bitmap.createBitmap(Wi, Hi, Bitmap.Config.ARGB_8888);  	
        Bitmap ArL;
        Bitmap ArR;
        int W[] = new int[10];
//Background
	       Bitmap BG0=BitmapFactory.decodeResource(this.getResources(),R.drawable.bg);
	       // The background is stretched over the whole Wi by Hi area first, so everything drawn
	       // later sits on top of it.
	       c.drawBitmap(BG0,null,new Rect(0,0,Wi, Hi),paint);
	       BMIn = GAMES.MyWrite3D(BMIn,GetStr("L_AcClub1_",W_L),P(30),Color.YELLOW,0,Wi,P(30),(byte)4);
	//Left-Right
	       if (N>=22) {
	    	   Bitmap.createBitmap(cBtnPr-aBtnPr, dBtnPr-bBtnPr, Bitmap.Config.ARGB_8888);
	           ArL = BitmapFactory.decodeResource(this.getResources(),R.drawable.accl);
	    	   c.drawBitmap(ArL,null,new Rect(aBtnPr,bBtnPr,cBtnPr,dBtnPr),paint);}
	       if (N<=23){
	    	   Bitmap.createBitmap(cBtnNe-aBtnNe, dBtnNe-bBtnNe, Bitmap.Config.ARGB_8888);
	           ArR = BitmapFactory.decodeResource(this.getResources(),R.drawable.accr);
	    	   c.drawBitmap(ArR,null,new Rect(aBtnNe,bBtnNe,cBtnNe,dBtnNe),paint);} 

	       if (N==22) {    //Инфо (Текущая игра)!
	    	W[0]=P(10); W[1]=Wi/2; W[2]=Wi-P(10);
	        int a0 = P(70); int aD0 = P(33); int a3=P(23); int a33=P(30);
      	    // The game read must come first: its rating is the input of the place lookup below.
      	    CARDS0.UsersReadGameCARDS(GAMES.AcUser.Nick, GAMES.AcUser.Pw, GAMES.AcGameID);
    	     String Place="-"; 
    	     InfoGGood=false;
    	     if (CARDS0.WTGood) {InfoGGood=true;}
    	     Boolean InfoGGood2=false;
     	     if (InfoGGood) {
     	       Place=GAMES.UsersReadPlace(CARDS0.AcGame.Rating, GAMES.AcGameID);
     	       // When GAMES.WTGood is set, Place must be a decimal integer string or parseInt
     	       // throws.
     	       if (GAMES.WTGood) {CARDS0.AcGame.Place = Integer.parseInt(Place); InfoGGood2=true;}
     	     }
       	     
     	   BMIn=GAMES.MyWrite3D(BMIn, GetStr("L_AcInfoG_",W_L), P(24), Color.YELLOW,   0,Wi,P(55),(byte)4);
          // Nine rows, row i from a0+aD0*i to a0+aD0*(i+1), so the table ends at a0+9*aD0.
          for (i=0;i<=8;i++){
        	  if(i % 2 == 1){GAMES.Gradient(BMIn,255,100,100,255,255,255,W[0],a0+aD0*i,W[2],a0+aD0*(i+1));}
        	  if(i % 2 == 0){GAMES.Gradient(BMIn,255,255,100,255,255,255,W[0],a0+aD0*i,W[2],a0+aD0*(i+1));}
        	  paint.setColor(Color.argb(255,128,0,0));
         	  paint.setStyle(Paint.Style.STROKE);
        	  // Two cells per row, W[0]..W[1] and W[1]..W[2]; the +1 makes neighbouring cells
        	  // share one border line.
        	  for (q=0; q<=1; q++) {c.drawRect(W[q],aD0*i+a0, W[q+1]+1, (i+1)*aD0+a0+1, paint);}
        	  paint.setStyle(Paint.Style.FILL);	
        	//Control
        	  
        	  if (i==0)            {BMIn = GAMES.MyWrite3D(BMIn, GetStr("L_AcGame_",W_L)+":",P(24),Color.RED,W[0]+a33,W[1],aD0*i+a0+a3,(byte)5);}
        	  if (i==0)            {BMIn = GAMES.MyWrite3D(BMIn, L_Game[W_L],                 P(24),Color.RED,W[1],W[2]-a33,aD0*i+a0+a3,(byte)6);}
        	  if (i==1)            {BMIn = GAMES.MyWrite3D(BMIn, GetStr("L_AcPlayer_",W_L)+":",P(24),Color.RED,W[0]+a33,W[1],aD0*i+a0+a3,(byte)5);}
        	  if (i==2)            {BMIn = GAMES.MyWrite3D(BMIn, GetStr("L_AcRating_",W_L)+":",P(24),Color.RED,W[0]+a33,W[1],aD0*i+a0+a3,(byte)5);}
        	  if (i==3)             {BMIn = GAMES.MyWrite3D(BMIn, GetStr("L_AcPlace_", W_L)+":",P(24),Color.RED,W[0]+a33,W[1],aD0*i+a0+a3,(byte)5);}
        	  if (i==4)            {BMIn = GAMES.MyWrite3D(BMIn, GetStr("L_AcKons_",    W_L)+":",P(24),Color.RED,W[0]+a33,W[1],aD0*i+a0+a3,(byte)5);}
        	  if (i==5)            {BMIn = GAMES.MyWrite3D(BMIn, GetStr("L_AcBest_",  W_L)+":",P(24),Color.RED,W[0]+a33,W[1],aD0*i+a0+a3,(byte)5);}
        	  if (i==6)            {BMIn = GAMES.MyWrite3D(BMIn, GetStr("L_AcZikls_",   W_L)+":",P(24),Color.RED,W[0]+a33,W[1],aD0*i+a0+a3,(byte)5);}
        	  if (i==7)            {BMIn = GAMES.MyWrite3D(BMIn, GetStr("L_AcCurrKon_",W_L)+":",P(24),Color.RED,W[0]+a33,W[1],aD0*i+a0+a3,(byte)5);}
        	  if (i==8)            {BMIn = GAMES.MyWrite3D(BMIn, GetStr("L_AcCurrSco_",W_L)+":",P(24),Color.RED,W[0]+a33,W[1],aD0*i+a0+a3,(byte)5);}
         	  
        	  // Values appear only when the game was read, the nick is not empty and GAMES.AcOpen
        	  // is at least 2.
        	  if ((InfoGGood & !(GAMES.AcUser.Nick.equals("")) & (GAMES.AcOpen>=2))){//Конкретное значение
        		  if (i==1)             {BMIn = GAMES.MyWrite3D(BMIn, GAMES.AcUser.Nick,             P(24),Color.RED,W[1],W[2]-a33,aD0*i+a0+a3,(byte)6);}
        		  if (i==2)             {BMIn = GAMES.MyWrite3D(BMIn, GAMES.PlusZero2(CARDS0.AcGame.Rating),   P(24),Color.RED,W[1],W[2]-a33,aD0*i+a0+a3,(byte)6);}
        		  if (i==3)             {BMIn = GAMES.MyWrite3D(BMIn, Place,                               P(24),Color.RED,W[1],W[2]-a33,aD0*i+a0+a3,(byte)6);}
        		  if (i==4)            {BMIn = GAMES.MyWrite3D(BMIn, String.valueOf(CARDS0.AcGame.Kon),   P(24),Color.RED,W[1],W[2]-a33,aD0*i+a0+a3,(byte)6);}
        		  if (i==5)            {BMIn = GAMES.MyWrite3D(BMIn, String.valueOf(CARDS0.AcGame.Best),  P(24),Color.RED,W[1],W[2]-a33,aD0*i+a0+a3,(byte)6);}
        		  if (i==6)             {BMIn = GAMES.MyWrite3D(BMIn, String.valueOf(CARDS0.AcGame.Sessions),P(24),Color.RED,W[1],W[2]-a33,aD0*i+a0+a3,(byte)6);}
        		  if (i==7)            {BMIn = GAMES.MyWrite3D(BMIn, String.valueOf(CARDS0.AcGame.KonL),  P(24),Color.RED,W[1],W[2]-a33,aD0*i+a0+a3,(byte)6);}
        		  if (i==8)            {BMIn = GAMES.MyWrite3D(BMIn, String.valueOf(CARDS0.AcGame.Score), P(24),Color.RED,W[1],W[2]-a33,aD0*i+a0+a3,(byte)6);}
        	  }
        	  // Rows 1 to 8 also get "No Connect" whenever the place lookup did not succeed, even
        	  // after a good game read.
        	  if (((i>0)&!(InfoGGood2))){ //NoConnect...
 	    		 BMIn = GAMES.MyWrite3D(BMIn,"No Connect",P(24),Color.RED,W[1],W[2]-a33,aD0*i+a0+a3,(byte)6);} 	      
    	   
          }
	       }
	       
//Top10	       
	       if (N==23) {    //Топ-10!
		    	// Seven edges give six columns, and the border loop below reads W[q+1] up to W[6].
		    	W[0]=P(10); W[1]=P(50); W[2]=P(220); W[3]=P(400); W[4]=P(440); W[5]=P(620); W[6]=Wi-P(10);
		        int a0 = P(70); int aD0 = P(28); int a3=P(20); int a33=P(8);
	      	    GAMES.UsersReadTop10(GAMES.AcGameID);
	       	     InfoGGood=false;
	       	     if (GAMES.WTGood) {InfoGGood=true;}
	     	     
	       	   BMIn=GAMES.MyWrite3D(BMIn, GetStr("L_AcTop10R_",W_L), P(24), Color.YELLOW,   0,Wi,P(55),(byte)4);
	          // Row 0 is the header and rows 1 to 10 are ranks, so GAMES.AcTop10 is indexed 1..10
	          // and needs at least 11 entries.
	          for (i=0;i<=10;i++){
	        	if (i==0) {GAMES.Gradient(BMIn,255,100,100,255,255,255,W[0],a0+aD0*i,W[6],a0+aD0*(i+1));}
	        	if ((i>0)&(i % 2 == 1)) {GAMES.Gradient(BMIn,100,255,100,255,255,255,W[0],a0+aD0*i,W[6],a0+aD0*(i+1));}
	        	if ((i>0)&(i % 2 == 0)) {GAMES.Gradient(BMIn,255,255,100,255,255,255,W[0],a0+aD0*i,W[6],a0+aD0*(i+1));}
	        	  paint.setColor(Color.argb(255,128,0,0));
	         	  paint.setStyle(Paint.Style.STROKE);
	        	  for (q=0; q<=5; q++) {c.drawRect(W[q],aD0*i+a0, W[q+1]+1, (i+1)*aD0+a0+1, paint);}
	        	  paint.setStyle(Paint.Style.FILL);	
	        	//Control
	        	  if (i==0) {BMIn=GAMES.MyWrite(GAMES.MyWrite(GAMES.MyWrite(GAMES.MyWrite(GAMES.MyWrite(GAMES.MyWrite(BMIn, "№", P(20),Color.argb(255,128,0,0),W[0],W[1],aD0*i+a0+a3,(byte)4),GetStr("L_Ac1Nick_",W_L), P(20),Color.argb(255,128,0,0),W[1],W[2],aD0*i+a0+a3,(byte)4),"C",  P(20),Color.argb(255,128,0,0),W[2],W[3],aD0*i+a0+a3,(byte)4),GetStr("L_Ac1Sex_",W_L), P(20),Color.argb(255,128,0,0),W[3],W[4],aD0*i+a0+a3,(byte)4),GetStr("L_Ac1City_",W_L), P(20),Color.argb(255,128,0,0),W[4],W[5],aD0*i+a0+a3,(byte)4),GetStr("L_AcRating_",W_L), P(20),Color.argb(255,128,0,0),W[5],W[6],aD0*i+a0+a3,(byte)4);}
	        	  // & binds tighter than &&, so for every i from 1 the Nick check runs even when
	        	  // the read failed; entries 1 to 10 must never be null.
	        	  if ((i>=1) && (!(GAMES.AcTop10[i].Nick.equals("")))&InfoGGood){
	        		  BMIn=GAMES.MyWrite(GAMES.MyWrite(GAMES.MyWrite(GAMES.MyWrite(GAMES.MyWrite(GAMES.MyWrite(BMIn, Integer.toString(i)+".", P(20),Color.RED,W[0],W[1],aD0*i+a0+a3,(byte)4), GAMES.AcTop10[i].Nick, P(20),Color.RED,W[1]+a33,W[2],aD0*i+a0+a3,(byte)5),GAMES.AcTop10[i].Country,P(20),Color.RED,W[2]+a33,W[3],aD0*i+a0+a3,(byte)5),GAMES.AcTop10[i].Sex,   P(20),Color.RED,W[3],W[4],aD0*i+a0+a3,(byte)4),GAMES.AcTop10[i].City,   P(20),Color.RED,W[4]+a33,W[5],aD0*i+a0+a3,(byte)5),
	        				  GAMES.PlusZero2(GAMES.AcTop10[i].Rating),   P(20),Color.RED, W[5],W[6]-P(10),aD0*i+a0+a3,(byte)6);}
	        	  if (((i>=1)&!(InfoGGood))) 	   	        			  {BMIn=GAMES.MyWrite(BMIn,       "No Connect", P(20),Color.RED,W[1],W[2],aD0*i+a0+a3,(byte)6);}
	          }
		       }
	       
//DiDs
		   if (N==24) {
			   //Прорисовка 
			   BMIn = GAMES.MyWrite3D(BMIn, "DiDs", P(24), Color.YELLOW,   0,Wi,P(55),(byte)4);
				  //DiDs*64
				   Bitmap Ar = Bitmap.createBitmap(P(64), P(64), Bitmap.Config.ARGB_8888);
				   Ar = BitmapFactory.decodeResource(this.getResources(),R.drawable.dids1);
			       c.drawBitmap(Ar,null,new Rect(P(30), P(85),P(30)+P(64), P(85)+P(64)),paint);
			    //2 DiDs!!!
			       Ar = Bitmap.createBitmap(P(160), P(160), Bitmap.Config.ARGB_8888);
			       Ar = BitmapFactory.decodeResource(this.getResources(),R.drawable.dids2);
			       // Centred on Wi/2 with width 2*P(80), which matches its P(160) height.
			       c.drawBitmap(Ar,null,new Rect(Wi/2-P(80), P(85),Wi/2+P(80), P(85)+P(160)),paint);
			   //Остаток  
			       BMIn=GAMES.MyWrite3D(BMIn, String.valueOf(GAMES.AcUser.R04), P(44), Color.YELLOW,   0,Wi,P(170),(byte)4);
			   // The top-up button only needs GAMES.AcOpen of at least 2. Buying a licence also
			   // needs no licence yet, a nonzero price and enough balance: R04=50 with Price=30
			   // enables it, and Price=0 never does.
			   Boolean BB1=GAMES.AcUser.R04>=GAMES.Price;
			   Boolean BB2=(GAMES.Price!=0)&BB1&(GAMES.AcOpen>=2);
			   Boolean BB3=!GAMES.LicOnLine & BB2; 
			   Boolean BB4=(GAMES.AcOpen>=2);
			   BMIn=DrawButton(DrawButton(BMIn,aAcDiDs1,bAcDiDs1,cAcDiDs1,dAcDiDs1,GetStr("L_AcPopol_",W_L),       "", "", "red", 0, BB4),aAcDiDs2,bAcDiDs2,cAcDiDs2,dAcDiDs2,GetStr("L_AcBuyLic_",W_L),        "", "", "red", 0, BB3);
			   // With no licence, a negative price matches neither of the next two lines, so no
			   // status text is written.
			   if (GAMES.LicOnLine)              {BMIn=GAMES.MyWrite(        BMIn, GetStr("L_AcDiDsBuyLic2_",W_L),P(24),Color.YELLOW,0,Wi,P(370),(byte)4);}
			   if (( !GAMES.LicOnLine) & (GAMES.Price>0)) {BMIn=GAMES.MyWrite(BMIn, GetStr("L_AcDiDsLicSt_",W_L)+" "+GAMES.Price+" DiDs",P(24),Color.YELLOW,0,Wi,P(370),(byte)4);}
			   if (( !GAMES.LicOnLine) & (GAMES.Price==0)){BMIn=GAMES.MyWrite(BMIn, GetStr("L_AcDiDsLicRd_",W_L),P(24),Color.YELLOW,0,Wi,P(370),(byte)4);}		   
		   }
	       
	       
	       
//Главная кнопка		   
		   	    BMIn=DrawButton(BMIn, aBtnAc, bBtnAc, cBtnAc, dBtnAc,"Ok", "", "", "red", 0, true);
              return BMIn;
              }
      
  }      
}
