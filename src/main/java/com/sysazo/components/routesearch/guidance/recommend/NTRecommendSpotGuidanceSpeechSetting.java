/*
 * Keeps speech settings for recommended-spot guidance: the kind of category guidance, default
 * CATEGORY, and a guidance hour range, default 7 to 22. The range changes only through
 * setGuidanceTimeRange, which sets both ends together; copy takes all three values, and equals and
 * hashCode compare them.
 */
package com.sysazo.components.routesearch.guidance.recommend;

import java.util.Objects;

/**
 * おまかせ音声の音声設定クラス.
 */
public class NTRecommendSpotGuidanceSpeechSetting {

    private NTRecommendSpotGuidanceSettingDefine.CategoryGuidance mCategoryGuidance = NTRecommendSpotGuidanceSettingDefine.CategoryGuidance.CATEGORY;
    private int mStartHour = 7;
    private int mEndHour = 22;

    /**
     * おまかせ地点案内の案内内容を設定する.
     *
     * @param categoryGuidance おまかせ案内内容
     */
    public void setCategoryGuidance(NTRecommendSpotGuidanceSettingDefine.CategoryGuidance categoryGuidance) {
        // There is no null check; a null value is stored as given.
        mCategoryGuidance = categoryGuidance;
    }

    /**
     * おまかせ地点案内の案内内容を取得する.
     *
     * @return おまかせ案内内容
     */
    public NTRecommendSpotGuidanceSettingDefine.CategoryGuidance getCategoryGuidance() {
        return mCategoryGuidance;
    }

    /**
     * おまかせ地点案内の案内時間の設定をする.<br>
     * 開始時間が終了時間より前の場合のみ設定される.
     *
     * @param startHour 開始時間
     * @param endHour   終了時間
     */
    public void setGuidanceTimeRange(int startHour, int endHour) {
        // A pair whose start is not before its end is ignored whole, so 22,7 or 9,9 leave the old
        // range; there is no bound check, so -5,30 is accepted.
        if (startHour < endHour) {
            mStartHour = startHour;
            mEndHour = endHour;
        }
    }

    /**
     * おまかせ地点案内の案内時間の開始時間取得.
     *
     * @return 開始時間
     */
    public int getStartHour() {
        return mStartHour;
    }

    /**
     * おまかせ地点案内の案内時間の終了時間取得.
     *
     * @return 終了時間
     */
    public int getEndHour() {
        return mEndHour;
    }

    /**
     * 設定コピー
     *
     * @param setting コピー元
     */
    public void copy(NTRecommendSpotGuidanceSpeechSetting setting) {
        mCategoryGuidance = setting.mCategoryGuidance;
        mStartHour = setting.mStartHour;
        mEndHour = setting.mEndHour;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o == null || getClass() != o.getClass()) {
            return false;
        } else {
            NTRecommendSpotGuidanceSpeechSetting setting = (NTRecommendSpotGuidanceSpeechSetting) o;
            // All three values must match, and hashCode hashes the same three.
            return (mCategoryGuidance == setting.mCategoryGuidance) && (mStartHour == setting.mStartHour) &&
                (mEndHour == setting.mEndHour);
        }
    }

    @Override
    public int hashCode() {
        return Objects.hash(mCategoryGuidance,
            mStartHour,
            mEndHour);
    }
}
