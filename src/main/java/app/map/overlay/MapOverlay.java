package app.map.overlay;

import app.drawable2.MapInitializer;

import com.sysazo.map.MapContext;

/**
 * Base for map overlays. Subclasses must handle onUpdate; reset and hide default to doing nothing.
 */
public abstract class MapOverlay {
    public final MapContext mapContext;

    public MapOverlay(MapContext mContext) {
        this.mapContext = mContext;
    }

    public abstract void onUpdate(MapInitializer mapInitializer);

    public void onReset() {
    }

    public void onHide() {
    }
}
