package app.map.view;

import com.sysazo.components.map3.render.ndk.gl.NTNvGLCamera;

public final class GlTileCamera extends NTNvGLCamera {

    public GlTileCamera() {
    }

    /**
     * Takes the non-GL TileCamera as the source of its camera state.
     */
    public final void assign(TileCamera other) {
        super.set(other);
    }

    public final void release() {
        super.destroy();
    }
}
