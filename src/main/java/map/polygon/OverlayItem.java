package map.polygon;

import com.sysazo.components.common.location.NTGeoRect;
import com.sysazo.components.map3.type.NTZoomRange;

import app.map.view.MapContext2;
import map.render.gl.GraphicContext;

/**
 * One figure of a PolygonLayer: the layer builds it on its loading pool while it is in REQUEST
 * state, and draws it each frame once it is READY and its bounds meet the view.
 */
public abstract class OverlayItem {

    /**
     * Where the item's native data stands: REQUEST waits for a build on the pool, READY draws.
     */
    public enum LoadState {
        REQUEST,
        READY
    }

    /**
     * Told when the item changed and the map needs a new frame.
     */
    public interface Listener {
        void requestRefresh();
    }

    /**
     * The layer the item is in; null while it is in none.
     */
    public Listener layer;

    public LoadState state = LoadState.REQUEST;

    /**
     * The zooms the item is drawn at; null draws it at every zoom.
     */
    public NTZoomRange zoomRange;

    /**
     * Makes the item's native data; runs on the layer's loading pool.
     */
    public abstract void build();

    /**
     * Frees the item's native data for good.
     */
    public abstract void cancel();

    /**
     * Frees the item's native data and asks for a new build.
     */
    public abstract void reset();

    public abstract void draw(GraphicContext gc, MapContext2 mc);

    public abstract boolean intersects(NTGeoRect rect);

    /**
     * Asks the item's layer for a new frame; an item in no layer asks nobody.
     */
    public final void invalidate() {
        Listener listener = layer;
        if (listener != null) {
            listener.requestRefresh();
        }
    }
}
