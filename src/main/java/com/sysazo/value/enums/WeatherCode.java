/*
 * Maps numeric weather codes to enum constants, and maps each constant to icon ids and a separator
 * string. Each compound code names a leading weather and a second one, joined by "sometimes" or
 * "later". getMainResourceId picks the icon for the leading weather, getSubResourceId picks the
 * icon for the second, and getSeparator gives the joining symbol. Each icon lookup goes through
 * one private helper per weather kind, and each helper returns one value for MONO and another for
 * any other icon type. Only the sun helper uses the hour.
 */
package com.sysazo.value.enums;

import com.sysazo.value.weather.WeatherValue;

/**
 * お天気の天気番号
 */
public enum WeatherCode {
    /** 快晴 */
    SUN(10),
    /** 晴れときどき曇り */
    SUN_SOMETIMES_CLOUD(12),
    /** 晴れときどき雨 */
    SUN_SOMETIMES_RAIN(13),
    /** 晴れときどき雨または雪 */
    SUN_SOMETIMES_RAIN_OR_SNOW(14),
    /** 晴れときどき雪 */
    SUN_SOMETIMES_SNOW(15),
    /** 晴れ後曇り */
    SUN_LATER_CLOUD(16),
    /** 晴れ後雨 */
    SUN_LATER_RAIN(17),
    /** 晴れ後雨または雪 */
    SUN_LATER_RAIN_OR_SNOW(18),
    /** 晴れ後雪 */
    SUN_LATER_SNOW(19),
    /** 曇り */
    CLOUD(20),
    /** 曇り時々晴れ */
    CLOUD_SOMETIMES_SUN(21),
    /** 曇り時々雨 */
    CLOUD_SOMETIMES_RAIN(23),
    /** 曇り時々雨または雪 */
    CLOUD_SOMETIMES_RAIN_OR_SNOW(24),
    /** 曇り時々雪 */
    CLOUD_SOMETIMES_SNOW(25),
    /** 曇り後晴れ */
    CLOUD_LATER_SUN(26),
    /** 曇り後雨 */
    CLOUD_LATER_RAIN(27),
    /** 曇り後雨または雪 */
    CLOUD_LATER_RAIN_OR_SNOW(28),
    /** 曇り後雪 */
    CLOUD_LATER_SNOW(29),
    /** 雨 */
    RAIN(30),
    /** 雨時々晴れ */
    RAIN_SOMETIMES_SUN(31),
    /** 雨時々曇り */
    RAIN_SOMETIMES_CLOUD(32),
    /** 雨時々雨または雪 */
    RAIN_SOMETIMES_RAIN_OR_SNOW(34),
    /** 雨時々雪 */
    RAIN_SOMETIMES_SNOW(35),
    /** 雨後晴れ */
    RAIN_LATER_SUN(36),
    /** 雨後曇り */
    RAIN_LATER_CLOUD(37),
    /** 雨後雨または雪 */
    RAIN_LATER_RAIN_OR_SNOW(38),
    /** 雨後雪 */
    RAIN_LATER_SNOW(39),
    /** 雨または雪 */
    RAIN_OR_SNOW(40),
    /** 雨または雪時々晴れ */
    RAIN_OR_SNOW_SOMETIMES_SUN(41),
    /** 雨または雪時々曇り */
    RAIN_OR_SNOW_SOMETIMES_CLOUD(42),
    /** 雨または雪時々雨 */
    RAIN_OR_SNOW_43(43),
    /** 雪または雨時々雪 */
    SNOW_OR_RAIN_45(45),
    /** 雨または雪後晴れ */
    RAIN_OR_SNOW_LATER_SUN(46),
    /** 雨または雪後曇り */
    RAIN_OR_SNOW_LATER_CLOUD(47),
    /** 雨または雪後雨 */
    RAIN_OR_SNOW_48(48),
    /** 雪または雨後雪 */
    SNOW_OR_RAIN_49(49),
    /** 雪 */
    SNOW(50),
    /** 雪時々晴れ */
    SNOW_SOMETIMES_SUN(51),
    /** 雪時々曇り */
    SNOW_SOMETIMES_CLOUD(52),
    /** 雪時々雨 */
    SNOW_SOMETIMES_RAIN_53(53),
    /** 雪時々雨または雪 */
    SNOW_SOMETIMES_RAIN_54(54),
    /** 雪後晴れ */
    SNOW_LATER_SUN(56),
    /** 雪後曇り */
    SNOW_LATER_CLOUD(57),
    /** 雪後雨 */
    SNOW_LATER_RAIN_58(58),
    /** 雪後雨または雪 */
    SNOW_LATER_RAIN_59(59),
    /** 該当する天気がない */
    UNKNOWN(255);


