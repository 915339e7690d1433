/*
 * Widest solid stroke of RouteType.SUB, built at 12 × density, with one fixed color for every
 * category.
 */
package route.paint;

import com.sysazo.components.map3.render.ndk.gl.INTNvGLStrokePainter;
import com.sysazo.components.map3.render.ndk.gl.NTNvGLStrokeSolidPainter;
import com.sysazo.components.map3.render.ndk.gl.route.NTNvRs6RoutePaintSelector;

public final class SubRouteSolidStrokeSelector extends NTNvRs6RoutePaintSelector {
    public final float width;

    public SubRouteSolidStrokeSelector(float width) {
        this.width = width;
    }

    @Override // com.sysazo.components.map3.render.ndk.gl.route.NTNvRs6RoutePaintSelector
    public final INTNvGLStrokePainter onCreatePainter(NTNvRs6RoutePaintSelector.NTRs6RouteCategory category) {
        // RestrictionCategoryMapper returns only 1 to 4, so every non-null category takes the
        // shared case and gets the same painter. Toll and restricted segments are included.
        switch (RestrictionCategoryMapper.categoryIndex(category)) {
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
                return new NTNvGLStrokeSolidPainter(-9868951, this.width);
        }
        throw null;
    }
}
