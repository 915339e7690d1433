/*
 * Maps slash-separated path strings to constants. findByPath returns the first constant whose path
 * equals the whole input exactly, or null for a null or unknown path. The paths are all distinct.
 */
package com.sysazo.local.bike.data.deviceaction

enum class IntentActionTag(val path: String) {
    FENMETIA_SEARCH("fenmetia/search"),
    POINT_INTENT("point/intent"),
    WEBVIEW("webview"),
    BROWSER("browser"),
    /**
     * ROUTE_RESULT's path "route/result" is the same string as DeviceTag.DRIVE_ROUTE's tag.
     */
    ROUTE_RESULT("route/result"),
    ROUTE_MAP("routemap"),
    BACK_TO_TOP("backToTop"),
    ACTION("action"),

    // 走行会
    MASS_TOURING_TOP("masstouring/top"),

    // バイオグラフィー top画面
    BIOGRAPHY_TOP("biography/top"),
    MY_PAGE_TOP("mypage/top"),
    PUBLISHED_RIDERS_ROUTE_TOP("published_riders_route/top"),


    // APP共通
    APP_BROWSER("app/browser"),
    APP_WEB_VIEW("app/webview"),
    APP_WEB_VIEW_FOR_ACCOUNT("app/webviewforaccount"),
    APP_ROUTE_SHARE("app/route/share"),
    APP_REVIEW("app/review"),
    APP_CATEGORY_SEARCH("app/categorysearch"),
    APP_FUNCTION("app/function"),

    TOURING_NOTE_DETAIL("touringnote/detail"),
    TOURING_NOTE_TOP("touringnote/top"),

    TOURING_ROAD_TOP("touringroad/top"),
    TOURING_ROAD_DETAIL("touringroad/detail"),
    ;
    companion object {
        /**
         * No trimming or normalizing takes place. For example, "/route/result" or "route/result/"
         * returns null.
         */
        fun findByPath(path: String?): IntentActionTag? {
            return values().firstOrNull { it.path == path }
        }
    }
}
