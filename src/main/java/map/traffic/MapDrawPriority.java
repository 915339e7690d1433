package map.traffic;

/**
 * Draw priority requested for map annotations. TOWN asks for the town (housing) annotations, which
 * the offline storage keeps in their own database.
 */
public enum MapDrawPriority {
    DEFAULT,
    TOWN;
}
