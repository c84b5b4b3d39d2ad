/*
 * Wraps one MainActivity and its Robolectric controller in chainable calls that return this, so
 * tests join taps, clicks, typing and frames. The static block records the non-final statics of
 * GAMES, CARDS and CARDS0 when the class loads, and reset writes fresh copies back. The
 * constructor writes the GameServer address into the Champions preferences before setup, so the
 * activity reads it on create. Only frame and settle draw; they keep the picture in shot and the
 * content view in drawn, which due compares against.
 */
package ru.solberen.king2;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.security.Permission;
import java.util.HashMap;
import java.util.Map;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import gameserver.GameServer;
import ru.solberen.units.CARDS;
import ru.solberen.units.CARDS0;
import ru.solberen.units.GAMES;

import static org.robolectric.Shadows.shadowOf;

/**
 * Drives MainActivity as the host and a user do: the server stand-in, the real lifecycle, taps through the window,
 * clicks and typing on views that are shown and enabled, and a frame only when the host would draw one.
 */
class Screen {
	/** The library's static fields as a new process starts with them, taken once in each Robolectric sandbox. */
	private static final Map<Field, Object> START = new HashMap<>();

	static {
		// Runs once when the class loads, before any test changes these fields, so START holds
		// starting values; final fields are skipped because they can't be reassigned.
		for (Class<?> k : new Class<?>[] {GAMES.class, CARDS.class, CARDS0.class})
			for (Field f : k.getDeclaredFields())
				if (Modifier.isStatic(f.getModifiers()) && !Modifier.isFinal(f.getModifiers())) {
					f.setAccessible(true);
					try {
						// Stored as copies, so an array or object the app later changes in place
						// leaves START as it was.
						START.put(f, copy(f.get(null)));
					} catch (ReflectiveOperationException e) {
						throw new IllegalStateException(e);
					}
				}
	}

	final MainActivity a;
	final ActivityController<MainActivity> c;
	/**
	 * The last frame drawn; null until the first frame().
	 */
	Bitmap shot;
	/** The window's content at the last frame. */
	private View drawn;

	/** Starts the server stand-in, points the app's PHPPath setting at it, then creates and resumes MainActivity. */
	Screen() {
		this(GameServer.start());
	}

	private Screen(String server) {
		// A null server keeps the address already saved, which is how restart reuses it.
		if (server != null) RuntimeEnvironment.getApplication().getSharedPreferences("Champions", Context.MODE_PRIVATE)
				.edit().putString("PHPPath", server).commit();
		// setup runs create, start and resume, with the preference already in place.
		c = Robolectric.buildActivity(MainActivity.class).setup();
		a = c.get();
	}

	/** Starts the app and taps Full Version on the start screen. */
	static Screen menu() {
		Screen s = new Screen();
		s.settle(20);
		return s.tap(400, 144).settle(3);
	}

	/** Closes the app and starts it again, against the same server. */
	Screen restart() {
		// Statics keep their values across the restart unless the caller runs reset first.
		c.pause().stop().destroy();
		return new Screen(null);
	}

