package com.zalridor.biaflightinformationsinhala;

import android.app.Activity;
import android.app.Fragment;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

/**
 * The launcher activity. It shows the Arrivals board on start, and its list of boards puts the
 * chosen board in its place.
 */
public class MainActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);

		//List of the boards
		ListView boardList = (ListView) findViewById(R.id.left_drawer);
		boardList.setAdapter(new ArrayAdapter<String>(this, R.layout.drawer_list_item, R.id.drawerText, new String[] {
				getString(R.string.title_activity_arrivalsactivity), getString(R.string.title_activity_departuresactivity) }));
		boardList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				showBoard(position == 0 ? ArrivalsActivity.newInstance(MainActivity.this) : DeparturesActivity.newInstance(MainActivity.this));
			}
		});

		if (savedInstanceState == null) {
			showBoard(ArrivalsActivity.newInstance(this));
		}
	}

	//Puts the board in the main container
	private void showBoard(Fragment board) {
		getFragmentManager().beginTransaction().replace(R.id.main, board).commit();
	}
}