    /** 日中とみなす最初の時 */
    private static final int DAYTIME_MIN = 4;
    /** 日中とみなす最後の時 */
    private static final int DAYTIME_MAX = 20;
    /**
     * Numeric code matched by getEnum. The sequence skips numbers such as 11, 22 and 55, so those
     * values resolve to UNKNOWN.
     */
    private int value;

    WeatherCode(int value){
        this.value = value;
    }

    /**
     * メインアイコンリソースIDを取得する
     * 時間の指定がないので日中とみなし、太陽アイコンを取得する
     * 
     * @param weatherIconType 天気アイコンタイプ
     * @return　メインアイコンリソースID
     */
    public int getMainResourceId(WeatherValue.WeatherIconType weatherIconType) {
        // Passing DAYTIME_MIN (hour 4) falls inside the daytime range, so sun codes get the
        // daytime variant.
        return getMainResourceId(weatherIconType, DAYTIME_MIN);
    }

    /**
     * サブアイコンリソースIDを取得する
     * 時間の指定がないので日中とみなし、太陽アイコンを取得する
     * 
     * @param weatherIconType 天気アイコンタイプ
     * @return　サブアイコンリソースID
     */
    public int getSubResourceId(WeatherValue.WeatherIconType weatherIconType) {
        // Uses the same daytime default as getMainResourceId; only the sun branch of the sub
        // lookup reads the hour.
        return getSubResourceId(weatherIconType, DAYTIME_MIN);
    }

    /**
     * メインアイコンリソースIDを取得する
     * 
     * @param weatherIconType 天気アイコンタイプ
     * @param hour 時間
     * @return　メインアイコンリソースID
     */
    public int getMainResourceId(WeatherValue.WeatherIconType weatherIconType, int hour) {
        // Groups follow the leading weather word. SUN_LATER_RAIN (17) gives the sun icon here,
        // while its rain part comes from getSubResourceId. A null weatherIconType throws
        // NullPointerException in whichever helper's switch is reached.
        switch (this) {
            case SUN:
            case SUN_SOMETIMES_CLOUD:
            case SUN_SOMETIMES_RAIN:
            case SUN_SOMETIMES_RAIN_OR_SNOW:
            case SUN_SOMETIMES_SNOW:
            case SUN_LATER_CLOUD:
            case SUN_LATER_RAIN:
            case SUN_LATER_RAIN_OR_SNOW:
            case SUN_LATER_SNOW:
                // Only this group forwards the hour; the other groups return the same icon at any
                // time of day.
                return getSunImageId(weatherIconType, hour);

            case CLOUD:
            case CLOUD_SOMETIMES_SUN:
            case CLOUD_SOMETIMES_RAIN:
            case CLOUD_SOMETIMES_RAIN_OR_SNOW:
            case CLOUD_SOMETIMES_SNOW:
            case CLOUD_LATER_SUN:
            case CLOUD_LATER_RAIN:
            case CLOUD_LATER_RAIN_OR_SNOW:
            case CLOUD_LATER_SNOW:
                return getCloudImageId(weatherIconType);

            case RAIN:
            case RAIN_SOMETIMES_SUN:
            case RAIN_SOMETIMES_CLOUD:
            case RAIN_SOMETIMES_RAIN_OR_SNOW:
            case RAIN_SOMETIMES_SNOW:
            case RAIN_LATER_SUN:
            case RAIN_LATER_CLOUD:
            case RAIN_LATER_RAIN_OR_SNOW:
            case RAIN_LATER_SNOW:
                return getRainImageId(weatherIconType);

            // This group includes the numbered codes 43, 45, 48 and 49, whose main icon is the
            // combined rain-or-snow one.
            case RAIN_OR_SNOW:
            case RAIN_OR_SNOW_SOMETIMES_SUN:
            case RAIN_OR_SNOW_SOMETIMES_CLOUD:
            case RAIN_OR_SNOW_43:
            case SNOW_OR_RAIN_45:
            case RAIN_OR_SNOW_LATER_SUN:
            case RAIN_OR_SNOW_LATER_CLOUD:
            case RAIN_OR_SNOW_48:
            case SNOW_OR_RAIN_49:
                return getRainSnowImageId(weatherIconType);

            case SNOW:
            case SNOW_SOMETIMES_SUN:
            case SNOW_SOMETIMES_CLOUD:
            case SNOW_SOMETIMES_RAIN_53:
            case SNOW_SOMETIMES_RAIN_54:
            case SNOW_LATER_SUN:
            case SNOW_LATER_CLOUD:
            case SNOW_LATER_RAIN_58:
            case SNOW_LATER_RAIN_59:
                return getSnowImageId(weatherIconType);

            // Returns a fixed value without consulting weatherIconType, so MONO and the other
            // types get the same result.
            case UNKNOWN:
                return 2131231028;
            // Every constant has a case above, so -1 is returned only for a constant that has no
            // case in this switch.
            default:
                return -1;
        }
    }

