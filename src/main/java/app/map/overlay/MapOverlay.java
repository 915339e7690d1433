package app.map.overlay;

import android.content.res.Configuration;

import app.drawable2.MapInitializer;

import com.sysazo.map.MapContext;

/**
 * Base for map overlays. Subclasses must handle onUpdate; the lifecycle callbacks MapFragment
 * forwards (reset, hide, show, pause, stop, configuration change) default to doing nothing.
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

    public void onShow() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onConfigurationChanged(Configuration newConfig) {
    }
}
