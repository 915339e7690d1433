/*
 * Widest solid stroke of RouteType.PRIMARY, built at 12 × density. The segment's category picks
 * one of six fixed colors, and that color is passed through compositeColor with Color.BLACK before
 * the painter is made.
 */
package route.paint;

import android.graphics.Color;

import com.sysazo.components.map3.render.ndk.gl.INTNvGLStrokePainter;
import com.sysazo.components.map3.render.ndk.gl.NTNvGLStrokeSolidPainter;
import com.sysazo.components.map3.render.ndk.gl.route.NTNvRs6RoutePaintSelector;

public final class MainRouteSolidStrokeSelector extends NTNvRs6RoutePaintSelector {
    public final float width;

    public MainRouteSolidStrokeSelector(float width) {
        this.width = width;
    }

    @Override // com.sysazo.components.map3.render.ndk.gl.route.NTNvRs6RoutePaintSelector
    public final INTNvGLStrokePainter onCreatePainter(NTNvRs6RoutePaintSelector.NTRs6RouteCategory category) {
        int color;
        // RouteCategoryMapper returns 2 for TOLL, 3 for UNWARRANTED, 4 for RESTRICTED and 1 for
        // any other category. For example, an UNWARRANTED segment takes case 3 and gets -9230311.
        // A null category makes the mapper's enum switch throw NullPointerException.
        switch (RouteCategoryMapper.categoryIndex(category)) {
            case 1:
                color = -7620988;
                break;
            case 2:
                color = -7819334;
                break;
            case 3:
                color = -9230311;
                break;
            case 4:
                color = -15132391;
                break;
            case 5:
                color = -986896;
                break;
            case 6:
                color = -3715072;
                break;
            default:
                throw null;
        }
        return new NTNvGLStrokeSolidPainter(NaviPartsConstraintSetter.compositeColor(color, Color.BLACK), this.width);
    }
}
