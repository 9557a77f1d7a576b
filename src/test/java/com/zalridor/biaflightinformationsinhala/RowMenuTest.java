package com.zalridor.biaflightinformationsinhala;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.media.RingtoneManager;
import android.view.MenuItem;
import android.widget.Adapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TableRow;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class RowMenuTest extends Phone {

	//Long-presses the row and gives the titles of its menu, whose items choose() then clicks
	private static List<String> openMenu(TableRow row) {
		row.performLongClick();
		// The long-press menu is shown as an alert dialog whose list items are the menu's
		// MenuItems.
		Adapter items = ShadowAlertDialog.getLatestAlertDialog().getListView().getAdapter();
		List<String> titles = new ArrayList<String>();
		for (int i = 0; i < items.getCount(); i++) {
			titles.add(((MenuItem) items.getItem(i)).getTitle().toString());
		}
		return titles;
	}

	private static void choose(TableRow row, String title) {
		List<String> titles = openMenu(row);
		// The title's position in the list is the item clicked.
		shadowOf(ShadowAlertDialog.getLatestAlertDialog().getListView()).performItemClick(titles.indexOf(title));
	}

	@Test
	public void loginAndLogoutSwitchTheMenuItem() {
		TableRow row = Phone.rows(Phone.start()).get(0);
		// The menu's first item reflects the signed-in state and its last the alert state.
		assertEquals("[Login, Check In, Start Alerts]", openMenu(row).toString());

		choose(row, "Login");
		assertEquals("Logged in to Facebook!", ShadowToast.getTextOfLatestToast());
		assertEquals("[Logout, Check In, Start Alerts]", openMenu(row).toString());

		choose(row, "Logout");
		assertEquals("Logged out of Facebook!", ShadowToast.getTextOfLatestToast());
		assertEquals("[Login, Check In, Start Alerts]", openMenu(row).toString());
	}

	@Test
	public void checkInPublishesThePostWhenLoggedIn() {
		MainActivity activity = Phone.start();
		TableRow row = Phone.rows(activity).get(0);
		choose(row, "Check In");
		assertEquals("Please Login first!", ShadowToast.getTextOfLatestToast());

		// For an arrival the post name reads from the flight's city to Colombo.
		checkIn(row, "Checked in to UL315 from Kuala Lumpur to Colombo");
		shadowOf((ListView) activity.findViewById(R.id.left_drawer)).performItemClick(1);
		Phone.waitFor(() -> Phone.rows(activity).size() == 2);
		// The departures row is checked while still signed in; checkIn skips Login because the
		// menu already offers Logout. For a departure the name reads from Colombo to the city.
		checkIn(Phone.rows(activity).get(1), "Checked in to AI282 from Colombo to Delhi");
		choose(Phone.rows(activity).get(1), "Logout");
	}

	private static void checkIn(TableRow row, String name) {
		if (openMenu(row).contains("Login")) {
			choose(row, "Login");
		}
		// Clearing the log makes the first SimpleFacebook entry this post.
		ShadowLog.clear();
		choose(row, "Check In");
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		((EditText) shadowOf(dialog).getView()).setText("On holiday");
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		ShadowLooper.idleMainLooper();

		assertEquals("Checked in to Facebook!", ShadowToast.getTextOfLatestToast());
		String post = ShadowLog.getLogsForTag("SimpleFacebook").get(0).msg;
		// The comma after the name keeps a longer name from passing.
		assertTrue(post, post.contains("message=On holiday, name=" + name + ","));
	}

	@Test
	public void alertsPostTheRowsNotificationUntilStopped() throws Exception {
		MainActivity activity = Phone.start();
		// This gives the shadow media player the default notification sound, which lasts 500 ms
		// and prepares with no delay. The sound can then be played when an alert fires.
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(activity, RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)),
				new ShadowMediaPlayer.MediaInfo(500, 0));
		NotificationManager notifications = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
		// The arrivals board is the fragment in the main container, and its interval field is set
		// directly.
		ArrivalsActivity arrivals = (ArrivalsActivity) activity.getFragmentManager().findFragmentById(R.id.main);
		//Timer takes no period of 0; the app's minute is shortened here
		assertEquals(60000, arrivals.alertTimerInterval);
		arrivals.alertTimerInterval = 50;
		// Row 2 is the Chennai flight 6E 273.
		TableRow row = Phone.rows(activity).get(2);

		choose(row, "Start Alerts");
		Phone.waitFor(() -> shadowOf(notifications).getAllNotifications().size() > 0);
		Notification alert = shadowOf(notifications).getAllNotifications().get(0);
		assertEquals("6E273", alert.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
		String text = alert.extras.getCharSequence(Notification.EXTRA_BIG_TEXT).toString();
		// The From time is the estimated 10:35, not the scheduled 10:15. Via is empty, and then
		// the remark and flight cells follow.
		assertTrue(text, text.endsWith(" | From:10:35\nAM | Via: | jskdvs 20\n m%udoj\u2019 \n meusfK | 6E\n273"));
		//The airline's icon is found by its logo name, as "6E" can't start a drawable's name
		assertEquals("sixenotificationicon", activity.getResources().getResourceEntryName(alert.getSmallIcon().getResId()));
		assertNotNull(alert.getLargeIcon());
		// Tapping the notification opens MainActivity.
		assertEquals(MainActivity.class.getName(), shadowOf(alert.contentIntent).getSavedIntent().getComponent().getClassName());

		assertEquals("[Login, Check In, Stop Alerts]", openMenu(row).toString());
		choose(row, "Stop Alerts");
		// With a 50 ms interval, sleeping 100 ms lets any tick already under way finish before the
		// existing notifications are cancelled.
		Thread.sleep(100);
		ShadowLooper.idleMainLooper();
		notifications.cancelAll();
		// A timer still running would post again within these 200 ms, about 4 ticks, so an empty
		// list shows the alerts have stopped.
		Thread.sleep(200);
		ShadowLooper.idleMainLooper();
		assertTrue(shadowOf(notifications).getAllNotifications().isEmpty());
		assertFalse(openMenu(row).contains("Stop Alerts"));

		//Alerts end with their board, whose timer would find no activity once it is left
		arrivals.alertTimerInterval = 300;
		choose(row, "Start Alerts");
		Throwable[] thrown = new Throwable[1];
		Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();
		// An exception on the timer's thread would reach the default handler and be recorded here.
		Thread.setDefaultUncaughtExceptionHandler((thread, e) -> thrown[0] = e);
		shadowOf((ListView) activity.findViewById(R.id.left_drawer)).performItemClick(1);
		ShadowLooper.idleMainLooper();
		// 500 ms is longer than the 300 ms interval, so a tick that was not stopped would have run
		// by now.
		Thread.sleep(500);
		// The earlier handler is put back before asserting, so a failure does not leave this one
		// installed.
		Thread.setDefaultUncaughtExceptionHandler(handler);
		assertNull(thrown[0]);
	}
}
