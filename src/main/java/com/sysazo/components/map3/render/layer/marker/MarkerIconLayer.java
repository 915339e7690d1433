/*
 * Draws a state-dependent icon as a billboard fixed to a point of a rectangle. Each frame,
 * applyIcon picks the texture for the node's current state and loads it from a drawable resource
 * on first use. updatePosition then places the node at the anchor point of the MapVertex area plus
 * an offset and draws it, skipping the draw while the node is hidden or getOverlay returns null.
 * Setters change the offset or icon and ask the owning MarkerController, through updateHolder, to
 * refresh the marker. Taps reach selectListener through MarkerEventListener.
 */
package com.sysazo.components.map3.render.layer.marker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PointF;

import com.sysazo.components.map3.render.layer.internal.math.NTVector2;
import com.sysazo.components.map3.render.ndk.NTNvProjectionCamera;

import billboard.BillboardLayer;
import billboard.BillboardLayer.BillboardType;
import app.geometry.MapVertex;
import map.render.gl.GraphicContext;
import app.mapicon.SpriteTexture;
import map.traffic.AnchorPosition;

public final class MarkerIconLayer {
    /**
     * Link to the owning MarkerController; while it is null, setters and status changes request no
     * update.
     */
    public MarkerOwnerRef updateHolder;
    public final BillboardLayer node;
    public final PointF offset;
    /**
     * Drawable resource ids for each icon state; -1 means that state has no icon.
     */
    public int normalResId;
    public final int selectedResId;
    public final int pressedResId;
    public final int disabledResId;
    public MarkerSelectListener selectListener;
    /**
     * The point of the target area the icon attaches to; updatePosition applies it to the node on
     * every call, replacing the CENTER set in the constructor.
     */
    public AnchorPosition anchor;
    /**
     * Set when the normal resource changes, so that the next applyIcon drops all loaded textures
     * and reloads them.
     */
    public boolean iconChanged;

    public MarkerIconLayer() {
        this.offset = new PointF();
        this.iconChanged = false;
        this.normalResId = -1;
        this.selectedResId = -1;
        this.pressedResId = -1;
        this.disabledResId = -1;
        PointF position = AbstractMarker.UNKNOWN_POSITION;
        BillboardLayer billboard = new BillboardLayer(position.x, position.y);
        billboard.setAnchorPosition(AnchorPosition.CENTER);
        billboard.setDimensionEnabled(false);
        billboard.setLocked(true, true);
        billboard.listener = new MarkerEventListener(this);
        this.node = billboard;
        this.anchor = AnchorPosition.TOP_LEFT;
    }

