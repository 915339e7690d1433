/*
 * Gathers the code values of the travel log: -1 placeholders for unset values, enums that pair
 * each kind with the numeric code stored in a log, and lookup functions that turn a stored code
 * back into its enum. Every lookup scans values() in declaration order and returns the first entry
 * whose code matches. Some lookups fall back to an UNKNOWN entry while others return null, so
 * callers must handle both. Two lookups mask the code first and compare only one byte of it.
 */
package com.sysazo.value.dorveren

import android.graphics.Color

/**
 * TravelLogを構成する各種定義値
 */
object DorveRenDefine {

    /**
     * タグ
     */
    const val TAG = "GPSLogger"

    /**
     * 未設定時保存値：バイト・ショート型用
     */
    const val UNKNOWN_BYTE: Byte = -1

    /**
     * 未設定時保存値：ショート・整数型用
     */
    const val UNKNOWN_SHORT: Short = -1


    /**
     * 未設定時保存値：整数・実数型用
     */
    const val UNKNOWN_INT = -1

    /**
     * 未設定時保存値：ロング型用
     */
    const val UNKNOWN_LONG = -1L

    /**
     * 未設定時保存値：単精度実数型用
     */
    const val UNKNOWN_FLOAT = -1f

    /**
     * 各アルゴリズムバージョンのコード値
     */
    enum class LogVersion(val code: Int) {

        /**
         * The codes run 1 to 4, so getLogVersion returns null for any other value, such as 0 or 5.
         */
        VER_1(1),
        VER_2(2),
        VER_3(3),
        VER_4(4),

    }

    /**
     * 各ログタイプのコード値
     */
    enum class LogType(val code: Short) {

        /**
         * The codes skip 7, so getLogType(7) returns null.
         */
        MAP_WALK(0),    // 徒歩地図マッチ
        MAP_CAR(1),     // 車両地図マッチ
        WALK(2),        // 徒歩ルートマッチ
        CAR(3),         // 車両ルートマッチ
        MAP_MATCH(4),   // 地図マッチ基本ログ
        MAP_BYCYCLE(5), // 自転車地図マッチ
        BYCYCLE(6),     // 自転車ルートマッチ
        MAP_BIKE(8),    // バイク地図マッチ
        BIKE(9);        // バイクルートマッチ

        // ルートマッチあり判定
        protected val isRoute: Boolean
            get() = when (this) {
                // MAP_MATCH is in neither branch and reaches else, so it counts as having no route
                // match.
                MAP_WALK, MAP_CAR, MAP_BYCYCLE, MAP_BIKE -> false
                WALK, CAR, BYCYCLE, BIKE -> true
                else -> false
            }

    }

    /**
     * ルートサーチ装置のコード値
     */
    enum class RouteSearchDeviceType(val code: Byte) {

        NONE(0),
        SERVER(1),
        DEVICE(2),
        UNKNOWN(-1);

    }

    fun getRouteSearchDeviceType(code: Byte): RouteSearchDeviceType {
        // Any code without an entry, e.g. 5, yields UNKNOWN rather than null; -1 reaches UNKNOWN
        // by direct match.
        return RouteSearchDeviceType.values().find { it.code == code } ?: RouteSearchDeviceType.UNKNOWN
    }

    /**
     * 測位タイプのコード値
     */
    enum class PositionType(val code: Short) {

        /**
         * Each code is a single bit in the high byte, which is the only byte getPositionType
         * compares.
         */
        GPS2D(0x100),           // GPS2D測位測位
        GPS3D(0x200),           // GPS3D測位測位
        GYROSCOPE(0x400),       // ジャイロ
        ECOMPASS(0x0800),       // 地磁気センサ
        CARSPPE(0x1000),        // G-PROBEタイプ
        ACCELSENSOR(0x2000)     // 加速度センサ
    }

    /**
     * RSSIのコード値 *
     */
    enum class RSSI(val code: Byte) {

