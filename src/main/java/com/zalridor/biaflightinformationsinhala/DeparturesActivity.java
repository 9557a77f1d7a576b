/*
 * Shows a departures board in a fragment and rebuilds it from one downloaded HTML page. On start,
 * on refresh and when search closes, an AsyncTask downloads the page in the background, and
 * parseTable splits its <tr> and <td> cells into the contents vector. Then, on the UI thread,
 * setData turns page rows from 16 on into two parallel nine-column arrays, one kept in English and
 * one with destination and remarks rewritten for the fmMalithi typeface, and createTable redraws
 * the table from them. Search text filters the loaded rows through setSearchData. Long-pressing a
 * row stores its details and opens a context menu for Facebook login, check-in posts and flight
 * alerts, which a Timer turns into notifications built from the last loaded rows. Until setData
 * has run, flightInfoArrayLength is 0, so every reader loop is empty.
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
import android.widget.ListView;
import android.widget.SearchView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.SessionDefaultAudience;
import com.sromku.simple.fb.Permissions;
import com.sromku.simple.fb.SimpleFacebook;
import com.sromku.simple.fb.SimpleFacebookConfiguration;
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

/**
 * NewApi is suppressed for calls such as executeOnExecutor and setTextAlignment, and DefaultLocale
 * for the toUpperCase and toLowerCase calls made without a locale.
 */
@SuppressLint({"NewApi", "DefaultLocale"}) public class DeparturesActivity extends Fragment {
	// Rows of the last parsed page, each a Vector of cell strings in page order. parseTable
	// replaces it through reset, and setData reads rows 16 up to size minus 11 from it.
	private Vector<Vector> contents = new Vector<Vector>();
	// Largest cell count of any parsed row, used by getContentsArray as its column count. reset
	// sets it back to 0.
	private int maxsize;
	private Vector<Vector> tempContents;
	
	private ListView listView1;
	// Working fields of the current row during setData, made by splitting the row vector's
	// toString on commas and reused for every row. A cell that itself holds a comma splits into
	// extra fields and shifts all later indices.
	String [] splitArrayMain;  
	String flightTime = "";
	String flightNumber = "";
	// Airline code of the row being parsed in setData, which that method replaces by a drawable
	// name for the codes it lists.
	String flightLogo = "";
	String flightETD = "";
	// Holds the displayed values. The row index is the scraped page row and must stay below 500.
	// Columns: 0 destination, 1 logo drawable name, 2 and 3 as parsed, 4 time, 5 ETD, 6 terminal, 7
	// remarks, 8 flight number.
	String[][] flightInfoArray = new String[500][9];
	// Same shape and row index as flightInfoArray, but destination and remarks stay in English and
	// column 8 is the code and number joined without a space. Search, remark colouring and the
	// start of alerts read this array.
	String[][] flightInfoArrayEnglish = new String[500][9];
	// Single row that findFlightNumber fills with a copy of the tracked flight's display row.
	// sendAlert builds its notification from it.
	String[][] trackFlightInfoArray = new String[1][9];
	// Uppercased English flight numbers that match the current search query. The list is rebuilt
	// on each text change and deduplicated before setSearchData draws it.
	ArrayList<String> resultFlightNumbers;

	SearchView searchView;
	
	long currentTime = 0;
	private Timer refreshTimer;
	// Created by startSendAlert, and cancelled by the stop menu item or by onDestroy while
	// tracking.
	private Timer alertTimer;
	// The period of flight alerts in milliseconds, also their first delay.
	int alertTimerInterval = 60000;
	// These three values are captured from the last long-pressed row: its flight number with
	// whitespace removed, a picture address built from its airline, and the post title. The
	// check-in and Start Alerts actions read them.
	String checkInFlightNumber;
	String checkInPicture;
	String checkInText;

	// True after Start Alerts. It decides between the stop menu and the Start Alerts item, and
	// tells onDestroy to cancel the timer.
	boolean trackingFlight = false;
	// Starts empty. It is set from flightInfoArray column 8, so it holds code and number separated
	// by a newline, e.g. "9W\n255".
	String trackingFlightNumber = "";
	int listIndex = 0;
	// Refresh menu item whose action view is swapped for a progress layout while a refresh runs.
	// onPostExecute restores it.
	private MenuItem refreshItem;
	// Set only when the refresh item starts a load, so onPostExecute knows to restore refreshItem.
	// Loads from onStart or from closing search leave it false.
	boolean refreshPressed = false;
	// While this is true the refresh item starts no load, since a load's createTable would draw
	// the full board over the search results.
	boolean searchPressed = false;

	//Simple Facebook Configuration
	//Facebook Login Permissions
	Permissions[] permissions = new Permissions[]{
			
			Permissions.BASIC_INFO,
			Permissions.EMAIL,
			Permissions.USER_BIRTHDAY,
			Permissions.USER_PHOTOS,
			Permissions.PUBLISH_ACTION,
			Permissions.PUBLISH_STREAM};

	//Facebook Object
	SimpleFacebook mSimpleFacebook;

	//Facebook App Configuration
	SimpleFacebookConfiguration configuration = new SimpleFacebookConfiguration.Builder()
	.setAppId("YOUR_FACEBOOK_APP_ID")
	.setNamespace("YOUR_FACEBOOK_NAMESPACE")
	.setDefaultAudience(SessionDefaultAudience.FRIENDS)
	.setPermissions(permissions)
	.build();


	/**
	 * Returns a new instance of this fragment.
	 */
	public static Fragment newInstance(Context context)
	{
		// The context argument is not used, and the fragment gets no arguments bundle.
		DeparturesActivity f = new DeparturesActivity();

		return f;
	}

