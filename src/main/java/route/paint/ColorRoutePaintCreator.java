/*
 * Route paint creator that returns a new color stroke painter on each call, built from a fixed
 * color constant with the stored width and dash pattern.
 */
package route.paint;

import com.sysazo.components.map3.render.ndk.gl.INTNvGLStrokePainter;
import com.sysazo.components.map3.render.ndk.gl.NTNvGLStrokeColorPainter;
import com.sysazo.components.map3.render.ndk.gl.route.NTNvRoutePaintCreator;

public final class ColorRoutePaintCreator extends NTNvRoutePaintCreator {
    public final float[] dashPattern;

    public final int width;

    public ColorRoutePaintCreator(float[] dashPattern, int width) {
        this.width = width;
        // The array is stored as passed, so changes the caller makes to it later reach painters
        // created after those changes.
        this.dashPattern = dashPattern;
    }

    @Override
    public final INTNvGLStrokePainter onCreatePainter() {
        return new NTNvGLStrokeColorPainter(0xfff58a26, width, false, dashPattern);
    }
}
