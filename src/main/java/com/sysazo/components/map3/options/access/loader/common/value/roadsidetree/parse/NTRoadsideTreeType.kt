/*
 * Kinds of roadside tree, each tagged with the integer key that convert looks up; the keys are not
 * contiguous.
 */
package com.sysazo.components.map3.options.access.loader.common.value.roadsidetree.parse

/**
 * 木の種類を持つ列挙体。
 *
 */
@Suppress("unused")
public enum class NTRoadsideTreeType(val key: Int) {
    /**
     * 街路樹。
     */
    NORMAL(0),

    /**
     * 桜の木。
     */
    CHERRY_BLOSSOM(1),

    /**
     * 紅葉状態の赤い木。
     */
    AUTUMN_RED(2),

    /**
     * 紅葉状態の黄色い木。
     */
    AUTUMN_YELLOW(3),

    /**
     * しだれ桜モデル。
     */
    CHERRY_BLOSSOM_WEEPING(201),

    /**
     * しだれ木（紅葉状態は赤色）。
     */
    AUTUMN_RED_WEEPING(202),

    /**
     * しだれ木（紅葉状態は黄色）。
     */
    AUTUMN_YELLOW_WEEPING(203),

    /**
     * 低木。
     */
    PLANT_NORMAL(100);

    companion object {
        /**
         * Linear search over values(); a key with no constant, such as 4, returns null.
         */
        fun convert(treeType: Int): NTRoadsideTreeType? =
            values().find { treeType == it.key }
    }
}
