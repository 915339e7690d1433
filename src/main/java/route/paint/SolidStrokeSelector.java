/*
 * Paints every route category with one fixed solid color at the constructor's width.
 * RouteType.INTERSECTION_MAP uses it at 6 × density, between the 8 × density outline and the dash
 * arrows.
 */
package route.paint;

import com.sysazo.components.map3.render.ndk.gl.INTNvGLStrokePainter;
import com.sysazo.components.map3.render.ndk.gl.NTNvGLStrokeSolidPainter;
import com.sysazo.components.map3.render.ndk.gl.route.NTNvRs6RoutePaintSelector;

public final class SolidStrokeSelector extends NTNvRs6RoutePaintSelector {
    public final float width;

    public SolidStrokeSelector(float width) {
        this.width = width;
    }

    @Override // com.sysazo.components.map3.render.ndk.gl.route.NTNvRs6RoutePaintSelector
    public final INTNvGLStrokePainter onCreatePainter(NTNvRs6RoutePaintSelector.NTRs6RouteCategory category) {
        return new NTNvGLStrokeSolidPainter(-16713146, this.width);
    }
}
