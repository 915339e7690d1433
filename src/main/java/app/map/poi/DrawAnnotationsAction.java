/*
 * Render step, run as a Kotlin Function0, that draws every placed annotation marker of an
 * AnnotationLayer into its current frame buffer, shifted by the layer's shadow margin. The buffer
 * gets a white clear colour and is executed, source-alpha blending is enabled, and then each
 * marker is moved, drawn with the given renderer and map context, and moved back.
 */
package app.map.poi;

import android.graphics.PointF;

import app.map.view.MapContext2;

import map.render.gl.BlendFactor;
import map.render.gl.BlendMode2;
import map.render.gl.FrameBuffer;
import map.render.gl.GraphicContext;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * 各アノテーションをオフセット分ずらして描画します.
 */
public final class DrawAnnotationsAction implements Function0<Unit> {

    public final AnnotationLayer owner;
    public final GraphicContext renderer;
    public final MapContext2 layer;

    public DrawAnnotationsAction(
            AnnotationLayer owner,
            GraphicContext renderer,
            MapContext2 layer) {

        this.owner = owner;
        this.renderer = renderer;
        this.layer = layer;
    }

    @Override
    public final Unit invoke() {
        FrameBuffer currentFrameBuffer = owner.getCurrentFrameBuffer();
        currentFrameBuffer.setClearColor(AnnotationLayer.Companion.getCOLOR_WHITE());
        currentFrameBuffer.execute();
        GraphicContext nativeRenderer = renderer;
        BlendMode2 blendMode2 = BlendMode2.BLEND;
        nativeRenderer.setBlendEnabled(true);
        // Passes the usual source-alpha and one-minus-source-alpha factors, so each marker's alpha
        // blends over what is already in the buffer.
        nativeRenderer.setClipRect(BlendFactor.SRC_ALPHA, BlendFactor.ONE_MINUS_SRC_ALPHA);
        for (AnnotationPoiItem poiItem : owner.getPlacedMarkers()) {
            PointF originalOffset = poiItem.getMapAnnotationPOIObject().getOffset();

            // The margin is read again for each marker, and the same value shifts both x and y.
            float margin = owner.getShadowMargin();

            // Example: an offset of (4, 6) with a margin of 2 is drawn at (6, 8), and the next
            // step sets (4, 6) again.
            poiItem.setOffset(new PointF(originalOffset.x + margin, originalOffset.y + margin));
            poiItem.draw(nativeRenderer, layer);
            // Setting the original coordinates back after drawing keeps the shift from building up
            // across frames, because each frame shifts from the stored offset.
            poiItem.setOffset(new PointF(originalOffset.x, originalOffset.y));
        }
        return Unit.INSTANCE;
    }
}
