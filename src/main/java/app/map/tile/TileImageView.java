/*
 * A custom View that draws a tiled image map through a MapFunction controller and turns touch
 * input into pans and pinch zooms. onDraw compares the requested view state with the last rendered
 * state and asks the controller to load tiles only when scale, zoom, center or size changed.
 * During an animation or pinch it draws the rendered state instead, scaled on the canvas.
 * computeScroll advances fling scrolling. onTouchEvent drives pinches through GestureState and
 * ZoomController2 and passes single-finger input to the gesture detector. setParameter swaps tile
 * sets by reopening one zip archive per scale and recomputing the center.
 */
package app.map.tile;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Point;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.View;

import com.sysazo.local.bike.data.tileimage.param.TileImageMapParameter;

import java.io.IOException;
import java.util.zip.ZipFile;

import app.cache.ScrollAnimator;
import app.cache.ZipFileCache;

/**
 * The view is its own MapEventListener; its drawTile is empty, so the showBounds overlay in onDraw
 * draws nothing unless a subclass overrides drawTile.
 */
public class TileImageView extends View implements MapFunction.MapEventListener {

    public final MapFunction mapController;

    public TileImageView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        mapController = new MapFunction(this, this);
    }


    /**
     * Called by the framework during drawing; it ticks controller animations, then moves the
     * center along the scroller while it runs and snaps to the final position once
     * computeScrollOffset reports completion.
     */
    @Override
    public final void computeScroll() {
        MapFunction map = this.mapController;
        map.tickAnimations();
        final ScrollAnimator scrollAnimator = map.scrollAnimator;
        if (!scrollAnimator.isRunning()) return;

        if (scrollAnimator.scroller.computeScrollOffset()) {
            map.setCenter(scrollAnimator.scroller.getCurrX(), scrollAnimator.scroller.getCurrY());

            map.redraw(true);
        } else {
            // The scroller has finished, so the center jumps to its final coordinates before the
            // animator stops; no intermediate position is left behind.
            map.setCenter(scrollAnimator.scroller.getFinalX(), scrollAnimator.scroller.getFinalY());

            scrollAnimator.stop();
            map.redraw(true);
        }
    }

    public MapFunction getMapFunction() {
        return mapController;
    }

  /**
   * Disposes the controller when the view leaves its window; setParameter calls dispose too,
   * before it swaps tile sets.
   */
  @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
      mapController.dispose();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        MapFunction map = this.mapController;
        MapFunction.MapSize viewState = map.viewState;
        MapState mapState = map.mapState;
        MapFunction.MapSize renderedState = map.renderedState;
        // Nothing is drawn while the controller is stopped or while either view dimension is still
        // -1, before onSizeChanged has stored a real size.
        if (map.isStopped() || viewState.width == -1 || viewState.height == -1) {
           return;
        }
        TileImageMapParameter parameter = map.parameter;
        // setParameter sets this flag while it disposes the controller and rebuilds state, so
        // frames in that gap are skipped.
        if(map.parameterSwitching) {
            return;
        }
        MapFunction.MapSize drawState = map.drawState;
        // drawState is a reused scratch copy of the requested view state; the animating and
        // pinching branches below may overwrite it from the rendered state.
        drawState.copyFrom(viewState);
        MapFunction.ScaleZoomPair drawStateScaleZoom = drawState.scaleZoom;
        Point drawCenter = drawState.center;
        boolean dirty = false;
        // While animating or pinching, the last rendered state is drawn without reloading tiles.
        boolean transformed = false;
        // During a view animation the whole rendered state, scale and zoom included, replaces the
        // requested one, so the animated frame shows the tiles already loaded.
        if (mapState.animating) {
            drawState.copyFrom(renderedState);
            transformed = true;
        }


        // While pinching, the canvas is scaled about the pinch center by pinchScale, and only the
        // center comes from the rendered state; scale and zoom stay as requested and no tiles are
        // reloaded.
        if (mapState.pinching) {
            if (mapState.pinching) {
                Point pinchCenter = mapState.pinchCenter;
             if(pinchCenter != null) {
                 float pinchScale = mapState.pinchScale;
                 canvas.scale(pinchScale, pinchScale, pinchCenter.x, pinchCenter.y);
             }
            }
            Point mapCenter = renderedState.center;
            drawCenter.set(mapCenter.x, mapCenter.y);
            transformed = true;
        }
        // The frame is dirty when the controller is not ready, the center moved, or scale, zoom,
        // width or height differ from the rendered state. For example, the same center and size
        // with zoom 3 against a rendered zoom 2 is dirty.
        if (!transformed) {
            if (map.ready) {
                if (drawCenter.equals(renderedState.center)) {
                  MapFunction.ScaleZoomPair scaleZoom = renderedState.scaleZoom;
                  dirty = scaleZoom == null || scaleZoom.scale != drawStateScaleZoom.scale || renderedState.scaleZoom.zoom != drawStateScaleZoom.zoom || drawState.width != renderedState.width || drawState.height != renderedState.height;
                } else {
                  dirty = true;
                }
              } else {
                dirty = true;
              }
            if (dirty) {
               // The request is recorded as rendered before loading, so later frames with the same
               // request compare equal and are not dirty. If the load below is skipped, an
               // unchanged next frame will not load either.
               renderedState.copyFrom(drawState);
                // Loading is skipped while a load is already running or a zoom animation is
                // active.
                if (!map.isLoadingTiles() && !map.zoomAnimator.isRunning()) {
                   map.loadTiles(drawState);
                }
            }
            // With no tiles held, drawTiles is told the frame is dirty even when the states
            // matched.
            if (map.tiles.size() == 0) {
                dirty = true;
            }
        }
       map.drawTiles(canvas, parameter, drawStateScaleZoom.scale, drawStateScaleZoom.zoom, drawCenter.x, drawCenter.y, dirty);
        // The first completed draw marks the controller ready, which the next frame's dirty check
        // relies on, and requests a garbage collection.
        if (!map.ready) {
          map.ready = true;
            System.gc();
        }
        int scale = drawStateScaleZoom.scale;
        int zoom = drawStateScaleZoom.zoom;
        int centerX = drawCenter.x;
        int centerY = drawCenter.y;

        // With showBounds set, the view center and its top-left and bottom-right corners are
        // converted to tile coordinates and passed to the listener. Example: width 800, height 600
        // and center (1000, 700) give corners (600, 400) and (1400, 1000) before conversion.
        if (map.showBounds) {
            int width = viewState.width;
            int height = viewState.height;
            int leftX = centerX - width / 2;
            int topY = centerY - height / 2;
            Point tilePoint = map.toTileCoords(centerX, centerY, scale, zoom, parameter);
            Point topLeftTile = map.toTileCoords(leftX, topY, scale, zoom, parameter);
            Point bottomRightTile = map.toTileCoords(leftX + width, topY + height, scale, zoom, parameter);
          this.mapController.listener.drawTile(canvas, parameter, scale, zoom, tilePoint.x, tilePoint.y, topLeftTile.x, topLeftTile.y, bottomRightTile.x, bottomRightTile.y);
        }


    }

    /**
     * Stores a new size and, when a tile set is loaded, fits the zoom to it, re-applies the center
     * and redraws.
     */
    @Override
    public final void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        MapFunction map = this.mapController;
        MapFunction.MapSize viewState = map.viewState;
        int oldViewWidth = viewState.width;
        MapFunction.ScaleZoomPair scaleZoom = viewState.scaleZoom;
        // Work is done only when width or height really changed; a repeat call with the same size
        // is ignored.
        if (oldViewWidth != width || viewState.height != height) {
            viewState.width = width;
            viewState.height = height;
            TileImageMapParameter parameter = map.parameter;
            if (parameter != null) {
                // At the minimum scale, zoom is raised to at least computeMinZoom's result. With
                // zoom 1 and a result of 3 it becomes 3; zoom 5 stays 5.
                if (scaleZoom.scale == parameter.getMinScale()) {
                    int baseScale = map.computeMinZoom();
                    // Android passes 0 for the old size on the first layout, so needVisual is true
                    // then, and setScaleZoom gets its negation.
                    boolean needVisual = oldWidth == 0 || oldHeight == 0;
                    if (baseScale > scaleZoom.zoom) {
                        map.setScaleZoom(scaleZoom.scale, baseScale, !needVisual);
                    } else {
                        map.setScaleZoom(scaleZoom.scale, scaleZoom.zoom, !needVisual);
                    }
                }
                // updateBounds runs before setCenter re-applies the unchanged center, so the
                // center is set against bounds for the new size.
                map.updateBounds();
                Point center = viewState.center;
                map.setCenter(center.x, center.y);
                map.redraw(true);
            }
        }
    }




    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        MapFunction map = this.mapController;
        GestureState gestureState = map.gestureState;
        if (event == null) {
            return false;
        }
        // The low byte of the action drops the pointer index; 5 and 6 are then ACTION_POINTER_DOWN
        // and ACTION_POINTER_UP.
        final int actionMasked = event.getAction() & 0xFF;
        MapHolder holder = gestureState.holder;

        // A second finger going down starts a pinch. The map is pinned to its rendered center,
        // multi-touch is flagged, and any old PinchState is dropped so the next move records a
        // fresh baseline.
        if ((event.getAction() & 0xFF) == 5) {
          MapFunction zoomMap = gestureState.zoom.map;
          Point renderedCenter = zoomMap.renderedState.center;
          zoomMap.setCenter(renderedCenter.x, renderedCenter.y);
            gestureState.multiTouch = true;
            gestureState.pinchEnded = false;
            gestureState.pinchState = null;

        } else if (actionMasked == 6) {
          // A finger lifting ends the pinch. Tiles are drawn for the current view state, the pinch
          // overlay is cleared, and a final zoomTo applies the recorded scale around the pinch
          // center. This reads pinchState, so a two-pointer move must have created one first.
          MapFunction zoomMap = gestureState.zoom.map;
          TileImageMapParameter parameter = zoomMap.parameter;
          MapFunction.MapSize viewState = zoomMap.viewState;
          MapFunction.ScaleZoomPair scaleZoom = viewState.scaleZoom;
          int drawScale = scaleZoom.scale;
          int drawZoom = scaleZoom.zoom;
          Point center = viewState.center;
            zoomMap.drawTiles(null, parameter, drawScale, drawZoom, center.x, center.y, true);
          MapState mapState = zoomMap.mapState;
          mapState.pinching = false;
          mapState.pinchCenter = null;
          zoomMap.redraw(true);

            gestureState.pinchEnded = true;
          ZoomController2 zoom = gestureState.zoom;
            GestureState.PinchState pinchState = gestureState.pinchState;
          Point pinchCenter = pinchState.center;
          // Slot 0 is the oldest of the last three values, so the final zoom uses the value from
          // two moves back.
          int targetScale = pinchState.scaleHistory[0];
          zoom.zoomTo(holder.map.viewState.scaleZoom.zoom, targetScale, pinchCenter, true);
          }

        // Pinch moves are handled only while a multi-touch gesture is live and not yet marked
        // ended.
        if (!gestureState.multiTouch || gestureState.pinchEnded) {
        } else{

        // Once fewer than two pointers remain, the pinch is marked ended and the event falls
        // through to the common handling below.
        if (event.getPointerCount() <= 1){
            gestureState.pinchEnded = true;
        } else {
          MapFunction.ScaleZoomPair scaleZoom = holder.map.viewState.scaleZoom;
          int baseScale = scaleZoom.scale;
          int baseZoom = scaleZoom.zoom;
          // Only the first two pointers count; their absolute x and y offsets form the finger
          // span.
          int x0 = (int) event.getX(0);
          int y0 = (int) event.getY(0);
          int x1 = (int) event.getX(1);
          int y1 = (int) event.getY(1);
          int dx = Math.abs(x1 - x0);
          int dy = Math.abs(y1 - y0);

          // The first move of a pinch records the finger midpoint and span as the baseline.
          if (gestureState.pinchState == null) {
              int midX = (x0 + x1) / 2;
              int midY = (y0 + y1) / 2;
              gestureState.pinchState = gestureState.new PinchState(midX, midY, dx, dy, baseScale, baseZoom);
          }
          GestureState.PinchState pinchState = gestureState.pinchState;
          int[] scaleHistory = pinchState.scaleHistory;
          double newSpanRatio = Math.sqrt((dy * dy + dx * dx));
          // The new value is the PinchState's baseScale field times the growth in finger distance.
          // A span going from 200 to 300 with baseScale 100 gives 150.
          int newScale = (int)(((float) (newSpanRatio / pinchState.spanRatio)) * pinchState.baseScale);

          // Shifts the three-slot history left and drops the oldest value; slot 2 receives the new
          // value below.
          for (int j = 0; j < 2; ++j) {
              scaleHistory[j] = scaleHistory[j + 1];
          }
          MapHolder holder2 = gestureState.holder;
          int baseZoom2 = pinchState.baseZoom;
          MapFunction pinchMap = holder2.map;
          // Clamp to the scale limits when the pinch goes past them.
          int limit = pinchMap.pinchDirection(pinchMap.pinchX(baseZoom2, newScale),
                  pinchMap.pinchY(baseZoom2, newScale)).ordinal();
          // Ordinal 0 replaces the value using the max scale and 200, ordinal 1 using the min
          // scale and computeMinZoom; any other ordinal keeps the computed value.
          switch (limit) {
              case 0:
                  newScale = MapFunction.clampZoom(pinchMap.parameter.getMaxScale(), 200, baseZoom2);
                  break;
              case 1:
                  newScale = MapFunction.clampZoom(pinchMap.parameter.getMinScale(), pinchMap.computeMinZoom(), baseZoom2);
                  break;
          }
          scaleHistory[2] = newScale;
          // The drawn pinch uses the value from two moves back, so the on-screen scale lags the
          // fingers by two events.
          int targetScale = scaleHistory[0];
          gestureState.zoom.zoomTo(baseZoom, targetScale, pinchState.center, false);
          map.setTouching(false);
          // Returning here keeps pinch moves away from the gesture detector.
          return true;
      }
      }
        boolean isHandled = true;
        // While a multi-touch gesture is active or has just ended, events are claimed without
        // reaching the single-finger gesture detector.
        if (gestureState.multiTouch || gestureState.pinchEnded) {
          isHandled = true;
       } else {
          isHandled = map.gestureDetector.onTouchEvent(event);
       }
        // ACTION_UP or ACTION_CANCEL resets both gesture flags for the next touch and redraws,
        // unless a zoom animation is running.
        switch (event.getAction()) {
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP: {
               map.setTouching(false);
                gestureState.multiTouch = false;
                gestureState.pinchEnded = false;
               if (!map.zoomAnimator.isRunning()) {
                  map.redraw(true);
              }
                break;
            }
            case MotionEvent.ACTION_DOWN: {
               map.setTouching(false);
                break;
            }
        }
        return isHandled;
    }

    /**
     * Switching to a new tile set disposes the controller, reopens one zip archive per scale, then
     * restores the saved or default scale, zoom and center.
     */
    public void setParameter(TileImageMapParameter parameter) {
        MapFunction map = this.mapController;
        MapFunction.MapSize viewState = map.viewState;
        // A null parameter, or the instance already in use, changes nothing.
        if (parameter == null || parameter == map.parameter) {
        } else {
           // onDraw skips frames until this flag is cleared near the end of the method.
           map.parameterSwitching = true;
            map.dispose();
           map.parameter = parameter;
            TileLoader tileLoader = map.tileLoader;
            ZipFileCache zipCache = tileLoader.zipCache;
            // Every archive of the previous set is closed before the new ones are opened.
            zipCache.closeAll();

            // The loader reads the parameter back through its map, which already holds the new
            // one.
            TileImageMapParameter newParameter = tileLoader.map.parameter;
            tileLoader.parameter = newParameter;
            if (newParameter != null) {
                String tileImageZipFileName = newParameter.getTileImageZipFileName();
                if (!TextUtils.isEmpty(tileImageZipFileName)) {
                    String tileImageParentDirPath = newParameter.getTileImageParentDirPath();
                    int minScale = newParameter.getMinScale();
                    int maxScale = newParameter.getMaxScale();
                    // One archive is opened per scale from min to max, keyed by the negated scale.
                    // Scale 3 fills %scale% with -3 and is stored under key -3.
                    for (int scale = minScale; scale <= maxScale; ++scale) {
                        String zipFileCachePath = tileImageZipFileName.replaceAll("%scale%",
                                String.valueOf(scale * -1));
                        try {
                            String path = UrlUtils.joinPath(tileImageParentDirPath, zipFileCachePath);
                            SparseArray<ZipFile> zipFiles = zipCache.zipFiles;
                            // A path whose archive is already in the cache is skipped, so the same
                            // archive is not opened twice.
                            if (!TextUtils.isEmpty(path)) {
                                int size = zipFiles.size();
                                if (size != 0) {
                                    boolean flag = false;
                                    for (int i = 0; i < size; ++i) {
                                        if (TextUtils.equals(path, zipFiles.valueAt(i).getName())) {
                                            flag = true;
                                            break;
                                        }
                                    }
                                    if (flag) {
                                        continue;
                                    }
                                }
                            }
                            // An archive that fails to open with an IOException is ignored,
                            // leaving that scale with no cache entry.
                            ZipFile zipFile = new ZipFile(path);
                            zipFiles.append(scale * -1, zipFile);
                        } catch (IOException ignored) {
                        }
                    }
                }
            }
            int centerX;
            int centerY;
            int initialScale;
            int initialZoom;
            // The saved scale, zoom and center are used when isUseLastState is true. Otherwise the
            // defaults apply, and the base point is multiplied by getTileSizeDensity to get the
            // center.
            if (parameter.isUseLastState()) {
                MapFunction.ScaleZoomPair scaleZoom = viewState.scaleZoom;
                initialScale = parameter.getLastScale();
                initialZoom = parameter.getLastZoom();
                scaleZoom.scale = initialScale;
                scaleZoom.zoom = initialZoom;
                centerX = parameter.getLastCenterX();
                centerY = parameter.getLastCenterY();
            } else {
                MapFunction.ScaleZoomPair scaleZoom = viewState.scaleZoom;
                initialScale = parameter.getDefaultScale();
                initialZoom = parameter.getDefaultZoom();
                scaleZoom.scale = initialScale;
                scaleZoom.zoom = initialZoom;
                centerX = (int) (parameter.getTileSizeDensity() * parameter.getBaseX());
                centerY = (int) (parameter.getTileSizeDensity() * parameter.getBaseY());
            }
            // A non-positive center coordinate falls back to the middle of the grid. Tile size 256
            // with 10 rows and 8 columns gives (1280, 1024).
            if (centerX <= 0 || centerY <= 0) {
                centerX = parameter.getMatchedTileSize() * parameter.getRowNum() / 2;
                centerY = parameter.getMatchedTileSize() * parameter.getColNum() / 2;
            }
            // The rendered state gets the same scale and zoom, so the first dirty check compares
            // against them.
            MapFunction.ScaleZoomPair scaleZoomPairInRenderedState = map.renderedState.scaleZoom;
            MapFunction.ScaleZoomPair scaleZoomPairInViewState = viewState.scaleZoom;
            scaleZoomPairInRenderedState.scale = scaleZoomPairInViewState.scale;
            scaleZoomPairInRenderedState.zoom = scaleZoomPairInViewState.zoom;
            map.emptyPaint.setColor(parameter.getEmptyTileColor());
            int centerScale = parameter.getStandardScale();
            int centerZoom = parameter.getStandardZoom();
            MapFunction.ScaleZoomPair scaleZoom = map.viewState.scaleZoom;
            int scale = (int)scaleZoom.scale;
            int zoom = (int)scaleZoom.zoom;
            // computeCenter receives the center with the standard scale and zoom and the current
            // ones; its result becomes the map center.
            Point center = map.computeCenter(centerX, centerY, centerScale, centerZoom, scale, zoom);
            map.setCenter(center.x, center.y);
          // The flag is cleared before the redraw so that onDraw runs again.
          map.parameterSwitching = false;
            map.redraw(true);

        }
    }

    /**
     * Empty callback for the showBounds overlay; subclasses can override it to draw the tile
     * coordinates passed in.
     */
    @Override
    public void drawTile(final Canvas canvas, final TileImageMapParameter tileImageMapParameter, final int scale, final int zoom, final int centerX, final int centerY, final int left, final int top, final int right, final int bottom) {
    }

}
