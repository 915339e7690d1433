// Stand-in for Fetch2 (com.tonyodev.fetch2): the order in which queued downloads start.
package com.tonyodev.fetch2;

public enum Priority {
    LOW(-1),
    NORMAL(0),
    HIGH(1);

    private final int value;

    Priority(int value) {
        this.value = value;
    }

    /** The number stored for this value in the downloads database. */
    public int getValue() {
        return value;
    }

    /** The value stored as the given number; an unknown number gives the default. */
    public static Priority valueOf(int value) {
        for (Priority item : values()) {
            if (item.value == value) {
                return item;
            }
        }
        return NORMAL;
    }
}
