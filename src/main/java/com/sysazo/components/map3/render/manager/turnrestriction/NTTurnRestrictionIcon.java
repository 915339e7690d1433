/*
 * Pairs a turn-restriction type with an image resource ID; RESOURCE_UNDEFINE is the value returned
 * when no icon resolves.
 */
package com.sysazo.components.map3.render.manager.turnrestriction;

import map.traffic.TurnRestriction;

/**
 * 右左折規制アイコン.
 */
public class NTTurnRestrictionIcon {

    public static final int RESOURCE_UNDEFINE = -1;

    private final TurnRestriction mTurnRestrictionType;
    private final int mResId;

    public NTTurnRestrictionIcon(TurnRestriction type, int resId) {
        mTurnRestrictionType = type;
        mResId = resId;
    }

    public TurnRestriction getTurnRestrictionType() {
        return mTurnRestrictionType;
    }

    public int getImageResource() {
        return mResId;
    }

}
