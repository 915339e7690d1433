/*
 * Render step, run as a Kotlin Function0, that draws the colour texture of an AnnotationLayer's
 * current texture into that layer's previous frame buffer through a TextureBlendPass. The previous
 * buffer gets a white clear colour and is executed, source-alpha blending is turned on, and then
 * the pass is given the texture and drawn. The step reads the current texture and writes the
 * previous buffer.
 */
package app.map.poi;

import map.render.gl.BlendFactor;
import map.render.gl.BlendMode2;
import map.render.gl.FrameBuffer;
import map.render.gl.GraphicContext;
import map.render.gl.Texture;
import map.render.gl.TextureBlendPass;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DrawColorTextureAction implements Function0<Unit> {

    public final AnnotationLayer owner;
    public final GraphicContext renderer;
    public final TextureBlendPass textureLayer;

    public DrawColorTextureAction(
            AnnotationLayer owner,
            GraphicContext renderer,
            TextureBlendPass textureLayer) {

        this.owner = owner;
        this.renderer = renderer;
        this.textureLayer = textureLayer;
    }

    @Override
    public final Unit invoke() {
        // カラーテクスチャを現時点のバッファ画像の上に上塗り.
        FrameBuffer previousFrameBuffer = owner.getPreviousFrameBuffer();
        previousFrameBuffer.setClearColor(AnnotationLayer.Companion.getCOLOR_WHITE());
        previousFrameBuffer.execute();
        GraphicContext nativeRenderer = renderer;
        BlendMode2 blendMode2 = BlendMode2.BLEND;
        // Alpha blending makes the colour texture blend over the buffer image rather than replace
        // it.
        nativeRenderer.setBlendEnabled(true);
        nativeRenderer.setClipRect(BlendFactor.SRC_ALPHA, BlendFactor.ONE_MINUS_SRC_ALPHA);
        Texture colorTexture = owner.getCurrentTexture().getColorTexture();
        TextureBlendPass textureLayer = this.textureLayer;
        // The pass comes from the constructor, so its texture and horizontal flag are set again on
        // every run, and it always draws whatever the current texture holds at that moment.
        textureLayer.setTexture(colorTexture);
        textureLayer.setHorizontal(true);
        textureLayer.draw(nativeRenderer);
        return Unit.INSTANCE;
    }
}
