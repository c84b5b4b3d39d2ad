package ru.solberen.king2;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.view.View;

import ru.solberen.units.CARDS;

public class MainActivity extends Activity {
    /**
     * View with helpers that deal, sort and paint cards. Every card array here is 1-based, and
     * slot 0 is never read.
     */
    public class GraphicsView extends View {
        private Paint paint;

        /**
         * Porydok scans ranks 1..MaxDostE and hand slots 1..MaxCardsHand, so a caller's hand
         * arrays need at least MaxCardsHand+1 entries.
         */
        byte MaxDostE     = 8;
        byte MaxCardsHand = 8;

        int[] Ka;
        int[] Kb;
        int[] Kc;
        float KK;
        int WCard;

        String[] d; //Строки для печати имени карты
        byte[] e;   //Достоинства карт
        byte[] q;   //Дополнительный признак карты

        /**
         * Hand as returned by Porydok. Slots 1..KolC hold cards, and later slots up to
         * MaxCardsHand hold "##" with rank 99.
         */
        class TCards1 {
            public String[] CaI; //Строки для печати имени карты
            public byte   [] CaJ;      //Достоинства карт
            public byte   [] CaK;      //Дополнительный признак карты
            public byte   KolC;   //Сколько карт на руках
        }

        /**
         * Deals a shuffled 32-card deck into slots 1..32 of d, e and q. Those arrays must already
         * hold at least 33 entries.
         */
        void b1() {int i; int SkolkoC;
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
            // example, 14 gives "1б" with rank 4. The extra flag q is always 0 here.
            i=1;
            while (i<=SkolkoC) {
                if (chislaK[i]==1)
                {d[i]="7ч"; e[i]=1; q[i]=0;}
                if (chislaK[i]==2)
                {d[i]="7б"; e[i]=1; q[i]=0;}
                if (chislaK[i]==3)
                {d[i]="7к"; e[i]=1; q[i]=0;}
                if (chislaK[i]==4)
                {d[i]="7п"; e[i]=1; q[i]=0;}
                if (chislaK[i]==5)
                {d[i]="8ч"; e[i]=2; q[i]=0;}
                if (chislaK[i]==6)
                {d[i]="8б"; e[i]=2; q[i]=0;}
                if (chislaK[i]==7)
                {d[i]="8к"; e[i]=2; q[i]=0;}
                if (chislaK[i]==8)
                {d[i]="8п"; e[i]=2; q[i]=0;}
                if (chislaK[i]==9)
                {d[i]="9ч"; e[i]=3; q[i]=0;}
                if (chislaK[i]==10)
                {d[i]="9б"; e[i]=3; q[i]=0;}
                if (chislaK[i]==11)
                {d[i]="9к"; e[i]=3; q[i]=0;}
                if (chislaK[i]==12)
                {d[i]="9п"; e[i]=3; q[i]=0;}
                if (chislaK[i]==13)
                {d[i]="1ч"; e[i]=4; q[i]=0;}
                if (chislaK[i]==14)
                {d[i]="1б"; e[i]=4; q[i]=0;}
                if (chislaK[i]==15)
                {d[i]="1к"; e[i]=4; q[i]=0;}
                if (chislaK[i]==16)
                {d[i]="1п"; e[i]=4; q[i]=0;}
                if (chislaK[i]==17)
                {d[i]="Вч"; e[i]=5; q[i]=0;}
                if (chislaK[i]==18)
                {d[i]="Вб"; e[i]=5; q[i]=0;}
                if (chislaK[i]==19)
                {d[i]="Вк"; e[i]=5; q[i]=0;}
                if (chislaK[i]==20)
                {d[i]="Вп"; e[i]=5; q[i]=0;}
                if (chislaK[i]==21)
                {d[i]="Дч"; e[i]=6; q[i]=0;}
                if (chislaK[i]==22)
                {d[i]="Дб"; e[i]=6; q[i]=0;}
                if (chislaK[i]==23)
                {d[i]="Дк"; e[i]=6; q[i]=0;}
                if (chislaK[i]==24)
                {d[i]="Дп"; e[i]=6; q[i]=0;}
                if (chislaK[i]==25)
                {d[i]="Кч"; e[i]=7; q[i]=0;}
                if (chislaK[i]==26)
                {d[i]="Кб"; e[i]=7; q[i]=0;}
                if (chislaK[i]==27)
                {d[i]="Кк"; e[i]=7; q[i]=0;}
                if (chislaK[i]==28)
                {d[i]="Кп"; e[i]=7; q[i]=0;}
                if (chislaK[i]==29)
                {d[i]="Тч"; e[i]=8; q[i]=0;}
                if (chislaK[i]==30)
                {d[i]="Тб"; e[i]=8; q[i]=0;}
                if (chislaK[i]==31)
                {d[i]="Тк"; e[i]=8; q[i]=0;}
                if (chislaK[i]==32)
                {d[i]="Тп"; e[i]=8; q[i]=0;}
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
            Cards1.CaJ = new byte[37];;      //Достоинства карт
            Cards1.CaK = new byte[37];;      //Дополнительный признак карты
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
                {  if(Cards1.CaI[(mm1)].equals("##"))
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
                {(i) = 1;
                    while ((i) <= (Kolich)) {LKoIm[i] = Cen - (X / 2 )* Kolich + ((i)-1) * X ;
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
                canvas.drawText(S,(x2-bounds.width()),(int)(bounds.height()+y),paint);
            if (Kak==4)
                canvas.drawText(S,x1+(x2-x1-bounds.width())/2,y,paint);
            if (Kak==5)
                canvas.drawText(S,x1,y,paint);
            if (Kak==6)
                canvas.drawText(S,(x2-bounds.width()),(int)y,paint);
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

    }
}
