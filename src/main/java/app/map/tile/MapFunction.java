package app.map.tile;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Handler;
import android.os.HandlerThread;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.Scroller;

import com.sysazo.customwidget.trafficmap.TrafficMapTileView;
import com.sysazo.local.bike.data.tileimage.param.TileImageMapParameter;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.cache.ScrollAnimator;
import app.cache.WorkerThread;

/**
 * Controller of a tile image map: it holds the view's scale, zoom and center, loads the tiles the
 * view needs through TileLoader, draws them, and turns gestures into moves and zooms.
 *
 * Three coordinate systems are used:
 * - real: pixels of the map's source tiles at the standard scale (realTileSize pixels a tile). The
 *   base point of the parameter and the data drawn over the map (lines, IC and SA/PA points) use it.
 * - map: pixels of the whole map as drawn at a scale and zoom, real times tileSizeDensity times
 *   2^(scale - standardScale) times zoom / standardZoom. The view's center is kept in these.
 * - display: pixels of the view. Its middle shows the center, so display = map - center + size / 2.
 *
 * Scales are steps of two: scale s has ceil(rowNum * 2^(s - standardScale)) tiles across (row) and
 * ceil(colNum * 2^(s - standardScale)) down (col), each matchedTileSize * zoom / standardZoom
 * display pixels wide. Zoom is in percent of standardZoom. With density 2, scale 0 and zoom 50 at
 * standard scale 0 and zoom 100, real point (100, 40) is map point (100, 40).
 */
public final class MapFunction {

    /**
     * The view is told after the tiles are drawn, with the draw state's scale and zoom and the real
     * points of the view's center and of its top-left and bottom-right corners.
     */
    public interface MapEventListener {
        void drawTile(Canvas canvas, TileImageMapParameter parameter, int scale, int zoom, int centerX, int centerY, int left, int top, int right, int bottom);
    }

    /**
     * ZOOM_IN and ZOOM_OUT are the ways zoom moves. pinchDirection also answers with them for a map
     * zoomed past its largest (ZOOM_IN) or smallest (ZOOM_OUT) size, and NONE inside the limits.
     */
    public enum ZoomDirection {
        ZOOM_IN,
        ZOOM_OUT,
        NONE
    }

    public static final class ScaleZoomPair {
        public int scale;
        public int zoom;
    }

    /**
     * A view state: size in display pixels (-1 until the first layout), center in map pixels, and
     * the scale and zoom it is drawn at.
     */
    public static final class MapSize {
        public int width = -1;
        public int height = -1;
        public final Point center = new Point();
        public final ScaleZoomPair scaleZoom = new ScaleZoomPair();

        public void copyFrom(MapSize other) {
            this.width = other.width;
            this.height = other.height;
            this.center.set(other.center.x, other.center.y);
            this.scaleZoom.scale = other.scaleZoom.scale;
            this.scaleZoom.zoom = other.scaleZoom.zoom;
        }
    }

    /**
     * One tile image of a scale. The loader thread sets loaded and bitmap; the view reads them.
     */
    public static final class TileTask {
        public final int scale;
        public final int row;
        public final int col;
        public volatile boolean loaded;
        public volatile Bitmap bitmap;

        public TileTask(int scale, int row, int col) {
            this.scale = scale;
            this.row = row;
            this.col = col;
        }
    }

    // The largest zoom at the largest scale; pinching clamps to the same limit.
    private static final int MAX_ZOOM = 200;
    // The view's scale animation in ZoomAnimationRunnable runs 200 ms; the zoom animator times it.
    private static final int ZOOM_ANIMATION_DURATION = 200;
    // A fling glides this long, and as far as its start speed would carry it in half that time.
    private static final int FLING_DURATION = 500;

    public final View view;
    public final MapEventListener listener;
    public final MapSize viewState = new MapSize();
    public final MapSize renderedState = new MapSize();
    public final MapSize drawState = new MapSize();
    public final MapState mapState;
    public final GestureState gestureState;
    public final GestureDetector gestureDetector;
    public final ScrollAnimator scrollAnimator;
    public final ScrollAnimator zoomAnimator;
    public final TileLoader tileLoader;
    public final List<TileTask> tiles = new CopyOnWriteArrayList<>();
    public final Paint emptyPaint = new Paint();

