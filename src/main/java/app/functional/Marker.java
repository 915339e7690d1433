/*
 * Extends Reader without adding members, so it only tags a type.
 */
package app.functional;

public interface Marker<T> extends Reader<T> {
}
