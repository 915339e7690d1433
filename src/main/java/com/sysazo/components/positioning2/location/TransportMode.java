/*
 * Transport kinds, each with a fixed int code from 0 for UNKNOWN to 4 for BIKE.
 */
package com.sysazo.components.positioning2.location;

public enum TransportMode {
    UNKNOWN(0),
    CAR(1),
    WALK(2),
    BICYCLE(3),
    BIKE(4);
    
    public final int code;

    private TransportMode(int code) {
        this.code = code;
    }
}
