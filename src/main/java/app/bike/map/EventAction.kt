package app.bike.map

/**
 * Actions posted through NTMapGLContext's event bus to subscribed receivers: the timer's
 * intervals, date and hour changes, and a refresh of the copyright notice.
 */
enum class EventAction {
    ACTION_UPDATE_TIMER_INTERVAL_10_SEC,
    ACTION_UPDATE_TIMER_INTERVAL_30_SEC,
    ACTION_UPDATE_TIMER_INTERVAL_1_MIN,
    ACTION_UPDATE_TIMER_INTERVAL_3_MIN,
    ACTION_UPDATE_TIMER_INTERVAL_5_MIN,
    ACTION_UPDATE_TIMER_INTERVAL_10_MIN,
    ACTION_UPDATE_TIMER_INTERVAL_DATE,
    ACTION_UPDATE_TIMER_INTERVAL_HOUR,
    ACTION_COPYRIGHT_REFRESH,
}