    public volatile TileImageMapParameter parameter;
    public volatile boolean parameterSwitching;
    public boolean ready;
    public boolean showBounds = true;

    // Settings of the view that hosts the map.
    public int zoomMin;
    public boolean isAnimating;
    public TrafficMapTileView mapView;
    public boolean enabled = true;
    public int moveDuration = 500;

    private final Paint tilePaint = new Paint(Paint.FILTER_BITMAP_FLAG);
    // The center's limits in map pixels; empty until worked out for the current parameter.
    private final Rect bounds = new Rect();
    private boolean touching;

    public MapFunction(View view, MapEventListener listener) {
        this.view = view;
        this.listener = listener;
        this.mapState = new MapState(this);
        this.gestureState = new GestureState(new MapHolder(this));
        this.gestureState.zoom = new ZoomController2(this);
        this.scrollAnimator = new ScrollAnimator(new MoveListener());
        this.zoomAnimator = new ScrollAnimator(new ZoomListener(mapState));
        this.tileLoader = new TileLoader(this);
        this.gestureDetector = new GestureDetector(view.getContext(), new GestureListener());
        this.emptyPaint.setStyle(Paint.Style.FILL);
    }

    // ---- scale and zoom maths ----

    /**
     * Zoom at the given scale that shows the map as large as limitZoom at limitScale: zoom 200 at
     * scale 0 is zoom 800 at scale -2.
     */
    public static int clampZoom(int limitScale, int limitZoom, int scale) {
        return (int) Math.round(limitZoom * Math.pow(2, limitScale - scale));
    }

    /**
     * Recycles the bitmaps of the tasks, marks them not loaded and empties the list.
     */
    public static void recycleTiles(List<TileTask> tasks) {
        if (tasks == null) {
            return;
        }
        for (TileTask task : tasks) {
            Bitmap bitmap = task.bitmap;
            task.bitmap = null;
            task.loaded = false;
            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
        }
        tasks.clear();
    }

    // Magnification of (scale, zoom) against scale 0 at zoom 1; only ratios of it are used.
    private static double magnification(int scale, int zoom) {
        return zoom * Math.pow(2, scale);
    }

    // Display pixels a real pixel takes at (scale, zoom), 0 without a parameter.
    private static double pixelsPerReal(TileImageMapParameter parameter, int scale, int zoom) {
        if (parameter == null) {
            return 0;
        }
        int standardZoom = Math.max(1, parameter.getStandardZoom());
        return parameter.getTileSizeDensity() * Math.pow(2, scale - parameter.getStandardScale()) * zoom / standardZoom;
    }

    // Display pixels of one tile of the given scale, drawn at (scale, zoom).
    private static double tileSize(TileImageMapParameter parameter, int taskScale, int scale, int zoom) {
        int standardZoom = Math.max(1, parameter.getStandardZoom());
        return (double) parameter.getMatchedTileSize() * zoom / standardZoom * Math.pow(2, scale - taskScale);
    }

    // Tiles across (from rowNum) or down (from colNum) at a scale.
    private static int tileCount(TileImageMapParameter parameter, int count, int scale) {
        return (int) Math.ceil(count * Math.pow(2, scale - parameter.getStandardScale()));
    }

    /**
     * Converts a map point from one scale and zoom to another: (300, 200) at zoom 50 is (600, 400) at
     * zoom 100 of the same scale, and stays (300, 200) at zoom 100 one scale lower.
     */
    public Point computeCenter(int x, int y, int fromScale, int fromZoom, int toScale, int toZoom) {
        double from = magnification(fromScale, fromZoom);
        double to = magnification(toScale, toZoom);
        if (from <= 0 || to <= 0) {
            return new Point(x, y);
        }
        return new Point((int) Math.round(x * to / from), (int) Math.round(y * to / from));
    }

