package ru.solberen.king2;

import android.app.Activity;
import android.view.View;

public class MainActivity extends Activity {

	public class GraphicsView extends View {
		int Scoo;
		byte[] q;
		byte[] Kol_Cards;
		int[] Kol_Vz;
		byte KingGame;
		String Test;
		String[] Probe;

		class TCards1{
            public String[] CaI;
            public byte[] CaJ;
            public byte[] CaK;
            public byte KolC;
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
	}
}
