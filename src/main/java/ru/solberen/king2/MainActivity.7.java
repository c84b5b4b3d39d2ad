package ru.solberen.king2;

import android.app.Activity;
import android.content.SharedPreferences;
import android.view.View;
import ru.solberen.units.GAMES;

public class MainActivity extends Activity {

	SharedPreferences sPref;
	
	String NAME0 =  "Newbie";
	String COUNTRY0 = "Russia";
	String CITY0 = "Moscow";
	String NewName = "";
	String NewCity = "";
	String NewCountry = "";
	String NewSex = "M";
	
	byte W_L = 0;
	
	public class GraphicsView extends View {
		
		float KK;
		float KKG;
		float KKV;
		
		String Cham[][];
		int Scores[];
		
		String Players[][];
		int Sco[];
		int Kon[];
		
		boolean O_SoundW;
	    byte O_Speed;
	    byte O_BG;
	    byte O_CardSet;
	    byte O_CardBack;
	    boolean O_KingZ;
	    boolean O_KingE;
	    boolean O_KingL;
		    
	    boolean OWasRun;
	    boolean OWasLike;
	
	/**
	 * Reads the same "Champions" keys that SaveChampions writes, so keys must stay in step between
	 * the two methods.
	 */
	void LoadChampions() {
		// Загрузка таблицы рекордов и настроек.
		sPref = getSharedPreferences("Champions", MODE_PRIVATE); 
		Cham[1][1] = sPref.getString("Cham01_Name", "");
		Cham[1][2] = sPref.getString("Cham01_Score", "");
		Cham[2][1] = sPref.getString("Cham02_Name", "");
		Cham[2][2] = sPref.getString("Cham02_Score", "");
		Cham[3][1] = sPref.getString("Cham03_Name", "");
		Cham[3][2] = sPref.getString("Cham03_Score", "");
		
		Players[1][1] = sPref.getString("Play1_Name", "");
		Players[1][2] = sPref.getString("Play1_Score", "");
		Players[1][3] = sPref.getString("Play1_Kon", "");
		Players[1][4] = sPref.getString("Play1_Country", "");
		Players[1][5] = sPref.getString("Play1_City", "");
		Players[1][6] = sPref.getString("Play1_Sex", "");
		Players[2][1] = sPref.getString("Play2_Name", "");
		Players[2][2] = sPref.getString("Play2_Score", "");
		Players[2][3] = sPref.getString("Play2_Kon", "");
		Players[2][4] = sPref.getString("Play2_Country", "");
		Players[2][5] = sPref.getString("Play2_City", "");
		Players[2][6] = sPref.getString("Play2_Sex", "");
		Players[3][1] = sPref.getString("Play3_Name", "");
		Players[3][2] = sPref.getString("Play3_Score", "");
		Players[3][3] = sPref.getString("Play3_Kon", "");
		Players[3][4] = sPref.getString("Play3_Country", "");
		Players[3][5] = sPref.getString("Play3_City", "");
		Players[3][6] = sPref.getString("Play3_Sex", "");
		
		
		String Opti;
		
		Opti = sPref.getString("PHPPath", "");
		// An empty stored path keeps the current GAMES.PHPPath.
		if(!Opti.equals("")) GAMES.PHPPath = Opti;  
		
		// An option string outside the listed values, including "" on a first run, leaves the
		// field at its current value instead of resetting it. Lan accepts only 0..2, Speed 1..15,
		// Cards 1..7, and Decks and BG 1..21.
		Opti = sPref.getString("Lan", ""); if(Opti.equals("1")) W_L=1; if(Opti.equals("0")) W_L=0; if(Opti.equals("2")) W_L=2;
		Opti = sPref.getString("Speed", ""); if(Opti.equals("1")) O_Speed=1; if(Opti.equals("2")) O_Speed=2; if(Opti.equals("3")) O_Speed=3;
		if(Opti.equals("4")) O_Speed=4; if(Opti.equals("5")) O_Speed=5; if(Opti.equals("6")) O_Speed=6; if(Opti.equals("7")) O_Speed=7; 
		if(Opti.equals("8")) O_Speed=8; if(Opti.equals("9")) O_Speed=9; if(Opti.equals("10")) O_Speed=10; if(Opti.equals("11")) O_Speed=11; 
		if(Opti.equals("12")) O_Speed=12; if(Opti.equals("13")) O_Speed=13; if(Opti.equals("14")) O_Speed=14; if(Opti.equals("15")) O_Speed=15; 
		
		Opti = sPref.getString("Sound", ""); if(Opti.equals("1")) O_SoundW=true; if(Opti.equals("0")) O_SoundW=false;
		Opti = sPref.getString("Cards", ""); if(Opti.equals("1")) O_CardSet=1; if(Opti.equals("2")) O_CardSet=2; if(Opti.equals("3")) O_CardSet=3;
		if(Opti.equals("4")) O_CardSet=4; if(Opti.equals("5")) O_CardSet=5; if(Opti.equals("6")) O_CardSet=6; if(Opti.equals("7")) O_CardSet=7; 
		Opti = sPref.getString("Decks", ""); if(Opti.equals("1")) O_CardBack=1; if(Opti.equals("2")) O_CardBack=2; if(Opti.equals("3")) O_CardBack=3; 
		if(Opti.equals("4")) O_CardBack=4; if(Opti.equals("5")) O_CardBack=5; if(Opti.equals("6")) O_CardBack=6; if(Opti.equals("7")) O_CardBack=7;
		if(Opti.equals("8")) O_CardBack=8; if(Opti.equals("9")) O_CardBack=9; if(Opti.equals("10")) O_CardBack=10; if(Opti.equals("11")) O_CardBack=11;
		if(Opti.equals("12")) O_CardBack=12; if(Opti.equals("13")) O_CardBack=13; if(Opti.equals("14")) O_CardBack=14; if(Opti.equals("15")) O_CardBack=15;
		if(Opti.equals("16")) O_CardBack=16; if(Opti.equals("17")) O_CardBack=17; if(Opti.equals("18")) O_CardBack=18; if(Opti.equals("19")) O_CardBack=19;
		if(Opti.equals("20")) O_CardBack=20; if(Opti.equals("21")) O_CardBack=21; 
		Opti = sPref.getString("BG", ""); if(Opti.equals("1")) O_BG=1; if(Opti.equals("2")) O_BG=2; if(Opti.equals("3")) O_BG=3; 
		if(Opti.equals("4")) O_BG=4; if(Opti.equals("5")) O_BG=5; if(Opti.equals("6")) O_BG=6; if(Opti.equals("7")) O_BG=7;
		if(Opti.equals("8")) O_BG=8; if(Opti.equals("9")) O_BG=9; if(Opti.equals("10")) O_BG=10; if(Opti.equals("11")) O_BG=11;
		if(Opti.equals("12")) O_BG=12; if(Opti.equals("13")) O_BG=13; if(Opti.equals("14")) O_BG=14; if(Opti.equals("15")) O_BG=15;
		if(Opti.equals("16")) O_BG=16; if(Opti.equals("17")) O_BG=17; if(Opti.equals("18")) O_BG=18; if(Opti.equals("19")) O_BG=19;
		if(Opti.equals("20")) O_BG=20; if(Opti.equals("21")) O_BG=21;
		Opti = sPref.getString("Opt1", ""); if(Opti.equals("1")) O_KingZ=true; if(Opti.equals("0")) O_KingZ=false;
		Opti = sPref.getString("Opt2", ""); if(Opti.equals("1")) O_KingE=true; if(Opti.equals("0")) O_KingE=false;
		Opti = sPref.getString("Opt3", ""); if(Opti.equals("1")) O_KingL=true; if(Opti.equals("0")) O_KingL=false;
		
		// Here "" maps to false explicitly, but any other unknown value still leaves the flag
		// unchanged.
		Opti = sPref.getString("OWasRun", ""); if(Opti.equals("1")) OWasRun=true; if(Opti.equals("0")) OWasRun=false; if(Opti.equals("")) OWasRun=false;
		Opti = sPref.getString("OWasLike", ""); if(Opti.equals("1")) OWasLike=true; if(Opti.equals("0")) OWasLike=false; if(Opti.equals("")) OWasLike=false;
		// Unlike PHPPath, this is overwritten even when nothing is stored.
		GAMES.DiDKey = sPref.getString("DiDKey", "");
		
		NewName = sPref.getString("WTName", "");
		NewCountry = sPref.getString("WTCountry", "");
		NewCity = sPref.getString("WTCity", "");
		NewSex = sPref.getString("WTSex", "");
		
		
		// All tables are indexed from 1; row and column 0 are never read or written here. Cham
		// uses rows 1..3 and columns 1 (name) and 2 (score).
		if(Cham[1][1] == "") {Cham[1][1]="Unknown"; Cham[1][2]="0";}
		if(Cham[2][1] == "") {Cham[2][1]="Unknown"; Cham[2][2]="0";}
		if(Cham[3][1] == "") {Cham[3][1]="Unknown"; Cham[3][2]="0";}
		// The resource is looked up by name at runtime. If "novichok" is missing from the string
		// resources, getString throws. Columns 4..6 keep whatever was read, possibly "".
		if(Players[1][1].equals("")) {Players[1][1]=getString(getResources().getIdentifier("novichok", "string", getPackageName())); Players[1][2]="0"; Players[1][3]="0"; }
		if(Players[2][1].equals("")) {Players[2][1]=getString(getResources().getIdentifier("novichok", "string", getPackageName())); Players[2][2]="0"; Players[2][3]="0"; }
		if(Players[3][1].equals("")) {Players[3][1]=getString(getResources().getIdentifier("novichok", "string", getPackageName())); Players[3][2]="0"; Players[3][3]="0"; }
		if(NewName.equals("")) NewName = NAME0;
		if(NewCountry.equals("")) NewCountry = COUNTRY0;
		if(NewCity.equals("")) NewCity = CITY0;
		if(NewSex.equals("")) NewSex = "M";
		// Any sex value other than "M" or "W" falls back to "M", so only those two values reach
		// the rest of the code.
		if(!NewSex.equals("M") & !NewSex.equals("W")) NewSex = "M";
		
		
		
		// Integer.parseInt throws NumberFormatException on an empty or non-numeric stored score.
		// The defaults above fill in "0" only when the name is empty.
		Scores[1] = Integer.parseInt(Cham[1][2]);
		Scores[2] = Integer.parseInt(Cham[2][2]);
		Scores[3] = Integer.parseInt(Cham[3][2]);
		Sco[1] = Integer.parseInt(Players[1][2]);
		Kon[1] = Integer.parseInt(Players[1][3]);
		Sco[2] = Integer.parseInt(Players[2][2]);
		Kon[2] = Integer.parseInt(Players[2][3]);
		Sco[3] = Integer.parseInt(Players[3][2]);
		Kon[3] = Integer.parseInt(Players[3][3]);
	}
	
