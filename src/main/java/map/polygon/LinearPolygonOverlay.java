/*
 * A polygon overlay built from a copied list of locations. PolygonLayer.addPolygon prepares a
 * native builder and sets ready; the first build then turns that builder into the drawable polygon
 * and marks the item READY. Cancel and reset both drop the builder and the polygon, but only reset
 * returns the state to REQUEST so the layer schedules a new build.
 */
package map.polygon;

import com.sysazo.components.map3.render.ndk.gl.polygon.NTNvGLLinearPolygonBuilder;

import java.util.ArrayList;
import java.util.List;

public final class LinearPolygonOverlay extends PolygonOverlay {
    /** ロケーションリスト. */
    public final ArrayList locations;
    public NTNvGLLinearPolygonBuilder polygonBuilder;
    public boolean ready;


    public LinearPolygonOverlay(final List locations) {
        state = LoadState.READY;
        fillColor = DEFAULT_FILL_COLOR;
        lineColor = DEFAULT_LINE_COLOR;
        lineWidth = 0f;

        this.locations = new ArrayList<>(locations);
        this.ready = false;
        // The state ends as REQUEST, so the layer queues a build once the item has bounds.
        this.state = LoadState.REQUEST;
    }

    @Override
    public synchronized void cancel() {
        ready = false;
        releaseBuilder();
        releasePolygon();
    }

    @Override
    public synchronized void build() {

        if (!ready) {
            return;
        }

        if (polygonBuilder != null) {
            polygonBuilder.setColor(fillColor);
            polygonBuilder.setLineColor(lineColor);
            polygonBuilder.setLineWidth(lineWidth);
            polygon = polygonBuilder.build();
        }
        // Reached even with no builder, so the item still becomes READY, only with no polygon to
        // draw.
        releaseBuilder();
        state = LoadState.READY;
    }

    @Override
    public synchronized void reset()
    {
        ready = false;
        releaseBuilder();
        releasePolygon();
        state = LoadState.REQUEST;
    }

    public synchronized void releaseBuilder()
    {
        if (polygonBuilder != null) {
            polygonBuilder.destroy();
            polygonBuilder = null;
        }
    }
}
