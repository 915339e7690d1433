/*
 * Gives each route category a gradual stroke at the constructor's width. Its color is the
 * category's RouteStyleTable innerColor passed through compositeColor with a fixed second value.
 * RouteType.TRANSPARENT_MAIN_ROUTE builds it at 3 × density.
 */
package route.paint;

import com.sysazo.components.map3.render.ndk.gl.INTNvGLStrokePainter;
import com.sysazo.components.map3.render.ndk.gl.NTNvGLStrokeGradualPainter;
import com.sysazo.components.map3.render.ndk.gl.route.NTNvRs6RoutePaintSelector;

public final class GradualStrokeSelectorAlt extends NTNvRs6RoutePaintSelector {
    public final float width;

    public GradualStrokeSelectorAlt(float width) {
        this.width = width;
    }

    @Override // com.sysazo.components.map3.render.ndk.gl.route.NTNvRs6RoutePaintSelector
    public final INTNvGLStrokePainter onCreatePainter(NTNvRs6RoutePaintSelector.NTRs6RouteCategory category) {
        // The second compositeColor argument is the same constant that GradualStrokeSelector and
        // TollGradualStrokeSelector use.
        return new NTNvGLStrokeGradualPainter(this.width, NaviPartsConstraintSetter.compositeColor(NaviPartsConstraintSetter.RouteStyleTable.fromCategory(category).innerColor, 1431655765));
    }
}
