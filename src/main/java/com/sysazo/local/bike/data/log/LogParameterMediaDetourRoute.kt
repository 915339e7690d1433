/*
 * Log keys and values for detour-route events: a fixed tag, an action naming a banner, marker or
 * route event, the screen where it happened, and case and detour IDs. The map-icon constants log
 * the strings show_marker and tap_marker, so the Kotlin names and the logged values differ.
 */
package com.sysazo.local.bike.data.log

object LogParameterMediaDetourRoute {
    // タグ
    const val KEY_TAG = "tag"
    /**
     * Paired with KEY_TAG; the VALUE_EVENT_* strings go under KEY_ACTION and the
     * DISPLAY_SCENE_VALUE_* strings go under KEY_DISPLAY_SCENE.
     */
    const val TAG_VALUE = "media_detour_route"

    // アクション
    const val KEY_ACTION = "action"

    // バナーを表示する
    const val VALUE_EVENT_SHOW_BANNER = "show_banner"
    // バナーをタップする
    const val VALUE_EVENT_TAP_BANNER = "tap_banner"

    // 迂回路アイコンを表示する
    const val VALUE_EVENT_SHOW_MAP_ICON = "show_marker"
    // 迂回路アイコンをタップする
    const val VALUE_EVENT_TAP_MAP_ICON = "tap_marker"

    // 迂回路を表示する
    const val VALUE_EVENT_SHOW_DETOUR_ROUTE = "show_detour_route"
    // 迂回路案内を開始する
    const val VALUE_EVENT_START_NAVIGATION_DETOUR_ROUTE = "start_navigation_detour_route"

    // 画面
    const val KEY_DISPLAY_SCENE = "displayScene"
    // ルート検索結果
    const val DISPLAY_SCENE_VALUE_ROUTE_SEARCH_RESULT = "route_search_result"
    // ルート案内
    const val DISPLAY_SCENE_VALUE_ROUTE_NAVIGATION = "route_navigation"
    // 迂回路比較ルート画面
    const val DISPLAY_SCENE_VALUE_COMPARE_DETOUR_ROUTE = "compare_detour_route"

    // ケースID
    const val KEY_CASE_ID = "caseId"

    // 迂回路ID
    const val KEY_DETOUR_ID = "detourId"
}
