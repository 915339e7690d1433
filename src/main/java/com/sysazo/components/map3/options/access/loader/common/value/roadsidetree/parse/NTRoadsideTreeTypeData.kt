package com.sysazo.components.map3.options.access.loader.common.value.roadsidetree.parse

import mh.c_2

/**
 * Every field is nullable, so a missing key leaves null and readers must handle it.
 */
internal data class NTRoadsideTreeTypeData(

        /**
         * 並木種別
         */
        @c_2("tree_type")
        val treeType: Int?,

        @c_2("blooming")
        val bloomingTerms: List<NTRoadsideTreeTermData>?,

        @c_2("coloring")
        val coloringTerms: List<NTRoadsideTreeTermData>?,

        @c_2("withering")
        val witheringTerms: List<NTRoadsideTreeTermData>?
)
