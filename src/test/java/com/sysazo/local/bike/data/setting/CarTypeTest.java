/*
 * Checks CarType, the vehicle class used for route search: the lookup by the stored string key
 * with its fallback, the mapping from an engine displacement to its class, and the displacement
 * each class searches with. All lookups go through the Kotlin companion; the last test walks every
 * constant, so a newly added class must keep that rule or be listed as an exception.
 */
package com.sysazo.local.bike.data.setting;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** The route-search vehicle setting: stored keys and the engine-size classes. */
public class CarTypeTest {

    @Test
    public void storedKeyLooksUpTheTypeAndUnknownKeysGiveBike400() {
        // The key must match the constant's name exactly: the lower-case spelling of
        // LARGE_BIKE_OVER is unknown and falls back to BIKE_400.
        assertEquals(CarType.LARGE_BIKE_OVER, CarType.Companion.get("LARGE_BIKE_OVER"));
        assertEquals(CarType.REGISTER, CarType.Companion.get("REGISTER"));
        assertEquals(CarType.BIKE_400, CarType.Companion.get("large_bike_over"));
    }

    @Test
    public void displacementFallsInItsClassWithInclusiveUpperBounds() {
        // Upper bounds are inclusive: 0 and 50 both fall in MOPED_50, 51 moves to MOPED_125, and
        // 250 and 549 stay in the classes named after them.
        assertEquals(CarType.MOPED_50, CarType.Companion.findDisplacementRange(0));
        assertEquals(CarType.MOPED_50, CarType.Companion.findDisplacementRange(50));
        assertEquals(CarType.MOPED_125, CarType.Companion.findDisplacementRange(51));
        assertEquals(CarType.BIKE_250, CarType.Companion.findDisplacementRange(250));
        assertEquals(CarType.LARGE_BIKE_549, CarType.Companion.findDisplacementRange(549));
        // A displacement well above the 549 class, here 1800, lands in LARGE_BIKE_OVER.
        assertEquals(CarType.LARGE_BIKE_OVER, CarType.Companion.findDisplacementRange(1800));
    }

    @Test
    public void unsetDisplacementNeverMeansTheGarageVehicle() {
        // A negative displacement falls back to BIKE_400 and is never turned into REGISTER.
        assertEquals(CarType.BIKE_400, CarType.Companion.findDisplacementRange(-1));
    }

    @Test
    public void everyClassSearchesWithTheTopOfItsRange() {
        // Each class searches with the top of its range; REGISTER and LARGE_BIKE_OVER are left out
        // of the loop.
        for (CarType type : CarType.values()) {
            if (type != CarType.REGISTER && type != CarType.LARGE_BIKE_OVER) {
                assertEquals(type.name(), type.getDisplacementRange().getLast(), type.getDisplacement());
            }
        }
        // LARGE_BIKE_OVER searches with the lower end of its range instead.
        assertEquals(CarType.LARGE_BIKE_OVER.getDisplacementRange().getFirst(), CarType.LARGE_BIKE_OVER.getDisplacement());
    }
}
