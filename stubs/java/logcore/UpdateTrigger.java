// Stand-in for the GPS-log library's settings-update trigger (the jaltator GPS-log library is served by no registry).
// Only the members the app calls.
package logcore;

public enum UpdateTrigger {
    UNKNOWN
}
