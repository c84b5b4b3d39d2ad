package ru.solberen.king2;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.media.SoundPool;
import android.net.Uri;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.text.ClipboardManager;
import android.text.InputType;
import android.view.KeyEvent;
import android.view.MotionEvent;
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
import android.widget.Toast;

import java.text.SimpleDateFormat;
import java.util.Date;

import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

import ru.solberen.units.CARDS;
import ru.solberen.units.CARDS0;
import ru.solberen.units.GAMES;

/*MainActivity*/
/**
 * Activity that swaps between the account form layout and the myview2 field. The handlers take a
 * View so the layout can bind them as click handlers.
 * Пользовательский интерфейс
 */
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

	// текущий режим экрана
	/**
	 * LoadBitmaps sets this to 0 when the screen is below 800x440 on either axis.
	 */
	int Mode = 6;

	/**
	 * Account page to reopen, 21..24.
	 */
	byte ModeAcc =21;


	// режим меню
	/**
	 * ModeMenu selects the screen DrawMenu paints: 1 main, 2 about, 3 options, 4 result, 5 world
	 * table.
	 */
	int ModeMenu=1;


	GraphicsView myview2;

	Button button1,button2,buttonA1,buttonA2,buttonA3,buttonA4;
	EditText Edit1,Edit2,Edit3,Edit4,Edit5,Edit6;
	RadioGroup Radio;
	RadioButton Radio1; //Радио-кнопка
	RadioButton Radio2;
	CheckBox CheckBox1; //Флажок
	ImageView ImageView1;


	TextView TextView1,TextView2,TextView3,TextView4,TextView5,TextView6,TextViewA,TextViewB;


	//Данные нового игрока, которые назначаются ему при Mode=5
	String NewName="";
	String NewCity="";
	String NewCountry="";
	String NewSex="M";

	//MyStop -- состояние остановки игры (0 - игра идёт, 1 и 2 - игра остановлена)
	byte MyStop=0;
	/**
	 * Starting at 1 makes the first OnMyButtonClickA1 open the form.
	 */
	byte Ok12=1;

	private SoundPool Sounds;
	private int S_Ding_1,S_FiBads,S_FiBest,S_FiGood,S_HodsDo,S_KoBads,S_KoGood;
	private int S_OpenFo,S_TasoKo,S_Wrongs,S_KoBadX,S_KoGutX,S_DemoLi;
	//Звуки пасов и игры
	private int S_DiPass,S_DiPlay,S_Says20,S_Says40,S_PlMore,S_ToMenK;


	String WTSymbols1="ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz";

	String WTSymbols2="АБВГДЕЁЖЗИЙКЛМНОПРСТУФХЦЧШЩЪЫЬЭЮЯабвгдеёжзийклмнопрстуфхцчшщъыьэюя";

	String WTSymbols3="0123456789_-().,?!@";

	String NAME0="Newbie";
	String COUNTRY0="Russia";
	String CITY0="Moscow";
	//------------User Text
	/**
	 * This exact text is also the failed-send marker in WTPlaceX and is compared by equals at the
	 * Send button.
	 */
	String NOCONNECT0="No Connect";

	// Инициализация переменных
	//Номер языка строковых ресурсов
	// язык интерфейса, суффикс строковых ресурсов
	// Язык
	/**
	 * Suffix picking the language variant of every message string resource, read by LoadCaption,
	 * GetStr and L_Game. It indexes three-entry arrays such as L_Date and picks the flag, so it
	 * must stay within 0..2.
	 */
	byte W_L=0; // Язык 0=Английский, 1=Русский, 2=Дойч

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
		Sounds.release();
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
				if (!((i1>=1)&(i1<=S.length()-2))) Result=1;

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

	// Обработчик для кнопки
	public void OnMyButtonClickA1(View v)
	{
		Edit1= (EditText) findViewById(R.id.EditTextA1);
		Edit2= (EditText) findViewById(R.id.EditTextA2);
		Edit3= (EditText) findViewById(R.id.EditTextA3);
		Edit4= (EditText) findViewById(R.id.EditTextA4);
		Edit5= (EditText) findViewById(R.id.EditTextA5);
		Edit6= (EditText) findViewById(R.id.EditTextA6);
		button2 = (Button) findViewById(R.id.buttonA2);
		buttonA1 = (Button) findViewById(R.id.buttoncreate);
		buttonA2 = (Button) findViewById(R.id.buttonexit);
		buttonA3 = (Button) findViewById(R.id.buttonsave);
		buttonA4= (Button) findViewById(R.id.buttondelete);
		TextView1 = (TextView) findViewById(R.id.TextViewA01);
		TextView2 = (TextView) findViewById(R.id.TextViewA02);
		TextView3 = (TextView) findViewById(R.id.TextViewA03);
		TextView4 = (TextView) findViewById(R.id.TextViewA04);
		TextView5 = (TextView) findViewById(R.id.TextViewA05);
		TextView6 = (TextView) findViewById(R.id.TextViewA06);
		TextViewA = (TextView) findViewById(R.id.TextViewA1);
		TextViewB = (TextView) findViewById(R.id.TextViewMes);

		Radio=(RadioGroup) findViewById(R.id.radioGroupA1);
		Radio1=(RadioButton) findViewById(R.id.radioA0);
		Radio2=(RadioButton) findViewById(R.id.radioA1);
		CheckBox1=(CheckBox) findViewById(R.id.checkBox1);

		if (Ok12==1) {
			TextView1.setVisibility(View.VISIBLE);
			TextView2.setVisibility(View.VISIBLE);
			TextView3.setVisibility(View.VISIBLE);
			TextView4.setVisibility(View.VISIBLE);
			TextView5.setVisibility(View.VISIBLE);
			TextView6.setVisibility(View.VISIBLE);
			TextViewA.setVisibility(View.VISIBLE);
			TextViewB.setVisibility(View.VISIBLE);
			button2.setVisibility(View.VISIBLE);
			buttonA1.setVisibility(View.VISIBLE);
			buttonA2.setVisibility(View.VISIBLE);
			buttonA3.setVisibility(View.VISIBLE);
			buttonA4.setVisibility(View.VISIBLE);
			Edit1.setVisibility(View.VISIBLE);
			Edit2.setVisibility(View.VISIBLE);
			Edit3.setVisibility(View.VISIBLE);
			Edit4.setVisibility(View.VISIBLE);
			Edit5.setVisibility(View.VISIBLE);
			Edit6.setVisibility(View.VISIBLE);
			CheckBox1.setVisibility(View.VISIBLE);
			Radio.setVisibility(View.VISIBLE);

			// A new-user form clears everything except Nick and Pw, which keep whatever they held.
			// "00.00.0000" is the same no-date marker set again when creation fails.
			if (GAMES.AcOpen==1){//открыта форма регистрации для нового пользователя
				GAMES.AcUser.City = "";
				GAMES.AcUser.Country2 = "1-000";
				GAMES.AcUser.Country1 = "";
				GAMES.AcUser.Sex = "M";
				GAMES.AcUser.EMail = "";
				GAMES.AcUser.DateR = "00.00.0000";
			}

			Edit1.setText(GAMES.AcUser.Nick);
			Edit2.setText(GAMES.AcUser.Pw);
			Edit3.setText(GAMES.AcUser.EMail);
			Edit4.setText(GAMES.AcUser.City);
			Edit5.setText(GAMES.AcUser.Country1);
			Edit6.setText(GAMES.AcUser.DateR);
			if (GAMES.AcUser.Sex.equals("M")) {Radio1.setChecked(true);}
			else {Radio2.setChecked(true);}

			// Joining is offered only for a registered account (AcOpen 2 or 3) and only when
			// LicStat is at most 1 or the licence is online. The non-short-circuit & and | still
			// evaluate both sides, which is harmless on plain booleans.
			CheckBox1.setEnabled( (GAMES.AcOpen>=2) & (GAMES.LicStat<=1 | GAMES.LicOnLine));
			CheckBox1.setChecked(GAMES.AcOpen==3);

			String M=GAMES.UsersReadKolAc();
			// WTGood false means the member count could not be read, so "?" is shown instead of a
			// stale or empty value.
			if (!GAMES.WTGood){M="?";}
			TextViewA.setText("Members: "+M);

			buttonA1.setEnabled(GAMES.AcOpen==1);
			buttonA2.setEnabled(true);
			// Save needs a registered account not yet on disk; Delete only needs one on disk. The
			// two are never both enabled by this line pair.
			buttonA3.setEnabled(!GAMES.AcIsOnDisk & GAMES.AcOpen>=2);
			buttonA4.setEnabled(GAMES.AcIsOnDisk);
			if (GAMES.AcOpen==1) {buttonA2.setText("Log In");}
			else {buttonA2.setText("Log Out");}

			// Once registered, the identity fields are locked: disabled, with no cursor, no key
			// listener and no touch focus, so their text cannot be changed.
			if (GAMES.AcOpen>=2){
				Edit1.setEnabled(false);Edit1.setCursorVisible(false);Edit1.setKeyListener(null);Edit1.setFocusableInTouchMode(false);
				Edit2.setEnabled(false);Edit2.setCursorVisible(false);Edit2.setKeyListener(null);Edit2.setFocusableInTouchMode(false);
				Edit3.setEnabled(false);Edit3.setCursorVisible(false);Edit3.setKeyListener(null);Edit3.setFocusableInTouchMode(false);
				Edit4.setEnabled(false);Edit4.setCursorVisible(false);Edit4.setKeyListener(null);Edit4.setFocusableInTouchMode(false);
				Edit5.setEnabled(false);Edit5.setCursorVisible(false);Edit5.setKeyListener(null);Edit5.setFocusableInTouchMode(false);
				Edit6.setEnabled(false);Edit6.setCursorVisible(false);Edit6.setKeyListener(null);Edit6.setFocusableInTouchMode(false);
				Radio1.setEnabled(false);
				Radio2.setEnabled(false);
			}

			// The registration date is read-only in every state, because it is filled from DateR
			// and never typed.
			Edit6.setEnabled(false);Edit6.setCursorVisible(false);Edit6.setKeyListener(null);Edit6.setFocusableInTouchMode(false);
		}

		if (Ok12==2) {
			InputMethodManager imm = (InputMethodManager) getApplicationContext().getSystemService(INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(Edit1.getWindowToken(), 0);

			TextView1.setVisibility(View.INVISIBLE);
			TextView2.setVisibility(View.INVISIBLE);
			TextView3.setVisibility(View.INVISIBLE);
			TextView4.setVisibility(View.INVISIBLE);
			TextView5.setVisibility(View.INVISIBLE);
			TextView6.setVisibility(View.INVISIBLE);
			TextViewA.setVisibility(View.INVISIBLE);
			button2.setVisibility(View.INVISIBLE);
			buttonA1.setVisibility(View.INVISIBLE);
			buttonA2.setVisibility(View.INVISIBLE);
			buttonA3.setVisibility(View.INVISIBLE);
			buttonA4.setVisibility(View.INVISIBLE);
			Edit1.setVisibility(View.INVISIBLE);
			Edit2.setVisibility(View.INVISIBLE);
			Edit3.setVisibility(View.INVISIBLE);
			Edit4.setVisibility(View.INVISIBLE);
			Edit5.setVisibility(View.INVISIBLE);
			Edit6.setVisibility(View.INVISIBLE);
			CheckBox1.setVisibility(View.INVISIBLE);
			Radio.setVisibility(View.INVISIBLE);
		}
		// Ok12 flips here, so the branches above ran on its old value: from 1 the form was just
		// shown and Ok12 becomes 2; from 2 it was just hidden and Ok12 returns to 1. Only that
		// second case goes back to the game field.
		if (Ok12==1) {Ok12 = 2;} else {Ok12 = 1;}//0 меню 1 основное поле 2 диалог
		if (Ok12==1) {Mode = 6;
			// With AcOpen 3 the card data is read for this user and game ID before myview2 is
			// shown again, so the field draws from that data.
			if (GAMES.AcOpen==3){CARDS0.UsersReadGameCARDS(GAMES.AcUser.Nick, GAMES.AcUser.Pw, GAMES.AcGameID);}//перевод на базу стола игры
			setContentView(myview2);}

		// Cleared on every toggle, whichever way the form went.
		MyStop = 0;
	}

// ------------------------------------------------------------------ ВЫХОД ИЗ НАСТРОЙКИ -----------------------------------------------------------------

	// Обработчик для кнопки
	public void OnMyButtonClickA2(View v)
	{
		Edit1= (EditText) findViewById(R.id.EditTextA1);
		Edit2= (EditText) findViewById(R.id.EditTextA2);
		Edit3= (EditText) findViewById(R.id.EditTextA3);
		Edit4= (EditText) findViewById(R.id.EditTextA4);
		Edit5= (EditText) findViewById(R.id.EditTextA5);
		Edit6= (EditText) findViewById(R.id.EditTextA6);
		button2 = (Button) findViewById(R.id.buttonA2);
		buttonA1 = (Button) findViewById(R.id.buttoncreate);
		buttonA2 = (Button) findViewById(R.id.buttonexit);
		buttonA3 = (Button) findViewById(R.id.buttonsave);
		buttonA4= (Button) findViewById(R.id.buttondelete);
		TextView1 = (TextView) findViewById(R.id.TextViewA01);
		TextView2 = (TextView) findViewById(R.id.TextViewA02);
		TextView3 = (TextView) findViewById(R.id.TextViewA03);
		TextView4 = (TextView) findViewById(R.id.TextViewA04);
		TextView5 = (TextView) findViewById(R.id.TextViewA05);
		TextView6 = (TextView) findViewById(R.id.TextViewA06);
		TextViewA = (TextView) findViewById(R.id.TextViewA1);
		TextViewB = (TextView) findViewById(R.id.TextViewMes);
		Radio=(RadioGroup) findViewById(R.id.radioGroupA1);
		Radio1=(RadioButton) findViewById(R.id.radioA0);
		Radio2=(RadioButton) findViewById(R.id.radioA1);
		CheckBox1=(CheckBox) findViewById(R.id.checkBox1);

		// The keyboard is hidden while Edit1 still has a window, before the content view is
		// replaced.
		InputMethodManager imm = (InputMethodManager) getApplicationContext().getSystemService(INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(Edit1.getWindowToken(),0);

		TextView1.setVisibility(View.INVISIBLE);
		TextView2.setVisibility(View.INVISIBLE);
		TextView3.setVisibility(View.INVISIBLE);
		TextView4.setVisibility(View.INVISIBLE);
		TextView5.setVisibility(View.INVISIBLE);
		TextView6.setVisibility(View.INVISIBLE);
		TextViewA.setVisibility(View.INVISIBLE);
		TextViewB.setVisibility(View.INVISIBLE);
		button2.setVisibility(View.INVISIBLE);
		buttonA1.setVisibility(View.INVISIBLE);
		buttonA2.setVisibility(View.INVISIBLE);
		buttonA3.setVisibility(View.INVISIBLE);
		buttonA4.setVisibility(View.INVISIBLE);
		Edit1.setVisibility(View.INVISIBLE);
		Edit2.setVisibility(View.INVISIBLE);
		Edit3.setVisibility(View.INVISIBLE);
		Edit4.setVisibility(View.INVISIBLE);
		Edit5.setVisibility(View.INVISIBLE);
		Edit6.setVisibility(View.INVISIBLE);
		CheckBox1.setVisibility(View.INVISIBLE);
		Radio.setVisibility(View.INVISIBLE);

		Ok12 = 1;//0 меню 1 основное поле 2 диалог
		// Leaving the form always returns to the field with Ok12 1, whatever state the toggle was
		// in, and sets both Mode and ModeAcc to 22.
		Mode = 22; ModeAcc = 22;
		setContentView(myview2);
		MyStop = 0;
	}
// --------------------------------------------------------------------------------------------------------------------------------------------

	// Обработчик для кнопки
	public void OnMyButtonClickCreate(View v){
		byte B1,B2,B3,B4,B5;
		boolean Bo;

		Edit1= (EditText) findViewById(R.id.EditTextA1);
		Edit2= (EditText) findViewById(R.id.EditTextA2);
		Edit3= (EditText) findViewById(R.id.EditTextA3);
		Edit4= (EditText) findViewById(R.id.EditTextA4);
		Radio1=(RadioButton) findViewById(R.id.radioA0);
		Radio2=(RadioButton) findViewById(R.id.radioA1);
		CheckBox1=(CheckBox) findViewById(R.id.checkBox1);
		TextViewA = (TextView) findViewById(R.id.TextViewA1);
		buttonA1 = (Button) findViewById(R.id.buttoncreate);
		buttonA2 = (Button) findViewById(R.id.buttonexit);
		buttonA3 = (Button) findViewById(R.id.buttonsave);
		buttonA4= (Button) findViewById(R.id.buttondelete);

		//регистрация мембера на сервере
		B1 = CheckSA(Edit1.getText().toString(), 1);
		B2 = CheckSA(Edit4.getText().toString(), 2);
		B3 = CheckSA(Edit2.getText().toString(), 3);
		B4 = CheckSA(Edit3.getText().toString(), 4);
		B5 = CheckSA(Edit5.getText().toString(), 5);

		// Nick, password and e-mail must each give 3 from CheckSA; city and Edit5 are accepted at
		// 2 or more. Only when all five pass does the account go to the server.
		Bo = (B1 == 3) & (B2 >= 2) & (B3==3) & (B4==3) & (B5>=2);
		TextViewB.setText("");
		if (Bo) {
			SimpleDateFormat sdf = new SimpleDateFormat("dd.MM.yyyy");
			String Date1 = sdf.format(new Date());

			// DateR is set before UsersCreateAc so the record sent already carries today's date,
			// as two-digit day and month and a four-digit year, the same shape as the placeholder.
			GAMES.AcUser.DateR = Date1;
			GAMES.AcUser.R01 = "xxx"; GAMES.AcUser.R02 = "xxx"; GAMES.AcUser.R03 = "xxx";
			GAMES.AcUser.R04=0; GAMES.AcUser.R05=0; GAMES.AcUser.R06=0;

			GAMES.AcUser.Nick=Edit1.getText().toString();
			GAMES.AcUser.Pw=Edit2.getText().toString();
			GAMES.AcUser.EMail=Edit3.getText().toString();
			GAMES.AcUser.City=Edit4.getText().toString();
			GAMES.AcUser.Country1=Edit5.getText().toString();
			// Country2 is always derived from the typed country name, never taken from the form.
			GAMES.AcUser.Country2=GAMES.CountryToN(GAMES.AcUser.Country1);
			// Radio1 gives "M", anything else "W"; the form reads it back with the same rule, so
			// any Sex other than "M" checks Radio2.
			if (Radio1.isChecked()){GAMES.AcUser.Sex="M";}else{GAMES.AcUser.Sex="W";}

			GAMES.UsersCreateAc(GAMES.AcUser);

			// The resource name is the message key plus W_L, e.g. W_L = 0 gives "L_AcCreateY_0",
			// so every W_L value needs its own set of strings. Any ResultPOST other than "0", "1"
			// or "2" shows no message and leaves AcOpen as it was.
			if (GAMES.ResultPOST.equals("0")) {TextViewB.setText(this.getString(this.getResources().getIdentifier("L_AcCreateY_"+W_L, "string", this.getPackageName())));}
			if (GAMES.ResultPOST.equals("1")) {TextViewB.setText(this.getString(this.getResources().getIdentifier("L_AcEstNick_"+W_L, "string", this.getPackageName())));}
			if (GAMES.ResultPOST.equals("2")) {TextViewB.setText(this.getString(this.getResources().getIdentifier("L_AcCreateN_"+W_L, "string", this.getPackageName())));}
			if (GAMES.ResultPOST.equals("0")&CheckBox1.isChecked()){GAMES.AcOpen=3;}//на сервере- зареген+учавствует в запросах
			if (GAMES.ResultPOST.equals("0")&!CheckBox1.isChecked()){GAMES.AcOpen=2;}//на сервере- зареген
			if (GAMES.ResultPOST.equals("1")|GAMES.ResultPOST.equals("2")){GAMES.AcOpen =1;}//закрыт,- логинка существует
			if (GAMES.ResultPOST.equals("1")|GAMES.ResultPOST.equals("2")){GAMES.AcUser.DateR ="00.00.0000";}
			if (GAMES.ResultPOST.equals("0")){buttonA2.setText("Log Out");}
			if (GAMES.ResultPOST.equals("0")) {
				Edit1.setEnabled(false);Edit1.setCursorVisible(false);Edit1.setKeyListener(null);Edit1.setFocusableInTouchMode(false);
				Edit2.setEnabled(false);Edit2.setCursorVisible(false);Edit2.setKeyListener(null);Edit2.setFocusableInTouchMode(false);
				Edit3.setEnabled(false);Edit3.setCursorVisible(false);Edit3.setKeyListener(null);Edit3.setFocusableInTouchMode(false);
				Edit4.setEnabled(false);Edit4.setCursorVisible(false);Edit4.setKeyListener(null);Edit4.setFocusableInTouchMode(false);
				Edit5.setEnabled(false);Edit5.setCursorVisible(false);Edit5.setKeyListener(null);Edit5.setFocusableInTouchMode(false);
				Radio1.setEnabled(false); Radio2.setEnabled(false);
				// In Demo mode the join box stays disabled even after registration.
				CheckBox1.setEnabled(!GAMES.Demo);

				// After a successful create the account is on the server but not on disk, so Save
				// is offered and Create and Delete are not.
				buttonA1.setEnabled(false);buttonA2.setEnabled(true);buttonA3.setEnabled(true);buttonA4.setEnabled(false);
			}
			if (GAMES.ResultPOST.equals("0")) {
				String M=GAMES.UsersReadKolAc();
				if (!GAMES.WTGood){M="?";}
				TextViewA.setText("Members: "+M);
			}
		}
		if (!Bo) {
			// Each check overwrites TextViewB, so when several fail the last match wins: a nick
			// error (B1) outranks password, e-mail, city and then Edit5.
			if (B5==1) {TextViewB.setText(this.getString(this.getResources().getIdentifier("L_AcWr1_"+W_L, "string", this.getPackageName())));}
			if (B2==1) {TextViewB.setText(this.getString(this.getResources().getIdentifier("L_AcWr2_"+W_L, "string", this.getPackageName())));}
			if (B4<=2) {TextViewB.setText(this.getString(this.getResources().getIdentifier("L_AcWr3_"+W_L, "string", this.getPackageName())));}
			if (B3<=2) {TextViewB.setText(this.getString(this.getResources().getIdentifier("L_AcWr4_"+W_L, "string", this.getPackageName())));}
			if (B1<=2) {TextViewB.setText(this.getString(this.getResources().getIdentifier("L_AcWr5_"+W_L, "string", this.getPackageName())));}
		}
	}


	//******************************************************************************
	public void OnMyButtonClickExit(View view) {
	//******************************************************************************
		Edit1 = (EditText) findViewById(R.id.EditTextA1); Edit2 = (EditText) findViewById(R.id.EditTextA2);
		Edit3 = (EditText) findViewById(R.id.EditTextA3); Edit4 = (EditText) findViewById(R.id.EditTextA4);
		Edit5 = (EditText) findViewById(R.id.EditTextA5); Edit6 = (EditText) findViewById(R.id.EditTextA6);
		Radio1 = (RadioButton)findViewById(R.id.radioA0); Radio2 = (RadioButton)findViewById(R.id.radioA1);
		CheckBox1 = (CheckBox)findViewById(R.id.checkBox1);
		TextViewA = (TextView) findViewById(R.id.TextViewA1); TextViewB = (TextView) findViewById(R.id.TextViewMes);
		buttonA1 = (Button) findViewById(R.id.buttoncreate); buttonA2 = (Button) findViewById(R.id.buttonexit);
		buttonA3 = (Button) findViewById(R.id.buttonsave); buttonA4 = (Button) findViewById(R.id.buttondelete);
		TextViewB.setText("");

		boolean BB=false;
		// Both checks must return 3 or nothing below runs. The non-short-circuit & always calls
		// CheckSA on both fields, even when the first already failed.
		BB = (CheckSA(Edit1.getText().toString(),1)==3) & (CheckSA(Edit2.getText().toString(),3)==3);
		if(BB){

			if(GAMES.AcOpen==1) {
				// Snapshot of every AcUser field before Nick and Pw are overwritten for the
				// lookup. On a failed lookup the else branch copies them all back, so the previous
				// account survives a wrong login.
				GAMES.TDiDUser AcUserTemp = new GAMES.TDiDUser();
				AcUserTemp.City = GAMES.AcUser.City;
				AcUserTemp.Country1 = GAMES.AcUser.Country1;
				AcUserTemp.Country2 = GAMES.AcUser.Country2;
				AcUserTemp.DateR = GAMES.AcUser.DateR;
				AcUserTemp.EMail = GAMES.AcUser.EMail;
				AcUserTemp.Nick = GAMES.AcUser.Nick;
				AcUserTemp.Pw = GAMES.AcUser.Pw;
				AcUserTemp.Sex = GAMES.AcUser.Sex;

				AcUserTemp.R01 = GAMES.AcUser.R01; AcUserTemp.R02 = GAMES.AcUser.R02; AcUserTemp.R03 = GAMES.AcUser.R03;
				AcUserTemp.R04 = GAMES.AcUser.R04; AcUserTemp.R05 = GAMES.AcUser.R05; AcUserTemp.R06 = GAMES.AcUser.R06;


				GAMES.AcUser.Nick = Edit1.getText().toString(); GAMES.AcUser.Pw = Edit2.getText().toString();
				GAMES.UsersReadAc(GAMES.AcUser.Nick, GAMES.AcUser.Pw);

				// Only a result of "0" counts as a successful login. Any other value takes the
				// restore path.
				if (GAMES.ResultPOST.equals("0")) {
					GAMES.AcOpen = 2;
					Edit3.setText(GAMES.AcUser.EMail); Edit4.setText(GAMES.AcUser.City); Edit5.setText(GAMES.AcUser.Country1);
					Edit6.setText(GAMES.AcUser.DateR);
					if(GAMES.AcUser.Sex.equals("M")) {
						Radio1.setChecked(true); } else {
						Radio2.setChecked(true); }
					// After login the entry fields are locked by dropping their key listeners.
					// Relogging out has to put a listener back, because setEnabled alone would not
					// restore typing.
					Edit1.setEnabled(false);
					Edit1.setCursorVisible(false);
					Edit1.setKeyListener(null);
					Edit1.setFocusableInTouchMode(false);
					Edit2.setEnabled(false);
					Edit2.setCursorVisible(false);
					Edit2.setKeyListener(null);
					Edit2.setFocusableInTouchMode(false);
					Edit3.setEnabled(false);
					Edit3.setCursorVisible(false);
					Edit3.setKeyListener(null);
					Edit3.setFocusableInTouchMode(false);
					Edit4.setEnabled(false);
					Edit4.setCursorVisible(false);
					Edit4.setKeyListener(null);
					Edit4.setFocusableInTouchMode(false);
					Edit5.setEnabled(false);
					Edit5.setCursorVisible(false);
					Edit5.setKeyListener(null);
					Edit5.setFocusableInTouchMode(false);
					Radio1.setEnabled(false); Radio2.setEnabled(false);
					// The second argument to IsOnLineLic is false only when N_G is above 80.
					if(GAMES.N_G>80) {
						GAMES.LicOnLine = GAMES.IsOnLineLic( GAMES.N_G, false);
					} else {
						GAMES.LicOnLine = GAMES.IsOnLineLic(GAMES.N_G, true); }
					// Demo holds only when there is no online licence and LicStat is at least 2.
					// With LicStat 1, Demo is false even without a licence.
					GAMES.Demo = !GAMES.LicOnLine & GAMES.LicStat >= 2;
					// In demo the checkbox is disabled, so CheckBoxClick cannot move AcOpen from 2
					// to 3.
					if(GAMES.Demo){      CheckBox1.setEnabled(false); } else {  CheckBox1.setEnabled(true); }
					buttonA1.setEnabled(false); buttonA2.setEnabled(true); buttonA3.setEnabled(true); buttonA4.setEnabled(false);
					buttonA2.setText("Log Out");
				} else {
					// The resource name carries the language index, e.g. W_L = 1 gives
					// "L_AcEnterErr_1". If that string is missing, getIdentifier returns 0 and
					// setText(0) throws. Each index used needs its resource.
					TextViewB.setText(getResources().getIdentifier("L_AcEnterErr_" + W_L, "string", getPackageName()));
					GAMES.AcUser.City = AcUserTemp.City;
					GAMES.AcUser.Country1 = AcUserTemp.Country1;
					GAMES.AcUser.Country2 = AcUserTemp.Country2;
					GAMES.AcUser.DateR = AcUserTemp.DateR;
					GAMES.AcUser.EMail = AcUserTemp.EMail;
					GAMES.AcUser.Nick = AcUserTemp.Nick;
					GAMES.AcUser.Pw = AcUserTemp.Pw;
					GAMES.AcUser.Sex = AcUserTemp.Sex;
					GAMES.AcUser.R01 = AcUserTemp.R01;
					GAMES.AcUser.R02 = AcUserTemp.R02;
					GAMES.AcUser.R03 = AcUserTemp.R03;
					GAMES.AcUser.R04 = AcUserTemp.R04;
					GAMES.AcUser.R05 = AcUserTemp.R05;
					GAMES.AcUser.R06 = AcUserTemp.R06;
				}
			} else {
				// Any AcOpen other than 1 is treated as logged in, so this click logs out and
				// returns to the editable state 1.
				GAMES.AcOpen = 1;
				Edit1.setEnabled(true);
				// setKeyListener(null) removed the original listener, so a throwaway EditText
				// supplies a default one to make the field typeable again.
				Edit1.setCursorVisible(true); EditText EText1 = new EditText(this.getApplicationContext());
				Edit1.setKeyListener(EText1.getKeyListener());
				Edit1.setFocusableInTouchMode(true);
				Edit2.setEnabled(true);
				Edit2.setCursorVisible(true); EText1 = new EditText(this.getApplicationContext());
				Edit2.setKeyListener(EText1.getKeyListener());
				Edit2.setFocusableInTouchMode(true);
				Edit3.setEnabled(true);
				Edit3.setCursorVisible(true); EText1 = new EditText(this.getApplicationContext());
				Edit3.setKeyListener(EText1.getKeyListener());
				Edit3.setFocusableInTouchMode(true);
				Edit4.setEnabled(true);
				Edit4.setCursorVisible(true); EText1 = new EditText(this.getApplicationContext());
				Edit4.setKeyListener(EText1.getKeyListener());
				Edit4.setFocusableInTouchMode(true);
				Edit5.setEnabled(true);
				Edit5.setCursorVisible(true); EText1 = new EditText(this.getApplicationContext());
				Edit5.setKeyListener(EText1.getKeyListener());
				Edit5.setFocusableInTouchMode(true);
				Radio1.setEnabled(true); Radio2.setEnabled(true);
				// Cleared and disabled together so AcOpen cannot stay at 3 after logout.
				CheckBox1.setEnabled(false); CheckBox1.setChecked(false);
				buttonA1.setEnabled(true); buttonA2.setEnabled(true); buttonA3.setEnabled(true); buttonA4.setEnabled(false);
				buttonA2.setText("Log In");
				GAMES.LicOnLine = false;
				// With LicOnLine forced to false, Demo reduces to LicStat >= 2.
				GAMES.Demo = !GAMES.LicOnLine & GAMES.LicStat >= 2;
				GAMES.AcUser.R04 = 0;
			}
		} else {
			// Same lookup as the login error: W_L = 2 needs "L_AcWr6_2" to exist.
			TextViewB.setText(getResources().getIdentifier("L_AcWr6_" + W_L, "string", getPackageName()));
		}
	}

	//******************************************************************************
	public void OnMyButtonClickSave(View view) {
	//******************************************************************************
		buttonA3 = (Button) findViewById(R.id.buttonsave);  buttonA4 = (Button) findViewById(R.id.buttondelete);
		// The button states mirror AcIsOnDisk: once saved, Save is off and Delete is on. Delete
		// reverses both.
		SaveAcc();
		GAMES.AcIsOnDisk=true;
		buttonA3.setEnabled(false); buttonA4.setEnabled(true); }


	//******************************************************************************
	public void OnMyButtonClickDelete(View view) {
	//******************************************************************************
		buttonA3 = (Button) findViewById(R.id.buttonsave);  buttonA4 = (Button) findViewById(R.id.buttondelete);
		DeleteAcc();
		GAMES.AcIsOnDisk = false;
		buttonA3.setEnabled(true); buttonA4.setEnabled(false); }


	//******************************************************************************
	public void CheckBoxClick(View view) {
	//******************************************************************************
		CheckBox1 = (CheckBox)findViewById(R.id.checkBox1); boolean isChecked = CheckBox1.isChecked();
		// The checkbox only toggles AcOpen between 2 and 3. In any other state the click changes
		// nothing.
		if(GAMES.AcOpen==2 & isChecked)   GAMES.AcOpen=3;
		if(((!CheckBox1.isChecked()) & (GAMES.AcOpen==3)) )  GAMES.AcOpen=2; }

	//******************************************************************************
	//
	//GraphicsView - класс, используемый для рисования
	/**
	 * Each layout rectangle is stored as four ints: a is left, b is top, c is right and d is
	 * bottom. Widths and heights are always taken as c - a and d - b. The Load methods replace the
	 * bitmaps below each time they run.
	 * The initialisers are base values that RecountXY replaces with screen positions.
	 * View with helpers that deal, sort and paint cards. Every card array here is 1-based, and
	 * slot 0 is never read.
	 * Inner view: it reads the activity's sound ids, language index and resources through
	 * MainActivity.this.
	 */
	public class GraphicsView extends View {
	//******************************************************************************

		TelephonyManager telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);

		// Константы игры
		byte N_G = 60;
		/**
		 * RecountXY reads Hi and Wi for the bottom action button and the centred rows, so both
		 * must be set before it runs.
		 */
		int Wi;
		// Экранные координаты и размеры элементов
		int Hi;
		private Paint paint; //Кисть

		byte V_G = 7;
		String VGT = "5.0S";
		int L_G = 100;
		boolean TestOpenX = false;
		/**
		 * Porydok scans ranks 1..MaxDostE and hand slots 1..MaxCardsHand, so a caller's hand
		 * arrays need at least MaxCardsHand+1 entries.
		 */
		byte MaxDostE = 8;
		byte MaxCardsHand = 8;

		String Version_G = "V 5.0S";
		/**
		 * Indexed by W_L in the order English, Russian, German, so every such array needs exactly
		 * three entries.
		 */
		String[] L_Me={"A. Petrov","А.А. Петров","A. Petrow"};
		String[] L_Date = {"December 4, 2022", "4 Декабря, 2022", "4. Dezember 2022"};
		//Account
		String[] L_Game = {"King-Duo", "Кинг-Дуэт", "King-Duet"};
		String KeyNews="NewsKing25.3";
		//Ключи лицензии и показа рекламы
		String LicKeyYYY = "LicCardGames5.0SYes";
		String LicKeyNNN = "LicCardGames5.0SDemo";
		String ShowAdvKeyL = "ShowAdvCards5.0S";

		/**
		 * Used as the denominator of the round label, for example "3/20".
		 */
		byte MaxKons = 20;
		byte MaxNet = 1;

		// значение "нет числа" для итогов
		int M2 = -2000000, M1 = -1000000;
		boolean CanToMenu; // есть и кнопка в Меню
		int Scoo;
		// Och_Bito: Очередь битых карт в стопке
		byte Pula,  Och, Och_Bito, Wh_Mar;
		// Number_Hod: Номер хода в кону
		byte Number_Hod, Hod, FHod, HodWas;
		int Res, y_FlyFrom, x_FlyFrom, y_FlyTo, x_FlyTo, x_FlyCard, y_FlyCard;
		boolean RedItog, Move, O_ShowCards, Knows;

		byte Num_Click, Num_h;
		byte ChooseJ, ChooseK;
		byte CardFlyJ;
		//Действие пользователя: касание экрана (11), удержание экрана (12)
		byte XX;
		byte YY;

		// Параметры для анимации
		// Koz: Козырь
		String Koz, CardFly, ChooseI, CardFlyI, Mast_Hod;

		// Screen layout rectangles: a = left, b = top, c = right, d = bottom
		// свечи
		/**
		 * Each a/b/c/d group is left, top, right, bottom of a Rect, or only left and top
		 * for unscaled draws. For example, the left candle box is 150-50 = 100 wide and
		 * 253-3 = 250 high.
		 */
		int aSvechiL = 50 ,bSvechiL = 3,  cSvechiL = 150, dSvechiL = 253;
		/**
		 * The right column mirrors the left about x = 400: 50 + 750 = 800 and 150 + 650 = 800.
		 * Menus (20 + 780) and side buttons (25 + 775) follow the same rule. Moving one side means
		 * moving the other.
		 */
		int aSvechiR = 650 ,bSvechiR = 3,  cSvechiR = 750, dSvechiR = 253;
		int aBtnAb = 25, bBtnAb = 206, cBtnAb = 175, dBtnAb=235;
		int aBtnOp = 625, bBtnOp = 206, cBtnOp = 775, dBtnOp=235;
		/**
		 * The left and right menus share the same top (238) and bottom (438), so both are 200
		 * tall. Each is 160 wide: 180 - 20 on the left and 780 - 620 on the right.
		 */
		int aMenuL = 20, bMenuL = 238, cMenuL = 180, dMenuL=438;
		int aMenuR = 620, bMenuR = 238, cMenuR = 780, dMenuR=438;
		/**
		 * Caption, choice buttons and Exit (325..475) are centred on x = 400.
		 */
		int aCaption = 200, bCaption = 15, cCaption = 600, dCaption=85;
		/**
		 * Each choice button is 29 px tall, and the next starts 1 px below: 100..129, 130..159,
		 * 160..189.
		 */
		int aBtnCh1  = 200, bBtnCh1 = 100, cBtnCh1  = 600, dBtnCh1 =129;
		int aBtnCh2  = 200, bBtnCh2 = 130, cBtnCh2  = 600, dBtnCh2 =159;
		int aBtnCh3 = 200, bBtnCh3 = 160, cBtnCh3 = 600, dBtnCh3 =189;
		int aElite=225, bElite=205, cElite=575, dElite=235;
		int aBtnPl0  = 200, bBtnPl0 = 250, cBtnPl0  = 600, dBtnPl0 =279;
		/**
		 * Pl0 stands apart, 16 px above Pl1.
		 * The three player buttons are 29 high and stacked 30 apart.
		 */
		int aBtnPl1  = 200, bBtnPl1 = 295, cBtnPl1  = 600, dBtnPl1 =324;
		int aBtnPl2  = 200, bBtnPl2 = 325, cBtnPl2 = 600,  dBtnPl2 =354;
		int aBtnPl3 = 200, bBtnPl3 = 355,  cBtnPl3 = 600,  dBtnPl3 =384;
		/**
		 * Exit button bounds are fixed numbers not multiplied by KK, giving 325..475 by 400..429.
		 */
		int aBtnExit = 325, bBtnExit = 400, cBtnExit = 475, dBtnExit=429;
		/**
		 * Each a/b/c/d group is a rectangle in left, top, right, bottom order, the same order
		 * ShowAcc passes to Rect.
		 */
		int aSvitok=250,bSvitok=20, cSvitok=550, dSvitok=400;                               // СВИТОК

		int aAbCap  = 302, bAbCap = 80, cAbCap  = 502, dAbCap=115;
		int bAbVer  = 125;
		int bAbDate = 150;
		int bAbMe = 185;
		int bAbLink1 = 215;
		int aAbLink3 = 288 ,bAbLink3 = 215,  cAbLink3 = 513, dAbLink3 =233;
		int aAbFirma = 300, bAbFirma = 275, cAbFirma = 364, dAbFirma=339;
		int aAbIcon = 440, bAbIcon = 275, cAbIcon = 504, dAbIcon=339;
		int aBtnTh = 300, bBtnTh = 240, cBtnTh = 500, dBtnTh =270;


		int bOpCap = 85, bOpKat=115;                                                        // ОПЦИИ
		/**
		 * Each option row has a 48x48 box (335..383), a 24x24 box in its lower-left corner
		 * (169..193) and two text lines at x = 385. Rows are 55 px apart: 145, 200, 255.
		 */
		int aOpItm11=335, bOpItm11 = 145, cOpItm11 = 383, dOpItm11=193;
		int aOpItm12=335, bOpItm12 = 169, cOpItm12 = 359, dOpItm12=193;
		/**
		 * RecountXY discards these base values. It places items 13, 14, 23, 24, 33 and 34 relative
		 * to the scaled right edges of items 11, 21 and 31.
		 */
		int aOpItm13=385, bOpItm13 = 145;
		int aOpItm14=385, bOpItm14 = 170;
		int aOpItm21=335, bOpItm21 = 200, cOpItm21 = 383, dOpItm21=248;
		int aOpItm22=335, bOpItm22 = 224, cOpItm22 = 359, dOpItm22=248;
		int aOpItm23=385, bOpItm23 = 200;
		int aOpItm24=385, bOpItm24 = 225;
		int aOpItm31=335, bOpItm31 = 255, cOpItm31 = 383, dOpItm31=303;
		int aOpItm32=335, bOpItm32 = 279, cOpItm32 = 359, dOpItm32=303;
		int aOpItm33=385, bOpItm33 = 255;
		int aOpItm34=385, bOpItm34 = 280;
		int bOpNiz=315;
		int aOpArL=290, bOpArL=285, cOpArL=338, dOpArL=333;
		int aOpArR=470;


		//~~~DRAW_BUTTON~~~
		// BMR29L: red left border
		// BMR29T: red middle part
		// BMR29R: red right border
		// BMN29R: navy right border
		// BMN29L: navy left border
		// BMN29T: navy middle part
		// BMG29L: green left border
		// BMG29R: green right border
		// BMG29T: green middle part
		// BMY29L: yellow left border
		// BMY29R: yellow right border
		// BMY29T: yellow middle part
		// BMA29L: aqua left border
		// BMA29R: aqua right border
		// BMA29T: aqua middle part
		// BMO29L: orang left border
		// BMO29R: orang right border
		// BMO29T: orang middle part
		// BMV29L: violet left border
		// BMV29R: violet right border
		// BMV29T: violet middle part
		// BMClock: картинки часов и экрана когда всё нарисовано
		Bitmap BMBG, BMStat, BMWellcome, BMHandR, BMHandU,
				BMIcon, BMTitle, BMMyAdv, BMFirma, BMTablo, BMKoloda1, BMKoloda2,
				BMA29R, BMA29L, BMA29T, BMElite,
				BMV29R, BMV29L, BMV29T,
				BMR29R, BMR29L, BMR29T, BMN29R, BMN29L, BMN29T,
				BMY29R, BMY29L, BMY29T, BMO29R, BMO29L, BMO29T,
				BMG29R, BMG29L, BMG29T, BMR00B, BMKing_Yes,
				BMKing_No, BMKing_NoCh, BMClock, BMCaption, BMPopupMenu, BMHelp;

		// Части изображения
		Bitmap BMStarA, BMStarV, BMStarR, BMStarY, BMCandles6,
				BMCandles5, BMCandles4, BMCandles3,
				BMCandles2, BMCandles1, BMCandles0, BMCandlesA,
				BMWTEarth, BMWTMan, BMWTWoman, BMSayPl_G,
				BMMenuL, BMDraw, BMRamka,
				BMArrowL, BMArrowR, BMArrowLL, BMArrowRR,
				BMKeyL, BMPopupClose, BMSayPl_Y, BMSayPl_R,
				BMSayPl_V, BMSayPl_B, BMEndBads, BMEndGood, BMEndBest,
				BMOpt, BMOptBG, BMOptGame, BMOptMan, BMOptSound, BMOptSpeed,
				BMOptY, BMOptN, BMOptFlagDeu, BMOptFlagEng, BMOptFlagRus, BMSvitok,
				BMAdv1, BMAdv2, BMAdv3, BMAdv4,
				BMMedal1, BMMedal2, BMMedal3, BMMedalBg, BMMedalBg1, BMMedalBg2, BMMedalBg3, BMNext;

		Bitmap BMMenuR00, BMMenuR01, BMMenuR02, BMMenuR03, BMMenuR04,
			   BMMenuR05, BMMenuR06, BMMenuR07, BMMenuR08,
			   BMMenuR09, BMMenuR10, BMMenuR11, BMMenuR12, BMMenuR13,
			   BMMenuR14, BMMenuR15, BMMenuR16;


		boolean WhatsIS;
		int bOpArR = 285;
		int cOpArR = 518;
		int dOpArR = 333;
		/**
		 * Cards keep only left edges plus one shared top, bOpCards.
		 */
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
		 * The send button is placed from the Svitok bounds.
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
		 * Btn8 starts where Btn7 ends.
		 */
		int yBtn8 = Knop_j + KnopH;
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
		// Кнопки Меню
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
		/**
		 * The MyAdv extents size both BMMyAdv and BMStat, so they need positive width and height
		 * before LoadMenu runs.
		 */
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
		//Визуализация процесса ожидания завершения долгого чтения
		boolean PleaseWait = true;
		float KK=1; //масштабирование
		float KKG=1;
		float KKV = 1;

		int WCard = 71; //71
		int HCard = 96; //96
		//Основные переменные игры
		String[][] Cham = new String[4][3];
		int[] Scores = new int[4];
		//String[][] Players -> Players[Номер игрока][1 - имя, 4 - страна, 5 - город, 6 - пол]
		String[][] Players = new String[4][7]; // Игроки
		int[] Sco=new int[4];
		int[] Kon=new int[4];
		//Номер текущего игрока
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
		int[] Geld=new int[5]; // Сумма
		String[] cardNames=new String[65]; //Строки для печати имени карты
		byte[] cardDost=new byte[65]; //Достоинства карт
		byte[] cardFlags=new byte[65]; //Дополнительный признак карты
		String[][] cards_i=new String[5][11];
		byte[][] cards_j=new byte[5][11];
		byte[][] cards_k=new byte[5][11];
		byte[] Kol_Cards=new byte[5]; // Число карт на руке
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
		/**
		 * Background index read by LoadBG. Only 1 to 21 choose their own image; every other value
		 * gets the fallback.
		 */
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
		//Было ли хоть однажды запущено приложение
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
			if (!GAMES.Slow) {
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
			if (!GAMES.Slow) {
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
			if(Cham[1][1].equals("")) {Cham[1][1]="Unknown"; Cham[1][2]="0";}
			if(Cham[2][1].equals("")) {Cham[2][1]="Unknown"; Cham[2][2]="0";}
			if(Cham[3][1].equals("")) {Cham[3][1]="Unknown"; Cham[3][2]="0";}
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

		/**
		 * Rescales every box in place. Each block reads the current field values and overwrites
		 * them, so a second call would scale already-scaled coordinates again. Hi and Wi must hold
		 * the screen size before the call, because the action button and the centred rows at the
		 * end are placed from them directly.
		 */
		void RecountXY () {

			// координаты левых и правых свечей
			aSvechiL = (int) (KKG * aSvechiL + (KKG - 1.0F) * 100.0F / 2.0F);
			bSvechiL = (int) (KKV * bSvechiL + (KKV - 1.0F) * 200.0F / 2.0F);
			cSvechiL = aSvechiL + 100;
			dSvechiL = bSvechiL + 200;

			aSvechiR = (int) (KKG * aSvechiR + (KKG - 1.0F) * 100.0F / 2.0F);
			bSvechiR = (int) (KKV * bSvechiR + (KKV - 1.0F) * 200.0F / 2.0F);
			cSvechiR = aSvechiR + 100;
			dSvechiR = bSvechiR + 200;

			// при большом масштабе свечи рисуются крупнее
			if (KK>=1.6) {
				// Grows the box from 100 by 200 to 160 by 320 and shifts it back by half the
				// growth, 30 and 60, so it keeps the same centre. This must run after the lines
				// above have set the scaled left and top.
				aSvechiL = aSvechiL - 30;
				bSvechiL = bSvechiL - 60;
				cSvechiL = aSvechiL + 160;
				dSvechiL = bSvechiL + 320;
			}

			// Same threshold as the left candle, so both candles always end up the same size.
			if (KK>=1.6) {
				aSvechiR = aSvechiR - 30;
				bSvechiR = bSvechiR - 60;
				cSvechiR = aSvechiR + 160;
				dSvechiR = bSvechiR + 320;
			}

			// main-menu buttons

			int k1 = aBtnAb;
			int k2 = bBtnAb;
			int k3 = cBtnAb;
			int k4 = dBtnAb;
			// This is the pattern used for every box below. k1..k4 hold the base edges before the
			// fields are overwritten. KKLeft and KKTops place the new left and top from the base
			// start and size. The right and bottom are the new left and top plus the base size
			// times KK. The cast truncates, so a 150-wide button at KK = 1.33 gives aBtnAb +
			// 199.5, stored as aBtnAb + 199.
			aBtnAb = KKLeft(k1, k3 - k1);
			bBtnAb = KKTops(k2, k4 - k2);
			cBtnAb = (int) (aBtnAb + (k3 - k1) * KK);
			dBtnAb = (int) (bBtnAb + (k4 - k2) * KK);

			k1 = aBtnOp;
			k2 = bBtnOp;
			k3 = cBtnOp;
			k4 = dBtnOp;
			aBtnOp = KKLeft(k1, k3 - k1);
			bBtnOp = KKTops(k2, k4 - k2);
			cBtnOp = (int) (aBtnOp + (k3 - k1) * KK);
			dBtnOp = (int) (bBtnOp + (k4 - k2) * KK);

			// левое меню
			k1 = aMenuL;
			k2 = bMenuL;
			k3 = cMenuL;
			k4 = dMenuL;
			aMenuL = KKLeft(k1, k3 - k1);
			bMenuL = KKTops(k2, k4 - k2);
			cMenuL = (int) (aMenuL + (k3 - k1) * KK);
			dMenuL = (int) (bMenuL + (k4 - k2) * KK);

			// правое меню
			k1 = aMenuR;
			k2 = bMenuR;
			k3 = cMenuR;
			k4 = dMenuR;
			aMenuR = KKLeft(k1, k3 - k1);
			bMenuR = KKTops(k2, k4 - k2);
			cMenuR = (int) (aMenuR + (k3 - k1) * KK);
			dMenuR = (int) (bMenuR + (k4 - k2) * KK);

			// заголовок
			k1 = aCaption;
			k2 = bCaption;
			k3 = cCaption;
			k4 = dCaption;
			aCaption = KKLeft(k1, k3 - k1);
			bCaption = KKTops(k2, k4 - k2);
			cCaption = (int) (aCaption + (k3 - k1) * KK);
			dCaption = (int) (bCaption + (k4 - k2) * KK);

			// chose
			k1 = aBtnCh1;
			k2 = bBtnCh1;
			k3 = cBtnCh1;
			k4 = dBtnCh1;
			aBtnCh1 = KKLeft(k1, k3 - k1);
			bBtnCh1 = KKTops(k2, k4 - k2);
			cBtnCh1 = (int) (aBtnCh1 + (k3 - k1) * KK);
			dBtnCh1 = (int) (bBtnCh1 + (k4 - k2) * KK);

			k1 = aBtnCh2;
			k2 = bBtnCh2;
			k3 = cBtnCh2;
			k4 = dBtnCh2;
			aBtnCh2 = KKLeft(k1, k3 - k1);
			bBtnCh2 = KKTops(k2, k4 - k2);
			cBtnCh2 = (int) (aBtnCh2 + (k3 - k1) * KK);
			dBtnCh2 = (int) (bBtnCh2 + (k4 - k2) * KK);

			k1 = aBtnCh3;
			k2 = bBtnCh3;
			k3 = cBtnCh3;
			k4 = dBtnCh3;
			aBtnCh3 = KKLeft(k1, k3 - k1);
			bBtnCh3 = KKTops(k2, k4 - k2);
			cBtnCh3 = (int) (aBtnCh3 + (k3 - k1) * KK);
			dBtnCh3 = (int) (bBtnCh3 + (k4 - k2) * KK);

			// надпись elite
			k1 = aElite;
			k2 = bElite;
			k3 = cElite;
			k4 = dElite;
			aElite = KKLeft(k1, k3 - k1);
			bElite = KKTops(k2, k4 - k2);
			cElite = (int) (aElite + (k3 - k1) * KK);
			dElite = (int) (bElite + (k4 - k2) * KK);

			k1 = aBtnPl0;
			k2 = bBtnPl0;
			k3 = cBtnPl0;
			k4 = dBtnPl0;
			aBtnPl0 = KKLeft(k1, k3 - k1);
			bBtnPl0 = KKTops(k2, k4 - k2);
			cBtnPl0 = (int) (aBtnPl0 + (k3 - k1) * KK);
			dBtnPl0 = (int) (bBtnPl0 + (k4 - k2) * KK);

			k1 = aBtnPl1;
			k2 = bBtnPl1;
			k3 = cBtnPl1;
			k4 = dBtnPl1;
			aBtnPl1 = KKLeft(k1, k3 - k1);
			bBtnPl1 = KKTops(k2, k4 - k2);
			cBtnPl1 = (int) (aBtnPl1 + (k3 - k1) * KK);
			dBtnPl1 = (int) (bBtnPl1 + (k4 - k2) * KK);

			k1 = aBtnPl2;
			k2 = bBtnPl2;
			k3 = cBtnPl2;
			k4 = dBtnPl2;
			aBtnPl2 = KKLeft(k1, k3 - k1);
			bBtnPl2 = KKTops(k2, k4 - k2);
			cBtnPl2 = (int) (aBtnPl2 + (k3 - k1) * KK);
			dBtnPl2 = (int) (bBtnPl2 + (k4 - k2) * KK);

			k1 = aBtnPl3;
			k2 = bBtnPl3;
			k3 = cBtnPl3;
			k4 = dBtnPl3;
			aBtnPl3 = KKLeft(k1, k3 - k1);
			bBtnPl3 = KKTops(k2, k4 - k2);
			cBtnPl3 = (int) (aBtnPl3 + (k3 - k1) * KK);
			dBtnPl3 = (int) (bBtnPl3 + (k4 - k2) * KK);

			// exit
			k1 = aBtnExit;
			k2 = bBtnExit;
			k3 = cBtnExit;
			k4 = dBtnExit;
			aBtnExit = KKLeft(k1, k3 - k1);
			bBtnExit = KKTops(k2, k4 - k2);
			cBtnExit = (int) (aBtnExit + (k3 - k1) * KK);
			dBtnExit = (int) (bBtnExit + (k4 - k2) * KK);

			// картинки рекламы

			k1 = aAdv1Pic;
			k2 = bAdv1Pic;
			k3 = cAdv1Pic;
			k4 = dAdv1Pic;
			aAdv1Pic = KKLeft(k1, k3 - k1);
			bAdv1Pic = KKTops(k2, k4 - k2);
			cAdv1Pic = (int) (aAdv1Pic + (k3 - k1) * KK);
			dAdv1Pic = (int) (bAdv1Pic + (k4 - k2) * KK);

			k1 = aAdv2Pic;
			k2 = bAdv2Pic;
			k3 = cAdv2Pic;
			k4 = dAdv2Pic;
			aAdv2Pic = KKLeft(k1, k3 - k1);
			bAdv2Pic = KKTops(k2, k4 - k2);
			cAdv2Pic = (int) (aAdv2Pic + (k3 - k1) * KK);
			dAdv2Pic = (int) (bAdv2Pic + (k4 - k2) * KK);

			k1 = aAdv3Pic;
			k2 = bAdv3Pic;
			k3 = cAdv3Pic;
			k4 = dAdv3Pic;
			aAdv3Pic = KKLeft(k1, k3 - k1);
			bAdv3Pic = KKTops(k2, k4 - k2);
			cAdv3Pic = (int) (aAdv3Pic + (k3 - k1) * KK);
			dAdv3Pic = (int) (bAdv3Pic + (k4 - k2) * KK);

			k1 = aAdv4Pic;
			k2 = bAdv4Pic;
			k3 = cAdv4Pic;
			k4 = dAdv4Pic;
			aAdv4Pic = KKLeft(k1, k3 - k1);
			bAdv4Pic = KKTops(k2, k4 - k2);
			cAdv4Pic = (int) (aAdv4Pic + (k3 - k1) * KK);
			dAdv4Pic = (int) (bAdv4Pic + (k4 - k2) * KK);

			// кнопки рекламы

			k1 = aAdv1But;
			k2 = bAdv1But;
			k3 = cAdv1But;
			k4 = dAdv1But;
			aAdv1But = KKLeft(k1, k3 - k1);
			bAdv1But = KKTops(k2, k4 - k2);
			cAdv1But = (int) (aAdv1But + (k3 - k1) * KK);
			dAdv1But = (int) (bAdv1But + (k4 - k2) * KK);

			k1 = aAdv2But;
			k2 = bAdv2But;
			k3 = cAdv2But;
			k4 = dAdv2But;
			aAdv2But = KKLeft(k1, k3 - k1);
			bAdv2But = KKTops(k2, k4 - k2);
			cAdv2But = (int) (aAdv2But + (k3 - k1) * KK);
			dAdv2But = (int) (bAdv2But + (k4 - k2) * KK);

			k1 = aAdv3But;
			k2 = bAdv3But;
			k3 = cAdv3But;
			k4 = dAdv3But;
			aAdv3But = KKLeft(k1, k3 - k1);
			bAdv3But = KKTops(k2, k4 - k2);
			cAdv3But = (int) (aAdv3But + (k3 - k1) * KK);
			dAdv3But = (int) (bAdv3But + (k4 - k2) * KK);

			k1 = aAdv4But;
			k2 = bAdv4But;
			k3 = cAdv4But;
			k4 = dAdv4But;
			aAdv4But = KKLeft(k1, k3 - k1);
			bAdv4But = KKTops(k2, k4 - k2);
			cAdv4But = (int) (aAdv4But + (k3 - k1) * KK);
			dAdv4But = (int) (bAdv4But + (k4 - k2) * KK);

			k1 = aAcc;
			k2 = bAcc;
			k3 = cAcc;
			k4 = dAcc;
			aAcc = KKLeft(k1, k3 - k1);
			bAcc = KKTops(k2, k4 - k2);
			cAcc = (int) (aAcc + (k3 - k1) * KK);
			dAcc = (int) (bAcc + (k4 - k2) * KK);

			k1 = aKeyL;
			k2 = bKeyL;
			k3 = cKeyL;
			k4 = dKeyL;
			aKeyL = KKLeft(k1, k3 - k1);
			bKeyL = KKTops(k2, k4 - k2);
			cKeyL = (int) (aKeyL + (k3 - k1) * KK);
			dKeyL = (int) (bKeyL + (k4 - k2) * KK);

			// свиток
			k1 = aSvitok;
			k2 = bSvitok;
			k3 = cSvitok;
			k4 = dSvitok;
			aSvitok = KKLeft(k1, k3 - k1);
			bSvitok = KKTops(k2, k4 - k2);
			cSvitok = (int) (aSvitok + (k3 - k1) * KK);
			dSvitok = (int) (bSvitok + (k4 - k2) * KK);

			// about - капшн
			k1 = aAbCap;
			k2 = bAbCap;
			k3 = cAbCap;
			k4 = dAbCap;
			aAbCap = KKLeft(k1, k3 - k1);
			bAbCap = KKTops(k2, k4 - k2);
			cAbCap = (int) (aAbCap + (k3 - k1) * KK);
			dAbCap = (int) (bAbCap + (k4 - k2) * KK);

			// about - версия, дата, строки текста
			bAbVer = KKTops(bAbVer, 128 - 98);
			bAbDate = KKTops(bAbDate, 160 - 120);
			bAbMe = KKTops(bAbMe, 200 - 160);
			bAbLink1 = KKTops(bAbLink1, 233 - 215);

			// about - ссылка
			k1 = aAbLink3;
			k2 = bAbLink3;
			k3 = cAbLink3;
			k4 = dAbLink3;
			aAbLink3 = KKLeft(k1, k3 - k1);
			bAbLink3 = KKTops(k2, k4 - k2);
			cAbLink3 = (int) (aAbLink3 + (k3 - k1) * KK);
			dAbLink3 = (int) (bAbLink3 + (k4 - k2) * KK);

			// about - фирма и иконка
			k1 = aAbFirma;
			k2 = bAbFirma;
			k3 = cAbFirma;
			k4 = dAbFirma;
			aAbFirma = KKLeft(k1, k3 - k1);
			bAbFirma = KKTops(k2, k4 - k2);
			cAbFirma = (int) (aAbFirma + (k3 - k1) * KK);
			dAbFirma = (int) (bAbFirma + (k4 - k2) * KK);

			k1 = aAbIcon;
			k2 = bAbIcon;
			k3 = cAbIcon;
			k4 = dAbIcon;
			aAbIcon = KKLeft(k1, k3 - k1);
			bAbIcon = KKTops(k2, k4 - k2);
			cAbIcon = (int) (aAbIcon + (k3 - k1) * KK);
			dAbIcon = (int) (bAbIcon + (k4 - k2) * KK);

			// theme
			k1 = aBtnTh;
			k2 = bBtnTh;
			k3 = cBtnTh;
			k4 = dBtnTh;
			aBtnTh = KKLeft(k1, k3 - k1);
			bBtnTh = KKTops(k2, k4 - k2);
			cBtnTh = (int) (aBtnTh + (k3 - k1) * KK);
			dBtnTh = (int) (bBtnTh + (k4 - k2) * KK);

			// options - заголовок
			bOpCap = KKTops(bOpCap, 115 - 85);

			// kat
			bOpKat = KKTops(bOpKat, 143 - 113);

			// items
			k1 = aOpItm11;
			k2 = bOpItm11;
			k3 = cOpItm11;
			k4 = dOpItm11;
			aOpItm11 = KKLeft(k1, k3 - k1);
			bOpItm11 = KKTops(k2, k4 - k2);
			cOpItm11 = (int) (aOpItm11 + (k3 - k1) * KK);
			dOpItm11 = (int) (bOpItm11 + (k4 - k2) * KK);

			k1 = aOpItm12;
			k2 = bOpItm12;
			k3 = cOpItm12;
			k4 = dOpItm12;
			aOpItm12 = KKLeft(k1, k3 - k1);
			bOpItm12 = KKTops(k2, k4 - k2);
			cOpItm12 = (int) (aOpItm12 + (k3 - k1) * KK);
			dOpItm12 = (int) (bOpItm12 + (k4 - k2) * KK);

			// Items 13 and 14 ignore their base lefts and tops. They are placed 25 * KK to the
			// right of item 11's scaled right edge, item 13 level with item 11's top and item 14 a
			// further 25 * KK lower, so item 11 must be rescaled first. At KK = 1 with item 11's
			// new left at 335, its right edge is 383 and both items start at 408.
			aOpItm13 = cOpItm11 + (int) (25 * KK);
			bOpItm13 = bOpItm11;
			aOpItm14 = cOpItm11 + (int) (25 * KK);
			bOpItm14 = bOpItm11 + (int) (25 * KK);

			k1 = aOpItm21;
			k2 = bOpItm21;
			k3 = cOpItm21;
			k4 = dOpItm21;
			aOpItm21 = KKLeft(k1, k3 - k1);
			bOpItm21 = KKTops(k2, k4 - k2);
			cOpItm21 = (int) (aOpItm21 + (k3 - k1) * KK);
			dOpItm21 = (int) (bOpItm21 + (k4 - k2) * KK);

			k1 = aOpItm22;
			k2 = bOpItm22;
			k3 = cOpItm22;
			k4 = dOpItm22;
			aOpItm22 = KKLeft(k1, k3 - k1);
			bOpItm22 = KKTops(k2, k4 - k2);
			cOpItm22 = (int) (aOpItm22 + (k3 - k1) * KK);
			dOpItm22 = (int) (bOpItm22 + (k4 - k2) * KK);

			// Same placement as items 13 and 14, anchored to item 21.
			aOpItm23 = cOpItm21 + (int) (25 * KK);
			bOpItm23 = bOpItm21;
			aOpItm24 = cOpItm21 + (int) (25 * KK);
			bOpItm24 = bOpItm21 + (int) (25 * KK);

			k1 = aOpItm31;
			k2 = bOpItm31;
			k3 = cOpItm31;
			k4 = dOpItm31;
			aOpItm31 = KKLeft(k1, k3 - k1);
			bOpItm31 = KKTops(k2, k4 - k2);
			cOpItm31 = (int) (aOpItm31 + (k3 - k1) * KK);
			dOpItm31 = (int) (bOpItm31 + (k4 - k2) * KK);

			k1 = aOpItm32;
			k2 = bOpItm32;
			k3 = cOpItm32;
			k4 = dOpItm32;
			aOpItm32 = KKLeft(k1, k3 - k1);
			bOpItm32 = KKTops(k2, k4 - k2);
			cOpItm32 = (int) (aOpItm32 + (k3 - k1) * KK);
			dOpItm32 = (int) (bOpItm32 + (k4 - k2) * KK);

			// Same placement as items 13 and 14, anchored to item 31.
			aOpItm33 = cOpItm31 + (int) (25 * KK);
			bOpItm33 = bOpItm31;
			aOpItm34 = cOpItm31 + (int) (25 * KK);
			bOpItm34 = bOpItm31 + (int) (25 * KK);

			// низ
			bOpNiz = KKTops(bOpNiz, 345 - 315);

			// arrows
			k1 = aOpArL;
			k2 = bOpArL;
			k3 = cOpArL;
			k4 = dOpArL;
			aOpArL = KKLeft(k1, k3 - k1);
			bOpArL = KKTops(k2, k4 - k2);
			cOpArL = (int) (aOpArL + (k3 - k1) * KK);
			dOpArL = (int) (bOpArL + (k4 - k2) * KK);

			k1 = aOpArR;
			k2 = bOpArR;
			k3 = cOpArR;
			k4 = dOpArR;
			aOpArR = KKLeft(k1, k3 - k1);
			bOpArR = KKTops(k2, k4 - k2);
			cOpArR = (int) (aOpArR + (k3 - k1) * KK);
			dOpArR = (int) (bOpArR + (k4 - k2) * KK);

			// карты
			k1 = aOpCard1;
			// The four cards share one top, bOpCards, so it is scaled once with the first card.
			// Later cards only rescale their left, using WCard as the width. No right or bottom
			// edge is stored for the cards or the deck.
			k2 = bOpCards;
			k3 = aOpCard1 + WCard;
			k4 = bOpCards + HCard;
			aOpCard1 = KKLeft(k1, k3 - k1);
			bOpCards = KKTops(k2, k4 - k2);

			k1 = aOpCard2;
			k3 = aOpCard2 + WCard;
			aOpCard2 = KKLeft(k1, k3 - k1);

			k1 = aOpCard3;
			k3 = aOpCard3 + WCard;
			aOpCard3 = KKLeft(k1, k3 - k1);

			k1 = aOpCard4;
			k3 = aOpCard4 + WCard;
			aOpCard4 = KKLeft(k1, k3 - k1);

			// колода
			k1 = aOpDeck;
			k3 = aOpDeck + WCard;
			aOpDeck = KKLeft(k1, k3 - k1);

			// btn_op
			k1 = aOpBtn;
			k2 = bOpBtn;
			k3 = cOpBtn;
			k4 = dOpBtn;
			aOpBtn = KKLeft(k1, k3 - k1);
			bOpBtn = KKTops(k2, k4 - k2);
			cOpBtn = (int) (aOpBtn + (k3 - k1) * KK);
			dOpBtn = (int) (bOpBtn + (k4 - k2) * KK);

			k1 = aOpBtnN;
			k2 = bOpBtnN;
			k3 = cOpBtnN;
			k4 = dOpBtnN;
			aOpBtnN = KKLeft(k1, k3 - k1);
			bOpBtnN = KKTops(k2, k4 - k2);
			cOpBtnN = (int) (aOpBtnN + (k3 - k1) * KK);
			dOpBtnN = (int) (bOpBtnN + (k4 - k2) * KK);

			// medal bg
			k1 = aMedalBg;
			k2 = bMedalBg;
			k3 = cMedalBg;
			k4 = dMedalBg;
			aMedalBg = KKLeft(k1, k3 - k1);
			bMedalBg = KKTops(k2, k4 - k2);
			cMedalBg = (int) (aMedalBg + (k3 - k1) * KK);
			dMedalBg = (int) (bMedalBg + (k4 - k2) * KK);

			// krest
			k1 = aKrest;
			k2 = bKrest;
			k3 = cKrest;
			k4 = dKrest;
			aKrest = KKLeft(k1, k3 - k1);
			bKrest = KKTops(k2, k4 - k2);
			cKrest = (int) (aKrest + (k3 - k1) * KK);
			dKrest = (int) (bKrest + (k4 - k2) * KK);

			// earth
			k1 = aEarth;
			k2 = bEarth;
			k3 = cEarth;
			k4 = dEarth;
			aEarth = KKLeft(k1, k3 - k1);
			bEarth = KKTops(k2, k4 - k2);
			cEarth = (int) (aEarth + (k3 - k1) * KK);
			dEarth = (int) (bEarth + (k4 - k2) * KK);

			k1 = aWTSv;
			k2 = bWTSv;
			k3 = cWTSv;
			k4 = dWTSv;
			aWTSv = KKLeft(k1, k3 - k1);
			bWTSv = KKTops(k2, k4 - k2);
			cWTSv = (int) (aWTSv + (k3 - k1) * KK);
			dWTSv = (int) (bWTSv + (k4 - k2) * KK);

			// btn_send
			k1 = aBtnSend;
			k2 = bBtnSend;
			k3 = cBtnSend;
			k4 = dBtnSend;
			aBtnSend = KKLeft(k1, k3 - k1);
			bBtnSend = KKTops(k2, k4 - k2);
			cBtnSend = (int) (aBtnSend + (k3 - k1) * KK);
			dBtnSend = (int) (bBtnSend + (k4 - k2) * KK);

			// btn_pasp
			k1 = aBtnPasp;
			k2 = bBtnPasp;
			k3 = cBtnPasp;
			k4 = dBtnPasp;
			aBtnPasp = KKLeft(k1, k3 - k1);
			bBtnPasp = KKTops(k2, k4 - k2);
			cBtnPasp = (int) (aBtnPasp + (k3 - k1) * KK);
			dBtnPasp = (int) (bBtnPasp + (k4 - k2) * KK);

			// help
			k1 = aHelp;
			k2 = bHelp;
			k3 = cHelp;
			k4 = dHelp;
			aHelp = KKLeft(k1, k3 - k1);
			bHelp = KKTops(k2, k4 - k2);
			cHelp = (int) (aHelp + (k3 - k1) * KK);
			dHelp = (int) (bHelp + (k4 - k2) * KK);

			k1 = aMyAdv;
			k2 = bMyAdv;
			k3 = cMyAdv;
			k4 = dMyAdv;
			aMyAdv = KKLeft(k1, k3 - k1);
			bMyAdv = KKTops(k2, k4 - k2);
			cMyAdv = (int) (aMyAdv + (k3 - k1) * KK);
			dMyAdv = (int) (bMyAdv + (k4 - k2) * KK);

			// stat
			k1 = aStat;
			k2 = bStat;
			k3 = cStat;
			k4 = dStat;
			aStat = KKLeft(k1, k3 - k1);
			bStat = KKTops(k2, k4 - k2);
			cStat = (int) (aStat + (k3 - k1) * KK);
			dStat = (int) (bStat + (k4 - k2) * KK);

			// btn_like
			k1 = aBtnLike;
			k2 = bBtnLike;
			k3 = cBtnLike;
			k4 = dBtnLike;
			aBtnLike = KKLeft(k1, k3 - k1);
			bBtnLike = KKTops(k2, k4 - k2);
			cBtnLike = (int) (aBtnLike + (k3 - k1) * KK);
			dBtnLike = (int) (bBtnLike + (k4 - k2) * KK);

			int i;
			// Index 0 is never touched, so Ta, Tb, Tc and Td need at least five slots. The same
			// one-based rule applies to Ka..Kd and Sa..Sd (five slots), ihod, jhod and the clock
			// arrays (four), and aBtnZ..dBtnZ (eight). A shorter array throws
			// ArrayIndexOutOfBoundsException.
			for (i = 1; i <= 4; i++) {
				k1 = Ta[i];
				k2 = Tb[i];
				k3 = Tc[i];
				k4 = Td[i];

				Ta[i] = KKLeft(k1, k3 - k1);
				Tb[i] = KKTops(k2, k4 - k2);

				Tc[i] = (int) (Ta[i] + (k3 - k1) * KK);
				Td[i] = (int) (Tb[i] + (k4 - k2) * KK);
			}

			k1 = Za;
			k2 = Zb;
			k3 = Zc;
			k4 = Zd;
			Za = KKLeft(k1, k3 - k1);
			Zb = KKTops(k2, k4 - k2);
			Zc = (int) (Za + (k3 - k1) * KK);
			Zd = (int) (Zb + (k4 - k2) * KK);

			// нижний край считается от верха без масштабирования высоты карты
			for(i = 1; i <= 4; i++) {
				// The incoming bottom Kd is never read. k4 is rebuilt from the top plus HCard, so
				// KKTops gets the card height, while the right edge is still scaled by KK.
				k1 = Ka[i];
				k2 = Kb[i];
				k3 = Kc[i];
				k4 = Kb[i] + HCard;
				Ka[i] = KKLeft(k1, k3 - k1);
				Kb[i] = KKTops(k2, k4 - k2);
				Kc[i] = (int) (Ka[i] + (k3 - k1) * KK);
				Kd[i] = Kb[i] + HCard;
			}

			for (i = 1; i <= 4; i++) {
				k1 = Sa[i];
				k2 = Sb[i];
				k3 = Sc[i];
				k4 = Sd[i];

				Sa[i] = KKLeft(k1, k3 - k1);
				Sb[i] = KKTops(k2, k4 - k2);

				Sc[i] = (int) (Sa[i] + (k3 - k1) * KK);
				Sd[i] = (int) (Sb[i] + (k4 - k2) * KK);
			}

			// кнопки справа
			k1 = xBtn7;
			k2 = yBtn7;
			// k3 and k4 must be taken from KnopL and KnopH before they are overwritten below.
			// After this block the two fields hold the scaled size, not the base one.
			k3 = xBtn7 + KnopL;
			k4 = yBtn7 + KnopH;
			xBtn7 = KKLeft(k1, k3 - k1);
			yBtn7 = KKTops(k2, k4 - k2);
			// KnopL and KnopH become the scaled width and height, measured as the truncated right
			// edge minus the new left. A base width of 100 at KK = 1.25 gives 125, up to
			// truncation.
			KnopL = (int) (xBtn7 + (k3 - k1) * KK) - xBtn7;
			KnopH = (int) (yBtn7 + (k4 - k2) * KK) - yBtn7;
			// Button 8 is not scaled from its own base values. It always sits directly under
			// button 7, one pixel below its scaled bottom.
			xBtn8 = xBtn7;
			yBtn8 = yBtn7 + KnopH + 1;

			// A zero left edge skips scaling, so a box that really starts at x = 0 keeps its
			// unscaled top, right and bottom. The same rule holds for Ya and Ha below.
			if(Xa!=0) {
				k1 = Xa;
				k2 = Xb;
				k3 = Xc;
				k4 = Xd;
				Xa = KKLeft(k1, k3 - k1);
				Xb = KKTops(k2, k4 - k2);
				Xc = (int) (Xa + (k3 - k1) * KK);
				Xd = (int) (Xb + (k4 - k2) * KK);
			}

			if(Ya!=0) {
				k1 = Ya;
				k2 = Yb;
				k3 = Yc;
				k4 = Yd;
				Ya = KKLeft(k1, k3 - k1);
				Yb = KKTops(k2, k4 - k2);
				Yc = (int) (Ya + (k3 - k1) * KK);
				Yd = (int) (Yb + (k4 - k2) * KK);
			}

			// последние ходы
			for (i = 1; i <= 3; i++) {
				k1 = ihod[i];
				k2 = jhod[i];
				// Only the corner of each of the last moves is kept. The width and height passed
				// in come from WCard and HCard, which this method does not rescale.
				k3 = ihod[i] + WCard;
				k4 = jhod[i] + HCard;

				ihod[i] = KKLeft(k1, k3 - k1);
				jhod[i] = KKTops(k2, k4 - k2);
			}

			// btn_z
			for (i = 1; i <= 7; i++) {
				k1 = aBtnZ[i];
				k2 = bBtnZ[i];
				k3 = cBtnZ[i];
				k4 = dBtnZ[i];

				aBtnZ[i] = KKLeft(k1, k3 - k1);
				bBtnZ[i] = KKTops(k2, k4 - k2);

				cBtnZ[i] = (int) (aBtnZ[i] + (k3 - k1) * KK);
				dBtnZ[i] = (int) (bBtnZ[i] + (k4 - k2) * KK);
			}

			if(Ha!=0) {
				k1 = Ha;
				k2 = Hb;
				k3 = Hc;
				k4 = Hd;

				Ha = KKLeft(k1, k3 - k1);
				Hb = KKTops(k2, k4 - k2);

				Hc = (int) (Ha + (k3 - k1) * KK);
				Hd = (int) (Hb + (k4 - k2) * KK);
			}

			// popups
			k1 = aPopupMenu1;
			k2 = bPopupMenu1;
			k3 = cPopupMenu1;
			k4 = dPopupMenu1;
			aPopupMenu1 = KKLeft(k1, k3 - k1);
			bPopupMenu1 = KKTops(k2, k4 - k2);
			cPopupMenu1 = (int) (aPopupMenu1 + (k3 - k1) * KK);
			dPopupMenu1 = (int) (bPopupMenu1 + (k4 - k2) * KK);

			k1 = aPopupMenu2;
			k2 = bPopupMenu2;
			k3 = cPopupMenu2;
			k4 = dPopupMenu2;
			aPopupMenu2 = KKLeft(k1, k3 - k1);
			bPopupMenu2 = KKTops(k2, k4 - k2);
			cPopupMenu2 = (int) (aPopupMenu2 + (k3 - k1) * KK);
			dPopupMenu2 = (int) (bPopupMenu2 + (k4 - k2) * KK);

			k1 = aPopupClose1;
			k2 = bPopupClose1;
			k3 = cPopupClose1;
			k4 = dPopupClose1;
			aPopupClose1 = KKLeft(k1, k3 - k1);
			bPopupClose1 = KKTops(k2, k4 - k2);
			cPopupClose1 = (int) (aPopupClose1 + (k3 - k1) * KK);
			dPopupClose1 = (int) (bPopupClose1 + (k4 - k2) * KK);

			k1 = aPopupClose2;
			k2 = bPopupClose2;
			k3 = cPopupClose2;
			k4 = dPopupClose2;
			aPopupClose2 = KKLeft(k1, k3 - k1);
			bPopupClose2 = KKTops(k2, k4 - k2);
			cPopupClose2 = (int) (aPopupClose2 + (k3 - k1) * KK);
			dPopupClose2 = (int) (bPopupClose2 + (k4 - k2) * KK);

			// часы
			for(i=1;i<=3;i++){
				k1 = aClock[i];
				k2 = bClock[i];
				k3 = cClock[i];
				k4 = dClock[i];

				aClock[i] = KKLeft(k1, k3 - k1);
				bClock[i] = KKTops(k2, k4 - k2);

				cClock[i] = (int) (aClock[i] + (k3 - k1) * KK);
				dClock[i] = (int) (bClock[i] + (k4 - k2) * KK);
			}

			// кнопка действия - во всю ширину внизу экрана
			aBtnAc = P(10);
			// Placed from the screen size, not from base values: a full-width strip inset by P(10)
			// on each side, with its bottom P(10) above the screen bottom and a height of P(40).
			// Any earlier values of these four fields are discarded.
			bBtnAc = Hi - P(10) - P(40);
			cBtnAc = Wi - P(10);
			dBtnAc = bBtnAc + P(40);

			// предыдущее
			k1 = aBtnPr;
			k2 = bBtnPr;
			k3 = cBtnPr;
			k4 = dBtnPr;
			aBtnPr = KKLeft(k1, k3 - k1);
			bBtnPr = KKTops(k2, k4 - k2);
			cBtnPr = (int) (aBtnPr + (k3 - k1) * KK);
			dBtnPr = (int) (bBtnPr + (k4 - k2) * KK);

			// следующее - зеркально относительно предыдущего
			aBtnNe = Wi - cBtnPr;
			bBtnNe = bBtnPr;
			cBtnNe = Wi - aBtnPr;
			dBtnNe = dBtnPr;

			// Two rows centred on Wi / 2, each spanning from Wi / 2 - P(150) to Wi / 2 + P(150).
			// Their tops and bottoms come only from P, not from KKTops.
			aAcDiDs1 = Wi / 2 - P(150);
			bAcDiDs1 = P(250);
			cAcDiDs1 = Wi / 2 + P(150);
			dAcDiDs1 = P(290);

			aAcDiDs2 = Wi / 2 - P(150);
			bAcDiDs2 = P(300);
			cAcDiDs2 = Wi / 2 + P(150);
			dAcDiDs2 = P(340);
		}

		/**
		 * Hand as returned by Porydok. Slots 1..KolC hold cards, and later slots up to
		 * MaxCardsHand hold "##" with rank 99.
		 * The arrays are used 1-based.
		 */
		class TCards1 {
			public String[] CaI; //Строки для печати имени карты
			public byte   [] CaJ;      //Достоинства карт
			public byte   [] CaK;      //Дополнительный признак карты
			public byte   KolC;   //Сколько карт на руках
		}

		/**
		 * Deals a shuffled 32-card deck into slots 1..32 of cardNames, cardDost and cardFlags.
		 * Those arrays must already hold at least 33 entries.
		 */
		void fillDeck() {int i; int SkolkoC;
			SkolkoC=32; //кол-во карт для игры

			// Index 64 is the last slot written, hence 65 entries.
			int[]chislaK = new int[65];
			int[]chislaH = new int[65];
			i=1;
			// Slots 1..32 stay 0, so the first draws are compared against a value no draw can
			// produce.
			while (i<=SkolkoC) {
				chislaK[i]=0;
				i++;
			}
			i=SkolkoC+1;
			while (i<=64) {
				// A rejected draw leaves i unchanged and is redrawn into the same slot. Each slot
				// is checked against the 32 before it, which covers every value accepted since
				// slot 33. So slots 33..64 end up a permutation of 1..32. The last slot succeeds 1
				// time in 32, so a deal takes about 130 draws on average.
				chislaK[i]= (int)(Math.random()*(SkolkoC) + 1); //сформировали
				//мешаем колоду: число берётся, только если его ещё не было
				if    (!(
						(chislaK[i]==chislaK[i-1])
								|(chislaK[i]==chislaK[i-2])
								|(chislaK[i]==chislaK[i-3])
								|(chislaK[i]==chislaK[i-4])
								|(chislaK[i]==chislaK[i-5])
								|(chislaK[i]==chislaK[i-6])
								|(chislaK[i]==chislaK[i-7])
								|(chislaK[i]==chislaK[i-8])
								|(chislaK[i]==chislaK[i-9])
								|(chislaK[i]==chislaK[i-10])
								|(chislaK[i]==chislaK[i-11])
								|(chislaK[i]==chislaK[i-12])
								|(chislaK[i]==chislaK[i-13])
								|(chislaK[i]==chislaK[i-14])
								|(chislaK[i]==chislaK[i-15])
								|(chislaK[i]==chislaK[i-16])
								|(chislaK[i]==chislaK[i-17])
								|(chislaK[i]==chislaK[i-18])
								|(chislaK[i]==chislaK[i-19])
								|(chislaK[i]==chislaK[i-20])
								|(chislaK[i]==chislaK[i-21])
								|(chislaK[i]==chislaK[i-22])
								|(chislaK[i]==chislaK[i-23])
								|(chislaK[i]==chislaK[i-24])
								|(chislaK[i]==chislaK[i-25])
								|(chislaK[i]==chislaK[i-26])
								|(chislaK[i]==chislaK[i-27])
								|(chislaK[i]==chislaK[i-28])
								|(chislaK[i]==chislaK[i-29])
								|(chislaK[i]==chislaK[i-30])
								|(chislaK[i]==chislaK[i-31])
								|(chislaK[i]==chislaK[i-32])))
				{
					chislaH[i]=chislaK[i];
					i++;
				}

			} //сформировали
			i=1;
			while (i<=SkolkoC) {
				// Moves the permutation down to slots 1..32, so slot 33 becomes card 1 of the
				// deal.
				chislaK[i]=chislaH[i+SkolkoC];
				i++;


			} //сформировали
			// Code n gives rank (n-1)/4+1 and suit by (n-1)%4 in the order ч, б, к, п. For
			// example, 14 gives "1б" with rank 4. The extra flag cardFlags is always 0 here.
			i=1;
			while (i<=SkolkoC) {
				if (chislaK[i]==1)
				{cardNames[i]="7ч"; cardDost[i]=1; cardFlags[i]=0;}
				if (chislaK[i]==2)
				{cardNames[i]="7б"; cardDost[i]=1; cardFlags[i]=0;}
				if (chislaK[i]==3)
				{cardNames[i]="7к"; cardDost[i]=1; cardFlags[i]=0;}
				if (chislaK[i]==4)
				{cardNames[i]="7п"; cardDost[i]=1; cardFlags[i]=0;}
				if (chislaK[i]==5)
				{cardNames[i]="8ч"; cardDost[i]=2; cardFlags[i]=0;}
				if (chislaK[i]==6)
				{cardNames[i]="8б"; cardDost[i]=2; cardFlags[i]=0;}
				if (chislaK[i]==7)
				{cardNames[i]="8к"; cardDost[i]=2; cardFlags[i]=0;}
				if (chislaK[i]==8)
				{cardNames[i]="8п"; cardDost[i]=2; cardFlags[i]=0;}
				if (chislaK[i]==9)
				{cardNames[i]="9ч"; cardDost[i]=3; cardFlags[i]=0;}
				if (chislaK[i]==10)
				{cardNames[i]="9б"; cardDost[i]=3; cardFlags[i]=0;}
				if (chislaK[i]==11)
				{cardNames[i]="9к"; cardDost[i]=3; cardFlags[i]=0;}
				if (chislaK[i]==12)
				{cardNames[i]="9п"; cardDost[i]=3; cardFlags[i]=0;}
				if (chislaK[i]==13)
				{cardNames[i]="1ч"; cardDost[i]=4; cardFlags[i]=0;}
				if (chislaK[i]==14)
				{cardNames[i]="1б"; cardDost[i]=4; cardFlags[i]=0;}
				if (chislaK[i]==15)
				{cardNames[i]="1к"; cardDost[i]=4; cardFlags[i]=0;}
				if (chislaK[i]==16)
				{cardNames[i]="1п"; cardDost[i]=4; cardFlags[i]=0;}
				if (chislaK[i]==17)
				{cardNames[i]="Вч"; cardDost[i]=5; cardFlags[i]=0;}
				if (chislaK[i]==18)
				{cardNames[i]="Вб"; cardDost[i]=5; cardFlags[i]=0;}
				if (chislaK[i]==19)
				{cardNames[i]="Вк"; cardDost[i]=5; cardFlags[i]=0;}
				if (chislaK[i]==20)
				{cardNames[i]="Вп"; cardDost[i]=5; cardFlags[i]=0;}
				if (chislaK[i]==21)
				{cardNames[i]="Дч"; cardDost[i]=6; cardFlags[i]=0;}
				if (chislaK[i]==22)
				{cardNames[i]="Дб"; cardDost[i]=6; cardFlags[i]=0;}
				if (chislaK[i]==23)
				{cardNames[i]="Дк"; cardDost[i]=6; cardFlags[i]=0;}
				if (chislaK[i]==24)
				{cardNames[i]="Дп"; cardDost[i]=6; cardFlags[i]=0;}
				if (chislaK[i]==25)
				{cardNames[i]="Кч"; cardDost[i]=7; cardFlags[i]=0;}
				if (chislaK[i]==26)
				{cardNames[i]="Кб"; cardDost[i]=7; cardFlags[i]=0;}
				if (chislaK[i]==27)
				{cardNames[i]="Кк"; cardDost[i]=7; cardFlags[i]=0;}
				if (chislaK[i]==28)
				{cardNames[i]="Кп"; cardDost[i]=7; cardFlags[i]=0;}
				if (chislaK[i]==29)
				{cardNames[i]="Тч"; cardDost[i]=8; cardFlags[i]=0;}
				if (chislaK[i]==30)
				{cardNames[i]="Тб"; cardDost[i]=8; cardFlags[i]=0;}
				if (chislaK[i]==31)
				{cardNames[i]="Тк"; cardDost[i]=8; cardFlags[i]=0;}
				if (chislaK[i]==32)
				{cardNames[i]="Тп"; cardDost[i]=8; cardFlags[i]=0;}
				i++;
			} //сформировали

		}


		/**
		 * Returns the hand reordered into a new TCards1. Kak 1 sorts by rank with trumps last, 2
		 * by suit with the trump suit last, and 3 and 4 use fixed suit orders. Each card is a rank
		 * character plus a suit character, so slots 1..MaxCardsHand need at least two characters
		 * or substring throws. Any other Kak gives KolC 0 with null names.
		 */
		public TCards1 Porydok(String[] CardsPl, byte[]DostPl,byte[]DostPlq, byte Chi, byte Kak, String LKoz )
		{
			TCards1 Cards1;
			Cards1 = new TCards1();
			byte n_n;
			String maa;
			byte mm1,mm2,mm3;
			Cards1.CaI = new String[37]; //Строки для печати имени карты
			Cards1.CaJ = new byte[37];      //Достоинства карт
			Cards1.CaK = new byte[37];      //Дополнительный признак карты
			Cards1.KolC = 0;   //Сколько карт на руках

			String []d_hlp = new String[65]; //Строки для печати имени карты
			byte[]e_hlp = new byte[65];      //Достоинства карт
			byte[]q_hlp = new byte[65];      //Дополнительный признак карты
			// This mode leaves the caller's arrays untouched, unlike modes 2-4.
			if  (Kak==1)                      //по значению, козыри в конце
			{mm3=1;
				for(mm2=1; mm2<=MaxDostE; mm2++)
					for(mm1=1; mm1<=MaxCardsHand; mm1++)
					{
						// A "##" slot has suit "#" and rank 99, so neither pass picks it up. Cards
						// with ranks outside 1..MaxDostE are dropped as well.
						boolean test= (!(CardsPl[mm1].substring(1,2).equals(LKoz)));
						if ((test) & (DostPl[mm1]==mm2))
						{
							d_hlp[mm3] = CardsPl[mm1];
							e_hlp[mm3]  = DostPl[mm1];
							q_hlp[mm3]  = DostPlq[mm1];
							mm3=(byte)(mm3+1);
						}
					}
				for(mm2=1; mm2<=MaxDostE; mm2++)
					for(mm1=1; mm1<=MaxCardsHand; mm1++)
					{   boolean test;
						test=CardsPl[mm1].substring(1,2).equals(LKoz);
						if ((test) & (DostPl[mm1]==mm2))
						{
							d_hlp[mm3] = CardsPl[mm1];
							e_hlp[mm3]  = DostPl[mm1];
							q_hlp[mm3]  = DostPlq[mm1];
							mm3=(byte)(mm3+1);
						}
					}
				// Pads after the last card. Here the extra flag is 0, while modes 2-4 pad it with
				// 99.
				for(mm1=mm3; mm1<=MaxCardsHand; mm1++)
				{     d_hlp[mm1] = "##";
					e_hlp[mm1]  = 99;
					q_hlp[mm1]  = 0;
				}
				for(mm1=1; mm1<=MaxCardsHand; mm1++)
				{     Cards1.CaI[mm1]=d_hlp[mm1];
					Cards1.CaJ[mm1] = e_hlp[mm1];
					Cards1.CaK [mm1] =q_hlp[mm1];
				}
				// mm3 is reused as a found-flag. KolC becomes the count before the first "##", or
				// MaxCardsHand when no slot is empty.
				mm3=0;
				for(mm1=1; mm1<=MaxCardsHand; mm1++)
				{  if(Cards1.CaI[mm1].equals("##"))
				{
					Cards1.KolC=(byte)( mm1-1); mm3=1;
					break;
				}
				}
				if (mm3==0) Cards1.KolC=MaxCardsHand;
			} //по значению
			// Consumes its input: each card taken is overwritten in CardsPl, DostPl and DostPlq
			// with "##"/99/99, which also keeps it from being taken twice.
			if  (Kak==2)                      //по мастям, козырная масть последней
			{maa="чкбп";
				// Any unlisted trump string keeps the default order чкбп.
				if (LKoz.equals("#")) maa="чкбп";
				if (LKoz.equals("п")) maa="чкбп";
				if (LKoz.equals("к")) maa="чпбк";
				if (LKoz.equals("б")) maa="кчпб";
				if (LKoz.equals("ч")) maa="кбпч";
				n_n=1;
				for(mm3=1; mm3<=4; mm3++)
				{ for(mm2=1; mm2<=MaxDostE; mm2++)
					for(mm1=1; mm1<=MaxCardsHand; mm1++)
					{   boolean test;
						// A card whose suit is not in maa is dropped from the result.
						test=CardsPl[mm1].substring(1,2).equals(maa.substring(mm3-1,mm3));
						if (test & (DostPl[mm1]==mm2))
						{        d_hlp[n_n] = CardsPl[mm1];
							e_hlp[n_n]  = DostPl[mm1];
							q_hlp[n_n]  = DostPlq[mm1];
							CardsPl[mm1] = "##"; //очищаем
							DostPl[mm1]  = 99;     //очищаем
							DostPlq[mm1]  = 99;     //очищаем
							n_n=(byte)(n_n+1);
						}
					}
				}
				Cards1.KolC=(byte)(n_n-1);
				for(mm3=1; mm3<=n_n-1; mm3++)
				{
					Cards1.CaI[mm3] = d_hlp[mm3];
					Cards1.CaJ[mm3] = e_hlp[mm3];
					Cards1.CaK[mm3] = q_hlp[mm3];
				}
				for(mm3=n_n; mm3<=MaxCardsHand; mm3++)
				{Cards1.CaI[mm3] = "##";
					Cards1.CaJ[mm3]  = 99;
					Cards1.CaK[mm3]  = 99;
				}

			} //по мастям
			if  (Kak==3)                      //по мастям в порядке к, ч, п, б
			{maa="кчпб";
				n_n=1;
				for(mm3=1; mm3<=4; mm3++)
				{ for(mm2=1; mm2<=MaxDostE; mm2++)
					for(mm1=1; mm1<=MaxCardsHand; mm1++)
					{   boolean test;
						test=CardsPl[mm1].substring(1,2).equals(maa.substring(mm3-1,mm3));
						if (test & (DostPl[mm1]==mm2))
						{        d_hlp[n_n] = CardsPl[mm1];
							e_hlp[n_n]  = DostPl[mm1];
							q_hlp[n_n]  = DostPlq[mm1];
							CardsPl[mm1] = "##"; //очищаем
							DostPl[mm1]  = 99;     //очищаем
							DostPlq[mm1]  = 99;     //очищаем
							n_n=(byte)(n_n+1);
						}
					}
				}
				// Catches only a 6к not taken above, meaning one whose rank is outside
				// 1..MaxDostE. A 6к with a listed rank already went out with the к suit.
				for(mm1=1; mm1<=MaxCardsHand; mm1++)
				{   if(CardsPl[mm1].equals("6к")) //карта 6к идёт в конец
				{
					d_hlp[n_n] = CardsPl[mm1];
					e_hlp[n_n]  = DostPl[mm1];
					q_hlp[n_n]  = DostPlq[mm1];
					CardsPl[mm1] = "##"; //очищаем
					DostPl[mm1]  = 99;     //очищаем
					DostPlq[mm1]  = 99;     //очищаем
					n_n=(byte)(n_n+1);
				}
				}
				Cards1.KolC=(byte)(n_n-1);
				for(mm3=1; mm3<=n_n-1; mm3++)
				{
					Cards1.CaI[mm3] = d_hlp[mm3];
					Cards1.CaJ[mm3] = e_hlp[mm3];
					Cards1.CaK[mm3] = q_hlp[mm3];
				}
				for(mm3=n_n; mm3<=MaxCardsHand; mm3++)
				{Cards1.CaI[mm3] = "##";
					Cards1.CaJ[mm3]  = 99;
					Cards1.CaK[mm3]  = 99;
				}

			} //по мастям
			if  (Kak==4)                      //по мастям в порядке к, б, п, ч
			{maa="кбпч";
				n_n=1;
				for(mm3=1; mm3<=4; mm3++)
				{ for(mm2=1; mm2<=MaxDostE; mm2++)
					for(mm1=1; mm1<=MaxCardsHand; mm1++)
					{   boolean test;
						test=CardsPl[mm1].substring(1,2).equals(maa.substring(mm3-1,mm3));
						if (test & (DostPl[mm1]==mm2))
						{        d_hlp[n_n] = CardsPl[mm1];
							e_hlp[n_n]  = DostPl[mm1];
							q_hlp[n_n]  = DostPlq[mm1];
							CardsPl[mm1] = "##"; //очищаем
							DostPl[mm1]  = 99;     //очищаем
							DostPlq[mm1]  = 99;     //очищаем
							n_n=(byte)(n_n+1);
						}
					}
				}
				Cards1.KolC=(byte)(n_n-1);
				for(mm3=1; mm3<=n_n-1; mm3++)
				{
					Cards1.CaI[mm3] = d_hlp[mm3];
					Cards1.CaJ[mm3] = e_hlp[mm3];
					Cards1.CaK[mm3] = q_hlp[mm3];
				}
				for(mm3=n_n; mm3<=MaxCardsHand; mm3++)
				{Cards1.CaI[mm3] = "##";
					Cards1.CaJ[mm3]  = 99;
					Cards1.CaK[mm3]  = 99;
				}

			} //по мастям
			return Cards1;
		}


		/**
		 * Returns x positions for Kolich cards between Left1 and Left2 in slots 1..Kolich. Kolich
		 * 0 gives all zeros.
		 */
		public int[] DrawCardsHelp(int Left1, int Left2,int Up1, byte Kolich) //Рассчитать позиции карт
		{
			int    Cen;
			int    X;
			int[] LKoIm = new int[37];
			int i;
			int Khvost, Len ;
			double Shag1;
			int  Shag2;
			for (i=1; i<=36; i++)
				LKoIm[i] = 0;
			if (Kolich == 0)
			{
			}
			else
			{  Cen = Left1 + ((Left2-Left1)/2);
				Len = (Left2-Left1);
				X = WCard+3; //ширина+зазор 3 пикселя
				// Integer division. When every card fits with a 3-pixel gap, the row is centred.
				// Example: Left1 0, Left2 400, WCard 40, Kolich 4 give X 43, Cen 200 and a start
				// of 200-21*4=116, then 159, 202 and 245.
				if ((Left2-Left1) / Kolich >= X )
				{i = 1;
					while (i <= Kolich) {LKoIm[i] = Cen - (X / 2 )* Kolich + (i-1) * X ;
						i++;}
				}
				else
				{Khvost = X - Len / Kolich;
					// Otherwise the cards overlap with equal steps from Left1. All divisions are
					// integer before the value reaches the double. Example: span 200, WCard 40,
					// Kolich 8 give Khvost 43-25=18 and a step of 25-18/7=23, so x runs from 0 to
					// 161 and the last card ends near 201. With Kolich 1 this divides by zero, so
					// a single card needs a span of at least X.
					Shag1 = Len/Kolich - Khvost / (Kolich-1);
					Shag2 = (int) Math.round(Shag1);
					i = 1;
					while (i <= Kolich) {LKoIm[i] = (i-1) * Shag2+Left1;
						i++;}
				}
			}
			return LKoIm;
		}


		public Bitmap DrawCards(Bitmap BMIn,String[] CardsI,boolean Open, boolean Test, int Wh, byte KolC) //Нарисовать карты
		{
			int   i;
			int[] LKoIm;
			LKoIm = DrawCardsHelp(Ka[Wh], Kc[Wh], Kb[Wh],KolC);
			// Java binds == before |, so faces are drawn when Test or Open is set. Otherwise
			// Card_B is called without a card name.
			if (Test | Open == true)
				for( i = 1; i<=KolC; i++)
					BMIn = CARDS.Card_W(BMIn,CardsI[i],LKoIm[i],Kb[Wh]);
			else
				for( i = 1; i<=KolC; i++)
					BMIn = CARDS.Card_B(BMIn,LKoIm[i],Kb[Wh]);
			return BMIn;
		}

		/**
		 * Slots named "##" are skipped but keep their place in the row.
		 */
		public Bitmap DrawCardsI(Bitmap BMIn,String[] CardsI,boolean Open, boolean Test, int Wh, byte KolC,byte []Inv) //Нарисовать карты
		{
			int   OffSet;
			int   i;
			int[] LKoIm;
			LKoIm = DrawCardsHelp(Ka[Wh], Kc[Wh], Kb[Wh],KolC);
			for( i = 1; i<=KolC; i++)
			{
				// Slots listed in Inv[1] or Inv[2] are raised by 20*KK pixels, since canvas y
				// grows downward. An Inv value of 0 marks no slot, because i starts at 1.
				if ((i==Inv[1]) | (i==Inv[2]))  OffSet=(int)(-20f*KK); else OffSet=0;
				if (!(CardsI[i].equals("##")))
					BMIn = CARDS.Card_W(BMIn,CardsI[i],LKoIm[i],Kb[Wh]+OffSet);
			}
			return BMIn;
		}
		/**
		 * Draws onto BMIn itself and returns it, so the bitmap must be mutable for Canvas.
		 * Replaces the shared paint on every call. Kak outside 1..6 draws nothing.
		 */
		public Bitmap MyWrite(Bitmap BMIn,String S, int Size, int MyColor, int x1, int x2, int y, byte Kak) //Напечатать текст на картинке
		{
			Rect bounds;
			Bitmap BMOut = BMIn;
			Canvas canvas = new Canvas(BMOut);
			paint=new Paint();
			paint.setAntiAlias(true);
			paint.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
			paint.setTextSize(Size);
			paint.setColor(MyColor);
			bounds=new Rect(0,0,0,0);
			// For modes 1..3, the bounds height is added so that y acts as the top of the text.
			// Centre example: x1 0, x2 100 and width 40 give x 30.
			paint.getTextBounds(S, 0, S.length(), bounds);
			// 1 - по центру
			// 2 - слева
			// 3 - справа
			// 4..6 - то же, но y задаёт базовую линию
			if (Kak==1)
				canvas.drawText(S,x1+(x2-x1-bounds.width())/2,bounds.height()+y,paint);
			if (Kak==2)
				canvas.drawText(S,x1,bounds.height()+y,paint);
			// Right alignment uses only x2, and x1 is ignored.
			if (Kak==3)
				canvas.drawText(S,(x2-bounds.width()),bounds.height()+y,paint);
			if (Kak==4)
				canvas.drawText(S,x1+(x2-x1-bounds.width())/2,y,paint);
			if (Kak==5)
				canvas.drawText(S,x1,y,paint);
			if (Kak==6)
				canvas.drawText(S,(x2-bounds.width()),y,paint);
			return BMOut;
		}
		public Bitmap MyWrite3D(Bitmap BMIn,String S, int Size, int MyColor, int x1, int x2, int y, byte Kak) //Напечатать текст с тенью
		{   int Col;
			// Colours not listed get the dark red shadow. Matching is on exact ARGB values.
			Col = Color.argb(255,   128,   0,   0);
			if (MyColor==Color.RED)
				Col = Color.argb(255,   128,   0,   0);
			if (MyColor==Color.GREEN)
				Col = Color.argb(255,   0,   128,   0);
			if (MyColor==Color.YELLOW)
				Col = Color.argb(255,   128,   128,   0);
			if (MyColor==Color.CYAN)
				Col = Color.argb(255,   0,   128,   128);
			if (MyColor==Color.BLUE)
				Col = Color.argb(255,   0,  64,   128);
			// The shadow is drawn first, 2 pixels right and down, and the text goes over it.
			// Reversing the order would cover the text with its shadow.
			return MyWrite(MyWrite(BMIn,S,Size, Col,
					x1+2,x2+2,y+2,Kak),S,
					Size, MyColor,  x1,x2,y,Kak);
		}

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
		 c.drawBitmap(BMRR, null, new Rect(x + W - j, y, x + W, y + H), paint); //right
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
			 c.drawText(WSay, Sa[Wh] + (Sc[Wh]-Sa[Wh] - bounds.width())/2, Sb[Wh] + (Sd[Wh]-Sb[Wh] - bounds.height())/2 + bounds.height()-1, paint); // centr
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
			// This writes back to the shared GAMES.ShowWindows, so callers see the corrected value
			// too.
			if ((GAMES.ShowWindows != 1) & (GAMES.ShowWindows != 2) & (GAMES.ShowWindows != 3)) GAMES.ShowWindows=2;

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
					  c.drawBitmap(BMClock, null, new Rect(Wi/2-P(15), P(200), Wi/2+P(15), P(200)+P(30)), paint);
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
				S=VG; BMPaint=MyWrite3D(BMPaint, S, (int)(26.0f*KK), Color.RED,aSvitok,cSvitok,bAbVer,(byte)1);
				S=L_Date[W_L]; BMPaint=MyWrite3D(BMPaint, S, (int)(26.0f*KK), Color.BLUE,aSvitok,cSvitok,bAbDate,(byte)1);
				S=L_Me[W_L]; BMPaint=MyWrite3D(BMPaint, S, (int)(26.0f*KK),Color.RED,aSvitok,cSvitok,bAbMe,(byte)1);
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
					 final Bitmap BM = BitmapFactory.decodeResource(getResources(), R.drawable.starac128);
					// The icon is P(50) square and ends P(40) left of the scroll's right edge.
					BMCanvasPaint.drawBitmap(BM, null, new Rect((cSvitok-P(40)-P(50)),bSvitok+P(40),(cSvitok-P(40)),bSvitok+P(40)+P(50)), paint1);
					 BM.recycle();	}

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

			}
			if (((Place<=10)&(Place>=1))) Zv_Sound(S_FiGood);
			if ((Place>=11)) Zv_Sound(S_FiBads);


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

		// Рисуем панель рекламы
		public Bitmap DrawAdvR(Bitmap BMIn) {

			// Загружаем фон
			Canvas c = new Canvas(BMIn);
			Paint p = new Paint();
			Rect r = null;
			// Фон
			p.setAntiAlias(true);
			p.setDither(true);
			p.setFilterBitmap(true);
			// The background is stretched to Wi×Hi, so Wi, Hi and BMBG must be set before drawing.
			r = new Rect(0, 0, Wi, Hi);
			c.drawBitmap(BMBG, null, r, p);

			// Заголовок
			String S5 = getString(getResources().getIdentifier("L_AdvR_" + W_L, "string", getPackageName()));
			BMIn = MyWrite3D(BMIn, S5, (int) (30 * KK), Color.YELLOW, 0, Wi, P(20), (byte) 1);

			// Рисуем текст 1
			c.drawBitmap(BMAdv1, null, new Rect(aAdv1Pic, bAdv1Pic, cAdv1Pic, dAdv1Pic), p);
			S5 = getString(getResources().getIdentifier("L_Adv1_" + W_L, "string", getPackageName()));
			BMIn = DrawButton(BMIn, aAdv1But, bAdv1But, cAdv1But, dAdv1But, S5, "", "", "red", 0, true);

			// Рисуем текст 2
			c.drawBitmap(BMAdv2, null, new Rect(aAdv2Pic, bAdv2Pic, cAdv2Pic, dAdv2Pic), p);
			S5 = getString(getResources().getIdentifier("L_Adv2_" + W_L, "string", getPackageName()));
			BMIn = DrawButton(BMIn, aAdv2But, bAdv2But, cAdv2But, dAdv2But, S5, "", "", "red", 0, true);

			// Рисуем текст 3
			c.drawBitmap(BMAdv3, null, new Rect(aAdv3Pic, bAdv3Pic, cAdv3Pic, dAdv3Pic), p);
			S5 = getString(getResources().getIdentifier("L_Adv3_" + W_L, "string", getPackageName()));
			BMIn = DrawButton(BMIn, aAdv3But, bAdv3But, cAdv3But, dAdv3But, S5, "", "", "red", 0, true);

			// Рисуем текст 4
			c.drawBitmap(BMAdv4, null, new Rect(aAdv4Pic, bAdv4Pic, cAdv4Pic, dAdv4Pic), p);
			S5 = getString(getResources().getIdentifier("L_Adv4_" + W_L, "string", getPackageName()));
			BMIn = DrawButton(BMIn, aAdv4But, bAdv4But, cAdv4But, dAdv4But, S5, "", "", "red", 0, true);

			// Кнопка ОК
			BMIn = DrawButton(BMIn, aBtnExit, bBtnExit, cBtnExit, dBtnExit, "Ok", "", "", "red", 0, true);

			return BMIn;

		}

		// Рисуем табло с очками по конам
		public Bitmap TablizaN1(Bitmap BMIn) {

			// Загружаем фон
			Canvas c = new Canvas(BMIn);
			Paint p = new Paint();
			Rect r = null;

			// Фон
			p.setAntiAlias(true);
			p.setDither(true);
			p.setFilterBitmap(true);
			// Za..Zc by Zb..Zd is the frame; all labels below are placed relative to Zb.
			r = new Rect(Za, Zb, Zc, Zd);
			c.drawBitmap(BMRamka, null, r, p);

			String S5 = ""+Kon[NPlayer];
			// KonL is shown plus one, so KonL 0 is displayed as "1/20" with MaxKons 20.
			if (GAMES.AcGameOn) {
				S5 = ""+(CARDS0.AcGame.KonL + 1);
			}
			S5 = getString(getResources().getIdentifier("L_KonM_" + W_L, "string", getPackageName())) + ": " + S5
					+ "/" + MaxKons;
			BMIn = MyWrite(BMIn, S5, (int) (14 * KK), Color.RED, Za, Zc, Zb + P(30),
					(byte) 4);

			// Текст с королями
			String S1 = "";
			String S2 = "";
			String S3 = "";
			String S4 = "";

			// Games 1–7 fill S1, and games 8–14 leave it empty. Only games 6 and 13 set S4. Any
			// other KingGame value draws four empty lines.
			if (KingGame == 1) {
				S1 = getString(getResources().getIdentifier("L_King_Ne_" + W_L, "string", getPackageName()));
				S2 = getString(getResources().getIdentifier("L_King_Take_" + W_L, "string", getPackageName()));
				S3 = getString(getResources().getIdentifier("L_King_Vz1_" + W_L, "string", getPackageName()));
			}
			if (KingGame == 2) {
				S1 = getString(getResources().getIdentifier("L_King_Ne_" + W_L, "string", getPackageName()));
				S2 = getString(getResources().getIdentifier("L_King_Take_" + W_L, "string", getPackageName()));
				S3 = getString(getResources().getIdentifier("L_King_Boys_" + W_L, "string", getPackageName()));
			}
			if (KingGame == 3) {
				S1 = getString(getResources().getIdentifier("L_King_Ne_" + W_L, "string", getPackageName()));
				S2 = getString(getResources().getIdentifier("L_King_Take_" + W_L, "string", getPackageName()));
				S3 = getString(getResources().getIdentifier("L_King_Girls_" + W_L, "string", getPackageName()));
			}
			if (KingGame == 4) {
				S1 = getString(getResources().getIdentifier("L_King_Ne_" + W_L, "string", getPackageName()));
				S2 = getString(getResources().getIdentifier("L_King_Take_" + W_L, "string", getPackageName()));
				S3 = getString(getResources().getIdentifier("L_King_Che_" + W_L, "string", getPackageName()));
			}
			if (KingGame == 5) {
				S1 = getString(getResources().getIdentifier("L_King_Ne_" + W_L, "string", getPackageName()));
				S2 = getString(getResources().getIdentifier("L_King_Take_" + W_L, "string", getPackageName()));
				S3 = getString(getResources().getIdentifier("L_King_King_" + W_L, "string", getPackageName()));
			}
			if (KingGame == 6) {
				S1 = getString(getResources().getIdentifier("L_King_Ne_" + W_L, "string", getPackageName()));
				S2 = getString(getResources().getIdentifier("L_King_Take_" + W_L, "string", getPackageName()));
				S3 = getString(getResources().getIdentifier("L_King_2_" + W_L, "string", getPackageName()));
				S4 = getString(getResources().getIdentifier("L_King_Lost_" + W_L, "string", getPackageName()));
			}
			if (KingGame == 7) {
				S1 = getString(getResources().getIdentifier("L_King_Ne_" + W_L, "string", getPackageName()));
				S2 = getString(getResources().getIdentifier("L_King_Take_" + W_L, "string", getPackageName()));
				S3 = getString(getResources().getIdentifier("L_King_All_" + W_L, "string", getPackageName()));
			}

			if (KingGame == 8) {
				S2 = getString(getResources().getIdentifier("L_King_TakS_" + W_L, "string", getPackageName()));
				S3 = getString(getResources().getIdentifier("L_King_Vz2_" + W_L, "string", getPackageName()));
			}
			if (KingGame == 9) {
				S2 = getString(getResources().getIdentifier("L_King_TakS_" + W_L, "string", getPackageName()));
				S3 = getString(getResources().getIdentifier("L_King_Boys_" + W_L, "string", getPackageName()));
			}
			if (KingGame == 10) {
				S2 = getString(getResources().getIdentifier("L_King_TakS_" + W_L, "string", getPackageName()));
				S3 = getString(getResources().getIdentifier("L_King_Girls_" + W_L, "string", getPackageName()));
			}
			if (KingGame == 11) {
				S2 = getString(getResources().getIdentifier("L_King_TakS_" + W_L, "string", getPackageName()));
				S3 = getString(getResources().getIdentifier("L_King_Che_" + W_L, "string", getPackageName()));
			}
			if (KingGame == 12) {
				S2 = getString(getResources().getIdentifier("L_King_TakS_" + W_L, "string", getPackageName()));
				S3 = getString(getResources().getIdentifier("L_King_King_" + W_L, "string", getPackageName()));
			}
			if (KingGame == 13) {
				S2 = getString(getResources().getIdentifier("L_King_TakS_" + W_L, "string", getPackageName()));
				S3 = getString(getResources().getIdentifier("L_King_2_" + W_L, "string", getPackageName()));
				S4 = getString(getResources().getIdentifier("L_King_Lost_" + W_L, "string", getPackageName()));
			}
			if (KingGame == 14) {
				S2 = getString(getResources().getIdentifier("L_King_TakS_" + W_L, "string", getPackageName()));
				S3 = getString(getResources().getIdentifier("L_King_All_" + W_L, "string", getPackageName()));
			}
			// Игры, в которых рисуется значок короля вместо пули
			boolean FlagKing = false;
			if (KingGame == 4) {
				FlagKing = true;
			}
			if (KingGame == 5) {
				FlagKing = true;
			}
			if (KingGame == 7) {
				FlagKing = true;
			}
			if (KingGame == 11) {
				FlagKing = true;
			}
			if (KingGame == 12) {
				FlagKing = true;
			}
			if (KingGame == 14) {
				FlagKing = true;
			}
			if (FlagKing) {
				BMIn = MyWrite(BMIn, S1, (int) (14 * KK), Color.argb(255, 128, 64, 0), Za, Zc,
						Zb + P(50), (byte) 4);
				BMIn = MyWrite(BMIn, S2, (int) (14 * KK), Color.argb(255, 128, 64, 0), Za, Zc,
						Zb + P(65), (byte) 4);
				BMIn = MyWrite(BMIn, S3, (int) (14 * KK), Color.argb(255, 128, 64, 0), Za, Zc,
						Zb + P(80), (byte) 4);
				BMIn = MyWrite(BMIn, S4, (int) (14 * KK), Color.argb(255, 128, 64, 0), Za, Zc,
						Zb + P(95), (byte) 4);
				// The icon is centred on (Za + Zc) / 2 and is 2·P(15) wide. For example, Za 0 and
				// Zc 200 centre it at x 100.
				c.drawBitmap(BMKing_NoCh, null,
						new Rect(Za + (Zc - Za) / 2 - P(15), Zb + P(100),
								Za + (Zc - Za) / 2 + P(15),
								Zb + P(100) + P(30)),
						p);
			} else {

				BMIn = MyWrite(BMIn, S1, (int) (14 * KK), Color.argb(255, 128, 64, 0), Za, Zc,
						Zb + P(50), (byte) 4);
				BMIn = MyWrite(BMIn, S2, (int) (14 * KK), Color.argb(255, 128, 64, 0), Za, Zc,
						Zb + P(65), (byte) 4);
				BMIn = MyWrite(BMIn, S3, (int) (14 * KK), Color.argb(255, 128, 64, 0), Za, Zc,
						Zb + P(80), (byte) 4);
				BMIn = MyWrite(BMIn, S4, (int) (14 * KK), Color.argb(255, 128, 64, 0), Za, Zc,
						Zb + P(95), (byte) 4);
				// Pula
				S5 = getString(getResources().getIdentifier("L_Pula_" + W_L, "string", getPackageName())) + " "
						+ Pula + "/";
				// Exactly one of the four tests below matches for any combination of O_KingZ,
				// O_KingE and O_KingL, so KNRez is always 14, 12, 16 or 8, never 0. For example,
				// O_KingZ false and O_KingE true gives "Pula/14".
				int KNRez = 0;
				if ((!O_KingZ) & (O_KingE)) {
					KNRez = 14;
				}
				if ((!O_KingZ) & (!O_KingE)) {
					KNRez = 12;
				}
				if ((O_KingZ) & (O_KingL)) {
					KNRez = 16;
				}
				if ((O_KingZ) & (!O_KingL)) {
					KNRez = 8;
				}
				S5 = S5 + KNRez;
				BMIn = MyWrite(BMIn, S5, (int) (14 * KK), Color.BLUE, Za, Zc,
						Zb + P(120), (byte) 4);
			}

			return BMIn;

		}

		// Рисуем игрока с очками
		public Bitmap TabPlayers(Bitmap BMIn, byte wh, boolean Ruka, int Verh1, int Niz1, int Niz2) {

			// Загружаем фон
			Canvas c = new Canvas(BMIn);
			Paint p = new Paint();
			Rect r = null;
			p.setAntiAlias(true);
			p.setDither(true);
			p.setFilterBitmap(true);

			// Вставляем табло
			c.drawBitmap(BMTablo, Ta[wh], Tb[wh], null);

			// Выставляем руку
			if (wh == 1) {
				if (Ruka) {
					r = new Rect(Ta[wh] + (int) (22 * KK), Tb[wh] + (int) (50 * KK),
							Ta[wh] + (int) (22 * KK) + (int) (20 * KK),
							Tb[wh] + (int) (50 * KK) + (int) (30 * KK));
					c.drawBitmap(BMHandU, null, r, p);
				}

			}
			if (wh == 2) {
				if (Ruka) {
					r = new Rect(Ta[wh] + (int) (17 * KK), Tb[wh] + (int) (55 * KK),
							Ta[wh] + (int) (17 * KK) + (int) (30 * KK),
							Tb[wh] + (int) (55 * KK) + (int) (20 * KK));
					c.drawBitmap(BMHandR, null, r, p);
				}
			}
			if (wh == 3) {
				if (Ruka) {
					r = new Rect(Ta[wh] + (int) (22 * KK), Tb[wh] + (int) (50 * KK),
							Ta[wh] + (int) (22 * KK) + (int) (20 * KK),
							Tb[wh] + (int) (50 * KK) + (int) (30 * KK));
					c.drawBitmap(BMHandU, null, r, p);
				}
			}
			if (wh == 4) {
				if (Ruka) {
					r = new Rect(Ta[wh] + (int) (17 * KK), Tb[wh] + (int) (55 * KK),
							Ta[wh] + (int) (17 * KK) + (int) (30 * KK),
							Tb[wh] + (int) (55 * KK) + (int) (20 * KK));
					c.drawBitmap(BMHandR, null, r, p);
				}
			}

			// Пишем итоги верхние
			if (Verh1 != M1) {
				String T;
				// Only positive totals get a "+" sign; zero and negative totals print as they are.
				if (Verh1 > 0) {
					T = "+" + Verh1;
				} else {
					T = ""+Verh1;
				}

				if (RedItog) {
					BMIn = MyWrite(BMIn, T, (int) (20 * KK), Color.argb(255, 255, 0, 0), Ta[wh],
							Tc[wh], Tb[wh] + (int) (22 * KK), (byte) 1);
				}
				if (!RedItog) {
					BMIn = MyWrite(BMIn, T, (int) (20 * KK),
							Color.argb(255, 255, 0, 255), Ta[wh], Tc[wh],
							Tb[wh] + (int) (22 * KK), (byte) 1);
				}

			}
			// Пишем итоги2
			if (Niz1 != M1) {
				BMIn = MyWrite(BMIn, ""+Niz1, (int) (18 * KK),
						Color.argb(255, 0, 0, 255), Ta[wh], Tc[wh],
						Tb[wh] + (int) (58 * KK), (byte) 1);
			}
			// Niz2 spans Ta+105·KK to Ta+140·KK rather than ending at Tc. For example, with KK 1
			// and Ta 10, it spans 115..145.
			if (Niz2 != M1) {
				BMIn = MyWrite(BMIn, ""+Niz2, (int) (18 * KK),
						Color.argb(255, 0, 0, 128), Ta[wh] + (int) (105 * KK),
						Ta[wh] + (int) (140 * KK), Tb[wh] + (int) (58 * KK), (byte) 1);
			}

			return BMIn;

		}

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

		/**
		 * Only Sco1 and Sco2 of the MakeSco2 result are read here.
		 */
		class TInt4 {
			public int Res, Sco1, Sco2, Sco3;
		}

		/**
		 * Works on 1-based slots 1..32. It returns a new 33-slot array and never changes NoCIn.
		 * Slots 1..32 must be non-null.
		 */
		public String[] AddToNoCards(String C, final String[] NoCIn) {
			String[] Result = new String[33];
			byte i, j;
			j = 1;
			for (i = 1; i <= 32; i++) Result[i] = NoCIn[i];
			// A card that is already listed returns an unchanged copy, so repeated calls never
			// duplicate it.
			for (i = 1; i <= 32; i++) if (NoCIn[i].equals(C)) return Result;
			for (i = 1; i <= 32; i++) if (NoCIn[i].equals("##")) {
				j = i;
				break;
			}
			// If no "##" slot exists, j stays 1 and slot 1 is written.
			Result[j] = C;
			return Result;
		}

		public void AnalizHods(byte NH) {
			if (NH == 1) {
				NoCards[1] = AddToNoCards(Karta_Hod[1], NoCards[1]);
				NoCards[2] = AddToNoCards(Karta_Hod[1], NoCards[2]);
			}
			if (NH == 2) {
				NoCards[1] = AddToNoCards(Karta_Hod[2], NoCards[1]);
				NoCards[2] = AddToNoCards(Karta_Hod[2], NoCards[2]);
				// The non-short-circuit & evaluates both substrings even when Hod is neither 1 nor
				// 2. Both Karta_Hod[1] and Karta_Hod[2] therefore need at least two characters
				// whenever NH is 2.
				if ((Hod == 1) & (!Karta_Hod[2].substring(1, 2).equals(Karta_Hod[1].substring(1, 2)))) {
					// Adds all eight rank prefixes with the first card's second character to the
					// other side's list. AddToNoCards skips any that are already present.
					NoCards[2] = AddToNoCards("7" + Karta_Hod[1].substring(1, 2), NoCards[2]);
					NoCards[2] = AddToNoCards("8" + Karta_Hod[1].substring(1, 2), NoCards[2]);
					NoCards[2] = AddToNoCards("9" + Karta_Hod[1].substring(1, 2), NoCards[2]);
					NoCards[2] = AddToNoCards("1" + Karta_Hod[1].substring(1, 2), NoCards[2]);
					NoCards[2] = AddToNoCards("В" + Karta_Hod[1].substring(1, 2), NoCards[2]);
					NoCards[2] = AddToNoCards("Д" + Karta_Hod[1].substring(1, 2), NoCards[2]);
					NoCards[2] = AddToNoCards("К" + Karta_Hod[1].substring(1, 2), NoCards[2]);
					NoCards[2] = AddToNoCards("Т" + Karta_Hod[1].substring(1, 2), NoCards[2]);
				}
				if ((Hod == 2) & (!Karta_Hod[2].substring(1, 2).equals(Karta_Hod[1].substring(1, 2)))) {
					NoCards[1] = AddToNoCards("7" + Karta_Hod[1].substring(1, 2), NoCards[1]);
					NoCards[1] = AddToNoCards("8" + Karta_Hod[1].substring(1, 2), NoCards[1]);
					NoCards[1] = AddToNoCards("9" + Karta_Hod[1].substring(1, 2), NoCards[1]);
					NoCards[1] = AddToNoCards("1" + Karta_Hod[1].substring(1, 2), NoCards[1]);
					NoCards[1] = AddToNoCards("В" + Karta_Hod[1].substring(1, 2), NoCards[1]);
					NoCards[1] = AddToNoCards("Д" + Karta_Hod[1].substring(1, 2), NoCards[1]);
					NoCards[1] = AddToNoCards("К" + Karta_Hod[1].substring(1, 2), NoCards[1]);
					NoCards[1] = AddToNoCards("Т" + Karta_Hod[1].substring(1, 2), NoCards[1]);
				}
			}
		}

		public byte[] Include(final byte[] Sets, byte N) {
			byte i;
			byte[] Result = new byte[9];
			boolean B1;
			B1 = false;
			// Slots 1..8 are used, and 0 marks an empty slot. A new value fills the first empty
			// slot, and a full set comes back unchanged. If any slot is empty, N = 0 counts as
			// present.
			for (i = 1; i <= 8; i++) Result[i] = Sets[i];
			for (i = 1; i <= 8; i++) if (Sets[i] == N) B1 = true;
			if (!B1) {
				for (i = 1; i <= 8; i++) if (Result[i] == 0) {
					Result[i] = N;
					return Result;
				}
			}
			return Result;
		}

		public byte[] Include2(final byte[] Sets, byte N) {
			byte i;
			byte[] Result = new byte[33];
			boolean B1;
			B1 = false;
			for (i = 1; i <= 32; i++) Result[i] = Sets[i];
			for (i = 1; i <= 32; i++) if (Sets[i] == N) B1 = true;
			if (!B1) {
				for (i = 1; i <= 32; i++) if (Result[i] == 0) {
					Result[i] = N;
					return Result;
				}
			}
			return Result;
		}

		public byte[] IncludeX(final byte[] Sets, byte N) {
			byte[] Result = new byte[9];
			byte i;
			boolean B1 = false;
			for (i = 1; i <= 8; i++) Result[i] = Sets[i];
			for (i = 1; i <= 8; i++) if (Sets[i] == N) B1 = true;
			if (!B1) {
				for (i = 1; i <= 8; i++) if (Result[i] == 0) {
					Result[i] = N;
					return Result;
				}
			}
			return Result;
		}

		public byte[] Exclude(final byte[] Sets, byte N) {
			byte[] Result = new byte[9];
			byte i;
			for (i = 1; i <= 8; i++) Result[i] = Sets[i];
			// Matching slots are zeroed in place without shifting, so gaps stay until Include
			// refills the first one.
			for (i = 1; i <= 8; i++) if (Sets[i] == N) Result[i] = 0;
			return Result;
		}

		public boolean Inn(byte N, final byte[] Sets) {
			byte i;
			boolean Result;
			Result = false;
			// Because 0 marks empty, Inn(0, …) is true whenever any slot is free.
			for (i = 1; i <= 8; i++) if (Sets[i] == N) {
				Result = true;
				break;
			}
			return Result;
		}

		public boolean Inn2(byte N, final byte[] Sets) {
			byte i;
			boolean Result;
			Result = false;
			for (i = 1; i <= 32; i++) if (Sets[i] == N) {
				Result = true;
				break;
			}
			return Result;
		}

		public boolean InnX(byte N, final byte[] Sets) {
			byte i;
			boolean Result;
			Result = false;
			for (i = 1; i <= 8; i++) if (Sets[i] == N) {
				Result = true;
				break;
			}
			return Result;
		}

		public int MakeSco(byte KK, byte KG, final String[] HodI, int Sco, boolean LKingZ) {
			int i;
			int Res;
			byte Kol_Kor, Kol_Val, Kol_Dam, Kol_Che, Kol_Kin, Kol_Pos;
			Res = 0;
			Kol_Kor = 0;
			Kol_Val = 0;
			Kol_Dam = 0;
			Kol_Che = 0;
			Kol_Kin = 0;
			Kol_Pos = 0;
			for (i = 1; i <= 2; i++) if (HodI[i].substring(0, 1).equals("К")) ++Kol_Kor;
			for (i = 1; i <= 2; i++) if (HodI[i].substring(0, 1).equals("В")) ++Kol_Val;
			for (i = 1; i <= 2; i++) if (HodI[i].substring(0, 1).equals("Д")) ++Kol_Dam;
			for (i = 1; i <= 2; i++) if (HodI[i].substring(1, 2).equals("ч")) ++Kol_Che;
			for (i = 1; i <= 2; i++) if (HodI[i].equals("Кч")) ++Kol_Kin;
			// Kol_Pos is 1 only when KK is 0.
			if (KK == 0) Kol_Pos = 1;
			if (!LKingZ) {
				if (KG == 1) Res = Sco - 1;
				if (KG == 2) Res = Sco - Kol_Kor * 4;
				if (KG == 3) Res = Sco - Kol_Dam * 4;
				if (KG == 4) Res = Sco - Kol_Che * 2;
				if (KG == 5) Res = Sco - Kol_Kin * 16;
				if (KG == 6) Res = Sco - Kol_Pos * 8;
				// Example: HodI = {"Кч","Дб"} with KK = 0 gives Sco − 1 − 4 − 4 − 2 − 16 − 8 = Sco
				// − 35.
				if (KG == 7) Res = Sco - 1 - Kol_Kor * 4 - Kol_Dam * 4 - Kol_Che * 2 - Kol_Kin * 16 - Kol_Pos * 8;
				if (KG == 8) Res = Sco + 1;
				if (KG == 9) Res = Sco + Kol_Kor * 4;
				if (KG == 10) Res = Sco + Kol_Dam * 4;
				if (KG == 11) Res = Sco + Kol_Che * 2;
				if (KG == 12) Res = Sco + Kol_Kin * 16;
				if (KG == 13) Res = Sco + Kol_Pos * 8;
				if (KG == 14) Res = Sco + 1 + Kol_Kor * 4 + Kol_Dam * 4 + Kol_Che * 2 + Kol_Kin * 16 + Kol_Pos * 8;
			}
			// In this branch codes 7 and 9–14 are unmatched. Any unmatched code returns 0, not
			// Sco.
			if (LKingZ) {
				if (KG == 1) Res = Sco - 1;
				if (KG == 2) Res = Sco - Kol_Kor * 4;
				if (KG == 3) Res = Sco - Kol_Dam * 4;
				if (KG == 4) Res = Sco - Kol_Che * 2;
				if (KG == 5) Res = Sco - Kol_Kin * 16;
				if (KG == 6) Res = Sco - Kol_Pos * 8;
				if (KG == 8) Res = Sco + 3;
			}
			return Res;
		}

		public TInt4 MakeSco2(int Sco1, int Sco2) {
			int S1, S2;
			TInt4 Int4 = new TInt4();
			Int4.Sco1 = 0;
			Int4.Sco2 = 0;
			Int4.Sco3 = 0;
			Int4.Res = 0;
			S1 = Sco1;
			S2 = Sco2;
			// Example: 10 and 4 give Sco1 = 6 and Sco2 = −6. Res and Sco3 always stay 0.
			Int4.Sco1 = S1 - S2;
			Int4.Sco2 = S2 - S1;
			return Int4;
		}

		public byte[] OprPovtor(final String[] CardsI1, final String[] CardsI2, final byte[] CardsJ1, final byte[] CardsJ2, final String[] HodsI, final byte[] HodsJ, byte LKingGame) {
			byte[] m1, m2, m3, m4, Result;
			m1 = new byte[9];
			m2 = new byte[9];
			m3 = new byte[9];
			m4 = new byte[9];
			Result = new byte[9];
			byte i, k, j;
			boolean Bo;
			for (i = 1; i <= 8; i++) Result[i] = 0;
			for (i = 1; i <= 8; i++) m1[i] = 0;
			for (i = 1; i <= 8; i++) m2[i] = 0;
			for (i = 1; i <= 8; i++) m3[i] = 0;
			for (i = 1; i <= 8; i++) m4[i] = 0;
			k = 0;
			// Each set keeps at most 8 values because Include ignores further values once the set
			// is full.
			for (i = 1; i <= 8; i++) if (CardsI2[i].substring(1, 2).equals("ч")) m1 = Include(m1, CardsJ2[i]);
			for (i = 1; i <= 2; i++) if (HodsI[i].substring(1, 2).equals("ч")) m1 = Include(m1, HodsJ[i]);
			for (i = 1; i <= 8; i++) if (CardsI2[i].substring(1, 2).equals("б")) m2 = Include(m2, CardsJ2[i]);
			for (i = 1; i <= 2; i++) if (HodsI[i].substring(1, 2).equals("б")) m2 = Include(m2, HodsJ[i]);
			for (i = 1; i <= 8; i++) if (CardsI2[i].substring(1, 2).equals("к")) m3 = Include(m3, CardsJ2[i]);
			for (i = 1; i <= 2; i++) if (HodsI[i].substring(1, 2).equals("к")) m3 = Include(m3, HodsJ[i]);
			for (i = 1; i <= 8; i++) if (CardsI2[i].substring(1, 2).equals("п")) m4 = Include(m4, CardsJ2[i]);
			for (i = 1; i <= 2; i++) if (HodsI[i].substring(1, 2).equals("п")) m4 = Include(m4, HodsJ[i]);
			for (i = 1; i <= 8; i++) {
				if ((k != 0) & (!CardsI1[i].equals("##"))) {
					if (CardsI1[i].substring(1, 2).equals(CardsI1[k].substring(1, 2))) {
						// The result stores slot positions i, not card values. A next-door slot
						// whose value is exactly one higher joins at once. Example: values 4 then
						// 5 in slots 3 and 4 add slot 4.
						if ((i == k + 1) & (CardsJ1[i] == CardsJ1[k] + 1)) {
							Result = Include(Result, i);
						} else {
							// cards of the same suit with a gap: check whether the gap cards are already out
							Bo = true;
							// The range holds only the values strictly between the two cards. If
							// CardsJ1[i] is not above CardsJ1[k]+1, the loop never runs, Bo stays
							// true and slot i is included.
							for (j = (byte) (CardsJ1[k] + 1); j <= CardsJ1[i] - 1; j++) {
								if ((CardsI1[i].substring(1, 2).equals("ч")) & Inn(j, m1)) Bo = false;
								if ((CardsI1[i].substring(1, 2).equals("б")) & Inn(j, m2)) Bo = false;
								if ((CardsI1[i].substring(1, 2).equals("к")) & Inn(j, m3)) Bo = false;
								if ((CardsI1[i].substring(1, 2).equals("п")) & Inn(j, m4)) Bo = false;
							}
							if (Bo) Result = Include(Result, i);
						}
					}
					// k always tracks the nearest earlier non-"##" slot, so each card is compared
					// only with its predecessor.
					k = i;
				}
				// This runs after the block above, so the first non-"##" card only becomes the
				// anchor and is never compared with itself.
				if ((k == 0) & (!CardsI1[i].equals("##"))) k = i;
			}
			// The paired codes here differ by 7, the same split as MakeSco's codes 1–7 and 8–14.
			if ((LKingGame == 9) | (LKingGame == 2)) {
				for (i = 1; i <= 8; i++) if (Inn(i, Result) & CardsI1[i].substring(0, 1).equals("К")) Result = Exclude(Result, i);
				for (i = 1; i <= 8; i++) if (Inn(i, Result) & CardsI1[i].substring(0, 1).equals("Т")) Result = Exclude(Result, i);
			}
			if ((LKingGame == 10) | (LKingGame == 3)) {
				for (i = 1; i <= 8; i++) {
					if (Inn(i, Result) & CardsI1[i].substring(0, 1).equals("Д")) Result = Exclude(Result, i);
				}
				for (i = 1; i <= 8; i++) if (Inn(i, Result) & CardsI1[i].substring(0, 1).equals("К")) Result = Exclude(Result, i);
				for (i = 1; i <= 8; i++) if (Inn(i, Result) & CardsI1[i].substring(0, 1).equals("Т")) Result = Exclude(Result, i);
			}
			if ((LKingGame == 12) | (LKingGame == 5)) {
				for (i = 1; i <= 8; i++) if (Inn(i, Result) & CardsI1[i].equals("Кч")) Result = Exclude(Result, i);
			}
			if ((LKingGame == 14) | (LKingGame == 7)) {
				for (i = 1; i <= 8; i++) if (Inn(i, Result) & CardsI1[i].substring(0, 1).equals("Д")) Result = Exclude(Result, i);
				for (i = 1; i <= 8; i++) if (Inn(i, Result) & CardsI1[i].substring(0, 1).equals("К")) Result = Exclude(Result, i);
				for (i = 1; i <= 8; i++) if (Inn(i, Result) & CardsI1[i].substring(0, 1).equals("Т")) Result = Exclude(Result, i);
			}
			return Result;
		}

		public byte WhoVz(final String[] HodsI, final byte[] HodsJ, String KozL) {
			byte i, Maxi, j;
			j = 0;
			Maxi = 0;
			for (i = 1; i <= 2; i++) {
				// Maxi starts at 0, so only positive values can win. Because of the strict >, the
				// earlier entry wins a tie.
				if (HodsJ[i] > Maxi & HodsI[i].substring(1, 2).equals(KozL)) {
					Maxi = HodsJ[i];
					j = i;
				}
			}
			// If nothing matched KozL, the pass is repeated against HodsI[1]'s second character.
			// Maxi is still 0 at that point. The method returns 0 if neither pass finds a positive
			// value.
			if (j == 0)
				for (i = 1; i <= 2; i++) {
					if (HodsJ[i] > Maxi & HodsI[i].substring(1, 2).equals(HodsI[1].substring(1, 2))) {
						Maxi = HodsJ[i];
						j = i;
					}
				}
			return j;
		}

		public byte KolC(final String[] CardsI) {
			byte i, j;
			j = 0;
			for (i = 1; i <= 8; i++) {
				// Counts non-"##" entries in slots 1..8. A null slot throws.
				if (!CardsI[i].equals("##")) ++j;
			}
			return j;
		}

		/**
		 * Res is the chosen slot, or 0 when none was picked. ScoGl and SkoGl belong to seat 1, and
		 * ScoH1 and SkoH1 to seat 2. ScoH2 and SkoH2 stay 0 here.
		 */
		class TOptim
		{
			public byte Res;
			public int ScoGl;
			public int ScoH1;
			public int ScoH2;
			public int SkoGl;
			public int SkoH1;
			public int SkoH2;
			public int[] ScoCards;
		}

		/**
		 * Chooses a slot from 1 to 8 for the player holding CardsI1 by trying each allowed card
		 * and searching the rest of the deal recursively. NH is the card's place in the trick: 1
		 * leads and 2 follows. Card arrays are 1-based with slot 0 unused. An empty slot holds
		 * "##" in the string arrays and 99 in the byte arrays.
		 */
		public TOptim OptimHod(String[] CardsI1, String[] CardsI2, byte[] CardsJ1, byte[] CardsJ2,
							   String[] HodsI, byte[] HodsJ, String KozL, int Tak1, int Tak2,
							   byte NH, byte Gl, byte N, boolean EnHash, boolean Evr, int ScoGl,
							   int ScoHp, int SkoGl, int SkoHp, int[] ScoCards, byte NKrug, byte KG,
							   boolean LKingZ, boolean Obrez)
		{

			int i;
			int j;
			int k;

			byte Kol;
			int Maxs;
			byte Wh;
			String M = "#";
			byte GlT;
			int V1;
			int V2;
			int[] ScoGlH = new int[9];
			int[] ScoH1H = new int[9];
			int[] SkoGlH = new int[9];
			int[] SkoH1H = new int[9];
			int[] ScoBoo = new int[9];

			String[] TempCI = new String[9];
			byte[] TempCJ = new byte[9];

			String[] TempHI = new String[5];
			byte[] TempHJ = new byte[5];


			boolean[] Yes = new boolean[9];
			boolean[] Oks = new boolean[9];

			byte Max1 = 0;
			byte Max3 = 0;
			boolean Ist1 = false;
			String M2;
			boolean Bo1;
			boolean Bo2;

			TInt4 Int4 = new TInt4();
			Int4.Sco1=0;
			Int4.Sco2=0;
			Int4.Sco3=0;
			Int4.Res=0;

			byte[] Povtor;

			TOptim Optim = new TOptim();

			Optim.Res = 0;
			Optim.ScoGl = 0;
			Optim.ScoH1 = 0;
			Optim.ScoH2 = 0;
			Optim.SkoGl = 0;
			Optim.SkoH1 = 0;
			Optim.SkoH2 = 0;


			Optim.ScoCards = new int[9];


			Povtor = OprPovtor(CardsI1, CardsI2, CardsJ1, CardsJ2, HodsI, HodsJ, KG);

			for (i = 1; i <= 8; i++) {
				ScoGlH[i] = 0;
				ScoH1H[i] = 0;
				SkoGlH[i] = 0;
				SkoH1H[i] = 0;
				ScoBoo[i] = 0;
			}
			for (i = 1; i <= 8; i++) {
				Yes[i] = true;
			}
			for (i = 1; i <= 8; i++) {
				Oks[i] = true;
			}

			// These values are computed only when following with Evr. Otherwise they stay 0, 0 and
			// false, so the Max3 < Max1 branches below never run.
			if ((NH == 2) & (Evr)) {
				Max1 = Max_Dost_Hods(HodsI, HodsJ);
				Max3 = Max_Dost_Hand(CardsI1, CardsJ1, HodsI[1].substring(1,2));
				Ist1 = Is_Mast(8, CardsI1, HodsI[1].substring(1,2));
			}

			if (((KG == 7) | ((KG == 1) | (KG == 4) | (KG == 5) | (KG == 6))) &
					(Evr & (NH == 2))) {
				if (!(Ist1)) {
					for (i = 1; i <= 8; i++) {
						Oks[i] = false;
					}

					// The highest filled slot is kept first, then every slot, going down, whose
					// suit differs from the last kept one. For a hand grouped by suit this keeps
					// one card per suit.
					for (i = 8; i >= 1; i--) {
						if (!(CardsI1[i].equals("##"))) {
							M = CardsI1[i].substring(1,2);
							Oks[i] = true;
							break;
						}
					}

					for (i = 8; i >= 1; i--) {
						M2 = CardsI1[i].substring(1,2);
						if (((!(CardsI1[i].equals("##"))) & (!(M2.equals(M))))) {
							M = CardsI1[i].substring(1,2);
							Oks[i] = true;
						}
					}
				}
				// When the led suit is in hand and Max3 < Max1, only the highest-index card of the
				// led suit stays allowed.
				if (((Max3 < Max1) & (Ist1)))

				{
					for (i = 1; i <= 8; i++) {
						Oks[i] = false;
					}

					for (i = 8; i >= 1; i--) {
						if (CardsI1[i].substring(1,2).equals(HodsI[1].substring(1,2))) {
							Oks[i] = true;
							break;
						}
					}
				}
			}

			if (((KG == 2) & (Evr & (NH == 2))))
			{if ((!(Ist1)))
			{
				for (i = 1; i <= 8; i++) {
					Oks[i] = false;
				}

				// This marks the last card of each suit run. An empty slot reads as suit "#", so
				// the card just before it also counts as a run end.
				for (i = 7; i >= 1; i--) {
					if (!(CardsI1[i].substring(1,2).equals(CardsI1[i + 1].substring(1,2)))) {
						Oks[i] = true;
					}
				}
				Oks[8] = true;
				// A "К" is allowed as well, and a "Т" of the same suit directly after it is then
				// dropped.
				for (i = 1; i <= 7; i++) {
					if ((!(Oks[i])) & (CardsI1[i].substring(0,1).equals("К"))) {
						Oks[i] = true;
						if ((CardsI1[i + 1].substring(0,1).equals("Т") & (CardsI1[i + 1].substring(1,2).equals(CardsI1[i].substring(1,2))))) {
							Oks[i + 1] = false;
						}
					}
				}
			}
				if ((Max3 < Max1) & (Ist1))

				{
					for (i = 1; i <= 8; i++) {
						Oks[i] = false;
					}

					for (i = 8; i >= 1; i--) {
						if (CardsI1[i].substring(1,2).equals(HodsI[1].substring(1,2))) {
							Oks[i] = true;
							break;
						}
					}
				}
			}

			if (((KG == 3) & (Evr & (NH == 2))))
			{if ((!(Ist1)))
			{
				for (i = 1; i <= 8; i++) {
					Oks[i] = false;
				}

				for (i = 7; i >= 1; i--) {
					if (!(CardsI1[i].substring(1,2).equals(CardsI1[i + 1].substring(1,2)))) {
						Oks[i] = true;
					}
				}
				Oks[8] = true;
				for (i = 1; i <= 7; i++) {
					if ((!(Oks[i])) & (CardsI1[i].substring(0,1).equals("Д"))) {
						Oks[i] = true;
						if (((CardsI1[i + 1].substring(0,1).equals("К") | CardsI1[i + 1].substring(0,1).equals("Т")) & (CardsI1[i + 1].substring(1,2).equals(CardsI1[i].substring(1,2))))) {
							Oks[i + 1] = false;
						}
						// The i <= 6 guard keeps i + 2 inside the hand.
						if (i <= 6)
						{if (((CardsI1[i + 2].substring(0,1).equals("К") | CardsI1[i + 2].substring(0,1).equals("Т")) & (CardsI1[i + 2].substring(1,2).equals(CardsI1[i].substring(1,2)))))
						{
							Oks[i + 2] = false;
						}
						}
					}
				}
			}
				if ((Max3 < Max1) & (Ist1))

				{
					// This adds every "Д" of the led suit, and then the highest-index card of that
					// suit, to the marks already set.
					for (i = 1; i <= 8; i++) {

						if (CardsI1[i].substring(1,2).equals(HodsI[1].substring(1,2))
								& CardsI1[i].substring(0,1).equals("Д")) {
							Oks[i] = true;
						}
					}

					for (i = 8; i >= 1; i--)
					{
						if (CardsI1[i].substring(1,2).equals(HodsI[1].substring(1,2))) {
							Oks[i] = true;
							break;
						}
					}
				}
			}

			if (((KG == 14) | ((KG == 8) | (KG == 11) | (KG == 12) | (KG == 13))) &
					(Evr & (NH >= 2)))
			{
				if (!(Ist1))
				{
					for (i = 1; i <= 8; i++) {
						Oks[i] = false;
					}
					// This marks the first card of each suit run, the mirror of the blocks above.
					for (i = 2; i <= 8; i++) {
						if (!(CardsI1[i].substring(1,2).equals(CardsI1[i - 1].substring(1,2)))) {
							Oks[i] = true;
						}
					}
					Oks[1] = true;
				}

				if ((Max3 < Max1) & (Ist1))
				{
					for (i = 1; i <= 8; i++) {
						Oks[i] = false;
					}

					for (i = 1; i <= 8; i++) {
						if (CardsI1[i].substring(1,2).equals(HodsI[1].substring(1,2))) {
							Oks[i] = true;
							break;
						}
					}
				}
			}

			if (((KG == 9) & (Evr & (NH >= 2))))
			{
				if ((!(Ist1)))
				{
					for (i = 1; i <= 8; i++) {
						Oks[i] = false;
					}
					for (i = 2; i <= 8; i++) {
						if (!(CardsI1[i].substring(1,2).equals(CardsI1[i - 1].substring(1,2)))) {
							Oks[i] = true;
						}
					}
					Oks[1] = true;
					// A marked "К" directly followed by a "Т" of its suit passes the mark to the
					// "Т".
					for (i = 1; i <= 7; i++) {
						if (((CardsI1[i].substring(0,1).equals("К")) & (Oks[i]) & (CardsI1[i + 1].equals("Т" + CardsI1[i].substring(1,2))))) {
							Oks[i] = false;
							Oks[i + 1] = true;
						}
					}
				}
				if ((Max3 < Max1) &(Ist1)) {
					for (i = 1; i <= 8; i++) {
						Oks[i] = false;
					}
					for (i = 1; i <= 8; i++) {
						if (CardsI1[i].substring(1,2).equals(HodsI[1].substring(1,2))) {
							Oks[i] = true;
							break;
						}
					}
				}
			}

			if (((KG == 10) & (Evr & (NH >= 2))))
			{
				if ((!(Ist1))) {
					for (i = 1; i <= 8; i++) {
						Oks[i] = false;
					}
					for (i = 2; i <= 8; i++) {
						if (!(CardsI1[i].substring(1,2).equals(CardsI1[i - 1].substring(1,2)))) {
							Oks[i] = true;
						}
					}
					Oks[1] = true;
					// The same shift applies to a marked "Д" directly followed by a "К" or "Т" of
					// its suit.
					for (i = 1; i <= 7; i++) {
						if (((CardsI1[i].substring(0,1).equals("Д")) & (Oks[i]) & ((CardsI1[i + 1].equals("К" + CardsI1[i].substring(1,2)) | CardsI1[i + 1].equals("Т" + CardsI1[i].substring(1,2)))))) {
							Oks[i] = false;
							Oks[i + 1] = true;
						}
					}
				}
				if ((Max3 < Max1) & (Ist1)) {
					for (i = 1; i <= 8; i++) {
						Oks[i] = false;
					}
					for (i = 1; i <= 8; i++) {
						if (CardsI1[i].substring(1,2).equals(HodsI[1].substring(1,2))) {
							Oks[i] = true;
							break;
						}
					}
					for (i = 1; i <= 7; i++) {
						if ((CardsI1[i].equals("Д" + HodsI[1].substring(1,2)) & (Oks[i]) & ((CardsI1[i + 1].equals("К" + CardsI1[i].substring(1,2)) | CardsI1[i + 1].equals("Т" + CardsI1[i].substring(1,2)))))) {
							Oks[i] = false;
							Oks[i + 1] = true;
						}
					}
				}
			}

			if ((NH == 2) & (Evr)) {
				for (i = 1; i <= 8; i++) {
					if (Oks[i] == true) {
						Povtor = Exclude(Povtor, (byte) i);
					}
				}
			}
			// When leading in these games, "ч" cards are barred while the hand holds any "б", "к"
			// or "п" card.
			if ((((KG == 14) | ((KG == 4) | (KG == 5) | (KG == 7) | (KG == 11) | (KG == 12))) & ((NH == 1)))) {
				if (((Is_Mast(8, CardsI1, "б")) | (Is_Mast(8, CardsI1, "к")) |
						(Is_Mast(8, CardsI1, "п"))))
				{
					for (i = 1; i <= 8; i++) {
						if (CardsI1[i].substring(1,2).equals("ч")) {
							Yes[i] = false;
						}
					}
				}
			}

			// Without the led suit in hand, the king of hearts has to be discarded
			if ((Is_Card(8, CardsI1, "Кч") & (NH >= 2) & (!(HodsI[1].substring(1,2).equals("ч"))))
					& (!(Is_Mast(8, CardsI1, HodsI[1].substring(1,2))))) {
				for (i = 1; i <= 8; i++) {
					Oks[i] = false;
				}
				for (i = 1; i <= 8; i++) {
					if (CardsI1[i].equals("Кч")) {
						Oks[i] = true;
						Povtor = Exclude(Povtor, (byte) i);
					}
				}
			}

			// Try every allowed card and evaluate the resulting position recursively
			for (i=1; i<=8; i++)
				if (!(CardsI1[i].equals("##")))
				{
					// Operator precedence matters here. & binds tighter than |, so a lead needs
					// Yes[i], and a follow needs Oks[i] plus the led suit. A slot for which Inn
					// reports it in Povtor is never searched.
					boolean playable = (NH == 1) & (!(Inn((byte) i, Povtor))) & Yes[i] | (NH >= 2) & (!(Inn((byte) i, Povtor))) & Oks[i]
							& CardsI1[i].substring(1,2).equals(HodsI[1].substring(1,2));
					boolean discard = Oks[i] & ((NH >= 2) & (!(Inn((byte) i, Povtor))));
					// Off-suit cards kept by Oks may be played only when the hand has no card of
					// the led suit. HodsI[1] must hold a string of at least two characters even
					// when leading, since substring(1,2) is taken on it.
					if ((!(Is_Mast(8, CardsI1, HodsI[1].substring(1,2)))) & discard | playable)
					{
						// Each candidate starts from the same position, so hands, trick and counts
						// are copied afresh.
						int Tak11=Tak1;
						int Tak22=Tak2;

						for (j=1; j<=8; j++)
							TempCI[j]=CardsI1[j];

						for (j=1; j<=8; j++)
							TempCJ[j]=CardsJ1[j];

						// Only trick slots 1 and 2 are carried over. Slot NumH then receives the
						// played card.
						for (j=1; j<=2; j++)
							TempHI[j]=HodsI[j];

						for (j=1; j<=2; j++)
							TempHJ[j]=HodsJ[j];

						byte NumH=NH;
						TempHI[NumH]=TempCI[i];
						TempHJ[NumH]=TempCJ[i];
						// "##" and 99 mark the played slot as empty in both parallel arrays.
						TempCI[i]="##";
						TempCJ[i]=99;
						NumH++;
						GlT=1;
						switch (Gl)
						{
							case 1: GlT=2; break;
							case 2: GlT=1; break;
							default: break;
						}

						Kol=KolC(TempCI);

						if (NumH==2)
						{
							// Hands and counts are swapped, so the first hand and first count
							// passed always belong to the player to move.
							Optim = OptimHod(CardsI2,TempCI,CardsJ2,TempCJ,TempHI,TempHJ,KozL, Tak22, Tak11, NumH,GlT,(byte)(N+1), EnHash, Evr, ScoGlH[i], ScoH1H[i], SkoGlH[i], SkoH1H[i], ScoCards, NKrug, KG, LKingZ, Obrez);
							// ScoCards is the caller's array. It is overwritten in place here and
							// again at the end of this call.
							for (j=1; j<=8; j++) ScoCards[j]=Optim.ScoCards[j];

							ScoGlH[i]=Optim.ScoGl;
							ScoH1H[i]=Optim.ScoH1;
							SkoGlH[i]=Optim.SkoGl;
							SkoH1H[i]=Optim.SkoH1;
						}

						// The trick is complete. If Wh is 1, the first card won, so the leader
						// scores and leads next. In this frame the leader's hand is CardsI2 and
						// its count is Tak22. If Wh is 2, the mover scores and leads. GlT is set
						// to the seat that moves next.
						if (NumH==3)
						{
							Wh=WhoVz(TempHI,TempHJ,KozL);
							if (Wh==1)
								switch (Gl)
								{
									case 1: GlT=2; break;
									case 2: GlT=1; break;
									default: break;
								}

							if (Wh==2)
								switch (Gl)
								{
									case 1: GlT=1; break;
									case 2: GlT=2; break;
									default: break;
								}

							if (Wh==1) Tak22=MakeSco(Kol,KG,TempHI,Tak22,LKingZ);
							if (Wh==2) Tak11=MakeSco(Kol,KG,TempHI,Tak11,LKingZ);

							// This is an early cutoff when Obrez is set. NKrug 1 or 9 stops at 6
							// cards or fewer, NKrug 2 or 10 at 5, and NKrug 3 or 11 at 3. For
							// example, NKrug 2 with Kol 5 stops, but with Kol 6 it continues.
							Bo1= Obrez &
									(
											(Kol<=3 & NKrug==11) |
											((NKrug==1 & Kol<=6) |
											(Kol<=6 & NKrug==9) |
											(Kol<=5 & NKrug==2) |
											(Kol<=5 & NKrug==10) |
											(Kol<=3 & NKrug==3))
									);

							// k counts the slots where either hand still holds a card that matters
							// for this KG. A slot held by both hands counts once, and only k == 0
							// is tested.
							k=1;

							if ((KG==12)|((KG==2)|(KG==3)|(KG==4)|(KG==5)|(KG==9)|(KG==10)|(KG==11)))
								k=0;

							for (j=1; j<=8; j++)
							{
								if ((KG==9)|(KG==2))
									if (TempCI[j].substring(0,1).equals("К")|CardsI2[j].substring(0,1).equals("К")) k=k+1;
								if ((KG==10)|(KG==3))
									if (TempCI[j].substring(0,1).equals("Д")|CardsI2[j].substring(0,1).equals("Д")) k=k+1;
								if ((KG==11)|(KG==4))
									if (TempCI[j].substring(1,2).equals("ч")|CardsI2[j].substring(1,2).equals("ч")) k=k+1;
								if ((KG==12)|(KG==5))
									if (TempCI[j].equals("Кч")|CardsI2[j].equals("Кч")) k=k+1;
							}

							// With LKingZ set, only KG 2, 3, 4 and 5 can stop early here. Without
							// it, KG 9 to 12 can stop early too.
							Bo2=false;
							if ((k==0) & (!LKingZ) & ((KG==5)|((KG==2)|(KG==3)|(KG==4))))
								Bo2=true;
							if ((k==0) & (!LKingZ) & ((KG==12)|((KG==9)|(KG==10)|(KG==11))))
								Bo2=true;
							if ((k==0) & (LKingZ & ((KG==5)|((KG==2)|(KG==3)|(KG==4)))))
								Bo2=true;

							if ((Kol==0) | (Bo1) | (Bo2))
							{
								V1=Tak11;
								V2=Tak22;

								Int4=MakeSco2(V1,V2);

								// Scores are kept by fixed seat, not by the mover. ScoGlH and
								// SkoGlH always belong to the player with Gl 1, and ScoH1H and
								// SkoH1H to the player with Gl 2. For any other Gl nothing is
								// stored.
								if (Gl==1) { ScoGlH[i]=Int4.Sco1; ScoH1H[i]=Int4.Sco2; SkoGlH[i]=Tak11; SkoH1H[i]=Tak22; }
								if (Gl==2) { ScoGlH[i]=Int4.Sco2; ScoH1H[i]=Int4.Sco1; SkoGlH[i]=Tak22; SkoH1H[i]=Tak11; }
							}
							else
							{
								// The trick slots are cleared before the next trick starts at NH
								// 1.
								for (j=1; j<=2; j++)
								{
									TempHI[j]="##";
								}
								for (j=1; j<=2; j++)
								{
									TempHJ[j]=99;
								}
								// The winner's hand goes first, since it leads the next trick.
								if (Wh==1) Optim=OptimHod(CardsI2,TempCI,CardsJ2,TempCJ,TempHI,TempHJ,KozL, Tak22, Tak11, (byte)1,GlT,(byte)(N+1), EnHash, Evr, ScoGlH[i], ScoH1H[i], SkoGlH[i], SkoH1H[i], ScoCards, NKrug, KG, LKingZ, Obrez);
								if (Wh==2) Optim=OptimHod(TempCI,CardsI2,TempCJ,CardsJ2,TempHI,TempHJ,KozL, Tak11, Tak22, (byte)1,GlT,(byte)(N+1), EnHash, Evr, ScoGlH[i], ScoH1H[i], SkoGlH[i], SkoH1H[i], ScoCards, NKrug, KG, LKingZ, Obrez);

								for (j=1; j<=8; j++) ScoCards[j]=Optim.ScoCards[j];

								{
									ScoGlH[i]=Optim.ScoGl;
									ScoH1H[i]=Optim.ScoH1;
									SkoGlH[i]=Optim.SkoGl;
									SkoH1H[i]=Optim.SkoH1;
								}
							}
						}

						ScoBoo[i]=1;
					}
				}

			// At the top level, repeated cards take the score of the last evaluated card
			if (N==1)
			{
				// A repeat takes the score of the nearest lower slot already scored. A repeat that
				// comes before any scored slot gets 0. Below the top level repeats stay unscored,
				// so they are never chosen there.
				V1=0;
				V2=0;
				for (i=1; i<=8; i++)
				{
					if (ScoBoo[i]==1) { V1=ScoGlH[i]; V2=ScoH1H[i]; }

					boolean repeated = Yes[i] & ((NH==1) & Inn((byte) i, Povtor)) | (NH>=2) & Inn((byte) i, Povtor)
							& CardsI1[i].substring(1,2).equals(HodsI[1].substring(1,2)) & Oks[i];
					boolean repeatedDiscard = Inn((byte) i, Povtor) & (NH>=2);
					if ((!(Is_Mast(8, CardsI1, HodsI[1].substring(1,2)))) & repeatedDiscard & Oks[i] | repeated)
					{
						ScoGlH[i]=V1;
						ScoH1H[i]=V2;
						ScoBoo[i]=1;
					}
				}
			}
			k=0;
			Maxs=-1000;

			// Each player maximises its own seat's score, so the column read depends on Gl.
			if (Gl==1)
				for (i=1; i<=8; i++) ScoCards[i]=ScoGlH[i];
			if (Gl==2)
				for (i=1; i<=8; i++) ScoCards[i]=ScoH1H[i];

			// Slots that were not searched are reported to callers as 1000000, but the ScoBoo
			// check keeps them out of the choice.
			for (i=1; i<=8; i++)
				if (ScoBoo[i]==0) ScoCards[i]=1000000;

			// The strict > sends ties to the lowest slot. If no score beats -1000, k stays 0, and
			// slot 0 is returned with Res 0. Slot 0 is never written and stays 0.
			for (i=1; i<=8; i++)
				if ((ScoBoo[i]==1) & (ScoCards[i]>Maxs))
				{ Maxs=ScoCards[i]; k=i; }

			Optim.Res=(byte)k;

			Optim.ScoGl=ScoGlH[k];
			Optim.ScoH1=ScoH1H[k];
			Optim.SkoGl=SkoGlH[k];
			Optim.SkoH1=SkoH1H[k];

			for (i=1; i<=8; i++)
				Optim.ScoCards[i]=ScoCards[i];

			return Optim;
		}

		/**
		 * Returns the 1-based index (1..8) of the card to play for player Kto. With Know set and
		 * more than one card left, the opponent's hand is passed to OptimHod as given; otherwise
		 * it is guessed by random deals. All arrays here are 1-based: slot 0 is never used, hence
		 * sizes 9 and 33.
		 */
		public byte Hodi(byte Kto, byte NH, byte Krug,
				  String KozL, String[] CardsI, byte[] CardsJ, String[] StolI, byte[] StolJ, String[] CardsI2, byte[] CardsJ2,
				  String[] LBito, int KolVz1, int KolVz2,
				  String[] LNoCards, String[] LIsCards,
				  boolean Know, boolean LKingZ) {
			byte Q, WhoG, Kolxx, m;
			int i, j, k, l, o, n, Kols;
			int MaxZLO, ScoHp, SkoHp,ScoGl, SkoGl;
			boolean EnHash, EnEvr;
			String[] Cards1I = new String[9];
			String[] Cards2I = new String[9];
			byte[] Cards1J = new byte[9];
			byte[] Cards2J = new byte[9];
			int[] ScoCards = new int[9];
			int[] MCards = new int[9];
			boolean[] BCards = new boolean[9];
			String CardsPr[] = new String[33];
			String C1[] = new String[9];
			byte D1[] = new byte[9];
			byte E1[] = new byte[9];
			byte GenNum[] = new byte[33];
			String CC1[] = new String[33];
			byte DD1[] = new byte[33];
			byte EE1[] = new byte[33];
			TCards1 Cards1 = new TCards1();
			Cards1.CaI = new String[9];
			Cards1.CaJ = new byte[9];
			Cards1.CaK = new byte[9];
			Cards1.KolC = 0;
			TOptim Optim = new TOptim();
			Optim.Res = 0;
			Optim.ScoGl = 0;
			Optim.ScoH1 = 0;
			Optim.ScoH2 = 0;
			Optim.SkoGl = 0;
			Optim.SkoH1 = 0;
			Optim.SkoH2 = 0;
			Optim.ScoCards = new int[9];
			Test = "X";
			// Both operands of the non-short-circuit & are always evaluated.
			if ((Kol_Cards[Kto] > 1) & Know) {
				for (i = 1; i <= 8; i++) Cards1I[i] = CardsI[i];
				for (i = 1; i <= 8; i++) Cards1J[i] = CardsJ[i];
				for (i = 1; i <= 8; i++) Cards2I[i] = CardsI2[i];
				for (i = 1; i <= 8; i++) Cards2J[i] = CardsJ2[i];
				// EnEvr is set only when five or more cards remain in Kto's hand.
				if (Kol_Cards[Kto] >= 5) {
					EnEvr = true;
				} else {
					EnEvr = false;
				}
				EnHash = false;
				WhoG = 1;
				ScoGl = 0;
				ScoHp = 0;
				SkoGl = 0;
				SkoHp = 0;
				Optim = OptimHod(Cards1I, Cards2I, Cards1J, Cards2J, StolI, StolJ,
						KozL, Kol_Vz[1], Kol_Vz[2], NH, WhoG,
						(byte) 1, EnHash, EnEvr,
						ScoGl, ScoHp, SkoGl, SkoHp, ScoCards, Krug, KingGame, LKingZ,  Kol_Cards[Kto] >= 7);
				Q = Optim.Res;
				for (i = 1; i <= 8; i++) ScoCards[i] = Optim.ScoCards[i];
				// Scoo keeps the score of the chosen move.
				Scoo = ScoCards[Q];
				Test = "Прогноз для PC: Абсолютный результат=" + ScoCards[Q];
				Test = Integer.toString(ScoCards[Q]);
			} else {
				if (Kol_Cards[Kto] >= 5) {
					EnEvr = true;
				} else {
					EnEvr = false;
				}
				EnHash = false;
				// "##" marks an empty slot. The unseen cards found below are packed from index 1,
				// so only CardsPr[1..Kolxx] are filled.
				for (i = 1; i <= 32; i++) CardsPr[i] = "##";
				//Генерация карт
				j =1;
				// A card counts as unseen only if it is in neither LNoCards nor LIsCards.
				if ((!Is_Card(32,LNoCards,"7ч") & !Is_Card(32,LIsCards,"7ч"))) {
					CardsPr[j]="7ч"; j++;}
				if ((!Is_Card(32,LNoCards,"7б") & !Is_Card(32,LIsCards,"7б"))){
					CardsPr[j]="7б"; j++;}
				if ((!Is_Card(32,LNoCards,"7к") & !Is_Card(32,LIsCards,"7к"))) {
					CardsPr[j]="7к"; j++;}
				if ((!Is_Card(32,LNoCards,"7п") & !Is_Card(32,LIsCards,"7п"))) {
					CardsPr[j]="7п"; j++;}
				if ((!Is_Card(32,LNoCards,"8ч") & !Is_Card(32,LIsCards,"8ч"))) {
					CardsPr[j]="8ч"; j++;}
				if ((!Is_Card(32,LNoCards,"8б") & !Is_Card(32,LIsCards,"8б"))) {
					CardsPr[j]="8б"; j++;}
				if ((!Is_Card(32,LNoCards,"8к") & !Is_Card(32,LIsCards,"8к"))) {
					CardsPr[j]="8к"; j++;}
				if ((!Is_Card(32,LNoCards,"8п") & !Is_Card(32,LIsCards,"8п"))) {
					CardsPr[j]="8п"; j++;}
				if ((!Is_Card(32,LNoCards,"9ч") & !Is_Card(32,LIsCards,"9ч"))) {
					CardsPr[j]="9ч"; j++;}
				if ((!Is_Card(32,LNoCards,"9б") & !Is_Card(32,LIsCards,"9б"))) {
					CardsPr[j]="9б"; j++;}
				if ((!Is_Card(32,LNoCards,"9к") & !Is_Card(32,LIsCards,"9к"))) {
					CardsPr[j]="9к"; j++;}
				if ((!Is_Card(32,LNoCards,"9п") & !Is_Card(32,LIsCards,"9п"))) {
					CardsPr[j]="9п"; j++;}
				if ((!Is_Card(32,LNoCards,"1ч") & !Is_Card(32,LIsCards,"1ч"))) {
					CardsPr[j]="1ч"; j++;}
				if ((!Is_Card(32,LNoCards,"1б") & !Is_Card(32,LIsCards,"1б"))) {
					CardsPr[j]="1б"; j++;}
				if ((!Is_Card(32,LNoCards,"1к") & !Is_Card(32,LIsCards,"1к"))) {
					CardsPr[j]="1к"; j++;}
				if ((!Is_Card(32,LNoCards,"1п") & !Is_Card(32,LIsCards,"1п"))) {
					CardsPr[j]="1п"; j++;}
				if ((!Is_Card(32,LNoCards,"Вч") & !Is_Card(32,LIsCards,"Вч"))) {
					CardsPr[j]="Вч"; j++;}
				if ((!Is_Card(32,LNoCards,"Вб") & !Is_Card(32,LIsCards,"Вб"))) {
					CardsPr[j]="Вб"; j++;}
				if ((!Is_Card(32,LNoCards,"Вк") & !Is_Card(32,LIsCards,"Вк"))) {
					CardsPr[j]="Вк"; j++;}
				if ((!Is_Card(32,LNoCards,"Вп") & !Is_Card(32,LIsCards,"Вп"))) {
					CardsPr[j]="Вп"; j++;}
				if ((!Is_Card(32,LNoCards,"Дч") & !Is_Card(32,LIsCards,"Дч"))) {
					CardsPr[j]="Дч"; j++;}
				if ((!Is_Card(32,LNoCards,"Дб") & !Is_Card(32,LIsCards,"Дб"))) {
					CardsPr[j]="Дб"; j++;}
				if ((!Is_Card(32,LNoCards,"Дк") & !Is_Card(32,LIsCards,"Дк"))) {
					CardsPr[j]="Дк"; j++;}
				if ((!Is_Card(32,LNoCards,"Дп") & !Is_Card(32,LIsCards,"Дп"))) {
					CardsPr[j]="Дп"; j++;}
				if ((!Is_Card(32,LNoCards,"Кч") & !Is_Card(32,LIsCards,"Кч"))) {
					CardsPr[j]="Кч"; j++;}
				if ((!Is_Card(32,LNoCards,"Кб") & !Is_Card(32,LIsCards,"Кб"))) {
					CardsPr[j]="Кб"; j++;}
				if ((!Is_Card(32,LNoCards,"Кк") & !Is_Card(32,LIsCards,"Кк"))) {
					CardsPr[j]="Кк"; j++;}
				if ((!Is_Card(32,LNoCards,"Кп") & !Is_Card(32,LIsCards,"Кп"))) {
					CardsPr[j]="Кп"; j++;}
				if ((!Is_Card(32,LNoCards,"Тч") & !Is_Card(32,LIsCards,"Тч"))) {
					CardsPr[j]="Тч"; j++;}
				if ((!Is_Card(32,LNoCards,"Тб") & !Is_Card(32,LIsCards,"Тб"))) {
					CardsPr[j]="Тб"; j++;}
				if ((!Is_Card(32,LNoCards,"Тк") & !Is_Card(32,LIsCards,"Тк"))) {
					CardsPr[j]="Тк"; j++;}
				if ((!Is_Card(32,LNoCards,"Тп") & !Is_Card(32,LIsCards,"Тп"))) {
					CardsPr[j]="Тп"; j++;}
				// j points one past the last filled slot, so the count is j-1.
				Kolxx=(byte)(j-1);
				for (i = 1; i<=8;i++) MCards[i]=0;
				for (i = 1; i<=8;i++) BCards[i]=true;
				// number of random deals, depending on the cards left in hand
				Kols=1;
				if (Kol_Cards[Kto]==2) Kols=6*5;
				if (Kol_Cards[Kto]==3) Kols=4*5;
				if (Kol_Cards[Kto]==4) Kols=2*5;
				if (Kol_Cards[Kto]==5) Kols=5;
				if (Kol_Cards[Kto]==6) Kols=3;
				if (Kol_Cards[Kto]==7) Kols=2*5;
				if (Kol_Cards[Kto]==8) Kols=5;
				//Monte-Carlo
				if (Kol_Cards[Kto]>1) {for (o=1 ; o<= Kols; o++){
					for (i = 1; i <= 8; i++) C1[i] = "##";
					k = 0;
					// If the first slot of LIsCards is empty, no opponent card is taken as known.
					// Otherwise k ends as the last filled index.
					if (!LIsCards[1].equals("##")) {
						for (i = 1; i <= 8; i++) {
							if (!LIsCards[i].equals("##")) {
								C1[i] = LIsCards[i];
								k = i;
							}
						}
					}
					for (i = 1; i <= 32; i++) GenNum[i] = 0;
					//генерация
					n=Kol_Cards[2]-k;
					// Indices are drawn from 1..Kolxx and redrawn on a repeat, so n must not
					// exceed Kolxx or this loop never ends.
					if (n>=1) {j=0;
						while (j<n) {l=(int)(Math.random()*Kolxx+1);
							if (!Inn2((byte)l,GenNum)) {GenNum=Include2(GenNum,(byte)l);  j=j+1;}}
						j=k+1;
						// The drawn cards go after the known ones in CardsPr order, not in draw
						// order.
						for (i = 1; i<=32; i++) if (Inn2((byte)i,GenNum)) {C1[j]=CardsPr[i]; j=j+1;}}
					for (i = 1; i <= 8; i++) {
						// The first character sets the rank code, from 1 for "7" to 8 for "Т". E1
						// is always 0.
						if (C1[i].substring(0, 1).equals("7")) {D1[i] = 1; E1[i] = 0;}
						if (C1[i].substring(0, 1).equals("8")) {D1[i] = 2; E1[i] = 0;}
						if (C1[i].substring(0, 1).equals("9")) {D1[i] = 3; E1[i] = 0;}
						if (C1[i].substring(0, 1).equals("1")) {D1[i] = 4; E1[i] = 0;}
						if (C1[i].substring(0, 1).equals("В")) {D1[i] = 5; E1[i] = 0;}
						if (C1[i].substring(0, 1).equals("Д")) {D1[i] = 6; E1[i] = 0;}
						if (C1[i].substring(0, 1).equals("К")) {D1[i] = 7; E1[i] = 0;}
						if (C1[i].substring(0, 1).equals("Т")) {D1[i] = 8; E1[i] = 0;}}
					for (i = 1; i <= 8; i++) {CC1[i] = C1[i]; DD1[i] = D1[i]; EE1[i] = E1[i];}
					Cards1 = Porydok(CC1, DD1, EE1, (byte) 1, (byte) 2, "ч");
					for (i = 1; i<=8;i++) {CC1[i]=Cards1.CaI[i]; DD1[i]=Cards1.CaJ[i]; EE1[i]=Cards1.CaK[i]; m=Cards1.KolC;}
					for (i = 1; i <= 8; i++) {C1[i] = CC1[i]; D1[i] = DD1[i]; E1[i] = EE1[i];}
					//отладка
					Probe[1]="";for (i=1; i<=8;i++) Probe[1]=Probe[1]+" "+LIsCards[i];
					Probe[2]="";for (i=1; i<=32;i++) Probe[2]=Probe[2]+" "+LNoCards[i];
					Probe[3]="";for (i=1; i<=32;i++) Probe[3]=Probe[3]+" "+CardsPr[i];
					Probe[4]="";for (i=1; i<=8;i++) Probe[4]=Probe[4]+" "+C1[i];
					//конец отладки
					for (i = 1; i <= 8; i++) Cards1I[i] = CardsI[i];
					for (i = 1; i <= 8; i++) Cards1J[i] = CardsJ[i];
					for (i = 1; i <= 8; i++) Cards2I[i] = C1[i];
					for (i = 1; i <= 8; i++) Cards2J[i] = D1[i];
					WhoG = 1;
					ScoGl = 0;
					ScoHp = 0;
					SkoGl = 0;
					SkoHp = 0;
					// The per-card scores are cleared so that each deal starts from zero.
					for (i = 1; i <= 8; i++) ScoCards[i] = 0;
					Optim = OptimHod(Cards1I, Cards2I, Cards1J, Cards2J, StolI, StolJ,
							KozL, KolVz1, KolVz2, NH, WhoG,
							(byte) 1, EnHash, EnEvr,
							ScoGl, ScoHp, SkoGl, SkoHp, ScoCards, Krug, KingGame, LKingZ,  Kol_Cards[1] >= 7);
					for (i = 1; i <= 8; i++) ScoCards[i] = Optim.ScoCards[i];
					ScoGl = Optim.ScoGl;
					ScoHp = Optim.ScoH1;
					SkoGl = Optim.SkoGl;
					SkoHp = Optim.SkoH1;
					// MCards sums each move's score over all deals.
					for (i = 1; i <= 8; i++) MCards[i] = MCards[i] + ScoCards[i];
					// Only the last deal decides which moves are allowed: a score of exactly
					// 1000000 rules a move out.
					for (i = 1; i <= 8; i++) BCards[i] = (ScoCards[i] != 1000000);
					}
					//выбор максимального результата
					k=1;
					// The move with the highest sum wins, and on a tie the lowest index is kept.
					// If no move is allowed, Q stays 1 and Scoo stays at -2000000000.
					MaxZLO=-2000000000; for (i = 1; i <= 8; i++) if ((MCards[i]>MaxZLO) & (BCards[i])) {MaxZLO = MCards[i]; k=i;} Q=(byte) k;
					Scoo = MaxZLO;
					// Integer mean per deal: a sum of 250 over 30 deals shows 8.
					Test = Integer.toString(Scoo/Kols);
				} else if (Kol_Cards[Kto] == 1) Q = (byte) 1;
				else Q = (byte) 1; }
			return Q;}

	//Выбор игры игроком Wh и отметка её в списке сыгранных XWas
		public void ZakazK(byte Wh)
		{
			// Scor uses slots 1..7 and leaves slot 0 unused. -1000000 marks a game that may not be
			// chosen. When Wh is not 1, the caller must already have set KingGame, and only the
			// bookkeeping at the end runs.
			int[] Scor = new int[8];
			if (Wh == 1)
			{
				int i;
				for (i = 1; i <= 8; i++)
				{
					NoCards[2] = AddToNoCards(cards_i[1][i], NoCards[2]);
				}
				for (i = 1; i <= 7; i++)
				{
					Scor[i] = -1000000;
				}
				// Game 6 gets a fixed estimate of -3 rather than a simulated one. Its KingGame stays 0
				// below, so it is never simulated.
				Scor[6] = -3;
				//Оценка каждой ещё не сыгранной игры
				for (i = 1; i <= 7; i++)
				{
					KingGame = 0;
					if (i == 1) KingGame = 1;
					if (i == 2) KingGame = 2;
					if (i == 3) KingGame = 3;
					if (i == 4) KingGame = 4;
					if (i == 5) KingGame = 5;
					if (i == 6) KingGame = 0;
					// Slot 7 is evaluated as game 8.
					if (i == 7) KingGame = 8;
					// A game already in XWas[Wh] keeps KingGame 0 and its sentinel score, so it cannot
					// be picked again. Slot 7 is blocked only once both 7 and 8 are recorded.
					if (i == 1 & InnX((byte) 1, XWas[Wh])) KingGame = 0;
					if (i == 2 & InnX((byte) 2, XWas[Wh])) KingGame = 0;
					if (i == 3 & InnX((byte) 3, XWas[Wh])) KingGame = 0;
					if (i == 4 & InnX((byte) 4, XWas[Wh])) KingGame = 0;
					if (i == 5 & InnX((byte) 5, XWas[Wh])) KingGame = 0;
					if (i == 6 & InnX((byte) 6, XWas[Wh])) Scor[6] = -1000000;
					if (i == 7 & (InnX((byte) 7, XWas[Wh]) & InnX((byte) 8, XWas[Wh]))) KingGame = 0;
					if (KingGame != 0)
					{
						if (XX == 11)
						{
							Hodi((byte) 1, Number_Hod, Num_h, Koz, cards_i[1], cards_j[1], Karta_Hod, Dost_Hod,
									cards_i[2], cards_j[2], Bito, Kol_Vz[1], Kol_Vz[2], NoCards[2], IsCards[2], false,
									true);
						}
						// When XX is not 11, Hodi is not called and the current Scoo is used as the
						// estimate.
						Scor[i] = Scoo;
					}
				}
				if (Scor[7] != -1000000)
				{
					// Integer division happens before rounding, so 10 becomes 3 and -7 becomes -2.
					Scor[7] = Math.round(Scor[7] / 3);
				}
				//Выбор игры с наибольшей оценкой
				int Max = -1000000;
				int k = 1;
				for (i = 1; i <= 7; i++)
				{
					// The comparison is strict, so on equal scores the lower slot wins. If every slot
					// holds the sentinel, k stays 1.
					if ((Scor[i] != -1000000) & (Scor[i] > Max))
					{
						Max = Scor[i];
						k = i;
					}
				}
				// KingGame now holds the slot number, not the mapped game, so slot 7 leaves here as 7
				// and is rewritten to 8 below.
				KingGame = (byte) k;
			}
			// Game 7 is never recorded under its own number here; the blocks below decide which marks
			// it uses.
			if (KingGame != 7)
			{
				XWas[Wh] = IncludeX(XWas[Wh], KingGame);
			}
			// Order matters: this block sets KingGame to 8, so the next block's test for 7 fails and
			// the two never both run. With O_KingL, game 7 can be chosen twice, marking 8 the first
			// time and 7 the second.
			if (KingGame == 7 & O_KingL)
			{
				if (InnX((byte) 8, XWas[Wh]))
				{
					XWas[Wh] = IncludeX(XWas[Wh], (byte) 7);
				} else {
					XWas[Wh] = IncludeX(XWas[Wh], (byte) 8);
				}
				KingGame = 8;
			}
			// Without O_KingL, a single choice of game 7 marks both 7 and 8 as played.
			if (!O_KingL & (KingGame == 7))
			{
				XWas[Wh] = IncludeX(XWas[Wh], (byte) 7);
				XWas[Wh] = IncludeX(XWas[Wh], (byte) 8);
				KingGame = 8;
			}
		}

	//Объявление игроками наличия карт, важных для текущей игры
		public Bitmap WhatsIs(Bitmap BMIn)
		{
			// B[1] and B[2] are the two players; slot 0 is unused. Result stays true when KingGame
			// matches none of the four groups.
			boolean[] B = new boolean[3];
			boolean Result = true;
			B[1] = false;
			B[2] = false;
			// Every language index W_L needs all eight strings. getIdentifier returns 0 for a missing
			// name, and getString then throws Resources.NotFoundException.
			String L_King2_MIs = MainActivity.this.getString(getResources()
					.getIdentifier("L_King2_MIs_" + MainActivity.this.W_L, "string",
					MainActivity.this.getPackageName()));
			String L_King2_MNo = MainActivity.this.getString(getResources()
					.getIdentifier("L_King2_MNo_" + MainActivity.this.W_L, "string",
					MainActivity.this.getPackageName()));
			String L_King2_DIs = MainActivity.this.getString(getResources()
					.getIdentifier("L_King2_DIs_" + MainActivity.this.W_L, "string",
					MainActivity.this.getPackageName()));
			String L_King2_DNo = MainActivity.this.getString(getResources()
					.getIdentifier("L_King2_DNo_" + MainActivity.this.W_L, "string",
					MainActivity.this.getPackageName()));
			String L_King2_CIs = MainActivity.this.getString(getResources()
					.getIdentifier("L_King2_CIs_" + MainActivity.this.W_L, "string",
					MainActivity.this.getPackageName()));
			String L_King2_CNo = MainActivity.this.getString(getResources()
					.getIdentifier("L_King2_CNo_" + MainActivity.this.W_L, "string",
					MainActivity.this.getPackageName()));
			String L_King2_KIs = MainActivity.this.getString(getResources()
					.getIdentifier("L_King2_KIs_" + MainActivity.this.W_L, "string",
					MainActivity.this.getPackageName()));
			String L_King2_KNo = MainActivity.this.getString(getResources()
					.getIdentifier("L_King2_KNo_" + MainActivity.this.W_L, "string",
					MainActivity.this.getPackageName()));
			//Короли
			if ((KingGame == 2) | (KingGame == 9))
			{
				// The non-short-circuit | runs all four Is_Card calls.
				B[1] = Is_Card(8, cards_i[1], "\u041a\u0447") | Is_Card(8, cards_i[1], "\u041a\u0431")
						| Is_Card(8, cards_i[1], "\u041a\u043a") | Is_Card(8, cards_i[1], "\u041a\u043f");
				B[2] = Is_Card(8, cards_i[2], "\u041a\u0447") | Is_Card(8, cards_i[2], "\u041a\u0431")
						| Is_Card(8, cards_i[2], "\u041a\u043a") | Is_Card(8, cards_i[2], "\u041a\u043f");
				if (B[1])
				{
					BMIn = SayPlayers(BMIn, L_King2_MIs, "o", 1);
					Zv_Sound(MainActivity.this.S_DiPlay);
				} else {
					BMIn = SayPlayers(BMIn, L_King2_MNo, "g", 1);
					Zv_Sound(MainActivity.this.S_DiPass);
				}
				if (B[2])
				{
					BMIn = SayPlayers(BMIn, L_King2_MIs, "o", 2);
					Zv_Sound(MainActivity.this.S_DiPlay);
				} else {
					BMIn = SayPlayers(BMIn, L_King2_MNo, "g", 2);
					Zv_Sound(MainActivity.this.S_DiPass);
				}
				Result = B[1] | B[2];
				// Only when player 1 holds a card of the group and player 2 holds none are these four
				// cards added to NoCards[2].
				if (!B[2] & B[1])
				{
					NoCards[2] = AddToNoCards("\u041a\u0447", NoCards[2]);
					NoCards[2] = AddToNoCards("\u041a\u0431", NoCards[2]);
					NoCards[2] = AddToNoCards("\u041a\u043a", NoCards[2]);
					NoCards[2] = AddToNoCards("\u041a\u043f", NoCards[2]);
				}
			}
			//Дамы
			if ((KingGame == 3) | (KingGame == 10))
			{
				B[1] = Is_Card(8, cards_i[1], "\u0414\u0447") | Is_Card(8, cards_i[1], "\u0414\u0431")
						| Is_Card(8, cards_i[1], "\u0414\u043a") | Is_Card(8, cards_i[1], "\u0414\u043f");
				B[2] = Is_Card(8, cards_i[2], "\u0414\u0447") | Is_Card(8, cards_i[2], "\u0414\u0431")
						| Is_Card(8, cards_i[2], "\u0414\u043a") | Is_Card(8, cards_i[2], "\u0414\u043f");
				if (B[1])
				{
					BMIn = SayPlayers(BMIn, L_King2_DIs, "o", 1);
					Zv_Sound(MainActivity.this.S_DiPlay);
				} else {
					BMIn = SayPlayers(BMIn, L_King2_DNo, "g", 1);
					Zv_Sound(MainActivity.this.S_DiPass);
				}
				if (B[2])
				{
					BMIn = SayPlayers(BMIn, L_King2_DIs, "o", 2);
					Zv_Sound(MainActivity.this.S_DiPlay);
				} else {
					BMIn = SayPlayers(BMIn, L_King2_DNo, "g", 2);
					Zv_Sound(MainActivity.this.S_DiPass);
				}
				Result = B[1] | B[2];
				if (!B[2] & B[1])
				{
					NoCards[2] = AddToNoCards("\u0414\u0447", NoCards[2]);
					NoCards[2] = AddToNoCards("\u0414\u0431", NoCards[2]);
					NoCards[2] = AddToNoCards("\u0414\u043a", NoCards[2]);
					NoCards[2] = AddToNoCards("\u0414\u043f", NoCards[2]);
				}
			}
			//Червы
			if ((KingGame == 4) | (KingGame == 11))
			{
				B[1] = Is_Mast(8, cards_i[1], "\u0447");
				B[2] = Is_Mast(8, cards_i[2], "\u0447");
				if (B[1])
				{
					BMIn = SayPlayers(BMIn, L_King2_CIs, "o", 1);
					Zv_Sound(MainActivity.this.S_DiPlay);
				} else {
					BMIn = SayPlayers(BMIn, L_King2_CNo, "g", 1);
					Zv_Sound(MainActivity.this.S_DiPass);
				}
				if (B[2])
				{
					BMIn = SayPlayers(BMIn, L_King2_CIs, "o", 2);
					Zv_Sound(MainActivity.this.S_DiPlay);
				} else {
					BMIn = SayPlayers(BMIn, L_King2_CNo, "g", 2);
					Zv_Sound(MainActivity.this.S_DiPass);
				}
				Result = B[1] | B[2];
				if (!B[2] & B[1])
				{
					NoCards[2] = AddToNoCards("7\u0447", NoCards[2]);
					NoCards[2] = AddToNoCards("8\u0447", NoCards[2]);
					NoCards[2] = AddToNoCards("9\u0447", NoCards[2]);
					NoCards[2] = AddToNoCards("1\u0447", NoCards[2]);
				}
				// This has the same condition as the block above, so the two blocks together add eight
				// cards to NoCards[2].
				if (!B[2] & B[1])
				{
					NoCards[2] = AddToNoCards("\u0412\u0447", NoCards[2]);
					NoCards[2] = AddToNoCards("\u0414\u0447", NoCards[2]);
					NoCards[2] = AddToNoCards("\u041a\u0447", NoCards[2]);
					NoCards[2] = AddToNoCards("\u0422\u0447", NoCards[2]);
				}
			}
			//Король червей
			if ((KingGame == 5) | (KingGame == 12))
			{
				B[1] = Is_Card(8, cards_i[1], "\u041a\u0447");
				B[2] = Is_Card(8, cards_i[2], "\u041a\u0447");
				if (B[1])
				{
					BMIn = SayPlayers(BMIn, L_King2_KIs, "o", 1);
					Zv_Sound(MainActivity.this.S_DiPlay);
				} else {
					BMIn = SayPlayers(BMIn, L_King2_KNo, "g", 1);
					Zv_Sound(MainActivity.this.S_DiPass);
				}
				if (B[2])
				{
					BMIn = SayPlayers(BMIn, L_King2_KIs, "o", 2);
					Zv_Sound(MainActivity.this.S_DiPlay);
				} else {
					BMIn = SayPlayers(BMIn, L_King2_KNo, "g", 2);
					Zv_Sound(MainActivity.this.S_DiPass);
				}
				Result = B[1] | B[2];
				// Here a card held by player 2 is recorded, and it goes into IsCards[2] rather than
				// NoCards[2].
				if (B[2])
				{
					IsCards[2] = AddToNoCards("\u041a\u0447", IsCards[2]);
				}
			}
			// Only one group can match KingGame, so Result reflects that group alone. When it is true,
			// all eight of player 1's cards, indices 1..8, go into NoCards[2].
			if (Result)
			{
				for (int i = 1; i <= 8; i++)
				{
					NoCards[2] = AddToNoCards(cards_i[1][i], NoCards[2]);
				}
			}
			WhatsIS = Result;
			return BMIn;
		}

	//Вывод сообщения об ошибке (текст с тенью) цветом фона O_BG
		public Bitmap DrawErMan(Bitmap BMIn)
		{
			// GLog values 1, 2 and 3 select Err1, Err3 and Err2 in that order. Any other value draws
			// an empty string.
			String S = "";
			if (GLog == 1)
			{
				S = MainActivity.this.getString(getResources()
						.getIdentifier("L_King_Err1_" + MainActivity.this.W_L, "string",
						MainActivity.this.getPackageName()));
			}
			if (GLog == 2)
			{
				S = MainActivity.this.getString(getResources()
						.getIdentifier("L_King_Err3_" + MainActivity.this.W_L, "string",
						MainActivity.this.getPackageName()));
			}
			if (GLog == 3)
			{
				S = MainActivity.this.getString(getResources()
						.getIdentifier("L_King_Err2_" + MainActivity.this.W_L, "string",
						MainActivity.this.getPackageName()));
			}
			//Цвет тени
			int MyColor = Color.RED;
			// The default Color.RED is used when O_BG is outside 1..7.
			if (O_BG == 1) MyColor = Color.argb(255, 70, 0, 0);
			if (O_BG == 2) MyColor = Color.argb(255, 0, 70, 0);
			if (O_BG == 3) MyColor = Color.argb(255, 140, 70, 35);
			if (O_BG == 4) MyColor = Color.argb(255, 70, 70, 0);
			if (O_BG == 5) MyColor = Color.argb(255, 0, 70, 70);
			if (O_BG == 6) MyColor = Color.argb(255, 0, 0, 70);
			if (O_BG == 7) MyColor = Color.argb(255, 70, 0, 70);
			// The shadow is drawn first, and the text pass below draws on the returned bitmap. With KK
			// = 1.5, the size is 24 and the third coordinate is Kb[2] - 90.
			Bitmap BM1 = MyWrite(BMIn, S, (int) (16.0F * KK), MyColor, Ka[2], Kc[2], Kb[2] - (int) (60.0F * KK),
					(byte) 1);
			//Цвет текста
			if (O_BG == 1) MyColor = Color.argb(255, 220, 0, 0);
			if (O_BG == 2) MyColor = Color.argb(255, 0, 220, 0);
			if (O_BG == 3) MyColor = Color.argb(255, 255, 128, 64);
			if (O_BG == 4) MyColor = Color.argb(255, 220, 220, 0);
			if (O_BG == 5) MyColor = Color.argb(255, 0, 220, 220);
			if (O_BG == 6) MyColor = Color.argb(255, 0, 150, 220);
			if (O_BG == 7) MyColor = Color.argb(255, 220, 0, 220);
			// All three coordinates are shifted by 1 from the shadow pass. For O_BG outside 1..7,
			// MyColor keeps the red default, so text and shadow share one colour.
			return MyWrite(BM1, S, (int) (16.0F * KK), MyColor, Ka[2] + 1, Kc[2] + 1, Kb[2] - (int) (60.0F * KK) + 1,
					(byte) 1);
		}

		/**
		 * Each call renders one frame of a state machine. XX is the phase and YY the step within
		 * it: 0 deals, 11 and 12 choose the game, 1 and 2 are the PC's and the human's turns, 5
		 * collects a trick, 8 flies the hands away, 9 draws from the deck, and 6 settles the deal.
		 * A branch that needs another frame calls invalidate() itself. The sleeps here run on the
		 * drawing thread and hold up the frame.
		 */
		public Bitmap DrawGame(Bitmap BMIn) {
			Canvas c = new Canvas(BMIn);
			Paint paint = new Paint();
			paint.setAntiAlias(true);
			paint.setDither(true);
			paint.setFilterBitmap(true);
			c.drawBitmap(BMBG, 0.0F, 0.0F, null);
			TCards1 Cards1 = new TCards1();
			Cards1.CaI = new String[11];
			Cards1.CaJ = new byte[11];
			Cards1.CaK = new byte[11];
			Cards1.KolC = 0;
			// Texts are looked up by name with the language number W_L appended, e.g.
			// L_Begin_Kon_0. A missing name yields identifier 0, and getString then throws
			// Resources.NotFoundException.
			String SS7 = MainActivity.this.getString(getResources()
					.getIdentifier("L_Begin_Kon_" + MainActivity.this.W_L, "string",
					MainActivity.this.getPackageName()));
			String SS8 = MainActivity.this.getString(getResources()
					.getIdentifier("L_Exit_To_Menu_" + MainActivity.this.W_L, "string",
					MainActivity.this.getPackageName()));
			String SSNB = MainActivity.this.getString(getResources()
					.getIdentifier("L_NextBullet_" + MainActivity.this.W_L, "string",
					MainActivity.this.getPackageName()));
			// A pause requested by the previous frame is served at the start of this one: 1 waits
			// 1000 ms and 2 waits 300 ms.
			if (NadoWait == 1) {
				try {
					Thread.sleep(1000L);
				} catch (InterruptedException e) {}
				NadoWait = 0;
			}
			if (NadoWait == 2) {
				try {
					Thread.sleep(300L);
				} catch (InterruptedException e) {}
				NadoWait = 0;
			}
			// Новая раздача
			if (XX == 0) {
				if (YY == 1) {
					Pula = 1;
					byte i;
					for (i = 1; i <= 2; i++) {
						Geld[i] = 0;
					}
					for (i = 1; i <= 2; i++) {
						for (byte j = 1; j <= 8; j++) {
							XWas[i][j] = 0;
						}
					}
				}
				if (YY == 2) {
					Pula++;
				}
				Names[1] = "PC";
				if (!GAMES.AcGameOn) {
					Names[2] = Players[NPlayer][1];
				} else {
					Names[2] = GAMES.AcUser.Nick;
				}
				fillDeck();
				byte i;
				for (i = 1; i <= 8; i++) {
					// "##" for names and 99 for flags mark empty slots. Rows 3 and 4 are cleared
					// too, though only players 1 and 2 receive cards.
					cards_i[1][i] = "##";
					cards_j[1][i] = 99;
					cards_k[1][i] = 99;
				}
				for (i = 1; i <= 8; i++) {
					cards_i[2][i] = "##";
					cards_j[2][i] = 99;
					cards_k[2][i] = 99;
				}
				for (i = 1; i <= 8; i++) {
					cards_i[3][i] = "##";
					cards_j[3][i] = 99;
					cards_k[3][i] = 99;
				}
				for (i = 1; i <= 8; i++) {
					cards_i[4][i] = "##";
					cards_j[4][i] = 99;
					cards_k[4][i] = 99;
				}
				for (i = 1; i <= 32; i++) {
					Bito[i] = "##";
				}
				for (i = 1; i <= 8; i++) {
					cards_i[1][i] = cardNames[i];
					cards_j[1][i] = cardDost[i];
					cards_k[1][i] = cardFlags[i];
				}
				for (i = 1; i <= 8; i++) {
					cards_i[2][i] = cardNames[i + 8];
					cards_j[2][i] = cardDost[i + 8];
					cards_k[2][i] = cardFlags[i + 8];
				}
				for (i = 1; i <= 2; i++) {
					Kol_Cards[i] = 8;
				}
				Koz = "#";
				Num_h = 1;
				Move = false;
				Number_Hod = 1;
				for (i = 1; i <= 4; i++) {
					Kol_Vz[i] = 0;
				}
				for (i = 1; i <= 4; i++) {
					Karta_Hod[i] = "##";
					Dost_Hod[i] = 99;
					Dost_HodQ[i] = 99;
				}
				if (!GAMES.AcGameOn) {
					// The first leader alternates by deal. With Kon 0, Pula 1 gives player 2 and
					// Pula 2 gives player 1.
					FHod = (byte) ((Kon[NPlayer] + Pula) % 2 + 1);
				}
				if (GAMES.AcGameOn) {
					FHod = (byte) ((CARDS0.AcGame.KonL + Pula) % 2 + 1);
				}
				Hod = FHod;
				RedItog = false;
				CanToMenu = false;
				// Och is the 1-based deck position of the next card to draw. Cards 1..8 went to
				// player 1 and 9..16 to player 2, so 17 means nothing has been drawn yet and 33
				// means the 32-card deck is used up.
				Och = 17;
				Och_Bito = 1;
				Mast_Hod = "#";
				Knows = false;
				for (i = 1; i <= 5; i++) {
					Probe[i] = "";
				}
				for (i = 1; i <= 2; i++) {
					for (byte j = 1; j <= 32; j++) {
						NoCards[i][j] = "##";
					}
				}
				for (i = 1; i <= 2; i++) {
					for (byte j = 1; j <= 32; j++) {
						IsCards[i][j] = "##";
					}
				}
				// With only O_KingE set, the game number equals the deal number.
				if (!O_KingZ & O_KingE) {
					KingGame = Pula;
				}
				// With neither option set, the game number follows the deal but skips 7: Pula 6
				// stays 6 and Pula 7 becomes 8.
				if (!O_KingZ & !O_KingE) {
					KingGame = Pula;
					if (Pula >= 7) {
						KingGame++;
					}
				}
				// In an ordered series the game is chosen later, in phases 11 and 12.
				if (O_KingZ) {
					KingGame = 0;
				}
				// Combined with Pula <= 8 below, this fires only on deal 8 of a short ordered
				// series. A player whose XWas lacks 8 gets entries 1..6 filled in and slots 7 and
				// 8 cleared.
				boolean lastShortDeal = O_KingZ & !O_KingL & Pula >= 8;
				if (Pula <= 8 & lastShortDeal) {
					for (i = 1; i <= 2; i++) {
						if (!InnX((byte) 8, XWas[i])) {
							XWas[i][1] = 1;
							XWas[i][2] = 2;
							XWas[i][3] = 3;
							XWas[i][4] = 4;
							XWas[i][5] = 5;
							XWas[i][6] = 6;
							XWas[i][7] = 0;
							XWas[i][8] = 0;
						}
					}
				}
				BMIn = Popup(BMIn);
				BMIn = DrawButton(BMIn, xBtn7, yBtn7, xBtn7 + KnopL, yBtn7 + KnopH, SS7, "", "", "red", 0, true);
				BMIn = DrawButton(BMIn, xBtn8, yBtn8, xBtn8 + KnopL, yBtn8 + KnopH, SS8, "", "", "red", 0, false);
				BMIn = TablizaN1(BMIn);
				for (i = 1; i <= 2; i++) {
					BMIn = TabPlayers(BMIn, i, Hod == i, Geld[i], M1, Kol_Vz[i]);
				}
				BMIn = Go_koloda(BMIn, "##", "##", "##", Xa, Xb, Xc, Xd, Och, Koz, N_G);
				for (byte player = 1; player <= 2; player++) {
					// Hands are sorted before they are shown, and Kol_Cards is reset from KolC.
					Cards1 = Porydok(cards_i[player], cards_j[player], cards_k[player], (byte) 0, (byte) 2, "\u0447");
					for (i = 1; i <= 8; i++) {
						cards_i[player][i] = Cards1.CaI[i];
						cards_j[player][i] = Cards1.CaJ[i];
						cards_k[player][i] = Cards1.CaK[i];
						Kol_Cards[player] = Cards1.KolC;
					}
					BMIn = DrawCards(BMIn, cards_i[player], player == 2, TestOpenX, player, Kol_Cards[player]);
				}
				for (i = 1; i <= 2; i++) {
					BMIn = SayPlayers(BMIn, Names[i], "y", i);
				}
				Zv_Sound(MainActivity.this.S_TasoKo);
				try {
					Thread.sleep(500L);
				} catch (InterruptedException e) {}
				// Ordered games pass through 11 (PC chooses) or 12 (human chooses) before play,
				// and XX - 10 recovers the player number.
				if (O_KingZ) {
					XX = (byte) (FHod + 10);
				} else {
					XX = FHod;
				}
				YY = 0;
				return BMIn;
			}
			boolean orderTurn = XX >= 11;
			boolean orderTurnRange = XX <= 12 & orderTurn;
			boolean orderStart = YY == 0 & orderTurnRange & O_KingZ;
			boolean playTurn = XX >= 1;
			boolean playStart = XX <= 2 & playTurn & YY == 0;
			// & binds tighter than |, so this reads (!O_KingZ & playStart) | orderStart. This
			// first frame after dealing (YY 0) only redraws the table and changes neither XX nor
			// YY.
			if (!O_KingZ & playStart | orderStart) {
				BMIn = Popup(BMIn);
				BMIn = DrawButton(BMIn, xBtn7, yBtn7, xBtn7 + KnopL, yBtn7 + KnopH, SS7, "", "", "red", 0, true);
				BMIn = DrawButton(BMIn, xBtn8, yBtn8, xBtn8 + KnopL, yBtn8 + KnopH, SS8, "", "", "red", 0, false);
				BMIn = TablizaN1(BMIn);
				byte i;
				for (i = 1; i <= 2; i++) {
					BMIn = TabPlayers(BMIn, i, Hod == i, Geld[i], M1, Kol_Vz[i]);
				}
				for (byte j = 1; j <= 2; j++) {
					BMIn = DrawCards(BMIn, cards_i[j], j == 2, TestOpenX, j, Kol_Cards[j]);
				}
				for (i = 1; i <= 2; i++) {
					BMIn = SayPlayers(BMIn, Names[i], "y", i);
				}
				BMIn = Go_koloda(BMIn, "##", "##", "##", Xa, Xb, Xc, Xd, Och, Koz, N_G);
				return BMIn;
			}
			if ((XX == 11) & (YY == 1)) {
				BMIn = Popup(BMIn);
				BMIn = DrawButton(BMIn, xBtn7, yBtn7, xBtn7 + KnopL, yBtn7 + KnopH, "Ok", "", "", "red", 0, false);
				BMIn = DrawButton(BMIn, xBtn8, yBtn8, xBtn8 + KnopL, yBtn8 + KnopH, SS8, "", "", "red", 0, false);
				byte i;
				for (i = 1; i <= 2; i++) {
					BMIn = TabPlayers(BMIn, i, Hod == i, Geld[i], M1, Kol_Vz[i]);
				}
				for (byte j = 1; j <= 2; j++) {
					BMIn = DrawCards(BMIn, cards_i[j], j == 2, TestOpenX, j, Kol_Cards[j]);
				}
				for (i = 1; i <= 2; i++) {
					BMIn = SayPlayers(BMIn, Names[i], "y", i);
				}
				String SS = MainActivity.this.getString(getResources()
						.getIdentifier("L_Think_" + MainActivity.this.W_L, "string",
						MainActivity.this.getPackageName()));
				BMIn = SayPlayers(BMIn, SS, "r", XX - 10);
				BMIn = TablizaN1(BMIn);
				BMIn = Go_koloda(BMIn, "##", "##", "##", Xa, Xb, Xc, Xd, Och, Koz, N_G);
				c.drawBitmap(BMClock, null,
						new Rect(aClock[XX - 10], bClock[XX - 10], cClock[XX - 10], dClock[XX - 10]), paint);
				// The PC's choice takes two frames. This one shows the clock and the thinking
				// text; the next one (YY 2) picks the game through ZakazK.
				YY = 2;
				invalidate();
				return BMIn;
			}
			if ((XX == 11) & (YY == 2)) {
				ZakazK((byte) (XX - 10));
				BMIn = Popup(BMIn);
				BMIn = DrawButton(BMIn, xBtn7, yBtn7, xBtn7 + KnopL, yBtn7 + KnopH, "Ok", "", "", "red", 0, false);
				BMIn = DrawButton(BMIn, xBtn8, yBtn8, xBtn8 + KnopL, yBtn8 + KnopH, SS8, "", "", "red", 0, false);
				byte i;
				for (i = 1; i <= 2; i++) {
					BMIn = TabPlayers(BMIn, i, Hod == i, Geld[i], M1, Kol_Vz[i]);
				}
				for (byte j = 1; j <= 2; j++) {
					BMIn = DrawCards(BMIn, cards_i[j], j == 2, TestOpenX, j, Kol_Cards[j]);
				}
				for (i = 1; i <= 2; i++) {
					BMIn = SayPlayers(BMIn, Names[i], "y", i);
				}
				String SSS = "";
				if (KingGame == 1) {
					SSS = MainActivity.this.getString(getResources()
							.getIdentifier("L_KingZ1_" + MainActivity.this.W_L, "string",
							MainActivity.this.getPackageName()));
				}
				if (KingGame == 2) {
					SSS = MainActivity.this.getString(getResources()
							.getIdentifier("L_KingZ2_" + MainActivity.this.W_L, "string",
							MainActivity.this.getPackageName()));
				}
				if (KingGame == 3) {
					SSS = MainActivity.this.getString(getResources()
							.getIdentifier("L_KingZ3_" + MainActivity.this.W_L, "string",
							MainActivity.this.getPackageName()));
				}
				if (KingGame == 4) {
					SSS = MainActivity.this.getString(getResources()
							.getIdentifier("L_KingZ4_" + MainActivity.this.W_L, "string",
							MainActivity.this.getPackageName()));
				}
				if (KingGame == 5) {
					SSS = MainActivity.this.getString(getResources()
							.getIdentifier("L_KingZ5_" + MainActivity.this.W_L, "string",
							MainActivity.this.getPackageName()));
				}
				if (KingGame == 6) {
					SSS = MainActivity.this.getString(getResources()
							.getIdentifier("L_KingZ6_" + MainActivity.this.W_L, "string",
							MainActivity.this.getPackageName()));
				}
				// Game 8 is announced with the L_KingZ7 text. Game 7 has no text of its own and
				// leaves SSS empty.
				if (KingGame == 8) {
					SSS = MainActivity.this.getString(getResources()
							.getIdentifier("L_KingZ7_" + MainActivity.this.W_L, "string",
							MainActivity.this.getPackageName()));
				}
				BMIn = SayPlayers(BMIn, SSS, "b", XX - 10);
				BMIn = TablizaN1(BMIn);
				BMIn = Go_koloda(BMIn, "##", "##", "##", Xa, Xb, Xc, Xd, Och, Koz, N_G);
				if (KingGame == 8) {
					Zv_Sound(MainActivity.this.S_PlMore);
				} else {
					Zv_Sound(MainActivity.this.S_Ding_1);
				}
				// XX becomes 1, so the PC that chose also leads. NadoWait 2 holds the next frame
				// for 300 ms so the announcement stays on screen.
				XX -= 10;
				YY = 1;
				NadoWait = 2;
				invalidate();
				return BMIn;
			}
			// Выбор заказа человеком
			if ((XX == 12) & (YY == 1)) {
				ZakazK((byte) (XX - 10));
				BMIn = Popup(BMIn);
				BMIn = TablizaN1(BMIn);
				BMIn = DrawButton(BMIn, xBtn7, yBtn7, xBtn7 + KnopL, yBtn7 + KnopH, "Ok", "", "", "red", 0, false);
				BMIn = DrawButton(BMIn, xBtn8, yBtn8, xBtn8 + KnopL, yBtn8 + KnopH, SS8, "", "", "red", 0, false);
				byte i;
				for (i = 1; i <= 2; i++) {
					BMIn = TabPlayers(BMIn, i, Hod == i, Geld[i], M1, Kol_Vz[i]);
				}
				for (byte j = 1; j <= 2; j++) {
					BMIn = DrawCards(BMIn, cards_i[j], j == 2, TestOpenX, j, Kol_Cards[j]);
				}
				for (i = 1; i <= 2; i++) {
					BMIn = SayPlayers(BMIn, Names[i], "y", i);
				}
				BMIn = Go_koloda(BMIn, "##", "##", "##", Xa, Xb, Xc, Xd, Och, Koz, N_G);
				String SS = MainActivity.this.getString(getResources()
						.getIdentifier("L_KingZ1_" + MainActivity.this.W_L, "string",
						MainActivity.this.getPackageName()));
				YWas[1] = true;
				// Choice k is enabled only if the human's XWas row does not already contain it.
				// The seventh button checks the value 8, matching the change of 7 into 8 on the
				// first move.
				for (i = 1; i <= 8; i++) {
					if (XWas[2][i] == 1) {
						YWas[1] = false;
					}
				}
				BMIn = DrawButton(BMIn, aBtnZ[1], bBtnZ[1], cBtnZ[1], dBtnZ[1], SS, "", "", "red", 0, YWas[1]);
				if (YWas[1]) {
					// The marker icon sits 10 by 4 units inside the button and is 24 units square,
					// all scaled by KK. With KK 2 that is a 48-pixel icon offset by 20 and 8
					// pixels.
					c.drawBitmap(BMKing_Yes, null,
							new Rect(aBtnZ[1] + (int) (10.0F * KK), bBtnZ[1] + (int) (4.0F * KK),
							aBtnZ[1] + (int) (10.0F * KK) + (int) (24.0F * KK),
							bBtnZ[1] + (int) (4.0F * KK) + (int) (24.0F * KK)), paint);
				}
				if (!YWas[1]) {
					c.drawBitmap(BMKing_No, null,
							new Rect(aBtnZ[1] + (int) (10.0F * KK), bBtnZ[1] + (int) (4.0F * KK),
							aBtnZ[1] + (int) (10.0F * KK) + (int) (24.0F * KK),
							bBtnZ[1] + (int) (4.0F * KK) + (int) (24.0F * KK)), paint);
				}
				SS = MainActivity.this.getString(getResources()
						.getIdentifier("L_KingZ2_" + MainActivity.this.W_L, "string",
						MainActivity.this.getPackageName()));
				YWas[2] = true;
				for (i = 1; i <= 8; i++) {
					if (XWas[2][i] == 2) {
						YWas[2] = false;
					}
				}
				BMIn = DrawButton(BMIn, aBtnZ[2], bBtnZ[2], cBtnZ[2], dBtnZ[2], SS, "", "", "red", 0, YWas[2]);
				if (YWas[2]) {
					c.drawBitmap(BMKing_Yes, null,
							new Rect(aBtnZ[2] + (int) (10.0F * KK), bBtnZ[2] + (int) (4.0F * KK),
							aBtnZ[2] + (int) (10.0F * KK) + (int) (24.0F * KK),
							bBtnZ[2] + (int) (4.0F * KK) + (int) (24.0F * KK)), paint);
				}
				if (!YWas[2]) {
					c.drawBitmap(BMKing_No, null,
							new Rect(aBtnZ[2] + (int) (10.0F * KK), bBtnZ[2] + (int) (4.0F * KK),
							aBtnZ[2] + (int) (10.0F * KK) + (int) (24.0F * KK),
							bBtnZ[2] + (int) (4.0F * KK) + (int) (24.0F * KK)), paint);
				}
				SS = MainActivity.this.getString(getResources()
						.getIdentifier("L_KingZ3_" + MainActivity.this.W_L, "string",
						MainActivity.this.getPackageName()));
				YWas[3] = true;
				for (i = 1; i <= 8; i++) {
					if (XWas[2][i] == 3) {
						YWas[3] = false;
					}
				}
				BMIn = DrawButton(BMIn, aBtnZ[3], bBtnZ[3], cBtnZ[3], dBtnZ[3], SS, "", "", "red", 0, YWas[3]);
				if (YWas[3]) {
					c.drawBitmap(BMKing_Yes, null,
							new Rect(aBtnZ[3] + (int) (10.0F * KK), bBtnZ[3] + (int) (4.0F * KK),
							aBtnZ[3] + (int) (10.0F * KK) + (int) (24.0F * KK),
							bBtnZ[3] + (int) (4.0F * KK) + (int) (24.0F * KK)), paint);
				}
				if (!YWas[3]) {
					c.drawBitmap(BMKing_No, null,
							new Rect(aBtnZ[3] + (int) (10.0F * KK), bBtnZ[3] + (int) (4.0F * KK),
							aBtnZ[3] + (int) (10.0F * KK) + (int) (24.0F * KK),
							bBtnZ[3] + (int) (4.0F * KK) + (int) (24.0F * KK)), paint);
				}
				SS = MainActivity.this.getString(getResources()
						.getIdentifier("L_KingZ4_" + MainActivity.this.W_L, "string",
						MainActivity.this.getPackageName()));
				YWas[4] = true;
				for (i = 1; i <= 8; i++) {
					if (XWas[2][i] == 4) {
						YWas[4] = false;
					}
				}
				BMIn = DrawButton(BMIn, aBtnZ[4], bBtnZ[4], cBtnZ[4], dBtnZ[4], SS, "", "", "red", 0, YWas[4]);
				if (YWas[4]) {
					c.drawBitmap(BMKing_Yes, null,
							new Rect(aBtnZ[4] + (int) (10.0F * KK), bBtnZ[4] + (int) (4.0F * KK),
							aBtnZ[4] + (int) (10.0F * KK) + (int) (24.0F * KK),
							bBtnZ[4] + (int) (4.0F * KK) + (int) (24.0F * KK)), paint);
				}
				if (!YWas[4]) {
					c.drawBitmap(BMKing_No, null,
							new Rect(aBtnZ[4] + (int) (10.0F * KK), bBtnZ[4] + (int) (4.0F * KK),
							aBtnZ[4] + (int) (10.0F * KK) + (int) (24.0F * KK),
							bBtnZ[4] + (int) (4.0F * KK) + (int) (24.0F * KK)), paint);
				}
				SS = MainActivity.this.getString(getResources()
						.getIdentifier("L_KingZ5_" + MainActivity.this.W_L, "string",
						MainActivity.this.getPackageName()));
				YWas[5] = true;
				for (i = 1; i <= 8; i++) {
					if (XWas[2][i] == 5) {
						YWas[5] = false;
					}
				}
				BMIn = DrawButton(BMIn, aBtnZ[5], bBtnZ[5], cBtnZ[5], dBtnZ[5], SS, "", "", "red", 0, YWas[5]);
				if (YWas[5]) {
					c.drawBitmap(BMKing_Yes, null,
							new Rect(aBtnZ[5] + (int) (10.0F * KK), bBtnZ[5] + (int) (4.0F * KK),
							aBtnZ[5] + (int) (10.0F * KK) + (int) (24.0F * KK),
							bBtnZ[5] + (int) (4.0F * KK) + (int) (24.0F * KK)), paint);
				}
				if (!YWas[5]) {
					c.drawBitmap(BMKing_No, null,
							new Rect(aBtnZ[5] + (int) (10.0F * KK), bBtnZ[5] + (int) (4.0F * KK),
							aBtnZ[5] + (int) (10.0F * KK) + (int) (24.0F * KK),
							bBtnZ[5] + (int) (4.0F * KK) + (int) (24.0F * KK)), paint);
				}
				SS = MainActivity.this.getString(getResources()
						.getIdentifier("L_KingZ6_" + MainActivity.this.W_L, "string",
						MainActivity.this.getPackageName()));
				YWas[6] = true;
				for (i = 1; i <= 8; i++) {
					if (XWas[2][i] == 6) {
						YWas[6] = false;
					}
				}
				BMIn = DrawButton(BMIn, aBtnZ[6], bBtnZ[6], cBtnZ[6], dBtnZ[6], SS, "", "", "red", 0, YWas[6]);
				if (YWas[6]) {
					c.drawBitmap(BMKing_Yes, null,
							new Rect(aBtnZ[6] + (int) (10.0F * KK), bBtnZ[6] + (int) (4.0F * KK),
							aBtnZ[6] + (int) (10.0F * KK) + (int) (24.0F * KK),
							bBtnZ[6] + (int) (4.0F * KK) + (int) (24.0F * KK)), paint);
				}
				if (!YWas[6]) {
					c.drawBitmap(BMKing_No, null,
							new Rect(aBtnZ[6] + (int) (10.0F * KK), bBtnZ[6] + (int) (4.0F * KK),
							aBtnZ[6] + (int) (10.0F * KK) + (int) (24.0F * KK),
							bBtnZ[6] + (int) (4.0F * KK) + (int) (24.0F * KK)), paint);
				}
				SS = MainActivity.this.getString(getResources()
						.getIdentifier("L_KingZ7_" + MainActivity.this.W_L, "string",
						MainActivity.this.getPackageName()));
				YWas[7] = true;
				for (i = 1; i <= 8; i++) {
					if (XWas[2][i] == 8) {
						YWas[7] = false;
					}
				}
				BMIn = DrawButton(BMIn, aBtnZ[7], bBtnZ[7], cBtnZ[7], dBtnZ[7], SS, "", "", "red", 0, YWas[7]);
				if (YWas[7]) {
					c.drawBitmap(BMKing_Yes, null,
							new Rect(aBtnZ[7] + (int) (10.0F * KK), bBtnZ[7] + (int) (4.0F * KK),
							aBtnZ[7] + (int) (10.0F * KK) + (int) (24.0F * KK),
							bBtnZ[7] + (int) (4.0F * KK) + (int) (24.0F * KK)), paint);
				}
				if (!YWas[7]) {
					c.drawBitmap(BMKing_No, null,
							new Rect(aBtnZ[7] + (int) (10.0F * KK), bBtnZ[7] + (int) (4.0F * KK),
							aBtnZ[7] + (int) (10.0F * KK) + (int) (24.0F * KK),
							bBtnZ[7] + (int) (4.0F * KK) + (int) (24.0F * KK)), paint);
				}
				return BMIn;
			}
			if ((XX == 2) & (YY == 1)) {
				BMIn = Popup(BMIn);
				BMIn = DrawButton(BMIn, xBtn7, yBtn7, xBtn7 + KnopL, yBtn7 + KnopH, "Ok", "", "", "red", 0, false);
				BMIn = DrawButton(BMIn, xBtn8, yBtn8, xBtn8 + KnopL, yBtn8 + KnopH, SS8, "", "", "red", 0, false);
				BMIn = TablizaN1(BMIn);
				byte i;
				for (i = 1; i <= 2; i++) {
					BMIn = TabPlayers(BMIn, i, Hod == i, Geld[i], M1, Kol_Vz[i]);
				}
				byte j;
				for (j = 1; j <= 2; j++) {
					BMIn = DrawCards(BMIn, cards_i[j], j == 2, TestOpenX, j, Kol_Cards[j]);
				}
				for (i = 1; i <= 2; i++) {
					BMIn = SayPlayers(BMIn, Names[i], "y", i);
				}
				for (i = 1; i <= 2; i++) {
					if (Wh_Mar == i) {
						BMIn = SayPlayers(BMIn, St_Mar, "b", i);
					}
				}
				for (i = 1; i <= 2; i++) {
					if (!Karta_Hod[i].equals("##")) {
						// This maps play order to seat: the i-th card on the table belongs to
						// player Hod + i - 1, wrapped into 1..2. With Hod 2, the second card is
						// player 1's.
						j = (byte) (Hod + i - 1);
						if (j == 3) {
							j = 1;
						}
						if (j == 4) {
							j = 2;
						}
						BMIn = CARDS.Card_W(BMIn, Karta_Hod[i], ihod[j], jhod[j]);
					}
				}
				if (GLog != 0) {
					BMIn = DrawErMan(BMIn);
				}
				BMIn = Go_koloda(BMIn, "##", "##", "##", Xa, Xb, Xc, Xd, Och, Koz, N_G);
				boolean firstRoundOrder = O_KingZ & Num_h == 1;
				if (Number_Hod == 1 & firstRoundOrder) {
					String SSS = "";
					if (KingGame == 1) {
						SSS = MainActivity.this.getString(getResources()
								.getIdentifier("L_KingZ1_" + MainActivity.this.W_L, "string",
								MainActivity.this.getPackageName()));
					}
					if (KingGame == 2) {
						SSS = MainActivity.this.getString(getResources()
								.getIdentifier("L_KingZ2_" + MainActivity.this.W_L, "string",
								MainActivity.this.getPackageName()));
					}
					if (KingGame == 3) {
						SSS = MainActivity.this.getString(getResources()
								.getIdentifier("L_KingZ3_" + MainActivity.this.W_L, "string",
								MainActivity.this.getPackageName()));
					}
					if (KingGame == 4) {
						SSS = MainActivity.this.getString(getResources()
								.getIdentifier("L_KingZ4_" + MainActivity.this.W_L, "string",
								MainActivity.this.getPackageName()));
					}
					if (KingGame == 5) {
						SSS = MainActivity.this.getString(getResources()
								.getIdentifier("L_KingZ5_" + MainActivity.this.W_L, "string",
								MainActivity.this.getPackageName()));
					}
					if (KingGame == 6) {
						SSS = MainActivity.this.getString(getResources()
								.getIdentifier("L_KingZ6_" + MainActivity.this.W_L, "string",
								MainActivity.this.getPackageName()));
					}
					if (KingGame == 8) {
						SSS = MainActivity.this.getString(getResources()
								.getIdentifier("L_KingZ7_" + MainActivity.this.W_L, "string",
								MainActivity.this.getPackageName()));
					}
					BMIn = SayPlayers(BMIn, SSS, "b", XX);
					// On the first move of an ordered deal, the chosen game is recorded in the
					// human's XWas row. A choice of 7 becomes 8. In a long series the first such
					// choice records 8 and a later one records 7; a short series records both at
					// once.
					if (KingGame != 7) {
						XWas[2] = IncludeX(XWas[2], KingGame);
					}
					if (KingGame == 7 & O_KingL) {
						if (InnX((byte) 8, XWas[2])) {
							XWas[2] = IncludeX(XWas[2], (byte) 7);
						} else {
							XWas[2] = IncludeX(XWas[2], (byte) 8);
						}
						KingGame = 8;
					}
					if (!O_KingL & (KingGame == 7)) {
						XWas[2] = IncludeX(XWas[2], (byte) 7);
						XWas[2] = IncludeX(XWas[2], (byte) 8);
						KingGame = 8;
					}
				}
				// Before anything is drawn (Och 17) and on the very first move, WhatsIs decides
				// whether play goes on. When WhatsIS is false, both hands are flown off in phase 8
				// after a one-second pause.
				if ((Och == 17) & (Number_Hod == 1) & (Num_h == 1)) {
					BMIn = WhatsIs(BMIn);
					if (!WhatsIS) {
						XX = 8;
						YY = 1;
						NadoWait = 1;
						invalidate();
					}
				}
				return BMIn;
			}
			if ((XX == 8) & !Move) {
				// This runs only while both hands are full, which is just the first frame of phase
				// 8, since slot 8 is emptied right after. Player 1's cards go to Bito, and each
				// player's NoCards receives the other's cards.
				if (!cards_i[1][8].equals("##") & !cards_i[2][8].equals("##")) {
					for (byte i = 1; i <= 8; i++) {
						Bito[Och_Bito] = cards_i[1][i];
						Och_Bito++;
						NoCards[2] = AddToNoCards(cards_i[1][i], NoCards[2]);
						NoCards[1] = AddToNoCards(cards_i[2][i], NoCards[1]);
					}
				}
				CardFly = cards_i[YY][Kol_Cards[YY]];
				// Only the human's cards fly face up; "00" draws a card back.
				if (YY != 2) {
					CardFly = "00";
				}
				int[] LKoIm = DrawCardsHelp(Ka[YY], Kc[YY], Kb[YY], Kol_Cards[YY]);
				x_FlyCard = LKoIm[Kol_Cards[YY]];
				y_FlyCard = Kb[YY];
				x_FlyFrom = x_FlyCard;
				y_FlyFrom = y_FlyCard;
				x_FlyTo = x_FlyCard;
				// Player 1's cards leave past the top edge and player 2's past Hi.
				y_FlyTo = -HCard;
				if (YY == 2) {
					y_FlyTo = Hi + 1;
				}
				cards_i[YY][Kol_Cards[YY]] = "##";
				cards_j[YY][Kol_Cards[YY]] = 99;
				cards_k[YY][Kol_Cards[YY]] = 99;
				Kol_Cards[YY] = (byte) (Kol_Cards[YY] - 1);
				Move = true;
			}
			if ((XX == 9) & !Move) {
				CardFly = cardNames[Och];
				CardFlyI = cardNames[Och];
				CardFlyJ = cardDost[Och];
				Och++;
				if (YY != 2) {
					CardFly = "00";
				}
				x_FlyCard = Xa + P(15);
				y_FlyCard = Xb + P(30);
				x_FlyFrom = x_FlyCard;
				y_FlyFrom = y_FlyCard;
				// The target is centred in the player's hand area: Ka 100, Kc 500 and WCard 60
				// give x 270.
				x_FlyTo = Ka[YY] + (Kc[YY] - Ka[YY]) / 2 - WCard / 2;
				y_FlyTo = Kb[YY];
				Move = true;
			}
			if (!Move & (YY == 1) & (XX == 1)) {
				BMIn = Popup(BMIn);
				BMIn = DrawButton(BMIn, xBtn7, yBtn7, xBtn7 + KnopL, yBtn7 + KnopH, "Ok", "", "", "red", 0, false);
				BMIn = DrawButton(BMIn, xBtn8, yBtn8, xBtn8 + KnopL, yBtn8 + KnopH, SS8, "", "", "red", 0, false);
				byte i;
				for (i = 1; i <= 2; i++) {
					BMIn = TabPlayers(BMIn, i, Hod == i, Geld[i], M1, Kol_Vz[i]);
				}
				byte j;
				for (j = 1; j <= 2; j++) {
					BMIn = DrawCards(BMIn, cards_i[j], j == 2, TestOpenX, j, Kol_Cards[j]);
				}
				for (i = 1; i <= 2; i++) {
					BMIn = SayPlayers(BMIn, Names[i], "y", i);
				}
				for (i = 1; i <= 2; i++) {
					if (!Karta_Hod[i].equals("##")) {
						j = (byte) (Hod + i - 1);
						if (j == 4) {
							j = 1;
						}
						if (j == 5) {
							j = 2;
						}
						BMIn = CARDS.Card_W(BMIn, Karta_Hod[i], ihod[j], jhod[j]);
					}
				}
				String SS = MainActivity.this.getString(getResources()
						.getIdentifier("L_Think_" + MainActivity.this.W_L, "string",
						MainActivity.this.getPackageName()));
				BMIn = SayPlayers(BMIn, SS, "r", XX);
				BMIn = TablizaN1(BMIn);
				BMIn = Go_koloda(BMIn, "##", "##", "##", Xa, Xb, Xc, Xd, Och, Koz, N_G);
				c.drawBitmap(BMClock, null, new Rect(aClock[XX], bClock[XX], cClock[XX], dClock[XX]), paint);
				YY = 2;
				if ((Och == 17) & (Number_Hod == 1) & (Num_h == 1)) {
					BMIn = WhatsIs(BMIn);
					if (!WhatsIS) {
						XX = 8;
						YY = 1;
						NadoWait = 1;
					} else {
						NadoWait = 1;
					}
				}
				invalidate();
				return BMIn;
			}
			if (!Move & (YY == 2) & (XX == 2) | (XX == 1) & !Move) {
				byte cardIndex = 1;
				if (XX == 1) {
					// The PC picks its card through Hodi. For the human, Num_Click must already
					// hold the tapped slot.
					cardIndex = Hodi(XX, Number_Hod, Num_h, Koz, cards_i[XX], cards_j[XX], Karta_Hod, Dost_Hod, cards_i[2],
							cards_j[2], Bito, Kol_Vz[1], Kol_Vz[2], NoCards[2], IsCards[2], Knows, O_KingZ);
				}
				if (XX == 2) {
					cardIndex = Num_Click;
				}
				Karta_Hod[Number_Hod] = cards_i[XX][cardIndex];
				Dost_Hod[Number_Hod] = cards_j[XX][cardIndex];
				Dost_HodQ[Number_Hod] = cards_k[XX][cardIndex];
				if (Number_Hod == 1) {
					// The second character of the lead card is kept as Mast_Hod for the rest of
					// the trick.
					Mast_Hod = Karta_Hod[Number_Hod].substring(1, 2);
				}
				CardFly = cards_i[XX][cardIndex];
				x_FlyCard = DrawCardsHelp(Ka[XX], Kc[XX], Kb[XX], Kol_Cards[XX])[cardIndex];
				y_FlyCard = Kb[XX];
				x_FlyFrom = x_FlyCard;
				y_FlyFrom = y_FlyCard;
				x_FlyTo = ihod[XX];
				y_FlyTo = jhod[XX];
				cards_i[XX][cardIndex] = "##";
				cards_j[XX][cardIndex] = 99;
				cards_k[XX][cardIndex] = 99;
				Kol_Cards[XX] = (byte) (Kol_Cards[XX] - 1);
				// The hand is re-sorted to close the gap, and Kol_Cards is overwritten with KolC.
				Cards1 = Porydok(cards_i[XX], cards_j[XX], cards_k[XX], (byte) 0, (byte) 2, "\u0447");
				for (cardIndex = 1; cardIndex <= 8; cardIndex++) {
					cards_i[XX][cardIndex] = Cards1.CaI[cardIndex];
					cards_j[XX][cardIndex] = Cards1.CaJ[cardIndex];
					cards_k[XX][cardIndex] = Cards1.CaK[cardIndex];
					Kol_Cards[XX] = Cards1.KolC;
				}
				for (byte j = 1; j <= 2; j++) {
					BMIn = DrawCards(BMIn, cards_i[j], j == 2, TestOpenX, j, Kol_Cards[j]);
				}
				GLog = 0;
				Move = true;
			}
			if (!Move & (YY == 0) & (XX == 5)) {
				byte i = 1;
				while (i <= 2) {
					if (Karta_Hod[i].equals("##")) {
						i++;
						continue;
					}
					// One table card is collected per frame. YY remembers which one, and the loop
					// stops at the first occupied slot.
					YY = i;
					CardFly = Karta_Hod[i];
					byte j = (byte) (HodWas + i - 1);
					if (j == 3) {
						j = 1;
					}
					if (j == 4) {
						j = 2;
					}
					x_FlyCard = ihod[j];
					y_FlyCard = jhod[j];
					x_FlyFrom = x_FlyCard;
					y_FlyFrom = y_FlyCard;
					// Hod already holds the trick winner from Who_Take, so the card flies to that
					// player's side.
					if (Hod == 1) {
						x_FlyTo = Ka[1] + (Kc[1] - Ka[1]) / 2 - WCard / 2;
						y_FlyTo = -HCard;
					}
					if (Hod == 2) {
						x_FlyTo = Ka[2] + (Kc[2] - Ka[2]) / 2 - WCard / 2;
						y_FlyTo = Hi + 1;
					}
					Karta_Hod[i] = "##";
					Dost_Hod[i] = 99;
					Dost_HodQ[i] = 99;
					break;
				}
				Move = true;
			}
			// Анимация полёта карты
			boolean playFlying = XX >= 1 & XX <= 5 & Move;
			if (XX >= 8 & XX <= 9 & Move | playFlying) {
				BMIn = Popup(BMIn);
				byte j;
				for (j = 1; j <= 2; j++) {
					BMIn = DrawCards(BMIn, cards_i[j], j == 2, TestOpenX, j, Kol_Cards[j]);
				}
				byte i;
				for (i = 1; i <= 2; i++) {
					BMIn = SayPlayers(BMIn, Names[i], "y", i);
				}
				for (i = 1; i <= 2; i++) {
					if (Wh_Mar == i) {
						BMIn = SayPlayers(BMIn, St_Mar, "b", i);
					}
				}
				BMIn = Go_koloda(BMIn, "##", "##", "##", Xa, Xb, Xc, Xd, Och, Koz, N_G);
				if ((XX >= 1) & (XX <= 2)) {
					for (i = 1; i <= 2; i++) {
						if (!Karta_Hod[i].equals("##") & (i != Number_Hod)) {
							j = (byte) (Hod + i - 1);
							if (j == 3) {
								j = 1;
							}
							if (j == 4) {
								j = 2;
							}
							BMIn = CARDS.Card_W(BMIn, Karta_Hod[i], ihod[j], jhod[j]);
						}
					}
				}
				if (XX == 5) {
					for (i = 1; i <= 2; i++) {
						if (!Karta_Hod[i].equals("##")) {
							j = (byte) (HodWas + i - 1);
							if (j == 3) {
								j = 1;
							}
							if (j == 4) {
								j = 2;
							}
							BMIn = CARDS.Card_W(BMIn, Karta_Hod[i], ihod[j], jhod[j]);
						}
					}
				}
				BMIn = DrawButton(BMIn, xBtn7, yBtn7, xBtn7 + KnopL, yBtn7 + KnopH, "Ok", "", "", "red", 0, false);
				BMIn = DrawButton(BMIn, xBtn8, yBtn8, xBtn8 + KnopL, yBtn8 + KnopH, SS8, "", "", "red", 0, false);
				BMIn = TablizaN1(BMIn);
				for (i = 1; i <= 2; i++) {
					BMIn = TabPlayers(BMIn, i, Hod == i, Geld[i], M1, Kol_Vz[i]);
				}
				// Шаги по прямой от старта к цели, число шагов зависит от скорости
				for (i = 1; i <= (O_Speed - 1) * 10 + 1; i++) {
					// The axis with the larger distance is stepped one pixel at a time, so the
					// divisor in the formula is always the larger delta.
					if ((Math.abs(x_FlyTo - x_FlyFrom) >= Math.abs(y_FlyTo - y_FlyFrom))
							& (x_FlyTo >= x_FlyFrom)) {
						x_FlyCard++;
						y_FlyCard = y_FlyFrom + (y_FlyTo - y_FlyFrom) * (x_FlyCard - x_FlyFrom) / (x_FlyTo - x_FlyFrom);
					}
					if ((Math.abs(x_FlyTo - x_FlyFrom) >= Math.abs(y_FlyTo - y_FlyFrom))
							& (x_FlyTo < x_FlyFrom)) {
						x_FlyCard--;
						y_FlyCard = y_FlyFrom + (y_FlyTo - y_FlyFrom) * (x_FlyCard - x_FlyFrom) / (x_FlyTo - x_FlyFrom);
					}
					if ((Math.abs(x_FlyTo - x_FlyFrom) < Math.abs(y_FlyTo - y_FlyFrom))
							& (y_FlyTo >= y_FlyFrom)) {
						y_FlyCard++;
						x_FlyCard = x_FlyFrom + (x_FlyTo - x_FlyFrom) * (y_FlyCard - y_FlyFrom) / (y_FlyTo - y_FlyFrom);
					}
					if ((Math.abs(x_FlyTo - x_FlyFrom) < Math.abs(y_FlyTo - y_FlyFrom))
							& (y_FlyTo < y_FlyFrom)) {
						y_FlyCard--;
						x_FlyCard = x_FlyFrom + (x_FlyTo - x_FlyFrom) * (y_FlyCard - y_FlyFrom) / (y_FlyTo - y_FlyFrom);
					}
					// Once the stepped coordinate reaches its target, the interpolated one equals
					// its target exactly. That is what lets this exact equality test end the
					// flight.
					if ((x_FlyCard == x_FlyTo) & (y_FlyCard == y_FlyTo)) {
						break;
					}
				}
				if (CardFly.equals("00")) {
					BMIn = CARDS.Card_B(BMIn, x_FlyCard, y_FlyCard);
				} else {
					BMIn = CARDS.Card_W(BMIn, CardFly, x_FlyCard, y_FlyCard);
				}
				// While the card has not arrived, pause briefly and ask for another frame. The
				// state is left as it is, so the same branch resumes from x_FlyCard and y_FlyCard.
				if (!((x_FlyCard == x_FlyTo) & (y_FlyCard == y_FlyTo))) {
					try {
						Thread.sleep(3L);
					} catch (InterruptedException e) {}
					invalidate();
					return BMIn;
				}
				if ((x_FlyCard == x_FlyTo) & (y_FlyCard == y_FlyTo)) {
					Move = false;
					if ((XX >= 1) & (XX <= 4)) {
						byte ZZ = XX;
						XX++;
						// The turn passes 1, 2, 1, and ZZ keeps who just played.
						if (XX == 3) {
							XX = 1;
						}
						YY = 1;
						if (Number_Hod == 1) {
							Wh_Mar = 0;
							St_Mar = "";
						}
						byte Do_Mar = 0;
						if (Karta_Hod[Number_Hod].equals("\u041a\u0447")) {
							Do_Mar = 1;
						}
						if (Do_Mar == 0) {
							Zv_Sound(MainActivity.this.S_HodsDo);
						}
						if (Do_Mar == 1) {
							Zv_Sound(MainActivity.this.S_Says40);
						}
						AnalizHods(Number_Hod);
						for (i = 1; i <= 8; i++) {
							// The played card is cleared from the IsCards entries of the player
							// who played it.
							if (IsCards[ZZ][i].equals(Karta_Hod[Number_Hod])) {
								IsCards[ZZ][i] = "##";
							}
						}
						Number_Hod++;
						// A Number_Hod of 3 means both cards are down. The trick goes to the
						// winner from Who_Take, is scored by MakeSco, and both cards are appended
						// to Bito. Num_h counts tricks from 1, so 9 means eight tricks are done.
						if (Number_Hod == 3) {
							XX = 5;
							YY = 0;
							HodWas = Hod;
							Hod = Who_Take(Karta_Hod, Dost_Hod, Koz, Hod, (byte) 2);
							Kol_Vz[Hod] = MakeSco(Kol_Cards[Hod], KingGame, Karta_Hod, Kol_Vz[Hod], O_KingZ);
							for (i = 1; i <= 2; i++) {
								BMIn = TabPlayers(BMIn, i, Hod == i, Geld[i], M1, Kol_Vz[i]);
							}
							Bito[Och_Bito] = Karta_Hod[1];
							Och_Bito++;
							Bito[Och_Bito] = Karta_Hod[2];
							Och_Bito++;
							Num_h++;
							BMIn = DrawButton(BMIn, xBtn7, yBtn7, xBtn7 + KnopL, yBtn7 + KnopH, "Ok", "", "", "red", 0,
									true);
							return BMIn;
						}
					}
					if (XX == 5) {
						j = 0;
						for (i = 1; i <= 2; i++) {
							if (!Karta_Hod[i].equals("##")) {
								j++;
							}
						}
						// While cards remain on the table, the next frame flies the next one.
						// Otherwise the winner leads. After trick 8 (Num_h 9) the deck is drawn,
						// winner first; after trick 16 the deal is settled.
						if (j != 0) {
							YY = 0;
						} else {
							XX = Hod;
							Number_Hod = 1;
							YY = 1;
							if (Num_h == 9) {
								XX = 9;
								YY = Hod;
								Knows = true;
							}
							if (Num_h == 17) {
								XX = 6;
								YY = 1;
							}
						}
						boolean Bo = false;
						// The deal ends early when the summed results reach -16 in games 2..5, or
						// +16 in games 9..12 of a fixed series, provided the table is empty.
						if ((Kol_Vz[1] + Kol_Vz[2] == -16) & ((KingGame == 5) | (KingGame == 3) | (KingGame == 2) | (KingGame == 4)) & !O_KingZ) {
							Bo = true;
						}
						if ((Kol_Vz[1] + Kol_Vz[2] == 16) & ((KingGame == 12) | (KingGame == 10) | (KingGame == 9) | (KingGame == 11)) & !O_KingZ) {
							Bo = true;
						}
						boolean ordered = O_KingZ;
						boolean gameTwoOrdered = KingGame == 2;
						boolean negativeGameOrdered = KingGame == 3 | gameTwoOrdered | KingGame == 4;
						boolean negativeOrdered = ordered & (KingGame == 5 | negativeGameOrdered);
						if (Kol_Vz[1] + Kol_Vz[2] == -16 & negativeOrdered) {
							Bo = true;
						}
						if (j == 0 & (Num_h == 17 | Bo)) {
							XX = 6;
							YY = 1;
						}
						// A frame is requested unless the human is about to lead a trick. Deal end
						// and drawing always request one.
						if ((XX == 9) | (XX == 6) | !((Number_Hod == 1) & (XX == 2))) {
							invalidate();
						}
						if (Num_h == 9) {
							return BMIn;
						}
					}
					if (XX == 8) {
						// Hands are emptied one card per frame. When player YY has none left the
						// next player follows, and past player 2 the drawing phase starts with
						// player 1.
						if (Kol_Cards[YY] == 0) {
							YY++;
						}
						if (YY == 3) {
							XX = 9;
							YY = 1;
							invalidate();
							return BMIn;
						}
					}
					if (XX == 9) {
						Zv_Sound(MainActivity.this.S_HodsDo);
						// The drawn card goes into the first free slot, the hand is sorted, and
						// the turn to draw alternates.
						cards_i[YY][Kol_Cards[YY] + 1] = CardFlyI;
						cards_j[YY][Kol_Cards[YY] + 1] = CardFlyJ;
						Kol_Cards[YY] = (byte) (Kol_Cards[YY] + 1);
						Cards1 = Porydok(cards_i[YY], cards_j[YY], cards_k[YY], (byte) 0, (byte) 2, "\u0447");
						for (i = 1; i <= 8; i++) {
							cards_i[YY][i] = Cards1.CaI[i];
							cards_j[YY][i] = Cards1.CaJ[i];
							cards_k[YY][i] = Cards1.CaK[i];
							Kol_Cards[YY] = Cards1.KolC;
						}
						BMIn = DrawCards(BMIn, cards_i[YY], YY == 2, TestOpenX, YY, Kol_Cards[YY]);
						YY++;
						if (YY == 3) {
							YY = 1;
						}
						// With the deck spent, play resumes with Hod leading.
						if (Och == 33) {
							XX = Hod;
							YY = 1;
						}
						if (Och == 33) {
							// For games that count listed cards, every listed card missing from
							// the PC hand is added to IsCards[2], and all PC cards are added to
							// NoCards[2]. Both are passed on to Hodi.
							if ((KingGame == 2) | (KingGame == 9)) {
								if (!Is_Card(8, cards_i[1], "\u041a\u0447")) {
									IsCards[2] = AddToNoCards("\u041a\u0447", IsCards[2]);
								}
								if (!Is_Card(8, cards_i[1], "\u041a\u0431")) {
									IsCards[2] = AddToNoCards("\u041a\u0431", IsCards[2]);
								}
								if (!Is_Card(8, cards_i[1], "\u041a\u043a")) {
									IsCards[2] = AddToNoCards("\u041a\u043a", IsCards[2]);
								}
								if (!Is_Card(8, cards_i[1], "\u041a\u043f")) {
									IsCards[2] = AddToNoCards("\u041a\u043f", IsCards[2]);
								}
							}
							if ((KingGame == 3) | (KingGame == 10)) {
								if (!Is_Card(8, cards_i[1], "\u0414\u0447")) {
									IsCards[2] = AddToNoCards("\u0414\u0447", IsCards[2]);
								}
								if (!Is_Card(8, cards_i[1], "\u0414\u0431")) {
									IsCards[2] = AddToNoCards("\u0414\u0431", IsCards[2]);
								}
								if (!Is_Card(8, cards_i[1], "\u0414\u043a")) {
									IsCards[2] = AddToNoCards("\u0414\u043a", IsCards[2]);
								}
								if (!Is_Card(8, cards_i[1], "\u0414\u043f")) {
									IsCards[2] = AddToNoCards("\u0414\u043f", IsCards[2]);
								}
							}
							if ((KingGame == 4) | (KingGame == 11)) {
								if (!Is_Card(8, cards_i[1], "7\u0447")) {
									IsCards[2] = AddToNoCards("7\u0447", IsCards[2]);
								}
								if (!Is_Card(8, cards_i[1], "8\u0447")) {
									IsCards[2] = AddToNoCards("8\u0447", IsCards[2]);
								}
								if (!Is_Card(8, cards_i[1], "9\u0447")) {
									IsCards[2] = AddToNoCards("9\u0447", IsCards[2]);
								}
								if (!Is_Card(8, cards_i[1], "1\u0447")) {
									IsCards[2] = AddToNoCards("1\u0447", IsCards[2]);
								}
								if (!Is_Card(8, cards_i[1], "\u0412\u0447")) {
									IsCards[2] = AddToNoCards("\u0412\u0447", IsCards[2]);
								}
								if (!Is_Card(8, cards_i[1], "\u0414\u0447")) {
									IsCards[2] = AddToNoCards("\u0414\u0447", IsCards[2]);
								}
								if (!Is_Card(8, cards_i[1], "\u041a\u0447")) {
									IsCards[2] = AddToNoCards("\u041a\u0447", IsCards[2]);
								}
								if (!Is_Card(8, cards_i[1], "\u0422\u0447")) {
									IsCards[2] = AddToNoCards("\u0422\u0447", IsCards[2]);
								}
							}
							if (((KingGame == 5) | (KingGame == 12))
									&& !Is_Card(8, cards_i[1], "\u041a\u0447")) {
								IsCards[2] = AddToNoCards("\u041a\u0447", IsCards[2]);
							}
							for (i = 1; i <= 8; i++) {
								NoCards[2] = AddToNoCards(cards_i[1][i], NoCards[2]);
							}
						}
					}
					try {
						Thread.sleep(3L);
					} catch (InterruptedException e) {}
					invalidate();
					return BMIn;
				}
			}
			// Итог кона
			if ((XX == 6) & (YY == 1)) {
				byte i;
				for (i = 1; i <= 2; i++) {
					// Totals are added every time this branch runs, so it must be reached only
					// once per deal. It changes neither XX nor YY.
					Geld[i] = Geld[i] + Kol_Vz[i];
				}
				for (i = 1; i <= 2; i++) {
					BMIn = TabPlayers(BMIn, i, Hod == i, Geld[i], M1, Kol_Vz[i]);
				}
				CanToMenu = false;
				// The series ends after deal 14 (fixed, with O_KingE), 12 (fixed), 16 (ordered
				// long) or 8 (ordered short). Only then does the exit button become the default,
				// and totals are shown without trick counts.
				boolean lastFixedE = !O_KingZ & Pula == 14 & O_KingE;
				boolean notOrdered = !O_KingZ;
				boolean twelfthFixed = Pula == 12 & notOrdered;
				boolean lastFixed = lastFixedE | !O_KingE & twelfthFixed;
				boolean ordered = O_KingZ;
				boolean orderedLong = O_KingL & ordered;
				boolean lastDeal = lastFixed | Pula == 16 & orderedLong;
				boolean orderedShort = O_KingZ & !O_KingL;
				if (Pula == 8 & orderedShort | lastDeal) {
					CanToMenu = true;
					BMIn = DrawButton(BMIn, xBtn7, yBtn7, xBtn7 + KnopL, yBtn7 + KnopH, SSNB, "", "", "red", 0, false);
					BMIn = DrawButton(BMIn, xBtn8, yBtn8, xBtn8 + KnopL, yBtn8 + KnopH, SS8, "", "", "red", 0, true);
					RedItog = true;
					for (i = 1; i <= 2; i++) {
						BMIn = TabPlayers(BMIn, i, false, Geld[i], M1, M1);
					}
					// The final result is judged from the human's total; zero or more plays the
					// good sound.
					Res = Geld[2];
					if (Res >= 0) {
						Zv_Sound(MainActivity.this.S_KoGood);
					} else {
						Zv_Sound(MainActivity.this.S_KoBads);
					}
				} else {
					if (Kol_Vz[2] >= Kol_Vz[1]) {
						Zv_Sound(MainActivity.this.S_KoGutX);
					}
					if (Kol_Vz[2] < Kol_Vz[1]) {
						Zv_Sound(MainActivity.this.S_KoBadX);
					}
					BMIn = DrawButton(BMIn, xBtn7, yBtn7, xBtn7 + KnopL, yBtn7 + KnopH, SSNB, "", "", "red", 0, true);
					BMIn = DrawButton(BMIn, xBtn8, yBtn8, xBtn8 + KnopL, yBtn8 + KnopH, SS8, "", "", "red", 0, false);
				}
				BMIn = Popup(BMIn);
				for (byte j = 1; j <= 2; j++) {
					BMIn = DrawCards(BMIn, cards_i[j], true, TestOpenX, j, Kol_Cards[j]);
				}
				for (i = 1; i <= 2; i++) {
					BMIn = SayPlayers(BMIn, Names[i], "y", i);
				}
				BMIn = TablizaN1(BMIn);
				BMIn = Go_koloda(BMIn, "##", "##", "##", Xa, Xb, Xc, Xd, Och, Koz, N_G);
				if (O_SoundW) {
					try {
						Thread.sleep(700L);
					} catch (InterruptedException e) {}
				}
				return BMIn;
			}
			return BMIn;
		}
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
	   Bitmap.createBitmap(Wi, Hi, Bitmap.Config.ARGB_8888);
	   Bitmap ArL;
	   Bitmap ArR;
	   int W[] = new int[10];
//Background
		  Bitmap BG0=BitmapFactory.decodeResource(this.getResources(),R.drawable.bg);
		  // The background is stretched over the whole Wi by Hi area first, so everything drawn
		  // later sits on top of it.
		  c.drawBitmap(BG0,null,new Rect(0,0,Wi, Hi),paint);
		  BMIn = MyWrite3D(BMIn,GetStr("L_AcClub1_",W_L),P(30),Color.YELLOW,0,Wi,P(30),(byte)4);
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

		  BMIn=MyWrite3D(BMIn, GetStr("L_AcInfoG_",W_L), P(24), Color.YELLOW,   0,Wi,P(55),(byte)4);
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

			 if (i==0)            {BMIn = MyWrite3D(BMIn, GetStr("L_AcGame_",W_L)+":",P(24),Color.RED,W[0]+a33,W[1],aD0*i+a0+a3,(byte)5);}
			 if (i==0)            {BMIn = MyWrite3D(BMIn, L_Game[W_L],                 P(24),Color.RED,W[1],W[2]-a33,aD0*i+a0+a3,(byte)6);}
			 if (i==1)            {BMIn = MyWrite3D(BMIn, GetStr("L_AcPlayer_",W_L)+":",P(24),Color.RED,W[0]+a33,W[1],aD0*i+a0+a3,(byte)5);}
			 if (i==2)            {BMIn = MyWrite3D(BMIn, GetStr("L_AcRating_",W_L)+":",P(24),Color.RED,W[0]+a33,W[1],aD0*i+a0+a3,(byte)5);}
			 if (i==3)             {BMIn = MyWrite3D(BMIn, GetStr("L_AcPlace_", W_L)+":",P(24),Color.RED,W[0]+a33,W[1],aD0*i+a0+a3,(byte)5);}
			 if (i==4)            {BMIn = MyWrite3D(BMIn, GetStr("L_AcKons_",    W_L)+":",P(24),Color.RED,W[0]+a33,W[1],aD0*i+a0+a3,(byte)5);}
			 if (i==5)            {BMIn = MyWrite3D(BMIn, GetStr("L_AcBest_",  W_L)+":",P(24),Color.RED,W[0]+a33,W[1],aD0*i+a0+a3,(byte)5);}
			 if (i==6)            {BMIn = MyWrite3D(BMIn, GetStr("L_AcZikls_",   W_L)+":",P(24),Color.RED,W[0]+a33,W[1],aD0*i+a0+a3,(byte)5);}
			 if (i==7)            {BMIn = MyWrite3D(BMIn, GetStr("L_AcCurrKon_",W_L)+":",P(24),Color.RED,W[0]+a33,W[1],aD0*i+a0+a3,(byte)5);}
			 if (i==8)            {BMIn = MyWrite3D(BMIn, GetStr("L_AcCurrSco_",W_L)+":",P(24),Color.RED,W[0]+a33,W[1],aD0*i+a0+a3,(byte)5);}

			 // Values appear only when the game was read, the nick is not empty and GAMES.AcOpen
			 // is at least 2.
			 if ((InfoGGood & !(GAMES.AcUser.Nick.equals("")) & (GAMES.AcOpen>=2))){//Конкретное значение
				 if (i==1)             {BMIn = MyWrite3D(BMIn, GAMES.AcUser.Nick,             P(24),Color.RED,W[1],W[2]-a33,aD0*i+a0+a3,(byte)6);}
				 if (i==2)             {BMIn = MyWrite3D(BMIn, GAMES.PlusZero2(CARDS0.AcGame.Rating),   P(24),Color.RED,W[1],W[2]-a33,aD0*i+a0+a3,(byte)6);}
				 if (i==3)             {BMIn = MyWrite3D(BMIn, Place,                               P(24),Color.RED,W[1],W[2]-a33,aD0*i+a0+a3,(byte)6);}
				 if (i==4)            {BMIn = MyWrite3D(BMIn, String.valueOf(CARDS0.AcGame.Kon),   P(24),Color.RED,W[1],W[2]-a33,aD0*i+a0+a3,(byte)6);}
				 if (i==5)            {BMIn = MyWrite3D(BMIn, String.valueOf(CARDS0.AcGame.Best),  P(24),Color.RED,W[1],W[2]-a33,aD0*i+a0+a3,(byte)6);}
				 if (i==6)             {BMIn = MyWrite3D(BMIn, String.valueOf(CARDS0.AcGame.Sessions),P(24),Color.RED,W[1],W[2]-a33,aD0*i+a0+a3,(byte)6);}
				 if (i==7)            {BMIn = MyWrite3D(BMIn, String.valueOf(CARDS0.AcGame.KonL),  P(24),Color.RED,W[1],W[2]-a33,aD0*i+a0+a3,(byte)6);}
				 if (i==8)            {BMIn = MyWrite3D(BMIn, String.valueOf(CARDS0.AcGame.Score), P(24),Color.RED,W[1],W[2]-a33,aD0*i+a0+a3,(byte)6);}
			 }
			 // Rows 1 to 8 also get "No Connect" whenever the place lookup did not succeed, even
			 // after a good game read.
			 if (((i>0)&!(InfoGGood2))){ //NoConnect...
				BMIn = MyWrite3D(BMIn,"No Connect",P(24),Color.RED,W[1],W[2]-a33,aD0*i+a0+a3,(byte)6);}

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

			  BMIn=MyWrite3D(BMIn, GetStr("L_AcTop10R_",W_L), P(24), Color.YELLOW,   0,Wi,P(55),(byte)4);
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
				 if (i==0) {BMIn=MyWrite(MyWrite(MyWrite(MyWrite(MyWrite(MyWrite(BMIn, "№", P(20),Color.argb(255,128,0,0),W[0],W[1],aD0*i+a0+a3,(byte)4),GetStr("L_Ac1Nick_",W_L), P(20),Color.argb(255,128,0,0),W[1],W[2],aD0*i+a0+a3,(byte)4),"C",  P(20),Color.argb(255,128,0,0),W[2],W[3],aD0*i+a0+a3,(byte)4),GetStr("L_Ac1Sex_",W_L), P(20),Color.argb(255,128,0,0),W[3],W[4],aD0*i+a0+a3,(byte)4),GetStr("L_Ac1City_",W_L), P(20),Color.argb(255,128,0,0),W[4],W[5],aD0*i+a0+a3,(byte)4),GetStr("L_AcRating_",W_L), P(20),Color.argb(255,128,0,0),W[5],W[6],aD0*i+a0+a3,(byte)4);}
				 // & binds tighter than &&, so for every i from 1 the Nick check runs even when
				 // the read failed; entries 1 to 10 must never be null.
				 if ((i>=1) && (!(GAMES.AcTop10[i].Nick.equals("")))&InfoGGood){
					 BMIn=MyWrite(MyWrite(MyWrite(MyWrite(MyWrite(MyWrite(BMIn, Integer.toString(i)+".", P(20),Color.RED,W[0],W[1],aD0*i+a0+a3,(byte)4), GAMES.AcTop10[i].Nick, P(20),Color.RED,W[1]+a33,W[2],aD0*i+a0+a3,(byte)5),GAMES.AcTop10[i].Country,P(20),Color.RED,W[2]+a33,W[3],aD0*i+a0+a3,(byte)5),GAMES.AcTop10[i].Sex,   P(20),Color.RED,W[3],W[4],aD0*i+a0+a3,(byte)4),GAMES.AcTop10[i].City,   P(20),Color.RED,W[4]+a33,W[5],aD0*i+a0+a3,(byte)5),
							 GAMES.PlusZero2(GAMES.AcTop10[i].Rating),   P(20),Color.RED, W[5],W[6]-P(10),aD0*i+a0+a3,(byte)6);}
				 if (((i>=1)&!(InfoGGood))) 	   	        			  {BMIn=MyWrite(BMIn,       "No Connect", P(20),Color.RED,W[1],W[2],aD0*i+a0+a3,(byte)6);}
			 }
			  }

//DiDs
		  if (N==24) {
			  //Прорисовка
			  BMIn = MyWrite3D(BMIn, "DiDs", P(24), Color.YELLOW,   0,Wi,P(55),(byte)4);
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
				  BMIn=MyWrite3D(BMIn, String.valueOf(GAMES.AcUser.R04), P(44), Color.YELLOW,   0,Wi,P(170),(byte)4);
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
			  if (GAMES.LicOnLine)              {BMIn=MyWrite(        BMIn, GetStr("L_AcDiDsBuyLic2_",W_L),P(24),Color.YELLOW,0,Wi,P(370),(byte)4);}
			  if (( !GAMES.LicOnLine) & (GAMES.Price>0)) {BMIn=MyWrite(BMIn, GetStr("L_AcDiDsLicSt_",W_L)+" "+GAMES.Price+" DiDs",P(24),Color.YELLOW,0,Wi,P(370),(byte)4);}
			  if (( !GAMES.LicOnLine) & (GAMES.Price==0)){BMIn=MyWrite(BMIn, GetStr("L_AcDiDsLicRd_",W_L),P(24),Color.YELLOW,0,Wi,P(370),(byte)4);}
		  }


//Главная кнопка
			   BMIn=DrawButton(BMIn, aBtnAc, bBtnAc, cBtnAc, dBtnAc,"Ok", "", "", "red", 0, true);
			 return BMIn;
			 }


		//
		//***********************************************************************************


		//onDraw - это сама рисовалка
		//Mode=0 - экран обрабатывает ошибку
		//Mode=1 - игра
		//Mode=-1 - стартовый экран
		//работа с информационными известиями WT
		// =7,8,9
		@Override
		protected void onDraw(Canvas canvas) {
			Rect r1;
			if(PleaseWait)
			{
				// Switching to the start screen here means the invalidate below draws it next. Its
				// one-time loading then runs while this wait frame is still visible.
				Mode=-1;

				//Экран ожидания
				int W =getMeasuredWidth();
				int H= getMeasuredHeight();
				String S="Please Wait...";
				Paint paint = new Paint();
				paint.setAntiAlias(true);
				paint.setDither(true);
				paint.setFilterBitmap(true);

				paint.setColor(Color.argb(255,200,255,200));
				canvas.drawRect(0,0,W,H, paint);    //обновляем фон

				paint.setColor(Color.RED);
				paint.setTextSize(30);
				Rect bounds = new Rect(0, 0, 0,0);
				paint.getTextBounds(S, 0, S.length(), bounds);

				BMClock= BitmapFactory.decodeResource(getResources(), R.drawable.clock);
				canvas.drawBitmap(BMClock,W/2-24,H/2-50,null);              // Картинку с часами на экран вывели
				canvas.drawText(S, W/2 - bounds.width()/2, H/2-bounds.height()/2 + 50, paint);  //Сообщения о долгой загрузке вывели
				// The flag is cleared before invalidate, so the wait screen is shown for exactly one
				// frame.
				PleaseWait=false;
				invalidate();
			}
			else if (Mode==-1)
				{
	//////////////
	//Прорисовка стартового экрана
				int W=getMeasuredWidth();
				int H= getMeasuredHeight();
				int Hc, Wc;

				Paint paint = new Paint();
				paint.setAntiAlias(true);
				paint.setDither(true);
				paint.setFilterBitmap(true);

				paint.setColor(Color.argb(255,200,255,200));
				canvas.drawRect(0,0,W,H, paint);    //обновляем фон

				paint.setColor(Color.argb(255,255,100,100));
				canvas.drawRect(W/4, H*1/5, W*3/4, H*2/5, paint);       // Кнопка Full Version
				canvas.drawRect(W/4, H*3/5, W*3/4, H*4/5, paint);       // Кнопка Slow Version

				String S1="Full Version",
					   S2="Slow Version";


				paint.setColor(Color.WHITE);
				// The text scales with the view width: W=900 gives size 30, and W=1800 gives 60.
				paint.setTextSize((W*30)/900);
				Rect bounds = new Rect(0, 0, 0, 0);
				paint.getTextBounds(S1, 0, S1.length(), bounds);
				Wc=bounds.width();
				Hc=bounds.height();

				canvas.drawText(S1, W/2 - Wc/2, H*3/10+Hc/2, paint); //центрируем
				canvas.drawText(S2, W/2 - Wc/2, H*7/10+Hc/2, paint);


				//Имя устройства
				GAMES.imei=GAMES.getDeviceName();


				//Код ключей
				GAMES.LicKeyY=LicKeyYYY;
				GAMES.LicKeyN=LicKeyNNN;

				if (First)
				{
					GAMES.N_G=N_G;
					GAMES.V_G=V_G;
					GAMES.L_G=L_G;
					GAMES.VGT=VGT;

					GAMES.X_G = 60;
				}


				if (First) LoadChampions();


				// При первом запуске приложение считывает WT и СТАТ
				if (First)
				{
					GAMES.ReadLinkWT();
					GAMES.ReadLinkStat();
				}

				// The first-run stat is skipped for the name Tester-One. The second argument is 1 only
				// when the app has never run before.
				if (First && !NewName.equals("Tester-One"))
				   {
					if(OWasRun)GAMES.ServerWriteStat1(1, 0);
					else GAMES.ServerWriteStat1(1, 1);
				   }
				// OWasRun is set before SaveChampions so the save sees it already true.
				OWasRun=true;

				SaveChampions();

				if ((First))
				{
					GAMES.AcOpen=1;
					GAMES.AcIsOnDisk=false;
					GAMES.AcGameID="crdking2";
					GAMES.Index="indexcrd04.php";
					CARDS0.Index=GAMES.Index;
					GAMES.AcGameOn=false;
					GAMES.ShowAdvKey=ShowAdvKeyL;
					GAMES.ReadShowAdv();

					//Пытаемся прочитать аккаунт
					if (LoadAcc())
					{
						GAMES.AcIsOnDisk=true;
						GAMES.UsersReadAc(GAMES.AcUser.Nick, GAMES.AcUser.Pw);
						if (GAMES.ResultPOST.equals("0")) GAMES.AcOpen=2;
						//если аккуант действителен то читаем  его лицензии
						if (GAMES.ResultPOST.equals("0") )
						 {
							String L;
							L=GAMES.UsersReadLics(N_G<=80);
							// Both sides of each & are evaluated, so L.length() is read even when
							// WTGood is false. With N_G=60 this takes the character at index 59, which
							// is position 60 of the first 80 flags.
							if (N_G<=80 &  ((GAMES.WTGood)&(L.length()>=80))) GAMES.LicOnLine=
									(L.substring((int) (N_G-1), (int) (N_G))).equals("Y");
							// Games above 80 use flags shifted by 80. For example, N_G=85 reads index
							// 4 of L. The length check only guarantees 80 characters.
							if (N_G>=81 &  ((GAMES.WTGood)&(L.length()>=80))) GAMES.LicOnLine=
									(L.substring((int) (N_G-1-80), (int) (N_G-80))).equals("Y");
						}
					}

					// Slots 1 to 10 are filled and slot 0 is left as is, so AcTop10 needs a length of
					// at least 11.
					for (int q=1; q<=10; q++)
						GAMES.AcTop10[q]=new GAMES.TDiDTop10();
					GAMES.KeyNews = KeyNews;
					GAMES.ReadPay();
				}


				// Demo starts true, and every later check can only clear it. Any new check that should
				// grant a license has to come after this line.
				GAMES.Demo=true;  //По умолчанию считаем версию демо

				// LicStat becomes 0 only when the stored key matches the code derived from the device
				// name. Otherwise ReadDemo is left to set LicStat.
				if (GAMES.Cod1ToCode2(GAMES.IMEIToCode1(GAMES.imei)).equals( GAMES.DiDKey)) GAMES.LicStat = 0;

				if (GAMES.LicStat!=0)  GAMES.ReadDemo();

				// Полная лицензия
				if (GAMES.LicStat==0)  GAMES.Demo=false;

				// Программа уже стала FreeWare ???
				if (GAMES.LicStat==1)  GAMES.Demo=false;

				// Какая-то Лицензия в наличии
				if  (GAMES.LicOnLine) GAMES.Demo=false;


				//Надпись о типе лицензии
				if ( (GAMES.LicStat<=1)  | GAMES.LicOnLine)
				{
					String S3="";

					//Если аккаунт есть но не прочитаны лицензии
					if  (GAMES.AcOpen==2)
					{
						// Switching AcOpen from 2 to 3 makes the per-game read below run once per
						// session, not on every start-screen redraw.
						GAMES.AcOpen=3;
						CARDS0.UsersReadGameCARDS (GAMES.AcUser.Nick, GAMES.AcUser.Pw, GAMES.AcGameID);
					}

					if (    ((GAMES.LicStat==0)&(GAMES.LicOnLine)) ) S3="License: Online+Full";
					if (    ((GAMES.LicStat==1)&(GAMES.LicOnLine)) )   S3="License: Online+FreeWare";
					if (    ((GAMES.LicStat>=2)&(GAMES.LicOnLine)) ) S3="License: Online";
					if (    ((GAMES.LicStat==0)&(!GAMES.LicOnLine)) ) S3="License: Full";
					if (    ((GAMES.LicStat==1)&(!GAMES.LicOnLine)) ) S3="License: FreeWare";

					paint.setColor(Color.RED);

					//Здесь установлен размер шрифта надписи о лицензии
					paint.setTextSize((W*25)/900);
					r1 = new Rect(0, 0, 0,0);
					paint.getTextBounds(S3, 0, S3.length(), r1);
					canvas.drawText(S3, W/2 - r1.width()/2, H*9/100+r1.height()/2, paint);
					}

					if (    ((GAMES.LicStat>=2)&(!GAMES.LicOnLine)))
					{
						   Zv_Sound(S_DemoLi);


						   //Здесь утверждается тип информации оповестительного тэга
						   String S3="";

						   if (    ((GAMES.LicStat==2)&(!GAMES.LicOnLine)))
						   S3="I can not license the game! No Internet? Click me!";
						   if (    ((GAMES.LicStat==3)&(!GAMES.LicOnLine)))
						   S3="The game is no longer freeware! Click me!";


						   paint.setColor(Color.argb(255,255,100,100));
						   //Баннер с информацией о лицензии
						   canvas.drawRect(10, H*1/20, W-10, H*3/20, paint);       // Кнопка

						   paint.setColor(Color.WHITE);
						   paint.setTextSize((W*25)/900);
						   r1 = new Rect(0, 0, 0,0);
						   paint.getTextBounds(S3, 0, S3.length(), r1);
						   canvas.drawText(S3, W/2 - r1.width()/2, H*9/100+r1.height()/2, paint);
					}

				//конец формирования стартового окна
				//**********************************************************************************
				}
			else
			{
				//Точка входа в прорисовку уходящую в разные циклы MODE

				   if  (First)
					{LoadBitmaps();  First=false; FirstInMenu=true; if (Mode!=0) Mode=6;}


				//Mode=12 - вступление в силу полученной лицензии
				//Завершение приобретения полной версии
				if (Mode==12)
				{
					 // The key is checked again before the license takes effect. The success sound
					 // plays only when the status actually changes to full.
					 if (     GAMES.Cod1ToCode2(
							  GAMES.IMEIToCode1(GAMES.imei))
							  .equals(GAMES.DiDKey))
						{
						  if (GAMES.LicStat!=0) Zv_Sound(S_FiGood);
						  GAMES.LicStat=0;
						  GAMES.Demo=false;
						}
						else
						{
						  // A key that does not match is discarded, so it is not saved by
						  // SaveChampions below.
						  GAMES.DiDKey="";
						  if ( ((GAMES.LicStat>=2)&(!GAMES.LicOnLine)))Zv_Sound(S_DemoLi);
						}

					SaveChampions();
					Mode=6;
				}

				//экраны аккаунта
				if ((Mode>=22) & (Mode<=26))
				 {
					BMDraw=DrawAccount(BMDraw, Mode);
					canvas.drawBitmap(BMDraw,0,0,null);
				 }


				//Mode=6 -> меню
				if (Mode==6)
				{
					BMDraw=DrawMenu(BMDraw);
					canvas.drawBitmap(BMDraw,0,0,null);

					// The menu redraws itself continuously. This pause on the UI thread limits that
					// loop to at most one frame per 10 ms plus the drawing time.
					try {Thread.sleep(10);}catch(InterruptedException e){}

					invalidate();

					if  (FirstInMenu)
					{
						FirstInMenu=false;
					}

				}

				if (Mode==7)
				{
					BMDraw=DrawReadWT(BMDraw, GAMES.WTState);
					canvas.drawBitmap(BMDraw,0,0,null);
					// State 1 is drawn once, then another frame is forced with state 2.
					if (GAMES.WTState==1) {GAMES.WTState=2;invalidate();}
				}

				if (Mode==8)
				 {
					BMDraw=DrawAdvR(BMDraw);
					canvas.drawBitmap(BMDraw,0,0,null);
				 }

				if (Mode==9)
				 {
					BMDraw=DrawStat(BMDraw, GAMES.WTState);
					canvas.drawBitmap(BMDraw,0,0,null);
					if (GAMES.WTState==1) {GAMES.WTState=2;invalidate();}
				 }

				//Код экрана с полученным именем игрока
				if (Mode==5)
				{
					// Mode is set to 1 right away, so this same onDraw call continues into the game
					// drawing below.
					Mode=1;
					//Назначаем нового имя игрока, а если его нет тогда 'Novichok'
					if (NewName.equals( "")) NewName=MainActivity.this.getString( getResources().getIdentifier("novichok", "string", MainActivity.this.getPackageName()));
					if (NPlayer==1) Players[1][1]=NewName;
					if (NPlayer==2) Players[2][1]=NewName;
					if (NPlayer==3) Players[3][1]=NewName;

					// These lines index Players by NPlayer directly. Players[NPlayer] must exist and
					// have at least 7 entries, even when NPlayer is outside 1 to 3 and the name lines
					// above were skipped.
					Players[NPlayer][4]=NewCountry;
					Players[NPlayer][5]=NewCity;
					Players[NPlayer][6]=NewSex;
				}


				//Mode=1 -> обычная игра
				if ((Mode==1) & (MyStop==0))
				{
						BMDraw=DrawGame(BMDraw);
						canvas.drawBitmap(BMDraw,0,0,null);
				}

				//MyStop=1, Mode=1 -> выводится последний нарисованный кадр
				if (((Mode==1) & (MyStop==1)))
				{
					// While stopped, the last game frame is shown again. BMDraw must already hold a
					// drawn frame.
					canvas.drawBitmap(BMDraw,0,0,null);
				}

				//MyStop=2, Mode=1 -> выводится последний нарисованный кадр
					if (((Mode==1) & (MyStop==2)))
					{
						canvas.drawBitmap(BMDraw,0,0,null);
					}

					//Если есть проводка по экрану или нажатие на эран то игра продолжается
						if ((Mode==1) & (MyStop>=1) &     (XX==11 | XX==12 | Move))
						  {MyStop=0; invalidate();}

					//Mode=0 -> при чем-то ошибка
					if (Mode==0)
					{
						BMDraw=DrawError(BMDraw);

						canvas.drawBitmap(BMDraw,0,0,null);
					}

			}

		}

		@Override
		public boolean onTouchEvent(MotionEvent event) {

			boolean DoIt;

			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				// Координаты
				touchX = event.getX();
				touchY = event.getY();
				DoIt = true;

				MyStop = 0;

				int W, H;
				W = getMeasuredWidth();
				H = getMeasuredHeight();

				// -1 кнопка далее
				boolean DD1 = DoIt & (Mode == -1) & (touchX > W / 4) & (touchX < W * 3 / 4);
				// The Mode -1 buttons span the middle half of the width: "next" in 1/5..2/5 of the
				// height, slow mode in 3/5..4/5. Example: 800 x 1200 gives x 200..600, with y
				// 240..480 and 720..960.
				boolean DD = (touchY < H * 2 / 5) & (touchY > H * 1 / 5) & DD1;
				if (DD) {
					DoIt = false;
					GAMES.Slow = false;
					Mode = 6;
					Zv_Sound(S_OpenFo);
				}
				// -1 медленный режим
				boolean DD32 = DoIt & (Mode == -1) & (touchX > W / 4) & (touchX < W * 3 / 4);
				boolean DD3 = (touchY < H * 4 / 5) & (touchY > H * 3 / 5) & DD32;
				if (DD3) {
					DoIt = false;
					GAMES.Slow = true;
					Mode = 6;
					Zv_Sound(S_OpenFo);
				}
				// -1 ссылка на оплату
				boolean DD52 = DoIt & (Mode == -1) & (touchX > 10) & (touchX < W - 10);
				// Payment link strip from H/20 to 3H/20, only with LicStat >= 2 and no online
				// license.
				boolean DD5 = (touchY < H * 3 / 20) & (touchY > H / 20) & DD52 & (GAMES.LicStat >= 2);
				if ((!GAMES.LicOnLine) & DD5) {
					// открываем браузер
					DoIt = false;
					Zv_Sound(S_OpenFo);
					String url;
					url = GAMES.LinkPay;
					Intent i = new Intent(Intent.ACTION_VIEW);
					i.setData(Uri.parse(url));
					startActivity(i);
				}

				// 6 Accaunt
				boolean DD55 = DoIt & (Mode == 6) & (touchX > aAcc) & (touchX < cAcc)
						& (touchY > bAcc);
				boolean DD6 = (touchY < dAcc) & DD55;
				if (DD6) {
					DoIt = false;
					Mode = ModeAcc;
					Zv_Sound(S_OpenFo);
					if (Mode == 21) {
						Ok12 = 1;
						setContentView(R.layout.macc);
					}
				}
				// 6 кнопка Земля
				boolean DD95 = DoIt & (Mode == 6) & (touchX > aEarth) & (touchX < cEarth)
						& (touchY > bEarth) & (touchY < dEarth);
				if ((ModeMenu == 1) & DD95) {
					DoIt = false;
					Mode = 7;
					GAMES.WTState = 1;
					Zv_Sound(S_OpenFo);
				}
				// 7 вкладка 1
				boolean DD852 = DoIt & (Mode == 7) & (touchX > aReadWTLo) & (touchX < cReadWTLo)
						& (touchY > bReadWTLo) & (touchY < dReadWTLo);
				if ((GAMES.ShowWindows != 1) & DD852) {
					DoIt = false;
					GAMES.ShowWindows = 1;
					Zv_Sound(S_OpenFo);
				}
				// 7 вкладка 2
				boolean DD982 = DoIt & (Mode == 7) & (touchX > aReadWTAn) & (touchX < cReadWTAn)
						& (touchY > bReadWTAn) & (touchY < dReadWTAn);
				if ((GAMES.ShowWindows != 2) & DD982) {
					DoIt = false;
					GAMES.ShowWindows = 2;
					Zv_Sound(S_OpenFo);
				}
				// 7 вкладка 3
				boolean DD252 = DoIt & (Mode == 7) & (touchX > aReadWTAc) & (touchX < cReadWTAc)
						& (touchY > bReadWTAc) & (touchY < dReadWTAc);
				if ((GAMES.ShowWindows != 3) & DD252) {
					DoIt = false;
					GAMES.ShowWindows = 3;
					Zv_Sound(S_OpenFo);
				}

				// 7 выход
				if ((Mode == 7) & DoIt) {
					DoIt = false;
					Mode = 6;
					Zv_Sound(S_OpenFo);
				}

				// 6 статистика
				boolean DD905 = DoIt & (Mode == 6) & (touchX > aStat) & (touchX < cStat)
						& (touchY > bStat) & (touchY < dStat);
				if ((ModeMenu == 1) & DD905) {
					DoIt = false;
					Mode = 9;
					GAMES.WTState = 1;
					Zv_Sound(S_OpenFo);
				}

				// 9 кнопка Like
				boolean DD802 = DoIt & (Mode == 9) & (touchX > aBtnLike) & (touchX < cBtnLike)
						& (touchY > bBtnLike) & (touchY < dBtnLike);
				if ((!OWasLike) & DD802) {
					DoIt = false;
					StringBuffer S1;
					String T1;
					T1 = "";
					int i;
					boolean B1;
					B1 = true;
					for (i = 1; i <= NewName.length(); i++){
						T1 = T1 + " ";
					}
					S1 = new StringBuffer(T1);

					// A name that is empty or one character long, or has no character accepted by
					// GoodSymbol2 (results other than 0 and 2), becomes NAME0. Each rejected
					// character turns into "_".
					if (NewName.length()<=1) {
						NewName = NAME0;
					} else {
						for (i = 1; i <= NewName.length(); i++) {
							if ((GoodSymbol2(NewName.substring(i - 1, i)) == 0) |
									(GoodSymbol2(NewName.substring(i - 1, i)) == 2)) {
								S1.setCharAt(i - 1, '_');
							} else {
								S1.setCharAt(i - 1, NewName.charAt(i - 1));
								B1 = false;
							}
						}
					}
					NewName = S1.substring(0,S1.length());
					if (B1) { NewName = NAME0; }
					// отправка на сервер
					GAMES.ServerWriteStat2(1, NewName);
					if (GAMES.WTGood) { // все прошло ОК
						OWasLike = true;
						SaveChampions();
						Zv_Sound(S_ToMenK);
						invalidate();
					} else {
						Zv_Sound(S_Wrongs);
					}
				}
				// 9 Назад
				boolean DD8051 = DoIt & (Mode == 9);
				boolean DD8052 = (touchX > aBtnLike) & (touchX < cBtnLike)
						& (touchY > bBtnLike) & (touchY < dBtnLike);
				if (!DD8052 & DD8051) {
					DoIt = false;
					Mode = 6;
					Zv_Sound(S_OpenFo);
				}
				// 6 Ключ
				boolean DD955 = DoIt & (Mode == 6) & (touchX > aKeyL) & (touchX < cKeyL)
						& (touchY > bKeyL) & (touchY < dKeyL);
				if ((ModeMenu == 1) & DD955) {
					DoIt = false;
					Mode = 11;
					Ok12 = 1;
					setContentView(R.layout.mkey);
					Mode = 11;
					Zv_Sound(S_OpenFo);
				}

				// 6 заголовок
				boolean DD9A4 = DoIt & (Mode == 6) & (touchX > aCaption) & (touchX < cCaption)
						& (touchY > bCaption) & (touchY < dCaption);
				if ((ModeMenu==1) & DD9A4) {
					DoIt = false;
					// Twenty taps on the caption in a row switch to demo: license state 3, key
					// cleared, name replaced, all saved.
					DeleteKey = DeleteKey + 1;
					if (DeleteKey==20) { // 20 нажатий - сброс в демо-режим
						GAMES.LicStat=3;
						GAMES.Demo=true;
						DeleteKey = 0;
						Zv_Sound(S_DemoLi);
						GAMES.DiDKey = "";
						NewName="Demo-Tester";
						SaveChampions();
					}
				}
				// 6 нажатие мимо заголовка сбрасывает счётчик
				boolean DD9A5 = DoIt & (Mode == 6);
				boolean DD9A6 = (touchX > aCaption) & (touchX < cCaption)
						& (touchY > bCaption) & (touchY < dCaption);
				if (DD9A6 == false & DD9A5) {
					DeleteKey=0;
				}

				// 6 Exit
				boolean DD965 = DoIt & (Mode == 6) & (touchX > aBtnExit) & (touchX < cBtnExit)
						& (touchY > bBtnExit) & (touchY < dBtnExit);
				if ((ModeMenu==1) & DD965) {
					DoIt = false;
					System.exit(Res);
				}

				// 6 регистрация на сервере
				boolean DD96 = DoIt & (Mode == 6) & (touchX > aBtnSend) & (touchX < cBtnSend)
						& (touchY > bBtnSend) & (touchY < dBtnSend) & (ModeMenu == 5);
				// Registration is retried only after "-1" or a failed connection, and not while
				// WTState is 2.
				boolean DD97 = GAMES.WTPlaceX.equals("-1");
				boolean DD98 = (GAMES.WTPlaceX.equals(NOCONNECT0) | DD97);
				if ((GAMES.WTState!=2) & DD98 & DD96) {
					DoIt = false;
					GAMES.WTState = 1;
				}
				// 6 редактирование данных игрока
				boolean DD97Un = DoIt & (Mode == 6) & (touchX > aBtnPasp) & (touchX < cBtnPasp)
						& (touchY > bBtnPasp) & (touchY < dBtnPasp) & (ModeMenu == 5);
				// Account players cannot edit the profile here; their data comes from the account.
				if ((!GAMES.WTAccount) & DD97Un) {
					DoIt = false;
					setContentView(R.layout.main);
					Mode = 4;
					Zv_Sound(S_OpenFo);
				}

				// 6 чуть назад
				boolean DD96a = DoIt & (Mode == 6) & (touchX > aBtnExit) & (touchX < cBtnExit)
						& (touchY > bBtnExit) & (touchY < dBtnExit);
				// Shares the Exit rectangle, which in ModeMenu 1 is handled above as Exit. From
				// ModeMenu 4 outside demo this goes to registration (5) with the place reset to
				// "-1"; every other submenu returns to 1. Leaving ModeMenu 5 may show an ad.
				if ((ModeMenu>=2) & DD96a) {
					DoIt = false;
					Zv_Sound(S_OpenFo);
					if (ModeMenu==5) {

						// здесь показываем рекламу
						boolean ReadyUsb = UnityAds.isReady();

						// Ads are shown only when enabled, when the SDK reports ready, with
						// LicStat >= 1 and without an online license.
						boolean IGo0 = GAMES.ShowAdv & ReadyUsb & (GAMES.LicStat>=1);
						if ((!GAMES.LicOnLine) & IGo0) {
							UnityAds.show(MainActivity.this);
						}
					}
					if (((ModeMenu==4) & (!GAMES.Demo))) {
						ModeMenu=5;
						GAMES.WTPlaceX = "-1";
						GAMES.WTState = 0;
					} else {
						ModeMenu=1;
					}

				}
				// 6 APPS
				boolean DD95a = DoIt & (Mode == 6) & (touchX > aAbLink3) & (touchX < cAbLink3)
						& (touchY > bAbLink3) & (touchY < dAbLink3);
				if ((ModeMenu==2) & DD95a) {
					DoIt = false;
					String url;
					url = CARDS.L_Link11;
					if (GAMES.N_Link == 2) { url = CARDS.L_Link21; }
					Intent i = new Intent(Intent.ACTION_VIEW);
					i.setData(Uri.parse(url));
					startActivity(i);
				}

				// 6 внешняя ссылка
				boolean DD9b1 = DoIt & (Mode == 6) & (touchX > aBtnTh) & (touchX < cBtnTh)
						& (touchY > bBtnTh) & (touchY < dBtnTh);
				if ((ModeMenu==2) & DD9b1) {
					DoIt = false;
					Zv_Sound(S_OpenFo);
					String url;
					url = GAMES.LinkYandex;
					Intent i = new Intent(Intent.ACTION_VIEW);
					i.setData(Uri.parse(url));
					startActivity(i);
				}

				// 6  инфо о создателях
				boolean DD965Up = DoIt & (Mode == 6) & (touchX > aBtnAb) & (touchX < cBtnAb)
						& (touchY > bBtnAb) & (touchY < dBtnAb);
				if ((ModeMenu==1) & DD965Up) {
					DoIt = false;
					ModeMenu=2;
					// Math.random()*2+1 lies in [1, 3), so the cast gives 1 or 2.
					GAMES.N_Link=(byte)(Math.random()*2+1);
					Zv_Sound(S_OpenFo);
				}

				// 6 Options
				boolean DD965S = DoIt & (Mode == 6) & (touchX > aBtnOp) & (touchX < cBtnOp)
						& (touchY > bBtnOp) & (touchY < dBtnOp);
				if ((ModeMenu==1) & DD965S) {
					DoIt = false;
					ModeMenu=3;
					Zv_Sound(S_OpenFo);
				}

				// 6 выбор язык
				boolean DD66 = DoIt & (Mode == 6) & (touchX > aOpItm11) & (touchX < cOpItm11)
						& (touchY > bOpItm11) & (touchY < dOpItm11) & (ModeMenu == 3);
				if ((NOpt == 1) & DD66) {
					DoIt = false;
					// Language index cycles through 0, 1, 2.
					W_L++;
					if (W_L>=3) { W_L = 0;}
					LoadCaption();
					SaveChampions();
					Zv_Sound(S_Ding_1);
					// At normal speed a marker is placed at the touch point, shifted by P(25) on
					// both axes; slow mode skips it. The same block follows every option below.
					if (!GAMES.Slow) {
						CARDS.XMouse=(int)(touchX -P(25));
						CARDS.YMouse=(int)(touchY -P(25));
						CARDS.NMouse = 1;
					}
				}

				// 6 скорость
				boolean DD66a = DoIt & (Mode == 6) & (touchX > aOpItm21) & (touchX < cOpItm21)
						& (touchY > bOpItm21) & (touchY < dOpItm21) & (ModeMenu == 3);
				if ((NOpt == 1) & DD66a) {
					DoIt = false;
					// Speed cycles through 1..15.
					O_Speed++;
					if (O_Speed >= 16) { O_Speed = 1; }
					SaveChampions();
					Zv_Sound(S_Ding_1);
					if (!GAMES.Slow) {
						CARDS.XMouse=(int)(touchX -P(25));
						CARDS.YMouse=(int)(touchY -P(25));
						CARDS.NMouse = 1;
					}
				}

				// 6 звук
				boolean DD94 = DoIt & (Mode == 6) & (touchX > aOpItm31) & (touchX < cOpItm31)
						& (touchY > bOpItm31) & (touchY < dOpItm31) & (ModeMenu == 3);
				if ((NOpt == 1) & DD94) {
					DoIt = false;
					if (O_SoundW) {O_SoundW =false;} else {O_SoundW =true; }
					SaveChampions();
					Zv_Sound(S_Ding_1);
					if (!GAMES.Slow) {
						CARDS.XMouse=(int)(touchX -P(25));
						CARDS.YMouse=(int)(touchY -P(25));
						CARDS.NMouse = 1;
					}
				}

				// 6 вид колоды
				boolean DD94a = DoIt & (Mode == 6) & (touchX > aOpBtn) & (touchX < cOpBtn)
						& (touchY > bOpBtn) & (touchY < dOpBtn) & (ModeMenu == 3);
				if ((NOpt == 2) & DD94a) {
					DoIt = false;
					// Card set cycles through 1..7. The deck is reloaded with O_CardSet >= 4 as
					// its last flag, so the back is redrawn to match the set.
					O_CardSet += 1;
					if (O_CardSet >= 8){O_CardSet = 1;}
					CARDS.LoadCards(true, O_CardSet, (byte) 7, N_G, WCard, HCard, MainActivity.this, MainActivity.this.getPackageName());
					CARDS.LoadDeck(O_CardBack, WCard, HCard, MainActivity.this, MainActivity.this.getPackageName(), true, O_CardSet>=4);
					SaveChampions();
					Zv_Sound(S_Ding_1);
					if (!GAMES.Slow) {
						CARDS.XMouse=(int)(touchX -P(25));
						CARDS.YMouse=(int)(touchY -P(25));
						CARDS.NMouse = 1;
					}
				}


				// 6 вид рубашки
				boolean DD94b = DoIt & (Mode == 6) & (touchX > aOpBtn) & (touchX < cOpBtn)
						& (touchY > bOpBtn) & (touchY < dOpBtn) & (ModeMenu == 3);
				if ((NOpt == 3) & DD94b) {
					DoIt = false;
					// Card back cycles through 1..21.
					O_CardBack += 1;
					if (O_CardBack >= 22){O_CardBack = 1;}
					CARDS.LoadDeck(O_CardBack, WCard, HCard, MainActivity.this, MainActivity.this.getPackageName(), true, O_CardSet >= 4);
					SaveChampions();
					Zv_Sound(S_Ding_1);
					if (!GAMES.Slow) {
						CARDS.XMouse = (int) (touchX - P(25));
						CARDS.YMouse = (int) (touchY - P(25));
						CARDS.NMouse = 1;
					}
				}


				// 6 переключатель O_KingZ
				boolean DD66or11 = DoIt & (Mode == 6) & (touchX > aOpItm11) & (touchX < cOpItm11)
						& (touchY > bOpItm11) & (touchY < dOpItm11) & (ModeMenu == 3);
				if ((NOpt == 4) & DD66or11) {
					DoIt = false;
					if (O_KingZ) {O_KingZ=false;} else {O_KingZ=true; }
					SaveChampions();
					Zv_Sound(S_Ding_1);
					if (!GAMES.Slow) {
						CARDS.XMouse=(int)(touchX -P(25));
						CARDS.YMouse=(int)(touchY -P(25));
						CARDS.NMouse = 1;
					}
				}

				// 6 переключатель O_KingE, доступен при выключенном O_KingZ
				boolean DD66or = DoIt & (Mode == 6) & (touchX > aOpItm21) & (touchX < cOpItm21)
						& (touchY > bOpItm21) & (touchY < dOpItm21) & (ModeMenu == 3) & (NOpt==4);
				if ((!O_KingZ) & DD66or) {
					DoIt = false;
					if (O_KingE) {O_KingE=false;} else {O_KingE=true; }
					SaveChampions();
					Zv_Sound(S_Ding_1);
					if (!GAMES.Slow) {
						CARDS.XMouse=(int)(touchX -P(25));
						CARDS.YMouse=(int)(touchY -P(25));
						CARDS.NMouse = 1;
					}
				}


				// 6 выбор фона: следующая группа
				boolean DD904 = DoIt & (Mode == 6) & (touchX > aOpItm11) & (touchX < cOpItm11)
						& (touchY > bOpItm11) & (touchY < dOpItm11) & (ModeMenu == 3);
				if ((NOpt == 5) & DD904) {
					DoIt = false;
					// Backgrounds 1..21 form three groups of seven. This step moves to the same
					// place in the next group and wraps around. Example: 5 becomes 12, and 19
					// becomes 26, then 5.
					O_BG += 7;
					if (O_BG >= 22) { O_BG -= 21; }
					LoadBG();
					SaveChampions();
					Zv_Sound(S_Ding_1);
					if (!GAMES.Slow) {
						CARDS.XMouse=(int)(touchX -P(25));
						CARDS.YMouse=(int)(touchY -P(25));
						CARDS.NMouse = 1;
					}
				}
				// 6 выбор фона внутри группы
				boolean DD904a = DoIt & (Mode == 6) & (touchX > aOpItm21) & (touchX < cOpItm21)
						& (touchY > bOpItm21) & (touchY < dOpItm21) & (ModeMenu == 3);
				if ((NOpt == 5)  & DD904a) {
					DoIt = false;
					// Steps within the group and wraps to its first item: 7 to 1, 14 to 8, 21 to
					// 15. Anything at 23 or above returns to 1.
					O_BG += 1;
					if (O_BG == 8) { O_BG = 1; }
					if (O_BG == 15) { O_BG = 8; }
					if (O_BG == 22) { O_BG = 15; }
					if (O_BG >= 23) {O_BG = 1;}
					LoadBG();
					SaveChampions();
					Zv_Sound(S_Ding_1);
					if (!GAMES.Slow) {
						CARDS.XMouse=(int)(touchX -P(25));
						CARDS.YMouse=(int)(touchY -P(25));
						CARDS.NMouse = 1;
					}
				}


				// 6 предыдущая страница настроек
				boolean DD6tin = DoIt & (Mode == 6) & (touchX > aOpArL) & (touchX < cOpArL)
						& (touchY > bOpArL) & (touchY < dOpArL) & (ModeMenu == 3) & (NOpt >= 2);
				if ((NOpt<=5) & DD6tin) {
					DoIt = false;
					NOpt--;
					Zv_Sound(S_OpenFo);
					if (!GAMES.Slow) {
						CARDS.XMouse=(int)(touchX -P(25));
						CARDS.YMouse=(int)(touchY -P(25));
						CARDS.NMouse = 1;
					}
				}
				// 6 следующая страница настроек
				boolean DD6gin = DoIt & (Mode == 6) & (touchX > aOpArR) & (touchX < cOpArR)
						& (touchY > bOpArR) & (touchY < dOpArR) & (ModeMenu == 3) & (NOpt >= 1);
				if ((NOpt<=4) & DD6gin) {
					DoIt = false;
					NOpt++;
					Zv_Sound(S_OpenFo);
					if (!GAMES.Slow) {
						CARDS.XMouse=(int)(touchX -P(25));
						CARDS.YMouse=(int)(touchY -P(25));
						CARDS.NMouse = 1;
					}
				}

				// 6 игрок 1
				boolean DD927 = DoIt & (Mode == 6) & (touchX > aBtnPl1) & (touchX < cBtnPl1)
						& (touchY > bBtnPl1) & (touchY < dBtnPl1);
				if ((ModeMenu==1) & DD927) {
					DoIt = false;
					NPlayer = 1;
					// A slot with the default name, or any slot in demo, goes to profile entry
					// (Mode 4) first; other slots start play directly.
					if (Players[NPlayer][1].equals(getString(getResources().getIdentifier("novichok", "string", getPackageName())))|GAMES.Demo)
					{
						setContentView(R.layout.main);
						Mode = 4;
						Zv_Sound(S_OpenFo);
					} else {
						Mode = 1;
					}
					// засчитываем партию
					if (!GAMES.Demo) {
						// A deal is counted as soon as play starts. SaveChampions is then called
						// while this slot holds the default name with score and count "0", and the
						// real values are put back afterwards. So whatever SaveChampions writes
						// sees the slot as fresh, while the session goes on in memory.
						Kon[NPlayer] = Kon[NPlayer] + 1;
						Players[NPlayer][3] = String.valueOf(Kon[NPlayer]);
						String Save1 = Players[NPlayer][1];
						String Save2 = Players[NPlayer][2];
						String Save3 = Players[NPlayer][3];
						Players[NPlayer][1] = getString(getResources().getIdentifier("novichok", "string", getPackageName()));
						Players[NPlayer][2] = "0";
						Players[NPlayer][3] = "0";
						SaveChampions();
						Players[NPlayer][1] = Save1;
						Players[NPlayer][2] = Save2;
						Players[NPlayer][3] = Save3;
					}
					XX = 0;
					YY = 1;
					FreeMenu();
					CARDS.LoadCards(false, O_CardSet, (byte) 7, N_G, WCard, HCard, MainActivity.this, getPackageName());
				}

				// 6 игрок 2
				boolean DD928 = DoIt & (Mode == 6) & (touchX > aBtnPl2) & (touchX < cBtnPl2)
						& (touchY > bBtnPl2) & (touchY < dBtnPl2);
				if ((ModeMenu==1) & DD928) {
					DoIt = false;
					NPlayer = 2;
					if (Players[NPlayer][1].equals(getString(getResources().getIdentifier("novichok", "string", getPackageName())))|GAMES.Demo)
					{
						setContentView(R.layout.main);
						Mode = 4;
						Zv_Sound(S_OpenFo);
					} else {
						Mode = 1;
					}
					// засчитываем партию
					if (!GAMES.Demo) {
						Kon[NPlayer] = Kon[NPlayer] + 1;
						Players[NPlayer][3] = String.valueOf(Kon[NPlayer]);
						String Save1 = Players[NPlayer][1];
						String Save2 = Players[NPlayer][2];
						String Save3 = Players[NPlayer][3];
						Players[NPlayer][1] = getString(getResources().getIdentifier("novichok", "string", getPackageName()));
						Players[NPlayer][2] = "0";
						Players[NPlayer][3] = "0";
						SaveChampions();
						Players[NPlayer][1] = Save1;
						Players[NPlayer][2] = Save2;
						Players[NPlayer][3] = Save3;
					}
					XX = 0;
					YY = 1;
					FreeMenu();
					CARDS.LoadCards(false, O_CardSet, (byte) 7, N_G, WCard, HCard, MainActivity.this, getPackageName());
				}
				// 6 игрок 3
				boolean DD929 = DoIt & (Mode == 6) & (touchX > aBtnPl3) & (touchX < cBtnPl3)
						& (touchY > bBtnPl3) & (touchY < dBtnPl3) & (ModeMenu==1);
				// Slot 3 is played locally unless an account is open (AcOpen 3), which uses the
				// handler below.
				if ((GAMES.AcOpen<=2) & DD929) {
					DoIt = false;
					NPlayer = 3;
					if (Players[NPlayer][1].equals(getString(getResources().getIdentifier("novichok", "string", getPackageName())))|GAMES.Demo)
					{
						setContentView(R.layout.main);
						Mode = 4;
						Zv_Sound(S_OpenFo);
					} else {
						Mode = 1;
					}
					// засчитываем партию
					if (!GAMES.Demo) {
						Kon[NPlayer] = Kon[NPlayer] + 1;
						Players[NPlayer][3] = String.valueOf(Kon[NPlayer]);
						String Save1 = Players[NPlayer][1];
						String Save2 = Players[NPlayer][2];
						String Save3 = Players[NPlayer][3];
						Players[NPlayer][1] = getString(getResources().getIdentifier("novichok", "string", getPackageName()));
						Players[NPlayer][2] = "0";
						Players[NPlayer][3] = "0";
						SaveChampions();
						Players[NPlayer][1] = Save1;
						Players[NPlayer][2] = Save2;
						Players[NPlayer][3] = Save3;
					}
					XX = 0;
					YY = 1;
					FreeMenu();
					CARDS.LoadCards(false, O_CardSet, (byte) 7, N_G, WCard, HCard, MainActivity.this, getPackageName());
				}

				// 6 игрок 3 через аккаунт
				boolean DD929AcW = DoIt & (Mode == 6) & (touchX > aBtnPl3) & (touchX < cBtnPl3)
						& (touchY > bBtnPl3) & (touchY < dBtnPl3) & (ModeMenu==1);
				if ((GAMES.AcOpen==3) & DD929AcW) {
					DoIt = false;
					Zv_Sound(S_OpenFo);

					// The account record is read first; without a reply the game does not start
					// and "No Connect!" is shown.
					CARDS0.UsersReadGameCARDS(GAMES.AcUser.Nick,GAMES.AcUser.Pw,GAMES.AcGameID);
					Boolean InfoGGood = false;
					if (CARDS0.WTGood) { InfoGGood = true; }
					boolean Bo = false;
					if (InfoGGood) {
						// Before play the account record is saved with Kon raised by MaxNet and
						// the rating already lowered through AcRatingDown, so the server holds the
						// charged values until the result is posted at the end of the deal. KonL
						// and Score are zeroed only for this save and restored locally either way;
						// Kon and Rating are put back only when the save fails.
						int SaveK = CARDS0.AcGame.Kon;
						double SaveR = CARDS0.AcGame.Rating;
						CARDS0.AcGame.Kon=CARDS0.AcGame.Kon + MaxNet;
						CARDS0.AcGame.Rating = GAMES.AcRatingDown(
								CARDS0.AcGame.Rating,
								CARDS0.AcGame.Kon,
								MaxNet,
								CrushAc,
								MaxKons);
						int SaveKonL = CARDS0.AcGame.KonL;
						int SaveScore = CARDS0.AcGame.Score;
						CARDS0.AcGame.KonL=0;
						CARDS0.AcGame.Score=0;

						CARDS0.UsersSaveGameCARDS(GAMES.AcUser.Nick,GAMES.AcUser.Pw,GAMES.AcGameID, CARDS0.AcGame);
						Bo = CARDS0.WTGood;
						if (!Bo) { CARDS0.AcGame.Kon = SaveK; CARDS0.AcGame.Rating = SaveR; }
						CARDS0.AcGame.KonL = SaveKonL; CARDS0.AcGame.Score = SaveScore;

					}
					GAMES.AcGameOn=Bo;
					if (Bo) {
						Toast.makeText(getApplicationContext(), GetStr("L_AcMes3_", W_L),Toast.LENGTH_LONG).show();
						NPlayer = 3;
						Mode = 1;
						XX = 0;
						YY = 1;
						FreeMenu();
						CARDS.LoadCards(false, O_CardSet, (byte) 7, N_G, WCard, HCard, MainActivity.this, getPackageName());
					}
					if (!Bo) {
						Toast.makeText(getApplicationContext(), "No Connect!", Toast.LENGTH_LONG).show();
					}
				}


				// 6 HELP
				boolean DD968 = DoIt & (Mode == 6) & (touchX > aHelp) & (touchX < cHelp)
						& (touchY > bHelp);
				if ((touchY < dHelp) & DD968) {
					DoIt = false;
					int NLink; String url;
					url="";
					NLink=(int)(Math.random()*2+1);
					if (NLink==1) { url="http://www.cardgames.example/progr/cards.html#Label_King2"; }
					if (NLink==2) { url="http://www.cardsite.example/progr/cards.php#Label_King2"; }
					Intent i = new Intent(Intent.ACTION_VIEW);
					i.setData(Uri.parse(url));
					startActivity(i);
				}

				// 6 Наши разработки
				boolean DD969 = DoIt & (Mode == 6) & (touchX > aMyAdv) & (touchX < cMyAdv)
						& (touchY > bMyAdv);
				if ((touchY < dMyAdv) & DD969) {
					DoIt = false;
					Mode = 8;
					Zv_Sound(S_OpenFo);
				}

				// 8 назад
				boolean DDK1 = DoIt & (Mode == 8) & (touchX > aBtnExit) & (touchX < cBtnExit)
						& (touchY > bBtnExit);
				if ((touchY < dBtnExit) & DDK1) {
					DoIt = false;
					Mode = 6;
					Zv_Sound(S_OpenFo);
				}

				// 8 game 1
				boolean DD970 = DoIt & (Mode == 8) & (touchX > aAdv1But)
						& (touchX < cAdv1But) & (touchY > bAdv1But);
				if ((touchY < dAdv1But) & DD970) {
					DoIt = false;
					String url;
					url = getString(getResources().getIdentifier("L_Adv1_L", "string", getPackageName()));
					Intent i = new Intent(Intent.ACTION_VIEW);
					i.setData(Uri.parse(url));
					startActivity(i);
				}

				// 8 game 2
				boolean DD9K2 = DoIt & (Mode == 8) & (touchX > aAdv2But)
						& (touchX < cAdv2But) & (touchY > bAdv2But);
				if ((touchY < dAdv2But) & DD9K2) {
					DoIt = false;
					String url;
					url = getString(getResources().getIdentifier("L_Adv2_L", "string", getPackageName()));
					Intent i = new Intent(Intent.ACTION_VIEW);
					i.setData(Uri.parse(url));
					startActivity(i);
				}

				// 8 game 3
				boolean DD9K3 = DoIt & (Mode == 8) & (touchX > aAdv3But)
						& (touchX < cAdv3But) & (touchY > bAdv3But);
				if ((touchY < dAdv3But) & DD9K3) {
					DoIt = false;
					String url;
					url = getString(getResources().getIdentifier("L_Adv3_L", "string", getPackageName()));
					Intent i = new Intent(Intent.ACTION_VIEW);
					i.setData(Uri.parse(url));
					startActivity(i);
				}

				// 8 game 4
				boolean DD9K4 = DoIt & (Mode == 8) & (touchX > aAdv4But)
						& (touchX < cAdv4But) & (touchY > bAdv4But);
				if ((touchY < dAdv4But) & DD9K4) {
					DoIt = false;
					String url;
					url = getString(getResources().getIdentifier("L_Adv4_L", "string", getPackageName()));
					Intent i = new Intent(Intent.ACTION_VIEW);
					i.setData(Uri.parse(url));
					startActivity(i);
				}

				// 1 кнопка 7
				boolean DD7B = DoIt & (Mode == 1) & (touchX > xBtn7) &
						(touchX < xBtn7 + KnopL)  & (touchY > yBtn7) & (touchY < yBtn7 + KnopH);
				// With YY 0, button 7 moves to YY 1 in states XX 1..3 and 11..12.
				boolean DD7B1 = (XX>=1) & (XX<=3);
				boolean DD7B2 = DD7B & ((XX>=11) & (XX<=12) | DD7B1);
				if ((YY==0) & DD7B2) {
					DoIt = false;
					YY = 1;
				}
				// 1 выбор игры
				boolean DD5Z1 = DoIt & (Mode == 1) & (touchX > aBtnZ[1])
						& (touchX < cBtnZ[1]) & (touchY > bBtnZ[1])
						& (touchY < dBtnZ[1]);
				// Choosing a game needs XX 12 and YWas set for that entry; a locked entry leaves
				// the tap unused. The seventh button selects KingGame 8.
				if ((XX == 12) & DD5Z1) {
					if (YWas[1]) {
						DoIt = false;
						KingGame = 1;
						XX = 2;
						YY = 1;
						Zv_Sound(S_Ding_1);
					}
				}
				boolean DD5Z2 = DoIt & (Mode == 1) & (touchX > aBtnZ[2])
						& (touchX < cBtnZ[2]) & (touchY > bBtnZ[2])
						& (touchY < dBtnZ[2]);
				if ((XX == 12) & DD5Z2) {
					if (YWas[2]) {
						DoIt = false;
						KingGame = 2;
						XX = 2;
						YY = 1;
						Zv_Sound(S_Ding_1);
					}
				}
				boolean DD5Z3 = DoIt & (Mode == 1) & (touchX > aBtnZ[3])
						& (touchX < cBtnZ[3]) & (touchY > bBtnZ[3])
						& (touchY < dBtnZ[3]);
				if ((XX == 12) & DD5Z3) {
					if (YWas[3]) {
						DoIt = false;
						KingGame = 3;
						XX = 2;
						YY = 1;
						Zv_Sound(S_Ding_1);
					}
				}
				boolean DD5Z4 = DoIt & (Mode == 1) & (touchX > aBtnZ[4])
						& (touchX < cBtnZ[4]) & (touchY > bBtnZ[4])
						& (touchY < dBtnZ[4]);
				if ((XX == 12) & DD5Z4) {
					if (YWas[4]) {
						DoIt = false;
						KingGame = 4;
						XX = 2;
						YY = 1;
						Zv_Sound(S_Ding_1);
					}
				}
				boolean DD5Z5 = DoIt & (Mode == 1) & (touchX > aBtnZ[5])
						& (touchX < cBtnZ[5]) & (touchY > bBtnZ[5])
						& (touchY < dBtnZ[5]);
				if ((XX == 12) & DD5Z5) {
					if (YWas[5]) {
						DoIt = false;
						KingGame = 5;
						XX = 2;
						YY = 1;
						Zv_Sound(S_Ding_1);
					}
				}
				boolean DD5Z6 = DoIt & (Mode == 1) & (touchX > aBtnZ[6])
						& (touchX < cBtnZ[6]) & (touchY > bBtnZ[6])
						& (touchY < dBtnZ[6]);
				if ((XX == 12) & DD5Z6) {
					if (YWas[6]) {
						DoIt = false;
						KingGame = 6;
						XX = 2;
						YY = 1;
						Zv_Sound(S_Ding_1);
					}
				}
				boolean DD5Z7 = DoIt & (Mode == 1) & (touchX > aBtnZ[7])
						& (touchX < cBtnZ[7]) & (touchY > bBtnZ[7])
						& (touchY < dBtnZ[7]);
				if ((XX == 12) & DD5Z7) {
					if (YWas[7]) {
						DoIt = false;
						KingGame = 8;
						XX = 2;
						YY = 1;
						Zv_Sound(S_PlMore);
					}
				}

				// 1 ход картой игрока
				boolean DD3CK = DoIt & (Mode == 1) & (touchX > Ka[2]) &
						(touchX < Kc[2])  & (touchY > Kb[2]) & (touchY < Kd[2]);
				DD3CK = DD3CK & (XX == 2);
				if ((YY == 1) & DD3CK) {
					// Определяем карту, на которую нажали
					int [] LKoIm;
					// DrawCardsHelp gives the left edge of each drawn card. Card i takes LKoIm[i]
					// up to LKoIm[i+1]-1, so the array must hold Kol_Cards+1 entries past index 0.
					// Slots holding "##" are empty and never chosen. When ranges overlap, the last
					// match wins.
					LKoIm = DrawCardsHelp(Ka[2],Kc[2],Kb[2],Kol_Cards[2]);
					Num_Click = 0;
					for (int i = 1; i <= Kol_Cards[2]; i++){
						DD3CK = (touchX>=LKoIm[i]);
						DD3CK = DD3CK & (touchX<=LKoIm[i+1]-1);
						DD3CK = (!(cards_i[2][i].equals("##"))) & DD3CK;
						if (DD3CK) {Num_Click = (byte)i;}
					}
					// Последняя карта видна целиком
					{
						DD3CK = (touchX >= LKoIm[Kol_Cards[2]]);
						DD3CK = DD3CK & (touchX <= LKoIm[Kol_Cards[2]] + WCard - 1);
						if ((!(cards_i[2][Kol_Cards[2]].equals("##"))) & DD3CK) {
							Num_Click = Kol_Cards[2];
						}
					}

					if (Num_Click!=0) {
						byte Log;
						Log=0;

						{
							// Only the lead of a trick is checked here. Character 1 of a card
							// string is its suit. B1 is set when the hand holds any of the three
							// listed suits and the chosen card is of the fourth; for the listed
							// KingGame values such a lead is refused with Log 1.
							if (Number_Hod == 1) {
								boolean B1;
								B1 = false;
								for (int i = 1; i <= 8; i++) {
									if ((cards_i[2][i].substring(1, 2).equals("\u0431")) |
											(cards_i[2][i].substring(1, 2).equals("\u043a")) |
											(cards_i[2][i].substring(1, 2).equals("\u043f"))) {
										B1 = true;
									}
								}
								B1 = cards_i[2][Num_Click].substring(1, 2).equals("\u0447") & B1;
								// ошибка - нельзя начинать с червей, пока есть другие масти
								if (((KingGame == 14) |
										((KingGame == 4) | (KingGame == 5) | (KingGame == 7) |
												(KingGame == 11) | (KingGame == 12))) & B1) {
									Log = 1;
								}
							}
						}

						// Проверка масти
						if ((!(Number_Hod==1)) & (!((cards_i[2][Num_Click].substring(1, 2)).equals(Mast_Hod)))) {
							if (Is_Mast(8, cards_i[2], Mast_Hod)) {Log = 2;}
							boolean CC;
							CC = false;
							for (int i = 1; i <= 8; i++) {
								if (cards_i[2][i].equals("\u041a\u0447")) {
									CC = true;
								}
							}
							if (Log == 0 & !(cards_i[2][Num_Click].equals("\u041a\u0447")) & CC) {Log = 3;}
						}
						// A refused card leaves YY unchanged so the player picks again, and GLog
						// keeps the reason. An accepted card moves YY to 2.
						if (Log != 0) {
							Zv_Sound(S_Wrongs);
							GLog = Log;
							DoIt = false;
						}
						if (Log==0) {
							YY = 2;
							GLog = 0;
							DoIt = false;
						}
					}
				}


				// 1 кнопка 7 при XX == 5
				boolean DD3EX = DoIt & (Mode == 1) & (touchX > xBtn7) & (touchX < xBtn7 + KnopL)
						& (touchY > yBtn7) & (touchY < yBtn7 + KnopH);
				DD3EX = DD3EX & (XX == 5);
				if ((YY == 0) & DD3EX) {
					DoIt = false;
				}

				// 1 кнопка 7 в конце сеанса
				boolean DD3e = DoIt & (Mode == 1) & (touchX > xBtn7) & (touchX < xBtn7 + KnopL)
						& (touchY > yBtn7) & (touchY < yBtn7 + KnopH);
				DD3e = DD3e & (XX == 6);
				// Without a menu button, button 7 at the end of a session starts over with XX 0.
				if ((!CanToMenu) & (YY == 1) & DD3e) {
					DoIt = false;
					XX = 0;
					YY = 2;
				}
				// 1 Меню из всплывающего окна
				boolean DD3PM = DoIt & (Mode == 1) & (touchX > aPopupMenu1) & (touchX < cPopupMenu1)
						& (touchY > bPopupMenu1) & (touchY < dPopupMenu1);
				// During an account game the menu and Exit buttons only show a message, without
				// consuming the tap. Otherwise, outside demo, the slot's name, score and count are
				// dropped.
				if ((!GAMES.AcGameOn) & DD3PM) {
					DoIt = false;
					Mode = 6;
					FirstInMenu = true;
					if (!GAMES.Demo) {
						Players[NPlayer][1] = getString(getResources().getIdentifier("novichok", "string", getPackageName()));
						Players[NPlayer][2] = "0";
						Players[NPlayer][3] = "0";
						Sco[NPlayer] = 0;
						Kon[NPlayer] = 0;
					}

					// показ рекламы
					boolean ReadyUsb = UnityAds.isReady();
					boolean IGo0 = GAMES.ShowAdv & ReadyUsb & (GAMES.LicStat>=1);
					if ((!GAMES.LicOnLine) & IGo0) {
						UnityAds.show(MainActivity.this);
					}

					// Cards are freed and loaded again in menu form before LoadMenu; game starts
					// load them with false as the first argument.
					CARDS.FreeCards((byte)7,N_G);
					CARDS.LoadCards(true, O_CardSet, (byte) 7, N_G, WCard, HCard, MainActivity.this, getPackageName());
					LoadMenu();
					Zv_Sound(S_OpenFo);
				}

				boolean DD3PMC = DoIt & (Mode == 1) & (touchX > aPopupMenu1) & (touchX < cPopupMenu1)
						& (touchY > bPopupMenu1);
				if ((touchY < dPopupMenu1) & DD3PMC & GAMES.AcGameOn) {
					Toast.makeText(getApplicationContext(), GetStr("L_AcMes3_", W_L),Toast.LENGTH_LONG).show();
				}


				// 1 Exit
				boolean DD3PC = DoIt & (Mode == 1) & (touchX > aPopupClose1) & (touchX < cPopupClose1)
						& (touchY > bPopupClose1) & (touchY < dPopupClose1);
				if ((!GAMES.AcGameOn) & DD3PC) {
					DoIt = false;
					System.exit(Res);
				}

				boolean DD3PCC = DoIt & (Mode == 1) & (touchX > aPopupClose1) & (touchX < cPopupClose1)
						& (touchY > bPopupClose1);
				if ((touchY < dPopupClose1) & DD3PCC & GAMES.AcGameOn) {
					Toast.makeText(getApplicationContext(), GetStr("L_AcMes3_", W_L),Toast.LENGTH_LONG).show();
				}

				// 1 возврат в меню из окна игры
				boolean DD3E = DoIt & (Mode == 1) & (touchX > xBtn8) & (touchX < xBtn8 + KnopL)
						& (touchY > yBtn8) & (touchY < yBtn8 + KnopH);
				DD3E = DD3E & (XX == 6);
				if ((YY == 1) & DD3E  & CanToMenu) {
					DoIt = false;
					Mode = 6;
					FirstInMenu = true;
					Zv_Sound(S_OpenFo);
					int SaveRes;
					// Res is overwritten below with the running total, so the result of this deal
					// is kept here for choosing the sound.
					SaveRes = Res;

					// Собираем статистику по игре
					GAMES.NullStat();
					GAMES.Stat[1]=1;
					// Stat[2] marks a completed session: either a local slot that has reached
					// MaxKons deals outside demo, or an account game whose stored count plus this
					// deal reaches it. Stat[3] gets a positive result and Stat[4] the size of a
					// negative one; otherwise both stay as NullStat left them.
					if (
							((Kon[NPlayer]>=MaxKons) & (!GAMES.AcGameOn) & (!GAMES.Demo)) |
									(((CARDS0.AcGame.KonL+MaxNet>=MaxKons) & GAMES.AcGameOn))
							) {
						GAMES.Stat[2]=1;
					}
					if (Res>0) {GAMES.Stat[3]=Res;}
					if (Res<0) {GAMES.Stat[4]=-Res;}
					GAMES.ServerWriteStat3(GAMES.Stat);

					// Аккаунт
					boolean ACCOUNT = (GAMES.AcOpen==3) & GAMES.AcGameOn;
					if (ACCOUNT) {
						int NewRes;
						int NewKonL;
						// Both values come from the local record before the re-read below, because
						// KonL and Score were stored as zero on the server when the deal began.
						// Example: KonL 19 and MaxNet 1 give NewKonL 20, which reaches MaxKons and
						// closes the session.
						NewRes=Res + CARDS0.AcGame.Score;
						NewKonL=CARDS0.AcGame.KonL + MaxNet;
						CARDS0.UsersReadGameCARDS(GAMES.AcUser.Nick,GAMES.AcUser.Pw,GAMES.AcGameID);
						Boolean InfoGGood = false;
						if (CARDS0.WTGood) { InfoGGood = true; }
						boolean Bo = false;
						if (InfoGGood) {
							// Full copy of the record, so every field can be restored if the save
							// fails. Only in that case is the account closed (AcOpen = 1) with a
							// message.
							CARDS0.TDiDGame SaveAll;
							SaveAll = new CARDS0.TDiDGame();
							SaveAll.Best = CARDS0.AcGame.Best;
							SaveAll.Kon = CARDS0.AcGame.Kon;
							SaveAll.KonL = CARDS0.AcGame.KonL;
							SaveAll.R1 = CARDS0.AcGame.R1;
							SaveAll.R2 = CARDS0.AcGame.R2;
							SaveAll.Rating = CARDS0.AcGame.Rating;
							SaveAll.Score = CARDS0.AcGame.Score;
							SaveAll.Sessions = CARDS0.AcGame.Sessions;

							CARDS0.AcGame.Rating = GAMES.AcRatingUp(
									CARDS0.AcGame.Rating,
									CARDS0.AcGame.Kon,
									Res,
									CrushAc,
									MaxKons);
							// At the end of a session (NewKonL >= MaxKons) the total may replace
							// Best, Sessions grows by one, and KonL and Score start again at zero.
							// Otherwise the running count and total are stored.
							if ((NewKonL>=MaxKons) & (NewRes>CARDS0.AcGame.Best)) { CARDS0.AcGame.Best=NewRes; }
							if (NewKonL>=MaxKons) { CARDS0.AcGame.Sessions=CARDS0.AcGame.Sessions+1; }
							if (NewKonL < MaxKons) {
								CARDS0.AcGame.KonL=NewKonL;
								CARDS0.AcGame.Score=NewRes;
							} else {
								CARDS0.AcGame.KonL=0;
								CARDS0.AcGame.Score=0;
							}

							CARDS0.UsersSaveGameCARDS(GAMES.AcUser.Nick, GAMES.AcUser.Pw, GAMES.AcGameID, CARDS0.AcGame);
							Bo = CARDS0.WTGood;
							if (!Bo) {
								CARDS0.AcGame.Best = SaveAll.Best;
								CARDS0.AcGame.Kon = SaveAll.Kon;
								CARDS0.AcGame.KonL = SaveAll.KonL;
								CARDS0.AcGame.R1 = SaveAll.R1;
								CARDS0.AcGame.R2 = SaveAll.R2;
								CARDS0.AcGame.Rating = SaveAll.Rating;
								CARDS0.AcGame.Score = SaveAll.Score;
								CARDS0.AcGame.Sessions = SaveAll.Sessions;
							}
						}
						if (!Bo) {
							Toast.makeText(getApplicationContext(), GetStr("L_AcMes1_", W_L),Toast.LENGTH_LONG).show();
							GAMES.AcOpen = 1;
						}
						GAMES.AcGameOn=false;
						// A finished session goes to the registration menu (ModeMenu 5) with the
						// account's profile and the session total in Res. Otherwise it returns to
						// the main menu with a sound chosen from SaveRes.
						if (NewKonL>=MaxKons) {
							NewName=GAMES.AcUser.Nick;
							NewCountry=GAMES.AcUser.Country1;
							NewCity=GAMES.AcUser.City;
							NewSex=GAMES.AcUser.Sex;
							ModeMenu=5;
							GAMES.WTAccount = true;
							GAMES.WTState = 1;
							Res=NewRes;
						} else {
							ModeMenu=1;
							if (SaveRes>=0) {Zv_Sound(S_KoGood);} else {Zv_Sound(S_KoBads);}
						}

					}
					// Конец аккаунта
					if (!ACCOUNT) {
						int scoreNow=0;
						if (!GAMES.Demo) {
							Sco[NPlayer] = Sco[NPlayer] + Res;
							// Res becomes the running total of the slot, not the result of this
							// deal.
							Res = Sco[NPlayer];
							Players[NPlayer][2] = String.valueOf(Sco[NPlayer]);
							scoreNow = Sco[NPlayer];
						}

						// проверяем на позицию в таблице чемпионов
						if ((Kon[NPlayer]>=MaxKons) & !GAMES.Demo) {
							NewMesto=0;
							if ((scoreNow>=Scores[1]) & (NewMesto==0)) {NewMesto=1;}
							if ((scoreNow>=Scores[2]) & (scoreNow<Scores[1]) & (NewMesto==0)){NewMesto=2;}
							if ((scoreNow>=Scores[3]) & (scoreNow<Scores[2]) & (NewMesto==0)){NewMesto=3;}

							if (NewMesto==1) {
								Cham[3][1]=Cham[2][1];
								Cham[3][2]=Cham[2][2];
								Scores[3]=Scores[2];
								Cham[2][1]=Cham[1][1];
								Cham[2][2]=Cham[1][2];
								Scores[2]=Scores[1];
								Cham[1][1]=Players[NPlayer][1];
								Cham[1][2]=String.valueOf(scoreNow);
								Scores[1]=scoreNow;
							}
							if (NewMesto==2) {
								Cham[3][1]=Cham[2][1];
								Cham[3][2]=Cham[2][2];
								Scores[3]=Scores[2];
								Cham[2][1]=Players[NPlayer][1];
								Cham[2][2]=String.valueOf(scoreNow);
								Scores[2]=scoreNow;
							}
							if (NewMesto==3) {
								Cham[3][1]=Players[NPlayer][1];
								Cham[3][2]=String.valueOf(scoreNow);
								Scores[3]=scoreNow;
							}
							// Profile fields 4 to 6 are copied for registration and kept in the
							// slot, while name, score and count are reset for the next session.
							NewName=Players[NPlayer][1];
							NewCountry=Players[NPlayer][4];
							NewCity=Players[NPlayer][5];
							NewSex=Players[NPlayer][6];
							Players[NPlayer][1] = getString(getResources().getIdentifier("novichok", "string", getPackageName()));
							Players[NPlayer][2] = "0";
							Players[NPlayer][3] = "0";
							Players[NPlayer][4] = NewCountry;
							Players[NPlayer][5] = NewCity;
							Players[NPlayer][6] = NewSex;
							Sco[NPlayer] = 0;
							Kon[NPlayer] = 0;
							SaveChampions();
							ModeMenu=4;
							GAMES.WTAccount = false;
							if (NewMesto==1) {Zv_Sound(S_FiBest);}
							if (NewMesto>=2) {Zv_Sound(S_FiGood);}
							if (NewMesto==0) {Zv_Sound(S_FiBads);}
						} else {
							// In mid-session the slot is saved, the menu reopens and an ad may be
							// shown.
							SaveChampions();
							ModeMenu=1;
							if (SaveRes>0) {Zv_Sound(S_KoGood);}
							if (SaveRes<0) {Zv_Sound(S_KoBads);}
							// показ рекламы
							boolean ReadyUsb = UnityAds.isReady();
							boolean IGo0 = GAMES.ShowAdv & ReadyUsb & (GAMES.LicStat>=1);
							if ((!GAMES.LicOnLine) & IGo0) {
								UnityAds.show(MainActivity.this);
							}

						}
					}
					CARDS.FreeCards((byte)7,N_G);
					CARDS.LoadCards(true, O_CardSet, (byte) 7, N_G, WCard, HCard, MainActivity.this, getPackageName());
					LoadMenu();
				}

				// 22 назад
				boolean DD3PrM = DoIt & (Mode == 22) & (touchX > aBtnPr) & (touchX < cBtnPr)
						& (touchY > bBtnPr);
				if ((touchY < dBtnPr) & DD3PrM) {
					DoIt = false;
					Mode = 21;
					ModeAcc = 21;
					Ok12=1;
					Zv_Sound(S_OpenFo);
					setContentView(R.layout.macc);
				}

				// 23 назад
				boolean DD3PrM12 = DoIt & (Mode == 23) & (touchX > aBtnPr) & (touchX < cBtnPr)
						& (touchY > bBtnPr);
				if ((touchY < dBtnPr) & DD3PrM12) {
					DoIt = false;
					Mode = 22;
					ModeAcc = 22;
					Zv_Sound(S_OpenFo);
				}

				// 24 назад
				boolean DD3PrM3 = DoIt & (Mode == 24) & (touchX > aBtnPr) & (touchX < cBtnPr)
						& (touchY > bBtnPr);
				if ((touchY < dBtnPr) & DD3PrM3) {
					DoIt = false;
					Mode = 23;
					ModeAcc = 23;
					Zv_Sound(S_OpenFo);
				}

				// 22 далее
				boolean DD3NeM = DoIt & (Mode == 22) & (touchX > aBtnNe) & (touchX < cBtnNe)
						& (touchY > bBtnNe);
				if ((touchY < dBtnNe) & DD3NeM) {
					DoIt = false;
					Mode = 23;
					ModeAcc = 23;
					Zv_Sound(S_OpenFo);
				}

				// 23 далее
				boolean DD3NeM2 = DoIt & (Mode == 23) & (touchX > aBtnNe) & (touchX < cBtnNe)
						& (touchY > bBtnNe);
				if ((touchY < dBtnNe) & DD3NeM2) {
					DoIt = false;
					Mode = 24;
					ModeAcc = 24;
					Zv_Sound(S_OpenFo);
				}

				// 24 клик ника
				boolean DD3NCl = DoIt & (Mode == 24) & (touchX > aAcDiDs1) & (touchX < cAcDiDs1)
						& (touchY > bAcDiDs1) & (touchY < dAcDiDs1);
				if ((GAMES.AcOpen>=2) & DD3NCl) {
					DoIt = false;
					Zv_Sound(S_OpenFo);
					Toast.makeText(getApplicationContext(), GetStr("L_AcClip_", W_L),Toast.LENGTH_LONG).show();
					// android.text.ClipboardManager holds plain text; the nick is copied with a
					// suffix before the link opens.
					ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
					clipboard.setText(GAMES.AcUser.Nick+"#"+GetStr("L_AcDiDsAdd_", W_L));

					String url;
					url = GAMES.LinkYandex;
					Intent i = new Intent(Intent.ACTION_VIEW);
					i.setData(Uri.parse(url));
					startActivity(i);
				}

				// 24 покупка лицензии
				boolean DD3NBC2 = DoIt & (Mode == 24) & (touchX > aAcDiDs2) & (touchX < cAcDiDs2)
						& (touchY > bAcDiDs2);
				if ((touchY < dAcDiDs2) & DD3NBC2) {
					// Buying needs a nonzero price, a balance R04 of at least Price, AcOpen >= 2
					// and no online license yet. When these fail the tap is not consumed, so later
					// handlers still see it.
					DD3NBC2 = ((GAMES.AcUser.R04>=GAMES.Price)) & (GAMES.Price!=0) & (GAMES.AcOpen>=2);
					if ((!GAMES.LicOnLine) & DD3NBC2 ) {
						DoIt = false;
						Zv_Sound(S_OpenFo);
						// Balance and license string are both read fresh from the server before
						// charging. parseInt throws on a reply that is not a whole number.
						GAMES.UsersReadDiDs();

						boolean Good1,Good2,Good3,Good4,Good5,Good6;
						Good1 = GAMES.WTGood;
						int R0;
						R0 = 0;
						if (Good1) { R0 = Integer.parseInt(GAMES.ResultPOST); }

						String L;
						L=GAMES.UsersReadLics(N_G<=80);
						Good2 = GAMES.WTGood;
						Good3 = false;

						// L holds one character per game, with "Y" meaning owned. N_G 1..80 lives
						// in the first string at index N_G-1, and 81..160 in the second at N_G-81.
						// Example: N_G 83 reads index 2. A string shorter than 80 leaves Good3
						// false.
						boolean DD72 = (Good2 & (L.length()>=80));
						if (N_G<=80) {
							if (DD72) {Good3 = L.substring(N_G-1,N_G).equals("Y");}
						}
						boolean DD73 = (Good2 & (L.length()>=80));
						if (N_G>=81) {
							if (DD73) {Good3 = L.substring(N_G-1-80,N_G-80).equals("Y");}
						}

						if (Good1) { GAMES.AcUser.R04 = R0; }

						boolean DD74 = (Good1 & Good2) & Good3 == false;
						// The charge is made only when both reads worked, the game is not yet
						// owned and the fresh balance covers the price. The balance is charged
						// first and the license string written second. LicOnLine is set only when
						// both writes succeed, and the balance is read again afterwards.
						if ((GAMES.AcUser.R04>=GAMES.Price) & DD74) {
							GAMES.UsersSaveDiDs(-GAMES.Price);
							Good4 = GAMES.WTGood;

							// Sets character N_G-1 (or N_G-81) to "Y" and keeps the rest. The
							// branches split at the ends of each range so the first and last
							// positions are covered.
							if (N_G==1) { L= "Y" + L.substring(1,L.length()); }
							if ((N_G==80) & (L.length()==80)) {
								L=L.substring(0,79)+"Y";
							}
							if ((N_G==80) & (L.length()>80)) {
								L=L.substring(0,79)+"Y"+L.substring(80,L.length());
							}
							if ((N_G>1) & (N_G<80)) {
								L=L.substring(0,N_G-1)+"Y"+L.substring(N_G,L.length());
							}
							if (N_G==81) { L= "Y" + L.substring(1,L.length()); }
							if ((N_G==160) & (L.length()==80)) {
								L=L.substring(0,79)+"Y";
							}
							if ((N_G==160) & (L.length()>80)) {
								L=L.substring(0,79)+"Y"+L.substring(80,L.length());
							}
							if ((N_G>81) & (N_G<160)) {
								L=L.substring(0,N_G-1-80)+"Y"+L.substring(N_G-80,L.length());
							}
							GAMES.UsersSaveLics(L,N_G<=80);
							Good5 = GAMES.WTGood;
							if (Good4 & Good5) {GAMES.LicOnLine=true;}

							Good6 = false;
							if (Good4) {
								GAMES.UsersReadDiDs();
								Good6 = GAMES.WTGood;
								if (Good6) { R0 = Integer.parseInt(GAMES.ResultPOST); }
							}
							if (Good6) { GAMES.AcUser.R04 = R0; }

						}
						if ((!Good1) | (!Good2)) {
							Toast.makeText(getApplicationContext(),"No Connect!",Toast.LENGTH_LONG).show();
						}
						if (GAMES.LicOnLine) { GAMES.Demo = false; }
					}

				}


				// 22-24 выход в меню
				boolean DD1Ac = DoIt & (Mode >= 22) & (Mode <= 24) &
						(touchX > aBtnAc) & (touchX < cBtnAc) & (touchY > bBtnAc);
				// Common way back to the menu from account pages 22..24; ModeAcc keeps the page to
				// return to.
				if ((touchY < dBtnAc) & DD1Ac) {
					DoIt = false;
					Mode = 6;
					Zv_Sound(S_OpenFo);
				}

				// 0 выход
				boolean DD4 = DoIt & (Mode == 0) & (touchX > xBtnEr) & (touchX < xBtnEr + 190)
						& (touchY > yBtnEr);
				// Fixed size of 190 x 29, unlike the other buttons.
				if ((touchY < yBtnEr + 29) & DD4) {
					DoIt = false;
					System.exit(Res);
				}

				// Redraw only when a handler took the tap.
				if (!DoIt) {
					invalidate();
				}
			}
			return true;
		}

		class TByte2 {
			public byte k1;
			public byte k2;
		}

		class TByte2Int1 {
			public int NewZa;
			public byte n1;
			public byte n2;
		}

		class TCards2 {
			public boolean Bo;
			public String Str;
		}
	}
}
