// Stand-in for Fetch2 (com.tonyodev.fetch2): why a download failed.
package com.tonyodev.fetch2;

public enum Error {
    UNKNOWN(-1),
    NONE(0),
    FILE_NOT_CREATED(1),
    CONNECTION_TIMED_OUT(2),
    UNKNOWN_HOST(3),
    HTTP_NOT_FOUND(4),
    WRITE_PERMISSION_DENIED(5),
    NO_NETWORK_CONNECTION(6),
    REQUEST_NOT_SUCCESSFUL(7),
    EMPTY_RESPONSE_FROM_SERVER(8);

    private final int value;

    Error(int value) {
        this.value = value;
    }

    /** The number stored for this value in the downloads database. */
    public int getValue() {
        return value;
    }

    /** The value stored as the given number; an unknown number gives the default. */
    public static Error valueOf(int value) {
        for (Error item : values()) {
            if (item.value == value) {
                return item;
            }
        }
        return UNKNOWN;
    }
}
