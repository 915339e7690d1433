/*
 * Lists the kinds of route layer. Each constant carries a style id and builds its own list of
 * paint selectors, with stroke widths scaled by the screen density read from the Context. Five
 * kinds return three strokes at 12, 6 and 3 × density. INTERSECTION_MAP uses 8 and 6 plus dash
 * arrows, and MAIN_ROUTE uses ferry dots and dashes. WALK throws instead of returning a list.
 */
package route.paint;

import android.content.Context;

import app.drawable2.DrawableRes;

import java.util.ArrayList;

public enum RouteType {

    MAIN_ROUTE(2) {
        @Override
        public ArrayList createPainters(Context context) {
            // Capacity 4 is only an initial size. The list holds whatever createDotSelectors
            // returns, followed by the ferry dash selector, which always comes last.
            ArrayList arrayList = new ArrayList(4);
            arrayList.addAll(NaviPartsConstraintSetter.createDotSelectors(context, DrawableRes.map_route_line_ferry_dot));
            arrayList.add(new FerryDashStrokeSelector(context));
            return arrayList;
        }
    },
    TRANSPARENT_MAIN_ROUTE(2) {
        @Override
        public ArrayList createPainters(Context context) {
            // Widths are pixels computed as factor × density. For example, density 2.0 gives 24,
            // 12 and 6 for the three strokes, listed widest first.
            float density = context.getResources().getDisplayMetrics().density;
            ArrayList arrayList = new ArrayList(3);
            // These gradual strokes take their colors from the category's RouteStyleTable entry:
            // outer, middle and inner colors, in that order.
            arrayList.add(new TollGradualStrokeSelector(12f * density));
            arrayList.add(new GradualStrokeSelector(6f * density));
            arrayList.add(new GradualStrokeSelectorAlt(density * 3.0f));
            return arrayList;
        }
    },
    PRIMARY(2) {
        @Override
        public ArrayList createPainters(Context context) {
            float density = context.getResources().getDisplayMetrics().density;
            ArrayList arrayList = new ArrayList(3);
            arrayList.add(new MainRouteSolidStrokeSelector(12f * density));
            arrayList.add(new MainRouteAltSolidStrokeSelector(6f * density));
            arrayList.add(new MainRouteOutlineSolidStrokeSelector(density * 3.0f));
            return arrayList;
        }
    },
    SUB(0) {
        @Override
        public ArrayList createPainters(Context context) {
            float density = context.getResources().getDisplayMetrics().density;
            ArrayList arrayList = new ArrayList(3);
            arrayList.add(new SubRouteSolidStrokeSelector(12.0f * density));
            arrayList.add(new SubRouteAltSolidStrokeSelector(6.0f * density));
            arrayList.add(new SubRouteOutlineSolidStrokeSelector(density * 3.0f));
            return arrayList;
        }
    },
    OFF_HIGHWAY(0) {
        @Override
        public ArrayList createPainters(Context context) {
            float density = context.getResources().getDisplayMetrics().density;
            ArrayList arrayList = new ArrayList(3);
            // Off-highway and byway strokes use the same three colors and widths; they differ only
            // in their selector classes.
            arrayList.add(new OffHighwayStrokeSelector(12.0f * density));
            arrayList.add(new OffHighwayAltStrokeSelector(6.0f * density));
            arrayList.add(new OffHighwayOutlineStrokeSelector(density * 3.0f));
            return arrayList;
        }
    },
    BYWAY(0) {
        @Override
        public ArrayList createPainters(Context context) {
            float density = context.getResources().getDisplayMetrics().density;
            ArrayList arrayList = new ArrayList(3);
            arrayList.add(new BywayStrokeSelector(12.0f * density));
            arrayList.add(new BywayAltStrokeSelector(6.0f * density));
            arrayList.add(new BywayOutlineStrokeSelector(density * 3.0f));
            return arrayList;
        }
    },
    INTERSECTION_MAP(2) {
        @Override
        public ArrayList createPainters(Context context) {
            float density = context.getResources().getDisplayMetrics().density;
            ArrayList arrayList = new ArrayList(3);
            // The outline is 8 × density and the body 6 × density. The arrow dash that follows is
            // sized by its bitmap, not by density.
            arrayList.add(new OutlineSolidStrokeSelector(density * 8.0f));
            arrayList.add(new SolidStrokeSelector(density * 6.0f));
            arrayList.add(new DashArrowStrokeSelector(context));
            return arrayList;
        }
    },
    WALK(3) {
        // No painter set is defined for walking routes.
        @Override
        public ArrayList createPainters(Context context) {
            // Any call on WALK fails with AssertionError, so callers must check the type before
            // asking for painters.
            throw new AssertionError("\u672a\u5b9a\u7fa9");
        }
    };

    /**
     * The style id a route layer of this type is given (RouteLayer2.setStyleId): 2, 0 or 3,
     * copied unchanged from the constant.
     */
    public final int styleId;

    RouteType(int styleId) {
        this.styleId = styleId;
    }

    /**
     * Each call builds a new list of new selector objects, so lists are not shared between layers.
     */
    public abstract ArrayList createPainters(Context context);
}
