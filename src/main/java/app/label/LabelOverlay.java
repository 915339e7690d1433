/*
 * Abstract base for map labels, each backed by a BillboardLayer marker whose LabelMarkerListener
 * routes clicks and status changes back here. Setters change state under the object lock and call
 * notifyChanged, which asks the host LabelLayer to redraw once addLabel has set host. draw builds
 * the marker texture lazily from an icon resource, an icon bitmap or the subclass's createBitmap,
 * and rebuilds it after dirty is set. It also fades labels that are off the current floor and
 * draws nothing until LabelLayer has written a client position.
 */
package app.label;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.util.DisplayMetrics;

import com.sysazo.components.common.location.NTFloorData;
import com.sysazo.components.common.location.NTGeoLocation;
import com.sysazo.components.map3.render.layer.internal.math.NTVector2;
import com.sysazo.components.map3.type.NTZoomRange;

import billboard.BillboardLayer;
import app.mapicon.SpriteTexture;
import app.map.view.MapContext2;

import map.render.gl.GraphicContext;
import map.traffic.FloorOutsideDisplayType;

public abstract class LabelOverlay
{
    public final BillboardLayer marker;
    public final NTGeoLocation location;

    /**
     * Sort key in LabelLayer: labels with higher values draw later, on top, and are offered
     * touches first.
     */
    public int priority;
    public final Context context;
    public final PointF offset;
    /**
     * Handling when the label is not on the current floor: INVISIBLE drops it, TRANCELUCENT draws
     * it at 0.4 alpha, and other values draw it normally.
     */
    public FloorOutsideDisplayType visibility;
    public NTZoomRange zoomRange;
    /**
     * Null means the label has no floor; see isOnFloor.
     */
    public NTFloorData floorData;
    /**
     * -1 means no resource; the setters keep at most one of iconResId and iconBitmap in use.
     */
    public int iconResId;
    public Bitmap iconBitmap;
    /**
     * Set by the icon setters, so the next draw discards the old texture before building a new
     * one.
     */
    public boolean dirty;
    public LabelLayer host;

    public final SpriteTexture createIcon(GraphicContext graphicContext, MapContext2 mapContext, int resId, Bitmap bitmap)
    {
        SpriteTexture spriteTexture;
        Context ctx;

        ctx = this.context;
        // A resource id wins over the bitmap; with neither, no texture is made and null is
        // returned.
        if (resId != -1) {
            spriteTexture = new SpriteTexture(ctx, graphicContext, resId, mapContext.textureCache);
        } else {
            if (bitmap == null) {
                spriteTexture = null;
            } else {
                // scale the bitmap to the display density
                DisplayMetrics dm = ctx.getResources().getDisplayMetrics();
                if (dm.densityDpi != bitmap.getDensity()) {
                    // Example: a 160 dpi bitmap of 50 x 40 on a 320 dpi display gets scale 2.0 and
                    // becomes 100 x 80; the int casts truncate fractional sizes.
                    double scale = (double) dm.densityDpi / bitmap.getDensity();
                    int w = (int) (bitmap.getWidth() * scale);
                    int h = (int) (bitmap.getHeight() * scale);
                    bitmap = Bitmap.createScaledBitmap(bitmap, w, h, true);
                }
                spriteTexture = new SpriteTexture(graphicContext, bitmap);
            }
        }

        return (spriteTexture);
    }

    public abstract Bitmap createBitmap();

    public synchronized void refresh(GraphicContext graphicContext)
    {
        // LabelLayer calls this for labels it has removed.
        this.marker.disposeTextures();
    }

    public final NTGeoLocation getLocation()
    {
        return new NTGeoLocation(this.location);
    }

    public final boolean isOnFloor(NTFloorData nTFloorData)
    {
        NTFloorData other = this.floorData;
        boolean ret;

        // With a null query, the label matches when it has no floor or an outdoor one. With a null
        // label floor, it matches when the query floor is not indoor. Otherwise the floor IDs must
        // be equal: IDs 3 and 3 match, 3 and 4 do not.
        if (nTFloorData == null) {
            ret = other == null || !other.isIndoor();
        } else if (other == null) {
            ret = !nTFloorData.isIndoor();
        } else {
            ret = nTFloorData.getFloorID() == other.getFloorID();
        }

        return ret;
    }

    public abstract void onClick();

    public void release()
    {
        this.marker.disposeTextures();
        this.dirty = false;
    }

