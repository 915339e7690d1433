package navimode

/**
 * バックグラウンドナビの状態: 停止 (OFF)、終了タイマー作動中 (ON_OFF_TIMER)、終了5分前の警告後
 * (ON_OFF_TIMER_ALART).
 *
 * NaviTimerTask acts on the ordinal, so the order must not change.
 */
enum class NaviMode {
    OFF,
    ON_OFF_TIMER,
    ON_OFF_TIMER_ALART,
}
