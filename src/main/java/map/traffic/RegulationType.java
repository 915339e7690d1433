/*
 * Regulation kinds with integer codes; the codes are sparse (1, 0x20 and 0x22) rather than
 * consecutive indexes.
 */
package map.traffic;

/**
 * 規制種別
 */
public enum RegulationType {
    /**
     * 通行止め
     */
    CLOSED(1),
    /**
     * 連結車両運行禁止
     */
    TANDEM_REGULATION(0x20),
    /**
     * 排気量規制
     */
    DISPLACEMENT_REGULATION(0x22);

    public final int code;

    RegulationType(int code) {
        this.code = code;
    }
}
