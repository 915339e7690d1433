package animation;

/**
 * The kind of camera or marker value an animation drives. Animations of one group replace each
 * other: cancelGroup stops every running animation of a group.
 */
public enum AnimationGroup {
    DEFAULT,
    MAP_LOCATION,
    MAP_DIRECTION,
    MAP_TILT,
    MAP_ZOOM,
    NORMAL_CENTER_OFFSET,
    NORMAL_USERLOCATION,
    USER_USERLOCATION
}
