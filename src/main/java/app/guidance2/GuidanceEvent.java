package app.guidance2;

/**
 * The guidance states LibraStateManager switches between: no guidance, following the road without
 * a route, guiding along a route, and guidance paused on the way.
 */
public enum GuidanceEvent {
    Normal,
    FollowRoad,
    GuideRoad,
    GuidePause
}
