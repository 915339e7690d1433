/*
 * Draws the indoor floor shape of the map and serves as the symbol, text and one-way callback
 * target of its own native canvas. onDraw stores the render context and camera, clears the
 * collision grid, then takes one of three paths: it draws every part through the native canvas,
 * plays a floor-change animation while floorTransition is below 1, or draws the current floor
 * steadily. renderContext is set only for the length of onDraw, so the draw callbacks have a
 * usable context only when they run inside that pass. Nothing is drawn until setPalette has
 * supplied a palette, and drawText needs setFontPaint to have set both paints first.
 */
package map.indoor;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.RectF;

import app.mapicon.ConcatTexture2D;
import app.mapicon.SpriteTexture;

import com.sysazo.components.common.location.NTFloorData;
import com.sysazo.components.map3.render.ndk.NTNvCanvas;
import com.sysazo.components.map3.render.ndk.gl.indoor.NTNvIndoorRenderer;
import com.sysazo.components.map3.render.ndk.loader.NTNvHeapMeshLoader;
import com.sysazo.components.map3.render.ndk.palette.INTNvPalette;
import com.sysazo.components.map3.render.ndk.palette.NTNvPaletteAnnotationPaint;
import com.sysazo.components.map3.render.ndk.palette.NTNvPaletteMatPaint;

import app.map.view.GlTileCamera;
import app.map.view.MapContext2;

import maps.util.RectCollection;

import map.render.gl.GraphicContext;

import app.bike.map.TouchEvent;

import app.render.base.InputHandler;

public final class IndoorCanvasLayer extends InputHandler implements NTNvCanvas.INTNvSymbolCanvas, NTNvCanvas.INTNvTextCanvas, NTNvCanvas.INTNvOneWayCanvas {
    public final NTNvIndoorRenderer indoorRenderer;
    public ConcatTexture2D symbolDrawer;
    /**
     * Screen rectangles claimed by symbols in the current frame; onDraw empties it, so collisions
     * are only checked within one frame.
     */
    public final RectCollection collisionGrid;
    public NTNvPaletteAnnotationPaint annotationPaint;
    public Bitmap labelBitmap;
    public Canvas labelCanvas;
    public NTNvPaletteMatPaint matPaint;
    public SpriteTexture labelRenderer;
    public final NTNvCanvas nativeCanvas;
    public GlTileCamera mapView;
    public GraphicContext renderContext;
    public boolean showAllParts;
    /**
     * Floor-change animation progress; 1.0 means idle, and each animated frame adds 0.064 until it
     * reaches 1.
     */
    public float floorTransition;
    public final NTFloorData floorData;
    public INTNvPalette palette;

    /**
     * Registers this layer as all three callback targets of the native canvas, so drawing through
     * nativeCanvas routes symbols, text and one-way arrows back to the methods below.
     */
    public IndoorCanvasLayer(NTNvHeapMeshLoader indoorMeshLoader, MapContext2 mapContext) {
        super(mapContext);
        this.showAllParts = false;
        this.floorData = new NTFloorData();
        this.floorTransition = 1.0f;
        this.indoorRenderer = new NTNvIndoorRenderer(indoorMeshLoader);
        this.nativeCanvas = new NTNvCanvas();
        this.nativeCanvas.setSymbolCanvas(this);
        this.nativeCanvas.setTextCanvas(this);
        this.nativeCanvas.setOneWayCanvas(this);
        this.collisionGrid = new RectCollection(256);
    }

    @Override
    public void onAttach(GraphicContext gc) {
    }

    @Override
    public boolean drawCityText(String text, float x, float y, int rotate, float size, boolean flipped) {
        return false;
    }

    @Override
    public boolean drawOneWay(int symbolId, int bmode, float x, float y, float scaleX, float scaleY, int rotate) {
        // False is returned only when no symbol atlas is set; every other path returns true,
        // including when the symbol is dropped by a collision.
        if (this.symbolDrawer == null) {
            return false;
        }

        float halfW = this.symbolDrawer.getWidth() / 2.0f;
        float halfH = this.symbolDrawer.getHeight() / 2.0f;

        // The collision box is one unscaled atlas cell centred on (x, y), and the symbol is drawn
        // only when tryAdd accepts it. A rejected symbol still reports true.
        if (!this.collisionGrid.tryAdd(new RectF(x - halfW, y - halfH, halfW + x, y + halfH), null)) {
            return true;
        }

        // The atlas is indexed row-major, so symbolId 7 in a 3-column atlas selects column 1, row
        // 2.
        this.symbolDrawer.draw(this.renderContext, this.mapView, symbolId % this.symbolDrawer.getColumn(), symbolId / this.symbolDrawer.getColumn(), x, y, scaleX, scaleY, rotate);
        return true;
    }

