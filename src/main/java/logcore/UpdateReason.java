// The GPS-log library's settings-update reason, written from its callers (the library's source is not in the tree).
// Only the members the app calls.
package logcore;

public enum UpdateReason {
    UNKNOWN(0);

    private final int value;

    UpdateReason(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
