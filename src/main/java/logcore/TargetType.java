// The GPS-log library's log target kind, written from its callers (the library's source is not in the tree).
// Only what the app names: the type itself.
package logcore;

public enum TargetType {
}
