/*
 * Groups NvTileLayers, forwarding draw, destroy and unload calls to each one in the list. Each
 * frame the list is re-sorted by ascending drawOrder before drawing, so a layer with a higher
 * drawOrder is painted over a lower one.
 */
package map.overlay2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;

import app.map.view.MapContext2;

import map.render.gl.GraphicContext;

import app.bike.map.TouchEvent;

import app.render.base.InputHandler;

public final class TileOverlayGroup extends InputHandler {
    public static final HeightComparator heightOrder = new HeightComparator();
    public final ArrayList layers = new ArrayList();
    public final HashMap bounds = new HashMap();

    public TileOverlayGroup(MapContext2 mapContext) {
        super(mapContext);
    }

    @Override
    public void onAttach(GraphicContext gc) {
        for (NvTileLayer layer : (ArrayList<NvTileLayer>) this.layers) {
            layer.getClass();
        }
    }

    @Override
    public void onDraw(GraphicContext gc, MapContext2 mapContext) {
        ArrayList layers = this.layers;
        try {
            // Collections.sort is stable, so layers with equal drawOrder keep their insertion
            // order. An IllegalArgumentException from the sort is swallowed, and the layers are
            // then drawn in whatever order the list holds.
            Collections.sort(layers, heightOrder);
        } catch (IllegalArgumentException e) {
        }
        for (NvTileLayer layer : (ArrayList<NvTileLayer>) layers) {
            layer.onDraw(gc, mapContext);
        }
    }

    @Override
    public boolean dispatchEvent(TouchEvent touchEvent) {
        return false;
    }

    @Override
    public void onDestroy() {
        for (NvTileLayer layer : (ArrayList<NvTileLayer>) this.layers) {
            layer.onDestroy();
        }
    }

    @Override
    public void onUnload() {
        for (NvTileLayer layer : (ArrayList<NvTileLayer>) this.layers) {
            layer.onUnload();
        }
    }

    private static final class HeightComparator implements Comparator {
        @Override
        public int compare(Object obj, Object obj2) {
            NvTileLayer nvOverlay = (NvTileLayer) obj;
            // Returning the difference gives ascending order: drawOrder 1 sorts before 5.
            return nvOverlay.drawOrder - ((NvTileLayer) obj2).drawOrder;
        }
    }
}
