/*
 * Map display modes, each with an integer code equal to its declaration index, from NORMAL at 0 up
 * to ROUTE_CUSTOMIZE at 5.
 */
package map.traffic;

/**
 * 地図表示モード
 */
public enum MapDisplayMode {
    /**
     * 通常
     */
    NORMAL(0),

    /**
     * 交差点モード(一般道)
     */
    INTERSECTION_ORDINARY(1),

    /**
     * 交差点モード(高速道)
     */
    INTERSECTION_EXPRESS(2),

    /**
     * 屋内図モード
     */
    INDOOR_MAP(3),

    /**
     * 交通情報モード
     */
    TRAFFIC_INFO(4),

    /**
     * ルートカスタマイズモード
     */
    ROUTE_CUSTOMIZE(5);

    public final int code;

    MapDisplayMode(int code) {
        this.code = code;
    }
}
