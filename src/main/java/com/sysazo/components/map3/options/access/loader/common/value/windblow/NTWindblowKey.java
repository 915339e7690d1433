/*
 * Keys wind data by target time and display range, for use in hashed collections. Both
 * constructors set the range to 25. A null time stands for the key without a time. equals and
 * hashCode treat two null times as equal, so every key built without a time is the same key.
 */
package com.sysazo.components.map3.options.access.loader.common.value.windblow;

import java.util.Date;

/**
 * Cache key for wind data: target time plus display range, where the range is always 25 in
 * the shown constructors.
 */
public class NTWindblowKey {

    private static final Date DEFAULT_TARGET_TIME = null;
    private static final int DEFAULT_RANGE = 25;

    /** 対象時刻. */
    private final Date mTargetTime;

    /** データ表示範囲. */
    private final int mDataRange;

    public NTWindblowKey() {
        this.mTargetTime = DEFAULT_TARGET_TIME;
        this.mDataRange = DEFAULT_RANGE;
    }

    public NTWindblowKey(Date targetTime) {
        // A null time stays null, which gives the same key as the no-argument constructor.
        this.mTargetTime = (targetTime != null) ? targetTime : DEFAULT_TARGET_TIME;
        this.mDataRange = DEFAULT_RANGE;
    }

    /**
     * 対象時刻を取得します.
     *
     * @return 対象時刻
     */
    public Date getTargetTime() {
        return mTargetTime;
    }

    /**
     * データ表示範囲を取得します.
     *
     * @return 表示データ範囲
     */
    public int getDataRange() {
        return mDataRange;
    }

    @Override
    public int hashCode() {
        // Every key with a null time hashes to 0 whatever its range. This stays consistent with
        // equals, since such keys compare only by range.
        if (mTargetTime == null) {
            return 0;
        }
        // The range is mixed in by XOR, so two keys with equal times and a range of 25 get the
        // same hash.
        return mTargetTime.hashCode() ^ mDataRange;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (obj instanceof NTWindblowKey) {
            // Passes on to the private overload once the type is known. Any other type, and null,
            // give false.
            return equals((NTWindblowKey) obj);
        }
        return false;
    }

    private boolean equals(NTWindblowKey key) {
        // Returns false when exactly one time is null. Returns true for two null times only if the
        // ranges match. Otherwise it compares both the times and the ranges.
        if ((mTargetTime == null && key.getTargetTime() != null)
                || (mTargetTime != null && key.getTargetTime() == null)) {
            return false;
        } else if (mTargetTime == null && key.getTargetTime() == null) {
            return mDataRange == key.getDataRange();
        }
        return mTargetTime.equals(key.getTargetTime())
                && mDataRange == key.getDataRange();
    }
}
