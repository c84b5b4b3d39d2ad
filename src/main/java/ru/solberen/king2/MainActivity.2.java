package ru.solberen.king2;

import android.app.Activity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import java.text.SimpleDateFormat;
import java.util.Date;
import ru.solberen.units.CARDS0;
import ru.solberen.units.GAMES;

/**
 * Activity that swaps between the account form layout and the myview2 field. The handlers take a
 * View so the layout can bind them as click handlers.
 */
public class MainActivity extends Activity {

    GraphicsView myview2;
    EditText Edit1;
    EditText Edit2;
    EditText Edit3;
    EditText Edit4;
    EditText Edit5;
    EditText Edit6;
    TextView TextViewA;
    TextView TextViewB;
    TextView TextView1;
    TextView TextView2;
    TextView TextView3;
    TextView TextView4;
    TextView TextView5;
    TextView TextView6;
    Button button2;
    Button buttonA1;
    Button buttonA2;
    Button buttonA3;
    Button buttonA4;
    RadioGroup Radio;
    RadioButton Radio1;
    RadioButton Radio2;
    CheckBox CheckBox1;

    int Mode = 6;

    byte ModeAcc=21;

    byte MyStop = 0;

    /**
     * Starting at 1 makes the first OnMyButtonClickA1 open the form.
     */
    byte Ok12 = 1;

    /**
     * Suffix picking the language variant of every message string resource.
     */
    byte W_L = 0;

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
            GAMES.AcUser.Sex="M"; if (Radio1.isChecked()){GAMES.AcUser.Sex="M";}else{GAMES.AcUser.Sex="W";};

            GAMES.UsersCreateAc(GAMES.AcUser);

            // The resource name is the message key plus W_L, e.g. W_L = 0 gives "L_AcCreateY_0",
            // so every W_L value needs its own set of strings. Any ResultPOST other than "0", "1"
            // or "2" shows no message and leaves AcOpen as it was.
            if (GAMES.ResultPOST.equals("0")) {TextViewB.setText(this.getString(this.getResources().getIdentifier("L_AcCreateY_"+(int)W_L, "string", this.getPackageName())));}
            if (GAMES.ResultPOST.equals("1")) {TextViewB.setText(this.getString(this.getResources().getIdentifier("L_AcEstNick_"+(int)W_L, "string", this.getPackageName())));}
            if (GAMES.ResultPOST.equals("2")) {TextViewB.setText(this.getString(this.getResources().getIdentifier("L_AcCreateN_"+(int)W_L, "string", this.getPackageName())));}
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
            if (B5==1) {TextViewB.setText(this.getString(this.getResources().getIdentifier("L_AcWr1_"+(int)W_L, "string", this.getPackageName())));}
            if (B2==1) {TextViewB.setText(this.getString(this.getResources().getIdentifier("L_AcWr2_"+(int)W_L, "string", this.getPackageName())));}
            if (B4<=2) {TextViewB.setText(this.getString(this.getResources().getIdentifier("L_AcWr3_"+(int)W_L, "string", this.getPackageName())));}
            if (B3<=2) {TextViewB.setText(this.getString(this.getResources().getIdentifier("L_AcWr4_"+(int)W_L, "string", this.getPackageName())));}
            if (B1<=2) {TextViewB.setText(this.getString(this.getResources().getIdentifier("L_AcWr5_"+(int)W_L, "string", this.getPackageName())));}
        }
    }

}
