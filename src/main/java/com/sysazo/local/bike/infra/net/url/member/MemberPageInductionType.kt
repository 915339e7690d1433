package com.sysazo.local.bike.infra.net.url.member

import androidx.annotation.Keep

/**
 * 会員ページへの誘導起点のタイプ
 */
@Keep
public enum class MemberPageInductionType(val type: String) {
    /**
     * アプリ初回起動時の会員登録ページ
     */
    FIRST_BOOT_MEMBERSHIP("firstBootMembership"),

    /**
     * アプリ初回起動時の会員登録モーダル
     */
    FIRST_BOOT_MEMBERSHIP_MODAL("firstLaunchMemberInductionModal"),

    /**
     * アプリ起動時の会員登録モーダル
     */
    BOOT_MEMBERSHIP_MODAL("launchMemberInductionModal"),

    /**
     * ルート案内
     */
    ROUTE_GUIDE("routeGuide"),

    /**
     * ルート案内B
     */
    ROUTE_GUIDE_B("routeGuide_B"),

    /**
     * ルートガイドC
     */
    ROUTE_GUIDE_C("routeGuide_C"),

    /**
     * 有料道優先ガイド
     */
    HIGHWAY_ROUTE_GUIDE("highwayRouteGuide"),

    /**
     * 一般優先ガイド
     */
    GENERAL_ROUTE_GUIDE("generalRouteGuide"),

    /**
     * 距離優先ガイド
     */
    DISTANCE_ROUTE_GUIDE("distanceRouteGuide"),

    /**
     * エコルートガイド
     */
    ECO_ROUTE_GUIDE("ecoRouteGuide"),

    /**
     * 景色い～ルートガイド
     */
    SCENIC_ROUTE_GUIDE("scenicRouteGuide"),

    /**
     * 渋滞回避
     */
    AVOID_CONGESTION_ROUTE_GUIDE("avoidCongestion"),

    /**
     * マイスポット
     */
    LANRAZO("lanrazo"),

    /**
     * 履歴
     */
    SPOT_HISTORY("spot_history"),

    /**
     * マイホーム
     */
    MYHOME("myhome"),

    /**
     * マイオフィス
     */
    MYOFFICE("myoffice"),

    /**
     * 駐車場
     */
    PARKING("parking"),

    /**
     * 交通情報
     */
    VICS("vics"),

    /**
     * 詳細交通情報
     */
    VICS_FINE("vicsFine"),

    /**
     * 交通情報地図
     */
    TRAFFIC_MAP("trafficMap"),

    /**
     * 渋滞情報一覧
     */
    ROAD_INFO("roadInfo"),

    /**
     * 今日の混雑予測
     */
    VICS_CONSIDERATION("vicsConsideration"),

    /**
     * 車両登録
     */
    VEHICLE_REGIST("vehicleRegist"),

    /**
     * 音声操作
     */
    VOICE_CONTROL("voicecontrol"),

    /**
     * リモートコントローラ
     */
    REMOTE_CONTROL("remotecontrol"),

    /**
     * ライブカメラ
     */
    LIVE_CAMERA("livecamera"),

    /**
     * マイレージ
     */
    MILEAGE("mileage"),

    /**
     * ドコモパス
     */
    PASS_SUGOTOKU("docomo"),

    /**
     * au
     */
    PASS_SUMAPASS("au"),

    /**
     * SoftBank
     */
    PASS_APPPASS("softbank"),

    /**
     * 通りナビ
     */
    FOLLOW_ROAD_NAVIGATION("followRoadNavigation"),

    /**
     * カスタムルート探索
     */
    ROUTE_CUSTOM("routeCustom"),

    /**
     * グループドライブ
     */
    GROUP_DRIVE("groupDrive"),

    /**
     * 空き駐車場
     */
    VACANT_PARKING("vacantParking"),

    /**
     * 運転診断
     */
    DRIVE_DIAGNOSIS("driveAnalyze"),

    /**
     * オーバースピード警告
     */
    OVER_SPEED("overSpeed"),

    /**
     * ドライブログ登録
     */
    DRIVE_LOG("drivelog"),

    /**
     * おすすめ迂回ルート
     */
    DETOUR_ROUTE("detour_route"),

    /**
     * 沿道情報
     */
    DISPLAY_TRAFFIC_INFO("displayTrafficInfo"),

    /**
     * 周辺情報
     */
    AROUND_TRAFFIC("aroundTraffic"),

    /**
     * マイルート
     */
    MY_ROUTE("myroute"),

    /**
     * リアルタイム再探索ガイド
     */
    REALTIME_REROUTE("realtimeReroute"),

    /**
     * ローカルプッシュ
     */
    LOCAL_PUSH_FIRST_WEEKEND("local_push_first_weekend"),

    /*
     * バージョンアップポップアップ
     */
    VERSION_POPUP("version_popup"),

    /*
     *車両登録 [コースプラス案内ページ]
     */
    VEHICLE_REGISTER_CAR_PLUS_COURSE_PROMOTE("vehicle_register_car_plus_course_promote"),

    /*
     *ルート条件設定 [危険物]
     */
    SETTING_ROUTE_CONDITION_DANGER_DANGEROUS_GOODS("setting_route_condition_danger_dangerous_goods"),

    /**
     * マップ（車種・道路規制）
     */
    MAP_CAR_DIVISION_ROAD_REGULATION("map_car_division_road_regulation"),

    /**
     * マップ（進入禁止）
     */
    MAP_NO_ENTRY("map_no_entry"),

    /**
     * マイスポット(plus)
     */
    EX_MY_SPOT("ex_my_spot"),

    /**
     * 設定[Android Auto]
     */
    SETTING_ANDROID_AUTO("setting_android_auto"),

    /**
     * プレミアムタブ
     */
    PREMIUM_TAB("premium_tab"),

    /**
     * ルート編集
     */
    ROUTE_EDIT("routeedit"),

    /**
     * オフライン
     */
    OFFLINE("offline"),

    /**
     * ツーリングのきろく
     */
    TOURING_NOTE("touring_note"),

    /**
     * なし
     */
    NONE(""),
}
