package map.traffic;

/**
 * The 3D model a roadside tree is drawn with: its kind (plain, planted, cherry blossom, autumn red
 * or yellow, weeping or not) and, for the plain kinds, whether it is withering.
 */
public enum RoadsideTree3DModelType {
    NORMAL,
    PLANT_NORMAL,
    NORMAL_WITHERING,
    PLANT_NORMAL_WITHERING,
    CHERRY_BLOSSOM,
    CHERRY_BLOSSOM_WEEPING,
    AUTUMN_RED,
    AUTUMN_YELLOW,
    AUTUMN_RED_WEEPING,
    AUTUMN_YELLOW_WEEPING
}
