package guidance;

import java.util.Date;

import app.guidepoint.GuidePoint;
import app.guidepoint.PassingPoint;

/**
 * What the guidance views show of one passing point on the route: its guide point, the distance
 * to it from the current location and the forecast arrival time.
 */
public class GuidePointViewData {

    private final PassingPoint point;

    public GuidePointViewData(PassingPoint point) {
        this.point = point;
    }

    public final PassingPoint getPassingPoint() {
        return point;
    }

    public final GuidePoint getGuidePoint() {
        return point.guidePoint;
    }

    /** Distance from the current location (m). */
    public final int getDistance() {
        return point.distanceMeters;
    }

    /** Forecast arrival time, or null when there is no forecast. */
    public final Date getArrivalDate() {
        return point.getForecastPassDateTime();
    }

    public final boolean isPassed() {
        return point.passed;
    }
}