    /**
     * Smallest zoom at the minimum scale: the zoom at which the whole map just fits in the view,
     * but never below zoomMin (and at least 1). Without a parameter or a size it is that floor.
     */
    public int computeMinZoom() {
        int floor = Math.max(1, zoomMin);
        TileImageMapParameter parameter = this.parameter;
        int width = viewState.width;
        int height = viewState.height;
        if (parameter == null || width <= 0 || height <= 0) {
            return floor;
        }
        int standardZoom = Math.max(1, parameter.getStandardZoom());
        double mapWidth = mapWidth(parameter, parameter.getMinScale(), standardZoom);
        double mapHeight = mapHeight(parameter, parameter.getMinScale(), standardZoom);
        if (mapWidth <= 0 || mapHeight <= 0) {
            return floor;
        }
        double fit = Math.min(width / mapWidth, height / mapHeight) * standardZoom;
        return Math.max(floor, (int) Math.ceil(fit));
    }

    private static double mapWidth(TileImageMapParameter parameter, int scale, int zoom) {
        return (double) parameter.getRowNum() * parameter.getRealTileSize() * pixelsPerReal(parameter, scale, zoom);
    }

    private static double mapHeight(TileImageMapParameter parameter, int scale, int zoom) {
        return (double) parameter.getColNum() * parameter.getRealTileSize() * pixelsPerReal(parameter, scale, zoom);
    }

    /**
     * Width of the whole map in display pixels at the given scale and zoom.
     */
    public int pinchX(int scale, int zoom) {
        TileImageMapParameter parameter = this.parameter;
        return parameter == null ? 0 : (int) Math.round(mapWidth(parameter, scale, zoom));
    }

    /**
     * Height of the whole map in display pixels at the given scale and zoom.
     */
    public int pinchY(int scale, int zoom) {
        TileImageMapParameter parameter = this.parameter;
        return parameter == null ? 0 : (int) Math.round(mapHeight(parameter, scale, zoom));
    }

    /**
     * Whether a map of this size in display pixels is past the limits: ZOOM_IN when larger than at
     * the maximum scale and zoom 200, ZOOM_OUT when smaller than at the minimum scale and
     * computeMinZoom, NONE otherwise.
     */
    public ZoomDirection pinchDirection(int mapWidth, int mapHeight) {
        TileImageMapParameter parameter = this.parameter;
        if (parameter == null) {
            return ZoomDirection.NONE;
        }
        if (mapWidth > pinchX(parameter.getMaxScale(), MAX_ZOOM) || mapHeight > pinchY(parameter.getMaxScale(), MAX_ZOOM)) {
            return ZoomDirection.ZOOM_IN;
        }
        int minZoom = computeMinZoom();
        if (mapWidth < pinchX(parameter.getMinScale(), minZoom) || mapHeight < pinchY(parameter.getMinScale(), minZoom)) {
            return ZoomDirection.ZOOM_OUT;
        }
        return ZoomDirection.NONE;
    }

    /**
     * Scale and zoom for a zoom wanted at a scale: first kept between computeMinZoom at the minimum
     * scale and 200 at the maximum one, then moved to the largest scale at which the zoom is at
     * least half of standardZoom. Zoom 120 at scale -1 of scales -2..0 becomes zoom 60 at scale 0.
     */
    private ScaleZoomPair normalize(TileImageMapParameter parameter, int scale, int zoom) {
        int minScale = parameter.getMinScale();
        int maxScale = parameter.getMaxScale();
        double wanted = magnification(scale, zoom);
        double largest = magnification(maxScale, MAX_ZOOM);
        double smallest = magnification(minScale, computeMinZoom());
        if (wanted > largest) {
            wanted = largest;
        }
        if (wanted < smallest) {
            wanted = smallest;
        }
        double half = Math.max(1, parameter.getStandardZoom()) / 2.0;
        int newScale = maxScale;
        while (newScale > minScale && wanted / Math.pow(2, newScale) < half) {
            newScale--;
        }
        ScaleZoomPair pair = new ScaleZoomPair();
        pair.scale = newScale;
        pair.zoom = Math.max(1, (int) Math.round(wanted / Math.pow(2, newScale)));
        return pair;
    }

