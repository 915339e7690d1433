package map.traffic;

/**
 * Railway line kind, from the line's type code: 0 JR, 1 bullet train, any other code other lines.
 */
public enum RailwayLineType {
    JR,
    BULLET,
    OTHER;
}
