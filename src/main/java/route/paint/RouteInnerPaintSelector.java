/*
 * Route paint selector that builds the inner stroke painter for each route category. The
 * category's style supplies the inner color, with 0xff000000 as the second argument to colorOr.
 * The category's level chooses the multiplier for the stored width.
 */
package route.paint;

import android.content.Context;

import com.sysazo.components.map3.render.ndk.gl.INTNvGLStrokePainter;
import com.sysazo.components.map3.render.ndk.gl.route.NTNvRs6RoutePaintSelector;

public final class RouteInnerPaintSelector extends NTNvRs6RoutePaintSelector {
    public final float width;

    public final int colorVariant;

    public final Context context;

    public RouteInnerPaintSelector(int colorVariant, float width, Context context) {
        this.context = context;
        this.width = width;
        this.colorVariant = colorVariant;
    }

    @Override
    public final INTNvGLStrokePainter onCreatePainter(NTRs6RouteCategory category) {
        final int category2 = Amenity.levelFor(category);
        final int color = NaviPartsConstraintSetter.colorOr(NaviPartsConstraintSetter.RouteStyleTable.styleFor(category).innerColor, 0xff000000);
        // Level 1 uses width times 3 and level 2 width times 6 for the first width, so width 2
        // gives 6 or 12. The second width is width times the level's widthFactor. Any other level
        // throws NullPointerException through throw null.
        switch (category2) {
            case 1:
                return NaviPartsConstraintSetter.createPainter(context, color, colorVariant, width * 3.0f, width * Amenity.widthFactor(category2));
            case 2:
                return NaviPartsConstraintSetter.createPainter(context, color, colorVariant, width * 6.0f, width * Amenity.widthFactor(category2));
            default:
                throw null;
        }
    }
}
