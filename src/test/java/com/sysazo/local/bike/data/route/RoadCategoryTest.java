/*
 * Checks how RoadCategory translates between the integers saved with a route's start and
 * destination, the engine's NTCarRoadCategory values and its own constants, and which
 * total-route-search parameter each constant gives. Every lookup goes through the Kotlin companion
 * held in C, and each test pins exact numbers so that a change to the saved encoding fails here.
 */
package com.sysazo.local.bike.data.route;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.sysazo.components.routesearch.route.NTCarRoadCategory;

import org.junit.Test;

/** Road categories stored with saved routes' start and destination, and their search flags. */
public class RoadCategoryTest {

    /**
     * A Kotlin companion object is reached from Java through the static Companion field, so C is
     * the only way these tests call the lookups.
     */
    private static final RoadCategory.Companion C = RoadCategory.Companion;

    @Test
    public void savedValueIsReadAsExpressFlagOrUnwarrantedRoad() {
        // A saved 0 gives null rather than a category, so a caller must handle a point with no
        // category.
        assertNull(C.fromSavedRouteValue(0));
        // Two saved values read back as the same constant: 3 and 6 both give ORDINARY_UNWARRANTED,
        // while 5 gives EXPRESS.
        assertEquals(RoadCategory.ORDINARY_UNWARRANTED, C.fromSavedRouteValue(3));
        assertEquals(RoadCategory.EXPRESS, C.fromSavedRouteValue(5));
        assertEquals(RoadCategory.ORDINARY_UNWARRANTED, C.fromSavedRouteValue(6));
    }

    /** A point saved on an ordinary road (the engine's ORDINARY) is read back as ordinary. */
    @Test
    public void ordinaryRoadSavedValueIsReadBackAsOrdinary() {
        // Round trip: ORDINARY is saved through toSavedRouteValue and read back through
        // fromSavedRouteValue, so the two conversions must stay inverse for this category.
        assertEquals(RoadCategory.ORDINARY, C.fromSavedRouteValue(C.toSavedRouteValue(NTCarRoadCategory.ORDINARY)));
    }

    @Test
    public void legacyUnwarrantedIdIsRewrittenToTheEngineFlags() {
        // Only the legacy id is rewritten: 3 becomes 6, the same value ORDINARY_UNWARRANTED is
        // saved as, and any other value such as 1 passes through unchanged.
        assertEquals(Integer.valueOf(6), C.normalizeSavedRouteValue(3));
        assertEquals(Integer.valueOf(1), C.normalizeSavedRouteValue(1));
    }

    @Test
    public void engineCategoryIsSavedUnlessUnset() {
        // EMPTY and NONE differ: EMPTY saves nothing (null), while NONE saves 0, which
        // fromSavedRouteValue in turn reads as null.
        assertNull(C.toSavedRouteValue(NTCarRoadCategory.EMPTY));
        assertEquals(Integer.valueOf(0), C.toSavedRouteValue(NTCarRoadCategory.NONE));
        assertEquals(Integer.valueOf(6), C.toSavedRouteValue(NTCarRoadCategory.ORDINARY_UNWARRANTED));
    }

    @Test
    public void engineCategoryMapsBackAndTollParameterFollowsIt() {
        assertEquals(RoadCategory.EXPRESS, C.findByCategory(NTCarRoadCategory.EXPRESS));
        // An engine category with no RoadCategory constant, such as FERRY, maps back to null
        // instead of to a default.
        assertNull(C.findByCategory(NTCarRoadCategory.FERRY));
        // The total-route-search parameter follows the category: EXPRESS asks for "toll", ORDINARY
        // for "free".
        assertEquals("toll", RoadCategory.EXPRESS.getTotalRouteSearchParam());
        assertEquals("free", RoadCategory.ORDINARY.getTotalRouteSearchParam());
    }
}
