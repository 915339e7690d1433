/*
 * Map layer for train route lines and for taps on them. onDraw brackets drawTrains with the
 * painter helper's preDraw and postDraw under the layer lock. drawTrains first copies the map
 * camera into the layer's own camera, and dispatchEvent later uses that copy to turn a touch into
 * a world location for hitTestAt. onDestroy disposes both the painter helper and the camera.
 */
package map.trainroute;

import android.content.Context;
import android.graphics.PointF;
import android.graphics.RectF;

import com.sysazo.components.common.location.NTGeoLocation;
import com.sysazo.components.map3.render.manager.trainroute.tool.NTTrainRoutePainterHelper;
import com.sysazo.components.map3.render.ndk.NTNvCamera;

import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import app.bike.map.TouchEvent;
import app.map.landmark.LandmarkListFactory;
import app.map.view.MapContext2;
import app.render.base.InputHandler;

import map.render.gl.GraphicContext;

import maps.util.GeoUtils;

public final class TrainRouteLayer extends InputHandler
{
    public final List<TrainRouteSegmentGroup> routes; // 表示対象となる線画を格納.
    public final List<TrainRouteSegmentGroup> visibleRoutes; // 実際に表示されている線画を格納.
    public final NTTrainRoutePainterHelper painterHelper;
    public final SortComparator comparator;
    /**
     * A private copy refreshed at the start of each drawTrains, so hit tests use the camera state
     * of the last drawn frame.
     */
    public final NTNvCamera camera;
    /**
     * Starts at 0 and removeRoutes resets it to 0; with 0, the loop in drawTrains does not run and
     * visibleRoutes stays empty.
     */
    public int limit; // 上限数.
    public final int iconSize; // タップ判定範囲のサイズ(px)

    public TrainRouteLayer(Context context, MapContext2 mapContext) {
        super(mapContext);
        // The cast applies to the scaled product, e.g. density 2.75 gives 2.75 * 28 = 77 px.
        iconSize = (int) (context.getResources().getDisplayMetrics().density * 28);
        comparator = new SortComparator();
        camera = new NTNvCamera();
        routes = LandmarkListFactory.newSynchronizedList();
        visibleRoutes = LandmarkListFactory.newSynchronizedList();
        painterHelper = new NTTrainRoutePainterHelper(context);
        limit = 0;
    }

    @Override
    public final void onAttach(GraphicContext graphicContext) {}

    @Override
    public final synchronized void onDraw(GraphicContext graphicContext, MapContext2 mapContext) {
        painterHelper.preDraw();// 描画準備
        drawTrains(graphicContext, mapContext);// 線画を描画する
        painterHelper.postDraw(graphicContext);// 描画処理終了.
    }

    @Override
    public final synchronized boolean dispatchEvent(TouchEvent touchEvent) {
        // Only TOUCH_UP events outside the camera's sky rect reach the hit test; &&
        // short-circuits, so other events skip the world conversion and return false.
        return touchEvent.action == TouchEvent.TouchAction.TOUCH_UP &&
                !camera.getSkyRect().contains(touchEvent.point.x, touchEvent.point.y) &&
                hitTestAt(camera.clientToWorld(touchEvent.point.x, touchEvent.point.y));
    }

    public static final class SortComparator implements Comparator {

        @Override
        public final int compare(Object o1, Object o2)
        {
            TrainRouteSegmentGroup segmentGroup1 = (TrainRouteSegmentGroup)o1;
            TrainRouteSegmentGroup segmentGroup2 = (TrainRouteSegmentGroup)o2;
            throw null;
        }
    }

    public final boolean hitTestAt(NTGeoLocation geoLocation) {

        new PointF();
        int w = iconSize;
        // Side length of a square hit area in degrees: degrees per pixel at the location times
        // iconSize. For example, 0.00001 degrees per pixel with iconSize 77 gives h = 0.00077, and
        // the corners are offset by g = 0.000385 in latitude and longitude.
        double h = GeoUtils.getDegreesPerPixel(camera.getTileZoomLevel(),
                camera.getTileSize(), geoLocation) * w;
        double g = h / 2;
        NTGeoLocation leftTop = new NTGeoLocation(geoLocation.getLatitude() - g, geoLocation.getLongitude() - g);
        NTGeoLocation rightBottom = new NTGeoLocation(geoLocation.getLatitude() + g, geoLocation.getLongitude() + g);
        // 左上と右下の座標値からそれぞれの画面座標値を取得する
        PointF[] groundPoints = new PointF[]{
                this.camera.worldToGround(leftTop),
                this.camera.worldToGround(rightBottom)};
        // min and max order the corners, so the rectangle is well formed whichever way the ground
        // axes run.
        RectF hitRect = new RectF(
                Math.min(groundPoints[0].x, groundPoints[1].x),
                Math.min(groundPoints[0].y, groundPoints[1].y),
                Math.max(groundPoints[0].x, groundPoints[1].x),
                Math.max(groundPoints[0].y, groundPoints[1].y));
        this.camera.worldToGround(geoLocation);

        List<TrainRouteSegmentGroup> visibleRoutes = this.visibleRoutes;
        if (!visibleRoutes.isEmpty()) {
            for (Iterator<TrainRouteSegmentGroup> it = visibleRoutes.iterator(); it.hasNext(); ) {
                TrainRouteSegmentGroup routes = it.next();
                if (routes != null) {
                    throw null;
                }
            }
        }
        return false;
    }

    @Override
    public final void onUnload() {
        painterHelper.onUnload();
    }

    @Override
    public final void onDestroy() {
        painterHelper.dispose(null);
        camera.destroy();
    }

    public final void drawTrains(GraphicContext graphicContext, MapContext2 mapContext) {
        // The camera is copied before the empty check, so hit tests follow the latest frame even
        // when there are no routes.
        camera.set(mapContext.camera);
        visibleRoutes.clear();
        if (routes.isEmpty()) {
            return;
        }
        // Collections.sort can throw IllegalArgumentException when a comparator breaks its
        // contract; it is swallowed here so drawing continues with routes in whatever order the
        // sort left them.
        try {
            Collections.sort(routes, comparator);
        } catch (IllegalArgumentException ignored) { }

        // Collecting into a HashSet removes duplicate groups before visibleRoutes is refilled, and
        // it does not keep route order.
        HashSet set = new HashSet();
        for (int i = 0; i < limit; i++) {
            Iterator<TrainRouteSegmentGroup> iterator = routes.iterator();
            if (iterator.hasNext()) {
                TrainRouteSegmentGroup routeSegmentGroup = iterator.next();
                throw null;
            }
        }
        visibleRoutes.addAll(set);

    }

    /**
     * Shares the layer lock with onDraw and dispatchEvent; removeAll drops every element equal to
     * one in the list, and limit is reset to 0.
     */
    public final synchronized void removeRoutes(List<TrainRouteSegmentGroup> list)
    {
        routes.removeAll(list);
        limit = 0;
        Iterator<TrainRouteSegmentGroup> iterator = routes.iterator();
        if (iterator.hasNext()) {
            TrainRouteSegmentGroup routeSegmentGroup = iterator.next();
            throw null;
        }
    }
}
