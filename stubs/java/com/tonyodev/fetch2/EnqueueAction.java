// Stand-in for Fetch2 (com.tonyodev.fetch2): what enqueue does when the file is already known.
package com.tonyodev.fetch2;

public enum EnqueueAction {
    REPLACE_EXISTING(0),
    INCREMENT_FILE_NAME(1),
    DO_NOT_ENQUEUE_IF_EXISTING(2),
    UPDATE_ACCORDINGLY(3);

    private final int value;

    EnqueueAction(int value) {
        this.value = value;
    }

    /** The number stored for this value in the downloads database. */
    public int getValue() {
        return value;
    }

    /** The value stored as the given number; an unknown number gives the default. */
    public static EnqueueAction valueOf(int value) {
        for (EnqueueAction item : values()) {
            if (item.value == value) {
                return item;
            }
        }
        return REPLACE_EXISTING;
    }
}