    // ---- coordinates ----

    /**
     * Real point of a map point at the given scale and zoom.
     */
    public Point toTileCoords(int x, int y, int scale, int zoom, TileImageMapParameter parameter) {
        double ratio = pixelsPerReal(parameter, scale, zoom);
        if (ratio <= 0) {
            return new Point(x, y);
        }
        return new Point((int) Math.round(x / ratio), (int) Math.round(y / ratio));
    }

    /**
     * Map point under a display point of the view.
     */
    public Point toMapPoint(int x, int y) {
        Point center = viewState.center;
        return new Point(center.x - viewState.width / 2 + x, center.y - viewState.height / 2 + y);
    }

    /**
     * Display point of a real point, for a view centered on the real point (centerX, centerY) at the
     * given scale and zoom.
     */
    public Point getDisplayPointFromReal(int x, int y, int centerX, int centerY, int scale, int zoom) {
        double ratio = pixelsPerReal(parameter, scale, zoom);
        return new Point(viewState.width / 2 + (int) Math.round((x - centerX) * ratio),
                viewState.height / 2 + (int) Math.round((y - centerY) * ratio));
    }

    /**
     * Real point under a display point of the view.
     */
    public Point toRealPoint(int x, int y) {
        Point mapPoint = toMapPoint(x, y);
        ScaleZoomPair scaleZoom = viewState.scaleZoom;
        return toTileCoords(mapPoint.x, mapPoint.y, scaleZoom.scale, scaleZoom.zoom, parameter);
    }

    /**
     * Display point of a real point in the view as it stands.
     */
    public Point toDisplayPoint(int x, int y) {
        Point mapPoint = getCenterPoint(x, y);
        Point center = viewState.center;
        return new Point(mapPoint.x - center.x + viewState.width / 2, mapPoint.y - center.y + viewState.height / 2);
    }

    /**
     * Map point of a real point at the view's scale and zoom: the center that puts it in the middle.
     */
    public Point getCenterPoint(int x, int y) {
        ScaleZoomPair scaleZoom = viewState.scaleZoom;
        double ratio = pixelsPerReal(parameter, scaleZoom.scale, scaleZoom.zoom);
        return new Point((int) Math.round(x * ratio), (int) Math.round(y * ratio));
    }

    /**
     * True when the real point lies on the map (its rowNum by colNum tiles); false without a
     * parameter.
     */
    public boolean isInsideMap(int x, int y) {
        TileImageMapParameter parameter = this.parameter;
        if (parameter == null) {
            return false;
        }
        return x >= 0 && y >= 0
                && x <= parameter.getRowNum() * parameter.getRealTileSize()
                && y <= parameter.getColNum() * parameter.getRealTileSize();
    }

    /**
     * The part of the map the view shows, in real pixels: its size, its center, and the view's
     * scale and zoom.
     */
    public MapSize getMapSize() {
        MapSize size = new MapSize();
        ScaleZoomPair scaleZoom = viewState.scaleZoom;
        double ratio = pixelsPerReal(parameter, scaleZoom.scale, scaleZoom.zoom);
        size.width = ratio > 0 ? (int) Math.round(viewState.width / ratio) : 0;
        size.height = ratio > 0 ? (int) Math.round(viewState.height / ratio) : 0;
        Point center = toTileCoords(viewState.center.x, viewState.center.y, scaleZoom.scale, scaleZoom.zoom, parameter);
        size.center.set(center.x, center.y);
        size.scaleZoom.scale = scaleZoom.scale;
        size.scaleZoom.zoom = scaleZoom.zoom;
        return size;
    }

    public TileImageMapParameter getMapParameter() {
        return parameter;
    }

    // ---- state ----

    /**
     * The map is stopped while it has no parameter: before the first one is set and after dispose.
     */
    public boolean isStopped() {
        return parameter == null;
    }

    /**
     * Asks the view to draw again: posted (from any thread) when post is true, at once otherwise.
     */
    public void redraw(boolean post) {
        if (post) {
            view.postInvalidate();
        } else {
            view.invalidate();
        }
    }

