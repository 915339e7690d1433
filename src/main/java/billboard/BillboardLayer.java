package billboard;

import android.graphics.PointF;

import com.sysazo.components.map3.render.layer.internal.math.NTVector2;
import com.sysazo.components.map3.render.ndk.NTNvProjectionCamera;

import java.util.EnumMap;

import app.bike.map.TouchEvent;
import app.geometry.MapVertex;
import app.geometry.Matrix4;
import app.mapicon.Overlay;
import app.mapicon.SpriteTexture;
import map.render.gl.GraphicContext;
import map.traffic.AnchorPosition;

/**
 * One image on the map screen (a marker icon or a callout) with one overlay per state. It keeps
 * its position, offset, anchor, scale and rotation, draws the overlay of its current state and
 * turns touches into press, click and drag events for its listener.
 */
public class BillboardLayer {

    /** The overlay slots: one image per marker state. */
    public enum BillboardType {
        NORMAL,
        PRESSED,
        SELECTED,
        DISABLED
    }

    /** The touch state: ordinal 1 is the pressed state. */
    public enum MarkerStatus {
        NORMAL,
        PRESSED
    }

    /** Events of the billboard; each has a default that does nothing. */
    public interface GLMarkerViewListener {
        default void onTouchDown(BillboardLayer markerView) {
        }

        default void onTouchMove(BillboardLayer markerView, NTVector2 position) {
        }

        default void onTouchUp(BillboardLayer markerView, NTVector2 position) {
        }

        default void onClick(NTVector2 position) {
        }

        default void onLongPress() {
        }

        default void onChangeStatus() {
        }

        default void onDragStart(BillboardLayer view, NTVector2 position) {
        }

        default void onDrag(BillboardLayer view, NTVector2 position) {
        }

        default void onDragEnd(BillboardLayer view) {
        }

        default void onPressCancel() {
        }
    }

    /** The touch bounds that mean "the drawn image itself". */
    public static final MapVertex DEFAULT_TOUCH_BOUNDS = new MapVertex(0f, 0f, 0f, 0f);

    /** Presses held this long without moving away count as a long press. */
    private static final long LONG_PRESS_MILLIS = 500L;

    public final NTVector2 position;
    public final NTVector2 offset = new NTVector2();
    private final PointF scale = new PointF(1f, 1f);
    private final PointF worldScale = new PointF(1f, 1f);
    private final EnumMap<BillboardType, Overlay> overlays = new EnumMap<>(BillboardType.class);
    public final MapVertex vertex = new MapVertex(0f, 0f, 0f, 0f);

    public GLMarkerViewListener listener;
    private MarkerStatus status = MarkerStatus.NORMAL;
    private AnchorPosition gravity = AnchorPosition.CENTER;
    private float rotation;
    public float alpha = 1f;
    public boolean visible = true;
    public boolean enabled = true;
    private boolean selected;
    private boolean clickable = true;
    private boolean draggable;
    private boolean dimensionEnabled = true;
    private boolean locked;
    private boolean forceTouchMode;
    private MapVertex forceTouchBounds = DEFAULT_TOUCH_BOUNDS;

    private boolean pressing;
    private boolean dragging;
    private long pressTime;

    public BillboardLayer(float x, float y) {
        position = new NTVector2(x, y);
    }

    public final NTVector2 getPosition() {
        return position;
    }

    public final PointF getOffset() {
        return offset;
    }

    public final PointF getScale() {
        return scale;
    }

    public final void setScale(float x, float y) {
        scale.set(x, y);
    }

    public final PointF getWorldScale() {
        return worldScale;
    }

    public final void setWorldScale(float x, float y) {
        worldScale.set(x, y);
    }

    public final void setRotation(float rotation) {
        this.rotation = rotation;
    }

    public final float getAlpha() {
        return alpha;
    }

    public final void setAlpha(float alpha) {
        this.alpha = alpha;
    }

    public final AnchorPosition getGravity() {
        return gravity;
    }

    public final void setGravity(AnchorPosition gravity) {
        this.gravity = gravity;
    }

    /** The anchor is the point of the image placed on the position. */
    public final void setAnchorPosition(AnchorPosition anchor) {
        setGravity(anchor);
    }

    public final void setDimensionEnabled(boolean dimensionEnabled) {
        this.dimensionEnabled = dimensionEnabled;
    }

