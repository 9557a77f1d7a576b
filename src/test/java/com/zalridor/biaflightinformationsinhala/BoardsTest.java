package com.zalridor.biaflightinformationsinhala;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.widget.ListView;
import android.widget.SearchView;
import android.widget.TableRow;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BoardsTest extends Phone {

	@Test
	public void arrivalsBoardShowsEveryFlightOfThePage() {
		List<TableRow> rows = Phone.rows(Phone.start());

		// All three arrival lines of Phone.FLIGHTS are full flights, so all three become rows.
		assertEquals(3, rows.size());
		TableRow kualaLumpur = rows.get(0);
		// The time cell shows the scheduled time, 6:05 rather than the estimated 6:00, split over
		// two lines at the space.
		assertEquals("6:05\nAM", Phone.cell(kualaLumpur, 0).getText().toString());
		// The flight cell puts the airline code and the number on separate lines.
		assertEquals("UL\n315", Phone.cell(kualaLumpur, 2).getText().toString());
		assertEquals("lqjd,d ,usmQra", Phone.cell(kualaLumpur, 3).getText().toString());
		assertEquals("fjs,djg \n meusKsh", Phone.cell(kualaLumpur, 6).getText().toString());
		// The colours are compared by value: one for a landed flight and another for a cancelled
		// one in the next row.
		assertEquals(Color.parseColor("#41d124"), Phone.cell(kualaLumpur, 6).getCurrentTextColor());
		assertEquals(Color.parseColor("#f22d2d"), Phone.cell(rows.get(1), 6).getCurrentTextColor());
		//The last flight of the page, en route with its delay in minutes
		TableRow chennai = rows.get(2);
		assertEquals("fpkakdhs", Phone.cell(chennai, 3).getText().toString());
		// The 20 in the remark comes from "Delayed 20 min" on the served line.
		assertEquals("jskdvs 20\n m%udoj\u2019 \n meusfK", Phone.cell(chennai, 6).getText().toString());
		assertEquals(Color.parseColor("#f3a253"), Phone.cell(chennai, 6).getCurrentTextColor());
	}

	@Test
	public void departuresBoardIsReachedThroughTheList() {
		MainActivity activity = Phone.start();
		ListView boards = (ListView) activity.findViewById(R.id.left_drawer);
		shadowOf(boards).performItemClick(1);
		// Waiting only for rows to exist would pass at once on the arrivals rows already drawn. So
		// the test waits for the first departure's flight cell.
		Phone.waitFor(() -> Phone.cell(Phone.rows(activity).get(0), 2).getText().toString().equals("UL\n402"));

		List<TableRow> rows = Phone.rows(activity);
		assertEquals(2, rows.size());
		assertEquals("nekafldla", Phone.cell(rows.get(0), 3).getText().toString());
		assertEquals("AI\n282", Phone.cell(rows.get(1), 2).getText().toString());
		assertEquals("fv,a,s", Phone.cell(rows.get(1), 3).getText().toString());
		// As with arrivals, the delay in minutes, 30 here, is carried into the remark.
		assertEquals("jskdvs 30\n m%udoj\u2019 \n meusfK", Phone.cell(rows.get(1), 6).getText().toString());
		assertTrue(activity.getFragmentManager().findFragmentById(R.id.main) instanceof DeparturesActivity);
	}

	@Test
	public void withoutANetworkTheBoardToastsInsteadOfLoading() {
		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class);
		// The network is removed before setup, so the first load started by onCreate already finds
		// none.
		ConnectivityManager connectivity = (ConnectivityManager) controller.get().getSystemService(Context.CONNECTIVITY_SERVICE);
		shadowOf(connectivity).setActiveNetworkInfo(null);
		MainActivity activity = controller.setup().get();
		// Idling runs the toast that was posted to the main looper.
		ShadowLooper.idleMainLooper();

		assertEquals("Network unavailable, please connect to a network & refresh!", ShadowToast.getTextOfLatestToast());
		// Phone.rows gives an empty list both for an empty table and for no table, so this holds
		// either way.
		assertTrue(Phone.rows(activity).isEmpty());
	}

	@Test
	public void rowsTooShortForAFlightAreLeftOutOfBothBoards() throws Exception {
		//Each board has a heading and a row of seven cells between its flights
		Phone.serve(Phone.FLIGHTS[0], "A|Tomorrow", "A| DOH Doha|QR 668|QR|668|11:30 AM|11:30 AM|1", Phone.FLIGHTS[2],
				Phone.FLIGHTS[3], "D|Tomorrow", "D| DOH Doha|QR 669|QR|669|1:30 PM|1:30 PM|1", Phone.FLIGHTS[4]);
		MainActivity activity = Phone.start();
		List<TableRow> rows = Phone.rows(activity);
		assertEquals(2, rows.size());
		// The second row is Chennai, so the short rows are dropped rather than drawn as rows.
		assertEquals("6E\n273", Phone.cell(rows.get(1), 2).getText().toString());
		//Search and a row's long-press pass over the short rows too
		SearchView search = (SearchView) shadowOf(activity).getOptionsMenu().findItem(R.id.menu_arrivalssearch).getActionView();
		search.setIconified(false);
		search.setQuery("6e", false);
		assertEquals(1, Phone.rows(activity).size());
		// True means the long-press was handled on the one row the search left.
		assertTrue(Phone.rows(activity).get(0).performLongClick());

		shadowOf((ListView) activity.findViewById(R.id.left_drawer)).performItemClick(1);
		// As above, the wait keys on the first departure so the old rows do not satisfy it.
		Phone.waitFor(() -> Phone.cell(Phone.rows(activity).get(0), 2).getText().toString().equals("UL\n402"));
		rows = Phone.rows(activity);
		assertEquals(2, rows.size());
		// The short departures rows are dropped in the same way.
		assertEquals("AI\n282", Phone.cell(rows.get(1), 2).getText().toString());
	}

	@Test
	public void aNetworkLostBeforeTheDownloadIsToasted() throws Exception {
		List<Runnable> loads = new ArrayList<Runnable>();
		// Loads are queued in this list instead of running, so each test runs them when it
		// chooses.
		ShadowPausedAsyncTask.overrideExecutor(loads::add);
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		ConnectivityManager connectivity = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
		// The network is removed after setup has queued the load, so the loss comes between
		// queuing and downloading.
		shadowOf(connectivity).setActiveNetworkInfo(null);

		// A null result means the load threw nothing on its background thread.
		assertNull(runInBackground(loads.remove(0)));
		ShadowLooper.idleMainLooper();
		assertEquals("Network unavailable, please connect to a network & refresh!", ShadowToast.getTextOfLatestToast());
		assertTrue(Phone.rows(activity).isEmpty());
	}

	@Test
	public void aBoardLeftWhileItsDownloadRunsDrawsNothing() throws Exception {
		List<Runnable> loads = new ArrayList<Runnable>();
		// Holding the loads lets each download finish only after the test has changed boards.
		ShadowPausedAsyncTask.overrideExecutor(loads::add);
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		ListView boards = (ListView) activity.findViewById(R.id.left_drawer);
		//Each board's download ends, and the other board takes its place before the result is drawn
		for (int board : new int[] { 1, 0 }) {
			assertNull(runInBackground(loads.remove(0)));
			shadowOf(boards).performItemClick(board);
			// The transaction is committed now, so the new board is in place and has queued its
			// own load before the old result is delivered.
			activity.getFragmentManager().executePendingTransactions();
			ShadowLooper.idleMainLooper();
		}
		// The third queued load belongs to the arrivals board that is shown last, and its 3 rows
		// are drawn.
		assertNull(runInBackground(loads.remove(0)));
		ShadowLooper.idleMainLooper();
		assertEquals(3, Phone.rows(activity).size());
	}

	//Runs a held load on a thread of its own, as the pool does, and gives what it threw
	private static Throwable runInBackground(Runnable load) throws InterruptedException {
		// The throwable is kept in an array because the handler lambda can't assign to a local
		// variable.
		Throwable[] thrown = new Throwable[1];
		Thread thread = new Thread(load);
		thread.setUncaughtExceptionHandler((t, e) -> thrown[0] = e);
		thread.start();
		// Joining waits for the load to finish, so thrown[0] has been set before it is read.
		thread.join();
		return thrown[0];
	}
}
