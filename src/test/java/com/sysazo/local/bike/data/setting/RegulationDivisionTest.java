/*
 * Checks RegulationDivision, the vehicle division used by route search and speed warnings: the
 * legal speed for each road type, the large-car and truck flags, and the two companion lookups, by
 * numeric id and by CarType. One test loops over every constant, so a newly added division must
 * keep the stated flag rules.
 */
package com.sysazo.local.bike.data.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** Vehicle divisions the route search and speed warnings use: legal speeds, size classes, lookups. */
public class RegulationDivisionTest {

    @Test
    public void legalSpeedsOnHighwaysAndOrdinaryRoads() {
        // Sample highway legal speeds (80, 90, 100); the values are pinned constants, not derived
        // from other fields.
        assertEquals(80, RegulationDivision.LARGE_SPECIAL.highwayRoadLegalSpeed());
        assertEquals(90, RegulationDivision.SPECIAL_TRUCK.highwayRoadLegalSpeed());
        assertEquals(100, RegulationDivision.LARGE_BIKE.highwayRoadLegalSpeed());
        // Ordinary-road speeds differ by division: 30 for MOTORIZED_BICYCLE and 60 for
        // STANDARD_BIKE.
        assertEquals(30, RegulationDivision.MOTORIZED_BICYCLE.ordinaryRoadLegalSpeed());
        assertEquals(60, RegulationDivision.STANDARD_BIKE.ordinaryRoadLegalSpeed());
    }

    @Test
    public void largeCarsAndTrucksAreTheRoadRegulationTargets() {
        // Invariants checked over every division: isLargeCar always equals isSoldaVoTargetCar, and
        // any truck is also a large car.
        for (RegulationDivision division : RegulationDivision.values()) {
            assertEquals(division.name(), division.isLargeCar(), division.isSoldaVoTargetCar());
            if (division.isTruck()) {
                assertTrue(division.name(), division.isLargeCar());
            }
        }
        // Spot checks: SEMIMIDDLE_TRUCK is a truck, and neither the standard car nor the large
        // bike counts as a large car.
        assertTrue(RegulationDivision.SEMIMIDDLE_TRUCK.isTruck());
        assertFalse(RegulationDivision.STANDARD.isLargeCar());
        assertFalse(RegulationDivision.LARGE_BIKE.isLargeCar());
    }

    @Test
    public void idLookupFindsDefinedIdsOnly() {
        // The id lookup returns only ids that are defined: 13 gives SEMIMIDDLE, the gap at 12
        // gives null, and null gives null. The Integer casts pick this overload over the CarType
        // one.
        assertEquals(RegulationDivision.SEMIMIDDLE, RegulationDivision.Companion.get(Integer.valueOf(13)));
        assertNull(RegulationDivision.Companion.get(Integer.valueOf(12)));
        assertNull(RegulationDivision.Companion.get((Integer) null));
    }

    @Test
    public void bikeCarTypesMapToTheirDivision() {
        // Each bike class maps to a division, while REGISTER has none and gives null.
        assertEquals(RegulationDivision.MOTORIZED_BICYCLE, RegulationDivision.Companion.get(CarType.MOPED_50));
        assertEquals(RegulationDivision.STANDARD_BIKE, RegulationDivision.Companion.get(CarType.BIKE_400));
        assertEquals(RegulationDivision.LARGE_BIKE, RegulationDivision.Companion.get(CarType.LARGE_BIKE_549));
        assertNull(RegulationDivision.Companion.get(CarType.REGISTER));
    }
}
