/*
 * Keeps the search conditions for recommended-spot guidance: a radius clamped to 100 to 2000 with
 * default 200, a sort order defaulting to DISTANCE, and an ordered, duplicate-free set of tags.
 * The set methods replace the tags and the add methods extend them; copy takes every value from
 * another setting, and equals and hashCode compare radius, order and tags.
 */
package com.sysazo.components.routesearch.guidance.recommend;

import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Objects;

/**
 * おまかせ音声の検索条件設定クラス.
 */
public class NTRecommendSpotGuidanceSearchSetting {

    private int mSearchRadius = DEFAULT_SEARCH_RANGE;
    private NTRecommendSpotGuidanceSettingDefine.SortOrder mSortOrder = NTRecommendSpotGuidanceSettingDefine.SortOrder.DISTANCE;
    /**
     * Keeps first-insertion order and drops duplicates: addTags("a", "b", "a") followed by getTags
     * gives [a, b].
     */
    private final LinkedHashSet<String> mTagSet = new LinkedHashSet<>();

    /**
     * リクエスト半径のデフォルト値.
     */
    private static final int DEFAULT_SEARCH_RANGE = 200;

    /**
     * おまかせ地点案内のカテゴリに含めるタグを追加する.
     *
     * @param tags おまかせ地点案内のカテゴリに含めるタグ文字列
     */
    public void addTags(Collection<String> tags) {
        // A null collection throws NullPointerException; null elements are stored like any other
        // tag.
        mTagSet.addAll(tags);
    }

    /**
     * おまかせ地点案内のカテゴリに含めるタグを全て未設定、のち新規設定する.
     *
     * @param tags 設定するおまかせ地点案内のカテゴリに含めるタグ文字列
     */
    public void setTags(Collection<String> tags) {
        mTagSet.clear();
        addTags(tags);
    }

    /**
     * おまかせ地点案内のカテゴリに含めるタグを追加する.
     *
     * @param tags おまかせ地点案内のカテゴリに含めるタグ文字列の配列
     */
    public void addTags(String... tags) {
        Collections.addAll(mTagSet, tags);
    }

    /**
     * おまかせ地点案内のカテゴリに含めるタグを全て未設定、のち新規設定する.
     *
     * @param tags 設定するおまかせ地点案内のカテゴリに含めるタグ文字列の配列
     */
    public void setTags(String... tags) {
        mTagSet.clear();
        Collections.addAll(mTagSet, tags);
    }

    /**
     * おまかせ地点案内のカテゴリに含めるタグを取得する.
     */
    public String[] getTags() {
        // Returns a new array on each call, so changing it leaves the set untouched.
        return mTagSet.toArray(new String[0]);
    }

    /**
     * 検索半径取得.
     */
    public int getSearchRadius() {
        return mSearchRadius;
    }

    /**
     * 検索半径設定.
     * <p>
     * 100未満は100、2000超過は2000として扱われる.
     *
     * @param radius 入力範囲指定
     */
    public void setSearchRadius(int radius) {
        // For example, 50 becomes 100, 5000 becomes 2000 and 300 stays 300.
        mSearchRadius = Math.max(100, Math.min(2000, radius));
    }

    /**
     * おまかせ音声のソートを設定する.
     *
     * @param sort ソート指定
     */
    public void setSortOrder(NTRecommendSpotGuidanceSettingDefine.SortOrder sort) {
        // There is no null check, so a null sort order is stored as given.
        mSortOrder = sort;
    }

    /**
     * おまかせ音声のソートを取得する.
     *
     * @return ソート指定
     */
    public NTRecommendSpotGuidanceSettingDefine.SortOrder getSortOrder() {
        return mSortOrder;
    }

    /**
     * 設定コピー
     *
     * @param setting コピー元
     */
    public void copy(NTRecommendSpotGuidanceSearchSetting setting) {
        mSearchRadius = setting.mSearchRadius;
        mSortOrder = setting.mSortOrder;
        mTagSet.clear();
        // Copies the elements into this set rather than sharing the other set, so later changes to
        // either stay separate.
        mTagSet.addAll(setting.mTagSet);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (o == null || getClass() != o.getClass()) {
            return false;
        } else {
            NTRecommendSpotGuidanceSearchSetting setting = (NTRecommendSpotGuidanceSearchSetting) o;
            // Set equality ignores order, so tags a,b and b,a are equal here, and hashCode agrees.
            return (this.mSearchRadius == setting.mSearchRadius)
                && (this.mSortOrder == setting.mSortOrder)
                && (this.mTagSet.equals(setting.mTagSet));
        }
    }

    @Override
    public int hashCode() {
        return Objects.hash(mSearchRadius,
            mSortOrder,
            mTagSet);
    }
}