    @Override
    public boolean drawSymbol(int symbolId, int bmode, float x, float y, float scaleX, float scaleY) {
        if (this.symbolDrawer == null) {
            return false;
        }

        float halfW = this.symbolDrawer.getWidth() / 2.0f;
        float halfH = this.symbolDrawer.getHeight() / 2.0f;

        if (!this.collisionGrid.tryAdd(new RectF(x - halfW, y - halfH, halfW + x, y + halfH), null)) {
            return true;
        }

        // Same cell lookup and collision rule as drawOneWay, but with rotation fixed at 0.
        this.symbolDrawer.draw(this.renderContext, this.mapView, symbolId % this.symbolDrawer.getColumn(), symbolId / this.symbolDrawer.getColumn(), x, y, scaleX, scaleY, 0);
        return true;
    }

    @Override
    public boolean drawText(String text, float x, float y, int rotation) {
        // The label box is the text size truncated to int plus padding on each side, so text 40.6
        // by 12.3 with padding 4 gives 48 by 20.
        int padding = this.matPaint.getPadding();
        float textW = this.annotationPaint.getDrawWidth(text);
        float textH = this.annotationPaint.getDrawHeight(text);
        int drawW = (((int) textW)) + (padding << 1);
        int drawH = (((int) textH)) + (padding << 1);
        int origin = this.annotationPaint.getOrigin();
        PointF drawPt = new PointF(x, y);

        // Origins 1-9 form a 3x3 grid: rows select vertical, columns horizontal anchoring
        switch (origin) {
            case 4:
            case 5:
            case 6: {
                // Integer halving happens before the float cast, so an odd height of 21 moves the
                // point up by 10.
                drawPt.y -= ((float) (drawH / 2));
                break;
            }
            case 7:
            case 8:
            case 9: {
                drawPt.y -= drawH;
            }
        }

        switch (origin) {
            case 2:
            case 5:
            case 8: {
                drawPt.x -= ((float) (drawW / 2));
                break;
            }
            case 3:
            case 6:
            case 9: {
                drawPt.x -= drawW;
            }
        }

        // The palette's font offset is applied after anchoring, so it shifts the label from its
        // anchored position.
        PointF fontOffset = this.annotationPaint.getOffset();
        drawPt.offset(fontOffset.x, fontOffset.y);

        // The bitmap is reused only when it is strictly larger in both dimensions. Because a new
        // one is made at exactly drawW by drawH, a following label of the same size reallocates
        // again. A reused bitmap is cleared to transparent, and the mat and text cover only its
        // top-left drawW by drawH area.
        if (this.labelBitmap == null || (drawW >= this.labelBitmap.getWidth() || drawH >= this.labelBitmap.getHeight())) {
            if (this.labelBitmap != null) {
                this.labelBitmap.recycle();
                this.labelBitmap = null;
            }

            if (this.labelBitmap == null) {
                this.labelBitmap = Bitmap.createBitmap(drawW, drawH, Bitmap.Config.ARGB_8888);
                this.labelCanvas = new Canvas(this.labelBitmap);
            }
        }
        else {
            this.labelBitmap.eraseColor(Color.argb(0, 0, 0, 0));
        }

        // The mat fills the label box first and the text goes on top, inset by the padding.
        this.matPaint.draw(this.labelCanvas, 0.0f, 0.0f, drawW, drawH);
        this.annotationPaint.drawText(this.labelCanvas, text, ((float) padding), ((float) padding));

        // One sprite texture is kept and refreshed from the bitmap on each call; onUnload drops it
        // so the next label builds a new one against the current context.
        if (this.labelRenderer == null) {
            this.labelRenderer = new SpriteTexture(this.renderContext, this.labelBitmap);
        }
        else {
            this.labelRenderer.updateBitmap(this.renderContext, this.labelBitmap);
            this.labelRenderer.fillBuffers();
        }

        // Unrotated labels use the anchored, offset drawPt, while rotated labels are placed at the
        // raw (x, y) through drawAtClient, so anchor and font offset do not affect them.
        if (rotation == 0) {
            this.labelRenderer.drawAt(this.renderContext, this.mapView, drawPt.x, drawPt.y, false);
        }
        else {
            // The label angle adds the camera direction; when its magnitude falls in [90, 270] it
            // is flipped by 180. For example, direction 30 plus rotation 200 gives 230, which
            // becomes 410 (equal to 50), and -100 becomes 80.
            float rotDeg = (this.mapView.getDirection() + rotation) % 360.0f;

            // Keep rotated labels upright
            if (90.0f <= Math.abs(rotDeg)) {
                if (270.0f >= Math.abs(rotDeg)) {
                    rotDeg += 180.0f;
                }
            }

            this.labelRenderer.drawAtClient(this.renderContext, this.mapView, x, y, rotDeg);
        }

        return true;
    }

