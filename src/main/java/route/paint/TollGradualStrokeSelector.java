/*
 * Outer gradual stroke of RouteType.TRANSPARENT_MAIN_ROUTE, built at 12 × density. Each category's
 * RouteStyleTable outerColor is passed through compositeColor with the same fixed second value
 * that the other two gradual selectors use.
 */
package route.paint;

import com.sysazo.components.map3.render.ndk.gl.INTNvGLStrokePainter;
import com.sysazo.components.map3.render.ndk.gl.NTNvGLStrokeGradualPainter;
import com.sysazo.components.map3.render.ndk.gl.route.NTNvRs6RoutePaintSelector;

public final class TollGradualStrokeSelector extends NTNvRs6RoutePaintSelector {
    public final float width;

    public TollGradualStrokeSelector(float width) {
        this.width = width;
    }

    @Override // com.sysazo.components.map3.render.ndk.gl.route.NTNvRs6RoutePaintSelector
    public final INTNvGLStrokePainter onCreatePainter(NTNvRs6RoutePaintSelector.NTRs6RouteCategory category) {
        return new NTNvGLStrokeGradualPainter(this.width, NaviPartsConstraintSetter.compositeColor(NaviPartsConstraintSetter.RouteStyleTable.fromCategory(category).outerColor, 1431655765));
    }
}
