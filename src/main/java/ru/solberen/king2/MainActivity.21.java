package ru.solberen.king2;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;
import ru.solberen.units.CARDS0;
import ru.solberen.units.GAMES;

public class MainActivity extends Activity {
    private int S_DemoLi;
    private int S_FiGood;
    int Mode = 6;
    
 //Данные нового игрока, которые назначаются ему при Mode=5
    String NewName = "";
    String NewCity = "";
    String NewCountry = "";
    String NewSex = "M";
    
 //MyStop -- состояние остановки игры (0 - игра идёт, 1 и 2 - игра остановлена)
    byte MyStop = 0;

//
 //GraphicsView - класс, используемый для рисования
    public class GraphicsView extends View {
//Визуализация процесса ожидания завершения долгого чтения
        boolean PleaseWait;

//
// Константы игры
        byte N_G=60;
        byte V_G=7;
        String VGT="5.0S";
        int L_G = 100;
        String KeyNews = "NewsKing25.3";
        
//
//Ключи лицензии и показа рекламы
String LicKeyYYY="LicCardGames5.0SYes";
String LicKeyNNN="LicCardGames5.0SDemo";
String ShowAdvKeyL="ShowAdvCards5.0S";
        
        private Paint paint;                                    //Кисть
        Bitmap BMClock;                                         //картинки часов и экрана когда всё нарисовано 
        Bitmap BMDraw;

        //Действие пользователя: касание экрана (11), удержание экрана (12)
        byte XX;
        boolean Move;
        

//String[][] Players -> Players[Номер игрока][1 - имя, 4 - страна, 5 - город, 6 - пол]
        String[][] Players;
//Номер текущего игрока
        int NPlayer;
        boolean First;
        boolean FirstInMenu;

    byte[] q ;

        
    //Было ли хоть однажды запущено приложение
    boolean OWasRun;

    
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
                {LoadBitmaps();  First=false; FirstInMenu=true; Mode=6;}

            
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

}
}
