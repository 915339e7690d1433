// Stand-in for the GPS-log library's log target kind (the jaltator GPS-log library is served by no registry).
// Only what the app names: the type itself.
package logcore;

public enum TargetType {
}