    public boolean draw(GraphicContext graphicContext, MapContext2 mapContext)
    {
        float alpha = 1;

        if (!this.marker.visible) {
            return false;
        } else {
            // The visibility check runs before the lock; the texture, alpha and offset work
            // happens under it and is shared with the synchronized setters.
            synchronized (this) {
                if (this.dirty) {
                    this.marker.disposeTextures();
                    this.dirty = false;
                }

                BillboardLayer.BillboardType type_ = BillboardLayer.BillboardType.NORMAL;
                if (this.marker.getOverlayFor(type_) == null)
                {
                    BillboardLayer layer = this.marker;
                    int _resId = this.iconResId;
                    SpriteTexture sprite;
                    if (this.iconResId != -1 || this.iconBitmap != null) {
                        sprite = this.createIcon(graphicContext, mapContext, _resId, this.iconBitmap);
                    } else {
                        // Reached only when no icon is set. The bitmap is recycled right after the
                        // texture is made, so createBitmap must return a bitmap that nothing else
                        // uses.
                        Bitmap bitmap = this.createBitmap();
                        sprite = new SpriteTexture(graphicContext, bitmap);
                        bitmap.recycle();
                    }

                    layer.setTexture(sprite, type_);
                }

                // translucent when the label is outside the current floor
                boolean visible = this.isOnFloor(mapContext.indoorLayer.floorData);
                boolean showLabel = !visible && this.visibility == FloorOutsideDisplayType.TRANCELUCENT;
                if (showLabel) {
                    alpha = 0.4f;
                }

                // Position stays INVALID_VECTOR until LabelLayer.drawLabels copies in a client
                // point; until then nothing is drawn, but true is still returned.
                if (!this.marker.position.equals(LabelOverlay.INVALID_VECTOR)) {
                    BillboardLayer layer = this.marker;
                    PointF _offset = this.offset;
                    float x = _offset.x;
                    float y = _offset.y;
                    PointF savedLoc = layer.offset;

                    // An offset change reaches the marker transform only when the value differs,
                    // so the transform is not updated every frame.
                    if (!savedLoc.equals(x, y)) {
                        savedLoc.set(x, y);
                        layer.updateTransform();
                    }

                    layer = this.marker;
                    layer.alpha = alpha;
                    layer.draw(graphicContext, mapContext.camera);
                }
            }
            // end of synchronize

            return true;
        }
    }

    /**
     * The constructor passes false, so a new label's draw returns false until this is called with
     * true.
     */
    public final synchronized void updateMarker(boolean bool)
    {
        this.marker.setVisible(bool);
    }

    /**
     * Changes only the off-floor display type, not marker visibility, so the label still shows on
     * its own floor.
     */
    public final void hide()
    {
        FloorOutsideDisplayType type_ = FloorOutsideDisplayType.INVISIBLE;
        synchronized(this) {
            this.visibility = type_;
            this.notifyChanged();
        }
    }

    public final synchronized void setIconBitmap(Bitmap bitmap)
    {
        this.iconResId = -1;
        this.iconBitmap = bitmap;
        this.dirty = true;
        this.notifyChanged();
    }

    public final synchronized void setIconResId(int n)
    {
        this.iconBitmap = null;
        this.iconResId = n;
        this.dirty = true;
        this.notifyChanged();
    }

    public final synchronized void setLocation(NTGeoLocation location)
    {
        // Updates the final location object in place instead of replacing it.
        this.location.set(location);
        this.notifyChanged();
    }

    /**
     * The point becomes the marker's offset from its position (applied at once); this overlay's
     * offset field is updated to match.
     */
    public final synchronized void setOffset(PointF pointF)
    {
        this.offset.set(pointF.x, pointF.y);
        this.marker.offset.set(pointF.x, pointF.y);
        this.marker.applyState();
    }

    public final synchronized void setEnabled(boolean bl)
    {
        this.setStateFlags(bl, true);
    }

    public final synchronized void setStateFlags(boolean enabled, boolean renderable)
    {
        this.marker.setEnabled(enabled, renderable);
    }

    /**
     * Does nothing until host is set, so calls made in constructors request no refresh.
     */
    public final void notifyChanged()
    {
        LabelLayer host = this.host;
        if (host != null) {
            host.requestRefresh();
        }
    }

    public LabelOverlay(Context context)
    {
        // A new label starts at the coordinates of INVALID_LOCATION, with no icon, priority 0 and
        // VISIBLE off-floor display.
        NTGeoLocation ntGeoLocation = INVALID_LOCATION;
        this.location = new NTGeoLocation(ntGeoLocation.getLatitude(), ntGeoLocation.getLongitude());
        this.priority = 0;
        this.offset = new PointF();
        this.visibility = FloorOutsideDisplayType.VISIBLE;
        this.iconResId = -1;
        this.iconBitmap = null;
        this.dirty = false;
        this.context = context;

        NTVector2 vector = INVALID_VECTOR;
        BillboardLayer billboardLayer = new BillboardLayer(vector.x, vector.y);
        billboardLayer.listener = new LabelMarkerListener(this);
        this.marker = billboardLayer;
        this.updateMarker(false);
    }

    public static final NTGeoLocation INVALID_LOCATION = new NTGeoLocation(Integer.MIN_VALUE, Integer.MIN_VALUE);
    /**
     * Float.MIN_VALUE is the smallest positive float, so this sentinel lies just off the origin
     * rather than at a large negative value; draw compares against it with equals.
     */
    public static final NTVector2 INVALID_VECTOR = new NTVector2(Float.MIN_VALUE, Float.MIN_VALUE);
}
