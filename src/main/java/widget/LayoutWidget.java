package widget;

/**
 * A widget laid out over the map; it places itself again when the map's layout changes.
 */
public interface LayoutWidget {

    /** Called by the map view after the map was laid out with a new size. */
    void onMapLayout();
}
