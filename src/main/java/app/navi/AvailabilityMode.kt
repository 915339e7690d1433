package app.navi

/**
 * 直近の案内地点の表示: なし (NONE)、直近 400 m 以内の案内地点を表示 (MOST_RECENT).
 */
enum class AvailabilityMode {
    NONE,
    MOST_RECENT,
}
