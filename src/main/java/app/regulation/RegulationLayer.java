/*
 * Draws regulation segments on the map and turns taps into a callback for the nearest segment.
 * pendingSegments and pendingGroups are the inputs. onDraw rebuilds the stroke painters from
 * pendingSegments, copies pendingGroups into activeGroups and saves a copy of the map camera.
 * dispatchEvent and onTapLocation then hit-test against activeGroups through that saved camera, so
 * taps find nothing until a frame has drawn groups. Painters are destroyed when they are replaced
 * or in onDestroy, and only unloaded in onUnload.
 */
package app.regulation;

import android.content.Context;
import android.graphics.RectF;

import app.bike.map.TouchEvent;
import app.map.stroke.StrokePainterFactory;
import app.map.view.GlTileCamera;
import app.map.view.MapContext2;
import app.render.base.InputHandler;
import com.sysazo.components.common.location.NTGeoRect;

import com.sysazo.components.common.location.NTGeoLocation;
import com.sysazo.components.common.location.NTLocationUtil;
import com.sysazo.components.map3.render.ndk.NTNvCamera;
import com.sysazo.components.map3.render.ndk.NTNvProjectionCamera;
import com.sysazo.components.map3.render.ndk.gl.INTNvGLStrokePainter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;

import map.render.gl.GraphicContext;

import maps.util.GeoUtils;

public final class RegulationLayer extends InputHandler {
    /**
     * Camera copied in onDraw; taps are converted with it, so they match what was last drawn
     * rather than the live map camera.
     */
    public final NTNvProjectionCamera camera;
    /**
     * Also used as the lock while its contents are copied into activeGroups.
     */
    public final LinkedList pendingGroups = new LinkedList<>();
    public final LinkedList activeGroups = new LinkedList<>();
    public final LinkedList pendingSegments = new LinkedList<>();
    public final ArrayList painters = new ArrayList<>();
    public final int touchRadius;

    public RegulationLayer(Context context, MapContext2 mapContext) {
        super(mapContext);
        // The cast applies to the scaled product, so density is kept whole before truncation:
        // density 2.75 gives 2.75 * 28 = 77 px.
        touchRadius = (int) (context.getResources().getDisplayMetrics().density * 28);
        camera = new NTNvProjectionCamera();
    }

    @Override
    public final void onAttach(GraphicContext gl) {}

    @Override
    public final synchronized void onDraw(GraphicContext gl, MapContext2 mapContext) {
        // New segments replace the whole painter list: the old painters are destroyed before the
        // list is refilled, and the queue is emptied so the rebuild happens once per batch.
        if (!pendingSegments.isEmpty()) {
            final ArrayList arrayList = painters;
            final Iterator it = arrayList.iterator();
            while (it.hasNext()) {
                ((INTNvGLStrokePainter) it.next()).destroy();
            }
            arrayList.clear();
            arrayList.addAll(StrokePainterFactory.toPainters(pendingSegments));
            pendingSegments.clear();
        }
        NTNvProjectionCamera projectionCamera = mapContext.camera;
        // Nothing is drawn, and activeGroups and the saved camera keep their last contents, until
        // both painters and groups exist.
        if (!painters.isEmpty() && !pendingGroups.isEmpty()) {
            projectionCamera.setProjectionPerspective();
            synchronized (pendingGroups) {
                // The camera and activeGroups are updated in the same step, so hit tests use a
                // camera and a group list from the same frame.
                camera.set(projectionCamera);
                activeGroups.clear();
                activeGroups.addAll(pendingGroups);
                Iterator it = painters.iterator();
                // Every group is rendered once per painter, with painters in the outer loop; two
                // painters and three groups give six render calls.
                while (it.hasNext()) {
                    INTNvGLStrokePainter painter = (INTNvGLStrokePainter) it.next();
                    {
                        Iterator it2 = activeGroups.iterator();
                        while (it2.hasNext()) {
                            RegulationGroup group = (RegulationGroup) it2.next();
                            {
                                GlTileCamera tileCamera = mapContext.tileCamera;
                                // The group lock keeps a group from being rendered while
                                // onTapLocation is reading it.
                                synchronized (group) {
                                    if (painter != null) {
                                        group.multiSegment.render(gl, tileCamera, painter);
                                    }
                                }
                            }
                        }
                    }
                }
            }
            return;
        }
    }

