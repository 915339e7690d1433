/*
 * Route paint selector that builds a border stroke painter for each route category. It looks up
 * the category's level and the border color of the category's style, passing Color.BLACK to
 * colorOr as the second argument. It then calls createPainter with the context, the color variant
 * and two widths scaled from the stored width.
 */
package route.paint;

import android.content.Context;
import android.graphics.Color;

import com.sysazo.components.map3.render.ndk.gl.INTNvGLStrokePainter;
import com.sysazo.components.map3.render.ndk.gl.route.NTNvRs6RoutePaintSelector;

public final class RouteBorderPaintSelector extends NTNvRs6RoutePaintSelector {
    public final float width;

    public final int colorVariant;

    public final Context context;

    public RouteBorderPaintSelector(int colorVariant, float width, Context context) {
        this.context = context;
        this.width = width;
        this.colorVariant = colorVariant;
    }


    @Override
    public final INTNvGLStrokePainter onCreatePainter(NTRs6RouteCategory category) {
        final int category2 = Amenity.levelFor(category);
        final int borderColor = (NaviPartsConstraintSetter.colorOr(NaviPartsConstraintSetter.RouteStyleTable.styleFor(category).borderColor, Color.BLACK));
        // Levels 1 and 2 share one painter setup: the first width is width times 6 and the second
        // is width times the level's widthFactor. Example: width 2 gives a first width of 12. Any
        // other level reaches throw null, which throws NullPointerException.
        switch (category2) {
            case 1:
            case 2:
                return NaviPartsConstraintSetter.createPainter(context, borderColor, colorVariant, width * 6.0f, width * Amenity.widthFactor(category2));
            default:
                throw null;
        }
    }
}
