/*
 * Route paint creator that returns a new solid stroke painter with the stored color on each call.
 * The other constructor argument is always the constant -1, whatever the color.
 */
package route.paint;

import com.sysazo.components.map3.render.ndk.gl.INTNvGLStrokePainter;
import com.sysazo.components.map3.render.ndk.gl.NTNvGLStrokeSolidPainter;
import com.sysazo.components.map3.render.ndk.gl.route.NTNvRoutePaintCreator;

public final class SolidRoutePaintCreator extends NTNvRoutePaintCreator {
    public final int color;

    public SolidRoutePaintCreator(int color) {
        this.color = color;
    }

    @Override
    public final INTNvGLStrokePainter onCreatePainter() {
        return new NTNvGLStrokeSolidPainter(-1, color);
    }
}
