/*
 * Checks how createDistance turns whole metres into the value and unit of a car-screen Distance,
 * with sample inputs at each band and its edges.
 */
package com.sysazo.auto.screen.navigation;

import static org.junit.Assert.assertEquals;

import androidx.car.app.model.Distance;

import org.junit.Test;

/** Distances the car screen shows: rounded to 10 m, one decimal under 10 km, whole km above, capped. */
public class CarDistanceTest {

    /**
     * Builds the Distance from the metres and compares both display fields; the 1e-9 tolerance
     * absorbs binary rounding of values such as 1.2.
     */
    private static void assertDistance(double value, int unit, int meters) {
        Distance d = ModelUtilsKt.createDistance(meters);
        assertEquals("value for " + meters + " m", value, d.getDisplayDistance(), 1e-9);
        assertEquals("unit for " + meters + " m", unit, d.getDisplayUnit());
    }

    @Test
    public void metresAreRoundedToTheNearestTen() {
        assertDistance(990, Distance.UNIT_METERS, 994);
    }

    @Test
    public void underTenKilometresShowOneTruncatedDecimal() {
        // 995 m rounds to 1,000 m first and so already falls in the kilometre band; 1,294 m rounds
        // to 1,290 m and shows 1.2, not 1.3.
        assertDistance(1.0, Distance.UNIT_KILOMETERS_P1, 995);
        assertDistance(1.2, Distance.UNIT_KILOMETERS_P1, 1_294);
        assertDistance(9.9, Distance.UNIT_KILOMETERS_P1, 9_994);
    }

    @Test
    public void fromTenKilometresWholeKilometresUpTo9999() {
        // 9,995 m rounds to 10,000 m, so it skips 9.9 and shows whole kilometres; 12,000,000 m
        // would be 12,000 km but is capped at 9999.
        assertDistance(10, Distance.UNIT_KILOMETERS, 9_995);
        assertDistance(123, Distance.UNIT_KILOMETERS, 123_456);
        assertDistance(9999, Distance.UNIT_KILOMETERS, 12_000_000);
    }
}
