/*
 * Draws a map scale bar as a screen overlay. Each frame it works out meters per pixel at the
 * camera location, then picks the largest preset label whose pixel length falls between the
 * style's minWidth and maxWidth. It draws a bracket-shaped bar and a text texture inside a box
 * placed by the style's anchor. Preset labels are built once and sorted by descending meters, so
 * the scan stops at the first fit. When nothing fits, findScale and ScaleBarStyle.pickScale build
 * a one-off label that is kept in currentLabel. Textures live on ScaleLabel.image: updateBitmaps
 * creates the missing ones and disposes those queued in previousScales, and onUnload drops the
 * references so they are rebuilt on the next draw.
 */
package scalebar;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;

import app.bike.map.TouchEvent;
import app.map.view.GlTileCamera;
import app.map.view.MapContext2;
import app.mapicon.BitmapUtils;
import app.mapicon.Texture;
import app.render.base.InputHandler;
import app.util4.ScaleInfo;
import app.util4.ScaleUnit;

import com.sysazo.components.common.location.NTGeoLocation;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;

import map.render.gl.GraphicContext;
import map.render.gl.ShapeRenderer;
import map.traffic.AnchorPosition;

import maps.util.GeoUtils;

/**
 * A simple ScaleBar implementation.
 */
public final class ScaleBarOverlay extends InputHandler {
    /**
     * Preset values, each paired with unit code 2 or 1. The constructor sorts the labels built
     * from them by descending meters, so onDraw does not scan them in the order listed here.
     */
    public static final ScaleUnit[] SCALES = new ScaleUnit[]
            {
                    new ScaleUnit(new BigDecimal(2000), 2),
                    new ScaleUnit(new BigDecimal(1000), 2),
                    new ScaleUnit(new BigDecimal(500), 2),
                    new ScaleUnit(new BigDecimal(200), 2),
                    new ScaleUnit(new BigDecimal(100), 2),
                    new ScaleUnit(new BigDecimal(50), 2),
                    new ScaleUnit(new BigDecimal(20), 2),
                    new ScaleUnit(new BigDecimal(10), 2),
                    new ScaleUnit(new BigDecimal(5), 2),
                    new ScaleUnit(new BigDecimal(2), 2),
                    new ScaleUnit(new BigDecimal(1), 2),
                    new ScaleUnit(new BigDecimal(500), 1),
                    new ScaleUnit(new BigDecimal(200), 1),
                    new ScaleUnit(new BigDecimal(100), 1),
                    new ScaleUnit(new BigDecimal(50), 1),
                    new ScaleUnit(new BigDecimal(20), 1),
                    new ScaleUnit(new BigDecimal(10), 1),
                    new ScaleUnit(new BigDecimal(5), 1),
                    new ScaleUnit(new BigDecimal(1), 1),
            };

    public final ScaleBarStyle style;
    /**
     * ScaleLabels sorted by descending meters. This list is also the lock that onDraw, onUnload
     * and findScale hold while touching the label lists and currentLabel.
     */
    public final ArrayList scales;
    /**
     * Labels whose textures the next updateBitmaps call disposes before it empties this list.
     */
    public final ArrayList previousScales;

    public Paint textPaint = null;
    /**
     * White stroke copy of textPaint, with the same text size. createTextBitmap receives both
     * paints for every label.
     */
    public Paint strokePaint = null;

    public final ScaleComparator sorter = new ScaleComparator();

    /**
     * Label built by the fallback path in onDraw when no preset fits. A new one replaces it on
     * each such frame, after the old one's texture is disposed.
     */
    public ScaleLabel currentLabel;

