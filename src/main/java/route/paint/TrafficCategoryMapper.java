package route.paint;

import com.sysazo.components.map3.render.ndk.gl.route.NTNvRs6TrafficPaintSelector;

public final class TrafficCategoryMapper {
    /**
     * Congested or crowded segments, realtime or predicted, map to 1; every other traffic category
     * maps to 2.
     */
    public static int congestionIndex(NTNvRs6TrafficPaintSelector.NTRs6TrafficCategory category) {
        switch (category) {
            case REALTIME_CONGESTED:
            case PREDICTION_CONGESTED:
            case REALTIME_CROWDED:
            case PREDICTION_CROWDED:
                return 1;
            default:
                return 2;
        }
    }

    /**
     * Colour level of a traffic category: congested (realtime or predicted) 1, crowded 2, every
     * other category 3.
     */
    public static int colorLevel(NTNvRs6TrafficPaintSelector.NTRs6TrafficCategory category) {
        switch (category) {
            case REALTIME_CONGESTED:
            case PREDICTION_CONGESTED:
                return 1;
            case REALTIME_CROWDED:
            case PREDICTION_CROWDED:
                return 2;
            default:
                return 3;
        }
    }

    /**
     * Colour of a colour level (colorLevel): 1 red, 2 yellow, 3 transparent, the colours
     * TrafficCategoryPaintSelector gives the same levels; any other level throws
     * NullPointerException.
     */
    public static int colorFor(int level) {
        switch (level) {
            case 1:
                return 0xfffe5050;
            case 2:
                return 0xfffec74f;
            case 3:
                return 0x00000000;
            default:
                throw null;
        }
    }

    /**
     * Base width of a congestion index: 1 gives 3.0 and 2 gives 0, the widths
     * TrafficCategoryPaintSelector gives the same indexes; any other value throws
     * NullPointerException.
     */
    public static float widthFor(int congestion) {
        switch (congestion) {
            case 1:
                return 3.0f;
            case 2:
                return 0.0f;
            default:
                throw null;
        }
    }

    /**
     * Index 1 gives factor 6 and 2 gives 0; any other value throws NullPointerException.
     */
    public static float congestionWidth(int congestion) {
        switch (congestion) {
            case 1:
                return 6.0f;
            case 2:
                return 0.0f;
            default:
                throw null;
        }
    }
}