    /**
     * サブアイコンリソースIDを取得する
     * 
     * @param weatherIconType 天気アイコンタイプ
     * @param hour 時間
     * @return　サブアイコンリソースID
     */
    public int getSubResourceId(WeatherValue.WeatherIconType weatherIconType, int hour) {
        // Single-weather constants (SUN, CLOUD, RAIN, RAIN_OR_SNOW, SNOW), UNKNOWN, and the
        // numbered codes 43, 45, 48 and 49 have no case here, so they return -1.
        switch (this) {
            case SUN_SOMETIMES_CLOUD:
            case SUN_LATER_CLOUD:
            case RAIN_SOMETIMES_CLOUD:
            case RAIN_LATER_CLOUD:
            case RAIN_OR_SNOW_SOMETIMES_CLOUD:
            case RAIN_OR_SNOW_LATER_CLOUD:
            case SNOW_SOMETIMES_CLOUD:
            case SNOW_LATER_CLOUD:
                return getCloudImageId(weatherIconType);

            // The numbered snow codes 53, 54, 58 and 59 all take the rain icon as their second
            // weather.
            case SUN_SOMETIMES_RAIN:
            case SUN_LATER_RAIN:
            case CLOUD_SOMETIMES_RAIN:
            case CLOUD_LATER_RAIN:
            case SNOW_SOMETIMES_RAIN_53:
            case SNOW_SOMETIMES_RAIN_54:
            case SNOW_LATER_RAIN_58:
            case SNOW_LATER_RAIN_59:
                return getRainImageId(weatherIconType);

            case SUN_SOMETIMES_RAIN_OR_SNOW:
            case SUN_LATER_RAIN_OR_SNOW:
            case CLOUD_SOMETIMES_RAIN_OR_SNOW:
            case CLOUD_LATER_RAIN_OR_SNOW:
            case RAIN_SOMETIMES_RAIN_OR_SNOW:
            case RAIN_LATER_RAIN_OR_SNOW:
                return getRainSnowImageId(weatherIconType);

            case SUN_SOMETIMES_SNOW:
            case SUN_LATER_SNOW:
            case CLOUD_SOMETIMES_SNOW:
            case CLOUD_LATER_SNOW:
            case RAIN_SOMETIMES_SNOW:
            case RAIN_LATER_SNOW:
                return getSnowImageId(weatherIconType);

            case CLOUD_SOMETIMES_SUN:
            case CLOUD_LATER_SUN:
            case RAIN_SOMETIMES_SUN:
            case RAIN_LATER_SUN:
            case RAIN_OR_SNOW_SOMETIMES_SUN:
            case RAIN_OR_SNOW_LATER_SUN:
            case SNOW_SOMETIMES_SUN:
            case SNOW_LATER_SUN:
                // For example, CLOUD_LATER_SUN at hour 22 gets the after-dark sun variant, and at
                // hour 12 it gets the daytime one.
                return getSunImageId(weatherIconType, hour);
            default:
                return -1;
        }
    }

