/*
 * A Runnable that hands a set of results to the map's selection callback. It reads the listener
 * from the held MapController only when run, so the listener in place at that moment is the one
 * used.
 */
package app.map;

import java.util.LinkedHashSet;

public final class ResultDispatcher implements Runnable {

    public final LinkedHashSet results;
    public final ProgressHolder owner;

    public ResultDispatcher(ProgressHolder owner, LinkedHashSet results) {
        this.owner = owner;
        this.results = results;
    }

    @Override
    public final void run() {
        MapCameraController.SelectionCallback callback = owner.model.getMapEventListener();
        // If no listener is set, the results are dropped without any notice.
        if (callback != null) {
            callback.onSelectionChanged(results);
        }
    }
}
