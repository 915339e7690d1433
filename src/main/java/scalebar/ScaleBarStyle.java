package scalebar;

import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.RectF;

import app.map.view.GlTileCamera;
import app.util4.FloatColor;
import app.util4.ScaleInfo;
import app.util4.ScaleUnit;

import java.math.BigDecimal;

import map.render.gl.GraphicContext;
import map.render.gl.ShapeRenderer;
import map.traffic.AnchorPosition;

/**
 * Layout and drawing settings of the scale bar.
 */
public final class ScaleBarStyle {
    /**
     * The width of the outline around the scale bar lines, in pixels.
     */
    public int outlineWidth;
    public ShapeRenderer renderer;
    /**
     * The color used to render the outline around the scale bar lines.
     */
    public int fillColor;
    /**
     * Pixel range for a fixed label. computeLength rejects lengths outside it, and pickScale
     * reports maxWidth as the length unless a single unit is wider.
     */
    public float maxWidth;
    public float minWidth;
    public int outlineColor;
    /**
     * The offset of the scale bar that will be drawn based on the specified
     * anchor location.
     */
    public PointF offset;
    /**
     * The margin around the rect background in pixels.
     */
    public PointF margin;
    /**
     * The anchor position indicating where the background will be drawn.
     */
    public AnchorPosition anchor;
    /**
     * The width of the scale bar "tick" lines, in pixels.
     */
    public int tickWidth;
    /**
     * The height of the scale bar BOX, in pixels.
     */
    public int barHeight;
    /**
     * The padding around the scale bar, in pixels.
     */
    public float padding;

    public ScaleBarStyle() {
    }

    /**
     * The color's alpha is ignored and the rect is drawn opaque, with channels scaled from 0-255
     * to 0-1.
     */
    public final void drawBorder(GraphicContext gl, GlTileCamera camera, RectF dst, int color) {
        final ShapeRenderer renderer = this.renderer;

        renderer.drawRect(gl, camera, null, dst.left, dst.top, (int) dst.right, (int) dst.bottom, new FloatColor(Color.red(color) / 255f, Color.green(color) / 255f, Color.blue(color) / 255f, 1), false);
    }

    /**
     * Returns pixels, or -2 below minWidth and -1 above maxWidth. While minWidth is positive, the
     * sentinels cannot clash with a real length; at 5 m/px a 1000 m label gives 200 px.
     */
    public final float computeLength(float meterPerPixel, ScaleLabel scale) {
        double px = scale.scale.getMeters() / meterPerPixel;
        if (px < minWidth) {
            return (float) -2;
        } else if (px > maxWidth) {
            return (float) -1;
        }
        return (float) px;
    }

    /**
     * Picks a scale in the unit of the given label that fits the maximum width.
     *
     * @param meterPerPixel the meters per pixel at the current map view
     * @param label         the label whose unit is used
     * @return the picked scale and its length, in pixels
     */
    public final ScaleInfo pickScale(float meterPerPixel, ScaleLabel label) {
        // Truncation keeps the value at or below what fits maxWidth. With maxWidth 240 and 3.5
        // m/px, a 1-meter unit gives 840, and a unit worth 1000 meters gives 0, which is raised to
        // 1.
        int meters = (int) (maxWidth * meterPerPixel / (label.scale.unit == ScaleUnit.KILOMETER ? 1000 : 1));
        float length = maxWidth;
        if (meters == 0) {
            meters = 1;
            length = (label.scale.unit == ScaleUnit.KILOMETER ? 1000 : 1) / meterPerPixel;
        }
        return new ScaleInfo(new ScaleUnit(new BigDecimal(meters), label.scale.unit), length);
    }
}
