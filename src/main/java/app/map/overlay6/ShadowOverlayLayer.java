/*
 * Map layer that renders a shadow overlay with the map camera on each draw; its touch handler and
 * lifecycle hooks do nothing.
 */
package app.map.overlay6;

import com.sysazo.components.map3.render.ndk.gl.NTNvGLShadowOverlay;

import java.util.concurrent.locks.ReentrantLock;

import app.bike.map.TouchEvent;
import app.map.view.MapContext2;
import app.map.view.TimeZoneTracker;
import app.render.base.InputHandler;
import map.render.gl.GraphicContext;

public final class ShadowOverlayLayer extends InputHandler {
    public final TimeZoneTracker lockHolder;

    public ShadowOverlayLayer(MapContext2 mapContext, TimeZoneTracker lockHolder) {
        super(mapContext);
        this.lockHolder = lockHolder;
    }

    @Override
    public final boolean dispatchEvent(TouchEvent event) {
        return false;
    }

    @Override
    public final void onAttach(GraphicContext gl) {
    }

    @Override
    public final void onDraw(GraphicContext gl, MapContext2 mapContext) {
        // Locking and then unlocking at once makes drawing wait until another thread holding the
        // tracker's lock releases it; the render itself runs unlocked.
        ReentrantLock lock = lockHolder.getLock();
        lock.lock();
        lock.unlock();
        // level is 0.0, so the first three render arguments are 0.0 and the fourth is 1.0.
        float level = 0 / 255.0f;
        NTNvGLShadowOverlay.render(gl, mapContext.camera, level, level, level, 255 / 255.0f);
    }

    @Override
    public final void onUnload() {
    }

    @Override
    public final void onDestroy() {
    }
}