    /**
     * The center's limits are the map's extent at the view's scale and zoom, so the middle of the
     * view never leaves the map.
     */
    public void updateBounds() {
        TileImageMapParameter parameter = this.parameter;
        if (parameter == null) {
            bounds.setEmpty();
            return;
        }
        ScaleZoomPair scaleZoom = viewState.scaleZoom;
        bounds.set(0, 0, pinchX(scaleZoom.scale, scaleZoom.zoom), pinchY(scaleZoom.scale, scaleZoom.zoom));
    }

    /**
     * Sets the center in map pixels, kept inside the bounds (worked out first if not yet known).
     */
    public void setCenter(int x, int y) {
        if (bounds.isEmpty()) {
            updateBounds();
        }
        if (!bounds.isEmpty()) {
            x = Math.max(bounds.left, Math.min(bounds.right, x));
            y = Math.max(bounds.top, Math.min(bounds.bottom, y));
        }
        viewState.center.set(x, y);
    }

    /**
     * Sets scale and zoom. The center is converted so the same place stays in the middle, and the
     * bounds follow; the view redraws when redraw is true.
     */
    public void setScaleZoom(int scale, int zoom, boolean redraw) {
        ScaleZoomPair scaleZoom = viewState.scaleZoom;
        if (scaleZoom.scale != scale || scaleZoom.zoom != zoom) {
            Point center = viewState.center;
            Point kept = computeCenter(center.x, center.y, scaleZoom.scale, scaleZoom.zoom, scale, zoom);
            scaleZoom.scale = scale;
            scaleZoom.zoom = zoom;
            updateBounds();
            setCenter(kept.x, kept.y);
        }
        if (redraw) {
            redraw(true);
        }
    }

    /**
     * Sets the center in map pixels and redraws; a running move or fling stops.
     */
    public void setCenterPoint(int x, int y) {
        scrollAnimator.stop();
        setCenter(x, y);
        redraw(true);
    }

    /**
     * Moves the map so the real point target stands in the middle, shifted by margin display
     * pixels, over moveDuration milliseconds (at once when it is 0 or less).
     */
    public void moveTo(Point target, Point margin) {
        if (target == null || isStopped()) {
            return;
        }
        Point destination = getCenterPoint(target.x, target.y);
        if (margin != null) {
            destination.offset(margin.x, margin.y);
        }
        if (bounds.isEmpty()) {
            updateBounds();
        }
        if (!bounds.isEmpty()) {
            destination.x = Math.max(bounds.left, Math.min(bounds.right, destination.x));
            destination.y = Math.max(bounds.top, Math.min(bounds.bottom, destination.y));
        }
        Point center = viewState.center;
        int dx = destination.x - center.x;
        int dy = destination.y - center.y;
        if (moveDuration <= 0 || (dx == 0 && dy == 0)) {
            setCenterPoint(destination.x, destination.y);
            return;
        }
        scrollAnimator.start(view.getContext(), new DecelerateInterpolator(), center.x, center.y, dx, dy, moveDuration);
        redraw(true);
    }

