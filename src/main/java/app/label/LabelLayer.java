/*
 * Map layer that keeps the registered labels, draws them each frame and routes touches to them.
 * addLabel and removeLabel change overlays under the layer lock and ask for a redraw; removed
 * labels wait in markers until the next onDraw refreshes them. onDraw switches the tile camera to
 * a 2D projection and lets drawLabels project, filter, sort and draw the labels, then goes back to
 * perspective. dispatchEvent offers a touch to the drawn labels, starting with the last one drawn.
 */
package app.label;

import android.graphics.RectF;

import com.sysazo.components.common.location.NTFloorData;
import com.sysazo.components.common.location.NTGeoLocation;
import com.sysazo.components.map3.render.layer.internal.math.NTVector2;
import com.sysazo.components.map3.render.ndk.NTNvCamera;
import com.sysazo.components.map3.type.NTZoomRange;

import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.ListIterator;

import app.bike.map.TouchEvent;
import app.map.landmark.LandmarkListFactory;
import app.map.view.GlTileCamera;
import app.map.view.MapContext2;
import app.render.base.InputHandler;

import map.indoor.IndoorCanvasLayer;
import map.render.gl.BlendFactor;
import map.render.gl.GraphicContext;
import map.traffic.FloorOutsideDisplayType;

public class LabelLayer extends InputHandler
{
    public final NTNvCamera cameraState;
    public final List<LabelOverlay> overlays;
    /**
     * Labels taken out by removeLabel; onDraw refreshes each one once and then empties the list.
     */
    public final List<LabelOverlay> markers;
    /**
     * Labels that passed the drawLabels filters in the last pass, in drawing order; dispatchEvent
     * reads it back to front, so the label drawn on top gets the touch first.
     */
    public final LinkedList<LabelOverlay> drawOrder;
    public final Comparator<LabelOverlay> positionOrder;
    /**
     * Floor seen by the last drawLabels and read by positionOrder; it is never null, because
     * DEFAULT_FLOOR replaces a missing floor.
     */
    public NTFloorData cachedFloorData;
    public static final NTFloorData DEFAULT_FLOOR = new NTFloorData();

    public LabelLayer(MapContext2 mapContext)
    {
    	super(mapContext);
        this.cameraState = new NTNvCamera();
        this.cachedFloorData = DEFAULT_FLOOR;
        this.overlays = LandmarkListFactory.newSynchronizedList();
        this.markers = LandmarkListFactory.newSynchronizedList();
        this.drawOrder = new LinkedList();
        // Ascending order: lower priority first, then labels off the current floor before those on
        // it, then smaller client y first; later labels are drawn over earlier ones. Example: with
        // priorities 2 and 0, the priority-0 label comes first whatever the floor; two priority-0
        // labels both on the floor at y 120 and y 40 come out as 40 then 120.
        this.positionOrder = new Comparator<LabelOverlay>()
        {
            public final int compare(LabelOverlay labelOverlay, LabelOverlay labelOverlay2)
            {

                if (labelOverlay.priority > labelOverlay2.priority)
                    return (1);
                if (labelOverlay.priority < labelOverlay2.priority)
                    return (-1);
                if (labelOverlay.isOnFloor(cachedFloorData) && !labelOverlay2.isOnFloor(cachedFloorData))
                    return (1);
                if (!labelOverlay.isOnFloor(cachedFloorData) && labelOverlay2.isOnFloor(cachedFloorData))
                    return (-1);

                NTVector2 vector1 = new NTVector2(labelOverlay.marker.position);
                NTVector2 vector2 = new NTVector2(labelOverlay2.marker.position);
                if (vector1.y > vector2.y)
                    return (1);
                if (vector1.y == vector2.y)
                    return (0);
                return (-1);
            }
        };
    }

    @Override
    public final void onAttach(GraphicContext graphicContext)
    {
    }

    @Override
    public synchronized void onDraw(GraphicContext graphicContext, MapContext2 mapContext)
    {
        GlTileCamera glTileCamera = mapContext.tileCamera;

        for (LabelOverlay labelOverlay : markers) {
            labelOverlay.refresh(graphicContext);
        }
        markers.clear();

        // With no labels the previous frame's draw order is dropped, so touches stop reaching
        // labels that are gone.
        if (overlays.size() == 0) {
            drawOrder.clear();
        } else {
            glTileCamera.setProjectionOrtho2D();
            float cameraWidth = glTileCamera.getClientWidth();
            float cameraHeight = glTileCamera.getClientHeight();
            // cameraState copies the tile camera before its client size is widened; for example, a
            // 1080 x 1920 client becomes 1134 x 2016.
            cameraState.set(glTileCamera);
            // client area enlarged by 5%
            cameraState.setClientSize(
                    cameraWidth * 1.05F, cameraHeight * 1.05F);
            drawLabels(graphicContext, mapContext);
            glTileCamera.setProjectionPerspective();
        }
    }

