/*
 * Lists the transport modes as bit flags: CAR, WALK and BICYCLE on bits 0 to 2, PUBLIC_TRANSPORT
 * on bit 7, and ALL as 0xFF.
 */
package com.sysazo.components.routesearch.search;

/**
 * 移動手段
 */
public enum TransportType {
    /**
     * 車
     */
    CAR(1 << 0),
    /**
     * 徒歩
     */
    WALK(1 << 1),
    /**
     * 自転車
     */
    BICYCLE(1 << 2),
    /**
     * 公共交通機関
     */
    PUBLIC_TRANSPORT(1 << 7),
    /**
     * 全移動手段
     */
    ALL(0xFF);

    public final int value;

    TransportType(int value) {
        this.value = value;
    }

    public static TransportType fromValue(int value) {
        for (TransportType type : TransportType.values()) {
            if (value == type.value) {
                return type;
            }
        }
        // Only an exact value matches, so a combination such as 3 falls back to CAR.
        return CAR;
    }
}
