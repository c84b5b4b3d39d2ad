package ru.solberen.king2;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;

public class MainActivity extends Activity {

//Звуки пасов и игры
private int S_DiPass;
private int S_DiPlay;

//Номер языка строковых ресурсов
byte W_L = 0;

    /**
     * Inner view: it reads the activity's sound ids, language index and resources through
     * MainActivity.this.
     */
    public class GraphicsView extends View
    {

        String Koz;
        byte Num_h;
        byte Number_Hod;
        int Scoo;
        boolean WhatsIS;
        byte XX;
        int[] Ka;
        int[] Kb;
        int[] Kc;
        float KK; //масштабирование
        String[][] cards_i;
        byte[][] cards_j;
        String[] Bito;
        String[] Karta_Hod;
        byte[] Dost_Hod;
        int[] Kol_Vz;
        byte GLog;
        byte KingGame;
        byte[][] XWas;
        String[][] NoCards;
        String[][] IsCards;
        byte O_BG;
        boolean O_KingL;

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
            int Min = -1000000;
            int k = 1;
            for (i = 1; i <= 7; i++)
            {
                // The comparison is strict, so on equal scores the lower slot wins. If every slot
                // holds the sentinel, k stays 1.
                if (((Scor[i] != -1000000 ? 1 : 0) & (Scor[i] > Min ? 1 : 0)) != 0)
                {
                    Min = Scor[i];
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
        boolean kingL = O_KingL;
        // Order matters: this block sets KingGame to 8, so the next block's test for 7 fails and
        // the two never both run. With O_KingL, game 7 can be chosen twice, marking 8 the first
        // time and 7 the second.
        if (KingGame == 7 & kingL)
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
        if (((O_KingL ? 0 : 1) & (KingGame == 7 ? 1 : 0)) != 0)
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
                .getIdentifier("L_King2_MIs_" + (int) MainActivity.this.W_L, "string",
                MainActivity.this.getPackageName()));
        String L_King2_MNo = MainActivity.this.getString(getResources()
                .getIdentifier("L_King2_MNo_" + (int) MainActivity.this.W_L, "string",
                MainActivity.this.getPackageName()));
        String L_King2_DIs = MainActivity.this.getString(getResources()
                .getIdentifier("L_King2_DIs_" + (int) MainActivity.this.W_L, "string",
                MainActivity.this.getPackageName()));
        String L_King2_DNo = MainActivity.this.getString(getResources()
                .getIdentifier("L_King2_DNo_" + (int) MainActivity.this.W_L, "string",
                MainActivity.this.getPackageName()));
        String L_King2_CIs = MainActivity.this.getString(getResources()
                .getIdentifier("L_King2_CIs_" + (int) MainActivity.this.W_L, "string",
                MainActivity.this.getPackageName()));
        String L_King2_CNo = MainActivity.this.getString(getResources()
                .getIdentifier("L_King2_CNo_" + (int) MainActivity.this.W_L, "string",
                MainActivity.this.getPackageName()));
        String L_King2_KIs = MainActivity.this.getString(getResources()
                .getIdentifier("L_King2_KIs_" + (int) MainActivity.this.W_L, "string",
                MainActivity.this.getPackageName()));
        String L_King2_KNo = MainActivity.this.getString(getResources()
                .getIdentifier("L_King2_KNo_" + (int) MainActivity.this.W_L, "string",
                MainActivity.this.getPackageName()));
        //Короли
        if (((KingGame == 2 ? 1 : 0) | (KingGame == 9 ? 1 : 0)) != 0)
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
            boolean firstHas = B[1];
            // Only when player 1 holds a card of the group and player 2 holds none are these four
            // cards added to NoCards[2].
            if (!B[2] & firstHas)
            {
                NoCards[2] = AddToNoCards("\u041a\u0447", NoCards[2]);
                NoCards[2] = AddToNoCards("\u041a\u0431", NoCards[2]);
                NoCards[2] = AddToNoCards("\u041a\u043a", NoCards[2]);
                NoCards[2] = AddToNoCards("\u041a\u043f", NoCards[2]);
            }
        }
        //Дамы
        if (((KingGame == 3 ? 1 : 0) | (KingGame == 10 ? 1 : 0)) != 0)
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
            boolean firstHas = B[1];
            if (!B[2] & firstHas)
            {
                NoCards[2] = AddToNoCards("\u0414\u0447", NoCards[2]);
                NoCards[2] = AddToNoCards("\u0414\u0431", NoCards[2]);
                NoCards[2] = AddToNoCards("\u0414\u043a", NoCards[2]);
                NoCards[2] = AddToNoCards("\u0414\u043f", NoCards[2]);
            }
        }
        //Червы
        if (((KingGame == 4 ? 1 : 0) | (KingGame == 11 ? 1 : 0)) != 0)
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
            boolean firstHas = B[1];
            if (!B[2] & firstHas)
            {
                NoCards[2] = AddToNoCards("7\u0447", NoCards[2]);
                NoCards[2] = AddToNoCards("8\u0447", NoCards[2]);
                NoCards[2] = AddToNoCards("9\u0447", NoCards[2]);
                NoCards[2] = AddToNoCards("1\u0447", NoCards[2]);
            }
            // This has the same condition as the block above, so the two blocks together add eight
            // cards to NoCards[2].
            boolean firstHasToo = B[1];
            if (!B[2] & firstHasToo)
            {
                NoCards[2] = AddToNoCards("\u0412\u0447", NoCards[2]);
                NoCards[2] = AddToNoCards("\u0414\u0447", NoCards[2]);
                NoCards[2] = AddToNoCards("\u041a\u0447", NoCards[2]);
                NoCards[2] = AddToNoCards("\u0422\u0447", NoCards[2]);
            }
        }
        //Король червей
        if (((KingGame == 5 ? 1 : 0) | (KingGame == 12 ? 1 : 0)) != 0)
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
                    .getIdentifier("L_King_Err1_" + (int) MainActivity.this.W_L, "string",
                    MainActivity.this.getPackageName()));
        }
        if (GLog == 2)
        {
            S = MainActivity.this.getString(getResources()
                    .getIdentifier("L_King_Err3_" + (int) MainActivity.this.W_L, "string",
                    MainActivity.this.getPackageName()));
        }
        if (GLog == 3)
        {
            S = MainActivity.this.getString(getResources()
                    .getIdentifier("L_King_Err2_" + (int) MainActivity.this.W_L, "string",
                    MainActivity.this.getPackageName()));
        }
        //Цвет тени
        int MyColor = -65536;
        // The default -65536 is 0xFFFF0000, opaque red, used when O_BG is outside 1..7.
        if (O_BG == 1) MyColor = Color.argb(255, 70, 0, 0);
        if (O_BG == 2) MyColor = Color.argb(255, 0, 70, 0);
        if (O_BG == 3) MyColor = Color.argb(255, 140, 70, 35);
        if (O_BG == 4) MyColor = Color.argb(255, 70, 70, 0);
        if (O_BG == 5) MyColor = Color.argb(255, 0, 70, 70);
        if (O_BG == 6) MyColor = Color.argb(255, 0, 0, 70);
        if (O_BG == 7) MyColor = Color.argb(255, 70, 0, 70);
        // The shadow is drawn first, and the text pass below draws on the returned bitmap. With KK
        // = 1.5, the size is 24 and the third coordinate is Kb[2] - 90.
        Bitmap bitmap = MyWrite(BMIn, S, (int) (16.0F * KK), MyColor, Ka[2], Kc[2], Kb[2] - (int) (60.0F * KK),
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
        return MyWrite(bitmap, S, (int) (16.0F * KK), MyColor, Ka[2] + 1, Kc[2] + 1, Kb[2] - (int) (60.0F * KK) + 1,
                (byte) 1);
    }

    }
}
