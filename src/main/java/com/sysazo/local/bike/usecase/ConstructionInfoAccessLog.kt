/*
 * Lists the tag names passed to the access log for construction information. Impression tags and
 * click tags each come in a recommend-route variant and a highway variant.
 */
package com.sysazo.local.bike.usecase

/**
 * 工事情報アクセスログ
 *
 * @property tagName アクセスログに渡すタグ名
 */
enum class ConstructionInfoAccessLog(
    val tagName: String
) {
    // インプレッション
    IMP_RECOMMEND_TAG("drive_RecommendBannerTextImp_appAndroid"),
    IMP_RECOMMEND_HIDDEN_TAG("drive_RecommendHiddenTextImp_appAndroid"),
    IMP_HIGHWAY_TAG("drive_HighwayBannerTextImp_appAndroid"),
    IMP_HIGHWAY_HIDDEN_TAG("drive_HighwayHiddenTextImp_appAndroid"),

    // クリック
    CLICK_MAP_RECOMMEND_TAG("drive_RecommendBannerTextClick_appAndroid"),
    /**
     * Click tags also separate a click on the map banner from a click on the detail text.
     */
    CLICK_DETAIL_RECOMMEND_TAG("drive_RecommendDetailTextClick_appAndroid"),
    CLICK_MAP_HIGHWAY_TAG("drive_HighwayBannerTextClick_appAndroid"),
    CLICK_DETAIL_HIGHWAY_TAG("drive_HighwayDetailTextClick_appAndroid")
}
