package com.sysazo.components.positioning2.location;

import java.util.Arrays;
import java.util.Objects;

/**
 * マップマッチング条件<br>
 *
 * <p>マップマッチングを行う際の条件を指定することができます。
 * Map matching can use the filter condition.<br>
 * </p>
 */
public class NTMapMatchCondition {

    /**
     * Null until set. The array is stored and returned by reference, so changing its contents
     * afterwards changes equals and hashCode.
     */
    private int[] mUsedSpecificUserOnlyRoadIds;
    private NTPositioningRoadType mExcludedRoadType = NTPositioningRoadType.NONE;
    private NTPositioningRoadType mPriorityRoadType = NTPositioningRoadType.NONE;
    private boolean mIsCarOnlyLinkExcluded = false;

    /**
     * The road ID arrays are compared by content, and two null arrays count as equal. The road
     * types are compared by identity.
     */
    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        final NTMapMatchCondition that = (NTMapMatchCondition) o;
        return mIsCarOnlyLinkExcluded == that.mIsCarOnlyLinkExcluded &&
                mPriorityRoadType == that.mPriorityRoadType &&
                mExcludedRoadType == that.mExcludedRoadType &&
                Arrays.equals(mUsedSpecificUserOnlyRoadIds, that.mUsedSpecificUserOnlyRoadIds);
    }

    public NTPositioningRoadType getExcludedRoadType() {
        return mExcludedRoadType;
    }

    public NTPositioningRoadType getPriorityRoadType() {
        return mPriorityRoadType;
    }

    public int[] getUsedSpecificUserOnlyRoadIds() {
        return mUsedSpecificUserOnlyRoadIds;
    }

    /**
     * Hashes the same fields as equals, with the array hashed by content. All fields are mutable,
     * so an instance used as a hash key must not be changed while stored.
     */
    @Override
    public int hashCode() {
        int result = Objects.hash(mPriorityRoadType, mExcludedRoadType, mIsCarOnlyLinkExcluded);
        result = 31 * result + Arrays.hashCode(mUsedSpecificUserOnlyRoadIds);
        return result;
    }

    /**
     * 車のみ利用リンクは、評価値を最低にしマッチング対象にしない<br/>
     * The value to evaluate is the lowest for the vehicle link, and it is not the matching target.
     *
     * @return {@code true} で車のみ利用リンクは除外される<br/>
     * If {@code true}, car only link will be exclude.
     * ({@code false}のの場合、 評価値に基づきマッチングされる)<br>
     * If {@code false}, car only link will be used to evaluate.
     */
    public boolean isCarOnlyLinkExcluded() {
        return mIsCarOnlyLinkExcluded;
    }

    /**
     * 車のみ利用リンクは、評価値を最低にしマッチング対象にしない設定をします。<br/>
     * If set to "{@code true}", the value to evaluate is the lowest for the vehicle link, and it is not the matching target.
     *
     * @param isCarOnlyLinkExcluded {@code true} で車のみリンクはマッチング対象外となる<br/>
     *                              If {@code true}, car only link will be exclude.<br/>
     *                              ({@code false}のの場合、 評価値に基づきマッチングされる)<br>
     *                              If {@code false}, car only link will be used to evaluate.
     */
    public void setCarOnlyLinkExcluded(boolean isCarOnlyLinkExcluded) {
        mIsCarOnlyLinkExcluded = isCarOnlyLinkExcluded;
    }

    /**
     * Null is accepted; equals then matches only another null, and Objects.hash tolerates it.
     */
    public void setExcludedRoadType(NTPositioningRoadType excludedRoadType) {
        mExcludedRoadType = excludedRoadType;
    }

    public void setPriorityRoadType(NTPositioningRoadType priorityRoadType) {
        mPriorityRoadType = priorityRoadType;
    }

    public void setUsedSpecificUserOnlyRoadIds(int[] usedSpecificUserOnlyRoadIds) {
        mUsedSpecificUserOnlyRoadIds = usedSpecificUserOnlyRoadIds;
    }

}
