/*
 * Paints every route category with one fixed solid color at the constructor's width.
 * RouteType.INTERSECTION_MAP builds it first, at 8 × density, so it is wider than the
 * SolidStrokeSelector that follows at 6 × density.
 */
package route.paint;

import com.sysazo.components.map3.render.ndk.gl.INTNvGLStrokePainter;
import com.sysazo.components.map3.render.ndk.gl.NTNvGLStrokeSolidPainter;
import com.sysazo.components.map3.render.ndk.gl.route.NTNvRs6RoutePaintSelector;

public final class OutlineSolidStrokeSelector extends NTNvRs6RoutePaintSelector {
    public final float width;

    public OutlineSolidStrokeSelector(float width) {
        this.width = width;
    }

    @Override // com.sysazo.components.map3.render.ndk.gl.route.NTNvRs6RoutePaintSelector
    public final INTNvGLStrokePainter onCreatePainter(NTNvRs6RoutePaintSelector.NTRs6RouteCategory category) {
        return new NTNvGLStrokeSolidPainter(-16096256, this.width);
    }
}
