/*
 * Holds one tree type code and its blooming, coloring and withering term lists, read from JSON by
 * Gson; any field is null when its key is missing.
 */
package com.sysazo.components.map3.options.access.loader.common.value.roadsidetree.parse

import com.google.gson.annotations.SerializedName

internal data class NTRoadsideTreeTypeData(

        /**
         * 並木種別
         */
        @SerializedName("tree_type")
        val treeType: Int?,

        @SerializedName("blooming")
        val bloomingTerms: List<NTRoadsideTreeTermData>?,

        @SerializedName("coloring")
        val coloringTerms: List<NTRoadsideTreeTermData>?,

        @SerializedName("withering")
        val witheringTerms: List<NTRoadsideTreeTermData>?
)
