package com.sysazo.components.map3.options.access.loader.common.value.roadsidetree.parse

/**
 * 樹の状態を持つ列挙型。
 *
 */
internal enum class NTRoadsideTreeStatus {
    /**
     * 基本のモデル。
     */
    NORMAL,

    /**
     * 開花状態。
     */
    BLOOMING,

    /**
     * 紅葉状態。
     */
    COLORING,

    /**
     * 落葉状態。
     */
    WITHERING
}
