/*
 * Map layer that draws every route segment once with each stroke painter on every frame. It
 * handles no touch events. onDraw is synchronized, so drawing runs under the same lock as onUnload
 * and dispatchEvent.
 */
package route.overlay;

import com.sysazo.components.map3.render.ndk.NTNvCamera;
import com.sysazo.components.map3.render.ndk.gl.INTNvGLStrokePainter;
import com.sysazo.components.map3.render.ndk.gl.route.NTNvMultiSegment;

import java.util.ArrayList;
import java.util.Iterator;

import map.render.gl.GraphicContext;
import app.bike.map.TouchEvent;
import app.map.view.MapContext2;
import app.map.view.RenderEnvironment;
import app.render.base.InputHandler;

public final class RouteOverlay extends InputHandler {

    /**
     * Raw lists: segments must hold RouteLocationSegment and painters INTNvGLStrokePainter, or the
     * casts in onDraw throw ClassCastException.
     */
    public ArrayList segments;
    public ArrayList painters;

    public NTNvCamera camera;
    public NTNvMultiSegment multiSegment;

    public RouteOverlay(RenderEnvironment env) {
        super(env);
        // Nothing else sets the layer's own drawing state; it is made here, as its sibling layers make theirs.
        segments = new ArrayList();
        painters = new ArrayList();
        camera = new NTNvCamera();
        multiSegment = new NTNvMultiSegment();
    }

    /**
     * Only the camera is released here.
     */
    @Override public final void onDestroy() { camera.destroy(); }
    @Override public final void onAttach(GraphicContext gc) {}
    @Override public final synchronized void onUnload() {}
    @Override public final synchronized boolean dispatchEvent(final TouchEvent event) { return false; }

    @Override
    public final synchronized void onDraw(GraphicContext gc, MapContext2 ctx) {
        // The camera copy and the projection switch run before the empty check, so they happen on
        // every frame, even with no segments.
        camera.set(ctx.tileCamera);
        ctx.tileCamera.setProjectionPerspective();
        if (segments.isEmpty()) return;
        // every painter renders the full set of segments once
        final Iterator<INTNvGLStrokePainter> iterator = ((ArrayList<INTNvGLStrokePainter>) painters).iterator();
        while (iterator.hasNext()) {
            // Clearing before each painter stops segments from piling up. With 2 painters and 3
            // segments, each of the 2 renders gets exactly 3 segments.
            multiSegment.clear();
            for (final RouteLocationSegment next : (ArrayList<RouteLocationSegment>) segments) {
                multiSegment.addSegment(next);
            }
            multiSegment.render(gc, ctx.tileCamera, iterator.next());
        }
        // Leaves multiSegment empty between frames.
        multiSegment.clear();
    }

}
