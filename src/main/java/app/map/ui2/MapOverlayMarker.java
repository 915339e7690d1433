/*
 * Marker interface with no members; implementing it only tags a type.
 */
package app.map.ui2;

public interface MapOverlayMarker { }
