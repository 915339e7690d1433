/*
 * Groups 47 prefecture constants into eight areas. TouringRoadArea holds a name string id and an
 * array of prefectures, and TouringRoadPrefecture holds a two-digit code string and a name string
 * id. Each prefecture appears in exactly one area's array, and each area's codes form one
 * contiguous run, from 01–07 in the first area to 40–47 in the last. The link runs only from area
 * to prefecture, so finding a prefecture's area means scanning every area's array.
 */
package com.sysazo.value.enums

import androidx.annotation.StringRes

/**
 * Has no members of its own and only namespaces the two enums. Enums are static nested types, so
 * they are reached as TouringRoadDefine.TouringRoadArea and
 * TouringRoadDefine.TouringRoadPrefecture without any instance.
 */
class TouringRoadDefine {

    /**
     * Each prefectures array is created once per constant and is mutable, so a write through it
     * changes the area for every reader. Building these arrays reads TouringRoadPrefecture's
     * constants. That works only while TouringRoadPrefecture never refers back to TouringRoadArea,
     * since a cycle between the two enums' initializers could leave nulls in the arrays.
     */
    enum class TouringRoadArea(@StringRes val nameId: Int, val prefectures: Array<TouringRoadPrefecture>){
        HOKKAIDO_TOHOKU(R.string.area_setting_hokkaido_tohoku_name,
            arrayOf(TouringRoadPrefecture.HOKKAIDO,
                TouringRoadPrefecture.AOMORI,
                TouringRoadPrefecture.IWATE,
                TouringRoadPrefecture.MIYAGI,
                TouringRoadPrefecture.AKITA,
                TouringRoadPrefecture.YAMAGATA,
                TouringRoadPrefecture.FUKUSHIMA
            )
        ),
        /**
         * Listed by code as 13, 14, 12, 11, 08, 09, 10, so iterating this array does not give
         * ascending codes; sort by code where that order is needed.
         */
        KANTO(R.string.area_setting_kanto_name,
            arrayOf(TouringRoadPrefecture.TOKYO,
                TouringRoadPrefecture.KANAGAWA,
                TouringRoadPrefecture.CHIBA,
                TouringRoadPrefecture.SAITAMA,
                TouringRoadPrefecture.IBARAKI,
                TouringRoadPrefecture.TOCHIGI,
                TouringRoadPrefecture.GUNMA
            )
        ),
        /**
         * Listed by code as 19, 20, 15, 16, 17, 18, covering the run 15 to 20.
         */
        KOSHINETSU_HOKURHIKU(R.string.area_setting_koshinetsu_hokurhiku_name,
            arrayOf(TouringRoadPrefecture.YAMANASHI,
                TouringRoadPrefecture.NAGANO,
                TouringRoadPrefecture.NIGATA,
                TouringRoadPrefecture.TOYAMA,
                TouringRoadPrefecture.ISHIKAWA,
                TouringRoadPrefecture.FUKUI
            )
        ),
        /**
         * Listed by code as 23, 22, 21, 24; with SHIKOKU this is one of the two four-entry areas.
         */
        TOKAI(R.string.area_setting_tokai_name,
            arrayOf(TouringRoadPrefecture.AICHI,
                TouringRoadPrefecture.SHIZUOKA,
                TouringRoadPrefecture.GIFU,
                TouringRoadPrefecture.MIE
            )
        ),
        /**
         * Listed by code as 27, 28, 26, 25, 29, 30.
         */
        KINKI(R.string.area_setting_kinki_name,
            arrayOf(TouringRoadPrefecture.OSAKA,
                TouringRoadPrefecture.HYOGO,
                TouringRoadPrefecture.KYOTO,
                TouringRoadPrefecture.SHIGA,
                TouringRoadPrefecture.NARA,
                TouringRoadPrefecture.WAKAYAMA
            )
        ),
        /**
         * Listed by code as 33, 34, 31, 32, 35.
         */
        CHUGOKU(R.string.area_setting_chugoku_name,
            arrayOf(TouringRoadPrefecture.OKAYAMA,
                TouringRoadPrefecture.HIROSHIMA,
                TouringRoadPrefecture.TOTTORI,
                TouringRoadPrefecture.SHIMANE,
                TouringRoadPrefecture.YAMAGUCHI
            )
        ),
        /**
         * Codes 36 to 39, in ascending order.
         */
        SHIKOKU(R.string.area_setting_shikoku_name,
            arrayOf(TouringRoadPrefecture.TOKUSHIMA,
                TouringRoadPrefecture.KAGAWA,
                TouringRoadPrefecture.EHIME,
                TouringRoadPrefecture.KOCHI
            )
        ),
        /**
         * Largest area, with eight entries, codes 40 to 47 in ascending order.
         */
        KYUSHU_OKINAWA(R.string.area_setting_kyushu_okinawa_name,
            arrayOf(TouringRoadPrefecture.FUKUOKA,
                TouringRoadPrefecture.SAGA,
                TouringRoadPrefecture.NAGASAKI,
                TouringRoadPrefecture.KUMAMOTO,
                TouringRoadPrefecture.OITA,
                TouringRoadPrefecture.MIYAZAKI,
                TouringRoadPrefecture.KAGOSHIMA,
                TouringRoadPrefecture.OKINAWA)),
    }