    /**
     * Zooms by delta zoom steps (its sign is taken from direction) around location, a map point
     * that keeps its place on the view. Scale and zoom are kept in limits by normalize. With animate
     * and isAnimating, the view plays a scale animation (ZoomAnimationRunnable) timed by
     * zoomAnimator; otherwise the new state is set at once.
     */
    public void zoom(ZoomDirection direction, int delta, Point location, boolean animate) {
        TileImageMapParameter parameter = this.parameter;
        if (parameter == null || direction == null || direction == ZoomDirection.NONE) {
            return;
        }
        ScaleZoomPair current = viewState.scaleZoom;
        int step = Math.abs(delta);
        int wanted = direction == ZoomDirection.ZOOM_IN ? current.zoom + step : current.zoom - step;
        ScaleZoomPair next = normalize(parameter, current.scale, wanted);
        if (next.scale == current.scale && next.zoom == current.zoom) {
            redraw(true);
            return;
        }
        double from = magnification(current.scale, current.zoom);
        double ratio = from > 0 ? magnification(next.scale, next.zoom) / from : 1;
        Point center = viewState.center;
        Point pivot = location != null ? location : new Point(center);
        Point newCenter = new Point((int) Math.round(pivot.x * ratio) - (pivot.x - center.x),
                (int) Math.round(pivot.y * ratio) - (pivot.y - center.y));
        if (animate && isAnimating && viewState.width > 0 && viewState.height > 0) {
            Point screenPivot = new Point(pivot.x - center.x + viewState.width / 2, pivot.y - center.y + viewState.height / 2);
            // Starting the animator clears an older view animation; the flag is raised after it.
            zoomAnimator.start(view.getContext(), new DecelerateInterpolator(), current.zoom, 0, wanted - current.zoom, 0, ZOOM_ANIMATION_DURATION);
            mapState.animating = true;
            view.post(new ZoomAnimationRunnable(mapState, next.scale, next.zoom, newCenter, screenPivot, (float) ratio));
        } else {
            setScaleZoom(next.scale, next.zoom, false);
            setCenter(newCenter.x, newCenter.y);
            redraw(true);
        }
        notifyMoveEnd();
    }

    /**
     * Called on each draw before the fling: advances the zoom animator while it runs.
     */
    public void tickAnimations() {
        Scroller scroller = zoomAnimator.scroller;
        if (scroller != null && zoomAnimator.isRunning()) {
            scroller.computeScrollOffset();
            view.postInvalidateOnAnimation();
        }
    }

    /**
     * Marks whether a finger drags the map. When a drag ends and no fling follows, the host view
     * hears that the map stopped moving.
     */
    public void setTouching(boolean touching) {
        boolean wasTouching = this.touching;
        this.touching = touching;
        if (wasTouching && !touching && !scrollAnimator.isRunning()) {
            notifyMoveEnd();
        }
    }

    /**
     * Stops the map: the parameter is dropped (so isStopped answers true and the loader stops),
     * animations end, the loader thread quits, tiles are recycled and the zip files closed.
     */
    public void dispose() {
        parameter = null;
        tileLoader.parameter = null;
        scrollAnimator.stop();
        zoomAnimator.stop();
        mapState.cancelAnimation();
        mapState.pinching = false;
        mapState.pinchCenter = null;
        mapState.pinchScale = 1.0f;
        touching = false;
        tileLoader.release();
        recycleTiles(tiles);
        tileLoader.zipCache.closeAll();
        ready = false;
        bounds.setEmpty();
    }

    // Tells the host view, on the UI thread, that the visible part of the map changed.
    private void notifyMoveEnd() {
        final TrafficMapTileView target = mapView;
        if (target == null) {
            return;
        }
        view.post(() -> {
            if (!isStopped() && !parameterSwitching) {
                target.refreshVisibleTraffic();
            }
        });
    }

    // ---- tiles ----

    /**
     * True while batches wait for the loader thread.
     */
    public boolean isLoadingTiles() {
        return !tileLoader.tileTasks.isEmpty() && tileLoader.loaderThread.thread != null;
    }

    /**
     * A task is needed while it is of the view's scale and within one tile of the view.
     */
    public boolean isTileNeeded(TileTask task) {
        TileImageMapParameter parameter = this.parameter;
        if (parameter == null || task == null) {
            return false;
        }
        ScaleZoomPair scaleZoom = viewState.scaleZoom;
        if (task.scale != scaleZoom.scale) {
            return false;
        }
        if (viewState.width <= 0 || viewState.height <= 0) {
            return true;
        }
        return isTileInView(parameter, task, scaleZoom.scale, scaleZoom.zoom, viewState.center.x, viewState.center.y, viewState.width, viewState.height);
    }

    /**
     * Queues the tiles the state shows that are not loaded yet, as one batch for the loader.
     */
    public void loadTiles(MapSize state) {
        TileImageMapParameter parameter = this.parameter;
        if (parameter == null || state == null || state.width <= 0 || state.height <= 0) {
            return;
        }
        queueTiles(parameter, state.scaleZoom.scale, state.scaleZoom.zoom, state.center.x, state.center.y, state.width, state.height);
    }