    /**
     * Records the lock flag its owners set (icon layers lock, callouts do not); drawing and
     * touches do not depend on it. notify reports a change to the listener.
     */
    public final void setLocked(boolean locked, boolean notify) {
        if (this.locked == locked) {
            return;
        }
        this.locked = locked;
        if (notify) {
            notifyStatus();
        }
    }

    public final boolean isVisible() {
        return visible;
    }

    /** Hiding cancels a press in progress; notify reports the change to the listener. */
    public final void setVisible(boolean visible) {
        setVisible(visible, true);
    }

    public final void setVisible(boolean visible, boolean notify) {
        if (this.visible == visible) {
            return;
        }
        this.visible = visible;
        if (!visible) {
            cancelPress();
        }
        if (notify) {
            notifyStatus();
        }
    }

    public final boolean isEnabled() {
        return enabled;
    }

    public final void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /** As setEnabled; notify reports the change to the listener, as setVisible's flag does. */
    public final void setEnabled(boolean enabled, boolean notify) {
        this.enabled = enabled;
        if (notify) {
            notifyStatus();
        }
    }

    public final boolean isSelected() {
        return selected;
    }

    public final void setSelected(boolean selected) {
        this.selected = selected;
    }

    public final boolean isClickable() {
        return clickable;
    }

    public final void setClickable(boolean clickable) {
        this.clickable = clickable;
    }

    public final boolean isDraggable() {
        return draggable;
    }

    public final void setDraggable(boolean draggable) {
        this.draggable = draggable;
    }

    public final MarkerStatus getStatus() {
        return status;
    }

    public final void setStatus(MarkerStatus status) {
        this.status = status;
    }

    public final boolean getForceTouchMode() {
        return forceTouchMode;
    }

    public final void setForceTouchMode(boolean forceTouchMode) {
        this.forceTouchMode = forceTouchMode;
    }

    public final MapVertex getForceTouchBounds() {
        return forceTouchBounds;
    }

    public final void setForceTouchBounds(MapVertex forceTouchBounds) {
        this.forceTouchBounds = forceTouchBounds;
    }

    public final Overlay getOverlayFor(BillboardType type) {
        return overlays.get(type);
    }

    /** Sets the state's image; see setOverlayFor. */
    public final void setTexture(SpriteTexture texture, BillboardType type) {
        setOverlayFor(texture, type);
    }

    /** Replaces the state's overlay; the one it replaces is disposed. */
    public final void setOverlayFor(Overlay overlay, BillboardType type) {
        Overlay old = overlay == null ? overlays.remove(type) : overlays.put(type, overlay);
        if (old != null && old != overlay) {
            old.dispose();
        }
    }

    /** The overlay of the current state, falling back to NORMAL; null when there is none. */
    public final Overlay getOverlay() {
        Overlay overlay = overlays.get(currentType());
        return overlay != null ? overlay : overlays.get(BillboardType.NORMAL);
    }

    /** Disposes every overlay; the next frame builds them again. */
    public final void disposeTextures() {
        for (Overlay overlay : overlays.values()) {
            overlay.dispose();
        }
        overlays.clear();
    }

    /**
     * The GL context is gone: the overlays are dropped without disposing, since their GL objects
     * died with it.
     */
    public final void onUnload() {
        overlays.clear();
    }

    /** The screen box of the image: its top-left corner and its size. */
    public final MapVertex vertex() {
        return vertex;
    }

    /** Moves the billboard to a screen point. */
    public final void setPosition(float x, float y) {
        position.set(x, y);
        updateTransform();
    }

    /** While dragged, the billboard follows the touch. */
    public final void setDragPosition(float x, float y) {
        position.set(x, y);
        updateTransform();
    }

    /** Applies a changed state (offset, selection, enabled) and tells the listener. */
    public final void applyState() {
        updateTransform();
        notifyStatus();
    }

    /**
     * Recomputes the drawn box from the position, the offset, the anchor and the scales. The box
     * is the image's size times the scale and the world scale, with the anchor point on the
     * position plus the offset.
     */
    public final void updateTransform() {
        Overlay overlay = getOverlay();
        float width = overlay != null ? overlay.getWidth() : 0f;
        float height = overlay != null ? overlay.getHeight() : 0f;
        float sx = scale.x * worldScale.x;
        float sy = scale.y * worldScale.y;
        PointF anchor = anchorOffset(overlay);
        vertex.position.set(position.x + offset.x - anchor.x * sx, position.y + offset.y - anchor.y * sy);
        vertex.scaleX = width * sx;
        vertex.scaleY = height * sy;
    }

