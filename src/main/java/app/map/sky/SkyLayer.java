/*
 * Draws a sky bitmap as a flat 2D texture over the camera's sky rectangle. The texture is decoded
 * from skyResId on the first onDraw that needs it, and decoded again when redrawNeeded is set.
 * onUnload drops the reference, so the next draw decodes the bitmap again. Touch events are never
 * consumed.
 */
package app.map.sky;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.RectF;

import app.bike.map.TouchEvent;
import app.map.view.GlTileCamera;
import app.map.view.MapContext2;
import app.mapicon.Texture;
import app.render.base.InputHandler;

import map.render.gl.GraphicContext;

public final class SkyLayer extends InputHandler {
    public final Context context;

    public Texture skyTexture;
    /**
     * -1 means no resource is chosen. onDraw then draws nothing, unless a texture already exists
     * and no rebuild is asked for.
     */
    public int skyResId = -1;

    public boolean redrawNeeded;

    public SkyLayer(Context context, MapContext2 mapContext) {
        super(mapContext);
        this.context = context;
    }

    @Override
    public final void onAttach(GraphicContext context) {
    }

    @Override
    public final void onDraw(GraphicContext context, MapContext2 mapContext) {
        GlTileCamera skyCamera = mapContext.camera;
        RectF skyRect = skyCamera.getSkyRect();
        // A sky band under one unit high is skipped before any texture work.
        if (skyRect.height() < 1.0F) {
            return;
        }
        Texture texture = this.skyTexture;
        if (this.redrawNeeded || this.skyTexture == null) {
            if (this.skyResId != -1) {
                if (this.skyTexture != null) {
                    // The old texture is disposed before it is replaced, so a rebuild does not
                    // leave it allocated.
                    this.skyTexture.dispose();
                }
                Bitmap bitmap = BitmapFactory.decodeResource(this.context.getResources(), skyResId);
                this.skyTexture = new Texture(context, bitmap);
                texture = this.skyTexture;
            } else {
                texture = null;
            }
        }
        if (texture == null) {
            return;
        }

        // Switches to an orthographic projection for the flat sky draw; the perspective projection
        // is restored once the region is drawn.
        skyCamera.setProjectionOrtho2D();

        float textureHeight = texture.getHeight();
        float textureWidth = texture.getWidth();

        // スカイテクスチャを中央寄せで表示する
        float cutHeight = textureHeight > skyRect.height()
                ? texture.getHeight() - skyRect.height() : 0;
        // For a 512x256 texture and a 400x100 sky rect: cutWidth is 112, offsetX 56, cutHeight
        // 156, offsetY 156, cutRightX 400 and cutBottomY 100. The horizontal surplus is split
        // evenly, while offsetY takes the whole vertical surplus. A texture smaller than the rect
        // gives cuts of 0, so the whole texture is used.
        float cutWidth = textureWidth > skyRect.width()
                ? texture.getWidth() - skyRect.width() : 0;

        float offsetX = cutWidth / 2.0F;
        float offsetY = cutHeight;

        float cutRightX = textureWidth - cutWidth;
        float cutBottomY = textureHeight - cutHeight;
        float drawWidth = skyRect.width();
        float drawHeight = skyRect.height() + 1.0f;

        texture.drawRegion(context, skyCamera, offsetX, offsetY, cutRightX, cutBottomY,
                0.0f, 0.0f, drawWidth, drawHeight, false);

        skyCamera.setProjectionPerspective();
    }

    @Override
    public final boolean dispatchEvent(TouchEvent event) {
        return false;
    }

    @Override
    public final void onDestroy() {

    }

    @Override
    public final void onUnload() {
        this.skyTexture = null;
    }
}
