package ru.solberen.king2;

import android.app.Activity;
import android.view.View;

public class MainActivity extends Activity {

    /**
     * Holds the layout of the screen elements as int boxes, where a is the left, b the top, c the
     * right and d the bottom, as RecountXY treats them. The initialisers are base values that
     * RecountXY replaces with screen positions.
     */
    public class GraphicsView extends View {

        // Экранные координаты и размеры элементов
        int Hi;
        /**
         * RecountXY reads Hi and Wi for the bottom action button and the centred rows, so both
         * must be set before it runs.
         */
        int Wi;

        // свечи
        int aSvechiL = 50;
        int bSvechiL = 3;
        int cSvechiL = 150;
        int dSvechiL = 253;
        int aSvechiR = 650;
        int bSvechiR = 3;
        int cSvechiR = 750;
        int dSvechiR = 253;
        int aBtnAb = 25;
        int bBtnAb = 206;
        int cBtnAb = 175;
        int dBtnAb = 235;
        int aBtnOp = 625;
        int bBtnOp = 206;
        int cBtnOp = 775;
        int dBtnOp = 235;
        int aMenuL = 20;
        int bMenuL = 238;
        int cMenuL = 180;
        int dMenuL = 438;
        int aMenuR = 620;
        int bMenuR = 238;
        int cMenuR = 780;
        int dMenuR = 438;
        int aCaption = 200;
        int bCaption = 15;
        int cCaption = 600;
        int dCaption = 85;
        int aBtnCh1 = 200;
        int bBtnCh1 = 100;
        int cBtnCh1 = 600;
        int dBtnCh1 = 129;
        int aBtnCh2 = 200;
        int bBtnCh2 = 130;
        int cBtnCh2 = 600;
        int dBtnCh2 = 159;
        int aBtnCh3 = 200;
        int bBtnCh3 = 160;
        int cBtnCh3 = 600;
        int dBtnCh3 = 189;
        int aElite = 225;
        int bElite = 205;
        int cElite = 575;
        int dElite = 235;
        int aBtnPl0 = 200;
        int bBtnPl0 = 250;
        int cBtnPl0 = 600;
        int dBtnPl0 = 279;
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
        int aSvitok = 250;
        int bSvitok = 20;
        int cSvitok = 550;
        int dSvitok = 400;
        int aAbCap = 302;
        int bAbCap = 80;
        int cAbCap = 502;
        int dAbCap = 115;
        int bAbVer = 125;
        int bAbDate = 150;
        int bAbMe = 185;
        int bAbLink1 = 215;
        int aAbLink3 = 288;
        int bAbLink3 = 215;
        int cAbLink3 = 513;
        int dAbLink3 = 233;
        int aAbFirma = 300;
        int bAbFirma = 275;
        int cAbFirma = 364;
        int dAbFirma = 339;
        int aAbIcon = 440;
        int bAbIcon = 275;
        int cAbIcon = 504;
        int dAbIcon = 339;
        int aBtnTh = 300;
        int bBtnTh = 240;
        int cBtnTh = 500;
        int dBtnTh = 270;
        int bOpCap = 85;
        int bOpKat = 115;
        int aOpItm11 = 335;
        int bOpItm11 = 145;
        int cOpItm11 = 383;
        int dOpItm11 = 193;
        int aOpItm12 = 335;
        int bOpItm12 = 169;
        int cOpItm12 = 359;
        int dOpItm12 = 193;
        /**
         * RecountXY discards these base values. It places items 13, 14, 23, 24, 33 and 34 relative
         * to the scaled right edges of items 11, 21 and 31.
         */
        int aOpItm13 = 385;
        int bOpItm13 = 145;
        int aOpItm14 = 385;
        int bOpItm14 = 170;
        int aOpItm21 = 335;
        int bOpItm21 = 200;
        int cOpItm21 = 383;
        int dOpItm21 = 248;
        int aOpItm22 = 335;
        int bOpItm22 = 224;
        int cOpItm22 = 359;
        int dOpItm22 = 248;
        int aOpItm23 = 385;
        int bOpItm23 = 200;
        int aOpItm24 = 385;
        int bOpItm24 = 225;
        int aOpItm31 = 335;
        int bOpItm31 = 255;
        int cOpItm31 = 383;
        int dOpItm31 = 303;
        int aOpItm32 = 335;
        int bOpItm32 = 279;
        int cOpItm32 = 359;
        int dOpItm32 = 303;
        int aOpItm33 = 385;
        int bOpItm33 = 255;
        int aOpItm34 = 385;
        int bOpItm34 = 280;
        int bOpNiz = 315;
        int aOpArL = 290;
        int bOpArL = 285;
        int cOpArL = 338;
        int dOpArL = 333;
        int aOpArR = 470;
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
    }
}
