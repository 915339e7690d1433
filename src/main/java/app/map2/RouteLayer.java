/*
 * Draws one route overlay during map rendering and forwards touches to it. An overlay placed in
 * staleOverlay has its billboard textures disposed at the start of the next draw. Each draw first
 * copies location into the overlay's target, so the overlay always uses the latest value. Drawing,
 * touch dispatch and unloading are synchronized on the layer.
 */
package app.map2;

import com.sysazo.components.common.location.NTGeoLocation;

import app.map.view.GlTileCamera;
import app.map.view.MapContext2;
import app.map.view.RenderEnvironment;

import app.render.base.InputHandler;

import map.render.gl.BlendFactor;
import map.render.gl.GraphicContext;

import app.bike.map.TouchEvent;

public final class RouteLayer extends InputHandler {

    public RouteOverlay overlay;
    public RouteOverlay staleOverlay;

    public NTGeoLocation location;

    public RouteLayer(RenderEnvironment renderEnvironment) {
        super(renderEnvironment);
    }

    @Override
    public final void onAttach(GraphicContext gc) {
    }

    @Override
    public final synchronized void onDraw(GraphicContext gc, MapContext2 mapContext2) {
        if (staleOverlay != null) {
            staleOverlay.overlayGroup.disposeTextures();
            staleOverlay = null;
        }
        if (overlay == null) {
            return;
        }
        final GlTileCamera glTileCamera = mapContext2.tileCamera;
        // Perspective is set before drawing, and set again after overlay.draw returns, because
        // overlay.draw switches the camera to ortho 2D partway through.
        glTileCamera.setProjectionPerspective();

        gc.setClipRect(BlendFactor.ONE, BlendFactor.ONE_MINUS_SRC_ALPHA);

        // Anchors the marker billboard at the screen centre, e.g. (540, 960) on a 1080×1920 client
        // area.
        overlay.overlayGroup.setPosition(glTileCamera.getClientWidth() / 2f, glTileCamera.getClientHeight() / 2f);
        overlay.targetLocation.set(location);
        overlay.draw(gc, mapContext2);

        glTileCamera.setProjectionPerspective();
    }

    @Override
    public final synchronized boolean dispatchEvent(TouchEvent touchEvent) {
        if (overlay == null) {
            return false;
        }
        // A touch is consumed only when the overlay is visible and shows its marker;
        // short-circuiting keeps hidden overlays away from onTouch.
        return overlay.visible && overlay.showOverlay && overlay.overlayGroup.onTouch(touchEvent);
    }

    @Override
    public final void onDestroy() {
    }

    @Override
    public final synchronized void onUnload() {
        // Both overlays are unloaded and lose their label reference and pending clear, so the next
        // draw does not clear them again.
        if (overlay != null) {
            overlay.overlayGroup.onUnload();
            overlay.label = null;
            overlay.needsClear = false;
        }
        if (staleOverlay != null) {
            staleOverlay.overlayGroup.onUnload();
            staleOverlay.label = null;
            staleOverlay.needsClear = false;
        }
    }

}
