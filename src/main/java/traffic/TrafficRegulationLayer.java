/*
 * Draws traffic regulation lines for every registered group and turns taps on them into a
 * callback. Each onDraw copies the map camera into the layer's own projection camera. For ordinary
 * and express roads, or only the type named by roadType, it gathers each group's bucket of that
 * type and strokes it with that type's painters at a scale that depends on zoom. Drawn buckets
 * stay in hitBuckets until the next frame, so a tap is tested only against what was last drawn.
 */
package traffic;

import android.content.Context;
import android.graphics.PointF;
import android.graphics.RectF;
import android.util.DisplayMetrics;

import app.bike.map.TouchEvent;
import app.map.view.GlTileCamera;
import app.map.view.MapContext2;
import app.render.base.InputHandler;
import com.sysazo.components.common.location.NTGeoRect;

import com.sysazo.components.common.location.NTGeoLocation;
import com.sysazo.components.common.location.NTLocationUtil;
import com.sysazo.components.map3.render.manager.trafficinfo.NTTrafficRegulationData;
import com.sysazo.components.map3.render.ndk.NTNvCamera;
import com.sysazo.components.map3.render.ndk.NTNvProjectionCamera;
import com.sysazo.components.map3.render.ndk.gl.INTNvGLStrokePainter;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;

import map.render.gl.GraphicContext;
import map.traffic.RoadType;
import maps.util.GeoUtils;

public final class TrafficRegulationLayer extends InputHandler {
    /**
     * Holds TrafficRegulationGroup objects; as a HashSet it draws each group once however often it
     * is added, and in no fixed order.
     */
    public final HashSet groups = new HashSet();
    public final NTNvProjectionCamera camera;
    /**
     * Stroke painters per road type; with an empty list that type is still gathered for taps but
     * not drawn.
     */
    public final ArrayList ordinaryPainters = new ArrayList();
    public final ArrayList expressPainters = new ArrayList();
    /**
     * Scratch list for one renderRoadType call, emptied at its end.
     */
    public final ArrayList visibleBuckets = new ArrayList();
    /**
     * Buckets drawn in the latest frame, ordinary before express, in the order
     * findNearestRegulation tests them.
     */
    public final ArrayList hitBuckets = new ArrayList();

    public TrafficRegulationLayer(final Context context, MapContext2 mapContext) {
        super(mapContext);
        final DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // Touch radius in pixels. The product is cast to int, so 2.75 gives 2.75 * 28 = 77.
        this.touchRadius = (int) (metrics.density * 28);
        this.camera = new NTNvProjectionCamera();
    }

    @Override
    public final void onAttach(GraphicContext graphic) {
    }

    @Override
    public final void onDestroy() {
        this.camera.destroy();
    }

    @Override
    public final void onUnload() {
    }

    @Override
    public final synchronized boolean dispatchEvent(TouchEvent event) {
        if (!this.enabled) {
            return false;
        }
        // Nothing was drawn last frame, so there is nothing to hit.
        if (this.hitBuckets.isEmpty()) {
            return false;
        } else {
            if(event.action == TouchEvent.TouchAction.TOUCH_UP) {
                // Taps inside the camera's sky rectangle are ignored; only points outside it are
                // converted to a world location and searched.
                RectF sky = this.camera.getSkyRect();
                PointF pos = event.point;
                if(!sky.contains(pos.x, pos.y)) {
                    PointF pos2 = event.point;
                    NTGeoLocation loc = this.camera.clientToWorld(pos2.x, pos2.y);
                    return this.findNearestRegulation(loc);
                }
                return false;
            } else {
                return false;

            }
        }
    }

    @Override
    public final synchronized void onDraw(GraphicContext graphic, MapContext2 context) {
        GlTileCamera mapCamera = context.tileCamera;
        mapCamera.setProjectionPerspective();
        // Cleared before gathering so that taps test only this frame's buckets.
        this.hitBuckets.clear();
        // A null roadType draws both types. Ordinary goes first, so its buckets come before
        // express ones in hitBuckets and are tested first on a tap.
        if (this.roadType == null || this.roadType == RoadType.ORDINARY) {
            renderRoadType(graphic, mapCamera, RoadType.ORDINARY);
        }
        if (this.roadType == null || this.roadType == RoadType.EXPRESS) {
            renderRoadType(graphic, mapCamera, RoadType.EXPRESS);
        }
    }

    public final synchronized void renderRoadType(GraphicContext graphicContext, GlTileCamera mapCamera, RoadType roadType) {
        // The layer camera copies the map camera, so dispatchEvent later converts taps with the
        // same view this frame used.
        this.camera.set(mapCamera);

        TrafficRegulationBucket bucket;
        // Groups without a bucket for this road type are skipped.
        for (Object group : this.groups) {
            bucket = ((TrafficRegulationGroup) group).bucketsByRoadType.get(roadType);
            if (bucket == null) {
                continue;
            }
            this.visibleBuckets.add(bucket);
            this.hitBuckets.add(bucket);
        }

        ArrayList painters;
        float scaleBase;
        float scaleDelta;
        boolean isExpress = roadType == RoadType.EXPRESS;
        // Express and ordinary roads each have their own painters, scale base and variation.
        if (isExpress) {
            painters = this.expressPainters;
            scaleBase = this.expressOffset;
            scaleDelta = this.expressVariation;
        } else {
            painters = this.ordinaryPainters;
            scaleBase = this.ordinaryOffset;
            scaleDelta = this.ordinaryVariation;
        }
        // Only the fractional part of the zoom level feeds the scale. For example, zoom 14.25 with
        // base 2 and variation 4 gives 2 + 0.25 * 4 = 3, so within each whole zoom level the scale
        // runs from base up to just under base plus variation.
        final double zoomFraction = (double) (mapCamera.getTileZoomLevel() - (int) mapCamera.getTileZoomLevel());
        final float scale = (float) zoomFraction;
        renderPainters(graphicContext,
                mapCamera, this.visibleBuckets, painters, scaleBase + scale * scaleDelta);
        // Cleared so the next road type starts from an empty list; hitBuckets keeps its entries.
        this.visibleBuckets.clear();
    }

