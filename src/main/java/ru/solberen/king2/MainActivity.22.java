package ru.solberen.king2;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.ClipboardManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

import ru.solberen.units.CARDS;
import ru.solberen.units.CARDS0;
import ru.solberen.units.GAMES;

public class MainActivity extends Activity {

    // текущий режим экрана
    int Mode = 6;
    /**
     * Account page to reopen, 21..24.
     */
    byte ModeAcc = 21;
    // режим меню
    int ModeMenu = 1;
    String NewName = "";
    String NewCity = "";
    String NewCountry = "";
    String NewSex = "M";
    byte MyStop = 0;
    byte Ok12 = 1;

    String NAME0 = "Newbie";
    String NOCONNECT0 = "No Connect";
    byte W_L = 0; // язык

    private int S_OpenFo;
    private int S_ToMenK;
    private int S_FiBest;
    private int S_FiGood;
    private int S_FiBads;
    private int S_KoGood;
    private int S_KoBads;
    private int S_Wrongs;
    private int S_PlMore;
    private int S_DemoLi;
    private int S_Ding_1;

    public class GraphicsView extends View {

        boolean CanToMenu; // есть и кнопка в Меню
        String Mast_Hod;
        byte Num_Click;
        byte Number_Hod;
        int Res;
        byte XX;
        byte YY;
        byte N_G = 60;
        byte MaxKons = 20;
        byte MaxNet = 1;
        int aBtnAb = 25;
        int bBtnAb = 206;
        int cBtnAb = 175;
        int dBtnAb = 235;
        int aBtnOp = 625;
        int bBtnOp = 206;
        int cBtnOp = 775;
        int dBtnOp = 235;
        int aCaption = 200;
        int bCaption = 15;
        int cCaption = 600;
        int dCaption = 85;
        /**
         * The three player buttons are 29 high and stacked 30 apart.
         */
        int aBtnPl1 = 200;
        int bBtnPl1 = 295;
        int cBtnPl1 = 600;
        int dBtnPl1 = 324;
        int aBtnPl2 = 200;
        int bBtnPl2 = 325;
        int cBtnPl2 = 600;
        int dBtnPl2 = 354;
        int aBtnPl3 = 200;
        int bBtnPl3 = 355;
        int cBtnPl3 = 600;
        int dBtnPl3 = 384;
        int aBtnExit = 325;
        int bBtnExit = 400;
        int cBtnExit = 475;
        int dBtnExit = 429;
        int aAbLink3 = 288;
        int bAbLink3 = 215;
        int cAbLink3 = 513;
        int dAbLink3 = 233;
        int aBtnTh = 300;
        int bBtnTh = 240;
        int cBtnTh = 500;
        int dBtnTh = 270;
        int aOpItm11 = 335;
        int bOpItm11 = 145;
        int cOpItm11 = 383;
        int dOpItm11 = 193;
        int aOpItm21 = 335;
        int bOpItm21 = 200;
        int cOpItm21 = 383;
        int dOpItm21 = 248;
        int aOpItm31 = 335;
        int bOpItm31 = 255;
        int cOpItm31 = 383;
        int dOpItm31 = 303;
        int aOpArL = 290;
        int bOpArL = 285;
        int cOpArL = 338;
        int dOpArL = 333;
        int aOpArR = 470;
        int bOpArR = 285;
        int cOpArR = 518;
        int dOpArR = 333;
        int aOpBtn = 342;
        int bOpBtn = 255;
        int cOpBtn = 462;
        int dOpBtn = 284;
        /**
         * Field initializers run in textual order: the send button is placed from the Svitok
         * bounds, and the profile button sits 10 below it. Both are 29 high.
         */
        int aBtnSend = aSvitok + 50;
        int bBtnSend = dSvitok - 125;
        int cBtnSend = cSvitok - 50;
        int dBtnSend = bBtnSend + 29;
        int aBtnPasp = aBtnSend;
        int bBtnPasp = dBtnSend + 10;
        int cBtnPasp = cBtnSend;
        int dBtnPasp = bBtnPasp + 29;
        int[] Ka;
        int[] Kb;
        int[] Kc;
        int[] Kd;

        int KnopL,KnopH;
        int xBtn7,yBtn7, xBtn8,yBtn8;
        int[] aBtnZ, bBtnZ, cBtnZ, dBtnZ;

        // Кнопки Меню
        int aPopupMenu1, bPopupMenu1, cPopupMenu1, dPopupMenu1;
        int aPopupClose1,bPopupClose1, cPopupClose1,dPopupClose1;

        int aAdv1But, bAdv1But, cAdv1But, dAdv1But;
        int aAdv2But, bAdv2But, cAdv2But, dAdv2But;
        int aAdv3But, bAdv3But, cAdv3But, dAdv3But;
        int aAdv4But, bAdv4But, cAdv4But, dAdv4But;
        int aHelp, bHelp, cHelp, dHelp;
        int aStat, bStat, cStat, dStat;
        int aKeyL, bKeyL, cKeyL, dKeyL;
        int aMyAdv, bMyAdv, cMyAdv, dMyAdv;
        int aEarth, bEarth, cEarth, dEarth;
        int aAcc, bAcc, cAcc, dAcc;
        int aBtnLike, bBtnLike, cBtnLike, dBtnLike;
        int aBtnAc, bBtnAc, cBtnAc;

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
                if ((DD8052 == false) & DD8051) {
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
                    O_CardSet = O_CardSet +1;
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
                    O_CardBack = O_CardBack +1;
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
                    O_BG = O_BG + 7;
                    if (O_BG >= 22) { O_BG = O_BG - 21; }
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
                    O_BG = O_BG + 1;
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
                    int k0; String r0;
                    r0="";
                    k0=(int)(java.lang.Math.random()*2+1);
                    if (k0==1) { r0="http://www.cardgames.example/progr/cards.html#Label_King2"; }
                    if (k0==2) { r0="http://www.cardsite.example/progr/cards.php#Label_King2"; }
                    String url;
                    url = r0;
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
                                            (cards_i[2][i].subSequence(1, 2).equals("\u043a")) |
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
                if (DoIt == false) {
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

        class TCards1 {
            public String[] CaI;
            public byte[] CaJ;
            public byte[] CaK;
            public byte KolC;
        }

        class TCards2 {
            public boolean Bo;
            public String Str;
        }

        class TInt4 {
            public int Res;
            public int Sco1;
            public int Sco2;
            public int Sco3;
        }

        class TOptim {
            public byte Res;
            public int[] ScoCards;
            public int ScoGl;
            public int ScoH1;
            public int ScoH2;
            public int SkoGl;
            public int SkoH1;
            public int SkoH2;
        }
    }

    private class UnityAdsListener implements IUnityAdsListener {

        @Override
        public void onUnityAdsReady(String ourPlacementId) {

        }

        @Override
        public void onUnityAdsStart(String ourPlacementId) {

        }

        @Override
        public void onUnityAdsFinish(String ourPlacementId, UnityAds.FinishState result) {

        }

        @Override
        public void onUnityAdsError(UnityAds.UnityAdsError error, String message) {

        }
    }
}
