/*
 * Checks a box that grows around points, reports whether a point lies inside it and whether two
 * boxes overlap, with every bound inclusive.
 */
package com.sysazo.components.common.location;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** The latitude/longitude box the map fits routes and spots into: growing it, points and overlaps. */
public class NTGeoRectTest {

    @Test
    public void emptyBoxTakesTheFirstPointThenGrowsToHoldTheOthers() {
        // A box built without corners holds nothing yet, so the first point becomes both its
        // minimum and its maximum corner.
        NTGeoRect rect = new NTGeoRect();
        rect.intersect(new NTGeoLocation(35.5, 139.5));
        assertEquals(new NTGeoLocation(35.5, 139.5), rect.getMinLocation());
        assertEquals(new NTGeoLocation(35.5, 139.5), rect.getMaxLocation());
        // A second point widens each axis on its own: latitude takes a new minimum, longitude a
        // new maximum.
        rect.intersect(new NTGeoLocation(35.0, 140.0));
        assertEquals(new NTGeoLocation(35.0, 139.5), rect.getMinLocation());
        assertEquals(new NTGeoLocation(35.5, 140.0), rect.getMaxLocation());
        // The deltas are in units of 1/3,600,000 degree, so half a degree on each axis gives
        // 1,800,000.
        assertEquals(1_800_000, rect.getDelataLon());
        assertEquals(1_800_000, rect.getDeltaLan());
    }

    @Test
    public void containsIncludesTheEdges() {
        NTGeoRect rect = new NTGeoRect(new NTGeoLocation(35.0, 139.0), new NTGeoLocation(36.0, 140.0));
        assertTrue(rect.contains(new NTGeoLocation(36.0, 139.0)));
        // A point only 0.001 degree past the east edge is outside, and null is answered with false
        // instead of an exception.
        assertFalse(rect.contains(new NTGeoLocation(35.5, 140.001)));
        assertFalse(rect.contains(null));
    }

    @Test
    public void boxesTouchingAtAnEdgeIntersect() {
        NTGeoRect rect = new NTGeoRect(new NTGeoLocation(35.0, 139.0), new NTGeoLocation(36.0, 140.0));
        // Boxes that share only a corner point count as overlapping, while a 0.001 degree gap on
        // either axis does not.
        assertTrue(rect.intersects(new NTGeoRect(new NTGeoLocation(36.0, 140.0), new NTGeoLocation(37.0, 141.0))));
        assertFalse(rect.intersects(new NTGeoRect(new NTGeoLocation(36.001, 139.0), new NTGeoLocation(37.0, 140.0))));
        assertFalse(rect.intersects(new NTGeoRect(new NTGeoLocation(35.0, 140.001), new NTGeoLocation(36.0, 141.0))));
    }
}
