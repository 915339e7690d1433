package navi

/**
 * 目的地・経由地の到着予想の表示形式: 日時 (DATETIME) か、時刻 (TIME).
 *
 * The setting is stored by the constant's name, so the names must not change.
 */
enum class GoalViaArrivalTimeType {
    DATETIME,
    TIME,
}
