/*
 * Keeps a list of polygon overlays and draws them each frame with fog turned off, running pending
 * builds on a four-thread pool. addPolygon and removeItem change the shared item list under its
 * lock, and removed items go to a removal list that the next onDraw empties. drawItems picks items
 * inside the camera bounds and zoom range, starts builds for those still in REQUEST, and draws the
 * READY ones in comparator order. A finished build lowers activeTasks and requests a redraw, which
 * lets the next frame start more builds.
 */
package map.polygon;

import android.graphics.RectF;

import app.bike.map.TouchEvent;
import app.map.landmark.LandmarkListFactory;
import app.map.view.GlTileCamera;
import app.map.view.MapContext2;
import app.render.base.InputHandler;

import com.sysazo.components.common.location.NTGeoRect;
import com.sysazo.components.map3.render.ndk.NTNvProjectionCamera;
import com.sysazo.components.map3.render.ndk.gl.NTNvGLFog;
import com.sysazo.components.map3.render.ndk.gl.polygon.NTNvGLLinearPolygonBuilder;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.ListIterator;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionException;

import map.render.gl.GraphicContext;

public final class PolygonLayer extends InputHandler implements OverlayItem.Listener {


    /** ポリゴンのリスト. */
    public final List<OverlayItem> visibleItems =
            LandmarkListFactory.newSynchronizedList();

    /** ポリゴンの削除リスト. */
    public final List<OverlayItem> pendingRemoval =
            LandmarkListFactory.newSynchronizedList();

    /** タイル更新タスク. */
    public final ExecutorService executor = Executors.newFixedThreadPool(4);


    /** 描画順. */
    public final LinkedList<OverlayItem> drawQueue =
            new LinkedList<OverlayItem>();
    /** 投影カメラ. */
    public final NTNvProjectionCamera camera = new NTNvProjectionCamera();
    /** 比較器. */
    public final LayerComparator comparator = new LayerComparator();


    /** 同時実行スレッド数. */
    private static final int MAX_TASK_COUNT = 4;
    /** 実行中タスク数. */
    public int activeTasks = 0;

    /**
     * activeTasks counts builds handed to the executor and not yet finished; drawItems only raises
     * it while it is below MAX_TASK_COUNT, which equals the pool size of four.
     */
    public PolygonLayer(final MapContext2 mc) {
        super(mc);
        // Nothing
    }


    /** {@inheritDoc} */
    @Override
    public void onAttach(final GraphicContext gc) {

    }

    // onDestroy
    @Override
    public void onDestroy() {
        final List<OverlayItem> items;
        synchronized (visibleItems) {
            // Cancels a copy so the list lock is not held while each item releases its native
            // objects.
            items = new LinkedList<OverlayItem>(visibleItems);
        }
        for (final OverlayItem holder : items) {
            holder.cancel();
        }
        camera.destroy(); // カメラリソース破棄.
        // After shutdown, drawItems sees isShutdown and stops scheduling builds.
        executor.shutdown();
    }
    // OnUnload
    @Override
    public void onUnload() {
        synchronized (visibleItems) {
            for (final OverlayItem holder : visibleItems) {
            }
            for (final OverlayItem holder : pendingRemoval) {
            }
        }
    }

    /** {@inheritDoc} */
    @Override
    public synchronized void onDraw(final GraphicContext gc, final MapContext2 mc) {
        camera.set(mc.tileCamera);
        synchronized (visibleItems) {
            for (final OverlayItem holder : pendingRemoval) {
            }
            // Emptied under the item-list lock, the same lock removeItem holds while adding, so no
            // removal slips in between reading and clearing.
            pendingRemoval.clear();
        }

        // With no items the draw queue is emptied so dispatchEvent does not walk old entries; fog
        // is left untouched.
        if (visibleItems.isEmpty()) {
            drawQueue.clear();
            return;
        }

        // フォグの影響を停止.
        NTNvGLFog.Disable(gc);

        drawItems(gc, mc);

        // フォグの影響を戻す.
        NTNvGLFog.Enable(gc, mc.tileCamera);
        mc.tileCamera.setProjectionPerspective();
    }

