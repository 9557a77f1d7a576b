/*
 * Shows a board of arriving flights in a fragment. A background task downloads a flight status
 * page, and parseTable cuts its HTML table into rows of cell text. setData turns each row into two
 * parallel nine-column arrays: one stays in English, the other swaps origins and remarks for
 * strings drawn in a custom font. createTable draws that display array as table rows, and a search
 * view filters the English array into flight numbers that setSearchData redraws. Long-pressing a
 * row stores its flight for a context menu that logs in to Facebook, posts a check-in, or starts a
 * timer that posts notifications from the tracked row. The arrays, flightInfoArrayLength and the
 * check-in fields are shared, and readers see rows only once setData has set
 * flightInfoArrayLength.
 */
package com.zalridor.biaflightinformationsinhala;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Fragment;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.StrictMode;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.ContextMenu;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SearchView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import com.sromku.simple.fb.SimpleFacebook;
import com.sromku.simple.fb.entities.Feed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;
import java.util.Vector;

import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.ResponseHandler;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.BasicResponseHandler;
import org.apache.http.impl.client.DefaultHttpClient;

@SuppressLint({ "NewApi", "DefaultLocale" })
public class ArrivalsActivity extends Fragment {
	
	//Common variables
	private Timer alertTimer;
	private Vector<Vector> tempContents;
	// One Vector of cell strings for each <tr> of the last downloaded page, rebuilt by parseTable.
	// reset swaps in a new Vector instead of clearing this one, and setData reads it by row index.
	private Vector<Vector> contents = new Vector<Vector>();
	// Cell count of the widest row seen by the last parseTable, used as the column count of
	// getContentsArray.
	private int maxsize;
	// Fields of the row setData is working on, reused from row to row. Index 0 is the origin, 1
	// the flight code and number, 4 the scheduled time, 5 the ETA, 6 the terminal and 7 the
	// remarks, as the table columns later show them.
	String splitArrayMain[];
	String flightTime = "";
	String flightNumber = "";
	String flightLogo = "";
	String flightETD = "";
	// Display form of each flight, kept at the same row index as contents. Columns: 0 origin (a
	// font string for listed cities), 1 logo drawable name, 2 and 3 copied fields, 4 time, 5 ETA,
	// 6 terminal, 7 remarks (font strings for listed cases), 8 code and number split by a newline.
	String flightInfoArray[][] = new String[500][9];
	// The same rows in English, before any font replacement. Column 8 joins code and number with
	// no space, e.g. "9W250". Search, check-in lookups and remark colours read this array because
	// the display array no longer holds the English words.
	String flightInfoArrayEnglish[][] = new String[500][9];
	// One-row copy of the tracked flight's display row. findFlightNumber refreshes it before each
	// notification, and sendAlert reads only this copy.
	String trackFlightInfoArray[][] = new String[1][9];
	long currentTime = 0;
	// The period of flight alerts in milliseconds, also their first delay.
	int alertTimerInterval = 60000;
	// True while an alert timer runs. It picks between Start Alerts and the stop item when the
	// context menu is built, and tells onDestroy to cancel the timer.
	boolean trackingFlight = false;
	// Display form of the tracked flight (code, newline, number), matched against column 8 of
	// flightInfoArray by findFlightNumber.
	String trackingFlightNumber = "";
	int listIndex = 0;
	// Set when the refresh item starts a load, so the finishing task knows there is a progress
	// action view on refreshItem to remove.
	boolean refreshPressed = false;
	// True while the search view is open. Refresh presses are ignored then, so the table keeps
	// showing search results until the view closes and reloads.
	boolean searchPressed = false;
	// Two past the last row index visited by setData. Loops that read the arrays run from 16 up to
	// one less than this, so the last row is read too.
	int flightInfoArrayLength = 0;
	// Upper-cased English flight numbers that match the current query. The list is rebuilt on each
	// keystroke and read by setSearchData.
	ArrayList<String> resultFlightNumbers;
	// Refresh menu item whose action view is swapped for a progress layout while a load runs.
	MenuItem refreshItem;
	
	//Facebook variables
	SimpleFacebook mSimpleFacebook;
	// Post name set by a row's long press and read only when the check-in dialog's button
	// publishes.
	String checkInText;
	// Picture address for the check-in post, built from the airline name worked out from the
	// long-pressed row.
	String checkInPicture;
	// Flight code and number of the long-pressed row with whitespace removed, e.g. "9W250". It
	// gives the dialog title and icon, and it finds the row to track for Start Alerts.
	String checkInFlightNumber;
	
	//Facebook login callbacks
	SimpleFacebook.OnLoginListener onLoginListener = new SimpleFacebook.OnLoginListener() {
		// These callbacks only log or toast. The menu learns the login state by calling isLogin
		// each time it is built, not from them.
		@Override
		public void onFail(String reason) {
			Log.w(getTag(), reason);
		}

		@Override
		public void onException(Throwable throwable) {
			Log.e(getTag(), "Bad thing happened", throwable);
		}

		@Override
		public void onThinking() {
			Log.i(getTag(), "In progress");
			toast("Loggin in..");
		}

		@Override
		public void onLogin() {
			Log.i(getTag(), "Logged in");
			toast("Logged in to Facebook!");
		}

		@Override
		public void onNotAcceptingPermissions() {
			Log.w(getTag(), "User didn't accept read permissions");
		}
	};
	
	//Facebook logout callbacks
	SimpleFacebook.OnLogoutListener onLogoutListener = new SimpleFacebook.OnLogoutListener() {
		@Override
		public void onFail(String reason) {
			Log.w(getTag(), reason);
		}

		@Override
		public void onException(Throwable throwable) {
			Log.e(getTag(), "Bad thing happened", throwable);
		}

		@Override
		public void onThinking() {
			Log.i(getTag(), "In progress");
			toast("Loggin out..");
		}

		@Override
		public void onLogout() {
			Log.i(getTag(), "You are logged out");
			toast("Logged out of Facebook!");
		}
	};
	
	//Facebook publish callbacks
	SimpleFacebook.OnPublishListener onPublishListener = new SimpleFacebook.OnPublishListener() {
		@Override
		public void onFail(String reason) {
			Log.w(getTag(), reason);
		}

		@Override
		public void onException(Throwable throwable) {
			Log.e(getTag(), "Bad thing happened", throwable);
		}

		@Override
		public void onThinking() {
			Log.i(getTag(), "In progress");
			toast("Checking in..");
		}

		@Override
		public void onComplete(String postId) {
			Log.i(getTag(), "Published successfully. The new post id = " + postId);
			toast("Checked in to Facebook!");
		}
	};
	
	// Creates a new fragment with all state at its field initialisers; data is loaded later, in
	// onStart.
	public static Fragment newInstance(Context context) {
		ArrivalsActivity f = new ArrivalsActivity();
    	return f;
    } 
	
	//Inflates the fragment layout
	@Override
    public View onCreateView (LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) { 
		// Inflated without a parent, so the fragment framework adds the returned root to the
		// container itself.
		ViewGroup root = (ViewGroup) inflater.inflate(R.layout.activity_arrivals, null);
		// Without this the fragment's onCreateOptionsMenu is not called, and the search view and
		// refresh item are never set up.
		this.setHasOptionsMenu(true);
			return root;
	    }

	@Override
	public void onStart() {
		super.onStart();
		// Loads on every start, so coming back to the fragment refreshes the board. The
		// thread-pool executor lets this load run beside other tasks instead of queueing behind
		// them.
		if (networkAvailable()) {
			new loadDataInBackground().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
		} else {
			showNetworkErrorMessage();
		}
	}
	// Downloads and parses off the UI thread, then fills the arrays and draws on it. onStart,
	// refresh and closing the search view each start a new instance. parseTable and setData are
	// synchronized, so one load's parse and another load's setData never run at the same time.
	private class loadDataInBackground
	  extends AsyncTask<Void, Void, Void> {
		@Override
		protected Void doInBackground(Void... arg0) {
			// loadData checks the network again here, in case the connection dropped after the
			// caller's check.
			loadData();
			return null;
			}
		
		@Override
		protected void onPostExecute (Void v) {
			// A fragment that was left while loading has no activity to draw in.
			if (getActivity() == null) {
				return;
			}
			// setData must come first: createTable reads the arrays and flightInfoArrayLength that
			// it fills.
			setData();
			createTable();
			// Only the refresh item installs the progress view, so only loads it started have one
			// to collapse and clear.
			if (refreshPressed) {
				refreshItem.collapseActionView();
				refreshItem.setActionView(null);
				refreshPressed=false;
			}
			
		}
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Passed to the library first so it can finish a login flow that came back through this
		// activity result.
		mSimpleFacebook.onActivityResult(getActivity(), requestCode, resultCode, data);
		super.onActivityResult(requestCode, resultCode, data);
	}
	
	//Creates an error message saying no network connection is available
	public void showNetworkErrorMessage() {
		Context context = getActivity().getApplicationContext();
		CharSequence text = "Network unavailable, please connect to a network & refresh!";
		int duration = Toast.LENGTH_LONG;
		Toast toast = Toast.makeText(context, text, duration);
		toast.show();
	}
	
