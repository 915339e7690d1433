/*
 * Maps each member-page induction source to an offer type string, grouping many sources under
 * shared categories such as general, trafficInfo or navigation. The mapping is a single when with
 * an else branch, so the compiler does not flag a constant added to MemberPageInductionType
 * without a branch here. Such a constant passes its own type string through instead. The JvmName
 * fixes the class name that Java callers see for this extension function.
 */
@file:JvmName("MemberPageInductionTypeKt")

package com.sysazo.local.bike.infra.net.url.member

/**
 * 会員_誘導起点タイプを誘導オファーのタイプに変換する
 *
 * @return 会員ページ誘導オファーのタイプ
 */
public fun MemberPageInductionType.toMemberInductionOfferType(): String? {
    // NONE is the only constant that maps to null, and every other constant yields a non-null
    // string, so callers must handle the null case.
    return when (this) {
        MemberPageInductionType.FIRST_BOOT_MEMBERSHIP,
        MemberPageInductionType.FIRST_BOOT_MEMBERSHIP_MODAL,
        MemberPageInductionType.BOOT_MEMBERSHIP_MODAL,
        MemberPageInductionType.VERSION_POPUP,
        MemberPageInductionType.PREMIUM_TAB,
        -> "general"
        // 交通情報
        MemberPageInductionType.VICS,
        MemberPageInductionType.VICS_FINE,
        MemberPageInductionType.DISPLAY_TRAFFIC_INFO,
        MemberPageInductionType.VICS_CONSIDERATION,
        MemberPageInductionType.TRAFFIC_MAP,
        MemberPageInductionType.ROAD_INFO,
        MemberPageInductionType.AROUND_TRAFFIC,
        -> "trafficInfo"
        // Congestion avoidance and realtime rerouting share the avoidCongestion value, which is
        // kept apart from the route guide group below.
        MemberPageInductionType.AVOID_CONGESTION_ROUTE_GUIDE,
        MemberPageInductionType.REALTIME_REROUTE,
        -> "avoidCongestion"
        // ルートガイド
        MemberPageInductionType.ROUTE_GUIDE,
        MemberPageInductionType.ROUTE_GUIDE_B,
        MemberPageInductionType.ROUTE_GUIDE_C,
        MemberPageInductionType.HIGHWAY_ROUTE_GUIDE,
        MemberPageInductionType.GENERAL_ROUTE_GUIDE,
        MemberPageInductionType.DISTANCE_ROUTE_GUIDE,
        MemberPageInductionType.ECO_ROUTE_GUIDE,
        MemberPageInductionType.FOLLOW_ROAD_NAVIGATION,
        MemberPageInductionType.VOICE_CONTROL,
        -> "navigation"
        // SCENIC_ROUTE_GUIDE is left out of the navigation group and gets its own route value.
        MemberPageInductionType.SCENIC_ROUTE_GUIDE -> "route"
        // マイスポット
        MemberPageInductionType.LANRAZO,
        MemberPageInductionType.MYHOME,
        MemberPageInductionType.MYOFFICE,
        MemberPageInductionType.PARKING,
        -> "lanraZo"
        // マイルート
        MemberPageInductionType.MY_ROUTE,
        MemberPageInductionType.ROUTE_CUSTOM,
        -> "routePlan"
        // マイガレージ
        MemberPageInductionType.VEHICLE_REGIST -> "myGarage"
        // ドライブログ
        MemberPageInductionType.DRIVE_LOG -> "biography"
        // グループドライブ
        MemberPageInductionType.GROUP_DRIVE -> "massTouring"
        // 空き駐車場
        MemberPageInductionType.VACANT_PARKING -> "vacantParking"
        // ライブカメラ
        MemberPageInductionType.LIVE_CAMERA -> "liveCamera"
        // 履歴
        MemberPageInductionType.SPOT_HISTORY -> "spotHistory"
        // ルート編集
        MemberPageInductionType.ROUTE_EDIT -> "routeedit"
        // オーバースピード警告
        MemberPageInductionType.OVER_SPEED -> "overSpeed"
        // ルート条件設定 危険物
        MemberPageInductionType.SETTING_ROUTE_CONDITION_DANGER_DANGEROUS_GOODS -> "routeConditionSettings"
        // リモコン
        MemberPageInductionType.REMOTE_CONTROL -> "remoteController"
        // マップ(車種・道路規制） その他規制関連
        MemberPageInductionType.MAP_NO_ENTRY,
        MemberPageInductionType.MAP_CAR_DIVISION_ROAD_REGULATION,
        -> "soldaVo"
        // 設定 Android Auto
        MemberPageInductionType.SETTING_ANDROID_AUTO -> "androidAuto"
        // マイスポット(plus)
        MemberPageInductionType.EX_MY_SPOT -> "exLanraZo"
        // おすすめ迂回ルート
        MemberPageInductionType.DETOUR_ROUTE -> "detourRoute"
        MemberPageInductionType.TOURING_NOTE -> "touringNote"
        // Push通知 初回休日
        MemberPageInductionType.LOCAL_PUSH_FIRST_WEEKEND -> "localPushFirstWeekend"
        // Constants without a branch, such as DRIVE_DIAGNOSIS, MILEAGE and OFFLINE, reach the else
        // below and return driveAnalyze, mileage and offline unchanged.
        MemberPageInductionType.VEHICLE_REGISTER_CAR_PLUS_COURSE_PROMOTE -> "vehicleRegisterCarPlusCoursePromote"
        // 指定なし
        MemberPageInductionType.NONE -> null
        // それ以外はそのまま
        else -> this.type
    }
}
