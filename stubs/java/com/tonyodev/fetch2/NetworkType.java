// Stand-in for Fetch2 (com.tonyodev.fetch2): the network a download may use (GLOBAL_OFF: follow the Fetch-wide setting).
package com.tonyodev.fetch2;

public enum NetworkType {
    GLOBAL_OFF(-1),
    ALL(0),
    WIFI_ONLY(1),
    UNMETERED(2);

    private final int value;

    NetworkType(int value) {
        this.value = value;
    }

    /** The number stored for this value in the downloads database. */
    public int getValue() {
        return value;
    }

    /** The value stored as the given number; an unknown number gives the default. */
    public static NetworkType valueOf(int value) {
        for (NetworkType item : values()) {
            if (item.value == value) {
                return item;
            }
        }
        return ALL;
    }
}