    public ScaleBarOverlay(Context context, MapContext2 parent) {
        super(parent);

        style = new ScaleBarStyle();
        style.anchor = AnchorPosition.BOTTOM_RIGHT;
        // The sizes below are dp values scaled to pixels. At density 2, maxWidth is 240 and
        // minWidth is 80, so a preset bar is 80 to 240 px long; tickWidth and barHeight are
        // truncated to int.
        float density = context.getResources().getDisplayMetrics().density;
        style.renderer = new ShapeRenderer();
        style.padding = 7 * density;
        style.margin = new PointF(5 * density, 2 * density);
        style.offset = new PointF();
        style.maxWidth = 120 * density;
        style.minWidth = 40 * density;
        style.tickWidth = (int) (1 * density);
        style.barHeight = (int) (10 * density);
        style.outlineWidth = 1;
        style.outlineColor = Color.BLACK;
        style.fillColor = Color.WHITE;

        scales = new ArrayList();
        previousScales = new ArrayList();

        Paint p = new Paint();
        p.setAntiAlias(true);
        p.setColor(Color.BLACK);
        p.setStyle(Paint.Style.FILL);
        p.setTextSize(14 * density);
        textPaint = p;

        Paint s = new Paint(textPaint);
        s.setColor(Color.WHITE);
        s.setStyle(Paint.Style.STROKE);
        s.setStrokeWidth(1);
        strokePaint = s;

        synchronized (scales) {
            // Add previous scales to the removal list.
            previousScales.addAll(scales);
            scales.clear();

            // Create the scale labels.
            for (ScaleUnit scale : SCALES) {
                scales.add(new ScaleLabel(scale));
            }

            // Sort the scale labels.
            try {
                // onDraw's first-fit scan and findScale's step back to the previous label both
                // rely on descending order. If the sort throws IllegalArgumentException, the list
                // keeps the SCALES order.
                Collections.sort(scales, sorter);
            } catch (IllegalArgumentException iae) {
                // ignore.
            }
        }

        requestRefresh();
    }

    @Override
    public final void onAttach(GraphicContext gl) {
    }

    @Override
    public final void onDraw(GraphicContext gl, MapContext2 mapContext2) {
        GlTileCamera camera = mapContext2.tileCamera;
        // Switches to screen-space projection for the overlay. Each exit below restores
        // perspective, including the early return, so any new return must do the same.
        camera.setProjectionOrtho2D();

        synchronized (scales) {
            // Runs under the scales lock because it reads and writes label textures and
            // previousScales.
            updateBitmaps(gl); // update bitmaps in case the scales have changed

            NTGeoLocation geoPoint = camera.getLocation();
            float meterPerPixel = GeoUtils.getMetersPerPixel(camera.getTileZoomLevel(), camera.getTileSize(),
                    geoPoint);

            ScaleLabel lbl = null;

            // try to match a label to the current map view scale length.
            float scaleLength = 0;
            Iterator iter = scales.iterator();
            while (iter.hasNext()) {
                ScaleLabel sl = (ScaleLabel) iter.next();
                // computeLength returns -1 when the label is longer than maxWidth and -2 when it
                // is shorter than minWidth. Scanning largest first, the first other value is the
                // biggest fitting label. For example, at 5 meters per pixel and density 1, a 1000
                // m label gives 200 px (-1), and a 500 m label gives 100 px, which is chosen.
                scaleLength = style.computeLength(meterPerPixel, sl);

                if (scaleLength != -2 && scaleLength != -1) {
                    // found a match
                    lbl = sl;
                    break;
                }
            }
            if (lbl != null) {
                drawLabel(gl, camera, lbl, scaleLength);
            } else {
                // no match, pick a fitting scale unit.
                NTGeoLocation geoPoint1 = camera.getLocation();
                // Reached only when every preset is out of range. findScale then sizes a scale in
                // a neighbouring label's unit via pickScale.
                ScaleInfo scaleInfo = findScale(
                        camera.getTileZoomLevel(), camera.getTileSize(), geoPoint1);
                if (scaleInfo == null) {
                    // no match
                    camera.setProjectionPerspective();
                    return;
                }

                // The fallback label is rebuilt on every such frame, so the previous texture is
                // disposed before its last reference is replaced.
                if (currentLabel != null) {
                    Texture image = currentLabel.image;
                    if (image != null) {
                        image.dispose();
                        currentLabel.image = null;
                    }
                }
                currentLabel = new ScaleLabel(scaleInfo.scale);

                ScaleLabel scale = currentLabel;
                if ((scale.image != null)) {
                    // No need to update the label image.
                } else {
                    // Create the label image.
                    final Paint paint = this.textPaint;
                    final Paint wpaint = this.strokePaint;
                    // Builds a texture from the label's text. The Bitmap is recycled as soon as
                    // the Texture has been constructed from it.
                    final Bitmap bm = BitmapUtils.createTextBitmap(scale.scale.toString(), paint, wpaint);
                    scale.image = new Texture(gl, bm);
                    bm.recycle();
                }

                // Uses the length from ScaleInfo, not from computeLength.
                drawLabel(gl, camera, currentLabel, scaleInfo.length);
            }
        }

        camera.setProjectionPerspective();
    }

