package com.sysazo.components.map3.options.access.loader.common.value.turnrestriction.parse;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * One mesh's turn restrictions as the server sends them: the nodes, each with its in-links
 * ({"nodes": [...]}; a mesh without restrictions is {"nodes": []}).
 */
public class NTTurnRestrictionParseMainData {

    @SerializedName("nodes")
    private List<NTTurnRestrictionParseNode> mNodes;

    /**
     * Data without nodes, for a mesh that has no turn restrictions.
     */
    public static NTTurnRestrictionParseMainData createEmptyData() {
        final NTTurnRestrictionParseMainData data = new NTTurnRestrictionParseMainData();
        data.mNodes = new ArrayList<>();
        return data;
    }

    /**
     * The nodes; empty when the data names none.
     */
    public List<NTTurnRestrictionParseNode> getNodes() {
        return mNodes != null ? mNodes : new ArrayList<NTTurnRestrictionParseNode>();
    }
}