        UNKNOWN(0x00),   // カウント対象外またはデータなし
        OUT(0x01),       // 無効圏外
        LOW(0x02),       // 通信微弱
        MID(0x03),       // 通信可能
        HIGH(0x04);      // 通信良好

    }

    /**
     * 各RSSIタイプ種別の取得
     *
     * @param code 変換対象の値
     * @return 対応した種別
     */
    fun getRSSI(code: Byte): RSSI? {
        // UNKNOWN (0) is a real code here, not a fallback, so codes outside 0 to 4 return null.
        return RSSI.values().find { it.code == code }
    }

    /**
     * 座標系のコード値
     */
    enum class Datum(val code: Byte) {

        WGS84(0x00),
        TOKYO(0x01);

    }

    /**
     * リルート要因のコード値
     */
    enum class RerouteCauseType(val code: Byte) {

        NEW_SEARCH(0x00),
        USER_DRIVING(0x10),
        TRAFFIC_JAM(0x20),
        USER_OPERATION(0x30),
        UNKNOWN(-1);

    }

    fun getRerouteCauseType(code: Byte): RerouteCauseType {
        // Unlisted codes such as 0x40 fall back to UNKNOWN, the same as getRouteSearchDeviceType.
        return RerouteCauseType.values().find { it.code == code } ?: RerouteCauseType.UNKNOWN
    }

    /**
     * 位置タイプ種別のコード値
     */
    enum class LocationType(val code: Short) {

        /**
         * All codes fit in the low byte, the only byte getLocationType compares.
         */
        UNKNOWN(0x00),          // 不明
        SECTOR(0x01),           // 基地局測位
        WIFI(0x02),             // WiFi測位
        GPS(0x03);              // GPS測位

    }

    /**
     * ルートマッチタイプ種別のコード値
     */
    enum class RouteMatchType(val code: Short) {

        OFF(0),
        ON_ROUTE(1),
        LINK_OUT(2),
        ROUTE_LOST(3),
        /**
         * Values from 0x8000 up exceed Short.MAX_VALUE, so toShort() wraps them negative: 0x8000
         * becomes -32768 and 0xa000 becomes -24576.
         */
        WND_MAP_MATCH_NORMAL(0x8000.toShort()),
        WND_MAP_MATCH_ROUTE_OUT(0x8001.toShort()),
        WND_MAP_MATCH_UNTRUST(0x8002.toShort()),
        MAP_MATCH_ON_ROUTE(0xa000.toShort()),
        MAP_MATCH_UNTRUST(0xa001.toShort()),
        MAP_MATCH_NEAR_ROUTE(0xa002.toShort()),
        MAP_MATCH_OFF_ROUTE(0xa003.toShort()),
        /**
         * NONE matches only code -1; getRouteMatchType returns null for any code not listed.
         */
        NONE(-1);

    }

    fun getRouteMatchType(code: Short): RouteMatchType? {
        return RouteMatchType.values().find { it.code == code }
    }

    /**
     * ロケーションタイプ種別を取得する
     *
     * @param code 変換対象のコード値
     * @return 当該種別タイプ
     */
    fun getLocationType(code: Short): LocationType? {
        // Only the low byte is compared, so 0x0203 gives GPS because 0x0203 and 0xFF is 0x03; a
        // low byte above 3 returns null.
        return LocationType.values().find { (code.toInt() and 0xFF).toShort() == it.code }
    }

    /**
     * 精度タイプ種別のコード値
     */
    enum class AccuracyType(val code: Byte) {

        /**
         * The codes skip 6 to 8, which getType maps to UNKNOWN and getAccuracyType maps to null.
         */
        GPS_FIX(0),
        HYBLID_FIX(1),
        AFLT_FIX(2),
        FAILURE(3),
        SECTOR_CENTER(4),
        AFLT_PREFIX(5),
        UNKNOWN(9);

