// Stand-in for Fetch2 (com.tonyodev.fetch2): the state of a download.
package com.tonyodev.fetch2;

public enum Status {
    NONE(0),
    QUEUED(1),
    DOWNLOADING(2),
    PAUSED(3),
    COMPLETED(4),
    CANCELLED(5),
    FAILED(6),
    REMOVED(7),
    DELETED(8),
    ADDED(9);

    private final int value;

    Status(int value) {
        this.value = value;
    }

    /** The number stored for this value in the downloads database. */
    public int getValue() {
        return value;
    }

    /** The value stored as the given number; an unknown number gives the default. */
    public static Status valueOf(int value) {
        for (Status item : values()) {
            if (item.value == value) {
                return item;
            }
        }
        return NONE;
    }
}
