/*
 * Builds the map's scroll cursor each time the map is updated. It creates an overlay, sets its
 * line colors, marker, text offset and text paints from resources, and starts it hidden. It then
 * swaps the overlay into the map engine's route layer, replacing any earlier overlay.
 * getCenterGeoLocation separately returns the geographic point under the map center, snapped to
 * whole screen pixels.
 */
package app.map.overlay;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.PointF;

import com.sysazo.local.bike.R;
import app.drawable2.DimenRes;
import app.drawable2.DrawableRes;
import app.drawable2.MapInitializer;
import app.map.MapCameraController;
import app.map.MapController;
import app.map.control.ApiHolder;
import app.map2.RouteOverlay;
import app.map2.OverlayController;
import app.map2.RouteLayer;
import androidx.core.content.ContextCompat;

import com.sysazo.components.common.graphics.NTPoint;
import com.sysazo.components.common.location.NTGeoLocation;
import com.sysazo.map.MapContext;

public final class RouteCursorLayer extends MapOverlay {
    /**
     * Taken from the update options. It keeps its earlier value when an update arrives without
     * options.
     */
    public ApiHolder routeInfo;
    /**
     * Replaced by a new overlay on every onUpdate call. The one it replaces stays in the route
     * layer as staleOverlay.
     */
    public RouteOverlay scrollCursor;
    /**
     * Copied from the update settings at the end of each onUpdate.
     */
    public boolean scrolling;
    public boolean routeSelected;
    /**
     * Set while the distance-cursor setting is off (MapGuidanceController.setDistanceCursorSuppressed);
     * the cursor visibility wanted meanwhile is kept in pendingVisible and restored when lifted.
     */
    public boolean isSuppressed;
    public boolean pendingVisible;

    public RouteCursorLayer(MapContext mapContext) {
        super(mapContext);
    }

    @Override
    public final void onUpdate(MapInitializer params) {
        MapInitializer.MapInitializerOptions options = params.options;
        // Options can be null. The previous apiHolder is then kept instead of being cleared.
        if (options != null) {
            this.routeInfo = options.apiHolder;
        }
        MapCameraController mapCameraController = this.mapContext.getNTMap();

        this.scrollCursor = new RouteOverlay(this.mapContext);

        this.scrollCursor.primaryColor = ContextCompat.getColor(this.mapContext, R.color.scroll_cursor_in_line_color);
        this.scrollCursor.unitSize = 4.0f;
        this.scrollCursor.refresh();

        this.scrollCursor.secondaryColor = ContextCompat.getColor(this.mapContext, R.color.scroll_cursor_out_line_color);
        this.scrollCursor.gapSize = 2.0f;
        this.scrollCursor.refresh();

        RouteOverlay cursor = this.scrollCursor;
        int markerId = DrawableRes.map_spor_cursor;
        // Holds the cursor's own lock so that the marker change, the clear flag and the refresh
        // happen as one step for any other code that locks the same overlay.
        synchronized (cursor) {
            cursor.markerId = markerId;
            cursor.needsClear = true;
            cursor.refresh();
        }

        RouteOverlay offsetCursor = this.scrollCursor;
        // Resources.getDimension returns pixels, so the text offset is in pixels for the current
        // screen density.
        PointF pointF = new PointF(this.mapContext.getResources().getDimension(DimenRes.map_scroll_cursor_offset_x), this.mapContext.getResources().getDimension(DimenRes.map_scroll_cursor_offset_y));
        offsetCursor.textOffset.set(pointF);
        offsetCursor.refresh();

        RouteOverlay textCursor = this.scrollCursor;
        int fontColor = ContextCompat.getColor(this.mapContext, R.color.scroll_cursor_distance_font_color);
        float dimension = this.mapContext.getResources().getDimension(DimenRes.map_scroll_cursor_font_size);
        textCursor.textColor = fontColor;
        textCursor.textSize = dimension;

        // Built from textColor and textSize, so those two must be set first, as the lines above
        // do.
        Paint textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setColor(textCursor.textColor);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setTextSize(textCursor.textSize);
        textCursor.textPaint = textPaint;

        // Copies the text paint so that size and anti-aliasing match. It then switches to a white
        // stroke whose width is the cursor's existing strokeWidth, which this method does not set.
        Paint strokePaint = new Paint(textCursor.textPaint);
        strokePaint.setColor(Color.WHITE);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(textCursor.strokeWidth);
        textCursor.strokePaint = strokePaint;

        textCursor.refresh();

        // The cursor starts hidden. applyState runs under the cursor's lock to push that
        // visibility into its overlay group.
        this.scrollCursor.setVisible(false);
        RouteOverlay hiddenCursor = this.scrollCursor;
        synchronized (hiddenCursor) {
            hiddenCursor.overlayGroup.applyState();
        }

        // Installs a CounterListener wrapping this layer as the cursor's mapLayer, then applies
        // the group state again.
        this.scrollCursor.mapLayer = new CounterListener(this);
        this.scrollCursor.overlayGroup.applyState();

        RouteOverlay newCursor = this.scrollCursor;
        RouteLayer routeLayer = mapCameraController.getMapCore().getMapEngine().routeLayer;
        // Swaps the overlay under the route layer's lock. The old overlay is kept as staleOverlay
        // and detached from its controller, the new one gets a controller bound to this route
        // layer, and a refresh is requested.
        synchronized (routeLayer) {
            if (newCursor != null) {
                RouteOverlay previous = routeLayer.overlay;
                routeLayer.staleOverlay = previous;
                if (previous != null) {
                    previous.overlayController = null;
                }
                routeLayer.overlay = newCursor;
                newCursor.overlayController = new OverlayController(routeLayer);
                routeLayer.requestRefresh();
            }
        }

        this.scrolling = params.settings.config.enabled;
    }

    /**
     * Projects the map's center location to client pixels, truncates each coordinate to an int and
     * converts back. For example, (540.7, 960.2) becomes (540, 960), so the result can differ from
     * getLocation by less than a pixel.
     */
    public final NTGeoLocation getCenterGeoLocation() {
        MapContext mapContext = this.mapContext;
        MapController mapController = mapContext.getNTMap().getMapCore();
        NTGeoLocation centerLocation = mapController.getLocation();
        PointF clientPoint = mapController.getCamera().getTileCamera().worldToClient(centerLocation);
        Point point = new NTPoint((int) clientPoint.x, (int) clientPoint.y);
        MapCameraController mapCameraController = mapContext.getNTMap();
        float x = point.x;
        float y = point.y;
        return mapCameraController.getMapCore().clientToLocation(x, y);
    }
}
