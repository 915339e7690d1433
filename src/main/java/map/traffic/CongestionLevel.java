package map.traffic;

/**
 * Congestion level of a traffic line, from unknown through fine to super congestion.
 */
public enum CongestionLevel {
    UNKNOWN,
    FINE,
    JAM,
    CONGESTION,
    SUPER_CONGESTION;
}
