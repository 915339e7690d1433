package app.map.listener;

import com.sysazo.local.bike.data.eventtraffic.EventTrafficSpotPolygon;

import org.jetbrains.annotations.NotNull;

/**
 * イベント渋滞通知用リスナー.
 */
public interface EventTrafficListener {

    /**
     * 選択されたイベント渋滞の領域を通知する。
     *
     * @param polygonSpot イベント渋滞領域
     */
    void onSpotPolygonSelected(@NotNull final EventTrafficSpotPolygon polygonSpot);

    /**
     * イベント渋滞状態のクリアが通知される。
     */
    void onEventTrafficCleared();
}
