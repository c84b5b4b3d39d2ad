package ru.solberen.king2;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;
import ru.solberen.units.GAMES;

public class MainActivity extends Activity {

    /**
     * Also used as a resource-name suffix and as the index into the three-entry text arrays, so it
     * must stay within 0..2.
     */
    byte W_L = 0;  // Язык 0=Английский, 1=Русский, 2=Дойч

    RadioButton Radio1;  //Радио-кнопка
    RadioButton Radio2;
    CheckBox CheckBox1;  //Флажок
    TextView TextViewA;
    TextView TextViewB;

    EditText Edit1;
    EditText Edit2;
    EditText Edit3;
    EditText Edit4;
    EditText Edit5;
    EditText Edit6;

    Button buttonA1;
    Button buttonA2;
    Button buttonA3;
    Button buttonA4;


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
    public class GraphicsView extends View {
    //******************************************************************************

        TelephonyManager telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);

        byte N_G = 60;
        int Wi;
        int Hi;
        private Paint paint;

        byte V_G = 7;
        String VGT = "5.0S";
        int L_G = 100;
        boolean TestOpenX = false;
        byte MaxDostE = 8;
        byte MaxCardsHand = 8;

        String Version_G = "V 5.0S";
        /**
         * Indexed by W_L in the order English, Russian, German, so every such array needs exactly
         * three entries.
         */
        String[] L_Me = {"J. Doe","Дж. Доу","J. Doe"};
        String[] L_Date = {"December 4, 2022", "4 Декабря, 2022", "4. Dezember 2022"};
        String[] L_Game = {"King-Duo", "Кинг-Дуэт", "King-Duet"};
        String KeyNews="NewsKing25.3";
        String LicKeyYYY = "LicCardGames5.0SYes";
        String LicKeyNNN = "LicCardGames5.0SDemo";
        String ShowAdvKeyL = "ShowAdvCards5.0S";

        byte MaxKons = 20;
        byte MaxNet = 1;

        int M2 = -2000000, M1 = -1000000;
        boolean CanToMenu;
        int Scoo;
        byte Pula,  Och, Och_Bito, Wh_Mar;
        byte Number_Hod, Hod, FHod, HodWas;
        int Res, y_FlyFrom, x_FlyFrom, y_FlyTo, x_FlyTo, x_FlyCard, y_FlyCard;
        boolean RedItog, Move, O_ShowCards, Knows;

        byte Num_Click, Num_h;
        byte ChooseJ, ChooseK;
        byte CardFlyJ;
        byte XX;
        byte YY;

        String Koz, CardFly, ChooseI, CardFlyI, Mast_Hod;

        // Screen layout rectangles: a = left, b = top, c = right, d = bottom
        int aSvechiL = 50 ,bSvechiL = 3,  cSvechiL = 150, dSvechiL = 253;
        /**
         * The right column mirrors the left about x = 400: 50 + 750 = 800 and 150 + 650 = 800.
         * Menus (20 + 780) and side buttons (25 + 775) follow the same rule. Moving one side means
         * moving the other.
         */
        int aSvechiR = 650 ,bSvechiR = 3,  cSvechiR = 750, dSvechiR = 253;
        int aBtnAb = 25, bBtnAb = 206, cBtnAb = 175, dBtnAb=235;
        int aBtnOp = 625, bBtnOp = 206, cBtnOp = 775, dBtnOp=235;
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
         * Pl1 to Pl3 keep the same 30 px step. Pl0 stands apart, 16 px above Pl1.
         */
        int aBtnPl1  = 200, bBtnPl1 = 295, cBtnPl1  = 600, dBtnPl1 =324;
        int aBtnPl2  = 200, bBtnPl2 = 325, cBtnPl2 = 600,  dBtnPl2 =354;
        int aBtnPl3 = 200, bBtnPl3 = 355,  cBtnPl3 = 600,  dBtnPl3 =384;
        int aBtnExit = 325, bBtnExit = 400, cBtnExit = 475, dBtnExit=429;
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


        Bitmap BMBG, BMStat, BMWellcome, BMHandR, BMHandU,
                BMIcon, BMTitle, BMMyAdv, BMFirma, BMTablo, BMKoloda1, BMKoloda2,
                BMA29R, BMA29L, BMA29T, BMElite,
                BMV29R, BMV29L, BMV29T,
                BMR29R, BMR29L, BMR29T, BMN29R, BMN29L, BMN29T,
                BMY29R, BMY29L, BMY29T, BMO29R, BMO29L, BMO29T,
                BMG29R, BMG29L, BMG29T, BMR00B, BMKing_Yes,
                BMKing_No, BMKing_NoCh, BMClock, BMCaption, BMPopupMenu, BMHelp;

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

    };

}
