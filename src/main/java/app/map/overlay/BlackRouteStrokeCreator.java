/*
 * Supplies the map's route renderer with a stroke painter for route lines. It draws a solid, fully
 * opaque black line of width 18.
 */
package app.map.overlay;

import android.graphics.Color;

import com.sysazo.components.map3.render.ndk.gl.INTNvGLStrokePainter;
import com.sysazo.components.map3.render.ndk.gl.NTNvGLStrokeSolidPainter;
import com.sysazo.components.map3.render.ndk.gl.route.NTNvRoutePaintCreator;

/**
 * The renderer calls onCreatePainter when it needs a painter. Each call builds a new one.
 */
public final class BlackRouteStrokeCreator extends NTNvRoutePaintCreator {
    @Override // com.sysazo.components.map3.render.ndk.gl.route.NTNvRoutePaintCreator
    public final INTNvGLStrokePainter onCreatePainter() {
        return new NTNvGLStrokeSolidPainter(Color.argb(255, 0, 0, 0), 18.0f);
    }
}
