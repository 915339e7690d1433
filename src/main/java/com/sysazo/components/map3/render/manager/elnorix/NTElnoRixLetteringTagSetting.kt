/*
 * Assigns lettering tags to scale levels from 4 down to -1, and each level holds an optional tag
 * set. getScaleTags looks up one level, getTagList merges all levels into a single list, and
 * isEmpty tells whether any level holds a tag. In all three methods a null set behaves exactly
 * like an empty one.
 */
package com.sysazo.components.map3.render.manager.elnorix

/**
 * TAGに応じて表示するレベルをセットする
 */
data class NTElnoRixLetteringTagSetting(
    val scale4Tags: Set<String>? = null,
    val scale3Tags: Set<String>? = null,
    val scale2Tags: Set<String>? = null,
    val scale1Tags: Set<String>? = null,
    val scale0Tags: Set<String>? = null,
    val scaleMinus1Tags: Set<String>? = null
) {
    /**
     * 指定のスケールに属するタグリストを取得する
     * @param scale スケール
     * @return タグ名
     */
    fun getScaleTags(scale: Int): Set<String> {
        // A scale outside 4 to -1, such as 5, gives an empty set, the same as a null level.
        return when (scale) {
            4 -> scale4Tags ?: emptySet()
            3 -> scale3Tags ?: emptySet()
            2 -> scale2Tags ?: emptySet()
            1 -> scale1Tags ?: emptySet()
            0 -> scale0Tags ?: emptySet()
            -1 -> scaleMinus1Tags ?: emptySet()
            else -> emptySet()
        }
    }

    /**
     * リストを取得する
     */
    fun getTagList(): List<String> {
        // The LinkedHashSet removes a tag listed at several levels and keeps first-seen order,
        // highest scale first, so a tag in both scale4Tags and scale0Tags appears once, at scale
        // 4's position.
        return LinkedHashSet<String>().also { list ->
            scale4Tags?.let { list.addAll(it) }
            scale3Tags?.let { list.addAll(it) }
            scale2Tags?.let { list.addAll(it) }
            scale1Tags?.let { list.addAll(it) }
            scale0Tags?.let { list.addAll(it) }
            scaleMinus1Tags?.let { list.addAll(it) }
        }.toList()
    }

    /**
     * 中身が空か
     */
    fun isEmpty(): Boolean {
        // True only when every level is null or empty, as with all default arguments.
        return scale4Tags.isNullOrEmpty() &&
                scale3Tags.isNullOrEmpty() &&
                scale2Tags.isNullOrEmpty() &&
                scale1Tags.isNullOrEmpty() &&
                scale0Tags.isNullOrEmpty() &&
                scaleMinus1Tags.isNullOrEmpty()
    }
}
