/*
 * Lists the 47 prefectures, each with a two-character code and a string resource id for its
 * display name, declared in code order from 01 to 47 and grouped under the same region comments as
 * TouringRoadArea.
 */
package com.sysazo.local.bike.presentation.touringroad

import com.sysazo.local.bike.R

/**
 * code is a String, so the leading zero of 01 to 09 is kept, and comparing with "1" or with an Int
 * 1 would not match HOKKAIDO. Because the code is stored per entry, moving an entry changes its
 * ordinal but not its code; today ordinal + 1 equals the numeric code, e.g. TOKYO has ordinal 12
 * and code 13.
 */
enum class TouringRoadPrefecture(val code: String, val nameId: Int) {
    //北海道東北
    HOKKAIDO("01", R.string.touring_road_prefecture_hokkaido),
    AOMORI("02", R.string.touring_road_prefecture_aomori),
    IWATE("03", R.string.touring_road_prefecture_iwate),
    MIYAGI("04", R.string.touring_road_prefecture_miyagi),
    AKITA("05", R.string.touring_road_prefecture_akita),
    YAMAGATA("06", R.string.touring_road_prefecture_yamagata),
    FUKUSHIMA("07", R.string.touring_road_prefecture_fukushima),

    //関東
    IBARAKI("08", R.string.touring_road_prefecture_ibaraki),
    TOCHIGI("09", R.string.touring_road_prefecture_tochigi),
    /**
     * From GUNMA on the codes need no padding, so every code has length 2.
     */
    GUNMA("10", R.string.touring_road_prefecture_gunma),
    SAITAMA("11", R.string.touring_road_prefecture_saitama),
    CHIBA("12", R.string.touring_road_prefecture_chiba),
    TOKYO("13", R.string.touring_road_prefecture_tokyo),
    KANAGAWA("14", R.string.touring_road_prefecture_kanagawa),

    //甲信越北陸
    NIGATA("15", R.string.touring_road_prefecture_nigata),
    TOYAMA("16", R.string.touring_road_prefecture_toyama),
    ISHIKAWA("17", R.string.touring_road_prefecture_ishikawa),
    FUKUI("18", R.string.touring_road_prefecture_fukui),
    /**
     * YAMANASHI and NAGANO come last in this group by code, whereas TouringRoadArea lists them
     * first for their area.
     */
    YAMANASHI("19", R.string.touring_road_prefecture_yamanashi),
    NAGANO("20", R.string.touring_road_prefecture_nagano),

    //東海
    GIFU("21", R.string.touring_road_prefecture_gifu),
    SHIZUOKA("22", R.string.touring_road_prefecture_shizuoka),
    AICHI("23", R.string.touring_road_prefecture_aichi),
    MIE("24", R.string.touring_road_prefecture_mie),

    //近畿
    SHIGA("25", R.string.touring_road_prefecture_shiga),
    KYOTO("26", R.string.touring_road_prefecture_kyoto),
    OSAKA("27", R.string.touring_road_prefecture_osaka),
    HYOGO("28", R.string.touring_road_prefecture_hyogo),
    NARA("29", R.string.touring_road_prefecture_nara),
    WAKAYAMA("30", R.string.touring_road_prefecture_wakayama),

    //中国
    TOTTORI("31", R.string.touring_road_prefecture_tottori),
    SHIMANE("32", R.string.touring_road_prefecture_shimane),
    OKAYAMA("33", R.string.touring_road_prefecture_okayama),
    HIROSHIMA("34", R.string.touring_road_prefecture_hiroshima),
    YAMAGUCHI("35", R.string.touring_road_prefecture_yamaguchi),

    //四国
    TOKUSHIMA("36", R.string.touring_road_prefecture_tokushima),
    KAGAWA("37", R.string.touring_road_prefecture_kagawa),
    EHIME("38", R.string.touring_road_prefecture_ehime),
    KOCHI("39", R.string.touring_road_prefecture_kochi),

    //九州沖縄
    FUKUOKA("40", R.string.touring_road_prefecture_fukuoka),
    SAGA("41", R.string.touring_road_prefecture_saga),
    NAGASAKI("42", R.string.touring_road_prefecture_nagasaki),
    KUMAMOTO("43", R.string.touring_road_prefecture_kumamoto),
    OITA("44", R.string.touring_road_prefecture_oita),
    MIYAZAKI("45", R.string.touring_road_prefecture_miyazaki),
    KAGOSHIMA("46", R.string.touring_road_prefecture_kagoshima),
    /**
     * OKINAWA has the highest code, 47; there is no entry for an unknown code, so a lookup by code
     * must handle a string that matches none.
     */
    OKINAWA("47", R.string.touring_road_prefecture_okinawa),
}
