/*
 * Writes an Order into a Parcel and reads it back through Order.CREATOR. This is done once with
 * its nullable ids null and once with all of them set, and each time the result must equal the
 * original.
 */
package com.cyvelin.cashier.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.os.Parcel;

import com.cyvelin.cashier.model.local.models.Order;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Date;

/** The order handed to the order details screen survives its Parcel, nullable ids included. */
@RunWith(RobolectricTestRunner.class)
public class OrderParcelTest {
    private static Order roundTrip(Order order) {
        Parcel parcel = Parcel.obtain();
        order.writeToParcel(parcel, 0);
        // Writing leaves the position at the end of the data; without rewinding, the read would
        // start past it.
        parcel.setDataPosition(0);
        Order read = Order.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        return read;
    }

    @Test
    public void nullAndSetFieldsRoundTrip() {
        Order withNulls = new Order(3, 1500, new Date(86_400_000L), null, null, null, null, 42);
        assertEquals(withNulls, roundTrip(withNulls));
        assertNull(roundTrip(withNulls).getManagerId());

        Order full = new Order(0, 250, new Date(1_000L), 5, 3, 7, 9, 11);
        assertEquals(full, roundTrip(full));
    }
}
