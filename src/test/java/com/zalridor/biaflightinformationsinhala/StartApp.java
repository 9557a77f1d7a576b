package com.zalridor.biaflightinformationsinhala;

import android.view.View;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import java.io.OutputStream;
import java.io.PrintStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The README's start command, not a test of the suite: Robolectric is the phone. It starts
 * MainActivity, lets its looper run until the board has loaded and prints the board shown at start
 * as the screen shows it. The flight status stand-in must already be serving.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

	@Test
	public void start() {
		PrintStream screen = System.out;
		//On a phone the app's own prints go to its log, not to the screen
		System.setOut(new PrintStream(OutputStream.nullOutputStream()));
		try {
			MainActivity activity = Phone.start();
			screen.println(activity.getTitle());
			print(screen, (TableRow) ((TableLayout) activity.findViewById(R.id.flightInfoColumnTitlesTable)).getChildAt(0));
			for (TableRow row : Phone.rows(activity)) {
				print(screen, row);
			}
		} finally {
			System.setOut(screen);
		}
	}

	//The row's texts from left to right; the logo is an image
	private static void print(PrintStream screen, TableRow row) {
		StringBuilder line = new StringBuilder();
		for (int i = 0; i < row.getChildCount(); i++) {
			View view = row.getChildAt(i);
			line.append(i > 0 ? " | " : "").append(view instanceof TextView ? ((TextView) view).getText().toString().replace('\n', ' ') : "[logo]");
		}
		screen.println(line);
	}
}
