package map.traffic;

/**
 * Where traffic information comes from: VICS or probe (vehicle) data.
 */
public enum TrafficInfoSource {
    VICS,
    PROBE;
}
