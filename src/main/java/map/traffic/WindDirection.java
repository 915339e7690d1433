package map.traffic;

/**
 * Wind direction of the windblow layer; code is the direction number the arrow renderer answers.
 * The engine data names no directions, so only the one callers name is declared, numbered in
 * declared order.
 */
public enum WindDirection {
    UNKNOWN(0);

    public final int code;

    WindDirection(int code) {
        this.code = code;
    }
}
