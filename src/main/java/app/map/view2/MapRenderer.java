package app.map.view2;

import app.display.GLView;

/**
 * Renderer for the map GL view, keeping a reference to that view.
 */
public final class MapRenderer implements GLView.Renderer {

    public final MapGLView view;

    public MapRenderer(MapGLView mapGLView) {
        this.view = mapGLView;
    }
}