    /**
     * Strokes every bucket with one painter before moving to the next painter, holding each
     * bucket's lock while it renders so addSegment can't change it mid-draw. Null buckets are
     * skipped, and an empty painter or bucket list draws nothing.
     */
    public static void renderPainters(final GraphicContext graphic, final NTNvProjectionCamera camera, final ArrayList buckets, final ArrayList painters, final float scale) {
        if (painters != null && !painters.isEmpty() && !buckets.isEmpty()) {
            Iterator painterIterator = painters.iterator();

            while (painterIterator.hasNext()) {
                INTNvGLStrokePainter painter = (INTNvGLStrokePainter) painterIterator.next();
                Iterator iterator = buckets.iterator();

                while (iterator.hasNext()) {
                    TrafficRegulationBucket bucket = (TrafficRegulationBucket) iterator.next();
                    if (bucket != null) {
                        synchronized (bucket) {
                            if (!(painter instanceof INTNvGLStrokePainter)) {
                                continue;
                            }
                            bucket.segments.render(graphic, camera, painter, scale);
                        }
                    }
                }
            }

        }
    }

    /**
     * Finds, among the clickable buckets drawn last frame, the segment nearest to loc inside a
     * touch box and passes its regulation and nearest point to the group's helper. Returns true at
     * the first bucket with any candidate, even when no group or helper is set, and false if no
     * bucket has one.
     */
    public final boolean findNearestRegulation(NTGeoLocation loc) {
        double radius = (double) this.touchRadius;
        NTNvCamera camera = this.camera;
        // Degrees per screen pixel at loc, for the current zoom and tile size, turn the pixel
        // radius into a box measured in degrees.
        double degreesPerPixel = GeoUtils.getDegreesPerPixel(camera.getTileZoomLevel(), camera.getTileSize(), loc);

        // The box side is the radius converted to degrees and split in half on each side of the
        // tap: 0.00001 degrees per pixel and radius 77 give a side of 0.00077 and a half of
        // 0.000385. The same half is used for latitude and longitude.
        double boxSize = degreesPerPixel * radius;
        double delta = boxSize / 2;
        double latSouth = loc.getLatitude() - delta;
        double lonWest = loc.getLongitude() - delta;
        double latNorth = loc.getLatitude() + delta;
        double lonEast = loc.getLongitude() + delta;
        // The rectangle runs from the corner with the lower latitude and longitude to the one with
        // the higher values.
        NTGeoLocation topLeft = new NTGeoLocation(latSouth, lonWest);
        NTGeoLocation bottomRight = new NTGeoLocation(latNorth, lonEast);
        NTGeoRect boundingBox = new NTGeoRect(topLeft, bottomRight);

        Iterator bucketIterator = this.hitBuckets.iterator();

        while (bucketIterator.hasNext()) {
            TrafficRegulationBucket bucket = (TrafficRegulationBucket) bucketIterator.next();

            synchronized (bucket) {
                // Created fresh for each bucket, so candidates never mix across buckets.
                LinkedList segmentsInBounds = new LinkedList();
                // Buckets that aren't clickable never take a touch.
                if (!bucket.clickable) {
                    continue;
                }

                Iterator segmentIterator = bucket.locationSegments.iterator();

                while (segmentIterator.hasNext()) {
                    TrafficRegulationSegment segment = (TrafficRegulationSegment) segmentIterator.next();
                    // Only segments that touch the box are measured, which keeps the distance work
                    // near the tap.
                    if (segment.intersects(boundingBox)) {
                        segmentsInBounds.add(segment);
                    }
                }

                TrafficRegulationSegment closestSegment = null;
                float mindist = Float.MAX_VALUE;
                NTGeoLocation closestLoc = null;
                Iterator candidateIterator = segmentsInBounds.iterator();

                while (candidateIterator.hasNext()) {
                    TrafficRegulationSegment segment = (TrafficRegulationSegment) candidateIterator.next();
                    // Distance is taken to the nearest point on the segment's stored location
                    // list; the strict < keeps the first of equal distances.
                    NTGeoLocation point = NTLocationUtil.calcNearestLocation(loc, segment.locations);
                    float dist = NTLocationUtil.getDistance(loc, point);
                    if (dist < mindist) {
                        mindist = dist;
                        closestLoc = point;
                        closestSegment = segment;
                    }
                }

                // No segment in this bucket is near the tap, so the search moves to the next
                // bucket.
                if (closestSegment == null) {
                    continue;
                }

                TrafficRegulationGroup group = bucket.group;
                if (group != null) {
                    NTTrafficRegulationData regulation = closestSegment.regulation;
                    TrafficRegulationGroup.RegulationClickListener helper = group.helper;
                    if (helper != null) {
                        helper.onClickTrafficRegulationGroup(regulation, closestLoc);
                    }
                }

                // The tap counts as handled once a nearest segment is found, whether or not a
                // helper is set.
                return true;
            }
        }
        return false;
    }

    public float ordinaryOffset;
    public float ordinaryVariation;
    public float expressOffset;
    public float expressVariation;
    public RoadType roadType;
    public final int touchRadius;
}
