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
