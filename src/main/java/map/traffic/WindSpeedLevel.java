package map.traffic;

/**
 * Wind speed level of the windblow layer; code is the level number the speed renderer answers
 * and takes colours under, textureId the arrow renderer's texture slot for the level. The engine
 * data names no levels, so only the level callers name is declared, numbered in declared order.
 */
public enum WindSpeedLevel {
    UNKNOWN(0, 0);

    public final int code;
    public final int textureId;

    WindSpeedLevel(int code, int textureId) {
        this.code = code;
        this.textureId = textureId;
    }
}