	// Runs on the background task's thread and leaves its result in contents. A failed download
	// gives an empty string, which leaves contents empty. setData then redraws the previous arrays
	// unchanged.
	public void loadData() {
		//Checks for network
		if (networkAvailable()){
		//Allows network access on the current thread
		StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);
        // getURLContent gives an empty string on any protocol or I/O failure, so a failed download
        // reaches parseTable as an empty page.
        String strHtml=getURLContent("http://flightstats.co.uk/FlightStatus/flightStatusByAirport.do?airportCode=CMB&airportQueryType=1");
		parseTable(strHtml);
		}else {
			//This runs in the background, and a toast can only be shown on the UI thread
			getActivity().runOnUiThread(new Runnable() {
				public void run() {
					showNetworkErrorMessage();
				}
			});
		}
		
	}
	
	// Synchronized with parseTable, so contents is never read while another load builds it.
	public synchronized void setData() {
		// Skips the first 16 and the last 10 parsed rows and keeps i as the array index. Array
		// rows 0 to 15 therefore stay unused, and every reader starts at 16. E.g. 40 parsed rows
		// give i from 16 to 29.
		for (int i = 16; i <contents.size() - 10; i++) {
				// Vector.toString gives "[a, b, c]". Splitting on commas leaves each later field
				// with a leading space, "[" on field 0 and "]" on the last field. A comma inside a
				// cell's text splits that cell and moves every later field up one index.
				splitArrayMain = contents.elementAt(i).toString().split(",");
				System.out.println("SplitArray Length:" + splitArrayMain.length);
				// Rows of nine or fewer fields are not flights. Their slots are cleared in both
				// arrays, and readers skip a row whose entries are null.
				if (splitArrayMain.length > 9) {
				System.out.println("SplitArray: " + splitArrayMain[0].toString());
				System.out.println("SplitArray: " + splitArrayMain[1].toString());
				System.out.println("SplitArray: " + splitArrayMain[2].toString());
				System.out.println("SplitArray: " + splitArrayMain[3].toString());
				System.out.println("SplitArray: " + splitArrayMain[4].toString());
				System.out.println("SplitArray: " + splitArrayMain[5].toString());
				System.out.println("SplitArray: " + splitArrayMain[6].toString());
				System.out.println("SplitArray: " + splitArrayMain[7].toString());
				System.out.println("SplitArray: " + splitArrayMain[7].toString());
				System.out.println("SplitArray: " + splitArrayMain[8].toString());
				System.out.println("SplitArray: " + splitArrayMain[9].toString());
				
				// Only fields 0 to 7 are trimmed; field 8 and beyond keep their leading space and
				// are never stored.
				splitArrayMain[0] = splitArrayMain[0].toString().trim();
				splitArrayMain[1] = splitArrayMain[1].toString().trim();
				splitArrayMain[2] = splitArrayMain[2].toString().trim();
				splitArrayMain[3] = splitArrayMain[3].toString().trim();
				splitArrayMain[4] = splitArrayMain[4].toString().trim();
				splitArrayMain[5] = splitArrayMain[5].toString().trim();
				splitArrayMain[6] = splitArrayMain[6].toString().trim();
				splitArrayMain[7] = splitArrayMain[7].toString().trim();
				
				// Field 0 still starts with "[", which stays on its first token. Keeping tokens
				// from index 2 on drops the first two. E.g. four tokens A B C D give "C D". Token
				// counts other than three to six leave the trimmed field, bracket included.
				String originSplit[] = splitArrayMain[0].toString().split("\\s");
				
				if (originSplit.length == 3) {
					System.out.println("originSplit: " + originSplit[0] + "," + originSplit[1] + "," + originSplit[2] );
					splitArrayMain[0] = originSplit[2];
				} else if (originSplit.length == 4) {
					splitArrayMain[0] = originSplit[2] + " " + originSplit[3];
				} else if (originSplit.length == 5) {
					splitArrayMain[0] = originSplit[2] + " " + originSplit[3] + " " + originSplit[4];
				} else if (originSplit.length == 6) {
					splitArrayMain[0] = originSplit[2] + " " + originSplit[3] + " " + originSplit[4] + " " + originSplit[5];
				}
				
				//Store item name of flight logo image file
				splitArrayMain[1] = splitArrayMain[1].replace("^", "");
				splitArrayMain[1] = splitArrayMain[1].replace("*", "");
				// Splits code from number, e.g. "9W 250" gives the logo code "9W" and the display
				// value "9W\n250". The field needs at least two tokens here.
				String flightLogoSplit[] = splitArrayMain[1].toString().split("\\s");
				
				flightLogo = flightLogoSplit[0];
				splitArrayMain[1] = flightLogoSplit[0] + "\n" + flightLogoSplit[1];
				
				// The listed codes map to letter-only drawable names. Any other code stays as it
				// is and is lower-cased where the drawable is looked up. A code with no case here
				// therefore needs a drawable named by its lower-cased code.
				if (flightLogo.equals("9W"))
					flightLogo = "ninew";
				else if (flightLogo.equals("G9"))
					flightLogo = "gnine";
				else if (flightLogo.equals("3S"))
					flightLogo = "threes";
				else if (flightLogo.equals("J9"))
					flightLogo = "jnine";
				else if (flightLogo.equals("8U"))
					flightLogo = "eightu";
				else if (flightLogo.equals("W2"))
					flightLogo = "wtwo";
				else if (flightLogo.equals("6E"))
					flightLogo = "sixe";
				else if (flightLogo.equals("6J"))
					flightLogo = "sixj";
				else if (flightLogo.equals("W5"))
					flightLogo = "wfive";
				else if (flightLogo.equals("3V"))
					flightLogo = "threev";
				else if (flightLogo.equals("U6"))
					flightLogo = "usix";
				else if (flightLogo.equals("4H"))
					flightLogo = "fourh";
				else if (flightLogo.equals("S7"))
					flightLogo = "sseven";
				else if (flightLogo.equals("Y9"))
					flightLogo = "ynine";
				else if (flightLogo.equals("4Q"))
					flightLogo = "fourq";
				else if (flightLogo.equals("J2"))
					flightLogo = "jtwo";
				else if (flightLogo.equals("C7"))
					flightLogo = "cseven";
				else if (flightLogo.equals("D7"))
					flightLogo = "dseven";
				System.out.println("Logo:" + flightLogo.toLowerCase());
				
				//Remarks Change
				String remarksSplit[];
				
				// A remark with "time" keeps its first word and fourth token; one with "min" keeps
				// its first word and the tokens after it as a delay. E.g. "Landed - On time" gives
				// " Landed\n time", and "Landed - Delayed 10 min" gives " Landed\n  Delayed
				// for:\n10min".
				if (splitArrayMain[7].toString().contains("Landed") || splitArrayMain[7].toString().contains("Scheduled")) {
					if (splitArrayMain[7].toString().contains("time") || splitArrayMain[7].toString().contains("min")) {
					remarksSplit = splitArrayMain[7].toString().split("\\s");
						if (splitArrayMain[7].toString().contains("time")) {
							splitArrayMain[7] = " " + remarksSplit[0] + "\n " + remarksSplit[3];
						} else if (splitArrayMain[7].toString().contains("min")){
							splitArrayMain[7] = " " + remarksSplit[0] + "\n  Delayed for:\n" + remarksSplit[3] + remarksSplit[4];
						}
						}		
					else {
						splitArrayMain[7] = " " + splitArrayMain[7];
						}
				} else if (splitArrayMain[7].toString().contains("Route")) {
						// The two-word "En Route" prefix shifts every token by one. So the time
						// branch reads token 4 and the delay branch reads tokens 4 and 5, e.g. "En
						// Route - On time" gives " En Route\n time".
						if (splitArrayMain[7].toString().contains("time") || splitArrayMain[7].toString().contains("min")) {
							remarksSplit = splitArrayMain[7].toString().split("\\s");
								if (splitArrayMain[7].toString().contains("time")) {
								splitArrayMain[7] = " " + remarksSplit[0] + " " + remarksSplit[1] + "\n " + remarksSplit[4];
								}  else if (splitArrayMain[7].toString().contains("min")){
									splitArrayMain[7] = " " + remarksSplit[0] + " " + remarksSplit[1] + "\n  Delayed for:\n" + remarksSplit[4] + remarksSplit[5];
									}
							}					    
						else {
							splitArrayMain[7] = " " + splitArrayMain[7];
						}
					} else {
							// Any other remark only gets the leading space that every branch above
							// adds.
							splitArrayMain[7] = " " + splitArrayMain[7];
				}
				// parseTable strips tags but not entities, so the &nbsp; entity can still be in
				// the remark text.
				splitArrayMain[7] = splitArrayMain[7].replace("&nbsp;", "");
				// Keeps only the first two tokens of the ETA, e.g. "10:45 AM x" becomes "10:45
				// AM"; a single token is left alone.
				String etaSplit[] = splitArrayMain[5].split("\\s");
				
				if (etaSplit.length > 1) {
					splitArrayMain[5] = etaSplit[0] + " " + etaSplit[1];
				}
					
				
				// Dashes are removed from the terminal field, and whatever else it held is kept.
				splitArrayMain[6] = splitArrayMain[6].replace("-", "");
				
				//Puts AM/PM of scheduled time on its own line
				if (splitArrayMain[4].toString().contains("M")) {
					// Any "M" in the field starts this split, so the field must have a second
					// token, e.g. "10:45 AM" becomes "10:45\nAM". The ETA below follows the same
					// rule.
					String splittedTime[] = splitArrayMain[4].split("\\s");
					splitArrayMain[4] = splittedTime[0] + "\n" + splittedTime[1];
				}
				//Puts AM/PM of ETA on its own line
				if (splitArrayMain[5].toString().contains("M")) {
					String splittedETA[] = splitArrayMain[5].split("\\s");
					splitArrayMain[5] = splittedETA[0] + "\n" + splittedETA[1];
				}
				
				System.out.println("Split Array Length: " + splitArrayMain.length);
				// The English row keeps the English origin and remarks. Column 1 is the mapped
				// logo name and column 8 is code and number with no separator.
				flightInfoArrayEnglish[i][0] = splitArrayMain[0];
				flightInfoArrayEnglish[i][1] = flightLogo;
				flightInfoArrayEnglish[i][2] = splitArrayMain[2];
				flightInfoArrayEnglish[i][3] = splitArrayMain[3];
				flightInfoArrayEnglish[i][4] = splitArrayMain[4];
				flightInfoArrayEnglish[i][5] = splitArrayMain[5];
				flightInfoArrayEnglish[i][6] = splitArrayMain[6];
				flightInfoArrayEnglish[i][7] = splitArrayMain[7];
				flightInfoArrayEnglish[i][8] = flightLogoSplit[0] + flightLogoSplit[1];
				
				// The display row starts as a copy, with column 8 in its two-line form. Origin and
				// remarks are then replaced below when they match a listed value.
				flightInfoArray[i][0] = splitArrayMain[0];
				flightInfoArray[i][1] = flightLogo;
				flightInfoArray[i][2] = splitArrayMain[2];
				flightInfoArray[i][3] = splitArrayMain[3];
				flightInfoArray[i][4] = splitArrayMain[4];
				flightInfoArray[i][5] = splitArrayMain[5];
				flightInfoArray[i][6] = splitArrayMain[6];
				flightInfoArray[i][7] = splitArrayMain[7];
				flightInfoArray[i][8] = splitArrayMain[1];
				// Origin swaps need an exact, case-sensitive match on the English name to put in a
				// string for the custom font. An origin that is not listed stays in English in
				// both arrays.
				System.out.println("Fl1: " + flightInfoArray[i][1]);
				
				
				//SinhalaChanges
				if (flightInfoArray[i][0].toString().equals("Delhi"))
				{
					flightInfoArray[i][0] = "fv,a,s";
				}
				else if (flightInfoArray[i][0].toString().equals("Dhaka"))
				{
					flightInfoArray[i][0] = "Old";
				}
				else if (flightInfoArray[i][0].toString().equals("Mattala"))
				{
					flightInfoArray[i][0] = "u;a;,";
				}
				else if (flightInfoArray[i][0].toString().equals("Mumbai"))
				{
					flightInfoArray[i][0] = "uquAndhs";
				}
				else if (flightInfoArray[i][0].toString().equals("Bangalore"))
				{
					flightInfoArray[i][0] = "neka.f,dara";
				}
				else if (flightInfoArray[i][0].toString().equals("Chennai"))
				{
					flightInfoArray[i][0] = "fpkakdhs";
				}
				else if (flightInfoArray[i][0].toString().equals("Tiruchirappalli"))
				{
					flightInfoArray[i][0] = ";s/psrdm,a,s";
				}
				else if (flightInfoArray[i][0].toString().equals("Kochi"))
				{
					flightInfoArray[i][0] = "fldps";
				}
				else if (flightInfoArray[i][0].toString().equals("Thiruvananthapuram"))
				{
					flightInfoArray[i][0] = ";s/jdkka;mqruA";
				}
				else if (flightInfoArray[i][0].toString().equals("Male"))
				{
					flightInfoArray[i][0] = "udf,a";
				}
				else if (flightInfoArray[i][0].toString().equals("Kuala Lumpur"))
				{
					flightInfoArray[i][0] = "lqjd,d ,usmQra";
				}
				else if (flightInfoArray[i][0].toString().equals("Singapore"))
				{
					flightInfoArray[i][0] = "iska.fmdara";
				}
				else if (flightInfoArray[i][0].toString().equals("Jakarta"))
				{
					flightInfoArray[i][0] = "cldra;d";
				}
				else if (flightInfoArray[i][0].toString().equals("Bangkok"))
				{
					flightInfoArray[i][0] = "nekafldla";
				}
				else if (flightInfoArray[i][0].toString().equals("Hong Kong"))
				{
					flightInfoArray[i][0] = "fydx fldx";
				}
				else if (flightInfoArray[i][0].toString().equals("Guangzhou"))
				{
					flightInfoArray[i][0] = ".qjxiq";
				}
				else if (flightInfoArray[i][0].toString().equals("Shanghai"))
				{
					flightInfoArray[i][0] = "Yexyhs";
				}
				else if (flightInfoArray[i][0].toString().equals("Beijing"))
				{
					flightInfoArray[i][0] = "fnhscska";
				}
				else if (flightInfoArray[i][0].toString().equals("Kumming"))
				{
					flightInfoArray[i][0] = "l=uska";
				}
				else if (flightInfoArray[i][0].toString().equals("Seoul"))
				{
					flightInfoArray[i][0] = "ijQ,a";
				}
				else if (flightInfoArray[i][0].toString().equals("Tokyo"))
				{
					flightInfoArray[i][0] = "fgdalsfhd";
				}
				else if (flightInfoArray[i][0].toString().equals("Narita"))
				{
					flightInfoArray[i][0] = "krSgd";
				}
				else if (flightInfoArray[i][0].toString().equals("Sydney"))
				{
					flightInfoArray[i][0] = "isvsks";
				}
				else if (flightInfoArray[i][0].toString().equals("Melbourne"))
				{
					flightInfoArray[i][0] = "fu,anraka";
				}
				else if (flightInfoArray[i][0].toString().equals("Istanbul"))
				{
					flightInfoArray[i][0] = "bia;dkanq,a";
				}
				else if (flightInfoArray[i][0].toString().equals("Lanaca"))
				{
					flightInfoArray[i][0] = ",dkld";
				}
				else if (flightInfoArray[i][0].toString().equals("Amman"))
				{
					flightInfoArray[i][0] = "wusudka";
				}
				else if (flightInfoArray[i][0].toString().equals("Kuwait"))
				{
					flightInfoArray[i][0] = "l=fjsgs";
				}
				else if (flightInfoArray[i][0].toString().equals("Dammam"))
				{
					flightInfoArray[i][0] = "oudus";
				}
				else if (flightInfoArray[i][0].toString().equals("Riyadh"))
				{
					flightInfoArray[i][0] = "rshdoa";
				}
				else if (flightInfoArray[i][0].toString().equals("Jeddah"))
				{
					flightInfoArray[i][0] = "fcvd";
					System.out.println("SplitArray Sinhala:" + splitArrayMain[5]);
				}
				else if (flightInfoArray[i][0].toString().equals("Doha"))
				{
					flightInfoArray[i][0] = "fodayd";
				}
				else if (flightInfoArray[i][0].toString().equals("Abu Dhabi"))
				{
					flightInfoArray[i][0] = "wnq vdns";
				}
				else if (flightInfoArray[i][0].toString().equals("Bahrain"))
				{
					flightInfoArray[i][0] = "nyfraka";
				}
				else if (flightInfoArray[i][0].toString().equals("Dubai"))
				{
					flightInfoArray[i][0] = "vqndhs";
				}
				else if (flightInfoArray[i][0].toString().equals("Domodedovo"))
				{
					flightInfoArray[i][0] = "fvdfudavsfvdafjd";
				}
				else if (flightInfoArray[i][0].toString().equals("Muscat"))
				{
					flightInfoArray[i][0] = "uialgs";
				}
				else if (flightInfoArray[i][0].toString().equals("Karachi"))
				{
					flightInfoArray[i][0] = "lrdps";
				}
				else if (flightInfoArray[i][0].toString().equals("London"))
				{
					flightInfoArray[i][0] = ",kavka";
				}
				else if (flightInfoArray[i][0].toString().equals("Paris"))
				{
					flightInfoArray[i][0] = "mersia";
				}
				else if (flightInfoArray[i][0].toString().equals("Milan"))
				{
					flightInfoArray[i][0] = "us,dka";
				}
				else if (flightInfoArray[i][0].toString().equals("Rome"))
				{
					flightInfoArray[i][0] = "frdaus";
				}
				else if (flightInfoArray[i][0].toString().equals("Moscow"))
				{
					flightInfoArray[i][0] = "fudialja";
				}
				else if (flightInfoArray[i][0].toString().equals("Frankfurt"))
				{
					flightInfoArray[i][0] = "*%Ekala*rags";
				}
				else if (flightInfoArray[i][0].toString().equals("Sharjah"))
				{
					flightInfoArray[i][0] = "Ydcd";
				}
				else if (flightInfoArray[i][0].toString().equals("Varanasi"))
				{
					flightInfoArray[i][0] = "jrkdis";
				}
				else if (flightInfoArray[i][0].toString().equals("Bombay"))
				{
					flightInfoArray[i][0] = "fndusfn";
				}
				else if (flightInfoArray[i][0].toString().equals("Trichy"))
				{
					flightInfoArray[i][0] = "grsps";
				}
				else if (flightInfoArray[i][0].toString().equals("Madurai"))
				{
					flightInfoArray[i][0] = "uOqrdhs";
				}
				else if (flightInfoArray[i][0].toString().equals("Trivandrum"))
				{
					flightInfoArray[i][0] = "gs%sfjskaX%us";
				}
				else if (flightInfoArray[i][0].toString().equals("Buddha Gaya"))
				{
					flightInfoArray[i][0] = "nqoaO.hd";
				}
				else if (flightInfoArray[i][0].toString().equals("London Gatwick"))
				{
					flightInfoArray[i][0] = ",kavka .egsjsla";
				}
				else if (flightInfoArray[i][0].toString().equals("Incheon"))
				{
					flightInfoArray[i][0] = "bkapsfhdka";
				}
				else if (flightInfoArray[i][0].toString().equals("Hambantota"))
				{
					flightInfoArray[i][0] = "yusnkaf;dg";
				}
				
				//Remarks Changes
				if (flightInfoArray[i][7].toString().contains("Landed") && flightInfoArray[i][7].toString().contains("time"))
				{
					// First of a chain that runs in order on the reformatted remark, so a remark
					// with both "Landed" and "time" never reaches the plain Landed case. Each
					// branch replaces the remark with a font string; remarks that match none stay
					// in English.
					flightInfoArray[i][7] = "fjs,djg \n meusKsh";
				}
				else if (flightInfoArray[i][7].toString().contains("Landed") && flightInfoArray[i][7].toString().contains("Delayed"))
				{
					// " Landed\n  Delayed for:\n10min" splits into empty tokens for the leading
					// space and the two-space indent, which puts "10min" at token 6. Dropping
					// "min" leaves "10" for the font string.
					String rebuiltRemarksSplit[] = flightInfoArray[i][7].toString().split("\\s");
					rebuiltRemarksSplit[6] = rebuiltRemarksSplit[6].toString().replace("min","");
					flightInfoArray[i][7] = "jskdvs " + rebuiltRemarksSplit[6] + "\n m%udoj\u2019 \n meusKsh";
				}
				else if (flightInfoArray[i][7].toString().contains("Landed"))
				{
					flightInfoArray[i][7] = "meusKsh";
				}
				else if (flightInfoArray[i][7].toString().contains("Route") && flightInfoArray[i][7].toString().contains("time"))
				{
					flightInfoArray[i][7] = "fjs,djg \n meusfK;";
				}
				else if (flightInfoArray[i][7].toString().contains("Route") && flightInfoArray[i][7].toString().contains("Delayed"))
				{
					// " En Route\n  Delayed for:\n10min" gives the delay at token 7.
					String rebuiltRemarksSplit[] = flightInfoArray[i][7].toString().split("\\s");
					rebuiltRemarksSplit[7] = rebuiltRemarksSplit[7].toString().replace("min","");
					flightInfoArray[i][7] = "jskdvs " + rebuiltRemarksSplit[7] + "\n m%udoj\u2019 \n meusfK";
				}
				else if (flightInfoArray[i][7].toString().contains("En Route"))
				{
					flightInfoArray[i][7] = "meusfK";
				}
				else if (flightInfoArray[i][7].toString().contains("Scheduled"))
				{
					flightInfoArray[i][7] = "kshus;hs";
				}
				else if (flightInfoArray[i][7].toString().contains("Early"))
				{
					flightInfoArray[i][7] = "fjs,dikska";
				}
				else if (flightInfoArray[i][7].toString().contains("Delayed"))
				{
					// Reached only when none of the Landed, Route, Scheduled or Early branches
					// matched.
					flightInfoArray[i][7] = "meusfK";
				}
				else if (flightInfoArray[i][7].toString().contains("Cancelled"))
				{
					flightInfoArray[i][7] = "wj,x.=hs";
				}
			} else {
				flightInfoArray[i] = new String[9];
				flightInfoArrayEnglish[i] = new String[9];
			}
			// This is set inside the loop, so afterwards it holds two past the last row index
			// visited. It keeps its old value when the loop runs no times, as it does after an
			// empty download.
			flightInfoArrayLength=i+2;
		}

	}
	
	// Built each time a row's long press calls showContextMenu. The Facebook item's title follows
	// the login state at that moment, and the alert items follow trackingFlight, so Start Alerts
	// is never offered while trackingFlight is true.
	@Override
	  public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
		super.onCreateContextMenu(menu, v, menuInfo);
		System.out.println("Context Menu Called");
	    MenuInflater inflater =  getActivity().getMenuInflater();
	    menu.setHeaderTitle("Facebook");
	    
	    //Facebook Login/Logout
		if (mSimpleFacebook.isLogin()){
			menu.add("Logout");
		} else {
			menu.add("Login");
		}
	    
	    
	    inflater.inflate(R.menu.context_startmenu, menu);
	    
	    //Flight alerts: start them for this row, or stop the ones running
	    if (trackingFlight) {
	    	inflater.inflate(R.menu.context_stopmenu, menu);
	    } else {
	    	menu.add("Start Alerts");
	    }
	  }

	// Items added by title are handled by the title checks, then the id switch handles the
	// menu-resource items. Only the stop and check-in ids return true here; every other item goes
	// on to the framework.
	@Override
	public boolean onContextItemSelected(MenuItem item) {
	  	
	  	//Facebook Login
	  	
	  if (item.getTitle()=="Login"){
	  		mSimpleFacebook.login(onLoginListener);
	  	} else if (item.getTitle()=="Logout") {
	  		mSimpleFacebook.logout(onLogoutListener);
	  	} else if (item.getTitle()=="Start Alerts") {
	  		//Tracks the pressed row's flight in the display form that findFlightNumber matches
	  		for (int i = 16; i < flightInfoArrayLength - 1; i++) {
	  			if (flightInfoArrayEnglish[i][8] != null && flightInfoArrayEnglish[i][8].equals(checkInFlightNumber)) {
	  				// If several rows match, the last one wins. With no match,
	  				// trackingFlightNumber keeps its earlier value.
	  				trackingFlightNumber = flightInfoArray[i][8];
	  			}
	  		}
	  		trackingFlight = true;
	  		// Starts the repeating alert timer; the first alert fires one interval after this
	  		// press.
	  		startSendAlert();
	  	}
	  	
	    // The Login, Logout and Start Alerts items are added without ids, so after the title checks
	    // above they fall to the default branch.
	    switch (item.getItemId()) {
	    case R.id.contextmenu_stopalerts:
	    	// Cancels the timer held in alertTimer. The stop item is only inflated while
	    	// trackingFlight is true, after startSendAlert has set alertTimer.
	    	alertTimer.cancel();
	    	trackingFlight = false;
	    	break;
	    case R.id.contextmenu_checkin:
			if (mSimpleFacebook.isLogin()){
				
			    // The screen height sizes the text box to a quarter of it, e.g. 1920 pixels gives
			    // 480.
			    DisplayMetrics displaymetrics = new DisplayMetrics();
			    WindowManager wm = (WindowManager) getActivity().getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
			    wm.getDefaultDisplay().getMetrics(displaymetrics);
				int height = displaymetrics.heightPixels;
				String airlineName = "";
				// Same code-to-drawable mapping as setData, but by contains on the whole flight
				// number. Any other number drops its digits, e.g. "AB123" gives "AB", lower-cased
				// to "ab" for the icon lookup.
				if (checkInFlightNumber.contains("9W")) {
					airlineName = "ninew";
				} else if (checkInFlightNumber.contains("G9")) {
					airlineName = "gnine";
				} else if (checkInFlightNumber.contains("3S")) {
					airlineName = "threes";
				} else if (checkInFlightNumber.contains("J9")) {
					airlineName = "jnine";
				} else if (checkInFlightNumber.contains("8U")) {
					airlineName = "eightu";
				} else if (checkInFlightNumber.contains("W2")) {
					airlineName = "wtwo";
				} else if (checkInFlightNumber.contains("6E")) {
					airlineName = "sixe";
				} else if (checkInFlightNumber.contains("6J")) {
					airlineName = "sixj";
				} else if (checkInFlightNumber.contains("W5")) {
					airlineName ="wfive";
				} else if (checkInFlightNumber.contains("3V")) {
					airlineName ="threev";
				} else if (checkInFlightNumber.contains("U6")) {
					airlineName = "usix";
				} else if (checkInFlightNumber.contains("4H")) {
					airlineName = "fourh";
				} else if (checkInFlightNumber.contains("S7")) {
					airlineName = "sseven";
				} else if (checkInFlightNumber.contains("Y9")) {
					airlineName = "ynine";
				} else if (checkInFlightNumber.contains("4Q")) {
					airlineName = "fourq";
				} else if (checkInFlightNumber.contains("J2")) {
					airlineName = "jtwo";
				} else if (checkInFlightNumber.contains("C7")) {
					airlineName = "cseven";
				} else if (checkInFlightNumber.contains("D7")) {
					airlineName = "dseven";
				} else {
					airlineName = checkInFlightNumber.replaceAll("[0-9]", "");
				}

				AlertDialog.Builder alert = new AlertDialog.Builder(getActivity());
				final EditText input = new EditText(getActivity());
				input.setGravity(Gravity.LEFT);
				input.setTextAlignment(EditText.TEXT_ALIGNMENT_GRAVITY);
				input.setHint("Where are you flying to?");
				input.setHeight(height/4);
					
					// getIdentifier returns 0 when no drawable has that name.
					alert.setIcon(getResources().getIdentifier(airlineName.toLowerCase(), 
							"drawable", getActivity().getPackageName()));
					alert.setView(input);
					alert.setTitle(checkInFlightNumber);
					// The post is built only when the button is pressed, from the typed text and
					// the fields the long press set earlier.
					alert.setPositiveButton("Check In To Flight", new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int whichButton) {
								String value = input.getText().toString().trim();
								Feed feed = new Feed.Builder()
						 		.setMessage(value)
						 		.setName(checkInText)
						 		.setCaption("")
						 		.setDescription("Download BIA Flight Information to get LIVE flight information for Bandaranaike International Airport, Colombo, Sri Lanka in either English or Sinhala")
						 		.setPicture(checkInPicture)
						 		.setLink("https://play.google.com/store/apps/details?id=com.zalridor.biaflightinformationsinhala")
						 		.build();
								mSimpleFacebook.publish(feed, onPublishListener);
					    	}});
					alert.show();
			} else {
				toast("Please Login first!");
			}

	      break;
	    default:
	      // The Login, Logout and Start Alerts items also end here after their handling above, so
	      // the framework decides their result.
	      return super.onContextItemSelected(item);
	    }
	    return true;
	}
	
	  // Uses the activity's application context, so the fragment must be attached when this runs.
	  private void toast(String message) {
		    Toast.makeText(getActivity().getApplicationContext(), message, Toast.LENGTH_SHORT).show();
	}
	
	@Override
	public void onResume() {        
	    super.onResume();
	    // Fetched on each resume. The context menu handlers and onActivityResult use this instance
	    // afterwards.
	    mSimpleFacebook = SimpleFacebook.getInstance(getActivity());
	   
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		//Flight alerts stop with their board, as their timer needs its activity
		if (trackingFlight) {
			alertTimer.cancel();
		}
	}
	
	// Copies the first row whose display flight number equals trackingFlightNumber. With no match,
	// trackFlightInfoArray keeps what it held before, so the next alert shows that older data.
	public void findFlightNumber() {
		for (int i = 16; i < flightInfoArrayLength - 1; i++) {
			if (flightInfoArray[i][8] != null && flightInfoArray[i][8].toString().equals(trackingFlightNumber)) {
				for (int j = 0; j < 9; j++) {
					trackFlightInfoArray[0][j] = flightInfoArray[i][j];
				}
				break;
			}
		}
	}
	
	// Each tick calls sendAlertTimerMethod on the timer's own thread, which hands the work to the
	// UI thread.
	public void startSendAlert () {
		// Each call creates a new Timer, which runs its task on its own thread. alertTimerInterval
		// is both the first delay and the period.
		alertTimer = new Timer();
		alertTimer.schedule(new TimerTask() {
			@Override
	         public void run() 
	            {
	        	 sendAlertTimerMethod();
	            }

	    }, 
	    alertTimerInterval, 
	    alertTimerInterval);  
	}
	// Builds and posts a notification only from trackFlightInfoArray, so findFlightNumber must run
	// first. The title joins columns 2 and 3, and the body joins columns 1, 5, 6, 7 and 8 with
	// bars.
	public void sendAlert () {
		Intent intent = new Intent(getActivity(), MainActivity.class);
		// Request code 1 with no flags; tapping the notification opens MainActivity.
		PendingIntent pIntent = PendingIntent.getActivity(getActivity(), 1, intent, 0);
		// The icon drawable name is column 1, the logo name, lower-cased with "notificationicon" appended.
		Bitmap bitmap = BitmapFactory.decodeResource(getResources(),getResources().getIdentifier(trackFlightInfoArray[0][1].toLowerCase() + 
				"notificationicon", "drawable", getActivity().getPackageName()));
		// build notification
		@SuppressWarnings("deprecation")
		Notification n  = new Notification.Builder(getActivity())
		        .setContentTitle(trackFlightInfoArray[0][2].toUpperCase() + trackFlightInfoArray[0][3])
		        .setSmallIcon(getResources().getIdentifier(trackFlightInfoArray[0][1].toLowerCase() + 
		        			"notificationicon", "drawable", getActivity().getPackageName()))
		        .setLargeIcon(bitmap)
		        .setStyle(new Notification.BigTextStyle()
	     .bigText(trackFlightInfoArray[0][1] + " | From:" + trackFlightInfoArray[0][5] + " | Via:" + trackFlightInfoArray[0][6] + " | " + 
	    		  			trackFlightInfoArray[0][7]+ " | " + trackFlightInfoArray[0][8]))
		        .setContentIntent(pIntent).build();

		NotificationManager notificationManager = 
		  (NotificationManager) getActivity().getSystemService(Context.NOTIFICATION_SERVICE);

		// Auto-cancel removes the notification once the user taps it.
		n.flags |= Notification.FLAG_AUTO_CANCEL;
 

		// Id 0 is reused, so each tick replaces the previous alert instead of adding another.
		notificationManager.notify(0, n);
		Uri notification = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
		Ringtone r = RingtoneManager.getRingtone(getActivity().getApplicationContext(), notification);
		// The default notification sound plays on every tick, one interval apart.
		r.play();
		
	}
	
	//Run code after interval method
    private void sendAlertTimerMethod()
    {
        //You need to run on the UI thread to run the task
         getActivity().runOnUiThread(sendAlertDataTimer_Tick);       
    }

    // Each tick copies the tracked row from the latest arrays before building the notification, so
    // alerts follow later refreshes of the board.
    private Runnable sendAlertDataTimer_Tick = new Runnable() {
        public void run() {

                findFlightNumber();
                sendAlert();  
      }


};

  //Downloads the page source at the given URL
	public String getURLContent(String url)
	{
	    String source;
	    try{
	        DefaultHttpClient httpClient = new DefaultHttpClient();
	        HttpGet httpGet = new HttpGet(url);
	        // BasicResponseHandler throws for statuses of 300 and up, so error responses also come
	        // back from this method as an empty string.
	        ResponseHandler<String> resHandler = new BasicResponseHandler();
	        source = httpClient.execute(httpGet, resHandler);
	        System.out.println("Source: " + source);
	    }
	    catch(ClientProtocolException e){
	         e.printStackTrace();
	         source = "";
	    }
	    catch(IOException e){
	         e.printStackTrace();
	         source = "";
	    }
		return source;
	}

	// Replaces contents instead of clearing it, so a Vector handed out earlier by getContents
	// keeps its old rows.
	public void reset(){
	    contents=new Vector<Vector>();
	    maxsize=0;
	}

	// Walks the HTML by index. Each "<tr" starts a row, and each "<td" before that row's "</tr"
	// adds the text between the tag's ">" and "</td", inner tags removed. E.g.
	// "<tr><td>A</td><td><b>B</b></td></tr>" gives the row ["A", "B"]. A missing closing tag
	// counts as running to the end of the string; an empty string leaves contents empty.
	public synchronized void parseTable(String s){
	    reset();
	    for (int i=0;i<s.length();i++){
	        int idxTr=s.indexOf("<tr",i);
	        if (idxTr<0) break;
	        i=idxTr;
	        Vector<String> r=new Vector<String>();
	        int idxTr_end=s.indexOf("</tr",i);
	        if (idxTr_end<0) { idxTr_end=s.length(); }
	        while (i<idxTr_end){
	            int idxTd=s.indexOf("<td",i);
	            if (idxTd<0) break;
	            // A cell found past this row's end belongs to a later row, so the scan jumps to
	            // the row end and the outer loop finds the next "<tr".
	            if (idxTd>idxTr_end) { i=idxTr_end; break; }
	            int idxTd1=s.indexOf(">",idxTd);
	            if (idxTd1<0) break;
	            int idxTd_end=s.indexOf("</td",idxTd1);
	            if (idxTd_end<0) { idxTd_end=s.length(); }
	            // The non-greedy pattern removes each tag on its own and keeps the text between
	            // tags.
	            r.add(s.substring(idxTd1+1, idxTd_end).replaceAll("\\<.*?\\>", ""));//add value between tags
	            i=idxTd_end;
	        }
	        // Rows without cells are still added as empty Vectors, so row indexes count every <tr>
	        // on the page.
	        if (r.size()>maxsize) maxsize=r.size();
	        contents.add(r);
	    }
	}

	public Vector getContents(){
	    return contents;
	}

	// Rows shorter than maxsize leave trailing nulls in their array row.
	public String[][] getContentsArray(){
	    String[][] result=new String[contents.size()][maxsize];
	    for (int i=0;i<contents.size();i++)
	    for (int j=0;j<contents.get(i).size();j++){
	    result[i][j]=(String) contents.get(i).get(j);
	    }
	    return result;
	}

	  // Wires the search view: opening it sets searchPressed, typing filters and redraws from the
	  // arrays, and closing it clears the flag and reloads the full board.
	  @Override
	    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
	    	inflater.inflate(R.menu.activity_arrivals_menu, menu);
	        MenuItem menuItemSearch = menu.findItem(R.id.menu_arrivalssearch);
	        
            final SearchView mSearchView = (SearchView) menuItemSearch.getActionView();
            mSearchView.setOnSearchClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
					searchPressed = true;
			}

        });

            mSearchView.setOnCloseListener(new SearchView.OnCloseListener() {

                @Override
                public boolean onClose() {
                    searchPressed = false;
                    if (networkAvailable()) {
            			// execute() uses the serial executor, unlike the thread-pool loads started
            			// by onStart and refresh.
            			new loadDataInBackground().execute();
            		} else {
            			showNetworkErrorMessage();
            		}
                    // Returning false keeps the search view's default close handling.
                    return false;
                }
            });

            mSearchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {


                @Override
                public boolean onQueryTextChange(String searchQuery) {
                	resultFlightNumbers = new ArrayList<String>();
                	resultFlightNumbers.clear();
                	// A row matches when its English flight number contains the upper-cased query,
                	// or its upper-cased English origin does. E.g. "dub" matches the origin
                	// "Dubai" and adds that row's flight number. Rows cleared by setData are
                	// skipped.
                	for (int i =16; i<flightInfoArrayLength - 1;i++) {
                		if (flightInfoArrayEnglish[i][8] == null) {
                			continue;
                		}
                		System.out.println("searchI: " + flightInfoArrayEnglish[i][8].toString());
                		if (flightInfoArrayEnglish[i][8].toString().contains((searchQuery.toUpperCase()))) {
                			resultFlightNumbers.add(flightInfoArrayEnglish[i][8].toString().toUpperCase());
                			System.out.println("Result Found: " + flightInfoArrayEnglish[i][8].toString());
                		} else if (flightInfoArrayEnglish[i][0].toString().toUpperCase().contains((searchQuery.toUpperCase()))) {
                			resultFlightNumbers.add(flightInfoArrayEnglish[i][8].toString().toUpperCase());
                			System.out.println("Result Found: " + flightInfoArrayEnglish[i][8].toString());
                		}

                	}
                	// Redraws right away with the new results; each keystroke starts again from
                	// all rows, not from the previous results.
                	setSearchData();
                    return false;
                }

                @Override
                public boolean onQueryTextSubmit(String searchQuery) {
                    return false;
                }


            });
	        super.onCreateOptionsMenu(menu, inflater);
	    }
	  
	  @Override
	    public boolean onOptionsItemSelected(MenuItem item){
		  // One builder, with an OK button that closes the dialog, serves the four information
		  // dialogs below.
		  AlertDialog.Builder alertDialog = new AlertDialog.Builder(getActivity());
		  
		  		// set dialog message
		  		alertDialog
		  			.setCancelable(false)
		  			.setPositiveButton("OK",new DialogInterface.OnClickListener() {
		  				public void onClick(DialogInterface dialog,int id) {
		  					dialog.cancel();
		  				}
		  			  });
		  
	        switch (item.getItemId())
	        {
	            case R.id.menu_arrivalsrefresh:
	            	// Checks for network
	        		if (networkAvailable()) {
	        			// While a search is open, refresh does nothing, so the search results stay
	        			// on screen.
	        			if (!searchPressed){
	        				refreshPressed = true;
	            			refreshItem = item;
	            			// The progress layout stands in for the item until onPostExecute
	            			// collapses and clears it.
	            			refreshItem.setActionView(R.layout.actionview_refresh);
	            			refreshItem.expandActionView();
	        				System.out.println("Item ID:" + item.getItemId());
	        				new loadDataInBackground().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
	        			}
	        		} else {
	        			showNetworkErrorMessage();
	        		}
	            break;
	            case R.id.menu_immigration:
	            	// Each information dialog gets a title drawn in the custom font from assets
	            	// and a body from its own layout; the three cases after this one repeat the
	            	// steps.
	            	AlertDialog alertImmigration = alertDialog.create();
	            	  //Setting the title manually
	            	  TextView titleImmigration = new TextView(getActivity());
	            	  Typeface fontImmigration = Typeface.createFromAsset(getActivity().getAssets(), "fmMalithi.ttf");
	            	  titleImmigration.setTypeface(fontImmigration);
	            	  titleImmigration.setText("wd.ukh");
	            	  titleImmigration.setPadding(10, 10, 10, 10);
	            	  titleImmigration.setGravity(Gravity.CENTER);
	            	  titleImmigration.setTextColor(Color.rgb(129, 207, 235));
	            	  titleImmigration.setTextSize(22);
	            	  alertImmigration.setCustomTitle(titleImmigration);
	            	  // this is set the view from XML inside AlertDialog
	            	  alertImmigration.setView(LayoutInflater.from(getActivity()).inflate(R.layout.alert_immigration, null));
	            	  alertImmigration.show();
	            break;
	            case R.id.menu_arrivalscustoms:
	            	AlertDialog alertCustoms = alertDialog.create();
	            	  //Setting the title manually
	            	  TextView titleCustoms = new TextView(getActivity());
	            	  Typeface fontCustoms = Typeface.createFromAsset(getActivity().getAssets(), "fmMalithi.ttf");
	            	  titleCustoms.setTypeface(fontCustoms);
	            	  titleCustoms.setText("fra.=j");
	            	  titleCustoms.setPadding(10, 10, 10, 10);
	            	  titleCustoms.setGravity(Gravity.CENTER);
	            	  titleCustoms.setTextColor(Color.rgb(129, 207, 235));
	            	  titleCustoms.setTextSize(22);
	            	  alertCustoms.setCustomTitle(titleCustoms);
	            	  // this is set the view from XML inside AlertDialog
	            	  alertCustoms.setView(LayoutInflater.from(getActivity()).inflate(R.layout.alert_arrivalscustoms, null));
	            	  alertCustoms.show();
	            break;
	            case R.id.menu_arrivalsbaggage:
	            	AlertDialog alertBaggage = alertDialog.create();
	            	  //Setting the title manually
	            	  TextView titleBaggage = new TextView(getActivity());
	            	  Typeface fontBaggage = Typeface.createFromAsset(getActivity().getAssets(), "fmMalithi.ttf");
	            	  titleBaggage.setTypeface(fontBaggage);
	            	  titleBaggage.setText("nvqndysr");
	            	  titleBaggage.setPadding(10, 10, 10, 10);
	            	  titleBaggage.setGravity(Gravity.CENTER);
	            	  titleBaggage.setTextColor(Color.rgb(129, 207, 235));
	            	  titleBaggage.setTextSize(22);
	            	  alertBaggage.setCustomTitle(titleBaggage);
	            	  // this is set the view from XML inside AlertDialog
	            	  alertBaggage.setView(LayoutInflater.from(getActivity()).inflate(R.layout.alert_arrivalsbaggage, null));
	            	  alertBaggage.show();
	            break;
	            case R.id.menu_arrivalservices:
	            	AlertDialog alertArrivalServices = alertDialog.create();
	            	  //Setting the title manually
	            	  TextView titleArrivalServices = new TextView(getActivity());
	            	  Typeface fontArrivalServices = Typeface.createFromAsset(getActivity().getAssets(), "fmMalithi.ttf");
	            	  titleArrivalServices.setTypeface(fontArrivalServices);
	            	  titleArrivalServices.setText("wd.uk fiajd");
	            	  titleArrivalServices.setPadding(10, 10, 10, 10);
	            	  titleArrivalServices.setGravity(Gravity.CENTER);
	            	  titleArrivalServices.setTextColor(Color.rgb(129, 207, 235));
	            	  titleArrivalServices.setTextSize(22);
	            	  alertArrivalServices.setCustomTitle(titleArrivalServices);
	            	  // this is set the view from XML inside AlertDialog
	            	  alertArrivalServices.setView(LayoutInflater.from(getActivity()).inflate(R.layout.alert_arrivalservices, null));
	            	  alertArrivalServices.show();
	            break;
	            case R.id.menu_arrivalparking:
			    	// Parking charges open in their own activity rather than a dialog.
			    	Intent parkingIntent = new Intent(getActivity(), ParkingChargesActivity.class);
			    	startActivity(parkingIntent);
	            break;
	            default:
	            break;
	        }

	        return false;
	    }
	  
	//Checks if network is available
  	public boolean networkAvailable() {
  		//Checks for network connection using predefined class
  	    ConnectivityManager cm = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);

  	    // getActiveNetworkInfo gives null when no network is active, which counts as not
  	    // connected.
  	    NetworkInfo networkInfo = cm.getActiveNetworkInfo();
  	    boolean isConnected = networkInfo != null && networkInfo.isConnected();
  	    //Returns true/false based on network availability
  	    return isConnected;
  	}
  	
  	//Deletes duplicate flight numbers
  	public void removeDuplicates () {
  		// For each element, removes the first later entry with the same string value, then moves
  		// on to the next element.
  		for (int i = 0; i<resultFlightNumbers.size();i++) {
  			for (int j = i + 1; j<resultFlightNumbers.size();j++) {
  				if (resultFlightNumbers.toArray()[i].toString().equals(resultFlightNumbers.toArray()[j].toString())) {
  					resultFlightNumbers.remove(j);
  					break;
  				}
  	}
  	}
  	}
  	
  	//Sets the search data selected in top search
  	public void setSearchData() {
	  	// Same drawing as createTable, but only rows whose English flight number is in
	  	// resultFlightNumbers are drawn, in board order. The custom font is loaded from assets on
	  	// each call and used for the titles, origins and remarks.
	  	Typeface customFont = Typeface.createFromAsset(getActivity().getAssets(), "fmMalithi.ttf");    
	  	//Creates a row with the titles of the columns of the info table
	  	TableLayout flightInfoColumnTitlesTable = (TableLayout) getActivity().findViewById(R.id.flightInfoColumnTitlesTable);
	  	flightInfoColumnTitlesTable.setStretchAllColumns(true);
	  	flightInfoColumnTitlesTable.setShrinkAllColumns(true);
	  	//Clears the current list off all content
	  	flightInfoColumnTitlesTable.removeAllViews();
	  	TableRow titlesRow = new TableRow(getActivity());
	  	titlesRow.setGravity(Gravity.CENTER);
		titlesRow.setPadding(5, 10, 5, 10);
		titlesRow.setBackgroundColor(Color.GRAY);
		//Titles of Columns
		TextView labelTime = new TextView(getActivity());
		labelTime.setGravity(Gravity.CENTER);
		labelTime.setTypeface(customFont, Typeface.BOLD);
		labelTime.setText("fjs,dj");
		titlesRow.addView(labelTime);
		
		TextView labelAirline = new TextView(getActivity());
		labelAirline.setGravity(Gravity.CENTER);
		labelAirline.setTypeface(customFont, Typeface.BOLD);
	
		labelAirline.setText("iud.u");
		titlesRow.addView(labelAirline);
		
		TextView labelFlight = new TextView(getActivity());
		labelFlight.setGravity(Gravity.CENTER);
		labelFlight.setPadding(0, 0, -20, 0);
		labelFlight.setTypeface(customFont, Typeface.BOLD);
		labelFlight.setText("hdkd wxlh");
			
		titlesRow.addView(labelFlight);
		
		TextView labelFrom = new TextView(getActivity());
		labelFrom.setGravity(Gravity.CENTER);
		labelFrom.setPadding(35, 0, 0, 0);
		labelFrom.setTypeface(customFont, Typeface.BOLD);
		labelFrom.setText("isg");
			
		titlesRow.addView(labelFrom);
		
		TextView labelTerminal = new TextView(getActivity());
		labelTerminal.setGravity(Gravity.CENTER);
		labelTerminal.setText("TML");
		labelTerminal.setTypeface(Typeface.SERIF, Typeface.BOLD);
		titlesRow.addView(labelTerminal);
		
		TextView labelETA = new TextView(getActivity());
		labelETA.setGravity(Gravity.CENTER);
		labelETA.setPadding(0, 0, -12, 0);
		labelETA.setText("ETA");
		labelETA.setTypeface(Typeface.SERIF, Typeface.BOLD);
		titlesRow.addView(labelETA);
		
		TextView labelremarks = new TextView(getActivity());
		labelremarks.setGravity(Gravity.CENTER);
		labelremarks.setTypeface(customFont, Typeface.BOLD);
	
		labelremarks.setText("igyka");
		titlesRow.addView(labelremarks);
			
		flightInfoColumnTitlesTable.addView(titlesRow);
	

		    //Finds info table and sets it to be dynamically fitted
			TableLayout flightInfoTable = (TableLayout) getActivity().findViewById(R.id.flightInfoTable);
			flightInfoTable.setStretchAllColumns(true);
			flightInfoTable.setShrinkAllColumns(true);
			// Clears the earlier rows, so each keystroke's results replace the last ones.
			flightInfoTable.removeAllViews();
			for (int i = 16; i <flightInfoArrayLength - 1; i++){
				for (int j = 0;j<resultFlightNumbers.size();j++) {
					// The inner loop checks every result against every row. As in createTable,
					// rows whose logo name contains any of the listed strings are left out.
					if (flightInfoArrayEnglish[i][8] != null && flightInfoArrayEnglish[i][8].toString().equals(resultFlightNumbers.toArray()[j].toString()) && !flightInfoArray[i][1].toString().contains("C8")
							&& ! flightInfoArray[i][1].toString().contains("GSS") && !flightInfoArray[i][1].toString().contains("TL") 
							&& !flightInfoArray[i][1].toString().contains("7C") && !flightInfoArray[i][1].toString().contains("FX") 
							&& !flightInfoArray[i][1].toString().contains("CV") && !flightInfoArray[i][1].toString().contains("PO") 
							&& !flightInfoArray[i][1].toString().contains("SOO") && !flightInfoArray[i][1].toString().contains("K4") 
							&& !flightInfoArray[i][1].toString().contains("MP") && !flightInfoArray[i][1].toString().contains("GL")) {	
				//Creates a new row in list for a new flight
					TableRow rowFlightInfo = new TableRow(getActivity());
					rowFlightInfo.setGravity(Gravity.CENTER);
					// Row colour alternates on j, the position of the matching result in
					// resultFlightNumbers, not on the array index.
					rowFlightInfo.setPadding(5, 10, 5, 10);
				
				//Sets background color of row
					if (j%2 == 0) {
						rowFlightInfo.setBackgroundColor(Color.LTGRAY);
					} else {
						rowFlightInfo.setBackgroundColor(Color.GRAY);
					}
			
			//Creates layout parameters
				TableRow.LayoutParams  params = new TableRow.LayoutParams ();
				params.width = TableRow.LayoutParams.WRAP_CONTENT;
				
				rowFlightInfo.setLongClickable(true);
				
				//Time
				TextView tvTime = new TextView(getActivity());
		        tvTime.setGravity(Gravity.CENTER);
		        tvTime.setText(flightInfoArray[i][4]);
		        rowFlightInfo.addView(tvTime,params);
		        
		            
		        //Airline
		        ImageView ivAirline = new ImageView(getActivity());
		        // The logo name from setData, lower-cased, names the drawable; an unknown name
		        // gives id 0.
		        ivAirline.setBackgroundResource(getResources().getIdentifier(flightInfoArray[i][1].toLowerCase(), 
		        		"drawable", getActivity().getPackageName()));
		        rowFlightInfo.addView(ivAirline, params);
		        
		         //Flight Number 
			     final TextView tvFlight = new TextView(getActivity());
			     tvFlight.setGravity(Gravity.RIGHT);
			     tvFlight.setText(flightInfoArray[i][8]);
			     rowFlightInfo.addView(tvFlight, params);    
				 
		         //From
			     final TextView tvFrom = new TextView(getActivity());
			     tvFrom.setGravity(Gravity.CENTER);
			     tvFrom.setTypeface(customFont);
			     tvFrom.setText(flightInfoArray[i][0]);
			     rowFlightInfo.addView(tvFrom, params);
		
		         //Terminal
		         TextView tvTerminal = new TextView(getActivity());
		         tvTerminal.setGravity(Gravity.CENTER);
		         tvTerminal.setText(flightInfoArray[i][6]);
		         rowFlightInfo.addView(tvTerminal, params);
		         
		         //ETA
		         TextView tvETA = new TextView(getActivity());
		         tvETA.setGravity(Gravity.CENTER);
		         tvETA.setText(flightInfoArray[i][5]);
		         rowFlightInfo.addView(tvETA, params);
		         
		         //Remarks
		         TextView tvRemarks = new TextView(getActivity());
		         tvRemarks.setGravity(Gravity.CENTER);
		         tvRemarks.setTypeface(customFont);
		         // Text comes from the display array, while the colour below reads the English
		         // remark, since the display remark no longer holds the English words. The colour
		         // rules match createTable's.
		         tvRemarks.setText(flightInfoArray[i][7]);
		         //Sets colour of remarks depending on value of remarks
		         if (flightInfoArrayEnglish[i][7].toString().contains("Landed")) {
		        	 tvRemarks.setTextColor(Color.parseColor("#41d124"));
		         } else if (flightInfoArrayEnglish[i][7].toString().contains("Route")){
		        	 if (flightInfoArrayEnglish[i][7].toString().contains("time")) {
		        		 tvRemarks.setTextColor(Color.parseColor("#41d124"));		        	 
		        		 }
		        	 if (flightInfoArrayEnglish[i][7].toString().contains("Delayed")) {
		        		 tvRemarks.setTextColor(Color.parseColor("#f3a253"));		        	 
		        	 }
		         } else if (flightInfoArrayEnglish[i][7].toString().contains("Delayed")) {
		        	 tvRemarks.setTextColor(Color.parseColor("#f3a253"));
		         } else if (flightInfoArrayEnglish[i][7].toString().contains("Cancelled")) {
		        	 tvRemarks.setTextColor(Color.parseColor("#f22d2d"));
		         }
		         rowFlightInfo.addView(tvRemarks, params);
		         flightInfoTable.addView(rowFlightInfo);
				 
				 
				 rowFlightInfo.setOnLongClickListener(new View.OnLongClickListener() {

					 @Override
				        public boolean onLongClick (View v) {
					 			// Removing whitespace turns the display form "9W\n250" back into
					 			// "9W250", the form kept in column 8 of the English array.
					 			String strFlightNumber = tvFlight.getText().toString().replaceAll("\\s", "");
								String airlineName = "";
								if (strFlightNumber.contains("9W")) {
									airlineName = "ninew";
								} else if (strFlightNumber.contains("G9")) {
									airlineName = "gnine";
								} else if (strFlightNumber.contains("3S")) {
									airlineName = "threes";
								} else if (strFlightNumber.contains("J9")) {
									airlineName = "jnine";
								} else if (strFlightNumber.contains("8U")) {
									airlineName = "eightu";
								} else if (strFlightNumber.contains("W2")) {
									airlineName = "wtwo";
								} else if (strFlightNumber.contains("6E")) {
									airlineName = "sixe";
								} else if (strFlightNumber.contains("6J")) {
									airlineName = "sixj";
								} else if (strFlightNumber.contains("W5")) {
									airlineName ="wfive";
								} else if (strFlightNumber.contains("3V")) {
									airlineName ="threev";
								} else if (strFlightNumber.contains("U6")) {
									airlineName = "usix";
								} else if (strFlightNumber.contains("4H")) {
									airlineName = "fourh";
								} else if (strFlightNumber.contains("S7")) {
									airlineName = "sseven";
								} else if (strFlightNumber.contains("Y9")) {
									airlineName = "ynine";
								} else if (strFlightNumber.contains("4Q")) {
									airlineName = "fourq";
								} else if (strFlightNumber.contains("J2")) {
									airlineName = "jtwo";
								} else if (strFlightNumber.contains("C7")) {
									airlineName = "cseven";
								} else if (strFlightNumber.contains("D7")) {
									airlineName = "dseven";
								} else {
									airlineName = strFlightNumber.replaceAll("[0-9]", "");
								}
								// The loop below scans every row of the array, not only up to
								// flightInfoArrayLength. It takes the English origin of the first
								// row whose display origin equals this row's text.
								String strFrom = "";
								//Finds english word for flight origin
								for (int i = 16; i <flightInfoArray.length  - 1; i++){	
									if (flightInfoArray[i][0] != null && flightInfoArray[i][0].toString().equals(tvFrom.getText())){
										strFrom = flightInfoArrayEnglish[i][0];
										break;
									}
								}
								// The three check-in fields are read later by the context menu
								// handlers, after this press returns.
								checkInText = "Checked in to " + strFlightNumber + " from " + strFrom + " to Colombo";
								checkInPicture = "https://checkin-pictures.example/checkInPictures/" + airlineName.toLowerCase() +".jpg";
								checkInFlightNumber = strFlightNumber;
									// The row is registered only for this call to showContextMenu
									// and unregistered right after it.
									registerForContextMenu(v);
									v.showContextMenu();
									unregisterForContextMenu(v);
						           return true;	
					 
				 }
				 });
				}
			}
	  	}
  
  	}

  //Sets the pre search data
	public void createTable() {
	  	// Rebuilds both tables from the arrays: a title row, then one row per stored flight from
	  	// index 16 up to the last row setData visited. Each row's long press sets the check-in
	  	// fields and opens the context menu.
	  	Typeface customFont = Typeface.createFromAsset(getActivity().getAssets(), "fmMalithi.ttf");    
	  	//Creates a row with the titles of the columns of the info table
	  	TableLayout flightInfoColumnTitlesTable = (TableLayout) getActivity().findViewById(R.id.flightInfoColumnTitlesTable);
	  	flightInfoColumnTitlesTable.setStretchAllColumns(true);
	  	flightInfoColumnTitlesTable.setShrinkAllColumns(true);
	  	//Clears the current list off all content
	  	flightInfoColumnTitlesTable.removeAllViews();
	  	TableRow titlesRow = new TableRow(getActivity());
	  	titlesRow.setGravity(Gravity.CENTER);
		titlesRow.setPadding(5, 10, 5, 10);
		titlesRow.setBackgroundColor(Color.GRAY);
		//Titles of Columns
		TextView labelTime = new TextView(getActivity());
		labelTime.setGravity(Gravity.CENTER);
		labelTime.setTypeface(customFont, Typeface.BOLD);
		labelTime.setText("fjs,dj");
		titlesRow.addView(labelTime);
		
		TextView labelAirline = new TextView(getActivity());
		labelAirline.setGravity(Gravity.CENTER);
		labelAirline.setTypeface(customFont, Typeface.BOLD);
	
		labelAirline.setText("iud.u");
		titlesRow.addView(labelAirline);
		
		TextView labelFlight = new TextView(getActivity());
		labelFlight.setGravity(Gravity.CENTER);
		labelFlight.setPadding(0, 0, -20, 0);
		labelFlight.setTypeface(customFont, Typeface.BOLD);
		labelFlight.setText("hdkd wxlh");
			
		titlesRow.addView(labelFlight);
		
		TextView labelFrom = new TextView(getActivity());
		labelFrom.setGravity(Gravity.CENTER);
		labelFrom.setPadding(35, 0, 0, 0);
		labelFrom.setTypeface(customFont, Typeface.BOLD);
		labelFrom.setText("isg");
			
		titlesRow.addView(labelFrom);
		
		TextView labelTerminal = new TextView(getActivity());
		labelTerminal.setGravity(Gravity.CENTER);
		labelTerminal.setText("TML");
		labelTerminal.setTypeface(Typeface.SERIF, Typeface.BOLD);
		titlesRow.addView(labelTerminal);
		
		TextView labelETA = new TextView(getActivity());
		labelETA.setGravity(Gravity.CENTER);
		labelETA.setPadding(0, 0, -15, 0);
		labelETA.setText("ETA");
		labelETA.setTypeface(Typeface.SERIF, Typeface.BOLD);
		titlesRow.addView(labelETA);
		
		TextView labelremarks = new TextView(getActivity());
		labelremarks.setGravity(Gravity.CENTER);
		labelremarks.setTypeface(customFont, Typeface.BOLD);
	
		labelremarks.setText("igyka");
		titlesRow.addView(labelremarks);
			
		flightInfoColumnTitlesTable.addView(titlesRow);
	

		    //Finds info table and sets it to be dynamically fitted
			TableLayout flightInfoTable = (TableLayout) getActivity().findViewById(R.id.flightInfoTable);
			flightInfoTable.setStretchAllColumns(true);
			flightInfoTable.setShrinkAllColumns(true);
			flightInfoTable.removeAllViews();
			for (int i = 16; i <flightInfoArrayLength - 1; i++){
				// A null logo name marks a row that setData cleared. Rows whose logo name contains
				// any of the listed strings are not drawn either.
				if (flightInfoArray[i][1] != null && !flightInfoArray[i][1].toString().contains("C8") &&
					!flightInfoArray[i][1].toString().contains("GSS") && !flightInfoArray[i][1].toString().contains("TL") 
					&& !flightInfoArray[i][1].toString().contains("7C") && !flightInfoArray[i][1].toString().contains("FX") 
					&& !flightInfoArray[i][1].toString().contains("CV") && !flightInfoArray[i][1].toString().contains("PO") 
					&& !flightInfoArray[i][1].toString().contains("SOO") && !flightInfoArray[i][1].toString().contains("K4") 
					&& !flightInfoArray[i][1].toString().contains("MP") && !flightInfoArray[i][1].toString().contains("GL")) {	
				//Creates a new row in list for a new flight
					TableRow rowFlightInfo = new TableRow(getActivity());
					rowFlightInfo.setGravity(Gravity.CENTER);
					// Row colour alternates on the array index i, so two drawn rows with a skipped
					// row between them get the same colour.
					rowFlightInfo.setPadding(5, 10, 5, 10);
				
				//Sets background color of row
					if (i%2 == 0) {
						rowFlightInfo.setBackgroundColor(Color.LTGRAY);
					} else {
						rowFlightInfo.setBackgroundColor(Color.GRAY);
					}
			
			//Creates layout parameters
				TableRow.LayoutParams  params = new TableRow.LayoutParams ();
				params.width = TableRow.LayoutParams.WRAP_CONTENT;
				
				rowFlightInfo.setLongClickable(true);
				
				//Time
				TextView tvTime = new TextView(getActivity());
		        tvTime.setGravity(Gravity.CENTER);
		        tvTime.setText(flightInfoArray[i][4]);
		        rowFlightInfo.addView(tvTime,params);
		        
		        System.out.println("ErrorflILength:" + flightInfoArray[i][1]);
		           System.out.println("ErrorflI:" + i);
		            
		        //Airline
		        ImageView ivAirline = new ImageView(getActivity());
		        ivAirline.setBackgroundResource(getResources().getIdentifier(flightInfoArray[i][1].toLowerCase(), 
		        		"drawable", getActivity().getPackageName()));
		        rowFlightInfo.addView(ivAirline, params);
		        
		         //Flight Number 
			     final TextView tvFlight = new TextView(getActivity());
			     tvFlight.setGravity(Gravity.RIGHT);
			     tvFlight.setText(flightInfoArray[i][8]);
			     rowFlightInfo.addView(tvFlight, params);    
				 
		         //From
			     final TextView tvFrom = new TextView(getActivity());
			     tvFrom.setGravity(Gravity.CENTER);
			     tvFrom.setTypeface(customFont);
			     tvFrom.setText(flightInfoArray[i][0]);
			     rowFlightInfo.addView(tvFrom, params);
		
		         //Terminal
		         TextView tvTerminal = new TextView(getActivity());
		         tvTerminal.setGravity(Gravity.CENTER);
		         tvTerminal.setText(flightInfoArray[i][6]);
		         rowFlightInfo.addView(tvTerminal, params);
		         
		         //ETA
		         TextView tvETA = new TextView(getActivity());
		         tvETA.setGravity(Gravity.CENTER);
		         tvETA.setPadding(0, 0, -15, 0);
		         tvETA.setText(flightInfoArray[i][5]);
		         rowFlightInfo.addView(tvETA, params);
		         
		         //Remarks
		         TextView tvRemarks = new TextView(getActivity());
		         tvRemarks.setGravity(Gravity.CENTER);
		         tvRemarks.setTypeface(customFont);
		         // Colour comes from the English remark: green for landed or en route on time,
		         // orange for delayed, red for cancelled. An en-route remark holding both words
		         // ends orange, as the Delayed check runs second.
		         tvRemarks.setText(flightInfoArray[i][7]);
		         //Sets colour of remarks depending on value of remarks
		         if (flightInfoArrayEnglish[i][7].toString().contains("Landed")) {
		        	 tvRemarks.setTextColor(Color.parseColor("#41d124"));
		         } else if (flightInfoArrayEnglish[i][7].toString().contains("Route")){
		        	 if (flightInfoArrayEnglish[i][7].toString().contains("time")) {
		        		 tvRemarks.setTextColor(Color.parseColor("#41d124"));		        	 
		        		 }
		        	 if (flightInfoArrayEnglish[i][7].toString().contains("Delayed")) {
		        		 tvRemarks.setTextColor(Color.parseColor("#f3a253"));		        	 
		        	 }
		         } else if (flightInfoArrayEnglish[i][7].toString().contains("Delayed")) {
		        	 tvRemarks.setTextColor(Color.parseColor("#f3a253"));
		         } else if (flightInfoArrayEnglish[i][7].toString().contains("Cancelled")) {
		        	 tvRemarks.setTextColor(Color.parseColor("#f22d2d"));
		         }
		         rowFlightInfo.addView(tvRemarks, params);
		         flightInfoTable.addView(rowFlightInfo);
				 
				 
				 rowFlightInfo.setOnLongClickListener(new View.OnLongClickListener() {

					 @Override
				        public boolean onLongClick (View v) {
					 			// Turns the display form back into the English form, as in
					 			// setSearchData's rows; the airline name below feeds the check-in
					 			// picture address.
					 			String strFlightNumber = tvFlight.getText().toString().replaceAll("\\s", "");
								String airlineName = "";
								if (strFlightNumber.contains("9W")) {
									airlineName = "ninew";
								} else if (strFlightNumber.contains("G9")) {
									airlineName = "gnine";
								} else if (strFlightNumber.contains("3S")) {
									airlineName = "threes";
								} else if (strFlightNumber.contains("J9")) {
									airlineName = "jnine";
								} else if (strFlightNumber.contains("8U")) {
									airlineName = "eightu";
								} else if (strFlightNumber.contains("W2")) {
									airlineName = "wtwo";
								} else if (strFlightNumber.contains("6E")) {
									airlineName = "sixe";
								} else if (strFlightNumber.contains("6J")) {
									airlineName = "sixj";
								} else if (strFlightNumber.contains("W5")) {
									airlineName ="wfive";
								} else if (strFlightNumber.contains("3V")) {
									airlineName ="threev";
								} else if (strFlightNumber.contains("U6")) {
									airlineName = "usix";
								} else if (strFlightNumber.contains("4H")) {
									airlineName = "fourh";
								} else if (strFlightNumber.contains("S7")) {
									airlineName = "sseven";
								} else if (strFlightNumber.contains("Y9")) {
									airlineName = "ynine";
								} else if (strFlightNumber.contains("4Q")) {
									airlineName = "fourq";
								} else if (strFlightNumber.contains("J2")) {
									airlineName = "jtwo";
								} else if (strFlightNumber.contains("C7")) {
									airlineName = "cseven";
								} else if (strFlightNumber.contains("D7")) {
									airlineName = "dseven";
								} else {
									airlineName = strFlightNumber.replaceAll("[0-9]", "");
								}
								// Found by matching this row's display origin against every row of
								// the display array, not only up to flightInfoArrayLength.
								String strFrom = "";
								//Finds english word for flight origin
								for (int i = 16; i <flightInfoArray.length  - 1; i++){	
									if (flightInfoArray[i][0] != null && flightInfoArray[i][0].toString().equals(tvFrom.getText())){
										strFrom = flightInfoArrayEnglish[i][0];
										break;
									}
								}
								checkInText = "Checked in to " + strFlightNumber + " from " + strFrom + " to Colombo";
								checkInPicture = "https://checkin-pictures.example/checkInPictures/" + airlineName.toLowerCase() +".jpg";
								checkInFlightNumber = strFlightNumber;
									// As in setSearchData, the row is registered only for this
									// showContextMenu call, and the menu handlers read the fields
									// set just above.
									registerForContextMenu(v);
									v.showContextMenu();
									unregisterForContextMenu(v);
						           return true;	
					 
				 }
				 });
				}
	  	}
  
  	}
}
