package naviparts

/**
 * The parts stacked at the bottom end of the ordinary-road follow screen, listed from the bottom
 * up: travel log, emergency call, change road type, velocity.
 */
enum class FollowOrdinaryNaviPlaceholderType {
    TRAVEL_LOG,
    EMERGENCY_CALL,
    CHANGE_ROAD_TYPE,
    VELOCITY,
}
