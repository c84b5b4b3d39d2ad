/*
 * Runs MainActivity from system properties and saves a picture after every step, numbered from 00.
 * The first two are after one frame and after up to the frames property, 100 by default; each step
 * then runs inside Screen.exits followed by settle(max), so a step that calls System.exit ends the
 * run with a message instead of stopping the JVM. Each saved picture is printed with its step and
 * the activity's Mode.
 */
package ru.solberen.king2;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start: runs the game under Robolectric and carries out -Dsteps, writing target/screens/NN.png after each.
 * Steps, space-separated: tap:X,Y (a tap on the screen), click:ID (a layout view by its id name),
 * type:ID=TEXT (text into a layout view; '+' stands for a space), frames:N (up to N more frames the game asks for).
 * -Dqualifiers gives another screen, e.g. w640dp-h360dp-land-mdpi.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class Play {
	@Test
	public void play() throws Exception {
		int max = Integer.getInteger("frames", 100);
		File dir = new File("target/screens");
		File[] old = dir.listFiles();
		// Clears earlier pictures, so a shorter run leaves no numbers from a longer one.
		if (old != null) for (File f : old) f.delete();
		// Set before the Screen is made, so the activity is created on that screen.
		if (System.getProperty("qualifiers") != null) RuntimeEnvironment.setQualifiers(System.getProperty("qualifiers"));
		Screen s = new Screen();
		int n = 0;
		s.settle(1).save(new File(dir, String.format("%02d.png", n++)));
		s.settle(max).save(new File(dir, String.format("%02d.png", n++)));
		// An empty or missing steps property splits into one empty string, skipped below.
		for (String step : System.getProperty("steps", "").trim().split("\\s+")) {
			if (step.isEmpty()) continue;
			// kind is the text before the first colon and arg the rest, so type:A=b:c types b:c.
			String kind = step.substring(0, step.indexOf(':')), arg = step.substring(step.indexOf(':') + 1);
			if (Screen.exits(() -> {
				if (kind.equals("tap")) s.tap(Integer.parseInt(arg.split(",")[0]), Integer.parseInt(arg.split(",")[1]));
				else if (kind.equals("click")) s.click(arg);
				else if (kind.equals("type")) s.type(arg.substring(0, arg.indexOf('=')), arg.substring(arg.indexOf('=') + 1).replace('+', ' '));
				else if (kind.equals("frames")) s.settle(Integer.parseInt(arg));
				// Runs after every kind, unknown ones included, so each picture shows the settled
				// screen.
				s.settle(max);
			})) {
				System.out.println(step + "  the game exited");
				return;
			}
			s.save(new File(dir, String.format("%02d.png", n++)));
			System.out.println(String.format("%02d.png  %s  Mode=%d", n - 1, step, s.a.Mode));
		}
	}
}
