/*
 * Vehicle restriction kinds coded 1 to 6, from closure and no entry to height, width, weight and
 * dangerous-goods limits.
 */
package map.traffic;

/**
 * 車両関連規制種別
 */
public enum VehicleRestrictionType {
    /**
     * 通行止め
     */
    CLOSED(1),

    /**
     * 進入禁止
     */
    NO_ENTRY(2),

    /**
     * 車高制限
     */
    HEIGHT(3),

    /**
     * 車幅制限
     */
    WIDTH(4),

    /**
     * 車重制限
     */
    WEIGHT(5),

    /**
     * 危険物積載禁止
     */
    DANGEROUS_OBJECTS(6);

    public final int code;

    VehicleRestrictionType(int code) {
        this.code = code;
    }
}