	/**
	 * Every value is stored as a string. Bytes are written in decimal, so O_Speed 7 becomes "7". A
	 * value the loader does not list, such as 0 for Speed, is saved but not restored.
	 */
	void SaveChampions() {
		// Сохранение таблицы рекордов и настроек.
		sPref = getSharedPreferences("Champions", MODE_PRIVATE); 
		SharedPreferences.Editor ed = sPref.edit();
		ed.putString("Cham01_Name", Cham[1][1]);
		ed.putString("Cham01_Score", Cham[1][2]);
		ed.putString("Cham02_Name", Cham[2][1]);
		ed.putString("Cham02_Score", Cham[2][2]);
		ed.putString("Cham03_Name", Cham[3][1]);
		ed.putString("Cham03_Score", Cham[3][2]);
		
		ed.putString("Play1_Name", Players[1][1]);
		ed.putString("Play1_Score", Players[1][2]);
		ed.putString("Play1_Kon", Players[1][3]);
		ed.putString("Play1_Country", Players[1][4]);
		ed.putString("Play1_City", Players[1][5]);
		ed.putString("Play1_Sex", Players[1][6]);
		ed.putString("Play2_Name", Players[2][1]);
		ed.putString("Play2_Score", Players[2][2]);
		ed.putString("Play2_Kon", Players[2][3]);
		ed.putString("Play2_Country", Players[2][4]);
		ed.putString("Play2_City", Players[2][5]);
		ed.putString("Play2_Sex", Players[2][6]);
		ed.putString("Play3_Name", Players[3][1]);
		ed.putString("Play3_Score", Players[3][2]);
		ed.putString("Play3_Kon", Players[3][3]);
		ed.putString("Play3_Country", Players[3][4]);
		ed.putString("Play3_City", Players[3][5]);
		ed.putString("Play3_Sex", Players[3][6]);
		
		ed.putString("WTName", NewName);
		ed.putString("WTCity", NewCity);
		ed.putString("WTCountry", NewCountry);
		ed.putString("WTSex", NewSex);
		
		ed.putString("PHPPath", GAMES.PHPPath);
		
		String Opti;
		
		Opti = ""+W_L;
		ed.putString("Lan", Opti);
		Opti = ""+O_Speed;
		ed.putString("Speed", Opti);
		 
		if(O_SoundW) Opti = "1"; else Opti = "0";
		ed.putString("Sound", Opti);
		Opti = ""+O_CardSet;
		ed.putString("Cards", Opti);
		Opti = ""+O_CardBack;
		ed.putString("Decks", Opti);
		Opti = ""+O_BG;
		ed.putString("BG", Opti);
		if(O_KingZ) Opti = "1"; else Opti = "0";
		ed.putString("Opt1", Opti);
		if(O_KingE) Opti = "1"; else Opti = "0";
		ed.putString("Opt2", Opti);
		if(O_KingL) Opti = "1"; else Opti = "0";
		ed.putString("Opt3", Opti);
		
		if(OWasRun) Opti = "1"; else Opti = "0";
		ed.putString("OWasRun", Opti);
		if(OWasLike) Opti = "1"; else Opti = "0";
		ed.putString("OWasLike", Opti);
		Opti = GAMES.DiDKey;
		ed.putString("DiDKey", Opti);
		
		// commit writes synchronously and returns a success flag, which is not checked here.
		ed.commit();
	}
	
