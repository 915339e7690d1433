/*
 * Day, night and automatic modes, with integer codes spaced sixteen apart.
 */
package map.traffic;

/**
 * 昼夜切り替えモード
 */
public enum DayNightMode {
    /** 昼モード */
    DAY(0x00),

    /** 夜モード */
    NIGHT(0x10),

    /** オートモード */
    AUTOMATIC(0x20);

    public final int code;

    DayNightMode(int code) {
        this.code = code;
    }
}
