/*
 * Units for degrees and milliseconds, each with a lowercase string label.
 */
package map.traffic;

/**
 * 単位種別
 */
public enum UnitType {
    /** 度 */
    DEGREE("degree"),
    /** ミリ秒 */
    MILLI_SEC("millisec");

    public final String label;

    UnitType(String label) {
        this.label = label;
    }
}
