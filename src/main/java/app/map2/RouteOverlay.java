/*
 * Renders a target marker, a two-colour direction line and a distance label around the map
 * camera's position. In draw, the order is: apply any pending texture clear, lazily create the
 * marker sprite, draw the line in the current projection, then switch to ortho 2D for the marker
 * and label. targetLocation is the shared input; while it equals CameraState.NO_LOCATION, line and
 * label are skipped. Sizes are scaled by display density once, in the constructor.
 */
package app.map2;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.os.Handler;

import app.map.overlay.CounterListener;

import app.mapicon.BitmapUtils;
import app.mapicon.SpriteTexture;
import app.mapicon.Texture;

import com.sysazo.components.common.location.NTGeoLocation;
import com.sysazo.components.common.location.NTLocationUtil;
import com.sysazo.components.map3.render.layer.internal.math.NTVector2;

import java.math.BigDecimal;

import app.util4.CameraState;
import app.util4.FloatColor;

import app.map.view.GlTileCamera;
import app.map.view.MapContext2;

import map.render.gl.GraphicContext;
import map.render.gl.ShapeRenderer;

import app.geometry.Matrix4;

import billboard.BillboardLayer;

public final class RouteOverlay {

    /**
     * Float.MIN_VALUE is the smallest positive float, so the billboard starts just off the origin
     * until a draw repositions it.
     */
    public static final NTVector2 MIN_POINT = new NTVector2(Float.MIN_VALUE, Float.MIN_VALUE);

    public final Context context;

    public final ShapeRenderer shapeRenderer;

    public CounterListener mapLayer;
    public final BillboardLayer overlayGroup;
    public final NTGeoLocation targetLocation;

    /**
     * -1 means no marker resource: no sprite is created and a disabled layer never resolves to
     * DISABLED.
     */
    public int markerId = -1;

    public float unitSize;
    public float gapSize;
    public final PointF textOffset;
    public float textSize;
    public Texture label;
    public boolean visible;
    public final boolean showOverlay;
    public final boolean showLine;
    public final boolean showLabel;
    /**
     * Requests disposal of billboard and label textures; draw consumes it once before drawing and
     * resets it.
     */
    public boolean needsClear = false;

    public int primaryColor = Color.rgb(255, 119, 119);
    public int secondaryColor = Color.WHITE;

    public final float strokeWidth;
    public Paint textPaint = null;
    public Paint strokePaint = null;
    public int textColor = Color.RED;

    public OverlayController overlayController;

    public RouteOverlay(Context context) {
        this.context = context;

        new Handler();
        shapeRenderer = new ShapeRenderer();
        // With density 2 this gives unitSize 2, textOffset (20, 70), textSize 30 and strokeWidth 4
        // pixels.
        final float density = context.getResources().getDisplayMetrics().density;
        unitSize = density * 1;
        gapSize = unitSize;
        targetLocation = new NTGeoLocation(CameraState.NO_LOCATION);
        textOffset = new PointF(10 * density, 35 * density);
        textSize = 15 * density;
        strokeWidth = density * 2;
        visible = true;
        showOverlay = true;
        showLine = true;
        showLabel = true;

        final Paint textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setColor(textColor);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setTextSize(textSize);
        this.textPaint = textPaint;

        // The stroke paint starts as a copy of the text paint, keeping antialiasing and text size,
        // then becomes a white outline of strokeWidth.
        final Paint strokePaint = new Paint(textPaint);
        strokePaint.setColor(Color.WHITE);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(strokeWidth);
        this.strokePaint = strokePaint;

        final BillboardLayer layer = new BillboardLayer(MIN_POINT.x, MIN_POINT.y);
        layer.setClickable(false);
        layer.listener = new ScrollCursorListener(this);
        this.overlayGroup = layer;
    }

    public final void drawDistanceLabel(GraphicContext gc, GlTileCamera c) {
        if (targetLocation.equals(CameraState.NO_LOCATION)) {
            return;
        }

        final int distance = NTLocationUtil.getDistance(c.getLocation(), targetLocation);
        final int distanceRound;
        if (distance > 0) {
            // Rounds to the nearest 10 with integer arithmetic; (distance + 5) / 10 is already
            // truncated, so floor changes nothing. E.g. 1234 gives 1239 / 10 = 123, then 1230.
            distanceRound = (int) (Math.floor((distance + 5) / 10) * 10);
        } else if (distance < 0) {
            distanceRound = (int) (Math.ceil((distance - 5) / 10) * 10);
        } else {
            distanceRound = 0;
        }
        final String displayLabel;
        if (distanceRound < 1000) {
            displayLabel = distanceRound % 1000 + "m";
        } else if (distanceRound < 100000) {
            // One decimal of kilometres: 1230 gives km 1 and rest 230; 0.01 × 230 = 2.3 is cut to
            // 2 by ROUND_DOWN, giving "1.2" plus the unit sign.
            final int km = distanceRound / 1000;
            final int rest = distanceRound % 1000;
            final double tenths = 0.01 * Math.abs(rest);
            displayLabel = km + "." + new BigDecimal(tenths).setScale(0, BigDecimal.ROUND_DOWN) + "\u339E";
        } else if (distanceRound < 10000000) {
            displayLabel = (distanceRound / 1000) + "\u339E";
        } else {
            displayLabel = "9999" + "\u339E";
        }

        final Bitmap bitmap = BitmapUtils.createTextBitmap(displayLabel, textPaint, strokePaint);
        // The label texture is reused across frames; if updateBitmap reports failure, it is
        // disposed and rebuilt from the new bitmap.
        if (label == null) {
            label = new Texture(gc, bitmap);
        } else {
            if (!label.updateBitmap(gc, bitmap)) {
                label.dispose();
                label = new Texture(gc, bitmap);
            }
        }
        bitmap.recycle();

        final Texture texture = label;
        // The label sits at the screen centre shifted by textOffset, e.g. 540 + 20 = 560 across a
        // 1080-pixel width at density 2.
        final float pixelX = c.getClientWidth() / 2f + textOffset.x;
        final float pixelY = c.getClientHeight() / 2f + textOffset.y;

        texture.drawAt(gc, c, pixelX, pixelY, true);
    }

