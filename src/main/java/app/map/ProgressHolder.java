/*
 * Holds one MapController so that a ResultDispatcher can reach its map event listener.
 */
package app.map;

public final class ProgressHolder {

    public final MapController model;

    public ProgressHolder(MapController model) {
        this.model = model;
    }
}
