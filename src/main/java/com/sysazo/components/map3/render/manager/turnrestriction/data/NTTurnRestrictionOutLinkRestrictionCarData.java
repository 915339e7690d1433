package com.sysazo.components.map3.render.manager.turnrestriction.data;

import com.sysazo.components.map3.options.access.loader.common.value.turnrestriction.parse.NTTurnRestrictionOutLinkLimitedCar;

/**
 * The vehicles a turn restriction applies to, as the data gives them: car type bits, and the
 * length and maximum load from which it applies (each null when not given).
 */
public class NTTurnRestrictionOutLinkRestrictionCarData {

    private final Integer mType;
    private final Integer mLength;
    private final Integer mMaxLoad;

    public NTTurnRestrictionOutLinkRestrictionCarData(NTTurnRestrictionOutLinkLimitedCar limitedCar) {
        mType = limitedCar.getType();
        mLength = limitedCar.getLength();
        mMaxLoad = limitedCar.getMaxLoad();
    }

    /** 車種を取得します. */
    public Integer getType() {
        return mType;
    }

    /** 車長を取得します. */
    public Integer getLength() {
        return mLength;
    }

    /** 最大積載量を取得します. */
    public Integer getMaxLoad() {
        return mMaxLoad;
    }
}