	/**
	 * Uses a separate "Account" file. Returns true only when a nick is stored. In that case the
	 * password is copied too, even if empty. Otherwise GAMES.AcUser is left untouched.
	 */
	public boolean LoadAcc() {
		//Загрузить аккаунт.  
		
		boolean Out = false;
				
		sPref = getSharedPreferences("Account", MODE_PRIVATE); 
		String LNick = sPref.getString("Nick", "");
		String LPw   = sPref.getString("Pw", "");
		
		if(!LNick.equals("")) {GAMES.AcUser.Nick = LNick; GAMES.AcUser.Pw = LPw; Out = true;  }  else Out = false;
		return Out;
	}
	
	/**
	 * Scales the position by KKG and shifts it by half the size difference, so an element sized
	 * with KK keeps the centre that KKG would give it. For example, KK=1, KKG=1.5, LLeft=100,
	 * LWidth=200 gives 150 + 50 = 200. The cast truncates toward zero.
	 */
	public int KKLeft(int LLeft, int LWidth){
		// Возвращает новое значение координаты на прямой, соединяющей 0 и width, при изменении ширины экрана.
		return (int)((float)LLeft * KKG + (float)LWidth * (KKG-KK)/2) ;
	}
	
	public int KKTops(int LTop, int LHeight){
		// То же самое, но по высоте
		return (int)((float)LTop * KKV + (float)LHeight * (KKV-KK)/2) ;
	}
	
	/**
	 * Rounds to the nearest integer instead of truncating. For example, x=3 with KK=1.5 gives 4.5,
	 * which becomes 5.
	 */
	public int P(int x){
		// Просто скейл, для значений типа ширины и высоты
		return Math.round((float)x*KK);
	}
	
	}
	
}
