/*
 * Draws weather forecast icons on the map and thins them so that icons do not crowd each other. On
 * each frame the items are sorted by rank priority, with last frame's visible items first among
 * equals. Each item is then tested against a slightly enlarged view and its zoom range. An item is
 * drawn only when its screen rectangle is accepted by the spatial grid, so items earlier in the
 * sort claim space first. The set of items drawn becomes visibleItems, which the comparator reads
 * on the next frame's sort.
 */
package app.layer.weather;

import app.map.view.GlTileCamera;
import app.map.view.MapContext2;
import app.render.base.InputHandler;
import app.bike.map.TouchEvent;

import com.sysazo.components.map3.render.layer.internal.math.NTVector2;
import com.sysazo.components.map3.render.ndk.NTNvCamera;
import com.sysazo.components.map3.type.NTZoomRange;

import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

import map.render.gl.GraphicContext;
import map.traffic.WeatherType;

import maps.util.RectCollection;

public final class WeatherLayer extends InputHandler {
    public final NTNvCamera camera;
    /**
     * Reads visibleItems from the enclosing layer, so a sort compares each item against the
     * previous frame's result.
     */
    public final WeatherItemComparator itemComparator = new WeatherItemComparator();
    public final List<WeatherForecastItem> items;
    /**
     * Cleared at the start of each frame, so only rectangles from the current frame block
     * placement.
     */
    public final RectCollection spatialGrid = new RectCollection(50);
    public WeatherType weatherType;
    /**
     * Replaced wholesale at the end of onDraw. Between frames it holds exactly the items drawn
     * last time.
     */
    public final Set<WeatherForecastItem> visibleItems;

    // Orders items by rank, letting items shown in the previous frame win ties
    private final class WeatherItemComparator implements Comparator<WeatherForecastItem> {
        private WeatherItemComparator() {
        }

        /**
         * The order is ascending by rank priority value. Among equal priorities, a previously
         * visible item comes before one that was not, and two items with the same visibility
         * compare as equal.
         */
        @Override
        public int compare(WeatherForecastItem lhs, WeatherForecastItem rhs) {
            if (WeatherLayer.this.visibleItems.contains(lhs) && !WeatherLayer.this.visibleItems.contains(rhs)) {
                return lhs.getRankPriority() > rhs.getRankPriority() ? 1 : -1;
            }
            if (WeatherLayer.this.visibleItems.contains(lhs) || !WeatherLayer.this.visibleItems.contains(rhs)) {
                if (lhs.getRankPriority() >= rhs.getRankPriority()) {
                    return lhs.getRankPriority() > rhs.getRankPriority() ? 1 : 0;
                }
                return -1;
            } else if (lhs.getRankPriority() < rhs.getRankPriority()) {
                return -1;
            } else {
                return 1;
            }
        }
    }

    public WeatherLayer(MapContext2 context) {
        super(context);
        setEnabled(true);
        this.items = Collections.synchronizedList(new LinkedList());
        this.visibleItems = Collections.synchronizedSet(new LinkedHashSet());
        this.camera = new NTNvCamera();
    }

    @Override
    public final void onAttach(GraphicContext gc) {
    }

    @Override
    public final synchronized void onDraw(GraphicContext gc, MapContext2 ctx) {
        // With no items, the grid and visibleItems are left as they were on the last frame that
        // drew.
        if (!(this.items == null || this.items.isEmpty())) {
            this.spatialGrid.clear();
            GlTileCamera tileCamera = ctx.tileCamera;
            float zoomLevel = tileCamera.getTileZoomLevel();
            float clientWidth = tileCamera.getClientWidth();
            float clientHeight = tileCamera.getClientHeight();
            this.camera.set(tileCamera);
            // The visibility test uses a view 1.2 times the client size in each dimension. A 1000
            // by 800 client is therefore tested as 1200 by 960, so points just outside the screen
            // still pass.
            this.camera.setClientSize(1.2f * clientWidth, 1.2f * clientHeight);
            Set<WeatherForecastItem> newVisibleItems = new LinkedHashSet();
            // Sorting must come before placement, because the grid accepts rectangles first come,
            // first served.
            Collections.sort(this.items, this.itemComparator);
            NTVector2 scratchPoint = new NTVector2();
            for (WeatherForecastItem item : this.items) {
                // Items without a zoom range pass the zoom test at any zoom level.
                if (this.camera.isLocationInView(item.forecastData.getLocation()) && (item.zoomRange == null || item.zoomRange.contains(zoomLevel))) {
                    tileCamera.worldToClient(item.forecastData.getLocation(), scratchPoint);
                    // Assigning the projected point here means draw reuses it instead of
                    // projecting again. The same vector object is reused for every item in the
                    // loop.
                    item.screenPosition = scratchPoint;
                    float itemWidth = 0.0f;
                    if (item.icon != null) {
                        itemWidth = (float) item.icon.imageWidth;
                    }
                    float itemHeight = 0.0f;
                    if (item.icon != null) {
                        itemHeight = (float) item.icon.imageHeight;
                    }
                    boolean canDraw = false;
                    // The choice between box sizes depends on the layer's weatherType, not on each
                    // item's own type.
                    if (this.weatherType == WeatherType.WIND_DIRECTION) {
                        RectCollection grid = this.spatialGrid;
                        // Wind icons reserve a box extending 0.35 of the icon size each side of
                        // the point. A 40 by 40 icon therefore claims 28 by 28 pixels, so wind
                        // arrows can pack closely.
                        if (grid.tryAddRect(scratchPoint.x - ((3.5f * itemWidth) / 10.0f), scratchPoint.y - ((3.5f * itemHeight) / 10.0f), scratchPoint.x + ((3.5f * itemWidth) / 10.0f), scratchPoint.y + ((3.5f * itemHeight) / 10.0f))) {
                            canDraw = true;
                        }
                    } else {
                        RectCollection grid = this.spatialGrid;
                        // Other icons reserve 0.8 of the icon size each side, so a 40 by 40 icon
                        // claims 64 by 64 pixels. An icon without a texture has zero size and
                        // claims a point-sized box.
                        if (grid.tryAddRect(scratchPoint.x - ((8.0f * itemWidth) / 10.0f), scratchPoint.y - ((8.0f * itemHeight) / 10.0f), scratchPoint.x + ((8.0f * itemWidth) / 10.0f), scratchPoint.y + ((8.0f * itemHeight) / 10.0f))) {
                            canDraw = true;
                        }
                    }
                    // Only items whose box the grid accepted are drawn and remembered as visible
                    // for the next sort.
                    if (canDraw) {
                        newVisibleItems.add(item);
                        item.draw(gc, tileCamera);
                    }
                }
            }
            // The set is swapped only after the loop, so the comparator sees a stable set
            // throughout the sort above.
            this.visibleItems.clear();
            this.visibleItems.addAll(newVisibleItems);
        }
    }

    @Override
    public final boolean dispatchEvent(TouchEvent event) {
        return false;
    }

    @Override
    public final void onDestroy() {
        if (this.camera != null) {
            this.camera.destroy();
        }
    }

    @Override
    public final void onUnload() {
    }
}
