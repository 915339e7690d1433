/*
 * Two no-argument commands for zooming the map in and out.
 */
package app.map.ui2;

public interface ZoomController2 {
    void zoomIn();
    void zoomOut();
}