    /**
     * Draws the loaded tiles for (scale, zoom) around the map point (centerX, centerY) over the empty
     * tile colour; tiles of other scales are drawn first, stretched, until the scale's own tiles are
     * all loaded. With dirty, tiles more than a tile off the view are dropped first. Missing tiles
     * are queued when no batch waits and no zoom animation runs. A null canvas only does the tile
     * work.
     */
    public void drawTiles(Canvas canvas, TileImageMapParameter parameter, int scale, int zoom, int centerX, int centerY, boolean dirty) {
        int width = viewState.width;
        int height = viewState.height;
        if (parameter == null || width <= 0 || height <= 0 || zoom <= 0) {
            return;
        }
        if (dirty) {
            ArrayList<TileTask> dropped = new ArrayList<>();
            for (TileTask task : tiles) {
                if (!isTileInView(parameter, task, scale, zoom, centerX, centerY, width, height)) {
                    dropped.add(task);
                }
            }
            tiles.removeAll(dropped);
            recycleTiles(dropped);
        }
        int[] range = tileRange(parameter, scale, zoom, centerX, centerY, width, height);
        boolean complete = true;
        if (range != null) {
            for (int row = range[0]; row <= range[1] && complete; row++) {
                for (int col = range[2]; col <= range[3]; col++) {
                    TileTask task = findTile(scale, row, col);
                    if (task == null || !task.loaded) {
                        complete = false;
                        break;
                    }
                }
            }
        }
        if (complete) {
            ArrayList<TileTask> others = new ArrayList<>();
            for (TileTask task : tiles) {
                if (task.scale != scale) {
                    others.add(task);
                }
            }
            if (!others.isEmpty()) {
                tiles.removeAll(others);
                recycleTiles(others);
            }
        } else if (!isLoadingTiles() && !zoomAnimator.isRunning() && !mapState.animating) {
            queueTiles(parameter, scale, zoom, centerX, centerY, width, height);
        }
        if (canvas == null) {
            return;
        }
        canvas.drawPaint(emptyPaint);
        double left = centerX - width / 2.0;
        double top = centerY - height / 2.0;
        RectF destination = new RectF();
        for (int pass = 0; pass < 2; pass++) {
            for (TileTask task : tiles) {
                if ((task.scale == scale) != (pass == 1)) {
                    continue;
                }
                Bitmap bitmap = task.bitmap;
                if (bitmap == null || bitmap.isRecycled()) {
                    continue;
                }
                double size = tileSize(parameter, task.scale, scale, zoom);
                float x = (float) (task.row * size - left);
                float y = (float) (task.col * size - top);
                destination.set(x, y, (float) (x + size), (float) (y + size));
                canvas.drawBitmap(bitmap, null, destination, tilePaint);
            }
        }
    }

    // Rows (0, 1) and cols (2, 3) of the scale's tiles the view shows, or null when none.
    private static int[] tileRange(TileImageMapParameter parameter, int scale, int zoom, int centerX, int centerY, int width, int height) {
        double size = tileSize(parameter, scale, scale, zoom);
        if (size <= 0) {
            return null;
        }
        int rows = tileCount(parameter, parameter.getRowNum(), scale);
        int cols = tileCount(parameter, parameter.getColNum(), scale);
        int firstRow = Math.max(0, (int) Math.floor((centerX - width / 2.0) / size));
        int lastRow = Math.min(rows - 1, (int) Math.floor((centerX + width / 2.0 - 1) / size));
        int firstCol = Math.max(0, (int) Math.floor((centerY - height / 2.0) / size));
        int lastCol = Math.min(cols - 1, (int) Math.floor((centerY + height / 2.0 - 1) / size));
        if (firstRow > lastRow || firstCol > lastCol) {
            return null;
        }
        return new int[]{firstRow, lastRow, firstCol, lastCol};
    }

