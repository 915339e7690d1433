/*
 * Base for overlays drawn from one native polygon with a fill color, a line color and a line
 * width. The default fill is the default line color with alpha 64 of 255 instead of opaque.
 * Setters skip unchanged values, push a change straight to an existing polygon and call
 * invalidate. A polygon built later takes the stored values from its builder.
 */
package map.polygon;

import android.graphics.Color;

import app.map.view.MapContext2;

import com.sysazo.components.common.location.NTGeoRect;
import com.sysazo.components.map3.render.ndk.gl.polygon.NTNvGLPolygon;

import map.render.gl.GraphicContext;

public abstract class PolygonOverlay extends OverlayItem {

    /** 線色デフォルト. */
    public static final int DEFAULT_LINE_COLOR = Color.argb(255, 255, 0, 64);
    /** 色デフォルト. */
    public static final int DEFAULT_FILL_COLOR = Color.argb(64, 255, 0, 64);

    /** 範囲. */
    public NTGeoRect bounds;
    public NTNvGLPolygon polygon;

    public int lineColor;
    public int fillColor;
    public float lineWidth;

    /**
     * Also clears bounds, so intersects stays false until new bounds are set.
     */
    public synchronized final void releasePolygon() {
        if (polygon != null) {
            polygon.destroy();
            polygon = null;
            bounds = null;
        }
    }

    // draw
    @Override
    public synchronized final void draw(final GraphicContext gc, final MapContext2 mc) {
        // Draws nothing until a build has produced a polygon.
        if (polygon == null) {
            return;
        }
        polygon.render(gc, mc.tileCamera);
    }

    // color

    public synchronized final void setFillColor(final int it) {
        if (fillColor == it){
            return;
        }
        fillColor = it;
        if (polygon != null) {
            polygon.setColor(it);
        }
        invalidate();
    }

    public synchronized final void setLineColor(final int it) {
        if(lineColor == it){
            return;
        }
        lineColor = it;
        if (polygon != null) {
            polygon.setLineColor(lineColor);
        }
        invalidate();
    }

    public synchronized final void setLineWidth(final float it) {
        if (lineWidth == it){
            return;
        }
        lineWidth = it;
        if (polygon != null) {
            polygon.setLineWidth(lineWidth);
        }
        invalidate();
    }

    /**
     * False while bounds are unset, which keeps unprepared or released overlays out of the draw
     * queue.
     */
    @Override
    public final boolean intersects(final NTGeoRect it) {
        return bounds != null && bounds.intersects(it);
    }

}
