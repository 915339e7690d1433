package com.sysazo.components.map3.options.access.loader.common.value.turnrestriction.parse;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * One node (intersection) with turn restrictions: the links that enter it.
 */
public class NTTurnRestrictionParseNode {

    @SerializedName("in_links")
    private List<NTTurnRestrictionInLinkFeatureCollection> mInLinks;

    /**
     * The entering links; empty when the node names none.
     */
    public List<NTTurnRestrictionInLinkFeatureCollection> getInLinks() {
        return mInLinks != null ? mInLinks : new ArrayList<NTTurnRestrictionInLinkFeatureCollection>();
    }
}
