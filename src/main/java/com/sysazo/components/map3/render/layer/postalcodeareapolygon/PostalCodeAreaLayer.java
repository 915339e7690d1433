/*
 * Draws postal-code area polygons and their text labels each frame, except when the indoor floor
 * data reports an indoor view. drawItems first sorts the items so that those whose label was shown
 * last frame come first. It then renders every READY polygon figure and places the labels in
 * screen space, keeping only labels whose rectangle is accepted by the collision checker.
 * visibleItems records the items whose label was drawn, and the next frame's sort reads it.
 * onDestroy and onUnload pass on to every figure and label anchor, and touch events are never
 * consumed.
 */
package com.sysazo.components.map3.render.layer.postalcodeareapolygon;

import android.graphics.PointF;
import android.graphics.RectF;

import com.sysazo.components.map3.render.manager.postalcodeshapeareapolygon.NTPostalCodeShapeAreaPolygonFigure;
import com.sysazo.components.map3.render.manager.postalcodeshapeareapolygon.tool.NTPostalCodeShapeItem;

import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import billboard.BillboardLayer;
import app.map.landmark.LandmarkListFactory;
import app.map.overlay3.BitmapOverlay;
import app.bike.map.TouchEvent;
import app.geometry.MapVertex;
import app.map.view.GlTileCamera;
import app.map.view.MapContext2;
import app.render.base.InputHandler;

import map.render.gl.GraphicContext;

import maps.util.RectCollection;

public final class PostalCodeAreaLayer extends InputHandler {
    /**
     * Holds the screen rectangles of the labels placed so far in the current frame; drawItems
     * clears it at the start of each frame.
     */
    public final RectCollection labelCollisionChecker;
    public final Comparator<NTPostalCodeShapeItem> itemOrderComparator;
    public final List<NTPostalCodeShapeItem> items;
    public final LinkedList<NTPostalCodeShapeItem> visibleItems;

    public PostalCodeAreaLayer(MapContext2 mapContext2) {
        super(mapContext2);
        this.labelCollisionChecker = new RectCollection(256);
        // Items whose label was drawn in the previous frame come first
        this.itemOrderComparator = new Comparator<NTPostalCodeShapeItem>() {
            @Override
            public int compare(NTPostalCodeShapeItem item, NTPostalCodeShapeItem otherItem) {
                // Because Collections.sort is stable, items with the same visibility status keep
                // their current relative order.
                LinkedList lastVisibleItems = PostalCodeAreaLayer.this.visibleItems;
                if (lastVisibleItems.contains(item) && !lastVisibleItems.contains(otherItem)) {
                    return -1;
                }
                if (!lastVisibleItems.contains(item) && lastVisibleItems.contains(otherItem)) {
                    return 1;
                }
                return 0;
            }
        };
        this.items = LandmarkListFactory.newSynchronizedList();
        this.visibleItems = new LinkedList<>();
    }

    public final void drawItems(GraphicContext graphicContext, MapContext2 mapContext2) {
        GlTileCamera glTileCamera = mapContext2.tileCamera;
        if (mapContext2.indoorLayer.floorData.isIndoor()) {
            return;
        }
        List<NTPostalCodeShapeItem> list = this.items;
        if (list.isEmpty()) {
            return;
        }
        RectCollection rectCollection = this.labelCollisionChecker;
        rectCollection.clear();
        try {
            // If sorting throws IllegalArgumentException, drawing goes on with the list in
            // whatever order it is left.
            Collections.sort(list, this.itemOrderComparator);
        } catch (IllegalArgumentException ignored) {
        }
        LinkedList drawnItems = this.visibleItems;
        // This must come after the sort, because the comparator reads this list; clearing it first
        // would make every comparison return 0.
        drawnItems.clear();
        Iterator it = list.iterator();
        while (it.hasNext()) {
            for (PostalCodeAreaFigure figure : ((NTPostalCodeShapeItem) it.next()).getPolygonList()) {
                // Figures in any other draw state are skipped for this frame.
                if (figure.getFigureDrawState() == PostalCodeAreaFigure.FigureDrawState.READY) {
                    figure.render(graphicContext, mapContext2);
                }
            }
        }
        // Labels are handled only after every polygon has been rendered, so no polygon is drawn
        // over a label.
        for (NTPostalCodeShapeItem item : list) {
            BitmapOverlay textLocationTag = item.getTextLocationTag();
            if (textLocationTag != null) {
                glTileCamera.setProjectionOrtho2D();
                PointF clientPoint = glTileCamera.worldToClient(textLocationTag.location);
                BillboardLayer billboardLayer = textLocationTag.anchor;
                billboardLayer.setPosition(clientPoint.x, clientPoint.y);
                billboardLayer.updateTransform();
                MapVertex vertex = billboardLayer.vertex;
                PointF position = vertex.position;
                float x = position.x;
                // The rectangle starts at the vertex position and uses the scale as its width and
                // height. For example, position (100, 50) with scale 40 by 20 gives (100, 50, 140,
                // 70). Items earlier in the sorted list claim space first, so labels shown last
                // frame keep their place.
                if (rectCollection.tryAdd(new RectF(x, position.y, vertex.scaleX + x, vertex.scaleY + position.y), null)) {
                    textLocationTag.draw(graphicContext, glTileCamera);
                    drawnItems.add(item);
                }
            }
        }
    }

    @Override // app.render.base.InputHandler
    public final boolean dispatchEvent(TouchEvent touchEvent) {
        return false;
    }

    @Override // app.render.base.InputHandler
    public final void onAttach(GraphicContext graphicContext) {
    }

    @Override // app.render.base.InputHandler
    public final synchronized void onDraw(GraphicContext graphicContext, MapContext2 mapContext2) {
        // Synchronized on the layer, so two draws of this layer never overlap.
        drawItems(graphicContext, mapContext2);
    }

    @Override // app.render.base.InputHandler
    public final void onDestroy() {
        // Frees each figure and each label anchor's textures; the items themselves stay in the
        // list.
        for (NTPostalCodeShapeItem item : this.items) {
            Iterator<NTPostalCodeShapeAreaPolygonFigure> it = item.getPolygonList().iterator();
            while (it.hasNext()) {
                ((PostalCodeAreaFigure) it.next()).destroy();
            }
            BitmapOverlay textLocationTag = item.getTextLocationTag();
            if (textLocationTag != null) {
                textLocationTag.anchor.disposeTextures();
            }
        }
    }

    @Override // app.render.base.InputHandler
    public final void onUnload() {
        for (NTPostalCodeShapeItem item : this.items) {
            Iterator<NTPostalCodeShapeAreaPolygonFigure> it = item.getPolygonList().iterator();
            while (it.hasNext()) {
                ((PostalCodeAreaFigure) it.next()).onUnload();
            }
            BitmapOverlay textLocationTag = item.getTextLocationTag();
            if (textLocationTag != null) {
                textLocationTag.anchor.onUnload();
            }
        }
    }
}
