/*
 * Joins IntMapper with lifecycle.Releasable into one type, adding no members.
 */
package app.functional;

public interface CombinedMapper<T> extends IntMapper<T>, lifecycle.Releasable {
}