    /** Draws the overlay of the current state; nothing when hidden or without an overlay. */
    public final void draw(GraphicContext graphicContext, NTNvProjectionCamera camera) {
        if (!visible) {
            return;
        }
        Overlay overlay = getOverlay();
        if (overlay == null) {
            return;
        }
        float sx = scale.x * worldScale.x;
        float sy = scale.y * worldScale.y;
        PointF anchor = anchorOffset(overlay);
        overlay.setOpacity(alpha);
        Matrix4 matrix = graphicContext.getMatrix();
        matrix.reset();
        matrix.translate(position.x + offset.x, position.y + offset.y);
        matrix.rotate(rotation, 0, -1);
        matrix.scale(sx, sy, 1f);
        matrix.translate(-anchor.x, -anchor.y);
        overlay.draw(graphicContext, camera, matrix);
    }

    /**
     * Handles a touch: a press on the image goes PRESSED, a release on it clicks, and a draggable
     * billboard moved while pressed is dragged. Returns true when the touch was taken.
     */
    public final boolean onTouch(TouchEvent event) {
        if (event == null) {
            return false;
        }
        if (event.action == TouchEvent.TouchAction.CLEAR) {
            cancelPress();
            return false;
        }
        NTVector2 point = event.point;
        if (point == null || !visible || !enabled) {
            return false;
        }
        GLMarkerViewListener l = listener;
        switch (event.action) {
            case TOUCH_DOWN:
                if (!(clickable || draggable) || !hitTest(point)) {
                    return false;
                }
                pressing = true;
                dragging = false;
                pressTime = System.currentTimeMillis();
                status = MarkerStatus.PRESSED;
                if (l != null) {
                    l.onTouchDown(this);
                }
                notifyStatus();
                return true;
            case TOUCH_DRAG:
                if (!pressing) {
                    return false;
                }
                if (draggable) {
                    if (!dragging) {
                        dragging = true;
                        if (l != null) {
                            l.onDragStart(this, point);
                        }
                    } else if (l != null) {
                        l.onDrag(this, point);
                    }
                    return true;
                }
                if (l != null) {
                    l.onTouchMove(this, point);
                }
                if (!hitTest(point)) {
                    cancelPress();
                }
                return true;
            case TOUCH_UP:
                if (!pressing) {
                    return false;
                }
                boolean wasDragging = dragging;
                boolean inside = hitTest(point);
                pressing = false;
                dragging = false;
                status = MarkerStatus.NORMAL;
                if (l != null) {
                    l.onTouchUp(this, point);
                    if (wasDragging) {
                        l.onDragEnd(this);
                    } else if (inside && clickable) {
                        if (System.currentTimeMillis() - pressTime >= LONG_PRESS_MILLIS) {
                            l.onLongPress();
                        } else {
                            l.onClick(point);
                        }
                    }
                }
                notifyStatus();
                return true;
            default:
                return false;
        }
    }

    /** Ends a press without a click; a drag in progress ends where it is. */
    public final void cancelPress() {
        if (!pressing) {
            return;
        }
        boolean wasDragging = dragging;
        pressing = false;
        dragging = false;
        status = MarkerStatus.NORMAL;
        GLMarkerViewListener l = listener;
        if (l != null) {
            if (wasDragging) {
                l.onDragEnd(this);
            }
            l.onPressCancel();
        }
        notifyStatus();
    }

    private boolean hitTest(PointF point) {
        MapVertex box = vertex;
        if (forceTouchMode && forceTouchBounds != DEFAULT_TOUCH_BOUNDS) {
            box = forceTouchBounds;
        }
        float left = box.position.x;
        float top = box.position.y;
        return point.x >= left && point.x <= left + box.scaleX
                && point.y >= top && point.y <= top + box.scaleY;
    }

    private BillboardType currentType() {
        if (!enabled) {
            return BillboardType.DISABLED;
        }
        if (status == MarkerStatus.PRESSED) {
            return BillboardType.PRESSED;
        }
        if (selected) {
            return BillboardType.SELECTED;
        }
        return BillboardType.NORMAL;
    }

    private PointF anchorOffset(Overlay overlay) {
        PointF anchor = overlay != null ? overlay.getAnchorOffset(gravity) : null;
        return anchor != null ? anchor : new PointF();
    }

    private void notifyStatus() {
        GLMarkerViewListener l = listener;
        if (l != null) {
            l.onChangeStatus();
        }
    }
}
