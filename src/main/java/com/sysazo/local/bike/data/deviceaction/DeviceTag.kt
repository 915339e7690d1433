/*
 * Maps fixed tag strings to constants through each constant's tag. findByTag walks values() in
 * declaration order and returns the first constant whose tag equals the input exactly, or null.
 * Every tag here is distinct, so at most one constant can match. Matching is case-sensitive and
 * compares the whole string. For example, "route" gives ROUTE, while DRIVE_ROUTE needs the full
 * "route/result".
 */
package com.sysazo.local.bike.data.deviceaction

enum class DeviceTag(
    val tag: String,
) {
    NEW_WEB_VIEW("newwebview"),
    /**
     * BACK_TO_TOP ("backToTop") and BACK_TOP ("backTop") are separate constants, and a lowercase
     * "backtotop" matches neither.
     */
    BACK_TO_TOP("backToTop"),
    BACK_TOP("backTop"),
    OPEN_BROWSER("openbrowser"),
    NATIVE_CONTENTS("nativecontents"),
    BILLING("billing"),
    LOGIN("login"),
    LOGOUT("logout"),
    GET_PURCHASE_ITEM("getpurchaseitem"),
    RESTORE("restore"),
    RESTART_APPLICATION("restartapplication"),
    BACK("back"),

    // Map
    SHOW_MAP("showmap"),
    ROUTE("route"),
    ROUTE_MY_HOME("route_my_home"),
    CHECK("check"),
    SHARE("share"),

    // fenmetia
    FENMETIA("fenmetia"),

    // drive route
    DRIVE_ROUTE("route/result"),
    MAP_MODE("mapmode"),
    RALLY_ENTRY("travel_rally_join"),

    // back screen
    BACK_SCREEN("backscreen"),

    // group drive
    GROUP_DRIVE_INVITE_JOIN("joingroup"),

    // InAppReview
    IN_APP_REVIEW("inappreview"),

    // UserLocation
    DOWNLOAD_USER_LOCATION_ICON("downloaduserlocationicon"),
    SELECT_USER_LOCATION_ICON("selectuserlocationicon"),
    OPEN_USER_LOCATION_MARKER_STORE("openuserlocationmarkerstore"),

    CLOSE_OPENING_PANEL("closeopeningpanel"),

    // navigation
    OPEN_NAVIGATION_SETTING("opennavigationsetting"),

    // from license app
    FROM_DRIVE_LICENSE_APP("fromlicenseapp"),

    SET_HEADER_VALUES("setheadervalues"),

    // off peek
    OPEN_OFF_PEEK_PAGE("showoffpeekpage"),

    /**
     * "routecreate" is a prefix of "routecreatetop", but exact equality still keeps ROUTE_CREATE
     * and ROUTE_CREATE_TOP apart.
     */
    ROUTE_CREATE_TOP("routecreatetop"),
    ROUTE_CREATE("routecreate"),

    MILEAGE("mileage"),
    ACCOUNT("account"),
    FAQ("faq"),
    ;

    companion object {
        /**
         * A null tag equals no constant's tag, so the result is null. Each call allocates a fresh
         * values() array and scans it linearly.
         */
        fun findByTag(tag: String?): DeviceTag? {
            return values().firstOrNull { it.tag == tag }
        }
    }
}
