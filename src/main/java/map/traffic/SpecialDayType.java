/*
 * Special-day kinds such as weekend groupings, race days and construction, each with a string
 * label that fromCode maps back to a constant.
 */
package map.traffic;

import android.text.TextUtils;

/**
 * 特殊日種別
 */
public enum SpecialDayType {
    /**
     * 土日
     */
    SATURDAY_SUNDAY("saturday_sunday"),

    /**
     * 土日祝
     */
    SATURDAY_SUNDAY_HOLIDAY("saturday_sunday_holiday"),

    /**
     * 日祝
     */
    SUNDAY_HOLIDAY("sunday_holiday"),

    /**
     * 競輪
     */
    BICYCLE_RACE("bicycle_race"),

    /**
     * 競馬
     */
    HORSE_RACE("horse_race"),

    /**
     * 場外馬券場
     */
    HORSE_RACE_TICKET("horse_race_ticket"),

    /**
     * 競艇
     */
    BOAT_RACE("boat_race"),

    /**
     * 工事
     */
    CONSTRUCTION("construction"),

    /**
     * その他
     */
    OTHERS("others"),

    /**
     * 不明
     */
    INVALID_VALUE("invalid_value"),
    ;

    public final String label;

    SpecialDayType(String label) {
        this.label = label;
    }

    /**
     * The loop runs only for a non-empty code; null, empty and unmatched codes all reach the final
     * return null.
     */
    public static SpecialDayType fromCode(String code) {
        if (!TextUtils.isEmpty(code)) {
            for (SpecialDayType type : values()) {
                if (TextUtils.equals(code, type.label)) {
                    return type;
                }
            }
        }
        // INVALID_VALUE is a real constant, so an unmatched code yields null rather than
        // INVALID_VALUE; only the exact string invalid_value maps to it.
        return null;
    }
}
