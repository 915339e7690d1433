package route.paint;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import androidx.core.graphics.ColorUtils;

import app.drawable2.DrawableRes;

import com.sysazo.components.map3.render.ndk.gl.INTNvGLStrokePainter;
import com.sysazo.components.map3.render.ndk.gl.NTNvGLStrokeDashPainter;
import com.sysazo.components.map3.render.ndk.gl.NTNvGLStrokeSolidPainter;
import com.sysazo.components.map3.render.ndk.gl.route.NTNvRs6RoutePaintSelector;

import java.util.ArrayList;
import java.util.List;

/**
 * Helpers the route stroke selectors share: color compositing, the per-category style table and the
 * main route's layered line.
 */
public final class NaviPartsConstraintSetter {

    private NaviPartsConstraintSetter() {
    }

    /**
     * The color drawn over the background color (alpha compositing), as ColorUtils.compositeColors.
     */
    public static int compositeColor(int color, int background) {
        return ColorUtils.compositeColors(color, background);
    }

    /**
     * The main route's line: layers of 12, 6 and 3 dp in the style table's outer, middle and inner
     * colors (the widths of TRANSPARENT_MAIN_ROUTE). Ferry segments are drawn as dots from the given
     * drawable on the widest layer (one dot per bitmap width, as the dash arrow is drawn) and left
     * empty on the narrower ones.
     */
    public static List<NTNvRs6RoutePaintSelector> createDotSelectors(Context context, int dotDrawableId) {
        float density = context.getResources().getDisplayMetrics().density;
        ArrayList<NTNvRs6RoutePaintSelector> list = new ArrayList<>(3);
        list.add(new LayerSelector(context, dotDrawableId, 0, 12f * density));
        list.add(new LayerSelector(context, dotDrawableId, 1, 6f * density));
        list.add(new LayerSelector(context, dotDrawableId, 2, 3f * density));
        return list;
    }

    private static final class LayerSelector extends NTNvRs6RoutePaintSelector {
        private final Context context;
        private final int dotDrawableId;
        private final int layer;
        private final float width;

        LayerSelector(Context context, int dotDrawableId, int layer, float width) {
            this.context = context;
            this.dotDrawableId = dotDrawableId;
            this.layer = layer;
            this.width = width;
        }

        @Override
        public INTNvGLStrokePainter onCreatePainter(NTRs6RouteCategory category) {
            if (RouteStrokeUtil.ferryStyleIndex(category) == 2) {
                if (layer != 0) {
                    return new NTNvGLStrokeSolidPainter(0, 0.0f);
                }
                Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), dotDrawableId);
                NTNvGLStrokeDashPainter painter = new NTNvGLStrokeDashPainter(bitmap, bitmap.getWidth());
                bitmap.recycle();
                return painter;
            }
            RouteStyleTable style = RouteStyleTable.fromCategory(category);
            int color = layer == 0 ? style.outerColor : layer == 1 ? style.middleColor : style.innerColor;
            return new NTNvGLStrokeSolidPainter(compositeColor(color, 0xff000000), width);
        }
    }

    /**
     * Colors and dash drawable of a route category. The colors are those the PRIMARY selectors give
     * each layer by category index (RouteCategoryMapper): outer = 12 dp (MainRouteSolidStrokeSelector),
     * middle = 6 dp (MainRouteAltSolidStrokeSelector), inner = 3 dp (MainRouteOutlineSolidStrokeSelector).
     * The dash arrow is the highway one on toll roads, the narrow one on light-vehicle roads and the
     * ordinary one elsewhere.
     */
    public enum RouteStyleTable {
        OTHER(-7620988, -7868000, -3998503, DrawableRes.map_route_line_arrow_ordinary),
        TOLL(-7819334, -7474200, -3148828, DrawableRes.map_route_line_arrow_highway),
        UNWARRANTED(-9230311, -25701, -16716, DrawableRes.map_route_line_arrow_narrow),
        RESTRICTED(-15132391, -6579301, -3618616, DrawableRes.map_route_line_arrow_ordinary);

        public final int outerColor;
        public final int middleColor;
        public final int innerColor;
        public final int dashDrawableId;

        RouteStyleTable(int outerColor, int middleColor, int innerColor, int dashDrawableId) {
            this.outerColor = outerColor;
            this.middleColor = middleColor;
            this.innerColor = innerColor;
            this.dashDrawableId = dashDrawableId;
        }

        public static RouteStyleTable fromCategory(NTNvRs6RoutePaintSelector.NTRs6RouteCategory category) {
            switch (RouteCategoryMapper.categoryIndex(category)) {
                case 2:
                    return TOLL;
                case 3:
                    return UNWARRANTED;
                case 4:
                    return RESTRICTED;
                default:
                    return OTHER;
            }
        }
    }
}
