/*
 * Groups the prefecture entries into eight regional areas, each pairing a string resource id for
 * its display name with an ordered list of its prefectures. The eight lists hold 7, 7, 6, 4, 6, 5,
 * 4 and 8 entries, 47 in all, and each of the 47 TouringRoadPrefecture values appears in exactly
 * one list, so an area can be found for any prefecture.
 */
package com.sysazo.local.bike.presentation.touringroad

import com.sysazo.local.bike.R

/**
 * nameId is an Android string resource id, to be resolved through resources rather than shown as a
 * number. Each prefectures list keeps its own order, which differs from the code order of
 * TouringRoadPrefecture: KANTO starts with TOKYO (code 13) before IBARAKI (code 08), and
 * KOSHINETSU_HOKURIKU starts with YAMANASHI (19) before NIGATA (15), so sorting by code would not
 * reproduce these lists. Adding a prefecture here without removing it from another area would make
 * it belong to two areas.
 */
enum class TouringRoadArea(
    val nameId: Int,
    val prefectures: List<TouringRoadPrefecture>,
) {
    //北海道東北
    HOKKAIDO_TOHOKU(
        R.string.touring_road_area_hokkaido_tohoku,
        listOf(
            TouringRoadPrefecture.HOKKAIDO,
            TouringRoadPrefecture.AOMORI,
            TouringRoadPrefecture.IWATE,
            TouringRoadPrefecture.MIYAGI,
            TouringRoadPrefecture.AKITA,
            TouringRoadPrefecture.YAMAGATA,
            TouringRoadPrefecture.FUKUSHIMA,
        )
    ),
    //関東
    KANTO(
        R.string.touring_road_area_kanto,
        listOf(
            TouringRoadPrefecture.TOKYO,
            TouringRoadPrefecture.KANAGAWA,
            TouringRoadPrefecture.CHIBA,
            TouringRoadPrefecture.SAITAMA,
            TouringRoadPrefecture.IBARAKI,
            TouringRoadPrefecture.TOCHIGI,
            TouringRoadPrefecture.GUNMA,
        )
    ),
    //甲信越北陸
    KOSHINETSU_HOKURIKU(
        R.string.touring_road_area_koshinetsu_hokuriku,
        listOf(
            TouringRoadPrefecture.YAMANASHI,
            TouringRoadPrefecture.NAGANO,
            TouringRoadPrefecture.NIGATA,
            TouringRoadPrefecture.TOYAMA,
            TouringRoadPrefecture.ISHIKAWA,
            TouringRoadPrefecture.FUKUI,
        )
    ),
    //東海
    TOKAI(
        R.string.touring_road_area_tokai,
        listOf(
            TouringRoadPrefecture.AICHI,
            TouringRoadPrefecture.SHIZUOKA,
            TouringRoadPrefecture.GIFU,
            TouringRoadPrefecture.MIE,
        )
    ),
    //近畿
    KINKI(
        R.string.touring_road_area_kinki,
        listOf(
            TouringRoadPrefecture.OSAKA,
            TouringRoadPrefecture.HYOGO,
            TouringRoadPrefecture.KYOTO,
            TouringRoadPrefecture.SHIGA,
            TouringRoadPrefecture.NARA,
            TouringRoadPrefecture.WAKAYAMA,
        )
    ),
    //中国
    CHUGOKU(
        R.string.touring_road_area_chugoku,
        listOf(
            TouringRoadPrefecture.OKAYAMA,
            TouringRoadPrefecture.HIROSHIMA,
            TouringRoadPrefecture.TOTTORI,
            TouringRoadPrefecture.SHIMANE,
            TouringRoadPrefecture.YAMAGUCHI,
        )
    ),
    //四国
    SHIKOKU(
        R.string.touring_road_area_shikoku,
        listOf(
            TouringRoadPrefecture.TOKUSHIMA,
            TouringRoadPrefecture.KAGAWA,
            TouringRoadPrefecture.EHIME,
            TouringRoadPrefecture.KOCHI,
        )
    ),
    //九州沖縄
    KYUSHU_OKINAWA(
        R.string.touring_road_area_kyushu_okinawa,
        listOf(
            TouringRoadPrefecture.FUKUOKA,
            TouringRoadPrefecture.SAGA,
            TouringRoadPrefecture.NAGASAKI,
            TouringRoadPrefecture.KUMAMOTO,
            TouringRoadPrefecture.OITA,
            TouringRoadPrefecture.MIYAZAKI,
            TouringRoadPrefecture.KAGOSHIMA,
            TouringRoadPrefecture.OKINAWA,
        )
    ),
}
