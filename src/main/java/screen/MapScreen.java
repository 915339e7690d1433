package screen;

import widget.LayoutWidget;

/**
 * A screen that shows the map and lays a widget over it; the map view calls the widget's
 * onMapLayout after each layout of the map.
 */
public class MapScreen {

    /** The widget laid out over the map, or null while the screen has none. */
    public LayoutWidget layoutWidget;
}
