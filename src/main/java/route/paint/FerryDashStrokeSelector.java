/*
 * Picks the ferry-related stroke for a route segment. FERRY segments get an empty solid painter
 * with color 0 and width 0. Every other category gets a dash painter whose image comes from that
 * category's RouteStyleTable entry. RouteType.MAIN_ROUTE adds this selector after its dot
 * selectors.
 */
package route.paint;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.sysazo.components.map3.render.ndk.gl.INTNvGLStrokePainter;
import com.sysazo.components.map3.render.ndk.gl.NTNvGLStrokeDashPainter;
import com.sysazo.components.map3.render.ndk.gl.NTNvGLStrokeSolidPainter;
import com.sysazo.components.map3.render.ndk.gl.route.NTNvRs6RoutePaintSelector;

public final class FerryDashStrokeSelector extends NTNvRs6RoutePaintSelector {
    public final Context context;

    public FerryDashStrokeSelector(Context context) {
        this.context = context;
    }

    @Override // com.sysazo.components.map3.render.ndk.gl.route.NTNvRs6RoutePaintSelector
    public final INTNvGLStrokePainter onCreatePainter(NTNvRs6RoutePaintSelector.NTRs6RouteCategory category) {
        boolean useDash;
        // ferryStyleIndex gives 2 for FERRY and 1 for every other category, so the default branch
        // is not reached for a non-null category.
        switch (RouteStrokeUtil.ferryStyleIndex(category)) {
            case 1:
                useDash = true;
                break;
            case 2:
                useDash = false;
                break;
            default:
                throw null;
        }
        if (!useDash) {
            return new NTNvGLStrokeSolidPainter(0, 0.0f);
        }
        Bitmap bitmap = BitmapFactory.decodeResource(this.context.getResources(), NaviPartsConstraintSetter.RouteStyleTable.fromCategory(category).dashDrawableId);
        // The dash repeat is three times the image height, for example 30 for a 10-pixel-high
        // image. The bitmap is recycled right after the painter is built and is not touched again
        // here.
        NTNvGLStrokeDashPainter painter = new NTNvGLStrokeDashPainter(bitmap, bitmap.getHeight() * 3);
        bitmap.recycle();
        return painter;
    }
}
