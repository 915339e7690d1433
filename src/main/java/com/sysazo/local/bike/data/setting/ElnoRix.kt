/*
 * Describes map spots through the ElnoRix interface, gathers them into the ordered list
 * ALL_MAP_SPOT, and turns a set of selected tags into an NTElnoRixLetteringTagSetting. It does
 * this by looking up each tag's minScale in that list and filing the tag under every scale set its
 * minScale allows.
 */
package com.sysazo.local.bike.data.setting

import com.sysazo.components.map3.render.manager.elnorix.NTElnoRixLetteringTagSetting
import res.R

/**
 * One map spot: the tags it matches, its string and drawable resource ids, and the lowest scale
 * set it joins in toElnoRixTagSetting.
 */
interface ElnoRix {
    val tags: List<String>
    val nameId: Int
    val iconId: Int
    val minScale: Int
}

private const val UNIQUE_TAG_PREFIX = "unique-tag-"

/**
 * 元サイズで表示するブランドアイコンのID一覧
 */
val ORIGINAL_SIZE_BRAND_ICON_IDS = setOf(
    R.drawable.map_icon_unique_tag_000763,
    R.drawable.map_icon_unique_tag_000764,
    R.drawable.map_icon_unique_tag_000765,
    R.drawable.map_icon_unique_tag_000766,
    R.drawable.map_icon_unique_tag_000769,
    R.drawable.map_icon_unique_tag_000771,
    R.drawable.map_icon_unique_tag_000772,
    R.drawable.map_icon_unique_tag_000773,
    R.drawable.map_icon_unique_tag_000774,
    R.drawable.map_icon_unique_tag_000777,
    R.drawable.map_icon_unique_tag_000778,
    R.drawable.map_icon_unique_tag_000864,
    R.drawable.map_icon_unique_tag_000865,
)

/**
 * 全マップスポット一覧
 */
val ALL_MAP_SPOT = mutableListOf<ElnoRix>().apply {
    // Order matters: ElnoRixTop comes first, so if a later spot holds the same tag, find in
    // toElnoRixTagSetting uses the ElnoRixTop minScale.
    addAll(ElnoRixTop.values())
    ElnoRixGroup.values().forEach { group ->
        addAll(group.details)
    }
    addAll(ElnoRixTourism.values())
}

/**
 * タグを最小スケールごとに振り分けて設定へ変換する
 * 該当するマップスポットがないタグは全スケールに含める
 */
fun toElnoRixTagSetting(currentTags: Set<String>): NTElnoRixLetteringTagSetting {
    // There is one set per scale from 4 down to -1, and they go to the constructor in that order.
    val scale4tags = mutableSetOf<String>()
    val scale3tags = mutableSetOf<String>()
    val scale2tags = mutableSetOf<String>()
    val scale1tags = mutableSetOf<String>()
    val scale0tags = mutableSetOf<String>()
    val scaleMinus1tags = mutableSetOf<String>()

    currentTags.forEach { tag ->
        val minScale = ALL_MAP_SPOT.find { it.tags.contains(tag) }?.minScale ?: -1
        // A tag joins every set at or above its minScale. For example, minScale 2 puts it in the
        // 4, 3 and 2 sets, -1 puts it in all six, and 5 or more puts it in none.
        if (minScale <= 4) scale4tags.add(tag)
        if (minScale <= 3) scale3tags.add(tag)
        if (minScale <= 2) scale2tags.add(tag)
        if (minScale <= 1) scale1tags.add(tag)
        if (minScale <= 0) scale0tags.add(tag)
        if (minScale <= -1) scaleMinus1tags.add(tag)
    }
    // Empty sets are passed as null, so an empty currentTags gives six null arguments.
    return NTElnoRixLetteringTagSetting(
        scale4tags.ifEmpty { null },
        scale3tags.ifEmpty { null },
        scale2tags.ifEmpty { null },
        scale1tags.ifEmpty { null },
        scale0tags.ifEmpty { null },
        scaleMinus1tags.ifEmpty { null },
    )
}
