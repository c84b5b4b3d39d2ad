package ru.solberen.king2;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import java.io.File;
import java.io.FileOutputStream;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import gameserver.GameServer;
import ru.solberen.units.CARDS0;
import ru.solberen.units.GAMES;

import static org.robolectric.Shadows.shadowOf;

/** Drives MainActivity as the host does: the server stand-in, the real lifecycle, taps, clicks, typing and frames. */
class Screen {
	final MainActivity a;
	final ActivityController<MainActivity> c;
	Bitmap shot;

	/** Starts the server stand-in, points the app's PHPPath setting at it, then creates and resumes MainActivity. */
	Screen() {
		RuntimeEnvironment.getApplication().getSharedPreferences("Champions", Context.MODE_PRIVATE)
				.edit().putString("PHPPath", GameServer.start()).commit();
		c = Robolectric.buildActivity(MainActivity.class).setup();
		a = c.get();
	}

	/** Puts back the licence, account and world-table state that the library's statics keep from test to test. */
	static void reset() {
		GAMES.LicStat = 2;
		GAMES.LicOnLine = false;
		GAMES.DiDKey = "";
		GAMES.AcUser = new GAMES.TDiDUser();
		CARDS0.AcGame = new CARDS0.TDiDGame();
		GAMES.ShowWindows = 2;
		GAMES.WTState = 0;
		GAMES.WTPlaceX = "-1";
		GAMES.WTAccount = false;
	}

	View root() {
		return a.getWindow().getDecorView();
	}

	/** Draws one frame of the whole window; the game view runs its onDraw in it. */
	Screen frame() {
		shadowOf(Looper.getMainLooper()).idle();
		View r = root();
		shot = Bitmap.createBitmap(r.getWidth(), r.getHeight(), Bitmap.Config.ARGB_8888);
		r.draw(new Canvas(shot));
		return this;
	}

	/** Draws frames while the game view asks for another, at most max of them. */
	Screen settle(int max) {
		frame();
		for (int i = 1; i < max && a.myview2.isAttachedToWindow() && a.myview2.isDirty(); i++) frame();
		return this;
	}

	Screen tap(int x, int y) {
		MotionEvent e = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0);
		a.myview2.dispatchTouchEvent(e);
		e.recycle();
		return this;
	}

	View view(String id) {
		return a.findViewById(a.getResources().getIdentifier(id, "id", a.getPackageName()));
	}

	Screen click(String id) {
		view(id).performClick();
		return this;
	}

	Screen type(String id, String text) {
		((EditText) view(id)).setText(text);
		return this;
	}

	void save(File f) throws Exception {
		f.getParentFile().mkdirs();
		try (FileOutputStream o = new FileOutputStream(f)) {
			shot.compress(Bitmap.CompressFormat.PNG, 100, o);
		}
	}
}
