/*
 * Three ways of applying holiday rules, coded 0 to 2, and fromValue turns a stored code back into
 * its constant.
 */
package map.traffic;

/**
 * 休日等の適用方法
 */
public enum HolidayHandling {
    /**
     * 休日を対象外とする場合
     */
    EXCLUDE_HOLIDAYS(0),

    /**
     * 休日を対象とする場合
     */
    INCLUDE_HOLIDAYS(1),

    /**
     * 休日を考慮しない場合
     */
    IGNORE_HOLIDAYS(2);

    public static HolidayHandling fromValue(int code){
        for(HolidayHandling handling : HolidayHandling.values()){
            if(code == handling.code){
                return handling;
            }
        }
        // Codes outside 0 to 2, such as 3 or -1, give null, so callers must check the result
        // before use.
        return null;
    }

    public final int code;

    HolidayHandling(int code) {
        this.code = code;
    }

}
