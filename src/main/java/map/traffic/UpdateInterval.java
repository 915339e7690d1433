/*
 * Update timer intervals of 1, 3, 5 and 10 minutes plus INTERVAL_DATE, each bound to its matching
 * EventAction timer constant.
 */
package map.traffic;

import app.bike.map.EventAction;

/**
 * 更新間隔の種別を表す定数クラス
 */
public enum UpdateInterval {
    INTERVAL_1_MIN(EventAction.ACTION_UPDATE_TIMER_INTERVAL_1_MIN),

    INTERVAL_3_MIN(EventAction.ACTION_UPDATE_TIMER_INTERVAL_3_MIN),

    INTERVAL_5_MIN(EventAction.ACTION_UPDATE_TIMER_INTERVAL_5_MIN),

    INTERVAL_10_MIN(EventAction.ACTION_UPDATE_TIMER_INTERVAL_10_MIN),

    INTERVAL_DATE(EventAction.ACTION_UPDATE_TIMER_INTERVAL_DATE),
    ;

    /**
     * The EventAction is held as given; the enum adds no behaviour beyond carrying it.
     */
    public final EventAction action;

    UpdateInterval(EventAction action) {
        this.action = action;
    }
}
