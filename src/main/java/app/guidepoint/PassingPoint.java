package app.guidepoint;

import java.util.Date;

/**
 * 経路上の通過点を表すクラスです.
 */
public final class PassingPoint {

    /**
     * ガイドポイント
     */
    public final GuidePoint guidePoint;

    /**
     * 現在位置からの距離 (m)
     */
    public int distanceMeters;

    /**
     * 通過予測時間 (s)
     */
    public long forecastPassSeconds;

    /**
     * 通過済みか否か
     */
    public boolean passed;

    /**
     * 通過するスポット名
     */
    public String spotName;

    public PassingPoint(GuidePoint guidePoint) {
        this.guidePoint = guidePoint;
    }

    /**
     * 通過予測時刻(Date型)
     */
    public final Date getForecastPassDateTime() {
        // Zero or negative seconds means there is no forecast, and the result is null.
        if (forecastPassSeconds > 0) {
            // Uses the clock at call time, so repeated calls differ. For example, 90 s gives now
            // plus 90000 ms.
            return new Date(System.currentTimeMillis() + forecastPassSeconds * 1000L);
        } else {
            return null;
        }
    }

    /**
     * 案内地点名: the name of the spot passed here when there is one, otherwise the guide point's
     * intersection name ("" when it has none).
     */
    public final String getGuideName() {
        if (spotName != null && !spotName.isEmpty()) {
            return spotName;
        }
        IntersectionName name = guidePoint.getIntersectionName();
        return name == null || name.name == null ? "" : name.name;
    }

    /**
     * A passed point is no longer shown in the guide lists.
     */
    public final boolean isHidden() {
        return passed;
    }

    @Override
    public final String toString() {
        PassingPointMap map = new PassingPointMap();

        map.put("GuidePoint", guidePoint);
        map.put("DistanceFromCurrentLocation(m)", distanceMeters);
        map.put("ForecastPassTime(s)", forecastPassSeconds);
        map.put("ForecastPassDateTime", getForecastPassDateTime());
        map.put("isPassed", passed);
        map.put("SpotName", spotName);

        return map.toString();
    }

}
