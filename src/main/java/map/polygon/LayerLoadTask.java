/*
 * Builds one overlay item on a worker thread, then lowers the layer's running-task count and
 * requests a redraw so the result shows.
 */
package map.polygon;

public final class LayerLoadTask implements Runnable {
    public final OverlayItem item;
    public final PolygonLayer owner;

    public LayerLoadTask(final PolygonLayer owner, final OverlayItem item) {
        this.owner = owner;
        this.item = item;
    }

    @Override
    public void run() {
        item.build(); // バッチ処理
        owner.activeTasks--; // バッチ数の減少
        owner.requestRefresh(); // 描画更新
    }
}
