/*
 * Base for overlays that show a bitmap at a map location. Subclasses build the bitmap; draw turns
 * it into a sprite texture on a billboard layer and reuses that texture until dirty is set. Each
 * draw switches the camera to orthographic projection, moves the billboard to the location's
 * screen point, draws it, then switches back to perspective.
 */
package app.map.overlay3;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PointF;

import app.mapicon.SpriteTexture;

import app.map.view.GlTileCamera;

import billboard.BillboardLayer;

import com.sysazo.components.common.location.NTGeoLocation;

import map.render.gl.GraphicContext;

/**
 * 地点に画像を表示するオーバーレイ
 */
public abstract class BitmapOverlay {

    public final BillboardLayer anchor;
    public final Context context;
    public boolean dirty = false;
    public final NTGeoLocation location;

    public BitmapOverlay(Context context, NTGeoLocation location) {
        this.context = context;
        this.location = location;
        // Starting position only; draw overwrites it with the projected point before each draw.
        anchor = new BillboardLayer(Float.MIN_VALUE, Float.MIN_VALUE);

    }

    public abstract Bitmap createBitmap(Context context);

    public final void draw(GraphicContext graphicContext, GlTileCamera glTileCamera) {
        // A null location draws nothing at all.
        if (location != null) {
            // 描画内容が変わった場合はテクスチャを作り直す
            if (dirty) {
                // Dropping the textures makes getOverlay return null below, so the bitmap is built
                // again in this same draw.
                anchor.disposeTextures();
                dirty = false;
            }
            if (anchor.getOverlay() == null) {
                Bitmap createBitmap = createBitmap(context);
                if (createBitmap == null) {
                    // With no bitmap the frame is skipped and the next draw tries createBitmap
                    // again.
                    return;
                }
                anchor.setTexture(new SpriteTexture(graphicContext, createBitmap), BillboardLayer.BillboardType.NORMAL);
                // The bitmap is recycled once handed to SpriteTexture; it is rebuilt only after
                // the texture has been disposed.
                createBitmap.recycle();
            }
            glTileCamera.setProjectionOrtho2D();
            PointF worldToClient = glTileCamera.worldToClient(location);
            anchor.setPosition(worldToClient.x, worldToClient.y);
            anchor.draw(graphicContext, glTileCamera);
            glTileCamera.setProjectionPerspective();
        }
    }
}