        companion object {
            /**
             * Returns the first entry whose code equals the byte; any unmatched byte, e.g. 7,
             * yields UNKNOWN.
             */
            fun getType(accuracy: Byte): AccuracyType {
                AccuracyType.values().forEach {
                    if (it.code == accuracy) {
                        return it
                    }
                }

                return UNKNOWN
            }
        }
    }

    /**
     * 各精度タイプ種別の取得
     *
     * @param code 変換対象の値
     * @return 対応した種別
     */
    fun getAccuracyType(code: Byte): AccuracyType? {
        // Same search as AccuracyType.getType but with no fallback, so unmatched codes give null.
        return AccuracyType.values().find { it.code == code }
    }

    /**
     * ログ種別を取得
     *
     * @param code 変換対象のログ種別コード値
     * @return 当該ログ種別
     */
    fun getLogType(code: Short): LogType? {
        return LogType.values().find { it.code == code }
    }

    /**
     * 各座標系タイプ種別の取得
     *
     * @param code 変換対象の値
     * @return 対応した種別
     */
    fun getDatum(code: Byte): Datum? {
        return Datum.values().find { it.code == code }
    }

    /**
     * 各バージョンタイプの取得
     *
     * @param code 変換対象の値
     * @return 対応したタイプ
     */
    fun getLogVersion(code: Int): LogVersion? {
        return LogVersion.values().find { it.code == code }
    }

    /**
     * 各測位タイプ種別の取得
     *
     * @param code ログタイプ
     * @return 各測位タイプ種別
     */
    fun getPositionType(code: Short): PositionType? {
        // Keeps only the high byte, so 0x0203 gives GPS3D; 0x0300 sets two bits, matches no entry
        // and returns null, as does a code with an empty high byte.
        return PositionType.values().find { (code.toInt() and 0xFF00).toShort() == it.code }
    }


    /**
     * スピードカラーMAP
     */
    enum class SpeedColors(val colorHex: String) {

        /**
         * The entries run from green through yellow at COLOR_11 to red at COLOR_30.
         */
        COLOR_1("#00ff04"),
        COLOR_2("#1aff04"),
        COLOR_3("#33ff03"),
        COLOR_4("#4dff03"),
        COLOR_5("#66ff02"),
        COLOR_6("#80ff02"),
        COLOR_7("#99ff02"),
        COLOR_8("#b3ff01"),
        COLOR_9("#ccff01"),
        COLOR_10("#e6ff00"),
        COLOR_11("#ffff00"),
        COLOR_12("#fff503"),
        COLOR_13("#ffea05"),
        COLOR_14("#ffe008"),
        COLOR_15("#ffd50a"),
        COLOR_16("#ffcb0d"),
        COLOR_17("#ffc10f"),
        COLOR_18("#ffb612"),
        COLOR_19("#ffac14"),
        COLOR_20("#ffa117"),
        COLOR_21("#ff9719"),
        COLOR_22("#ff8617"),
        COLOR_23("#ff7514"),
        COLOR_24("#ff6512"),
        COLOR_25("#ff5410"),
        COLOR_26("#ff430d"),
        COLOR_27("#ff320b"),
        COLOR_28("#ff2209"),
        COLOR_29("#ff1106"),
        COLOR_30("#ff1126"),
        ;

        companion object {
            // 先頭から size 件（1〜全件に丸める）の色を、1始まりの番号で返す
            fun getSpeedColorMap(size: Int): Map<Int, Int> {
                // Keys come from ordinal + 1, so size 3 maps 1 to 3 onto the ARGB ints of COLOR_1
                // to COLOR_3; size 0 still gives one entry and size 50 gives all 30.
                return values().slice(0 until size.coerceIn(1, SpeedColors.values().size)).associateBy({ it.ordinal + 1 }, { Color.parseColor(it.colorHex) })
            }
        }
    }
}
