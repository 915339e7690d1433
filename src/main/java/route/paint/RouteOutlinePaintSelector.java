/*
 * Route paint selector that builds the outline stroke painter for each route category. The color
 * comes from the outline color of the category's style, with Color.BLACK passed to colorOr as the
 * second argument. The category's level picks a multiplier for the stored width.
 */
package route.paint;

import android.content.Context;
import android.graphics.Color;

import com.sysazo.components.map3.render.ndk.gl.INTNvGLStrokePainter;
import com.sysazo.components.map3.render.ndk.gl.route.NTNvRs6RoutePaintSelector;

public final class RouteOutlinePaintSelector extends NTNvRs6RoutePaintSelector {
    public final float width;

    public final int colorVariant;

    public final Context context;

    public RouteOutlinePaintSelector(int colorVariant, float width, Context context) {
        this.context = context;
        this.width = width;
        this.colorVariant = colorVariant;
    }

    @Override
    public final INTNvGLStrokePainter onCreatePainter(NTRs6RouteCategory category) {
        final int category2 = Amenity.levelFor(category);
        final int outlineColor = NaviPartsConstraintSetter.colorOr(NaviPartsConstraintSetter.RouteStyleTable.styleFor(category).outlineColor, Color.BLACK);
        final float outlineGap;
        // The multipliers run the other way from the inner selector's: level 1 gets 12 and level 2
        // gets 6, so width 1.5 gives 18 or 9. Any other level throws NullPointerException through
        // throw null.
        switch (category2) {
            case 1:
                outlineGap = 12.0f;
                break;
            case 2:
                outlineGap = 6.0f;
                break;
            default:
                throw null;
        }
        // Shared by both levels once the multiplier is chosen. The last argument is width times
        // widthFactor for the level.
        return NaviPartsConstraintSetter.createPainter(context, outlineColor, colorVariant, width * outlineGap, width * Amenity.widthFactor(category2));
    }
}
