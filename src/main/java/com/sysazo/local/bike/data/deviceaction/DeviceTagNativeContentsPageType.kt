/*
 * Maps page-type strings to constants. findByType returns the first constant whose type equals the
 * input exactly, or null for a null or unknown type. The types are all distinct, so at most one
 * constant matches. Some strings use underscores and others do not, so a caller cannot derive a
 * string from its constant's name.
 */
package com.sysazo.local.bike.data.deviceaction

enum class DeviceTagNativeContentsPageType(
    val type: String,
) {
    TOP_MENU("topmenu"),
    TRAFFIC("traffic"),
    REGULATION_INFO("regulationinfo"),
    LIVE_CAMERA("livecamera"),
    RAIN_SNOW("rainsnow"),
    SNOW("snow"),
    SPOT_ICON("spoticon"),
    MY_HOME("myhome"),

    SUPPORT_MAIL("supportmail"),
    FAQ("faq"),
    MY_FOLDER("myfolder"),
    OPINION("opinion"),
    OPINION_DETAIL("opiniondetail"),
    /**
     * FREE_WORD's type is "fenmetia", the same string as DeviceTag.FENMETIA's tag, although the
     * two are looked up through different enums.
     */
    FREE_WORD("fenmetia"),
    CHARGE("charge"),

    // setting
    SETTING("setting"),
    APPLI_SETTING("appli_setting"),
    ROUTE_SETTING("route_setting"),
    /**
     * ROUTE_RESULT is "routesearchresult" and ROUTE_SEARCH_TOP is "routesearch". Exact matching
     * means the shorter string never resolves to the longer one.
     */
    ROUTE_RESULT("routesearchresult"),
    MAP_SETTING("map_setting"),
    NAVIGATION_SETTING("navigation_setting"),
    DATA_SETTING("data_setting"),
    SPOT_DETAIL("spotdetail"),
    SETTING_3D_NAVICHARA("setting_3d_navichara"),

    DRIVE_LOG("drive_log"),
    DRIVE_LOG_DETAIL("drive_log_detail"),
    MY_PAGE("mypage"),
    VEHICLE_REGISTER_TOP("vehicle_register_top"),
    VEHICLE_REGISTER_INFO("vehicle_register_info"),

    DRIVE_CONQUEST("drive_conquest"),

    MEMBER("member"),

    ROUTE_SEARCH_TOP("routesearch"),
    AROUND_GAS_STATION("aroundgs"),

    //駐車場検索
    AROUND_PARKING("aroundparking"),

    //ニュース上ページ
    NEWS_PAGE("news"),

    // GroupDrive
    GROUP_DRIVE_DETAIL("group_drive_detail"),

    // 旅TOP
    TRAVEL_TOP("travel_top"),
    TRAVEL_RALLY_DETAIL("travel_rally_detail"),
    ;

    companion object {
        fun findByType(type: String?): DeviceTagNativeContentsPageType? {
            return values().firstOrNull { it.type == type }
        }
    }
}
