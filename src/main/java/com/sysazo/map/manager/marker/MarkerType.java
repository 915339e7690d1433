package com.sysazo.map.manager.marker;

/**
 * マーカーの種類.<br>
 * コンストラクタで設定する数値は優先度を表しており、マーカーの setPriority に渡される<br>
 */
public enum MarkerType {

    /** 現在地. */
    MY_LOCATION(15),

    /**
     * グループドライブのメンバーの現在地.
     */
    GROUP_DRIVE_MEMBER_LOCATION(14),

    /** 迂回経路風船 */
    BYPATH_ROUTE_BALLOON(13),

    /** 新ルート提案風船 */
    SUGGEST_NEW_ROUTE_BALLOON(13),

    /** 出発地. */
    START_STATION(12),

    /** 目的地. */
    GOAL_STATION(11),

    /** ゴール周辺駐車場. */
    EXIST_PARKING_AROUND_GOAL(11),

    /** 迂回ルート提案広告. */
    DETOUR_ROUTE_AD(11),

    /** スポット詳細マーカー. */
    SPOT_DETAIL(11),

    /** 交通イベントのマーカー. */
    EVENT_TRAFFIC(11),

    /** 座標指定スポットのマーカー. */
    SPOT_EXACT_COORD(10),

    /** ツーリングの道路画像. */
    TOURING_ROAD_IMAGE(10),

    /** 目的地マーカー. */
    DESTINATION(10),

    /** 出発地マーカー. */
    DEPARTURE(9),

    /** 親スポット. */
    PARENT_SPOT(8),

    /** コールアウト付きのスポットピン. */
    SPOT_PIN_CALL_OUT_MARKER(8),

    /** ルート結果のIC. */
    ROUTE_RESULT_IN_OUT_IC(8),

    /**  風の警報のアイコン */
    WIND_DISASTER(8),

    /** 特集道路の区間標識. */
    FEATURE_ROAD_SECTION_SIGN(8),

    /** 注意道路の開始地点. */
    CAUTION_ROAD_START(8),

    LAST_ONE_RIDE(8),

    /** スポットピン. */
    SPOT_PIN(8),

    FEATURE_ROAD(8),

    FEATURE_COURSE_SPOT(8),

    /** マイスポットのマーカー. */
    My_SPOT_MARKER(8),

    /** 選択されたガソリンスタンド. */
    SELECTED_GAS(8),

    /** 徒歩ルートのピン. */
    WALK_ROUTE_PIN(7),

    /** 中継地. */
    VIA(7),

    /** 通常時の渋滞. */
    USUAL_TRAFFIC(7),

    /** 駐車場. */
    PARKING(7),

    /** ガソリンスタンド. */
    GAS(7),

    /** 座標指定. */
    EXACT_COORD(7),

    /** マップアイコンマーカー. */
    MAP_ICON_MARKER(7),

    /**
     * ルート結果のフェリー.<br>
     */
    ROUTE_RESULT_FERRY(6),

    /**
     * 一時停止.<br>
     */
    STOP_SIGN(6),

    /**
     * フックターン.<br>
     */
    HOOK_TURN(6),

    /** 冠水. */
    FLOOD(6),

    /** 地図上の冠水. **/
    MAP_FLOOD(6),

    /**
     * 車両規制.<br>
     */
    CAR_SIZE_REGULATION(5),

    /** 信号情報. */
    TRAFFIC_LIGHT(5),

    /** ルートの終点. */
    ROUTE_END(5),

    /** 案内ポイント. */
    GUIDE_POINT(5),

    /** 直近の案内ポイント. */
    RECENT_GUIDE_POINT(5),

    /**
     * 逆走注意.<br>
     */
    WRONG_ENTRY_CAUTION(5),

    /**
     * 進入禁止.<br>
     */
    NO_ENTRY(4),

    /** 自宅. */
    MY_HOME(3),

    /** 勤務先. */
    MY_OFFICE(3),

    /** マイスポット. */
    MY_SPOT(2),

    /**
     * サービスエリア、パーキングエリア.<br>
     */
    SAPA(2),

    /** 交通情報のマーカー */
    TRAFFIC_ROAD_INFO(2),

    /** 人気スポットのアイコン. **/
    TRAVEL_POPULAR_SPOT_ICON(1),

    /** クーポンマーク */
    TRAVEL_COUPON(1),

    /** チェックインスポットのアイコン. **/
    TRAVEL_CHECK_IN_SPOT_ICON(1),

    /** プレゼントスポットのアイコン. */
    TRAVEL_PRESENT_SPOT_ICON(1),
    /**
     * Priorities run from 15 down to 1 in declaration order. Many constants share a value (five at
     * 11, eleven at 8), so priority alone never orders those constants against each other.
     */
    ;

    /** 優先度. */
    public final int priority;

    /**
     * コンストラクタ.
     *
     * @param priority 優先度
     */
    MarkerType(int priority) {
        // Passed unchanged to setPriority in BaseMarker. Insert new constants where their value
        // fits, to keep the list in descending order.
        this.priority = priority;
    }
}
