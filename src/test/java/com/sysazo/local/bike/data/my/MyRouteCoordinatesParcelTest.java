/*
 * Writes MyRouteCoordinates to a Parcel and reads it back through its CREATOR. The copy must equal
 * the original, both for a full route and for one with no shape, no via spots and no conditions.
 */
package com.sysazo.local.bike.data.my;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.os.Parcel;

import com.sysazo.local.bike.data.route.RoutePriority;
import com.sysazo.local.bike.data.route.RouteTimeBasis;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A saved route's shape, via spots and conditions handed between screens keep every field. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MyRouteCoordinatesParcelTest {

    private static MyRouteCoordinates roundTrip(MyRouteCoordinates value) {
        Parcel parcel = Parcel.obtain();
        try {
            value.writeToParcel(parcel, 0);
            // A marker int written after the object shows whether createFromParcel read exactly as
            // much as writeToParcel wrote. A reader that stops short or runs over would read the
            // marker wrong.
            parcel.writeInt(0x5EED);
            parcel.setDataPosition(0);
            MyRouteCoordinates read = MyRouteCoordinates.CREATOR.createFromParcel(parcel);
            assertEquals("reader consumed a different length", 0x5EED, parcel.readInt());
            return read;
        } finally {
            // The parcel is recycled even when an assertion throws.
            parcel.recycle();
        }
    }

    @Test
    public void fullRouteWithMixedViaSpotsSurvives() {
        // The shape mixes a two-value point, a three-value point and a segment holding one empty
        // point. The second via spot leaves its last three fields null, so nullable fields are
        // written both set and unset.
        List<List<List<Double>>> shape = Arrays.asList(
                Arrays.asList(Arrays.asList(139.7, 35.6), Arrays.asList(139.8, 35.7, 12.0)),
                Collections.singletonList(Collections.<Double>emptyList()));
        List<ViaSpot> vias = Arrays.asList(
                new ViaSpot("Pass", 36.1, 138.2, "c1", 6, RoutePriority.NO_HIGHWAY),
                new ViaSpot("Lake", 35.4, 138.7, null, null, null));
        MyRouteCoordinates route = new MyRouteCoordinates(
                shape, vias, RoutePriority.HIGHWAY, "2026-05-01T08:00", RouteTimeBasis.GOAL);
        assertEquals(route, roundTrip(route));
    }

    @Test
    public void routeWithoutShapeOrConditionsSurvives() {
        MyRouteCoordinates route = new MyRouteCoordinates(null, Collections.<ViaSpot>emptyList(), null, null, null);
        assertEquals(route, roundTrip(route));
    }
}