    // Whether a task of any scale lies within one tile (of the drawn scale) of the view.
    private static boolean isTileInView(TileImageMapParameter parameter, TileTask task, int scale, int zoom, int centerX, int centerY, int width, int height) {
        double margin = tileSize(parameter, scale, scale, zoom);
        double size = tileSize(parameter, task.scale, scale, zoom);
        double left = task.row * size;
        double top = task.col * size;
        return left + size > centerX - width / 2.0 - margin
                && left < centerX + width / 2.0 + margin
                && top + size > centerY - height / 2.0 - margin
                && top < centerY + height / 2.0 + margin;
    }

    private TileTask findTile(int scale, int row, int col) {
        for (TileTask task : tiles) {
            if (task.scale == scale && task.row == row && task.col == col) {
                return task;
            }
        }
        return null;
    }

    // Adds a batch of the view's not-loaded tiles (new ones join the tile list) and posts the loader.
    private void queueTiles(TileImageMapParameter parameter, int scale, int zoom, int centerX, int centerY, int width, int height) {
        int[] range = tileRange(parameter, scale, zoom, centerX, centerY, width, height);
        if (range == null) {
            return;
        }
        ArrayList<TileTask> batch = new ArrayList<>();
        for (int row = range[0]; row <= range[1]; row++) {
            for (int col = range[2]; col <= range[3]; col++) {
                TileTask task = findTile(scale, row, col);
                if (task == null) {
                    task = new TileTask(scale, row, col);
                    tiles.add(task);
                }
                if (!task.loaded) {
                    batch.add(task);
                }
            }
        }
        if (batch.isEmpty()) {
            return;
        }
        tileLoader.tileTasks.add(batch);
        WorkerThread worker = tileLoader.loaderThread;
        Handler handler = worker.handler;
        if (worker.thread == null || handler == null) {
            HandlerThread thread = new HandlerThread(worker.name);
            thread.start();
            handler = new Handler(thread.getLooper());
            worker.thread = thread;
            worker.handler = handler;
        }
        // A loader that quit meanwhile takes nothing; its batches go, and the next draw queues again.
        if (!handler.post(tileLoader)) {
            worker.thread = null;
            worker.handler = null;
            tileLoader.tileTasks.clear();
        }
    }

    // ---- listeners ----

    // The end of a fling or move tells the host view the map stopped moving.
    private final class MoveListener implements ScrollAnimator.Listener {
        @Override
        public void onAnimationStop(ScrollAnimator animator) {
            notifyMoveEnd();
        }

        @Override
        public void onAnimationStart(ScrollAnimator animator) {
        }
    }

    /**
     * One finger drags and flings the map, a tap goes to the host view as a real point, and a
     * double tap zooms in twice around the tap. Nothing is taken while the map is not enabled.
     */
    private final class GestureListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onDown(MotionEvent e) {
            if (!enabled) {
                return false;
            }
            scrollAnimator.stop();
            return true;
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            if (!enabled || isStopped()) {
                return false;
            }
            setTouching(true);
            Point center = viewState.center;
            setCenter(center.x + Math.round(distanceX), center.y + Math.round(distanceY));
            redraw(false);
            return true;
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            if (!enabled || isStopped()) {
                return false;
            }
            Point center = viewState.center;
            int dx = (int) (-velocityX * FLING_DURATION / 2000f);
            int dy = (int) (-velocityY * FLING_DURATION / 2000f);
            scrollAnimator.start(view.getContext(), new DecelerateInterpolator(), center.x, center.y, dx, dy, FLING_DURATION);
            redraw(false);
            return true;
        }

        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            TrafficMapTileView target = mapView;
            if (!enabled || target == null || isStopped()) {
                return false;
            }
            Point real = toRealPoint((int) e.getX(), (int) e.getY());
            target.handleTap(real.x, real.y);
            return true;
        }

        @Override
        public boolean onDoubleTap(MotionEvent e) {
            if (!enabled || isStopped()) {
                return false;
            }
            zoom(ZoomDirection.ZOOM_IN, viewState.scaleZoom.zoom, toMapPoint((int) e.getX(), (int) e.getY()), true);
            return true;
        }
    }
}
