package ru.solberen.king2;

import android.app.Activity;
import android.view.View;

public class MainActivity extends Activity {
    public class GraphicsView extends View {

        byte Hod;
        String[] Karta_Hod;
        String[][] NoCards;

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
            return;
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
                return Result;
            }
            return Result;
        }

        public byte WhoVz(final String[] HodsI, final byte[] HodsJ, String KozL) {
            byte i, Maxi, j;
            j = 0;
            Maxi = 0;
            for (i = 1; i <= 2; i++) {
                boolean equals;
                equals = HodsI[i].substring(1, 2).equals(KozL);
                // Maxi starts at 0, so only positive values can win. Because of the strict >, the
                // earlier entry wins a tie.
                if (HodsJ[i] > Maxi & equals) {
                    Maxi = HodsJ[i];
                    j = i;
                }
            }
            // If nothing matched KozL, the pass is repeated against HodsI[1]'s second character.
            // Maxi is still 0 at that point. The method returns 0 if neither pass finds a positive
            // value.
            if (j == 0)
                for (i = 1; i <= 2; i++) {
                    boolean equals;
                    equals = HodsI[i].substring(1, 2).equals(HodsI[1].substring(1, 2));
                    if (HodsJ[i] > Maxi & equals) {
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
    }
}
