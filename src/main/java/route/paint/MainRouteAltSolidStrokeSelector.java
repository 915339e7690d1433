/*
 * Middle solid stroke of RouteType.PRIMARY, built at 6 × density. The segment's category picks one
 * of six fixed colors, and that color is passed through compositeColor with Color.BLACK before the
 * painter is made.
 */
package route.paint;

import android.graphics.Color;

import com.sysazo.components.map3.render.ndk.gl.INTNvGLStrokePainter;
import com.sysazo.components.map3.render.ndk.gl.NTNvGLStrokeSolidPainter;
import com.sysazo.components.map3.render.ndk.gl.route.NTNvRs6RoutePaintSelector;

public final class MainRouteAltSolidStrokeSelector extends NTNvRs6RoutePaintSelector {
    public final float width;

    public MainRouteAltSolidStrokeSelector(float width) {
        this.width = width;
    }

    @Override // com.sysazo.components.map3.render.ndk.gl.route.NTNvRs6RoutePaintSelector
    public final INTNvGLStrokePainter onCreatePainter(NTNvRs6RoutePaintSelector.NTRs6RouteCategory category) {
        int color;
        // RouteCategoryMapper returns 2 for TOLL, 3 for UNWARRANTED, 4 for RESTRICTED and 1 for
        // any other category. For example, a TOLL segment takes case 2 and gets -7474200. A null
        // category makes the mapper's enum switch throw NullPointerException.
        switch (RouteCategoryMapper.categoryIndex(category)) {
            case 1:
                color = -7868000;
                break;
            case 2:
                color = -7474200;
                break;
            case 3:
                color = -25701;
                break;
            case 4:
                color = -6579301;
                break;
            case 5:
                color = -13487566;
                break;
            case 6:
                color = -678078;
                break;
            default:
                throw null;
        }
        return new NTNvGLStrokeSolidPainter(NaviPartsConstraintSetter.compositeColor(color, Color.BLACK), this.width);
    }
}
