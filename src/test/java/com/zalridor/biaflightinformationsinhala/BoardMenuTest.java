package com.zalridor.biaflightinformationsinhala;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.SearchView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class BoardMenuTest extends Phone {

	@Test
	public void refreshReloadsTheBoardWithASpinnerOnItsItem() throws Exception {
		MainActivity activity = Phone.start();
		//The second flight's row now holds a heading, and the flight is gone from the board
		Phone.serve(Phone.FLIGHTS[0], "A|Tomorrow", Phone.FLIGHTS[2]);
		// The menu is taken after start, so it is the one the arrivals board added.
		Menu menu = shadowOf(activity).getOptionsMenu();
		MenuItem refresh = menu.findItem(R.id.menu_arrivalsrefresh);

		// The refresh item's action view becomes a spinner while the reload runs.
		menu.performIdentifierAction(R.id.menu_arrivalsrefresh, 0);
		assertTrue(refresh.getActionView() instanceof ProgressBar);
		// The three served lines give 2 rows, because the heading is left out. That is why the
		// count changes from 3 to 2 once the reload is drawn.
		Phone.waitFor(() -> Phone.rows(activity).size() == 2);
		// The spinner is removed again once the new rows are in.
		assertNull(refresh.getActionView());
	}

	@Test
	public void searchNarrowsTheBoardAndClosingItReloadsTheWholeBoard() throws Exception {
		MainActivity activity = Phone.start();
		Menu menu = shadowOf(activity).getOptionsMenu();
		SearchView search = (SearchView) menu.findItem(R.id.menu_arrivalssearch).getActionView();
		// The search view must be expanded before its queries narrow the board.
		search.setIconified(false);

		// The query matches without regard to case: "ek6" finds only EK 650.
		search.setQuery("ek6", false);
		assertEquals(1, Phone.rows(activity).size());
		assertEquals("EK\n650", Phone.cell(Phone.rows(activity).get(0), 2).getText().toString());
		// "chen" finds the Chennai flight even though its place cell shows other text. So the
		// search also checks more than the shown cells.
		search.setQuery("chen", false);
		assertEquals(1, Phone.rows(activity).size());
		assertEquals("6E\n273", Phone.cell(Phone.rows(activity).get(0), 2).getText().toString());

		//Refresh waits while the search is open
		menu.performIdentifierAction(R.id.menu_arrivalsrefresh, 0);
		// No spinner appears, which shows that no reload has started.
		assertNull(menu.findItem(R.id.menu_arrivalsrefresh).getActionView());

		search.setQuery("", false);
		// The served flights are changed before the search is closed, so the reload that closing
		// starts fetches these 2 arrivals.
		Phone.serve(Phone.FLIGHTS[0], Phone.FLIGHTS[1]);
		search.setIconified(true);
		Phone.waitFor(() -> Phone.rows(activity).size() == 2);
	}

	@Test
	public void informationItemsOpenTheirDialogs() {
		MainActivity activity = Phone.start();
		// Each item id is paired by index with its expected title and message in the next array.
		int[] arrivals = { R.id.menu_immigration, R.id.menu_arrivalscustoms, R.id.menu_arrivalsbaggage, R.id.menu_arrivalservices };
		String[][] arrivalsTexts = { { "wd.ukh", "Immigration" }, { "fra.=j", "Customs" }, { "nvqndysr", "Baggage" },
				{ "wd.uk fiajd", "Arrival Services" } };
		checkDialogs(activity, arrivals, arrivalsTexts);

		// Picking position 1 in the drawer replaces the arrivals board with the departures board.
		// The departures board has its own item ids, checked below.
		shadowOf((ListView) activity.findViewById(R.id.left_drawer)).performItemClick(1);
		// The departures page has 2 flights, so 2 rows show that the new board has loaded.
		Phone.waitFor(() -> Phone.rows(activity).size() == 2);
		int[] departures = { R.id.menu_emmigration, R.id.menu_departurescustoms, R.id.menu_departuresbaggage, R.id.menu_departureservices };
		String[][] departuresTexts = { { "wd.ukh", "Emigration" }, { "fra.=j", "Customs" }, { "nvqndysr", "Baggage" },
				{ "js.uk fiajd", "Departure Services" } };
		checkDialogs(activity, departures, departuresTexts);
	}

	/**
	 * For each item, this opens its dialog and checks the custom title and message texts. It then
	 * presses OK and waits until the dialog is gone before the next item is tried.
	 */
	private static void checkDialogs(MainActivity activity, int[] items, String[][] texts) {
		for (int i = 0; i < items.length; i++) {
			shadowOf(activity).getOptionsMenu().performIdentifierAction(items[i], 0);
			AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
			assertTrue(dialog.isShowing());
			assertEquals(texts[i][0], ((TextView) shadowOf(dialog).getCustomTitleView()).getText().toString());
			assertEquals(texts[i][1], ((TextView) shadowOf(dialog).getView()).getText().toString());
			dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
			// Dismissal is finished on the main looper, so the test idles until the dialog stops
			// showing.
			Phone.waitFor(() -> !dialog.isShowing());
		}
	}

	@Test
	public void parkingItemOpensTheParkingCharges() {
		MainActivity activity = Phone.start();
		shadowOf(activity).getOptionsMenu().performIdentifierAction(R.id.menu_arrivalparking, 0);
		// Robolectric records the started intent instead of launching the activity, so the test
		// checks the intent's target class.
		assertEquals(ParkingChargesActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
	}
}
