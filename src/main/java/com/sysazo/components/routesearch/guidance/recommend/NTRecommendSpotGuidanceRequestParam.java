/*
 * Holds one recommended-spot guidance request: coordinates, datum, radius, optional tags, sort
 * order and distance from the start. Integer.MIN_VALUE and null mark an unset field, and isValid
 * requires every field but tags to be set. equals and hashCode cover all seven fields, which
 * NTOnlineRecommendSpotGuidanceLoader relies on to skip a param equal to one already in flight.
 */
package com.sysazo.components.routesearch.guidance.recommend;

import android.text.TextUtils;

import com.sysazo.components.common.location.NTDatum;

import java.util.Objects;

/**
 * おまかせ音声リクエストパラメータ.<br>
 * リクエストパラメータが正しく設定されているかは、isValid メソッドにより確認ができる.
 */
public final class NTRecommendSpotGuidanceRequestParam {

    /**
     * Integer.MIN_VALUE means unset, so a real coordinate of that value is treated as missing.
     */
    private int mLatitude = Integer.MIN_VALUE;

    private int mLongitude = Integer.MIN_VALUE;

    private NTDatum mDatum = null;

    private int mRadius = Integer.MIN_VALUE;

    private String mTags = null;

    private NTRecommendSpotGuidanceSettingDefine.SortOrder mSortOrder = null;

    /**
     * Required by isValid and compared in equals, yet the loader does not put it in the URL, so
     * params that differ only here are sent as separate requests with the same URL.
     */
    private int mDistanceFromStart = Integer.MIN_VALUE;

    /**
     * リクエスト緯度.
     *
     * @return 緯度
     */
    public int getLatitude() {
        return mLatitude;
    }

    /**
     * リクエスト経度.
     *
     * @return 経度
     */
    public int getLongitude() {
        return mLongitude;
    }

    /**
     * リクエスト緯度経度の測地系.
     *
     * @return ナビタイム測地系
     */
    public NTDatum getDatum() {
        return mDatum;
    }

    /**
     * リクエスト対象エリアの半径.
     *
     * @return リクエスト半径
     */
    public int getRadius() {
        return mRadius;
    }

    /**
     * アイテムに表示するタグ.<br>
     * 未設定の場合は無視される.
     *
     * @return タグ文字列
     */
    public String getTags() {
        return mTags;
    }

    /**
     * 音声の並び順.
     *
     * @return ソート
     */
    public NTRecommendSpotGuidanceSettingDefine.SortOrder getSortOrder() {
        return mSortOrder;
    }

    /**
     * 出発地からの距離.
     *
     * @return 距離
     */
    public int getDistanceFromStart() {
        return mDistanceFromStart;
    }

    public boolean isValid() {

        if (mLatitude == Integer.MIN_VALUE ||
            mLongitude == Integer.MIN_VALUE) {
            return false;
        }
        if (mDatum == null) {
            return false;
        }
        if (mRadius == Integer.MIN_VALUE) {
            return false;
        }
        if (mSortOrder == null) {
            return false;
        }
        if (mDistanceFromStart == Integer.MIN_VALUE) {
            return false;
        }
        return true;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (o == null || NTRecommendSpotGuidanceRequestParam.class != o.getClass()) {
            return false;
        }

        NTRecommendSpotGuidanceRequestParam that = (NTRecommendSpotGuidanceRequestParam) o;

        // Datum and sort order compare by identity as enum constants; TextUtils.equals treats two
        // null tags as equal, but null and empty as different.
        return this.mLatitude == that.mLatitude &&
            this.mLongitude == that.mLongitude &&
            this.mDatum == that.mDatum &&
            this.mSortOrder == that.mSortOrder &&
            this.mRadius == that.mRadius &&
            TextUtils.equals(this.mTags, that.mTags) &&
            this.mDistanceFromStart == that.mDistanceFromStart;
    }

    @Override
    public int hashCode() {
        // Hashes the same seven fields that equals compares, so equal params get equal hash codes.
        return Objects.hash(mLatitude,
            mLongitude,
            mDatum,
            mRadius,
            mTags,
            mSortOrder,
            mDistanceFromStart);
    }
}
