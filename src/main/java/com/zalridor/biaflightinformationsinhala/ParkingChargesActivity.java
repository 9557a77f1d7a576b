/*
 * Inflates the parking charges layout and does nothing else; the board menu's parking item starts
 * it.
 */
package com.zalridor.biaflightinformationsinhala;

import android.app.Activity;
import android.os.Bundle;

/**
 * Shows the parking charges picture.
 */
public class ParkingChargesActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_parkingcharges);
	}
}
