/*
 * Weather conditions with integer codes; after NONE at 0, the codes step by three: 0x01, 0x04,
 * 0x07, 0x0A and 0x0D.
 */
package map.traffic;

/**
 * 天気状態
 */
public enum WeatherCondition {
    /**
     * 未定義
     */
    NONE(0x00),

    /**
     * 晴れ
     */
    SUNNY(0x01),

    /**
     * 曇り
     */
    CLOUDY(0x04),

    /**
     * 雨
     */
    RAINY(0x07),

    /**
     * みぞれ
     */
    RAINY_OR_SNOWY(0x0A),

    /**
     * 雪
     */
    SNOWY(0x0D);

    public final int code;

    WeatherCondition(int code) {
        this.code = code;
    }
}