    /*
     * @see app.render.base.InputHandler#onUnload()
     */
    @Override
    public final void onUnload() {
        // Only drops texture references and does not dispose them. The next updateBitmaps sees
        // null images and builds fresh textures, and the fallback path rebuilds currentLabel.
        // Clearing previousScales keeps these labels from being disposed later.
        synchronized (scales) {
            previousScales.clear();

            Iterator iter = scales.iterator();
            while (iter.hasNext()) {
                ScaleLabel drawable = (ScaleLabel) iter.next();
                drawable.image = null;
            }

            if (currentLabel != null) {
                currentLabel.image = null;
                currentLabel = null;
            }
        }
    }

    @Override
    public final void onDestroy() {
    }

    @Override
    public final boolean dispatchEvent(TouchEvent event) {
        return false;
    }

    @Override
    public final void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        requestRefresh();
    }

    /**
     * Redraws the scale bar after a caller changed its style (anchor, offset).
     */
    public final void update() {
        requestRefresh();
    }

    /**
     * Updates the bitmap images of the scales: releases the images of removed
     * scales and creates the missing ones.
     *
     * @param gl the graphic context
     */
    public final void updateBitmaps(GraphicContext gl) {
        // Cleanup pre-existing scale label images.
        if (previousScales.size() > 0) {
            // This method does not lock scales itself; onDraw calls it while holding that lock.
            // Textures of queued labels are disposed and the queue is emptied, so each queued
            // label is handled once.
            for (Object o : previousScales) {
                ScaleLabel d = (ScaleLabel) o;
                if (d.image != null) {
                    Texture texture = d.image;
                    if (texture != null) {
                        texture.dispose();
                        d.image = null;
                    }
                }
            }

            previousScales.clear();
        }

        // Setup scale label images.
        for (Object scale1 : scales) {
            ScaleLabel scale = (ScaleLabel) scale1;
            if (scale.image != null) {
                // No need to update the label image.
                continue;
            }

            // Create the label image.
            final Paint paint = this.textPaint;
            final Paint wpaint = this.strokePaint;
            final Bitmap bitmap = BitmapUtils.createTextBitmap(scale.scale.toString(), paint, wpaint);
            scale.image = new Texture(gl, bitmap);
            bitmap.recycle();
        }
    }

    /**
     * Draws a label at the proper map location on the screen.
     *
     * @param gl       the GL graphics
     * @param camera   the camera transform
     * @param selected the selected scale drawable
     * @param length   the computed scale bar length, in pixels
     */
    public final void drawLabel(GraphicContext gl, GlTileCamera camera, ScaleLabel selected,
                                float length) {
        float mWidth = camera.getClientWidth();
        float mHeight = camera.getClientHeight();

        final float padding = style.padding;
        final int tickWidth = style.tickWidth;
        final int tickSize = tickWidth / 2;
        final int outline = style.outlineWidth;

        final PointF anchorOffset = new PointF();
        anchorOffset.set(style.margin);

        // Compute the scale bar anchor point.
        final PointF scaleOffset = style.offset;
        float imageHeight = (selected.image == null) ? 0 : selected.image.imageHeight;
        float mw = style.maxWidth;

        // The anchor box is maxWidth wide and as tall as the label plus margin.y, whatever the
        // actual bar length. The bar and the label are then aligned inside it.
        RectF rect = new RectF(0, 0, mw, imageHeight + anchorOffset.y);

        float left = 0f; // compute left and top anchor.
        float top = 0f;
        // Edge anchors are inset by padding and centred ones are not; offset is added in every
        // case. For example, the default BOTTOM_RIGHT on a 1080x1920 client at density 1 with a 20
        // px label gives a 120x22 box with left = 1080-120-7 = 953 and top = 1920-22-7 = 1891.
        switch (style.anchor) {
            // First row.
            case TOP_LEFT: {
                left = scaleOffset.x + padding;
                top = scaleOffset.y + padding;
            }
            break;
            case TOP: {
                left = ((mWidth / 2f) - (rect.width() / 2f)) + scaleOffset.x;
                top = scaleOffset.y + padding;
            }
            break;
            case TOP_RIGHT: {
                left = (mWidth - rect.width()) + scaleOffset.x - padding;
                top = scaleOffset.y + padding;
            }
            break;
            // Second row.
            case LEFT: {
                left = scaleOffset.x + padding;
                top = (mHeight / 2f - rect.height() / 2f) + scaleOffset.y;
            }
            break;
            case CENTER: {
                left = ((mWidth / 2f) - (rect.width() / 2f)) + scaleOffset.x;
                top = (mHeight / 2f - rect.height() / 2f) + scaleOffset.y;
            }
            break;
            case RIGHT: {
                left = (mWidth - rect.width()) + scaleOffset.x - padding;
                top = (mHeight / 2f - rect.height() / 2f) + scaleOffset.y;
            }
            break;
            // Third row.
            case BOTTOM_LEFT: {
                left = scaleOffset.x + padding;
                top = (mHeight - rect.height()) + scaleOffset.y - padding;
            }
            break;
            case BOTTOM: {
                left = ((mWidth / 2f) - (rect.width() / 2f)) + scaleOffset.x;
                top = (mHeight - rect.height()) + scaleOffset.y - padding;
            }
            break;
            case BOTTOM_RIGHT: {
                left = (mWidth - rect.width()) + scaleOffset.x - padding;
                top = (mHeight - rect.height()) + scaleOffset.y - padding;
            }
            break;
        }
        final RectF anchor = new RectF(left, top, left + rect.width(),
                top + rect.height());

        // Compute the scale rect.
        left = anchor.left;
        // Left-column anchors keep left at anchor.left. Continuing the example, a 100 px
        // right-aligned bar starts at 1073-100 = 973. It spans 1903 to 1913 vertically, which is
        // barHeight 10 up from anchor.bottom.
        switch (style.anchor) {
            case TOP:
            case CENTER:
            case BOTTOM: {
                // center
                left = anchor.left + (anchor.width() / 2f) - length / 2f;
            }
            break;
            case TOP_RIGHT:
            case RIGHT:
            case BOTTOM_RIGHT: {
                // right-alignment
                left = anchor.right - length;
            }
            break;
        }
        final RectF rScale = new RectF(left, anchor.bottom - style.barHeight, left + length,
                anchor.bottom);

        // Compute the tick line boxes for both ends and the bottom line.
        final int outlineColor = style.outlineColor;
        final int fillColor = style.fillColor;

        // steps through the tick width one pixel at a time
        int iteration = 0;
        float lastRemaining = tickWidth;

        while (lastRemaining > 0) {
            iteration++;
            if (iteration % 2 != 0) {
                if (lastRemaining > 1) {
                    lastRemaining -= 1;
                } else {
                    break;
                }
            } else {
                if (lastRemaining > 1) {
                    lastRemaining -= 1;
                } else {
                    break;
                }
            }
        }

        // left line
        float tick_bottom = tickSize + (tickWidth % 2);

        // For non-negative tickWidth, tickSize plus tick_bottom equals tickWidth, split around the
        // bar edge. For example, tickWidth 3 gives tickSize 1 and tick_bottom 2, so the left tick
        // spans left-1 to left+2; at tickWidth 1 it spans left to left+1.
        final RectF lboxLine = new RectF(rScale.left - tickSize, rScale.top,
                rScale.left + tick_bottom, rScale.bottom);

        // right line
        final RectF rboxLine = new RectF(rScale.right - tick_bottom, rScale.top,
                rScale.right + tickSize, rScale.bottom);

        // bottom line
        final RectF bboxLine = new RectF(rScale.left - tickSize, rScale.bottom - tick_bottom, rScale.right + tickSize, rScale.bottom + tickSize);


        // Draw the outline
        final RectF dst = new RectF();
        // Each box is first drawn grown by outline on every side in fillColor, then drawn again in
        // outlineColor on top. The order matters, because drawing the larger boxes second would
        // cover the lines; with the defaults, white borders sit under black lines.
        dst.set(lboxLine.left - outline, lboxLine.top - outline, lboxLine.right + outline, lboxLine.bottom + outline);
        style.drawBorder(gl, camera, dst, fillColor);

        dst.set(rboxLine.left - outline, rboxLine.top - outline, rboxLine.right + outline, rboxLine.bottom + outline);
        style.drawBorder(gl, camera, dst, fillColor);

        dst.set(bboxLine.left - outline, bboxLine.top - outline, bboxLine.right + outline, bboxLine.bottom + outline);
        style.drawBorder(gl, camera, dst, fillColor);

        // Draw the scale
        style.drawBorder(gl, camera, lboxLine, outlineColor);
        style.drawBorder(gl, camera, rboxLine, outlineColor);
        style.drawBorder(gl, camera, bboxLine, outlineColor);

        // finally, draw the label Bitmap
        left = anchor.left;
        top = anchor.top;
        // The label's top is anchor.top in every case. The right column also moves left by
        // tickWidth plus two outlines to clear the right tick. For a 40 px label with margin.x 5,
        // tickWidth 1 and outline 1, left = 1073-40-5-3 = 1025.
        switch (style.anchor) {
            // First column.
            case TOP_LEFT:
            case LEFT:
            case BOTTOM_LEFT: {
                left = (anchor.left + (anchorOffset.x));
            }
            break;
            // Second column.
            case TOP:
            case CENTER:
            case BOTTOM: {
                left = anchor.left
                        + (anchor.width() / 2f)
                        - ((selected.image == null) ? 0 : selected.image.imageWidth / 2f);
            }
            break;
            // Third column.
            case TOP_RIGHT:
            case RIGHT:
            case BOTTOM_RIGHT: {
                left = anchor.right
                        - ((selected.image == null) ? 0 : selected.image.imageWidth)
                        - (anchorOffset.x)
                        // adjust for scale length width (2 * line + tickWidth)
                        - (tickWidth + (outline * 2));

            }
            break;
        }

        PointF lblPoint = new PointF(left, top);

        if (selected.image != null) {
            selected.image.drawAt(gl, camera, lblPoint.x, lblPoint.y, false);
        }
    }

    /**
     * @param zoom     the current MapView zoom level being used
     * @param tileSize the size of MapView tile size, in pixels
     * @param point    the point of interest
     * @return an appropriate ScaleInfo given current center latitude and zoom
     * level.
     */
    public final ScaleInfo findScale(float zoom, float tileSize, NTGeoLocation point) {
        final float meterPerPixel1 = GeoUtils.getMetersPerPixel(zoom, tileSize, point);

        synchronized (scales) {
            Iterator iter = scales.iterator();
            ScaleLabel sl = null;
            float pixelLength = 0;

            // Walks the labels largest first. An oversize label (-1) is skipped unless it is the
            // last and smallest one, whose unit then goes to pickScale. At the first undersize
            // label (-2), the previous label supplies the unit; it must be oversize, since a fit
            // would have ended the loop. At index 0 the label itself is used, and a fitting label
            // breaks out and is returned with its length.
            while (iter.hasNext()) {
                sl = (ScaleLabel) iter.next();
                // indexOf matches by equals. Each label is a separate object, so this gives the
                // current position.
                final int idx = scales.indexOf(sl);
                pixelLength = style.computeLength(meterPerPixel1, sl);

                if (pixelLength == -1) { // oversize
                    if (idx == scales.size() - 1) {
                        return style.pickScale(meterPerPixel1, sl);
                    } else {
                        continue;
                    }
                } else if (pixelLength == -2) { // undersize
                    ScaleLabel s = sl;
                    if (idx >= 1) {
                        s = (ScaleLabel) scales.get(idx - 1);
                    }

                    return style.pickScale(meterPerPixel1, s);
                }
                break;
            }

            // Happens only when scales is empty.
            if (sl == null) {
                return null;
            }
            return new ScaleInfo(sl.scale, pixelLength);
        }
    }
}