    public final void drawDirectionLine(GraphicContext gc, GlTileCamera c) {
        if (targetLocation.equals(CameraState.NO_LOCATION)) {
            return;
        }

        final PointF start = c.worldToGround(c.getLocation());
        final PointF end = c.worldToNearGround(targetLocation);
        final float width = end.x - start.x;
        final float height = end.y - start.y;
        float lineLength = (float) Math.sqrt(width * width + height * height);
        // atan only spans -90 to 90 degrees, so 180 is added when the target lies left of the
        // start; width -10, height 0 gives 180. A zero width divides to infinity in float and
        // yields ±90 instead of throwing.
        float angle = (float) Math.toDegrees(Math.atan(height / width));
        if (end.x < start.x) {
            angle += 180.0f;
        }

        // Splits unitSize into a half-width above (front) and below (end2) the line, one unit at a
        // time. unitSize 2 gives front 1, end2 -1; 1.5 gives front 1, end2 0, because the int
        // compound subtraction truncates -0.5 toward zero.
        int front = 0;
        int end2 = 0;
        float lineUnit = unitSize;
        while (lineUnit > 0.0f) {
            if (lineUnit >= 1.0f) {
                front++;
                lineUnit -= 1.0f;
            } else {
                front -= lineUnit;
                lineUnit = 0.0f;
            }
            if (lineUnit >= 1.0f) {
                end2--;
                lineUnit -= 1.0f;
            } else {
                end2 -= lineUnit;
                lineUnit = 0.0f;
            }
        }

        // The matrix is reset, moved to the line start and rotated by angle, so both segments run
        // along local x from 0 to lineLength. The wider secondary band is drawn first, leaving it
        // as a border around the primary: density 2 gives bands 3 to -3 and 1 to -1.
        final Matrix4 matrix = gc.getMatrix();
        matrix.reset();
        matrix.translate(start.x, start.y);
        matrix.rotate(angle, 0.0f, 1.0f);

        // draw secondary
        drawSegment(gc, c, new RectF(0, front + gapSize, lineLength, end2 - gapSize), secondaryColor);

        // draw primary
        drawSegment(gc, c, new RectF(0, front, lineLength, end2), primaryColor);

    }

    public final void drawSegment(GraphicContext gc, GlTileCamera c, RectF rectF, int color) {
        // Converts the packed colour to 0..1 float channels with alpha forced to 1, e.g. rgb(255,
        // 119, 119) becomes about (1.0, 0.467, 0.467). Right and bottom are truncated to int.
        shapeRenderer.drawRect(gc, c, gc.getMatrix(),
            rectF.left, rectF.top, (int) rectF.right, (int) rectF.bottom,
            new FloatColor(Color.red(color) / 255.0f, Color.green(color) / 255.0f, Color.blue(color) / 255.0f, 1.0f), false);
    }

    public final synchronized void draw(GraphicContext gc, MapContext2 mapContext) {
        if (!visible) {
            return;
        }
        // The pending clear runs before any drawing; label becomes null so drawDistanceLabel
        // builds a fresh texture.
        if (needsClear) {
            overlayGroup.disposeTextures();

            final Texture texture = label;
            if (texture != null) {
                texture.dispose();
                label = null;
            }
            needsClear = false;
        }

        final BillboardLayer layer = overlayGroup;
        BillboardLayer.BillboardType billboardType;
        // DISABLED is chosen only for a disabled layer with a marker id; every other case resolves
        // to NORMAL.
        if (!layer.enabled && markerId != -1) {
            billboardType = BillboardLayer.BillboardType.DISABLED;
        } else {
            billboardType = layer.getStatus().ordinal() != 1 ? BillboardLayer.BillboardType.NORMAL : BillboardLayer.BillboardType.NORMAL;
        }
        // Only ordinal 0 reaches the lazy setup: the NORMAL sprite is created once from markerId
        // via the texture cache, or set to null without a marker.
        switch (billboardType.ordinal()) {
            default :
                break;
            case 0 :
                if (overlayGroup.getOverlayFor(BillboardLayer.BillboardType.NORMAL) == null) {
                    overlayGroup.setOverlayFor(markerId != -1
                        ? new SpriteTexture(context, gc, markerId, mapContext.textureCache) : null,
                        BillboardLayer.BillboardType.NORMAL);
                }
                break;
        }

        final GlTileCamera camera = mapContext.tileCamera;

        // The line is drawn before the ortho switch below, so it uses the perspective projection
        // set by the caller.
        if (showLine) {
            drawDirectionLine(gc, camera);
        }

        camera.setProjectionOrtho2D();

        // draw marker
        if (showOverlay) {
            final BillboardLayer layer1 = overlayGroup;
            if (layer1.getOverlay() != null) {
                overlayGroup.draw(gc, camera);
            }
        }

        if (showLabel) {
            drawDistanceLabel(gc, camera);
        }
    }

    public final synchronized void setVisible(boolean visible) {
        this.visible = visible;
        // Visibility changes ask the map view for a redraw; refresh does nothing until an
        // overlayController is attached.
        refresh();
    }

    public final void refresh() {
        if (overlayController != null) {
            overlayController.mapView.requestRefresh();
        }
    }

}
