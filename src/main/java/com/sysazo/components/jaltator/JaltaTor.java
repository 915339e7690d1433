// The GPS-log library's recorder names, written from its callers (the library's source is not in the tree).
// Only the members the app calls.
package com.sysazo.components.jaltator;

public final class JaltaTor {

    private JaltaTor() {
    }

    /** The vehicle a GPS log is recorded for; declared in the order of the route summary's ordinals. */
    public enum Vehicle {
        CAR,
        WALK,
        BYCYCLE,
        BIKE
    }
}
