// The GPS-log library's settings-update trigger, written from its callers (the library's source is not in the tree).
// Only the members the app calls.
package logcore;

public enum UpdateTrigger {
    UNKNOWN
}