    private int getSunImageId(WeatherValue.WeatherIconType weatherIconType, int hour) {
        // True when the hour is outside 4..20 inclusive: hour 3 or 21 gives true, and hour 4 or 20
        // gives false. There is no range check, so negative values or values above 23 also count
        // as outside.
        boolean isSunset = !(hour >= DAYTIME_MIN && DAYTIME_MAX >= hour);
        // MONO has its own pair of values; every other icon type shares the default pair.
        switch (weatherIconType) {
            case MONO:
                return isSunset ? 2131231174 : 2131231173;
            default:
                return isSunset ? 2131231299 : 2131231298;
        }

    }
    /**
     * The cloud, rain, rain-or-snow and snow helpers ignore the hour and differ only between MONO
     * and the default type.
     */
    private int getCloudImageId(WeatherValue.WeatherIconType weatherIconType) {
        switch (weatherIconType) {
            case MONO:
                return 2131231169;
            default:
                return 2131231294;
        }
    }

    private int getRainImageId(WeatherValue.WeatherIconType weatherIconType) {
        switch (weatherIconType) {
            case MONO:
                return 2131231170;
            default:
                return 2131231295;
        }
    }
    private int getRainSnowImageId(WeatherValue.WeatherIconType weatherIconType) {
        switch (weatherIconType) {
            case MONO:
                return 2131231171;
            default:
                return 2131231296;
        }
    }
    private int getSnowImageId(WeatherValue.WeatherIconType weatherIconType) {
        switch (weatherIconType) {
            case MONO:
                return 2131231172;
            default:
                return 2131231297;
        }
    }

    /**
     * Does a linear scan over values(), comparing each constant's numeric code.
     */
    public static WeatherCode getEnum(int value) {
        for (WeatherCode weatherCode : WeatherCode.values()) {
            if (value == weatherCode.value) {
                return weatherCode;
            }
        }
        // Unmatched codes such as 22 or -1 fall back to UNKNOWN, so the method never returns null;
        // 255 also reaches UNKNOWN, through an exact match.
        return WeatherCode.UNKNOWN;
    }

    /**
     * 天気と天気の間の区切り文字を取得する
     *
     * @return 区切り文字
     */
    public String getSeparator(){
        switch (this) {
            case SUN_SOMETIMES_CLOUD:
            case SUN_SOMETIMES_RAIN:
            case SUN_SOMETIMES_RAIN_OR_SNOW:
            case SUN_SOMETIMES_SNOW:
            case CLOUD_SOMETIMES_SUN:
            case CLOUD_SOMETIMES_RAIN:
            case CLOUD_SOMETIMES_RAIN_OR_SNOW:
            case CLOUD_SOMETIMES_SNOW:
            case RAIN_SOMETIMES_SUN:
            case RAIN_SOMETIMES_CLOUD:
            case RAIN_SOMETIMES_RAIN_OR_SNOW:
            case RAIN_SOMETIMES_SNOW:
            case RAIN_OR_SNOW_SOMETIMES_SUN:
            case RAIN_OR_SNOW_SOMETIMES_CLOUD:
            case SNOW_SOMETIMES_SUN:
            case SNOW_SOMETIMES_CLOUD:
            case SNOW_SOMETIMES_RAIN_53:
            case SNOW_SOMETIMES_RAIN_54:
                // "Sometimes" codes are joined with a slash; for example, CLOUD_SOMETIMES_RAIN
                // gives "/".
                return "/";

            case SUN_LATER_CLOUD:
            case SUN_LATER_RAIN:
            case SUN_LATER_RAIN_OR_SNOW:
            case SUN_LATER_SNOW:
            case CLOUD_LATER_SUN:
            case CLOUD_LATER_RAIN:
            case CLOUD_LATER_RAIN_OR_SNOW:
            case CLOUD_LATER_SNOW:
            case RAIN_LATER_SUN:
            case RAIN_LATER_CLOUD:
            case RAIN_LATER_RAIN_OR_SNOW:
            case RAIN_LATER_SNOW:
            case RAIN_OR_SNOW_LATER_SUN:
            case RAIN_OR_SNOW_LATER_CLOUD:
            case SNOW_LATER_SUN:
            case SNOW_LATER_CLOUD:
            case SNOW_LATER_RAIN_58:
            case SNOW_LATER_RAIN_59:
                // "Later" codes are joined with an arrow; for example, SUN_LATER_RAIN (17) gives
                // "→".
                return "→";
        }
        // Single-weather codes, UNKNOWN, and the numbered codes 43, 45, 48 and 49 reach here, so
        // callers get null.
        return null;
    }
}