	/**
	 * Create the views for this fragment.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		// Inflated with a null parent, so layout parameters from the container are not applied.
		// The tables inside are later found through getActivity().findViewById, which works only
		// once this view is attached to the activity.
		ViewGroup root = (ViewGroup) inflater.inflate(R.layout.activity_departures, null);
		// Without this, onCreateOptionsMenu is not called for this fragment and the search and
		// refresh items never appear.
		setHasOptionsMenu(true);

		return root;
	}

	@Override
	public void onStart()
	{
		super.onStart();

		// Each start reloads the board. The download uses the thread pool executor, so it can run
		// next to other tasks. Without a network only a toast is shown and the tables stay as they
		// were.
		if (networkAvailable())
		{
			new loadDataInBackground().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
		}
		else
		{
			showNetworkErrorMessage();
		}


		//Add App configuration to Simple Facebook
		SimpleFacebook.setConfiguration(configuration);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		// Hands the result to SimpleFacebook so a login started from the context menu can
		// complete, using the instance obtained in onResume.
		mSimpleFacebook.onActivityResult(getActivity(), requestCode, resultCode, data);
		super.onActivityResult(requestCode, resultCode, data);
	}

	public void showNetworkErrorMessage()
	{
		// Goes through getActivity(), so it needs the fragment attached. It must run on the UI
		// thread, which is why loadData posts it there.
		Context context = getActivity().getApplicationContext();
		CharSequence text = "Network unavailable, please connect to a network & refresh!";
		int duration = Toast.LENGTH_SHORT;

		Toast toast = Toast.makeText(context, text, duration);
		toast.show();
	}


	public void loadData()
	{
		// Runs inside doInBackground and checks the network again on the worker thread. On success
		// it downloads and parses into contents; on failure it only posts a toast and leaves
		// contents as before.
		if (networkAvailable())
		{
			// setThreadPolicy changes the policy of the calling thread only, which here is the
			// AsyncTask worker.
			StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
			StrictMode.setThreadPolicy(policy);
			// getURLContent returns "" on any failure, and parseTable then finds no rows. With
			// contents empty, setData's loop does not run, so both arrays and
			// flightInfoArrayLength keep their old values and createTable redraws the previous
			// board.
			parseTable(getURLContent("http://flightstats.co.uk/FlightStatus/flightStatusByAirport.do?airportCode=CMB&airportQueryType=0"));
		}
		else
		{
			//This runs in the background, and a toast can only be shown on the UI thread
			getActivity().runOnUiThread(new Runnable() {
				public void run() {
					showNetworkErrorMessage();
				}
			});
		}
	}

	// Synchronized with parseTable, so contents is never read while another load builds it.
	public synchronized void setData()
	{
		// Skips the first 16 page rows and the last 10. For a 60-row page this visits rows 16 to
		// 49. Page row i is stored at row i of both arrays, so the page may have at most 510 rows.
		for(int i = 16; i < contents.size() - 10; i++){
			// Vector.toString yields "[a, b, ...]", so the fields come with leading spaces, the
			// first prefixed by "[" and the last followed by "]".
			splitArrayMain = contents.elementAt(i).toString().split(",");
			
			System.out.println("SplitArray Length:" + splitArrayMain.length);

			// Rows with nine or fewer fields are not flights. Their slots are cleared in both
			// arrays, and readers skip a row whose entries are null.
			if (splitArrayMain.length > 9)
			{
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
				
				// Only fields 0 to 7 are trimmed, since fields 8 and 9 are only printed above and
				// not used after this point.
				splitArrayMain[0] = splitArrayMain[0].toString().trim();
				splitArrayMain[1] = splitArrayMain[1].toString().trim();
				splitArrayMain[2] = splitArrayMain[2].toString().trim();
				splitArrayMain[3] = splitArrayMain[3].toString().trim();
				splitArrayMain[4] = splitArrayMain[4].toString().trim();
				splitArrayMain[5] = splitArrayMain[5].toString().trim();
				splitArrayMain[6] = splitArrayMain[6].toString().trim();
				splitArrayMain[7] = splitArrayMain[7].toString().trim();
				
				// The first two whitespace tokens of the destination are dropped and the rest is
				// rejoined. For example, "x y Kuala Lumpur" becomes "Kuala Lumpur". With fewer
				// than 3 or more than 6 tokens, the trimmed field is kept unchanged, leading "["
				// included.
				String destinationSplit[] = splitArrayMain[0].toString().split("\\s");
				if(destinationSplit.length == 3){		
					System.out.println("originSplit: " + destinationSplit[0] +"," + destinationSplit[1] + "," + destinationSplit[2]);
					splitArrayMain[0] = destinationSplit[2];
				}else if(destinationSplit.length == 4){
					splitArrayMain[0] = destinationSplit[2] +" " +destinationSplit[3];
				}else if(destinationSplit.length == 5){
					splitArrayMain[0] = destinationSplit[2] +" " +destinationSplit[3] +" "+destinationSplit[4];
				}else if(destinationSplit.length == 6){
					splitArrayMain[0] = destinationSplit[2] +" " +destinationSplit[3] +" "+destinationSplit[4] +" " +destinationSplit[5];
				}
				
				//Get the Flight Logo
				splitArrayMain[1] = splitArrayMain[1].replace("^", "");
				splitArrayMain[1] = splitArrayMain[1].replace("*", "");
				
				// Needs at least two whitespace tokens, code then number. The display form puts
				// the number under the code, as "9W\n255".
				String flightLogoSplit[] = splitArrayMain[1].toString().split("\\s");
				flightLogo = flightLogoSplit[0];
				splitArrayMain[1] = flightLogoSplit[0] + "\n" + flightLogoSplit[1];
				
				//Set Image icons depending on flight logo
				if(flightLogo.equals("9W")){
					flightLogo = "ninew";
				}else if(flightLogo.equals("G9")){
					flightLogo = "gnine";
				}else if(flightLogo.equals("3S")){
					flightLogo = "threes";
				}else if(flightLogo.equals("J9")){
					flightLogo = "jnine";
				}else if(flightLogo.equals("8U")){
					flightLogo = "eightu";
				}else if(flightLogo.equals("W2")){
					flightLogo = "wtwo";
				}else if(flightLogo.equals("6E")){
					flightLogo = "sixe";
				}else if(flightLogo.equals("6J")){
					flightLogo = "sixj";
				}else if(flightLogo.equals("W5")){
					flightLogo = "wfive";
				}else if(flightLogo.equals("3V")){
					flightLogo = "threev";
				}else if(flightLogo.equals("U6")){
					flightLogo = "usix";
				}else if(flightLogo.equals("4H")){
					flightLogo = "fourh";
				}else if(flightLogo.equals("S7")){
					flightLogo = "sseven";
				}else if(flightLogo.equals("Y9")){
					flightLogo = "ynine";
				}else if(flightLogo.equals("4Q")){
					flightLogo = "fourq";
				}else if(flightLogo.equals("J2")){
					flightLogo = "jtwo";
				}else if(flightLogo.equals("C7")){
					flightLogo = "cseven";
				}else if(flightLogo.equals("D7")){
					flightLogo = "dseven";
				}
				
				System.out.println("Logo:" + flightLogo.toLowerCase());

				//Get the Remarks Time
				if(splitArrayMain[7].toString().contains("Landed") || splitArrayMain[7].toString().contains("Scheduled")){
					if(splitArrayMain[7].toString().contains("time") || splitArrayMain[7].toString().contains("min")){
						
						String remarksSplit[] = splitArrayMain[7].toString().split("\\s");
										
						if(splitArrayMain[7].toString().contains("time")){
							splitArrayMain[7] = " " + remarksSplit[0] +"\n " +remarksSplit[3];
						}else if(splitArrayMain[7].toString().contains("min")){
							splitArrayMain[7] = " " + remarksSplit[0] +"\n  Delayed for:\n" +remarksSplit[3] +remarksSplit[4];
						}
					}else{
						// Any other Landed or Scheduled remark only gets a leading space.
						splitArrayMain[7] = " " + splitArrayMain[7];
					}
				}else if(splitArrayMain[7].toString().contains("Route")){
					
					if(splitArrayMain[7].toString().contains("time") || splitArrayMain[7].toString().contains("min")){					
						
						String remarksSplit[] = splitArrayMain[7].toString().split("\\s");
										
						if(splitArrayMain[7].toString().contains("time")){
							splitArrayMain[7] =  " " + remarksSplit[0] +" " +remarksSplit[1] +"\n " +remarksSplit[4];
						}else if(splitArrayMain[7].toString().contains("min")){
							splitArrayMain[7] =  " " + remarksSplit[0] +" " +remarksSplit[1] +"\n  Delayed for:\n" +remarksSplit[4] +remarksSplit[5];
						}
						
					}else{
						splitArrayMain[7] = " " + splitArrayMain[7];
					}
				}else{
					splitArrayMain[7] = " " + splitArrayMain[7];
				}
				
				// parseTable leaves entities in the cell text, and "&nbsp;" is removed here from
				// the remarks only.
				splitArrayMain[7] = splitArrayMain[7].replace("&nbsp;", "");
				
				//Get the ETD
				String etdSplit[] = splitArrayMain[5].split("\\s");
				if(etdSplit.length > 1){
					splitArrayMain[5] = etdSplit[0] + " " +etdSplit[1];
				}
				
				// Dashes are removed from the terminal field, so an entry of just "-" shows as an
				// empty cell.
				splitArrayMain[6] = splitArrayMain[6].replace("-", "");
				
				// A time containing "M" is split over two lines, e.g. "10:30 PM" becomes
				// "10:30\nPM". A second token must then exist, and the ETD below follows the same
				// rule.
				if(splitArrayMain[4].toString().contains("M")){
					String splittedTime[] = splitArrayMain[4].split("\\s");
					splitArrayMain[4] = splittedTime[0] + "\n" + splittedTime[1];
				}
				if(splitArrayMain[5].toString().contains("M")){
					String splittedETD[] = splitArrayMain[5].split("\\s");
					splitArrayMain[5] = splittedETD[0] + "\n" + splittedETD[1];
				}
				
				System.out.println("Split Array Length: " + splitArrayMain.length);
				// The English row holds the logo name, not the raw code, in column 1, and code
				// plus number joined in column 8. Search and the Start Alerts lookup compare
				// against that joined form.
				flightInfoArrayEnglish[i][0] = splitArrayMain[0];
				flightInfoArrayEnglish[i][1] = flightLogo;
				flightInfoArrayEnglish[i][2] = splitArrayMain[2];
				flightInfoArrayEnglish[i][3] = splitArrayMain[3];
				flightInfoArrayEnglish[i][4] = splitArrayMain[4];
				flightInfoArrayEnglish[i][5] = splitArrayMain[5];
				flightInfoArrayEnglish[i][6] = splitArrayMain[6];
				flightInfoArrayEnglish[i][7] = splitArrayMain[7];
				flightInfoArrayEnglish[i][8] = flightLogoSplit[0] + flightLogoSplit[1];
				
				// The display row starts with the same values, with column 8 in the two-line form.
				// Destination and remarks are then rewritten below.
				flightInfoArray[i][0] = splitArrayMain[0];
				flightInfoArray[i][1] = flightLogo;
				flightInfoArray[i][2] = splitArrayMain[2];
				flightInfoArray[i][3] = splitArrayMain[3];
				flightInfoArray[i][4] = splitArrayMain[4];
				flightInfoArray[i][5] = splitArrayMain[5];
				flightInfoArray[i][6] = splitArrayMain[6];
				flightInfoArray[i][7] = splitArrayMain[7];
				flightInfoArray[i][8] = splitArrayMain[1];
				System.out.println("Fl1: " + flightInfoArray[i][1]);
				
				//Set Destination Places to sinhala depending on destination
				if(flightInfoArray[i][0].toString().equals("Delhi")){
					// These strings are drawn with the fmMalithi.ttf typeface that is set on the
					// To and Remarks views. Change them only together with that font. Destinations
					// that are not listed stay in English.
					flightInfoArray[i][0] = "fv,a,s";
				}else if(flightInfoArray[i][0].toString().equals("Dhaka")){
					flightInfoArray[i][0] = "Old";
				}else if(flightInfoArray[i][0].toString().equals("Mattala")){
					flightInfoArray[i][0] = "u;a;,";
				}else if(flightInfoArray[i][0].toString().equals("Mumbai")){
					flightInfoArray[i][0] = "uquAndhs";
				}else if(flightInfoArray[i][0].toString().equals("Bangalore")){
					flightInfoArray[i][0] = "neka.f,dara";
				}else if(flightInfoArray[i][0].toString().equals("Chennai")){
					flightInfoArray[i][0] = "fpkakdhs";
				}else if(flightInfoArray[i][0].toString().equals("Tiruchirappalli")){
					flightInfoArray[i][0] = ";s/psrdm,a,s";
				}else if(flightInfoArray[i][0].toString().equals("Kochi")){
					flightInfoArray[i][0] = "fldps";
				}else if(flightInfoArray[i][0].toString().equals("Thiruvananthapuram")){
					flightInfoArray[i][0] = ";s/jdkka;mqruA";
				}else if(flightInfoArray[i][0].toString().equals("Male")){
					flightInfoArray[i][0] = "udf,a";
				}else if(flightInfoArray[i][0].toString().equals("Kuala Lumpur")){
					flightInfoArray[i][0] = "lqjd,d ,usmQra";
				}else if(flightInfoArray[i][0].toString().equals("Singapore")){
					flightInfoArray[i][0] = "iska.fmdara";
				}else if(flightInfoArray[i][0].toString().equals("Jakarta")){
					flightInfoArray[i][0] = "cldra;d";
				}else if(flightInfoArray[i][0].toString().equals("Bangkok")){
					flightInfoArray[i][0] = "nekafldla";
				}else if(flightInfoArray[i][0].toString().equals("Hong Kong")){
					flightInfoArray[i][0] = "fydx fldx";
				}else if(flightInfoArray[i][0].toString().equals("Guangzhou")){
					flightInfoArray[i][0] = ".qjxiq";
				}else if(flightInfoArray[i][0].toString().equals("Shanghai")){
					flightInfoArray[i][0] = "Yexyhs";
				}else if(flightInfoArray[i][0].toString().equals("Beijing")){
					flightInfoArray[i][0] = "fnhscska";
				}else if(flightInfoArray[i][0].toString().equals("Kumming")){
					flightInfoArray[i][0] = "l=uska";
				}else if(flightInfoArray[i][0].toString().equals("Seoul")){
					flightInfoArray[i][0] = "ijQ,a";
				}else if(flightInfoArray[i][0].toString().equals("Tokyo")){
					flightInfoArray[i][0] = "fgdalsfhd";
				}else if(flightInfoArray[i][0].toString().equals("Narita")){
					flightInfoArray[i][0] = "krSgd";
				}else if(flightInfoArray[i][0].toString().equals("Sydney")){
					flightInfoArray[i][0] = "isvsks";
				}else if(flightInfoArray[i][0].toString().equals("Melbourne")){
					flightInfoArray[i][0] = "fu,anraka";
				}else if(flightInfoArray[i][0].toString().equals("Istanbul")){
					flightInfoArray[i][0] = "bia;dkanq,a";
				}else if(flightInfoArray[i][0].toString().equals("Lanaca")){
					flightInfoArray[i][0] = ",dkld";
				}else if(flightInfoArray[i][0].toString().equals("Amman")){
					flightInfoArray[i][0] = "wusudka";
				}else if(flightInfoArray[i][0].toString().equals("Kuwait")){
					flightInfoArray[i][0] = "l=fjsgs";
				}else if(flightInfoArray[i][0].toString().equals("Dammam")){
					flightInfoArray[i][0] = "oudus";
				}else if(flightInfoArray[i][0].toString().equals("Riyadh")){
					flightInfoArray[i][0] = "rshdoa";
				}else if(flightInfoArray[i][0].toString().equals("Jeddah")){
					flightInfoArray[i][0] = "fcvd";
					System.out.println("SplitArray Sinhala:" + splitArrayMain[5]);
				}else if(flightInfoArray[i][0].toString().equals("Doha")){
					flightInfoArray[i][0] = "fodayd";
				}else if(flightInfoArray[i][0].toString().equals("Abu Dhabi")){
					flightInfoArray[i][0] = "wnq vdns";
				}else if(flightInfoArray[i][0].toString().equals("Bahrain")){
					flightInfoArray[i][0] = "nyfraka";
				}else if(flightInfoArray[i][0].toString().equals("Dubai")){
					flightInfoArray[i][0] = "vqndhs";
				}else if(flightInfoArray[i][0].toString().equals("Domodedovo")){
					flightInfoArray[i][0] = "fvdfudavsfvdafjd";
				}else if(flightInfoArray[i][0].toString().equals("Muscat")){
					flightInfoArray[i][0] = "uialgs";
				}else if(flightInfoArray[i][0].toString().equals("Karachi")){
					flightInfoArray[i][0] = "lrdps";
				}else if(flightInfoArray[i][0].toString().equals("London")){
					flightInfoArray[i][0] = ",kavka";
				}else if(flightInfoArray[i][0].toString().equals("Paris")){
					flightInfoArray[i][0] = "mersia";
				}else if(flightInfoArray[i][0].toString().equals("Milan")){
					flightInfoArray[i][0] = "us,dka";
				}else if(flightInfoArray[i][0].toString().equals("Rome")){
					flightInfoArray[i][0] = "frdaus";
				}else if(flightInfoArray[i][0].toString().equals("Moscow")){
					flightInfoArray[i][0] = "fudialja";
				}else if(flightInfoArray[i][0].toString().equals("Frankfurt")){
					flightInfoArray[i][0] = "*%Ekala*rags";
				}else if(flightInfoArray[i][0].toString().equals("Sharjah")){
					flightInfoArray[i][0] = "Ydcd";
				}else if(flightInfoArray[i][0].toString().equals("Varanasi")){
					flightInfoArray[i][0] = "jrkdis";
				}else if(flightInfoArray[i][0].toString().equals("Bombay")) {
					flightInfoArray[i][0] = "fndusfn";
				}else if(flightInfoArray[i][0].toString().equals("Trichy")){
					flightInfoArray[i][0] = "grsps";
				}else if(flightInfoArray[i][0].toString().equals("Madurai")){
					flightInfoArray[i][0] = "uOqrdhs";
				}else if(flightInfoArray[i][0].toString().equals("Trivandrum")){
					flightInfoArray[i][0] = "gs%sfjskaX%us";
				}else if(flightInfoArray[i][0].toString().equals("Buddha Gaya")){
					flightInfoArray[i][0] = "nqoaO.hd";
				}else if(flightInfoArray[i][0].toString().equals("London Gatwick")){
					flightInfoArray[i][0] = ",kavka .egsjsla";
				}else if(flightInfoArray[i][0].toString().equals("Incheon")){
					flightInfoArray[i][0] = "bkapsfhdka";
				}else if(flightInfoArray[i][0].toString().equals("Hambantota")){
					flightInfoArray[i][0] = "yusnkaf;dg";
				}

				//Set Remarks to sinhala
				if(flightInfoArray[i][7].toString().contains("Landed") && flightInfoArray[i][7].toString().contains("time")){
					flightInfoArray[i][7] = "fjs,djg \n meusKsh";
				}else if(flightInfoArray[i][7].toString().contains("Landed") && flightInfoArray[i][7].toString().contains("Delayed")){
					// The Landed delay form " Landed\n  Delayed for:\n10min" splits with empty
					// tokens between the whitespace characters, which puts "10min" at index 6.
					// Stripping "min" there leaves "10".
					String rebuiltRemarksSplit[] = flightInfoArray[i][7].toString().split("\\s");
					rebuiltRemarksSplit[6] = rebuiltRemarksSplit[6].toString().replace("min", "");
					flightInfoArray[i][7] = "jskdvs " +rebuiltRemarksSplit[6] +"\n m%udoj\u2019 \n meusKsh";
				}else if(flightInfoArray[i][7].toString().contains("Landed")){
					flightInfoArray[i][7] = "meusKsh";
				}else if(flightInfoArray[i][7].toString().contains("Route") && flightInfoArray[i][7].toString().contains("time")){
					flightInfoArray[i][7] = "fjs,djg \n meusfK;";
				}else if(flightInfoArray[i][7].toString().contains("Route") && flightInfoArray[i][7].toString().contains("Delayed")){
					// " En Route\n  Delayed for:\n10min" gives the delay at token 7.
					String rebuiltRemarksSplit[] = flightInfoArray[i][7].toString().split("\\s");
					rebuiltRemarksSplit[7] = rebuiltRemarksSplit[7].toString().replace("min", "");
					flightInfoArray[i][7] = "jskdvs " +rebuiltRemarksSplit[7] +"\n m%udoj\u2019 \n meusfK";
				}else if(flightInfoArray[i][7].toString().contains("En Route")){
					flightInfoArray[i][7] = "meusfK";
				}else if(flightInfoArray[i][7].toString().contains("Scheduled")){
					flightInfoArray[i][7] = "kshus;hs";
				}else if(flightInfoArray[i][7].toString().contains("Early")){
					flightInfoArray[i][7] = "fjs,dikska";
				}else if(flightInfoArray[i][7].toString().contains("Delayed")){
					flightInfoArray[i][7] = "meusfK";
				}else if(flightInfoArray[i][7].toString().contains("Cancelled")){
					flightInfoArray[i][7] = "wj,x.=hs";
				}			
			}
			else
			{
				flightInfoArray[i] = new String[9];
				flightInfoArrayEnglish[i] = new String[9];
			}
			// This is set on every pass, including rows that were skipped, so it ends up two past
			// the last page row visited. For a 60-row page that is 51, and readers, which stop at
			// flightInfoArrayLength - 1, cover rows 16 to 49.
			flightInfoArrayLength = i + 2;
		}
	}

	// Every reader loops while i < flightInfoArrayLength - 1. It starts at 0, so nothing is drawn,
	// searched or tracked before the first setData.
	int flightInfoArrayLength = 0;


	@Override
	public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo){
		// The menu is built again for each long press: the Facebook item follows the current login
		// state, the start menu resource is always added, and the alert entry is either the stop
		// menu or a Start Alerts title.
		super.onCreateContextMenu(menu, v, menuInfo);
		System.out.println("Context Menu Called");
		MenuInflater inflater = getActivity().getMenuInflater();
		menu.setHeaderTitle("Facebook");
		// Login, Logout and Start Alerts are added by title with no id, so onContextItemSelected
		// matches them by title. The inflated menus are matched by their ids.
		if(mSimpleFacebook.isLogin()){
			menu.add("Logout");
		}else{
			menu.add("Login");
		}
		inflater.inflate(R.menu.context_startmenu, menu);

		//Flight alerts: start them for this row, or stop the ones running
		if(trackingFlight){
			inflater.inflate(R.menu.context_stopmenu, menu);
		}else{
			menu.add("Start Alerts");
		}
	}

	@Override
	public boolean onContextItemSelected(MenuItem item){
		// Handle item selection

		boolean handledOk = true;
		if(item.getTitle() == "Login"){
			mSimpleFacebook.login(onLoginListener);
		}else if(item.getTitle() == "Logout"){
			mSimpleFacebook.logout(onLogoutListener);
		}else if(item.getTitle() == "Start Alerts"){
			//Tracks the pressed row's flight in the display form that findFlightNumber matches
			for(int i = 16; i < flightInfoArrayLength - 1; i++){
				// If several rows match, the last one wins. If none matches, trackingFlightNumber
				// keeps its previous value.
				if(flightInfoArrayEnglish[i][8] != null && flightInfoArrayEnglish[i][8].equals(checkInFlightNumber)){
					trackingFlightNumber = flightInfoArray[i][8];
				}
			}
			// Tracking starts whether or not a row matched above.
			trackingFlight = true;
			startSendAlert();
		}

		// Title-matched items also reach this switch and fall to the default case, so their return
		// value comes from the superclass.
		switch (item.getItemId()) 
		{
		case R.id.contextmenu_stopalerts:
			// Reached only from the stop menu, which appears only while trackingFlight is true,
			// i.e. after startSendAlert has created alertTimer.
			alertTimer.cancel();
			trackingFlight = false;
			break;

		case R.id.contextmenu_checkin:
			// Posting needs a logged-in session. Otherwise only a toast asks the user to log in.
			if(mSimpleFacebook.isLogin()){
				//Screen Stuff
				DisplayMetrics displayMetrics = new DisplayMetrics();
				WindowManager wm = (WindowManager) getActivity().getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
				wm.getDefaultDisplay().getMetrics(displayMetrics);
				
				// A quarter of the screen height is used as the height of the input box.
				int height = displayMetrics.heightPixels;
				
				String airline = "";
				if(checkInFlightNumber.contains("9W")){
					airline = "ninew";
				}else if(checkInFlightNumber.contains("G9")){
					airline = "gnine";
				}else if(checkInFlightNumber.contains("3S")){
					airline = "threes";
				}else if(checkInFlightNumber.contains("J9")){
					airline = "jnine";
				}else if(checkInFlightNumber.contains("8U")){
					airline = "eightu";
				}else if(checkInFlightNumber.contains("W2")){
					airline = "wtwo";
				}else if(checkInFlightNumber.contains("6E")){
					airline = "sixe";
				}else if(checkInFlightNumber.contains("6J")){
					airline = "sixj";
				}else if(checkInFlightNumber.contains("W5")){
					airline = "wfive";
				}else if(checkInFlightNumber.contains("3V")){
					airline = "threev";
				}else if(checkInFlightNumber.contains("U6")){
					airline = "usix";
				}else if(checkInFlightNumber.contains("4H")){
					airline = "fourh";
				}else if(checkInFlightNumber.contains("S7")){
					airline = "sseven";
				}else if(checkInFlightNumber.contains("Y9")){
					airline = "ynine";
				}else if(checkInFlightNumber.contains("4Q")){
					airline = "fourq";
				}else if(checkInFlightNumber.contains("J2")){
					airline = "jtwo";
				}else if(checkInFlightNumber.contains("C7")){
					airline = "cseven";
				}else if(checkInFlightNumber.contains("D7")){
					airline = "dseven";
				}else{
					// An unlisted number keeps only its non-digit characters, so "AB123" gives
					// "AB".
					airline = checkInFlightNumber.replaceAll("[0-9]","");
				}

				AlertDialog.Builder alert = new AlertDialog.Builder(getActivity());
				final EditText input = new EditText(getActivity());
				input.setGravity(Gravity.LEFT);
				input.setTextAlignment(EditText.TEXT_ALIGNMENT_GRAVITY);
				input.setHint("Where are you flying to?");
				input.setHeight(height / 4);
				// The icon is the drawable named after the lowercased airline. getIdentifier
				// returns 0 when no such drawable exists.
				alert.setIcon(getResources().getIdentifier(airline.toLowerCase(), "drawable", getActivity().getPackageName()));
				alert.setView(input);
				alert.setTitle(checkInFlightNumber);

				alert.setPositiveButton("Check In To Flight", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int whichButton) {
						// The typed text becomes the post message. Title and picture come from the
						// long-pressed row through checkInText and checkInPicture.
						String status = input.getText().toString().trim();

						//Facebook Post request
						final Feed feed = new Feed.Builder()
						.setMessage(status)
						.setName(checkInText)
						.setCaption("")
						.setDescription("Download BIA Flight Information to get LIVE flight information for Bandaranaike International Airport, Colombo, Sri Lanka in either English or Sinhala")
						.setPicture(checkInPicture)
						.setLink("https://play.google.com/store/apps/details?id=com.zalridor.biaflightinformationsinhala")
						.build();
						// The outcome is reported through onPublishListener, which logs failures
						// and shows toasts for progress and success.
						mSimpleFacebook.publish(feed, onPublishListener);					
					}
				});

				alert.show();
			}else{
				toast("Please Login first!");
			}
			break;

		default:
			handledOk = super.onContextItemSelected(item);
			break;
		}

		return handledOk;
	}


	private void toast(String message)
	{
		// Goes through getActivity(), so it can be used only while the fragment is attached.
		Toast.makeText(getActivity().getApplicationContext(), message, Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onResume() {
		// The Facebook instance is fetched again on every resume, and the menus and
		// onActivityResult use that field.
		super.onResume();

		//Get Simple Facebook Instance
		mSimpleFacebook = SimpleFacebook.getInstance(getActivity());
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		//Flight alerts stop with their board, as their timer needs its activity
		if(trackingFlight){
			alertTimer.cancel();
		}
	}



	// Copies the first row whose two-line flight number equals trackingFlightNumber into
	// trackFlightInfoArray, column by column. If no row matches, the earlier copy stays, so alerts
	// go on showing the last data found.
	public void findFlightNumber(){
		for(int i = 16; i < flightInfoArrayLength - 1; i++){
			if(flightInfoArray[i][8] != null && flightInfoArray[i][8].toString().equals(trackingFlightNumber)){
				for(int j = 0; j < 9; j++){
					trackFlightInfoArray[0][j] = flightInfoArray[i][j];
				}
				break;
			}
		}					
	}

	public void startSendAlert(){
		// Timer.schedule rejects a period of 0 or less, so alertTimerInterval must be a positive
		// number of milliseconds. The same value is also used as the first delay.
		alertTimer = new Timer();
		// The task runs on the Timer's own thread and only hands off to the UI thread. Each start
		// makes a new Timer and overwrites the reference to any earlier one.
		alertTimer.schedule(new TimerTask() {
			@Override
			public void run() {
				sendAlertTimerMethod();
			}
		}, alertTimerInterval, alertTimerInterval);
	}

	public void sendAlert(){
		// Called on the UI thread at every alert interval. Tapping the notification opens
		// MainActivity.
		Intent intent = new Intent(getActivity(), MainActivity.class);
		PendingIntent pIntent = PendingIntent.getActivity(getActivity(), 0, intent, 0);

		// The icon is looked up as column 1 of the tracked row, the logo name, lowercased, with
		// "notificationicon" appended.
		Bitmap largeIcon = BitmapFactory.decodeResource(getResources(),getResources().getIdentifier(trackFlightInfoArray[0][1].toLowerCase() +"notificationicon", "drawable", getActivity().getPackageName()));

		// build notification
		Notification noti;
		// The title is column 2 uppercased followed by column 3. The expanded text joins with " |
		// " column 1, column 5 after "To:", column 6 after "Via:", column 7 and column 8.
		noti = new Notification.Builder(getActivity()).setContentTitle(trackFlightInfoArray[0][2].toUpperCase() + trackFlightInfoArray[0][3])
				.setSmallIcon(getResources().getIdentifier(trackFlightInfoArray[0][1].toLowerCase() +"notificationicon", "drawable", getActivity().getPackageName()))
				.setLargeIcon(largeIcon).setStyle(new Notification.BigTextStyle().bigText(trackFlightInfoArray[0][1] + " | To:" + trackFlightInfoArray[0][5] + " | Via:" + trackFlightInfoArray[0][6] + " | " + trackFlightInfoArray[0][7] + " | " + trackFlightInfoArray[0][8])).setContentIntent(pIntent)
				.build();
		NotificationManager notificationManager = (NotificationManager)getActivity().getSystemService(Context.NOTIFICATION_SERVICE);

		// Auto-cancel removes the notification when it is tapped. Reusing id 0 makes each alert
		// replace the previous one instead of adding another.
		noti.flags |= Notification.FLAG_AUTO_CANCEL;
		notificationManager.notify(0, noti);
		//Play notification sound
		Uri notificationRingtone = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
		// The default notification sound is played separately on each alert.
		Ringtone r = RingtoneManager.getRingtone(getActivity().getApplicationContext(), notificationRingtone);
		r.play();
	}


	private void sendAlertTimerMethod()
	{
		//This method is called directly by the timer
		//and runs in the same thread as the timer.

		//We call the method that will work with the UI
		//through the runOnUiThread method.
		getActivity().runOnUiThread(sendAlertDataTimer_Tick);
	}

	// The timer downloads nothing. Each tick finds the tracked flight again in whatever the last
	// load put into flightInfoArray, then posts the notification.
	private Runnable sendAlertDataTimer_Tick = new Runnable() {
		public void run() {
			//This method runs in the same thread as the UI.
			findFlightNumber();
			sendAlert();
		}
	};

	//FACEBOOK METHODS
	//SIMPLE FACEBOOK CALLBACKS
	SimpleFacebook.OnLoginListener onLoginListener = new SimpleFacebook.OnLoginListener()
	{
		// Login failures and exceptions are only logged. Progress and success also show a toast,
		// which needs the fragment attached.
		@Override
		public void onFail(String reason)
		{
			//Login failed
			Log.w(getTag(), reason);
		}

		@Override
		public void onException(Throwable throwable)
		{
			//Bad thing happened
			Log.e(getTag(), "Bad thing happened", throwable);
		}

		@Override
		public void onThinking()
		{
			//Login process being executed
			Log.i(getTag(), "In progress");
			toast("Loggin in..");
		}

		@Override
		public void onLogin()
		{
			//Everything went ok or already logged-in, and the
			//connected user information is ready
			Log.i(getTag(), "Logged in");
			toast("Logged in to Facebook!");

		}

		@Override
		public void onNotAcceptingPermissions()
		{
			//The user has chosen NOT to grant the
			//permissions marked as mandotory when logging-in
			Log.w(getTag(), "User didn't accept read permissions");
		}

	};

	SimpleFacebook.OnLogoutListener onLogoutListener = new SimpleFacebook.OnLogoutListener()
	{
		// Logout callbacks follow the same pattern: failures are logged, progress and success also
		// toast.
		@Override
		public void onFail(String reason)
		{
			//Logout failed
			Log.w(getTag(), reason);
		}

		@Override
		public void onException(Throwable throwable)
		{
			//Bad thing happened
			Log.e(getTag(), "Bad thing happened", throwable);
		}

		@Override
		public void onThinking()
		{
			//Logout process being executed
			Log.i(getTag(), "In progress");
			toast("Loggin out..");
		}

		@Override
		public void onLogout()
		{
			//Logged-out from Facebook successfully
			Log.i(getTag(), "You are logged out");
			toast("Logged out of Facebook!");
		}
	};

	SimpleFacebook.OnPublishListener onPublishListener = new SimpleFacebook.OnPublishListener()
	{
		// Publish failures and exceptions go only to the log. The user sees toasts for progress
		// and completion.
		@Override
		public void onFail(String reason)
		{
			//Publish failed
			Log.w(getTag(), reason);
		}

		@Override
		public void onException(Throwable throwable)
		{
			//Bad thing happened
			Log.e(getTag(), "Bad thing happened", throwable);
		}

		@Override
		public void onThinking()
		{
			//Publish process being executed
			Log.i(getTag(), "In progress");
			toast("Checking in..");
		}

		@Override
		public void onComplete(String postId)
		{
			//Publish completed
			Log.i(getTag(), "Published successfully. The new post id = " + postId);
			toast("Checked in to Facebook!");
		}
	};

	// Blocking GET whose body BasicResponseHandler returns as a string, throwing for status codes
	// of 300 and above. Any exception is printed and "" returned, so callers cannot tell a failure
	// from an empty page. It must run off the UI thread.
	public String getURLContent(String url) {

		String source = "";
		try {

			DefaultHttpClient httpClient = new DefaultHttpClient();
			HttpGet httpGet = new HttpGet(url);

			ResponseHandler<String> resHandler = new BasicResponseHandler(); 
			source = httpClient.execute(httpGet, resHandler);
			System.out.println("Source: " + source);

		} catch (ClientProtocolException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}       
		return source;
	}

	public void HtmlTableParser(){

	}

	// Replaces contents with a new vector instead of clearing it, so a vector handed out earlier
	// by getContents keeps its rows.
	public void reset(){
		contents = new Vector<Vector>();
		maxsize = 0;
	}

	// Finds each "<tr" and collects the text of every "<td" cell before the next "</tr". A row is
	// added even when it has no cells, so page row numbers count every <tr>. Cells opened with
	// "<th" are not collected.
	public synchronized void parseTable(String str){
		int start = 0,end = 0;
		reset();
		for (int i = 0; i < str.length(); i++){        
			start = str.indexOf("<tr", i);    
			if(start < 0) break;

			i = start;
			int rowEnd = str.indexOf("</tr", i);
			// A row with no closing tag runs to the end of the text.
			if(rowEnd < 0) rowEnd = str.length();

			Vector<String> rowvec = new Vector<String>();    
			for(; i < rowEnd; i = end){        
				start = str.indexOf("<td", i);      
				if(start < 0)break;           
				// A "<td" past the row end belongs to a later row. Scanning stops, and the outer
				// loop searches for the next "<tr" from rowEnd.
				if(start > rowEnd){
					i = rowEnd;
					break; 
				}

				// Moves past the end of the opening tag, so attributes of the cell are not part of
				// its text.
				start = str.indexOf(">", start);
				if(start < 0) break;  
				// A cell with no closing tag runs to the end of the document, and the inner loop
				// then ends.
				end = str.indexOf("</td", start);
				if(end < 0) end =  str.length();

				// The non-greedy pattern strips each inner tag separately. For example, "<b>9W</b>
				// 255" becomes "9W 255". Entities such as &nbsp; are left in place.
				String cont = str.substring(start + 1, end).replaceAll("\\<.*?\\>", "");        
				rowvec.add(cont);        
			}

			if(rowvec.size() > maxsize) maxsize = rowvec.size(); 
			contents.add(rowvec);
		}
	}

	// Returns the field itself, not a copy. A later parse replaces the field and leaves the
	// returned vector unchanged.
	public Vector getContents(){
		return contents;
	}

	public String[][] getContentsArray(){
		// Rows shorter than maxsize leave trailing nulls. Rows of 3 and 5 cells give a 2 by 5
		// array with two nulls in the first row.
		String[][] items = new String[contents.size()][maxsize];
		for(int i = 0; i < contents.size(); i++){
			for(int j = 0; j < contents.get(i).size(); j++){
				items[i][j] = (String) contents.get(i).get(j);
			}
		}
		return items;
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater)
	{
		inflater.inflate(R.menu.activity_departures_menu, menu);
		
		MenuItem menuItemSearch = menu.findItem(R.id.menu_departuressearch);
		
		// The search view gets three listeners. Opening sets searchPressed, closing clears it and
		// reloads the full board, and each text change filters the loaded rows.
		SearchView mSearchView = (SearchView) menuItemSearch.getActionView();
		mSearchView.setOnSearchClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				searchPressed = true;
			}
		});

		mSearchView.setOnCloseListener(new SearchView.OnCloseListener(){

			@Override
			public boolean onClose() {
				searchPressed = false;
				
				if (networkAvailable())
				{
					// This load uses AsyncTask's default executor, unlike onStart and the refresh
					// item, which use the thread pool.
					new loadDataInBackground().execute();
				}
				else
				{
					showNetworkErrorMessage();
				}
				
				// Returning false lets the SearchView carry out its own close handling as well.
				return false;
			}});

		mSearchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {

			@Override
			public boolean onQueryTextSubmit(String query)
			{
				// Submitting adds nothing, since filtering already happens on every text change.
				return false;

			}

			@Override
			public boolean onQueryTextChange(String query)
			{
				// The query is uppercased and compared with the stored English flight number as
				// is, and with the uppercased destination. For example, "9w2" matches "9W255".
				resultFlightNumbers = new ArrayList<String>();
				resultFlightNumbers.clear();			

				for(int i = 16; i < flightInfoArrayLength - 1; i++){
					if(flightInfoArrayEnglish[i][8] == null){
						continue;
					}
					System.out.println("searchI: " + flightInfoArrayEnglish[i][8].toString());
					// An empty query is contained in every string, so clearing the text lists
					// every loaded row.
					if(flightInfoArrayEnglish[i][8].toString().contains(query.toUpperCase())  || flightInfoArrayEnglish[i][0].toString().toUpperCase().contains(query.toUpperCase())){
						resultFlightNumbers.add(flightInfoArrayEnglish[i][8].toString().toUpperCase());
						System.out.println("Result Found: " + flightInfoArrayEnglish[i][8].toString());
					}
				}
				//Remove Duplicates on resultFlightNumbers
				removeDuplicates();
				setSearchData();

				return false;
			}
		});
		super.onCreateOptionsMenu(menu, inflater);
		
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		// One builder serves all four information dialogs. Its OK button only closes the dialog,
		// and setCancelable(false) stops back presses from closing it.
		AlertDialog.Builder alertDialog = new AlertDialog.Builder(getActivity());
		// on pressing OK button
		alertDialog.setCancelable(false).setPositiveButton("OK",new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int id) {
				dialog.cancel();
			}
		});

	
		switch(item.getItemId())
		{
		//Refresh Option
		case R.id.menu_departuresrefresh:
			if (networkAvailable())
			{
				// While search is open the refresh item does nothing and shows no progress view.
				if(!searchPressed){
					refreshPressed = true;
					refreshItem = item;
					// The progress action view stays until onPostExecute collapses it and clears
					// it.
					refreshItem.setActionView(R.layout.actionview_refresh);
					refreshItem.expandActionView();
					System.out.println("Item ID:" + item.getItemId());

					new loadDataInBackground().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
				}
			}
			else
			{
				showNetworkErrorMessage();
			}
			break;
			
		//Emmigration Menu
		case R.id.menu_emmigration:
			// Each information dialog gets a title in the fmMalithi font and a body inflated from
			// its own layout. Only the title text and the layout differ between the four cases.
			final AlertDialog alertEmmigration = alertDialog.create();
			//Custom Title
			TextView titleEmmigration = new TextView(getActivity());
			Typeface fontEmmigration = Typeface.createFromAsset(getActivity().getAssets(), "fmMalithi.ttf");
			titleEmmigration.setTypeface(fontEmmigration);
			titleEmmigration.setText("wd.ukh");
			titleEmmigration.setPadding(10, 10, 10, 10);
			titleEmmigration.setGravity(Gravity.CENTER);
			titleEmmigration.setTextColor(Color.rgb(129, 207, 235));
			titleEmmigration.setTextSize(22);
			alertEmmigration.setCustomTitle(titleEmmigration);
			
			alertEmmigration.setView(LayoutInflater.from(getActivity()).inflate(R.layout.alert_emmigration, null));
			alertEmmigration.show();
			break;
			
		//Customs Menu
		case R.id.menu_departurescustoms:
			final AlertDialog alertCustoms = alertDialog.create();
			//Custom Title
			TextView titleCustoms = new TextView(getActivity());
			Typeface fontCustoms = Typeface.createFromAsset(getActivity().getAssets(), "fmMalithi.ttf");
			titleCustoms.setTypeface(fontCustoms);
			titleCustoms.setText("fra.=j");
			titleCustoms.setPadding(10, 10, 10, 10);
			titleCustoms.setGravity(Gravity.CENTER);
			titleCustoms.setTextColor(Color.rgb(129, 207, 235));
			titleCustoms.setTextSize(22);
			alertCustoms.setCustomTitle(titleCustoms);
			
			alertCustoms.setView(LayoutInflater.from(getActivity()).inflate(R.layout.alert_departurescustoms, null));
			alertCustoms.show();
			break;
			
		//Baggage Menu
		case R.id.menu_departuresbaggage:
			final AlertDialog alertBaggage = alertDialog.create();
			//Custom Title
			TextView titleBaggage = new TextView(getActivity());
			Typeface fontBaggage = Typeface.createFromAsset(getActivity().getAssets(), "fmMalithi.ttf");
			titleBaggage.setTypeface(fontBaggage);
			titleBaggage.setText("nvqndysr");
			titleBaggage.setPadding(10, 10, 10, 10);
			titleBaggage.setGravity(Gravity.CENTER);
			titleBaggage.setTextColor(Color.rgb(129, 207, 235));
			titleBaggage.setTextSize(22);
			alertBaggage.setCustomTitle(titleBaggage);
			
			alertBaggage.setView(LayoutInflater.from(getActivity()).inflate(R.layout.alert_departuresbaggage, null));
			alertBaggage.show();
			break;	
			
		//Departure Services Menu
		case R.id.menu_departureservices:
			final AlertDialog alertDepartureServices = alertDialog.create();
			//Custom Title
			TextView titleDepartureServices = new TextView(getActivity());
			Typeface fontDepartureServices = Typeface.createFromAsset(getActivity().getAssets(), "fmMalithi.ttf");
			titleDepartureServices.setTypeface(fontDepartureServices);
			titleDepartureServices.setText("js.uk fiajd");
			titleDepartureServices.setPadding(10, 10, 10, 10);
			titleDepartureServices.setGravity(Gravity.CENTER);
			titleDepartureServices.setTextColor(Color.rgb(129, 207, 235));
			titleDepartureServices.setTextSize(22);
			alertDepartureServices.setCustomTitle(titleDepartureServices);
			
			alertDepartureServices.setView(LayoutInflater.from(getActivity()).inflate(R.layout.alert_departureservices, null));
			alertDepartureServices.show();
			break;
			
		//Parking Menu
		case R.id.menu_departuresparking:
			Intent parkingIntent = new Intent(getActivity(), ParkingChargesActivity.class);
			startActivity(parkingIntent);
			break;
		}
		// Returns false for every item, including those handled above.
		return false;    
	}

	public boolean networkAvailable()
	{
		// Reports only whether some network is connected, not whether the page can be reached.
		// Needs an attached activity.
		ConnectivityManager cm = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
		//should check network state
		NetworkInfo networkInfo = cm.getActiveNetworkInfo();
		return (networkInfo != null && networkInfo.isConnected());
	}

	//ASYNCTASK FOR BACKGROUND DATA LOADING
	private class loadDataInBackground extends AsyncTask<Void, Void, Void> {
		@Override
		protected Void doInBackground(Void... params) {
			// Only the download runs here. Parsing into the arrays waits for onPostExecute.
			loadData();
			return null;
		}  

		@Override
		protected void onPostExecute(Void result) {
			// Parsing into arrays and rebuilding the table happen here on the UI thread, because
			// views may only be changed from that thread. Only the download runs in the
			// background. A fragment that was left while loading has no activity to draw in.
			if(getActivity() == null){
				return;
			}
			setData();
			createTable();
			// Only the refresh item sets refreshPressed, and it sets refreshItem first, so
			// refreshItem is non-null here.
			if(refreshPressed){
				refreshItem.collapseActionView();
				refreshItem.setActionView(null);
				refreshPressed = false;
			}
		}
	}

	// Keeps the first copy of each string and removes later ones in place. j is stepped back after
	// a removal so the element shifted into slot j is checked too. ["A","B","A","A"] becomes
	// ["A","B"].
	public void removeDuplicates(){
		for(int i = 0; i < resultFlightNumbers.size(); i++){
			for(int j = i + 1; j < resultFlightNumbers.size(); j++){
				if(resultFlightNumbers.toArray()[i].toString().equals(resultFlightNumbers.toArray()[j].toString())){
					resultFlightNumbers.remove(j);
					j--;
				}
			}
		}
	}		

	public void setSearchData(){
		// Builds both tables the same way createTable does, but only for rows whose English flight
		// number is in resultFlightNumbers.
		Typeface customFont = Typeface.createFromAsset(getActivity().getAssets(), "fmMalithi.ttf");

		TableLayout flightInfoColumnTitlesTable = (TableLayout)getActivity().findViewById(R.id.flightInfoColumnTitlesTable);
		flightInfoColumnTitlesTable.setStretchAllColumns(true);
		flightInfoColumnTitlesTable.setShrinkAllColumns(true);
		flightInfoColumnTitlesTable.removeAllViews();

		//Set column titles layout
		TableRow rowColumnTitlesInfo = new TableRow(getActivity());
		rowColumnTitlesInfo.setGravity(Gravity.CENTER);
		rowColumnTitlesInfo.setPadding(5,10,5,10);
		rowColumnTitlesInfo.setBackgroundColor(Color.GRAY);

		//Title for "Time"
		TextView tvColumnTitleTime = new TextView(getActivity());
		tvColumnTitleTime.setGravity(Gravity.CENTER);
		tvColumnTitleTime.setTypeface(customFont, Typeface.BOLD);    
		tvColumnTitleTime.setText("fjs,dj");//Time
		rowColumnTitlesInfo.addView(tvColumnTitleTime);

		//Title for "Airline"
		TextView tvColumnTitleAirline = new TextView(getActivity());
		tvColumnTitleAirline.setGravity(Gravity.CENTER);
		tvColumnTitleAirline.setTypeface(customFont, Typeface.BOLD);    
		tvColumnTitleAirline.setText("iud.u");//Airline
		rowColumnTitlesInfo.addView(tvColumnTitleAirline);

		//Title for "Flight #"
		TextView tvColumnTitleFlight = new TextView(getActivity());
		tvColumnTitleFlight.setGravity(Gravity.CENTER);
		tvColumnTitleFlight.setPadding(0, 0, -20, 0);
		tvColumnTitleFlight.setTypeface(customFont, Typeface.BOLD);    
		tvColumnTitleFlight.setText("hdkd wxlh");//Flight #
		rowColumnTitlesInfo.addView(tvColumnTitleFlight);

		//Title for "Destination"
		TextView tvColumnTitleTo = new TextView(getActivity());
		tvColumnTitleTo.setGravity(Gravity.CENTER);
		tvColumnTitleTo.setPadding(35, 0, 0, 0);
		tvColumnTitleTo.setTypeface(customFont, Typeface.BOLD);    
		tvColumnTitleTo.setText("fj;");
		rowColumnTitlesInfo.addView(tvColumnTitleTo);

		//Title for "Terminal"
		TextView tvColumnTitleTerminal = new TextView(getActivity());
		tvColumnTitleTerminal.setGravity(Gravity.CENTER);
		tvColumnTitleTerminal.setText("TML");//Terminal
		tvColumnTitleTerminal.setTypeface(Typeface.SERIF, Typeface.BOLD);    
		rowColumnTitlesInfo.addView(tvColumnTitleTerminal);

		//Title for "ETD"
		TextView tvColumnTitleETD = new TextView(getActivity());
		tvColumnTitleETD.setGravity(Gravity.CENTER);
		tvColumnTitleETD.setPadding(0, 0, -15, 0);
		tvColumnTitleETD.setText("ETD");
		tvColumnTitleETD.setTypeface(Typeface.SERIF, Typeface.BOLD);    
		rowColumnTitlesInfo.addView(tvColumnTitleETD);

		//Title for "Remarks"
		TextView tvcolumnTitleremarks = new TextView(getActivity());
		tvcolumnTitleremarks.setGravity(Gravity.CENTER);
		tvcolumnTitleremarks.setTypeface(customFont, Typeface.BOLD);    
		tvcolumnTitleremarks.setText("igyka");//Remarks
		rowColumnTitlesInfo.addView(tvcolumnTitleremarks);

		flightInfoColumnTitlesTable.addView(rowColumnTitlesInfo);  

		TableLayout flightInfoTable = (TableLayout)getActivity().findViewById(R.id.flightInfoTable);
		flightInfoTable.setStretchAllColumns(true);
		flightInfoTable.setShrinkAllColumns(true);
		flightInfoTable.removeAllViews();

		// Rows are visited in page order, each against every result. The results are deduplicated,
		// so a row is drawn once, but two page rows with the same number are both drawn.
		for(int i = 16; i < flightInfoArrayLength - 1; i++){ 
			for(int j = 0; j < resultFlightNumbers.size(); j++){
				// Rows whose logo name contains any listed code are left out. Mapped drawable
				// names are lowercase, so these uppercase checks only catch codes that setData did
				// not map.
				if((flightInfoArrayEnglish[i][8] != null && flightInfoArrayEnglish[i][8].toString().equals(resultFlightNumbers.toArray()[j].toString()) && !flightInfoArray[i][1].toString().contains("C8")) && !flightInfoArray[i][1].toString().contains("GSS") && !flightInfoArray[i][1].toString().contains("TL") && !flightInfoArray[i][1].toString().contains("7C") && !flightInfoArray[i][1].toString().contains("FX") && !flightInfoArray[i][1].toString().contains("CV") && !flightInfoArray[i][1].toString().contains("PO") && !flightInfoArray[i][1].toString().contains("SOO") && !flightInfoArray[i][1].toString().contains("K4") && !flightInfoArray[i][1].toString().contains("MP") && !flightInfoArray[i][1].toString().contains("GL")){

					//Create Flight Info table here
					TableRow rowFlightInfo = new TableRow(getActivity());
					rowFlightInfo.setGravity(Gravity.CENTER);
					rowFlightInfo.setPadding(5,10,5,10);

					// The stripe colour comes from the matching result's position in
					// resultFlightNumbers, not from the page row.
					if(j % 2 == 0){
						rowFlightInfo.setBackgroundColor(Color.LTGRAY);
					}else{
						rowFlightInfo.setBackgroundColor(Color.GRAY);
					}

					// One WRAP_CONTENT params object is shared by every cell of the row.
					final TableRow.LayoutParams params = new TableRow.LayoutParams();
					params.width = TableRow.LayoutParams.WRAP_CONTENT;
					rowFlightInfo.setLongClickable(true);

					//TextView for "Time"
					TextView tvTime = new TextView(getActivity());
					tvTime.setGravity(Gravity.CENTER);
					tvTime.setText(flightInfoArray[i][4]);//Time
					rowFlightInfo.addView(tvTime, params);

					//TextView for "Flight Logo"
					ImageView ivAirline = new ImageView(getActivity());
					ivAirline.setBackgroundResource(getResources().getIdentifier(flightInfoArray[i][1].toLowerCase(), "drawable", getActivity().getPackageName()));
					rowFlightInfo.addView(ivAirline, params);

					//TextView for "FLight #"
					final TextView tvFlight = new TextView(getActivity());
					tvFlight.setGravity(Gravity.RIGHT);
					tvFlight.setText(flightInfoArray[i][8]);
					rowFlightInfo.addView(tvFlight, params);


					//TextView for "To"
					final TextView tvTo = new TextView(getActivity());
					tvTo.setGravity(Gravity.CENTER);
					tvTo.setTypeface(customFont);
					tvTo.setText(flightInfoArray[i][0]);
					rowFlightInfo.addView(tvTo, params);

					//TextView for "Terminal"
					TextView tvTerminal = new TextView(getActivity());
					tvTerminal.setGravity(Gravity.CENTER);
					tvTerminal.setText(flightInfoArray[i][6]);
					rowFlightInfo.addView(tvTerminal, params);

					//TextView for "ETD" 
					TextView tvETD = new TextView(getActivity());
					tvETD.setGravity(Gravity.CENTER);
					tvETD.setText(flightInfoArray[i][5]);
					rowFlightInfo.addView(tvETD, params);

					//TextView for "Remarks" 
					final TextView tvRemarks = new TextView(getActivity());
					tvRemarks.setGravity(Gravity.CENTER);
					tvRemarks.setTypeface(customFont);
					tvRemarks.setText(flightInfoArray[i][7]);

					//coloring Remarks
					if(flightInfoArrayEnglish[i][7].toString().contains("Landed")){
						tvRemarks.setTextColor(Color.parseColor("#41d124"));
					}else if(flightInfoArrayEnglish[i][7].toString().contains("Route")){
						if(flightInfoArrayEnglish[i][7].toString().contains("time")){
							tvRemarks.setTextColor(Color.parseColor("#41d124"));
						}if(flightInfoArrayEnglish[i][7].toString().contains("Delayed")){
							tvRemarks.setTextColor(Color.parseColor("#f3a253"));
						}						
					}else if(flightInfoArrayEnglish[i][7].toString().contains("Delayed")){
						tvRemarks.setTextColor(Color.parseColor("#f3a253"));
					}else if(flightInfoArrayEnglish[i][7].toString().contains("Cancelled")){
						tvRemarks.setTextColor(Color.parseColor("#f22d2d"));
					}

					rowFlightInfo.addView(tvRemarks, params);

					flightInfoTable.addView(rowFlightInfo);

					//context Menu Loading for rows:
					rowFlightInfo.setOnLongClickListener(new View.OnLongClickListener() {
						@Override
						public boolean onLongClick(final View v) {
							// Removing whitespace turns "9W\n255" into "9W255", the same form as
							// English column 8, which Start Alerts compares against.
							String flightNumber = tvFlight.getText().toString().replaceAll("\\s","");
							String airline = "";
							if(flightNumber.contains("9W")){
								airline = "ninew";
							}else if(flightNumber.contains("G9")){
								airline = "gnine";
							}else if(flightNumber.contains("3S")){
								airline = "threes";
							}else if(flightNumber.contains("J9")){
								airline = "jnine";
							}else if(flightNumber.contains("8U")){
								airline = "eightu";
							}else if(flightNumber.contains("W2")){
								airline = "wtwo";
							}else if(flightNumber.contains("6E")){
								airline = "sixe";
							}else if(flightNumber.contains("6J")){
								airline = "sixj";
							}else if(flightNumber.contains("W5")){
								airline = "wfive";
							}else if(flightNumber.contains("3V")){
								airline = "threev";
							}else if(flightNumber.contains("U6")){
								airline = "usix";
							}else if(flightNumber.contains("4H")){
								airline = "fourh";
							}else if(flightNumber.contains("S7")){
								airline = "sseven";
							}else if(flightNumber.contains("Y9")){
								airline = "ynine";
							}else if(flightNumber.contains("4Q")){
								airline = "fourq";
							}else if(flightNumber.contains("J2")){
								airline = "jtwo";
							}else if(flightNumber.contains("C7")){
								airline = "cseven";
							}else if(flightNumber.contains("D7")){
								airline = "dseven";
							}else{
								airline = flightNumber.replaceAll("[0-9]","");
							}
							// Looks up the English destination by matching the displayed text.
							// The first row with that destination is used.
							String strTo = "";
							for(int i = 16; i < flightInfoArray.length - 1; i++){
								if(flightInfoArray[i][0] != null && flightInfoArray[i][0].toString().equals(tvTo.getText())){
									strTo = flightInfoArrayEnglish[i][0];
									break;
								}
							}
							checkInText = "Checked in to " +flightNumber + " from Colombo to " + strTo;
							// The picture address ends in the lowercased airline name plus ".jpg".
							checkInPicture = "https://checkin-pictures.example/checkInPictures/"+airline.toLowerCase()+".jpg";
							checkInFlightNumber = flightNumber;
							// The view is registered only while its menu is shown, and
							// onCreateContextMenu then reads the fields set just above.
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


	// Clears and rebuilds the column-title table and the flight table from flightInfoArray after
	// each load. Both tables come from the activity's view tree, so the fragment must be attached.
	public void createTable(){
		Typeface customFont = Typeface.createFromAsset(getActivity().getAssets(), "fmMalithi.ttf");

		TableLayout flightInfoColumnTitlesTable = (TableLayout)getActivity().findViewById(R.id.flightInfoColumnTitlesTable);
		flightInfoColumnTitlesTable.setStretchAllColumns(true);
		flightInfoColumnTitlesTable.setShrinkAllColumns(true);
		flightInfoColumnTitlesTable.removeAllViews();

		//Set column titles layout
		TableRow rowColumnTitlesInfo = new TableRow(getActivity());
		rowColumnTitlesInfo.setGravity(Gravity.CENTER);
		rowColumnTitlesInfo.setPadding(5,10,5,10);
		rowColumnTitlesInfo.setBackgroundColor(Color.GRAY);

		//Title for "Time"
		TextView tvColumnTitleTime = new TextView(getActivity());
		tvColumnTitleTime.setGravity(Gravity.CENTER);
		tvColumnTitleTime.setTypeface(customFont, Typeface.BOLD);    
		tvColumnTitleTime.setText("fjs,dj");//Time
		rowColumnTitlesInfo.addView(tvColumnTitleTime);

		//Title for "Airline"
		TextView tvColumnTitleAirline = new TextView(getActivity());
		tvColumnTitleAirline.setGravity(Gravity.CENTER);
		tvColumnTitleAirline.setTypeface(customFont, Typeface.BOLD);    
		tvColumnTitleAirline.setText("iud.u");//Airline
		rowColumnTitlesInfo.addView(tvColumnTitleAirline);

		//Title for "Flight #"
		TextView tvColumnTitleFlight = new TextView(getActivity());
		tvColumnTitleFlight.setGravity(Gravity.CENTER);
		tvColumnTitleFlight.setPadding(0, 0, -20, 0);
		tvColumnTitleFlight.setTypeface(customFont, Typeface.BOLD);    
		tvColumnTitleFlight.setText("hdkd wxlh");//Flight #
		rowColumnTitlesInfo.addView(tvColumnTitleFlight);

		//Title for "Destination"
		TextView tvColumnTitleTo = new TextView(getActivity());
		tvColumnTitleTo.setGravity(Gravity.CENTER);
		tvColumnTitleTo.setPadding(35, 0, 0, 0);
		tvColumnTitleTo.setTypeface(customFont, Typeface.BOLD);    
		tvColumnTitleTo.setText("fj;");
		rowColumnTitlesInfo.addView(tvColumnTitleTo);

		//Title for "Terminal"
		TextView tvColumnTitleTerminal = new TextView(getActivity());
		tvColumnTitleTerminal.setGravity(Gravity.CENTER);
		tvColumnTitleTerminal.setText("TML");//Terminal
		tvColumnTitleTerminal.setTypeface(Typeface.SERIF, Typeface.BOLD);    
		rowColumnTitlesInfo.addView(tvColumnTitleTerminal);

		//Title for "ETD"
		TextView tvColumnTitleETD = new TextView(getActivity());
		tvColumnTitleETD.setGravity(Gravity.CENTER);
		tvColumnTitleETD.setPadding(0, 0, -12, 0);
		tvColumnTitleETD.setText("ETD");
		tvColumnTitleETD.setTypeface(Typeface.SERIF, Typeface.BOLD);    
		rowColumnTitlesInfo.addView(tvColumnTitleETD);

		//Title for "Remarks"
		TextView tvcolumnTitleremarks = new TextView(getActivity());
		tvcolumnTitleremarks.setGravity(Gravity.CENTER);
		tvcolumnTitleremarks.setTypeface(customFont, Typeface.BOLD);    
		tvcolumnTitleremarks.setText("igyka");//Remarks
		rowColumnTitlesInfo.addView(tvcolumnTitleremarks);

		flightInfoColumnTitlesTable.addView(rowColumnTitlesInfo);  

		TableLayout flightInfoTable = (TableLayout)getActivity().findViewById(R.id.flightInfoTable);
		flightInfoTable.setStretchAllColumns(true);
		flightInfoTable.setShrinkAllColumns(true);
		flightInfoTable.removeAllViews();

		// A null logo marks a row that setData cleared. Such rows, and rows whose logo contains an
		// excluded code, are not drawn.
		for(int i = 16; i < flightInfoArrayLength - 1; i++){ 
			if(flightInfoArray[i][1] != null && (!flightInfoArray[i][1].toString().contains("C8")) && !flightInfoArray[i][1].toString().contains("GSS") && !flightInfoArray[i][1].toString().contains("TL") && !flightInfoArray[i][1].toString().contains("7C") && !flightInfoArray[i][1].toString().contains("FX") && !flightInfoArray[i][1].toString().contains("CV") && !flightInfoArray[i][1].toString().contains("PO") && !flightInfoArray[i][1].toString().contains("SOO") && !flightInfoArray[i][1].toString().contains("K4") && !flightInfoArray[i][1].toString().contains("MP") && !flightInfoArray[i][1].toString().contains("GL")){

				//Create Flight Info table here
				TableRow rowFlightInfo = new TableRow(getActivity());
				rowFlightInfo.setGravity(Gravity.CENTER);
				rowFlightInfo.setPadding(5,10,5,10);

				// Stripes follow the page row index, so two drawn rows next to each other can
				// share a colour when a row between them was skipped.
				if(i % 2 == 0){
					rowFlightInfo.setBackgroundColor(Color.LTGRAY);
				}else{
					rowFlightInfo.setBackgroundColor(Color.GRAY);
				}

				final TableRow.LayoutParams params = new TableRow.LayoutParams();
				params.width = TableRow.LayoutParams.WRAP_CONTENT;
				rowFlightInfo.setLongClickable(true);

				//TextView for "Time"
				TextView tvTime = new TextView(getActivity());
				tvTime.setGravity(Gravity.CENTER);
				tvTime.setText(flightInfoArray[i][4]);//Time
				rowFlightInfo.addView(tvTime, params);

				System.out.println("ErrorflILength:" + flightInfoArray[i][1]);
				System.out.println("ErrorflI:" + i);

				//TextView for "Flight Logo"
				ImageView ivAirline = new ImageView(getActivity());
				ivAirline.setBackgroundResource(getResources().getIdentifier(flightInfoArray[i][1].toLowerCase(), "drawable", getActivity().getPackageName()));
				rowFlightInfo.addView(ivAirline, params);

				//TextView for "FLight #"
				final TextView tvFlight = new TextView(getActivity());
				tvFlight.setGravity(Gravity.RIGHT);
				tvFlight.setText(flightInfoArray[i][8]);
				rowFlightInfo.addView(tvFlight, params);


				//TextView for "To"
				final TextView tvTo = new TextView(getActivity());
				tvTo.setGravity(Gravity.CENTER);
				tvTo.setTypeface(customFont);
				tvTo.setText(flightInfoArray[i][0]);
				rowFlightInfo.addView(tvTo, params);

				//TextView for "Terminal"
				TextView tvTerminal = new TextView(getActivity());
				tvTerminal.setGravity(Gravity.CENTER);
				tvTerminal.setText(flightInfoArray[i][6]);
				rowFlightInfo.addView(tvTerminal, params);

				//TextView for "ETD" 
				TextView tvETD = new TextView(getActivity());
				tvETD.setGravity(Gravity.CENTER);
				tvETD.setPadding(0, 0, -15, 0);
				tvETD.setText(flightInfoArray[i][5]);
				rowFlightInfo.addView(tvETD, params);

				//TextView for "Remarks" 
				final TextView tvRemarks = new TextView(getActivity());
				tvRemarks.setGravity(Gravity.CENTER);
				tvRemarks.setTypeface(customFont);
				tvRemarks.setText(flightInfoArray[i][7]);

				//coloring Remarks
				if(flightInfoArrayEnglish[i][7].toString().contains("Landed")){
					tvRemarks.setTextColor(Color.parseColor("#41d124"));
				}else if(flightInfoArrayEnglish[i][7].toString().contains("Route")){
					if(flightInfoArrayEnglish[i][7].toString().contains("time")){
						tvRemarks.setTextColor(Color.parseColor("#41d124"));
					}if(flightInfoArrayEnglish[i][7].toString().contains("Delayed")){
						tvRemarks.setTextColor(Color.parseColor("#f3a253"));
					}						
				}else if(flightInfoArrayEnglish[i][7].toString().contains("Delayed")){
					tvRemarks.setTextColor(Color.parseColor("#f3a253"));
				}else if(flightInfoArrayEnglish[i][7].toString().contains("Cancelled")){
					tvRemarks.setTextColor(Color.parseColor("#f22d2d"));
				}

				rowFlightInfo.addView(tvRemarks, params);

				flightInfoTable.addView(rowFlightInfo);

				//context Menu Loading for rows:
				rowFlightInfo.setOnLongClickListener(new View.OnLongClickListener() {
					@Override
					public boolean onLongClick(final View v) {
						String flightNumber = tvFlight.getText().toString().replaceAll("\\s","");
						String airline = "";
						if(flightNumber.contains("9W")){
							airline = "ninew";
						}else if(flightNumber.contains("G9")){
							airline = "gnine";
						}else if(flightNumber.contains("3S")){
							airline = "threes";
						}else if(flightNumber.contains("J9")){
							airline = "jnine";
						}else if(flightNumber.contains("8U")){
							airline = "eightu";
						}else if(flightNumber.contains("W2")){
							airline = "wtwo";
						}else if(flightNumber.contains("6E")){
							airline = "sixe";
						}else if(flightNumber.contains("6J")){
							airline = "sixj";
						}else if(flightNumber.contains("W5")){
							airline = "wfive";
						}else if(flightNumber.contains("3V")){
							airline = "threev";
						}else if(flightNumber.contains("U6")){
							airline = "usix";
						}else if(flightNumber.contains("4H")){
							airline = "fourh";
						}else if(flightNumber.contains("S7")){
							airline = "sseven";
						}else if(flightNumber.contains("Y9")){
							airline = "ynine";
						}else if(flightNumber.contains("4Q")){
							airline = "fourq";
						}else if(flightNumber.contains("J2")){
							airline = "jtwo";
						}else if(flightNumber.contains("C7")){
							airline = "cseven";
						}else if(flightNumber.contains("D7")){
							airline = "dseven";
						}else{
							airline = flightNumber.replaceAll("[0-9]","");
						}
						String strTo = "";
						// The first row whose displayed destination equals this row's text
						// supplies the English destination for the post title.
						for(int i = 16; i < flightInfoArray.length - 1; i++){
							if(flightInfoArray[i][0] != null && flightInfoArray[i][0].toString().equals(tvTo.getText())){
								strTo = flightInfoArrayEnglish[i][0];
								break;
							}
						}
						// The title uses the joined number, e.g. "Checked in to 9W255 from Colombo
						// to Delhi".
						checkInText = "Checked in to " +flightNumber + " from Colombo to " + strTo;
						checkInPicture = "https://checkin-pictures.example/checkInPictures/"+airline.toLowerCase()+".jpg";
						checkInFlightNumber = flightNumber;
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