    public void drawItems(final GraphicContext gc, final MapContext2 mc) {
        final GlTileCamera camera = mc.tileCamera;

        camera.setProjectionPerspective();

        final float tileZoom = camera.getTileZoomLevel();

        // Indoors nothing is drawn and the draw queue keeps the previous frame's entries.
        if (!mc.indoorLayer.floorData.isIndoor()) {
            // 屋内表示の時以外は外部表示

            final NTGeoRect bounds = camera.getBoundingRect();

            drawQueue.clear();
            synchronized (visibleItems) {
                for (final OverlayItem holder : visibleItems) {
                    if (!holder.intersects(bounds)) {
                        continue;
                    }

                    // ズーム値に適応しているものか確認し、適応していない場合はスキップ
                    if (holder.zoomRange != null &&
                            !holder.zoomRange.contains(tileZoom)) {
                        continue;
                    }

                    // An item still in REQUEST is not drawn this frame. It gets a build task only
                    // while fewer than four are running: with four running, a fifth waits until a
                    // finished task lowers the count and its refresh brings another frame.
                    if (holder.state == OverlayItem.LoadState.REQUEST) {
                        if (activeTasks < MAX_TASK_COUNT && !executor.isShutdown()) {
                            // Counted before execute so the catch can roll the count back on
                            // rejection.
                            activeTasks++;
                            try {
                                executor.execute(new LayerLoadTask(this, holder));
                            } catch (RejectedExecutionException e) {
                                // cannot make more thread
                                activeTasks--;
                            }
                        }
                        continue;
                    }

                    drawQueue.add(holder);
                }
            }
            if (!drawQueue.isEmpty()) {
                try {
                Collections.sort(drawQueue, comparator);
                } catch (IllegalArgumentException e) {
                    // Sometime sort method could throw an exception.
                }
                // The state is checked again here because another thread can change it after the
                // item was queued.
                for (final OverlayItem it : drawQueue) {
                    if (it.state == OverlayItem.LoadState.READY) {
                        it.draw(gc, mc);
                    }
                }
            }
        }
    }

    /**
     * Has no effect for an item not in the list, so a repeated removal does nothing. Otherwise it
     * detaches the item, queues it for the next onDraw, and resets it outside the list lock, which
     * frees its native polygon and returns it to REQUEST.
     */
    public void removeItem(final OverlayItem item) {
        synchronized (visibleItems) {
            if (!visibleItems.remove(item)) {
                return;
            }
            synchronized (item) {
                item.layer = null;
            }
            pendingRemoval.add(item);
        }
        item.reset(); // パラメータの削除
        requestRefresh(); // 再描画
    }


    /** {@inheritDoc} */
    @Override
    public synchronized boolean dispatchEvent(final TouchEvent event) {
        // Only an enabled layer and a touch-up outside the sky area get past these checks; every
        // path returns false, so the event is never consumed.
        if (!enabled) {
            return false;
        }
        if (event.action != TouchEvent.TouchAction.TOUCH_UP) {
            return false;
        }
        final RectF rect = camera.getSkyRect();
        if (rect.contains(event.point.x, event.point.y)) {
            return false;
        }
        camera.clientToWorld(event.point);
        final LinkedList<OverlayItem> items = drawQueue;
        for (final ListIterator<OverlayItem> itor = items.listIterator(items.size()); itor.hasPrevious();) {
            itor.previous();
        }

        return false;
    }


    // public methods.
    /** Add Polygon. */
    public void addPolygon(final LinearPolygonOverlay polygon) {
        synchronized (polygon) {
            polygon.layer = this;
        }
        synchronized (visibleItems) {
            visibleItems.add(polygon);
        }
        // ready lets build proceed. releasePolygon also nulls bounds, so bounds are read from the
        // new builder afterwards; until then intersects is false and drawItems skips the item.
        synchronized (polygon) {
            polygon.ready = true;
            polygon.releasePolygon();
            polygon.polygonBuilder = new NTNvGLLinearPolygonBuilder();
            polygon.polygonBuilder.addLinearLocationList(polygon.locations);
            polygon.bounds = polygon.polygonBuilder.getGeoRect();
        }
        requestRefresh(); // 更新
    }

}
