package com.zalridor.biaflightinformationsinhala;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import flightstatus.FlightStatusServer;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.robolectric.Robolectric;

/**
 * Test helper and base of the tests: serves the tests' flights from the flight status stand-in on
 * port 80 around each test class, and runs the app on Robolectric's phone until its board has
 * loaded.
 */
public class Phone {
	// The last flight of each direction is en route and delayed; the last arrival's airline code starts with a digit.
	static final String[] FLIGHTS = {
			"A|KUL|Kuala Lumpur|UL|315|6:05 AM|6:00 AM|1|Landed - On time",
			"A|DXB|Dubai|EK|650|7:20 AM|7:35 AM|1|Cancelled",
			"A|MAA|Chennai|6E|273|10:15 AM|10:35 AM||En Route - Delayed 20 min",
			"D|BKK|Bangkok|UL|402|8:10 AM|8:10 AM|1|Scheduled",
			"D|DEL|Delhi|AI|282|2:50 PM|3:20 PM||En Route - Delayed 30 min" };

	private static HttpServer server;
	static Path flights;

	@BeforeClass
	public static void startServer() throws IOException {
		flights = Files.createTempFile("flights", ".txt");
		serve(FLIGHTS);
		server = FlightStatusServer.start(80, flights);
	}

	//Each test starts from the tests' flights
	@Before
	public void serveAllFlights() throws IOException {
		serve(FLIGHTS);
	}

	static void serve(String... lines) throws IOException {
		Files.write(flights, Arrays.asList(lines));
	}

	@AfterClass
	public static void stopServer() throws IOException {
		server.stop(0);
		Files.delete(flights);
	}

	static MainActivity start() {
		final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		waitFor(() -> !rows(activity).isEmpty());
		return activity;
	}

	//Lets the main looper run until done, while the board loads in the background
	static void waitFor(BooleanSupplier done) {
		long end = System.currentTimeMillis() + 10000;
		while (true) {
			shadowOf(Looper.getMainLooper()).idle();
			if (done.getAsBoolean()) {
				return;
			}
			if (System.currentTimeMillis() > end) {
				fail("Timed out waiting for the board");
			}
			try {
				Thread.sleep(10);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		}
	}

	static List<TableRow> rows(Activity activity) {
		TableLayout table = (TableLayout) activity.findViewById(R.id.flightInfoTable);
		List<TableRow> rows = new ArrayList<TableRow>();
		for (int i = 0; table != null && i < table.getChildCount(); i++) {
			rows.add((TableRow) table.getChildAt(i));
		}
		return rows;
	}

	//Columns: 0 time, 1 logo, 2 flight, 3 place, 4 terminal, 5 ETA or ETD, 6 remark
	static TextView cell(TableRow row, int column) {
		return (TextView) row.getChildAt(column);
	}
}
