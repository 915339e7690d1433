/*
 * Gives every route category one solid stroke of a single fixed color at the constructor's width;
 * RouteType.OFF_HIGHWAY builds it as its widest stroke, at 12 × density.
 */
package route.paint;

import com.sysazo.components.map3.render.ndk.gl.INTNvGLStrokePainter;
import com.sysazo.components.map3.render.ndk.gl.NTNvGLStrokeSolidPainter;
import com.sysazo.components.map3.render.ndk.gl.route.NTNvRs6RoutePaintSelector;

public final class OffHighwayStrokeSelector extends NTNvRs6RoutePaintSelector {
    public final float width;

    public OffHighwayStrokeSelector(float width) {
        this.width = width;
    }

    @Override // com.sysazo.components.map3.render.ndk.gl.route.NTNvRs6RoutePaintSelector
    public final INTNvGLStrokePainter onCreatePainter(NTNvRs6RoutePaintSelector.NTRs6RouteCategory category) {
        // categoryIndex returns only 1 to 4, so every non-null category takes the shared case and
        // gets the same painter.
        switch (TollCategoryMapper.categoryIndex(category)) {
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
                return new NTNvGLStrokeSolidPainter(-7164538, this.width);
        }
        throw null;
    }
}
