package map.traffic;

/**
 * 台風の階級: the kind of a tropical cyclone, which picks its icon on the map. NONE is a class id
 * the data does not name.
 */
public enum LoggingPauseListener {
    NONE,
    TYPHOON,
    TROPICAL_DEPRESSION,
    HURRICANE,
    EXTRA_TROPICAL_CYCLONE;
}