    @Override
    public final synchronized boolean dispatchEvent(TouchEvent event) {
        if (!enabled) {
            return false;
        }
        // Only a finger lift counts as a tap; presses and moves are left unconsumed for other
        // handlers.
        if ((activeGroups.isEmpty()) || (event.action != TouchEvent.TouchAction.TOUCH_UP)) {
            return false;
        }
        RectF sky = camera.getSkyRect();
        // Points inside the saved camera's sky rectangle are not converted to a location, and the
        // event is left unconsumed.
        if (!sky.contains(event.point.x, event.point.y)) {
            NTNvCamera camera = this.camera;
            NTGeoLocation location = camera.clientToWorld(event.point.x, event.point.y);
            return onTapLocation(location);
        }
        return false;
    }

    /**
     * Looks through the groups in order. In the first enabled group that has any segment near the
     * tap, it finds the segment closest to the tap, reports that segment to the group's listener
     * and returns true. Groups after it are not checked, even if they hold a closer segment; false
     * means no group had a hit.
     */
    public final boolean onTapLocation(NTGeoLocation location) {
        double degrees = GeoUtils.getDegreesPerPixel(this.camera.getTileZoomLevel(), this.camera.getTileSize(), location);
        // Half the edge of a square search box that is touchRadius pixels wide
        double range = degrees * this.touchRadius / 2.0;
        // With 0.00001 degrees per pixel and touchRadius 56, range is 0.00028, so the box reaches
        // 0.00028 degrees north, south, east and west of the tap.
        NTGeoLocation southWest = new NTGeoLocation(location.getLatitude() - range, location.getLongitude() - range);
        NTGeoLocation northEast = new NTGeoLocation(location.getLatitude() + range, location.getLongitude() + range);
        NTGeoRect boundingBox = new NTGeoRect(southWest, northEast);
        Iterator groupIterator = activeGroups.iterator();
        while (groupIterator.hasNext()) {
            RegulationGroup regulationGroup = (RegulationGroup) groupIterator.next();
            synchronized (regulationGroup) {
                // The cheap box test narrows the segments first; the exact nearest-point distance
                // is computed only for these candidates.
                LinkedList candidates = new LinkedList();
                if (!regulationGroup.enabled) {
                    continue;
                }
                Iterator segmentIterator = regulationGroup.segments.iterator();
                while (segmentIterator.hasNext()) {
                    RegulationSegment segment = (RegulationSegment) segmentIterator.next();
                    if (segment.intersects(boundingBox)) {
                        candidates.add(segment);
                    }
                }
                Iterator candidateIterator = candidates.iterator();
                RegulationSegment nearestSegment = null;
                float distance = Float.MAX_VALUE;
                NTGeoLocation nearestLocation = null;
                while (candidateIterator.hasNext()) {
                    RegulationSegment candidate = (RegulationSegment) candidateIterator.next();
                    NTGeoLocation candidateLocation = NTLocationUtil.calcNearestLocation(location, candidate.locations);
                    float candidateDistance = NTLocationUtil.getDistance(location, candidateLocation);
                    // The strict comparison keeps the earlier candidate when two are equally
                    // close.
                    if (candidateDistance < distance) {
                        nearestSegment = candidate;
                        nearestLocation = candidateLocation;
                        distance = candidateDistance;
                    }
                }
                if (nearestSegment == null) {
                    continue;
                }
                // helper serves as the listener; if it is null, the hit still consumes the tap.
                RegulationGroup.OnRegulationClickListener onRegulationClickListener = regulationGroup.helper;
                if (onRegulationClickListener != null) {
                    onRegulationClickListener.onClickDefinedRegulationSegment(nearestSegment.regulationData, nearestLocation);
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public final void onDestroy() {
        // Unlike onUnload, this destroys the painters and empties the list, and also destroys the
        // saved camera.
        Iterator it = painters.iterator();
        while (it.hasNext()) {
            ((INTNvGLStrokePainter) it.next()).destroy();
        }
        painters.clear();
        camera.destroy();
    }

    @Override
    public final void onUnload() {
        // Painters stay in the list; only onUnload is passed on to each of them.
        Iterator it = painters.iterator();
        while (it.hasNext()) {
            ((INTNvGLStrokePainter) it.next()).onUnload();
        }
    }
}
