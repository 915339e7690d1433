/*
 * Checks RoutePriority's lookups by stored id and by engine priority, how each priority rounds to
 * one of the three per-section chips, and which engine priority a section searches with. Every
 * companion lookup goes through C, and each assertion pins one concrete constant so that a change
 * to the mapping tables shows up directly.
 */
package com.sysazo.local.bike.data.route;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.sysazo.components.routesearch.search.NTCarRouteSearchParam.NTCarRouteSearchPriority;

import org.junit.Test;

/** Route priorities: stored ids, the per-section chips they round to, and what a section searches with. */
public class RoutePriorityTest {

    /**
     * The Kotlin companion, reached from Java through its static Companion field.
     */
    private static final RoutePriority.Companion C = RoutePriority.Companion;

    @Test
    public void storedIdIsTheEnginePriorityAndUnknownIdsRecommend() {
        // An id with no priority, here 99, falls back to RECOMMEND2 instead of returning null, so
        // findById never leaves a caller without a priority for these inputs.
        assertEquals(RoutePriority.RECOMMEND2, C.findById(99));
        assertEquals(RoutePriority.NEW_RECOMMEND, C.findById(17));
        assertEquals(RoutePriority.RECOMMEND, C.findById(9));
        // The reverse lookup does return null: AI_ROUTE has no RoutePriority.
        assertNull(C.findByCarPriority(NTCarRouteSearchPriority.AI_ROUTE));
    }

    @Test
    public void sectionChipsAreHighwayFreeOrRecommend() {
        // Rounding to a chip: a highway-first priority becomes HIGHWAY, NO_HIGHWAY becomes FREE,
        // and any other, such as SCENIC, becomes RECOMMEND.
        assertEquals(RoutePriority.HIGHWAY, RoutePriority.FEE_NONAVAILABLE_HW_ON_FIRST.toSectionChipPriority());
        assertEquals(RoutePriority.FREE, RoutePriority.NO_HIGHWAY.toSectionChipPriority());
        assertEquals(RoutePriority.RECOMMEND, RoutePriority.SCENIC.toSectionChipPriority());
    }

    @Test
    public void sectionsSearchWithTheNewRecommendation() {
        // A highway-first priority searches a section with the engine's EXPRESS, while the FREE
        // and RECOMMEND chips search with their like-named engine priorities.
        assertEquals(NTCarRouteSearchPriority.EXPRESS, RoutePriority.FEE_AVAILABLE_HW_ON_FIRST.toSectionSearchPriority());
        assertEquals(NTCarRouteSearchPriority.FREE, RoutePriority.FREE.toSectionSearchPriority());
        assertEquals(NTCarRouteSearchPriority.RECOMMEND, RoutePriority.RECOMMEND.toSectionSearchPriority());
    }

    @Test
    public void onlyChipPrioritiesCanBeRestoredOntoSections() {
        // Only the chip values themselves can be restored: NO_HIGHWAY fails even though it rounds
        // to FREE, and NEW_RECOMMEND fails too.
        assertTrue(C.isRestorableOverallPriority(RoutePriority.HIGHWAY));
        assertTrue(C.isRestorableOverallPriority(RoutePriority.RECOMMEND));
        assertFalse(C.isRestorableOverallPriority(RoutePriority.NO_HIGHWAY));
        assertFalse(C.isRestorableOverallPriority(RoutePriority.NEW_RECOMMEND));
    }
}
