package ru.solberen.king2;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.text.ClipboardManager;
import android.text.InputType;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;
import ru.solberen.units.GAMES;

	public class MainActivity extends Activity {
	
		private class UnityAdsListener implements IUnityAdsListener {
			@Override
			public void onUnityAdsReady(String s) {}

			@Override
			public void onUnityAdsStart(String s) {}

			@Override
			public void onUnityAdsFinish(String s, UnityAds.FinishState finishState) {}

			@Override
			public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String s) {}
		}
	
		int Mode = 6;
				
		byte ModeAcc =21;
		
		
		int ModeMenu=1;
		
		
		
		GraphicsView myview2;
				
		Button button1,button2,buttonA1,buttonA2,buttonA3,buttonA4;
		EditText Edit1,Edit2,Edit3,Edit4,Edit5,Edit6;
		RadioGroup Radio;
		RadioButton Radio1;
		RadioButton Radio2;
		CheckBox CheckBox1;
		ImageView ImageView1;
		
		
		TextView TextView1,TextView2,TextView3,TextView4,TextView5,TextView6,TextViewA,TextViewB;
		
		
		String NewName="";
		String NewCity="";
		String NewCountry="";
		String NewSex="M";
		
		byte MyStop=0;
		byte Ok12=1;
		
		private SoundPool Sounds;
    	private int S_Ding_1,S_FiBads,S_FiBest,S_FiGood,S_HodsDo,S_KoBads,S_KoGood;
    	private int S_OpenFo,S_TasoKo,S_Wrongs,S_KoBadX,S_KoGutX,S_DemoLi;
    	private int S_DiPass,S_DiPlay,S_Says20,S_Says40,S_PlMore,S_ToMenK;
		
						
		String WTSymbols1="ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz"; 
	 
		String WTSymbols2="АБВГДЕЁЖЗИЙКЛМНОПРСТУФХЦЧШЩЪЫЬЭЮЯабвгдеёжзийклмнопрстуфхцчшщъыьэюя";

		String WTSymbols3="0123456789_-().,?!@";
		
		String NAME0="Newbie";
		String COUNTRY0="Russia";
		String CITY0="Moscow";
		String NOCONNECT0="No Connect";
				
		byte W_L=0;
				
		SharedPreferences sPref;	
		
		private final UnityAdsListener unityAdsListener = new UnityAdsListener();
		
    	@Override 
    	public void onCreate(Bundle savedInstanceState){
    		super.onCreate(savedInstanceState);
    		    		
    		Sounds = new SoundPool(10, AudioManager.STREAM_MUSIC,0);
    		S_Ding_1 = Sounds.load(this, R.raw.ding11, 1);
    		 
    		S_FiBads  = Sounds.load(this, R.raw.fibads, 1);
    		S_FiBest  = Sounds.load(this, R.raw.fibest, 1);
    		S_FiGood  = Sounds.load(this, R.raw.figood, 1);
    		S_HodsDo  = Sounds.load(this, R.raw.hodsdo, 1);
    		S_KoBads  = Sounds.load(this, R.raw.kobads, 1);
    		S_KoGood = Sounds.load(this, R.raw.kogood, 1);
    		S_OpenFo  = Sounds.load(this, R.raw.openfo, 1);
    		S_TasoKo  = Sounds.load(this, R.raw.tasoko, 1);
    		S_Wrongs  = Sounds.load(this, R.raw.wrongs, 1);    		    		
    	    S_KoBadX   = Sounds.load(this, R.raw.kobadx, 1);
    	    S_KoGutX   = Sounds.load(this, R.raw.kogutx, 1);
    	    S_DiPass   = Sounds.load(this, R.raw.dipass, 1);
    	    S_DiPlay   = Sounds.load(this, R.raw.diplay, 1); 
    	    S_Says20   = Sounds.load(this, R.raw.says20, 1);
    	    S_Says40   = Sounds.load(this, R.raw.says40, 1);
    	    S_PlMore   = Sounds.load(this, R.raw.plmore, 1);
    	    S_ToMenK   = Sounds.load(this, R.raw.tomenk, 1);
    	    S_DemoLi   = Sounds.load(this, R.raw.demoli, 1);
    	    

    		//Unity-ADS
    		UnityAds.initialize(this, "YOUR_UNITY_GAME_ID", unityAdsListener);
    		
    		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE); 
    		requestWindowFeature(Window.FEATURE_NO_TITLE);
    		GraphicsView myview = new GraphicsView(this);
    		setContentView(myview);
    		myview2=myview;
    		
            button1 = (Button) findViewById(R.id.button1);
            Edit1 = (EditText) findViewById(R.id.EditText01);
            Edit2 = (EditText) findViewById(R.id.EditText02);
            Edit3 = (EditText) findViewById(R.id.EditText03);
            Radio = (RadioGroup) findViewById(R.id.radioGroup1);
            Radio1 = (RadioButton) findViewById(R.id.radio0);
            Radio2 = (RadioButton) findViewById(R.id.radio1);
            ImageView1 = (ImageView) findViewById(R.id.imageView1);
            
            TextView1 = (TextView) findViewById(R.id.TextView01);
            TextView2 = (TextView) findViewById(R.id.TextView02);
            TextView3 = (TextView) findViewById(R.id.TextView03);
            TextView4 = (TextView) findViewById(R.id.TextView04);
                       
    	}

    	@Override
    	public void onStart() {
    		super.onStart();
    	}

    	@Override
    	public void onStop() {
    		super.onStop();
    	}

    	@Override
    	public void onDestroy() {
    		super.onDestroy();
    	}

    	@Override
    	public void onPause() {
    		super.onPause();
    		MyStop=1;
    	}

    	@Override
    	public void onResume() {
    		super.onResume();
    		
    		if (Mode==1)  MyStop=2;
    		
    	}

    	
    	@Override
    	public boolean onKeyDown(int keyCode, KeyEvent event) {
    	    if (keyCode == KeyEvent.KEYCODE_BACK) {
    	    		    	        return true;
    	     }
    	    return super.onKeyDown(keyCode, event);
    	 }

    
    	
    	public boolean GoodSymbol(String S){
    	     
    		boolean B=false;
    		
    		int j;
    		for ( j=1;j<=WTSymbols1.length();j++) {
    		   if (S.equals(WTSymbols1.substring(j-1,j))) {
    			   B=true;
    		   }
    		}
    		for ( j=1;j<=WTSymbols2.length();j++) {
     		   if (S.equals(WTSymbols2.substring(j-1,j))) {
     			   B=true;
     		   }
     		}
    		for ( j=1;j<=WTSymbols3.length();j++) {
      		   if (S.equals(WTSymbols3.substring(j-1,j))) { 
      			   B=true;
      		   }
      		}    		
    		return B;
    	}
    	
    	//1-Eng 2-Rus 3-other
    	public byte GoodSymbol2(String S){
   	     
    		byte B=0;
    		
    		int j;
    		for ( j=1;j<=WTSymbols1.length();j++) {
    		   if (S.equals(WTSymbols1.substring(j-1,j))) {
    			   B=1;
    		   }
    		}
    		for ( j=1;j<=WTSymbols2.length();j++) {
     		   if (S.equals(WTSymbols2.substring(j-1,j))) {
     			   B=2;
     		   }
     		}
    		for ( j=1;j<=WTSymbols3.length();j++) {
      		   if (S.equals(WTSymbols3.substring(j-1,j))) {
      			   B=3;
      		   }
      		}    		
    		return B;
    	}
    	
    	   	   	
    	public void OnMyButtonClick(View view) {
    		    		
    		Edit1 = (EditText) findViewById(R.id.EditText01);
    		Edit2 = (EditText) findViewById(R.id.EditText02);
    		Edit3 = (EditText) findViewById(R.id.EditText03);
    		Radio = (RadioGroup) findViewById(R.id.radioGroup1);
    		Radio1 = (RadioButton) findViewById(R.id.radio0);
    		Radio2 = (RadioButton) findViewById(R.id.radio1);
    		
    		
            TextView1 = (TextView) findViewById(R.id.TextView01);
            TextView2 = (TextView) findViewById(R.id.TextView02);
            TextView3 = (TextView) findViewById(R.id.TextView03);
            TextView4 = (TextView) findViewById(R.id.TextView04);
             
            
    		if (Ok12==1) {
    			
    			TextView1.setVisibility(TextView1.VISIBLE);
                TextView2.setVisibility(TextView2.VISIBLE);
                TextView3.setVisibility(TextView3.VISIBLE);   
                TextView4.setVisibility(TextView4.VISIBLE);
    			
                Edit1.setVisibility(Edit1.VISIBLE);
                Edit2.setVisibility(Edit2.VISIBLE);
                Edit3.setVisibility(Edit3.VISIBLE);
                Radio.setVisibility(Radio.VISIBLE);
    			    			
             Edit1.setText(NewName);
    		   Edit2.setText(NewCountry);
    		   Edit3.setText(NewCity);
    		   if (NewSex.equals("M")) {
    			   Radio1.setChecked(true);
    		   } else{
    			   Radio2.setChecked(true);
    		   }
    		
    		}
    		
    		if (Ok12==2){
    			
    			NewName=Edit1.getText().toString();    			
    			Edit1.setInputType(InputType.TYPE_CLASS_TEXT);
    			
    			
    			NewCountry=Edit2.getText().toString();
    		    NewCity=Edit3.getText().toString();
    		   
    		    if (Radio1.isChecked()) {  
    		    		NewSex="M";
    		    } else {
    		    		NewSex="W";
    		    }
    		    
    		    
    		    InputMethodManager imm = (InputMethodManager)getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
    			imm.hideSoftInputFromWindow(Edit1.getWindowToken(),0);
    		    
    		    
    		    TextView1.setVisibility(TextView1.INVISIBLE);
                TextView2.setVisibility(TextView2.INVISIBLE);
                TextView3.setVisibility(TextView3.INVISIBLE);   
                TextView4.setVisibility(TextView4.INVISIBLE);
    			    		    
                Edit1.setVisibility(Edit1.INVISIBLE);
                Edit2.setVisibility(Edit2.INVISIBLE);
                Edit3.setVisibility(Edit3.INVISIBLE);
                Radio.setVisibility(Radio.INVISIBLE);
    		    
                
                String T1="";
        		for (int i=1;i<=NewName.length();i++){
        			T1=T1+" ";
        		}
        	    StringBuffer S1 = new StringBuffer(T1);
        		
        	    if ( NewName.length()<=1) {
        			
        			NewName=NAME0;
        	    } else	{		   
                
        	    for (int i=1;i<=NewName.length();i++){       		 
        	    	
        	    	if (!GoodSymbol(NewName.substring(i-1,i))) {
        	    		S1.setCharAt(i-1, '_');
        	    		
        	    	} else{
        	    		S1.setCharAt(i-1, NewName.charAt(i-1));
        	    	} 
        	    	
        	    }
        	    	       	      
        	    NewName=S1.substring(0,S1.length());
        	    }
                
                
                String T2="";
        		for (int i=1;i<=NewCountry.length();i++){
        			T2=T2+" ";
        		}
        	    StringBuffer S2 = new StringBuffer(T2);
        		
        	    if ( NewCountry.length()<=1) {
        			
        			NewCountry=COUNTRY0;
        	    } else	{		   
                
        	    for (int i=1;i<=NewCountry.length();i++){       		 
        	    	
        	    	if (!GoodSymbol(NewCountry.substring(i-1,i))) {
        	    		S2.setCharAt(i-1, '_');
        	    		
        	    	} else{
        	    		S2.setCharAt(i-1, NewCountry.charAt(i-1));
        	    	} 
        	    	
        	    }
        	    NewCountry=S2.substring(0,S2.length()); 
        	    	}       	      
        	    
        	    
                String T3="";
        		for (int i=1;i<=NewCity.length();i++){
        			T3=T3+" ";
        		}
        	    StringBuffer S3 = new StringBuffer(T3);
        		
        	    if ( NewCity.length()<=1) {
        			
        			NewCity=CITY0;
        	    } else	{		   
                
        	    for (int i=1;i<=NewCity.length();i++){       		 
        	    	
        	    	if (!GoodSymbol(NewCity.substring(i-1,i))) {
        	    		S3.setCharAt(i-1, '_');
        	    		
        	    	} else{
        	    		S3.setCharAt(i-1, NewCity.charAt(i-1));
        	    	} 
        	    	
        	    }
        	   NewCity=S3.substring(0,S3.length()); 
        	    	}       	      
        	    
    		} 
    			
    			
    		if (Ok12==1) {
    			Ok12=2;
    			
    		} else{
    			Ok12=1;
    			
    		}
			if (Ok12==1) {				
				if (ModeMenu==1) Mode=5; 
				if (ModeMenu==5) Mode=6; 
				
    	    	setContentView(myview2);
    		}   
			    		   				     		   
    	    MyStop=0;
    		
    	}
    	
    	public void OnMyButtonClickK1(View view) {  
    		    		    		   
    		Edit1 = (EditText) findViewById(R.id.EditText01);
    		Edit2 = (EditText) findViewById(R.id.EditText02);
         		   
            button2 = (Button) findViewById(R.id.button2);
    		
            TextView1 = (TextView) findViewById(R.id.TextView01);
            TextView2 = (TextView) findViewById(R.id.TextView02);
            TextView3 = (TextView) findViewById(R.id.TextView03);
   	     
    		if (Ok12==1) {
    			
    			TextView1.setVisibility(TextView1.VISIBLE);
                TextView2.setVisibility(TextView2.VISIBLE);
                TextView3.setVisibility(TextView3.VISIBLE);   
                button2.setVisibility(button2.VISIBLE);
    			
                Edit1.setVisibility(Edit1.VISIBLE);
                Edit2.setVisibility(Edit2.VISIBLE);
                
                Edit1.setText(GAMES.IMEIToCode1(GAMES.imei));
                Edit2.setText(GAMES.DiDKey);
                
                Edit1.setEnabled(false);
				Edit1.setCursorVisible(false);
				Edit1.setKeyListener(null);
				Edit1.setFocusableInTouchMode(false);
				
                
                if (GAMES.Cod1ToCode2(GAMES.IMEIToCode1(GAMES.imei)).equals(GAMES.DiDKey)) {
                	
                	Edit2.setEnabled(false);
    				Edit2.setCursorVisible(false);
    				Edit2.setKeyListener(null);
    				Edit2.setFocusableInTouchMode(false);
                }
                 
                
                if (GAMES.LicStat==0) button2.setVisibility(button2.INVISIBLE);
                if ((GAMES.LicStat==0) & (GAMES.LicOnLine))   TextView3.setText("License: Online+Full");
                if ((GAMES.LicStat==1) & (GAMES.LicOnLine))   TextView3.setText("License: Online+FreeWare");
                if ((GAMES.LicStat>=2) & (GAMES.LicOnLine))   TextView3.setText("License: Online");
                
                if ((GAMES.LicStat==0) & (!GAMES.LicOnLine))   TextView3.setText("License: Full");
                if ((GAMES.LicStat==1) & (!GAMES.LicOnLine))   TextView3.setText("License: FreeWare");
                if ((GAMES.LicStat>=2) & (!GAMES.LicOnLine))   TextView3.setText("Demo-version");
                 
    		}
    		
    	   if (Ok12==2){
    			    			
    		   GAMES.DiDKey=Edit2.getText().toString();
    			 
    		   InputMethodManager imm = (InputMethodManager)getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
    			imm.hideSoftInputFromWindow(Edit1.getWindowToken(),0);	   
    	   
    		   TextView1.setVisibility(TextView1.INVISIBLE);
               TextView2.setVisibility(TextView2.INVISIBLE);
               TextView3.setVisibility(TextView3.INVISIBLE);
               button2.setVisibility(button2.INVISIBLE);
    			    		    
               Edit1.setVisibility(Edit1.INVISIBLE);
               Edit2.setVisibility(Edit2.INVISIBLE);
               
    		} 
    			
    		
    		if (Ok12==1) {
    			Ok12=2;
    					
    		} else{
    			Ok12=1;
    			
    		}
			
			if (Ok12==1) {
				Mode=12;
    	    	setContentView(myview2);
    		}   
			    		   	
    	    MyStop=0;
    		
    	}
    
    	public void OnMyButtonClickK2(View view){
    		ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
    		clipboard.setText(GAMES.IMEIToCode1(GAMES.imei));
        
    	}
    	
    	//1-Bad 2-Has Cyrillic 3-Latin/other only
    	public byte CheckSA(String S, int Kak){
    		byte Result=1;
    		if (S.equals("")) Result=1;
    		else if ((Kak==1)&(S.length()>GAMES.MaxNick)) Result=1;
    		else if ((Kak==2)&(S.length()>GAMES.MaxCity)) Result=1;
    		else if ((Kak==3)&(S.length()>GAMES.MaxPw)) Result=1;
    		else if ((Kak==3)&(S.length()<GAMES.MinPw)) Result=1;
    		else if ((Kak==4)&(S.length()>GAMES.MaxMail)) Result=1;
    		else if ((Kak==5)&(S.length()>GAMES.MaxCountry)) Result=1;
    		else if ((Kak>=1)&(S.length()==1)) Result=1;
    		else {
    			Result=3;
    			for (int i=1;i<=S.length();i++){
    				if (GoodSymbol2(S.substring(i-1,i))==2) Result=2;
    				
    			}
    			for (int i=1;i<=S.length();i++){
    				if (GoodSymbol2(S.substring(i-1,i))==0) Result=1;
    				
    			}
    			if ((Kak==1)&(Result==2)) Result=1;
    			if ((Kak<=4)&((Result==2)&(Kak>=3))) Result=1;
    			if ((Kak==4)&(Result==3)) {
    				int i1=S.indexOf("@");
    				if ((i1>=1)&(i1<=S.length()-2)) Result=Result; else Result=1;
    				
    			}
    			
    		}
    		
    		return Result;
    	}
    
    		void SaveAcc(){
    			
    			sPref = getSharedPreferences("Account", MODE_PRIVATE);
    			
    			SharedPreferences.Editor ed = sPref.edit();
    	         ed.putString("Nick", GAMES.AcUser.Nick);
    	         ed.putString("Pw", GAMES.AcUser.Pw);
    	         ed.commit();
    			
    		}
    		
    		void DeleteAcc(){
    			
    			sPref = getSharedPreferences("Account", MODE_PRIVATE);
    			
    			SharedPreferences.Editor ed = sPref.edit();
    	         ed.putString("Nick", "");
    	         ed.putString("Pw", "");
    	         ed.commit();
    			
    		}
    	
}
