/*
 * Draw layer holding route-guide arrows. Each draw switches the tile camera to a perspective
 * projection, reads its zoom level, and renders every visible arrow whose zoom range contains that
 * level. Drawing and unloading lock the layer, and each arrow is locked while its visibility and
 * range are read. Touch events are never consumed.
 */
package app.route.guide;

import com.sysazo.components.map3.type.NTZoomRange;

import java.util.Iterator;
import java.util.LinkedList;

import app.bike.map.TouchEvent;
import app.map.view.GlTileCamera;
import app.map.view.MapContext2;
import app.render.base.InputHandler;

import map.render.gl.GraphicContext;

public final class RouteGuideLayer extends InputHandler {

    /**
     * Raw list whose elements onDraw casts to RouteGuideArrow, so an element of any other type
     * fails there.
     */
    public final LinkedList arrows = new LinkedList();
    public final LayerHolder holder = new LayerHolder(this);

    public RouteGuideLayer(MapContext2 mapContext2) {
        super(mapContext2);
    }

    @Override
    public final void onAttach(GraphicContext gl10) {}

    @Override
    public final synchronized void onDraw(GraphicContext gl10, MapContext2 mapContext) {
        GlTileCamera mapCamera = mapContext.tileCamera;
        mapCamera.setProjectionPerspective();
        Iterator<RouteGuideArrow> it = arrows.iterator();
        // Read once before the loop, so every arrow in a pass is tested against the same zoom
        // level.
        float a2 = mapCamera.getTileZoomLevel();
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            RouteGuideArrow next = it.next();
            synchronized (next) {
                if (next.visible) {
                    NTZoomRange zoomRange = next.zoomRange;
                    // Arrows without a zoom range are not drawn.
                    if (zoomRange != null ? zoomRange.contains(a2) : false) {
                        next.arrow.render(gl10, mapCamera);
                    }
                }
            }
        }
    }

    @Override
    public final boolean dispatchEvent(TouchEvent event) {
        return false;
    }

    @Override
    public final synchronized void onUnload() {
        Iterator it = arrows.iterator();
        RouteGuideArrow arrow;
        while (it.hasNext()) {
            arrow = (RouteGuideArrow) it.next();
        }
    }

    @Override
    public final synchronized void onDestroy() {
    }

}