    @Override
    public synchronized boolean dispatchEvent(TouchEvent touchEvent)
    {
        LinkedList linkedList = this.drawOrder;
        // Starts past the last element and walks backwards; the first marker whose onTouch returns
        // true ends the search, and the event counts as handled.
        ListIterator listIterator = linkedList.listIterator(linkedList.size());
        while (listIterator.hasPrevious()) {
            if (!((LabelOverlay)listIterator.previous()).marker.onTouch(touchEvent)) continue;
            return true;
        }
        return false;
    }

    public final synchronized void addLabel(LabelOverlay labelOverlay)
    {
        // This link lets the label's notifyChanged request refreshes from this layer.
        labelOverlay.host = this;
        this.overlays.add(labelOverlay);
        this.requestRefresh();
    }

    public final void drawLabels(GraphicContext graphicContext, MapContext2 mapContext)
    {
        GlTileCamera glTileCamera = mapContext.tileCamera;
        float zoomLevel = glTileCamera.getTileZoomLevel();
        IndoorCanvasLayer indoorCanvasLayer = mapContext.indoorLayer;
        // floorData may be null here. The cached copy used for sorting gets DEFAULT_FLOOR instead,
        // while the floor test below passes the raw value to isOnFloor.
        NTFloorData nTFloorData = indoorCanvasLayer.floorData;
        if (nTFloorData == null) {
            nTFloorData = DEFAULT_FLOOR;
        }
        this.cachedFloorData = nTFloorData;
        this.drawOrder.clear();
        NTVector2 vector = new NTVector2();
        RectF rectF = glTileCamera.getDrawArea();

        for (LabelOverlay labelOverlay : this.overlays) {
            NTZoomRange zoomRange = labelOverlay.zoomRange;
            NTGeoLocation ntGeoLocation = labelOverlay.location;
            // A null zoomRange means the label shows at every zoom level.
            boolean bl = zoomRange == null || zoomRange.contains(zoomLevel);
            if (!bl) continue;
            int n = ntGeoLocation.getLatitudeMillSec();
            int n2 = ntGeoLocation.getLongitudeMillSec();
            // Integer.MIN_VALUE in either coordinate marks an unset location, and such labels are
            // skipped.
            if (n == Integer.MIN_VALUE || n2 == Integer.MIN_VALUE) continue;
            vector.set(glTileCamera.worldToClient(n, n2));
            // A label is skipped when its projected point lies outside the draw area, or when it
            // is off the current floor and its visibility is INVISIBLE; off-floor labels with
            // other display types still draw.
            if (!rectF.contains(vector.x, vector.y)
                    || !labelOverlay.isOnFloor(indoorCanvasLayer.floorData) && labelOverlay.visibility == FloorOutsideDisplayType.INVISIBLE) continue;
            // Writes the client position that LabelOverlay.draw and positionOrder read.
            labelOverlay.marker.position.copyFrom(vector);
            this.drawOrder.add(labelOverlay);
        }
        try {
            Collections.sort(this.drawOrder, this.positionOrder);
        }
        catch (IllegalArgumentException e) {
            // a comparison contract violation leaves the order unsorted
        }
        // Labels are drawn with SRC_ALPHA and ONE_MINUS_SRC_ALPHA factors; the call after the loop
        // sets ONE and ONE_MINUS_SRC_ALPHA.
        graphicContext.setClipRect(BlendFactor.SRC_ALPHA, BlendFactor.ONE_MINUS_SRC_ALPHA);
        for (LabelOverlay labelOverlay : this.drawOrder) {
            labelOverlay.draw(graphicContext, mapContext);
        }
        graphicContext.setClipRect(BlendFactor.ONE, BlendFactor.ONE_MINUS_SRC_ALPHA);
    }

    public final synchronized void removeLabel(LabelOverlay labelOverlay)
    {
        // Removing a label that is not in overlays does nothing, so a repeated call never queues
        // the same label twice.
        if (!this.overlays.remove(labelOverlay)) {
            return;
        }
        this.markers.add(labelOverlay);
        this.requestRefresh();
    }

    @Override
    public void onDestroy()
    {
        this.cameraState.destroy();
    }

    @Override
    public final synchronized void onUnload()
    {
        // Releases textures of both live labels and labels waiting for removal; the lists
        // themselves keep their entries.
        for (LabelOverlay labelOverlay : this.overlays) {
            labelOverlay.release();
        }
        Iterator iterator2 = this.markers.iterator();
        while (iterator2.hasNext()) {
            ((LabelOverlay)iterator2.next()).release();
        }
    }
}
