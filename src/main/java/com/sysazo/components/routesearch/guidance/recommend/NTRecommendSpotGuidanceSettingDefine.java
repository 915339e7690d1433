package com.sysazo.components.routesearch.guidance.recommend;

/**
 * おまかせ案内の設定値.
 */
public final class NTRecommendSpotGuidanceSettingDefine {

    private NTRecommendSpotGuidanceSettingDefine() {
    }

    /**
     * 検索結果のソート: by distance, or in tag order.
     */
    public enum SortOrder {
        DISTANCE,
        TAG
    }

    /**
     * おまかせ案内内容: the spot is announced by its category.
     */
    public enum CategoryGuidance {
        CATEGORY
    }
}
