package com.sysazo.components.map3.render.manager.turnrestriction.data;

import com.sysazo.components.common.location.NTGeoLocation;
import com.sysazo.components.map3.options.access.loader.common.value.turnrestriction.parse.NTTurnRestrictionOutLinkFeature;
import com.sysazo.components.map3.options.access.loader.common.value.turnrestriction.parse.NTTurnRestrictionOutLinkRestriction;

import java.util.ArrayList;
import java.util.List;

/**
 * One exit link of a turn restriction: its end position (the last point of its line), its line,
 * and the restrictions that apply on it.
 */
public class NTTurnRestrictionOutLinkData {

    private final NTGeoLocation mOutLinkEndLocation;
    private final List<NTGeoLocation> mOutLinkLocationList;
    private final List<NTTurnRestrictionOutLinkRestrictionData> mRestrictionList;

    /**
     * Takes the exit link as the data gives it, with all its restrictions (no vehicle filter). The
     * line needs at least one point.
     */
    public NTTurnRestrictionOutLinkData(NTTurnRestrictionOutLinkFeature feature) {
        mOutLinkLocationList = feature.getLineStringGeometry().getLocationList();
        mOutLinkEndLocation = mOutLinkLocationList.get(mOutLinkLocationList.size() - 1);
        mRestrictionList = new ArrayList<>();
        for (NTTurnRestrictionOutLinkRestriction restriction : feature.getProperties().getRestrictions()) {
            mRestrictionList.add(new NTTurnRestrictionOutLinkRestrictionData(restriction));
        }
    }

    public NTTurnRestrictionOutLinkData(NTGeoLocation outLinkEndLocation, List<NTGeoLocation> outLinkLocationList,
            List<NTTurnRestrictionOutLinkRestrictionData> restrictionList) {
        mOutLinkEndLocation = outLinkEndLocation;
        mOutLinkLocationList = outLinkLocationList;
        mRestrictionList = restrictionList;
    }

    /** 進出リンクの終端座標を取得します. */
    public NTGeoLocation getOutLinkEndLocation() {
        return mOutLinkEndLocation;
    }

    /** 進出リンクの形状を取得します. */
    public List<NTGeoLocation> getOutLinkLocationList() {
        return mOutLinkLocationList;
    }

    /** 規制のリストを取得します. */
    public List<NTTurnRestrictionOutLinkRestrictionData> getRestrictionList() {
        return mRestrictionList;
    }
}
