package ru.solberen.king2;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start: runs the game under Robolectric and carries out -Dsteps, writing target/screens/NN.png after each.
 * Steps, space-separated: tap:X,Y (a tap on the game view), click:ID (a layout view by its id name),
 * type:ID=TEXT (text into a layout view; '+' stands for a space), frames:N (N more frames).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class Play {
	@Test
	public void play() throws Exception {
		int max = Integer.getInteger("frames", 100);
		File dir = new File("target/screens");
		Screen s = new Screen();
		int n = 0;
		s.frame().save(new File(dir, String.format("%02d.png", n++)));
		s.settle(max).save(new File(dir, String.format("%02d.png", n++)));
		for (String step : System.getProperty("steps", "").trim().split("\\s+")) {
			if (step.isEmpty()) continue;
			String kind = step.substring(0, step.indexOf(':')), arg = step.substring(step.indexOf(':') + 1);
			if (kind.equals("tap")) s.tap(Integer.parseInt(arg.split(",")[0]), Integer.parseInt(arg.split(",")[1]));
			else if (kind.equals("click")) s.click(arg);
			else if (kind.equals("type")) s.type(arg.substring(0, arg.indexOf('=')), arg.substring(arg.indexOf('=') + 1).replace('+', ' '));
			else if (kind.equals("frames")) s.settle(Integer.parseInt(arg));
			s.settle(max).save(new File(dir, String.format("%02d.png", n++)));
			System.out.println(String.format("%02d.png  %s  Mode=%d", n - 1, step, s.a.Mode));
		}
	}
}
