/*
 * Starts the parking charges activity and checks that its content is an ImageView showing
 * R.drawable.parkingcharges. The drawables are compared by constant state because each getDrawable
 * call returns a new Drawable object.
 */
package com.zalridor.biaflightinformationsinhala;

import static org.junit.Assert.assertSame;

import android.view.ViewGroup;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ParkingChargesActivityTest {

	@Test
	public void showsTheParkingChargesPicture() {
		ParkingChargesActivity activity = Robolectric.buildActivity(ParkingChargesActivity.class).setup().get();
		ImageView picture = (ImageView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
		assertSame(activity.getDrawable(R.drawable.parkingcharges).getConstantState(),
				picture.getDrawable().getConstantState());
	}
}