    /**
     * Decodes the resource, builds the texture and recycles the bitmap at once, so only the
     * texture keeps the image.
     */
    public static SpriteTexture loadIcon(GraphicContext gl, Context context, int resId) {
        Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), resId);
        SpriteTexture tex = new SpriteTexture(gl, bitmap);
        bitmap.recycle();
        return tex;
    }

    public final void updatePosition(GraphicContext gl, NTNvProjectionCamera projectionCamera, MapVertex positionHandle) {
        if (!this.node.isVisible() || this.node.getOverlay() == null) {
            return;
        }
        NTVector2 pos = new NTVector2();
        float px = positionHandle.position.x;
        float py = positionHandle.position.y;
        float sizeW = positionHandle.scaleX;
        float sizeH = positionHandle.scaleY;
        float right = px + sizeW;
        float bottom = py + sizeH;
        this.node.setAnchorPosition(this.anchor);
        // Pick the point of the area that matches the anchor
        switch (this.anchor) {
            case TOP_LEFT: {
                pos.x = px;
                pos.y = py;
                break;
            }
            case TOP: {
                pos.x = px + sizeW / 2.0f;
                pos.y = py;
                break;
            }
            case TOP_RIGHT: {
                pos.x = right;
                pos.y = py;
                break;
            }
            case LEFT: {
                pos.x = px;
                pos.y = py + sizeH / 2.0f;
                break;
            }
            case CENTER: {
                pos.x = px + sizeW / 2.0f;
                pos.y = py + sizeH / 2.0f;
                break;
            }
            case RIGHT: {
                pos.x = right;
                pos.y = py + sizeH / 2.0f;
                break;
            }
            case BOTTOM_LEFT: {
                pos.x = px;
                pos.y = bottom;
                break;
            }
            case BOTTOM: {
                pos.x = px + sizeW / 2.0f;
                pos.y = bottom;
                break;
            }
            case BOTTOM_RIGHT: {
                pos.x = right;
                pos.y = bottom;
                break;
            }
        }
        // The offset is added after the anchor point is chosen: an area at (10, 20) of size 30 x
        // 40 with anchor BOTTOM gives (25, 60), and an offset of (0, -5) makes it (25, 55).
        NTVector2 newPos = new NTVector2(pos.x + this.offset.x, pos.y + this.offset.y);
        // The coordinates are written into the PointF that getPosition returns, and then the node
        // is drawn with the projection camera.
        PointF nodePosition = this.node.getPosition();
        nodePosition.x = newPos.x;
        nodePosition.y = newPos.y;
        this.node.draw(gl, projectionCamera);
    }

    public final void applyIcon(GraphicContext gl, Context context) {
        // Disposing every texture first makes each state reload from the current resource ids.
        if (this.iconChanged) {
            this.node.disposeTextures();
            this.iconChanged = false;
        }
        // The priority is disabled, then pressed, then selected, then normal. A state only wins if
        // it has a resource id, so a pressed node with pressedResId -1 falls through to selected
        // or normal.
        BillboardType type = !this.node.isEnabled() && this.disabledResId != -1 ? BillboardType.DISABLED : (this.node.getStatus() == BillboardLayer.MarkerStatus.PRESSED && this.pressedResId != -1) ? BillboardType.PRESSED : (this.node.isSelected() && this.selectedResId != -1) ? BillboardType.SELECTED : BillboardType.NORMAL;
        // Icons are loaded lazily, only for the state in use
        switch (type) {
            case DISABLED: {
                if (this.disabledResId == -1 || this.node.getOverlayFor(BillboardType.DISABLED) != null) break;
                this.node.setOverlayFor(MarkerIconLayer.loadIcon(gl, context, this.disabledResId), BillboardType.DISABLED);
                break;
            }
            case PRESSED: {
                if (this.pressedResId == -1 || this.node.getOverlayFor(BillboardType.PRESSED) != null) break;
                this.node.setOverlayFor(MarkerIconLayer.loadIcon(gl, context, this.pressedResId), BillboardType.PRESSED);
                break;
            }
            case SELECTED: {
                if (this.selectedResId == -1 || this.node.getOverlayFor(BillboardType.SELECTED) != null) break;
                this.node.setOverlayFor(MarkerIconLayer.loadIcon(gl, context, this.selectedResId), BillboardType.SELECTED);
                break;
            }
            default: {
                // The normal icon is loaded whenever it is missing and its resource id is not -1.
                if (this.normalResId == -1 || this.node.getOverlayFor(BillboardType.NORMAL) != null) break;
                this.node.setOverlayFor(MarkerIconLayer.loadIcon(gl, context, this.normalResId), BillboardType.NORMAL);
            }
        }
    }

    /**
     * PointF.set copies the values into the existing offset, so later changes to the caller's
     * PointF have no effect.
     */
    public final synchronized void setOffset(PointF offset) {
        this.offset.set(offset);
        if (this.updateHolder != null) {
            this.updateHolder.owner.requestUpdate();
        }
    }

    /**
     * Only marks the icon as changed; the texture is replaced by the next applyIcon, which has the
     * GraphicContext needed to load it.
     */
    public final synchronized void setNormalResId(int resId) {
        this.normalResId = resId;
        this.iconChanged = true;
        if (this.updateHolder != null) {
            this.updateHolder.owner.requestUpdate();
        }
    }

    public interface MarkerSelectListener {
        void onSelect(MarkerIconLayer markerIconLayer);
    }
}
