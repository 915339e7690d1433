package navi

/**
 * The kind of vehicle a route section is searched and guided for. The setting is stored by the
 * constant's name (NavigationSettingRepository), so the names must not change.
 */
enum class RouteSectionType {
    NORMAL_CAR,
}
