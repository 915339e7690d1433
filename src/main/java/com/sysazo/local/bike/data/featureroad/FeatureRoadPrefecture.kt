/*
 * Holds the 47 prefectures as pairs of two-digit code and kanji name, along with a map from kanji
 * to romaji, and turns free text into a kanji name. nameInAddress scans ALL in code order and
 * returns the first name found anywhere in the address, so an address naming two prefectures
 * yields the one with the lower code. nameOfRomaji matches without regard to case, so "Tokyo" and
 * "TOKYO" both give 東京都. Both lookups return null when nothing matches.
 */
package com.sysazo.local.bike.data.featureroad

/**
 * This object holds no mutable state, and each lookup is a linear scan of 47 entries. The kanji
 * spellings in ALL and ROMAJI_BY_NAME must stay identical for results from the two lookups to line
 * up.
 */
object FeatureRoadPrefecture {

    /** (2桁コード, 漢字名) 全47都道府県 */
    val ALL: List<Pair<String, String>> = listOf(
        "01" to "北海道", "02" to "青森県", "03" to "岩手県", "04" to "宮城県", "05" to "秋田県",
        "06" to "山形県", "07" to "福島県", "08" to "茨城県", "09" to "栃木県", "10" to "群馬県",
        "11" to "埼玉県", "12" to "千葉県", "13" to "東京都", "14" to "神奈川県", "15" to "新潟県",
        "16" to "富山県", "17" to "石川県", "18" to "福井県", "19" to "山梨県", "20" to "長野県",
        "21" to "岐阜県", "22" to "静岡県", "23" to "愛知県", "24" to "三重県", "25" to "滋賀県",
        "26" to "京都府", "27" to "大阪府", "28" to "兵庫県", "29" to "奈良県", "30" to "和歌山県",
        "31" to "鳥取県", "32" to "島根県", "33" to "岡山県", "34" to "広島県", "35" to "山口県",
        "36" to "徳島県", "37" to "香川県", "38" to "愛媛県", "39" to "高知県", "40" to "福岡県",
        "41" to "佐賀県", "42" to "長崎県", "43" to "熊本県", "44" to "大分県", "45" to "宮崎県",
        "46" to "鹿児島県", "47" to "沖縄県"
    )

    /** 漢字名 → ローマ字名 */
    private val ROMAJI_BY_NAME: Map<String, String> = mapOf(
        "北海道" to "hokkaido", "青森県" to "aomori", "岩手県" to "iwate", "宮城県" to "miyagi", "秋田県" to "akita",
        "山形県" to "yamagata", "福島県" to "fukushima", "茨城県" to "ibaraki", "栃木県" to "tochigi", "群馬県" to "gunma",
        "埼玉県" to "saitama", "千葉県" to "chiba", "東京都" to "tokyo", "神奈川県" to "kanagawa", "新潟県" to "niigata",
        "富山県" to "toyama", "石川県" to "ishikawa", "福井県" to "fukui", "山梨県" to "yamanashi", "長野県" to "nagano",
        "岐阜県" to "gifu", "静岡県" to "shizuoka", "愛知県" to "aichi", "三重県" to "mie", "滋賀県" to "shiga",
        "京都府" to "kyoto", "大阪府" to "osaka", "兵庫県" to "hyogo", "奈良県" to "nara", "和歌山県" to "wakayama",
        "鳥取県" to "tottori", "島根県" to "shimane", "岡山県" to "okayama", "広島県" to "hiroshima", "山口県" to "yamaguchi",
        "徳島県" to "tokushima", "香川県" to "kagawa", "愛媛県" to "ehime", "高知県" to "kochi", "福岡県" to "fukuoka",
        "佐賀県" to "saga", "長崎県" to "nagasaki", "熊本県" to "kumamoto", "大分県" to "oita", "宮崎県" to "miyazaki",
        "鹿児島県" to "kagoshima", "沖縄県" to "okinawa"
    )

    /** 住所文字列に含まれる都道府県の漢字名 */
    fun nameInAddress(address: String): String? =
        ALL.firstOrNull { address.contains(it.second) }?.second

    /** ローマ字名に対応する都道府県の漢字名 */
    fun nameOfRomaji(romaji: String): String? =
        ROMAJI_BY_NAME.entries.firstOrNull { it.value.equals(romaji, ignoreCase = true) }?.key
}
