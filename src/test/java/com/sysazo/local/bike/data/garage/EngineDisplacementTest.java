/*
 * Checks the mapping from an engine-size string to a displacement class, and from that class to a
 * vehicle-type string. Boundaries are inclusive, and null, non-numeric, negative or too-large text
 * gives NONE.
 */
package com.sysazo.local.bike.data.garage;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** The engine-size classes that the garage shows and the emergency call sends as the vehicle type. */
public class EngineDisplacementTest {

    private static EngineDisplacement of(String engineSize) {
        return EngineDisplacement.Companion.fromEngineSize(engineSize);
    }

    @Test
    public void classBoundariesAreInclusive() {
        assertEquals(EngineDisplacement.MOPED_1, of("50"));
        assertEquals(EngineDisplacement.MOPED_2, of("125"));
        // 125 is still the upper moped class and 126 is the first standard size.
        assertEquals(EngineDisplacement.STANDARD_LOWER, of("126"));
        assertEquals(EngineDisplacement.LARGE_UPPER, of("550"));
    }

    @Test
    public void unsetOrUnreadableSizesGiveNone() {
        assertEquals(EngineDisplacement.NONE, of(null));
        assertEquals(EngineDisplacement.NONE, of("9999"));
        assertEquals(EngineDisplacement.NONE, of("125cc"));
        assertEquals(EngineDisplacement.NONE, of("-5"));
    }

    @Test
    public void vehicleTypeSentWithTheEmergencyCall() {
        assertEquals("class2MotorizedBicycle", of("90").toVehicleType());
        assertEquals("lightMotorcycle", of("250").toVehicleType());
        // An empty size gives heavyMotorcycle.
        assertEquals("heavyMotorcycle", of("").toVehicleType());
    }
}