	/** Puts the library's static fields back as a new process has them, so that each test starts as the app does. */
	static void reset() {
		try {
			// Each entry gets a new copy, so START's own values never reach the app.
			for (Map.Entry<Field, Object> e : START.entrySet()) e.getKey().set(null, copy(e.getValue()));
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
	}

	private static Object copy(Object o) throws ReflectiveOperationException {
		// Arrays are rebuilt element by element, recursively; objects of ru.solberen.units classes
		// become new no-argument instances, not copies of their fields; anything else, such as
		// strings and boxed numbers, is shared. A units class without a no-argument constructor
		// makes this throw.
		if (o == null) return null;
		if (o.getClass().isArray()) {
			Object c = Array.newInstance(o.getClass().getComponentType(), Array.getLength(o));
			for (int i = 0; i < Array.getLength(o); i++) Array.set(c, i, copy(Array.get(o, i)));
			return c;
		}
		if (o.getClass().getName().startsWith("ru.solberen.units.")) return o.getClass().getDeclaredConstructor().newInstance();
		return o;
	}

	/** Runs r with System.exit turned into an exception; true when the app called it. */
	static boolean exits(Runnable r) {
		boolean[] exit = {false};
		// Every permission is allowed, so only exit is stopped; checkExit throws before the JVM
		// ends.
		System.setSecurityManager(new SecurityManager() {
			@Override public void checkPermission(Permission p) {}
			@Override public void checkPermission(Permission p, Object c) {}
			@Override public void checkExit(int status) {
				exit[0] = true;
				throw new SecurityException("exit " + status);
			}
		});
		try {
			r.run();
		} catch (SecurityException e) {
			// Other SecurityExceptions are rethrown; the one from exit is swallowed, so r ends at
			// its exit call.
			if (!exit[0]) throw e;
		} finally {
			// Removed in every case, so later code runs without this manager.
			System.setSecurityManager(null);
		}
		return exit[0];
	}

	View root() {
		return a.getWindow().getDecorView();
	}

	/** The view that the activity's setContentView put in the window last. */
	View content() {
		// Child 0 of the content frame is what setContentView put there; it changes when the app
		// swaps layouts.
		return ((ViewGroup) a.findViewById(android.R.id.content)).getChildAt(0);
	}

	/** Draws one frame of the whole window; the game view runs its onDraw in it. */
	Screen frame() {
		// Posted main-looper work runs first, so the frame shows its effects.
		shadowOf(Looper.getMainLooper()).idle();
		View r = root();
		drawn = content();
		// A new bitmap of the window's size each frame.
		shot = Bitmap.createBitmap(r.getWidth(), r.getHeight(), Bitmap.Config.ARGB_8888);
		r.draw(new Canvas(shot));
		return this;
	}

	/** True when the host draws a frame now: the window's content changed, or the game view asked for one. */
	boolean due() {
		View v = content();
		// && binds tighter than ||: due when the content changed, or when the game view is shown
		// and dirty.
		return v != drawn || v == a.myview2 && a.myview2.isDirty();
	}

	/** Draws the frames that the host draws, at most max: while one is due, and once while a form is shown. */
	Screen settle(int max) {
		shadowOf(Looper.getMainLooper()).idle();
		// Draws while a frame is due, at most max; the i == 0 clause adds one frame for a form,
		// since only myview2 is asked for dirtiness. After a form appears the first pass draws
		// because content differs from drawn, and the next stops. settle(0) draws nothing.
		for (int i = 0; i < max && (due() || i == 0 && content() != a.myview2); i++) frame();
		return this;
	}

	/** A finger's tap at x,y on whatever the window shows. */
	Screen tap(int x, int y) {
		for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
			// Down then up at the same point and time zero; the decor view routes them to whatever
			// view is shown there.
			MotionEvent e = MotionEvent.obtain(0, 0, action, x, y, 0);
			root().dispatchTouchEvent(e);
			e.recycle();
		}
		return this;
	}

	View view(String id) {
		// getIdentifier gives 0 for an unknown name, and no view is found.
		return a.findViewById(a.getResources().getIdentifier(id, "id", a.getPackageName()));
	}

	/** The view by its id name when a user can reach it: on the screen, shown and enabled. */
	private View usable(String id) {
		View v = view(id);
		// Hidden, detached or disabled views count as absent, so click and type do nothing rather
		// than fail.
		return v != null && v.isShown() && v.isEnabled() ? v : null;
	}

	Screen click(String id) {
		View v = usable(id);
		if (v != null) v.performClick();
		return this;
	}

	Screen type(String id, String text) {
		View v = usable(id);
		if (v != null) ((EditText) v).setText(text);
		return this;
	}

	/** Types into the account form's fields. */
	Screen fill(String nick, String pw, String mail, String city, String country) {
		return type("EditTextA1", nick).type("EditTextA2", pw).type("EditTextA3", mail).type("EditTextA4", city).type("EditTextA5", country);
	}

	/**
	 * Buys the online licence from the menu as a user does: an account made in the account form, DiDs for the price
	 * that the test itself gives it on the stand-in, log in, Buy on account page 24, and back to the menu.
	 */
	Screen buyLicence(String nick, String pw) {
		// Each step needs the screen the previous one left; a view not shown turns its click into
		// nothing, so a broken flow shows only in the caller's assertions.
		tap(770, 141).settle(3).click("buttonA1");
		fill(nick, pw, "a@mail.org", "Moscow", "Russia").click("buttoncreate").click("buttonexit");
		// Gives the account exactly GAMES.Price DiDs.
		GameServer.setDiDs(nick, GAMES.Price);
		type("EditTextA2", pw).click("buttonexit").click("buttonA2").settle(3);
		tap(747, 34).settle(3).tap(747, 34).settle(3).tap(400, 320).settle(3);
		tap(52, 34).settle(3).tap(52, 34).settle(3).tap(52, 34).settle(3);
		return click("buttonA1").click("buttonA1").settle(3);
	}

	void save(File f) throws Exception {
		// Creates the folder if needed; shot must already hold a frame.
		f.getParentFile().mkdirs();
		try (FileOutputStream o = new FileOutputStream(f)) {
			// PNG is lossless, so the quality 100 has no effect.
			shot.compress(Bitmap.CompressFormat.PNG, 100, o);
		}
	}
}
