package ru.solberen.king2;

import android.app.Activity;
import android.view.View;

public class MainActivity extends Activity {

    public class GraphicsView
    extends View
    {

        /**
         * Only Sco1 and Sco2 of the MakeSco2 result are read here.
         */
        class TInt4
        {
            public int Sco1;
            public int Sco2;
            public int Sco3;
            public int Res;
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
                    for (i = 8; i >= 1; i += -1) {
                        if (!(CardsI1[i].equals("##"))) {
                            M = CardsI1[i].substring(1,2);
                            Oks[i] = true;
                            break;
                        }
                    }

                    for (i = 8; i >= 1; i += -1) {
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

                    for (i = 8; i >= 1; i += -1) {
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
                for (i = 7; i >= 1; i += -1) {
                    if (!(CardsI1[i].substring(1,2).equals(CardsI1[i + 1].substring(1,2)))) {
                        Oks[i] = true;
                    }
                }
                Oks[8] = true;
                // A "К" is allowed as well, and a "Т" of the same suit directly after it is then
                // dropped.
                for (i = 1; i <= 7; i++) {
                    boolean equals = CardsI1[i].substring(0,1).equals("К");
                    if ((!(Oks[i])) & (equals)) {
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

                    for (i = 8; i >= 1; i += -1) {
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

                for (i = 7; i >= 1; i += -1) {
                    if (!(CardsI1[i].substring(1,2).equals(CardsI1[i + 1].substring(1,2)))) {
                        Oks[i] = true;
                    }
                }
                Oks[8] = true;
                for (i = 1; i <= 7; i++) {
                    boolean equals = CardsI1[i].substring(0,1).equals("Д");
                    if ((!(Oks[i])) & (equals)) {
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

                    for (i = 8; i >= 1; i += -1)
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
    }
}