    /**
     * Codes are zero-padded two-digit strings, "01" to "47", declared in ascending order, so
     * ordinal + 1 equals the numeric code. For example, TOKYO has ordinal 12 and code "13". Text
     * comparison sorts the same as numeric here, but "08" never equals "8", so parse to Int or pad
     * before comparing with unpadded input.
     */
    enum class TouringRoadPrefecture(val code: String, @StringRes val nameId: Int) {
        HOKKAIDO("01", R.string.area_setting_hokkaido_name),
        AOMORI("02", R.string.area_setting_aomori_name),
        IWATE("03", R.string.area_setting_iwate_name),
        MIYAGI("04", R.string.area_setting_miyagi_name),
        AKITA("05", R.string.area_setting_akita_name),
        YAMAGATA("06", R.string.area_setting_yamagata_name),
        FUKUSHIMA("07", R.string.area_setting_fukushima_name),
        IBARAKI("08", R.string.area_setting_ibaraki_name),
        TOCHIGI("09", R.string.area_setting_tochigi_name),
        GUNMA("10", R.string.area_setting_gunma_name),
        SAITAMA("11", R.string.area_setting_saitama_name),
        CHIBA("12", R.string.area_setting_chiba_name),
        TOKYO("13", R.string.area_setting_tokyo_name),
        KANAGAWA("14", R.string.area_setting_kanagawa_name),
        NIGATA("15", R.string.area_setting_nigata_name),
        TOYAMA("16", R.string.area_setting_toyama_name),
        ISHIKAWA("17", R.string.area_setting_ishikawa_name),
        FUKUI("18", R.string.area_setting_fukui_name),
        YAMANASHI("19", R.string.area_setting_yamanashi_name),
        NAGANO("20", R.string.area_setting_nagano_name),
        GIFU("21", R.string.area_setting_gifu_name),
        SHIZUOKA("22", R.string.area_setting_shizuoka_name),
        AICHI("23", R.string.area_setting_aichi_name),
        MIE("24", R.string.area_setting_mie_name),
        SHIGA("25", R.string.area_setting_shiga_name),
        KYOTO("26", R.string.area_setting_kyoto_name),
        OSAKA("27", R.string.area_setting_osaka_name),
        HYOGO("28", R.string.area_setting_hyogo_name),
        NARA("29", R.string.area_setting_nara_name),
        WAKAYAMA("30", R.string.area_setting_wakayama_name),
        TOTTORI("31", R.string.area_setting_tottori_name),
        SHIMANE("32", R.string.area_setting_shimane_name),
        OKAYAMA("33", R.string.area_setting_okayama_name),
        HIROSHIMA("34", R.string.area_setting_hiroshima_name),
        YAMAGUCHI("35", R.string.area_setting_yamaguchi_name),
        TOKUSHIMA("36", R.string.area_setting_tokushima_name),
        KAGAWA("37", R.string.area_setting_kagawa_name),
        EHIME("38", R.string.area_setting_ehime_name),
        KOCHI("39", R.string.area_setting_kochi_name),
        FUKUOKA("40", R.string.area_setting_fukuoka_name),
        SAGA("41", R.string.area_setting_saga_name),
        NAGASAKI("42", R.string.area_setting_nagasaki_name),
        KUMAMOTO("43", R.string.area_setting_kumamoto_name),
        OITA("44", R.string.area_setting_oita_name),
        MIYAZAKI("45", R.string.area_setting_miyazaki_name),
        KAGOSHIMA("46", R.string.area_setting_kagoshima_name),
        /**
         * As the last constant, its ordinal is 46 and its code is "47". A constant appended after
         * it keeps the ordinal + 1 rule only if its code is "48".
         */
        OKINAWA("47", R.string.area_setting_okinawa_name),
    }
}
