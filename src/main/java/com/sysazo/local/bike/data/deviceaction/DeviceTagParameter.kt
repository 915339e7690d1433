/*
 * Holds parameter key strings, and some value strings, read through each constant's parameter. The
 * enum has no lookup method, so callers refer to constants directly. Several constants share one
 * string: "dLat", "dLon", "oLat", "oLon", "oNm", "basis", "areaCode", "isnavifree", "dspotcode"
 * and "dname" each appear twice. A reverse lookup by string would therefore be ambiguous. Some
 * strings also differ from others only in case, so a case-sensitive reader treats them as
 * different keys.
 */
package com.sysazo.local.bike.data.deviceaction

enum class DeviceTagParameter(
    val parameter: String,
) {
    PAGE("page"),
    KIND("kind"),
    URL("url"),
    NURL("nurl"),
    ID("id"),
    FORWARD_DEVICE_TAG("forwardDeviceTag"),
    PASSWORD("password"),
    KEYWORD("keyword"),
    WORD("word"),
    COORD("coord"),
    SETTING("setting"),
    CONSIDER_DISTANCE_SCORE("considerDistanceScore"),
    PAGE_INDEX("pageIndex"),

    TITLE("title"),
    ADDRESS_CODE("addressCode"),
    AREA_CODE("areaCode"),

    S_LON("s_lon"),
    S_LAT("s_lat"),
    S_NAME("s_name"),
    G_LON("g_lon"),
    G_LAT("g_lat"),
    G_NAME("g_name"),

    IS_NAVI_FREE("isnavifree"),

    DATE("date"),
    BASIS("basis"),
    START_TIME("startTime"),
    GOAL_TIME("goalTime"),
    SOURCE_APP("sourceapp"),
    LAT("lat"),
    LON("lon"),

    ACTION("action"),
    VERSION("version"),
    ERROR_JSON("errorjson"),

    SUBJECT("subject"),
    BODY("body"),
    ADDRESS("address"),
    CODE("code"),
    PROV_ID("provId"),
    SPOT_ID("spotId"),
    SPOT_NAME("spotName"),
    NAME("name"),
    NODE_ID("nodeId"),

    // route
    D_LAT("dLat"),
    D_LON("dLon"),
    D_NAME("dNm"),
    O_LAT("oLat"),
    O_LON("oLon"),
    O_NAME("oNm"),
    PT_CD("pt_cd"),
    D_SPOT_CODE("dspotcode"),
    O_SPOT_CODE("ospotcode"),

    TOURISM_ROAD_ID("tourismroadid"),

    //ARGUMENT DriveRoute
    JAM_AVOIDANCE("jamavoidance"),
    /**
     * These two constants and the DRIVE_BASIS_START/GOAL and PIN_ON/OFF pairs are values for a
     * parameter, not parameter names. Each pair holds only "0" and "1".
     */
    JAM_AVOIDANCE_OFF("0"),
    JAM_AVOIDANCE_ON("1"),

    NTJ_SERVICE("ntj_service"),

    /**
     * DRIVE_D_LAT, DRIVE_D_LON, DRIVE_O_LAT, DRIVE_O_LON and DRIVE_O_NM repeat the strings of
     * D_LAT, D_LON, O_LAT, O_LON and O_NAME. DRIVE_D_NM is "dname", whereas D_NAME is "dNm".
     */
    DRIVE_D_LAT("dLat"), // Drive Route
    DRIVE_D_LON("dLon"), // Drive Route
    DRIVE_D_NM("dname"), // Drive Route
    DRIVE_O_LAT("oLat"), // Drive Route
    DRIVE_O_LON("oLon"), // Drive Route
    DRIVE_O_NM("oNm"), // Drive Route
    DRIVE_DATETIME("datetime"), // Drive Route
    /**
     * DRIVE_BASIS has the same string as BASIS. DRIVE_BASIS_START ("1") and DRIVE_BASIS_GOAL ("0")
     * are the values paired with it.
     */
    DRIVE_BASIS("basis"), // Drive Route
    DRIVE_BASIS_START("1"), // Drive Route
    DRIVE_BASIS_GOAL("0"), // Drive Route

    // map mode
    MODE("mode"),
    /**
     * The four MAP_MODE_* strings are values for the MODE key "mode", not keys of their own.
     */
    MAP_MODE_NORMAL("normal"),
    MAP_MODE_SATELLITE("satellite"),
    MAP_MODE_ECO("eco"),
    MAP_MODE_AR("ar"),
    TYPE("type"),

    // charge
    IS_TICKET("isTicket"),
    PURCHASE_ID("purchaseId"),
    /**
     * PURCHASE_ID_RESTORE is the value "restore", meant for PURCHASE_ID rather than used as a key.
     */
    PURCHASE_ID_RESTORE("restore"),
    OFFER_ID("offerId"),
    FROM("from"),
    PARAMS("params"),
    INDUCTION_TYPE("inductionType"),

    PIN("pin"),
    PIN_ON("0"),
    PIN_OFF("1"),

    // Drive Route
    DRIVE_COURSE_VIA_SPOT_CODE_1("vspotcode1"),
    /**
     * These names are all lowercase and numbered from 1, while DeviceTagDriveViaParameter uses
     * forms such as "vLat2" and "vNm2". Only "vspotcode1" appears in both enums.
     */
    DRIVE_COURSE_VIA_SPOT_CODE_2("vspotcode2"),
    DRIVE_COURSE_VIA_SPOT_CODE_3("vspotcode3"),
    DRIVE_COURSE_VIA_SPOT_CODE_4("vspotcode4"),
    DRIVE_COURSE_VIA_SPOT_CODE_5("vspotcode5"),
    DRIVE_COURSE_DESTINATION_SPOT_CODE("dspotcode"),
    DRIVE_COURSE_VIA_SPOT_NAME_1("vname1"),
    DRIVE_COURSE_VIA_SPOT_NAME_2("vname2"),
    DRIVE_COURSE_VIA_SPOT_NAME_3("vname3"),
    DRIVE_COURSE_VIA_SPOT_NAME_4("vname4"),
    DRIVE_COURSE_VIA_SPOT_NAME_5("vname5"),
    DRIVE_COURSE_DESTINATION_SPOT_NAME("dname"),
    DRIVE_COURSE_VIA_SPOT_LAT_1("vlat1"),
    DRIVE_COURSE_VIA_SPOT_LAT_2("vlat2"),
    DRIVE_COURSE_VIA_SPOT_LAT_3("vlat3"),
    DRIVE_COURSE_VIA_SPOT_LAT_4("vlat4"),
    DRIVE_COURSE_VIA_SPOT_LAT_5("vlat5"),
    /**
     * "dlat" and "dlon" differ from D_LAT's "dLat" and D_LON's "dLon" only in case.
     */
    DRIVE_COURSE_DESTINATION_SPOT_LAT("dlat"),
    DRIVE_COURSE_VIA_SPOT_LON_1("vlon1"),
    DRIVE_COURSE_VIA_SPOT_LON_2("vlon2"),
    DRIVE_COURSE_VIA_SPOT_LON_3("vlon3"),
    DRIVE_COURSE_VIA_SPOT_LON_4("vlon4"),
    DRIVE_COURSE_VIA_SPOT_LON_5("vlon5"),
    DRIVE_COURSE_DESTINATION_SPOT_LON("dlon"),

    // group drive
    GROUP_DRIVE_JOIN_GROUP_CODE("groupCode"),

    // 旅
    TRAVEL_MASTER_ID("travelMasterId"),
    TRAVEL_RALLY_ID("rallyId"),
    /**
     * TRAVEL_AREA_CODE repeats AREA_CODE's "areaCode", and FEATURE_COURSE_IS_NAVI_FREE below
     * repeats IS_NAVI_FREE's "isnavifree".
     */
    TRAVEL_AREA_CODE("areaCode"),

    // feature course
    FUNCTION("function"),
    FEATURE_COURSE_IS_NAVI_FREE("isnavifree"),
    FEATURE_COURSE_IS_FERRY("isferry"),

    ITEM_ID("itemId"),

    GPS_SEQ("gps_seq"),

    BACK_URL("back_url"),

    // from license app
    LICENSE_APP_ID("licenseAppId"),

    TOURING_NOTE_LOG_ID("logId"),

    SPOTS("spots"),

    ;
}
