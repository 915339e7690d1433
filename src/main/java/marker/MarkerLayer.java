/*
 * Draws route markers each frame by pairing each marker from the guide state's marker layer with a
 * pooled renderer. onDraw copies the current marker list into pendingMarkers, resizes the pool to
 * match, updates and draws renderer n with marker n, then empties the pending list. The pool is
 * rebuilt from scratch whenever the marker count changes. onUnload only drops texture references
 * and leaves the renderers in place, and touch input is never consumed.
 */
package marker;

import android.content.Context;
import android.graphics.PointF;

import app.bike.map.TouchEvent;
import app.map.view.MapContext2;
import app.render.base.InputHandler;
import app.route.model.GuideState;
import app.util4.CameraState;

import app.mapicon.Texture;

import com.sysazo.components.common.location.NTGeoLocation;
import com.sysazo.components.map3.render.layer.marker.p_2;
import com.sysazo.components.map3.render.layer.marker.w_2;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import map.render.gl.GraphicContext;
import map.render.gl.ShapeRenderer;

public final class MarkerLayer extends InputHandler {
    public final Context context;
    public final GuideState markerManager;
    public final LinkedList pendingMarkers;
    public final LinkedList markerPool;

    public MarkerLayer(final Context context, final MapContext2 mapContext) {
        super(mapContext);
        this.context = context;
        markerManager = mapContext.guideState;
        pendingMarkers = new LinkedList();
        markerPool = new LinkedList();
    }

    /**
     * Keeps markerPool exactly size long. Any change in count, up or down, disposes every pooled
     * texture and replaces all renderers: a pool of 3 with 5 markers gives 5 new renderers. An
     * equal count leaves the pool and its textures untouched.
     */
    public final void ensurePoolSize(int size) {
        if (size != markerPool.size()) {
            // Disposal and clearing hold the pool lock, which onUnload also takes; the refill
            // below runs outside that lock.
            synchronized (markerPool) {
                Iterator iterator = markerPool.iterator();

                while (iterator.hasNext()) {
                    Object item = iterator.next();
                    ItemClickListener renderer = (ItemClickListener) item;
                    Texture tex = renderer.texture;
                    if (tex != null) {
                      tex.dispose();
                    }
                }

                markerPool.clear();
            }

            for(int index = 0; index < size; ++index) {
                LinkedList pool = markerPool;
                Object companion = ItemClickListener.Companion;
                // Each renderer starts with no marker, scale 1, size and icon unset at -1, and
                // both locations copied from the camera's default location.
                ItemClickListener renderer = new ItemClickListener();
                renderer.marker = null;
                renderer.selected = false;
                renderer.scale = 1.0F;
                renderer.width = -1;
                renderer.height = -1;
                renderer.offsetX = 0.0F;
                renderer.offsetY = 0.0F;
                renderer.iconId = -1;
                renderer.anchor = new PointF(0.0F, 0.0F);
                NTGeoLocation defaultLocation = CameraState.DEFAULT_LOCATION;
                renderer.location = new NTGeoLocation(defaultLocation);
                renderer.drawLocation = new NTGeoLocation(defaultLocation);

                renderer.context = context;
                renderer.iconId = -1;
                renderer.iconName = null;
                renderer.textureLoaded = false;
                renderer.shapeRenderer = new ShapeRenderer();
                pool.add(renderer);
            }
        }
    }

    @Override
    public final void onAttach(GraphicContext ctx) {
    }

    @Override
    public final synchronized void onUnload() {
        // Textures are only unreferenced here, not disposed, and textureLoaded is reset to match
        // the missing texture.
        synchronized (markerPool) {
            Iterator iterator = markerPool.iterator();

            while (iterator.hasNext()) {
                Object iterItem = iterator.next();
                ItemClickListener renderer = (ItemClickListener) iterItem;
                renderer.texture = null;
                renderer.textureLoaded = false;
            }

        }
    }

    @Override
    public final void onDestroy() {
    }

    @Override
    public final boolean dispatchEvent(TouchEvent event) {
        // Markers never consume touch events.
        return false;
    }

    @Override
    public final synchronized void onDraw(GraphicContext ctx, MapContext2 mapContext) {
        w_2 markerLayer = markerManager.route.mapLayers.markerLayer;
        // If the marker layer or its list is missing, pendingMarkers stays empty, so the pool
        // shrinks to zero and nothing is drawn.
        List<p_2> group = markerLayer == null ? null : markerLayer.i;
        if (group != null) {
            pendingMarkers.addAll(group);
        }

        LinkedList markers = pendingMarkers;
        int index = 0;
        int size = markers != null ? markers.size() : 0;
        ensurePoolSize(size);

        // Renderers and markers are paired by index, so a renderer can show a different marker
        // from one frame to the next.
        for (; index < size; index++) {
            ItemClickListener renderer = (ItemClickListener) markerPool.get(index);
            renderer.update(mapContext, (p_2) pendingMarkers.get(index));
            renderer.draw(ctx, mapContext);
        }

        // addAll appends, so clearing after drawing keeps one frame's markers out of the next.
        pendingMarkers.clear();
    }
}
