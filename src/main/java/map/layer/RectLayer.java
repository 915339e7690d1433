/*
 * Input-handling map layer that paints one solid rectangle over the screen using its
 * ShapeRenderer, and turns down every touch by returning false from dispatchEvent. The four float
 * fields are passed to FloatColor as its four arguments, so they set the fill colour, not the
 * geometry. onDraw and onUnload are synchronized on the layer, so an unload waits for a draw in
 * progress.
 */
package map.layer;

import app.bike.map.TouchEvent;
import app.map.view.GlTileCamera;
import app.map.view.MapContext2;
import app.map.view.RenderEnvironment;
import app.render.base.InputHandler;
import app.util4.FloatColor;

import map.render.gl.GraphicContext;
import map.render.gl.ShapeRenderer;

/**
 * 背景色として四角形を表示する背景色描画レイヤー.
 */
public final class RectLayer extends InputHandler {

    /** 四角形描画. */
    public ShapeRenderer shape;

    /**
     * Together with the next three fields, these are the FloatColor arguments; -1 in any one of
     * them turns drawing off.
     */
    public float left;
    public float top;
    public float right;
    public float bottom;

    public RectLayer(RenderEnvironment env) {
        super(env);
    }

    @Override
    public final void onAttach(GraphicContext nativeRenderer) {
    }

    @Override
    public final boolean dispatchEvent(TouchEvent event) {
        return false;
    }

    @Override
    public final synchronized void onDraw(GraphicContext nativeRenderer, MapContext2 layer) {
        // If any field equals -1, the whole frame is skipped, so setting a single field to -1 is
        // enough to hide the rectangle.
        if (left == -1 || top == -1 || right == -1 || bottom == -1) {
            return;
        }
        // 画面上描画.
        GlTileCamera camera = layer.camera;
        // An orthographic 2D projection makes the following coordinates screen-space values rather
        // than map positions.
        camera.setProjectionOrtho2D();

        // 上空描画.
        float scaledMove = camera.getSkyRect().bottom;
        float clientWidth = camera.getClientWidth();
        float clientHeight = camera.getClientHeight();

        shape.draw(nativeRenderer, camera, null, 0, scaledMove, clientWidth, clientHeight, new FloatColor(left, top, right, bottom), false);
    }

    @Override
    public final synchronized void onUnload() {
    }

    @Override
    public final void onDestroy() {

    }
}
