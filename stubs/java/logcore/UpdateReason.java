// Stand-in for the GPS-log library's settings-update reason (the jaltator GPS-log library is served by no registry).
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