    @Override
    public void onDraw(GraphicContext renderContext, MapContext2 mapContext) {
        // Without a palette the frame is skipped entirely, including clearing the collision grid.
        if (this.palette == null) {
            return;
        }

        this.renderContext = renderContext;
        this.mapView = mapContext.tileCamera;
        this.collisionGrid.clear();

        // All-parts mode sends everything through nativeCanvas, which can call back into the draw
        // methods while renderContext and mapView are set.
        if (this.showAllParts) {
            this.indoorRenderer.setFloor(this.floorData);
            this.indoorRenderer.drawParts(renderContext, this.mapView, this.nativeCanvas);
        } else {
            int floorID;
            GlTileCamera mapView = this.mapView;

            // Floors at or above 0 (and outdoor, treated as 0) get deltaY -100 and a Z height of
            // 100 times t, while basement floors get -100 times t. At t = 0.5 the shape is drawn
            // at alpha 0.5 and Z height 50.
            if (this.floorTransition < 1.0f) {
                // Animate the floor change by fading and sliding the shape vertically
                if (!this.floorData.isIndoor()) {
                    floorID = 0;
                } else {
                    floorID = this.floorData.getFloorID();
                }

                int deltaY;

                if (floorID >= 0) {
                    deltaY = -100;
                } else {
                    deltaY = 100;
                }

                if (this.floorData.isIndoor()) {
                    this.indoorRenderer.setFloor(this.floorData);
                    this.indoorRenderer.setAlpha(1.0f - this.floorTransition);
                    this.indoorRenderer.setZHeight(((float) -deltaY) * this.floorTransition);
                    this.indoorRenderer.setEnableBlind(true);
                    this.indoorRenderer.drawShape(renderContext, mapView);
                }

                // Starting from 0, the step of 0.064 reaches 1 on the 16th frame (0.96 after 15,
                // 1.024 after 16).
                this.floorTransition += 0.064f;

                if (this.floorTransition >= 1.0f) {
                    // Once the animation ends, the floor is cleared from the renderer; the steady
                    // branch sets it again on the next frame.
                    this.indoorRenderer.clearFloor();
                }

                // A redraw is requested for every animated frame so the animation keeps advancing
                // without outside input.
                this.requestRefresh();
            } else {
                // In the steady state, alpha, Z height and blind are reset each frame because the
                // animation branch changes them.
                this.indoorRenderer.setAlpha(1.0f);
                this.indoorRenderer.setZHeight(0.0f);
                this.indoorRenderer.setEnableBlind(true);
                this.indoorRenderer.setFloor(this.floorData);
                this.indoorRenderer.drawShape(renderContext, mapView);
            }
        }

        // The context is dropped so callbacks made outside onDraw cannot reach a stale context.
        this.renderContext = null;
    }

    @Override
    public boolean dispatchEvent(TouchEvent touchEvent) {
        return false;
    }

    public void setPalette(INTNvPalette palette) {
        // An identical palette is ignored so the renderer is not reconfigured needlessly.
        if(this.palette == palette) {
            return;
        }
        this.palette = palette;
        this.indoorRenderer.setPalette(palette);
    }

    @Override
    public void onDestroy() {
        this.indoorRenderer.destroy();
        this.nativeCanvas.destroy();
    }

    @Override
    public void onUnload() {
        this.labelRenderer = null;
    }

    @Override
    public boolean setFontPaint(long annotationHandle, long matHandle) {
        // The palette is dereferenced without a check, so this must run only after setPalette has
        // set it.
        this.annotationPaint = this.palette.getAnnotationPaint(annotationHandle, 1.0f, null);
        this.matPaint = this.palette.getMatPaint(matHandle);
        return true;
    }
}
