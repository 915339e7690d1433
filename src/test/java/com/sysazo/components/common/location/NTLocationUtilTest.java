/*
 * Checks the location helpers against known answers: great-circle distances in whole metres,
 * compass bearings, and the nearest point of a polyline.
 */
package com.sysazo.components.common.location;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

/** Distances, bearings and snapping to a polyline, used by guidance, route lines and travel logs. */
public class NTLocationUtilTest {

    /**
     * Units per degree for the integer overloads, which take coordinates in 1/3,600,000 degree.
     */
    private static final int DEG = 3_600_000;

    @Test
    public void greatCircleDistanceInWholeMetres() {
        // One degree of latitude is 111,319 m and half the equator, 180 degrees of longitude, is
        // 20,037,508 m; both match arcs on a sphere of radius 6,378,137 m, given in whole metres.
        assertEquals(111_319, NTLocationUtil.getDistance(new NTGeoLocation(35.0, 139.0), new NTGeoLocation(36.0, 139.0)));
        // longitude first: one degree east along the 60th parallel is about half a degree of the equator
        assertEquals(55_659, NTLocationUtil.getDistance(0, 60 * DEG, DEG, 60 * DEG));
        assertEquals(20_037_508, NTLocationUtil.getDistance(0, 0, 180 * DEG, 0));
    }

    @Test
    public void bearingIsClockwiseFromNorth() {
        // Each target lies one small step due north, east, south or west of the origin, so each
        // bearing lands on a quarter turn within 0.01 degree.
        NTGeoLocation origin = new NTGeoLocation(0.001, 0.001);
        assertEquals(0f, NTLocationUtil.getGPSDirection(origin, new NTGeoLocation(0.002, 0.001)), 0.01f);
        assertEquals(90f, NTLocationUtil.getGPSDirection(origin, new NTGeoLocation(0.001, 0.002)), 0.01f);
        assertEquals(180f, NTLocationUtil.getGPSDirection(origin, new NTGeoLocation(0.0005, 0.001)), 0.01f);
        assertEquals(270f, NTLocationUtil.getGPSDirection(origin, new NTGeoLocation(0.001, 0.0005)), 0.01f);
    }

    @Test
    public void nearestPointIsTheFootOnASegmentOrItsEnd() {
        // The line runs east along 35 degrees latitude, then north along 140 degrees longitude.
        List<NTGeoLocation> line = Arrays.asList(
                new NTGeoLocation(35.0, 139.0), new NTGeoLocation(35.0, 140.0), new NTGeoLocation(36.0, 140.0));
        // The point just south of the first segment projects straight onto it, while the point
        // beyond the last vertex has no foot on any segment and snaps to that vertex.
        NTGeoLocation foot = NTLocationUtil.calcNearestLocation(new NTGeoLocation(34.9, 139.5), line);
        assertEquals(new NTGeoLocation(35.0, 139.5), foot);
        NTGeoLocation end = NTLocationUtil.calcNearestLocation(new NTGeoLocation(36.5, 140.2), line);
        assertEquals(new NTGeoLocation(36.0, 140.0), end);
        // A one-point line snaps to its only point, and an empty line gives null.
        assertEquals(line.get(0), NTLocationUtil.calcNearestLocation(end, line.subList(0, 1)));
        assertNull(NTLocationUtil.calcNearestLocation(end, Collections.<NTGeoLocation>emptyList()));
    }
}
