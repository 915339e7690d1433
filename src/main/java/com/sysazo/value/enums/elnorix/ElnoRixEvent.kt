/*
 * Lists map event markers as ElnoRix entries, each pairing a tag list built by Tags.of from one
 * code string with a map icon drawable. The codes share one prefix and end in the number used in
 * the entry name and icon name.
 */
package com.sysazo.value.enums.elnorix

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.sysazo.local.bike.R
import zs.Tags

/**
 * The ElnoRix properties are met through the constructor parameters, so each entry's values are
 * fixed at declaration.
 */
enum class ElnoRixEvent(
    override val tags: List<String>,
    @StringRes override val nameId: Int,
    @DrawableRes override val iconId: Int,
    override val initValue: Boolean
) : ElnoRix {
    /**
     * Every entry passes 0 as nameId, which is no valid string resource, and true as initValue.
     */
    EVENT_12(Tags.of("0101017001_12"), 0, R.drawable.map_icon_0101017001_12, true),
    EVENT_13(Tags.of("0101017001_13"), 0, R.drawable.map_icon_0101017001_13, true),
    EVENT_14(Tags.of("0101017001_14"), 0, R.drawable.map_icon_0101017001_14, true),
    EVENT_15(Tags.of("0101017001_15"), 0, R.drawable.map_icon_0101017001_15, true),
    EVENT_16(Tags.of("0101017001_16"), 0, R.drawable.map_icon_0101017001_16, true),
    EVENT_17(Tags.of("0101017001_17"), 0, R.drawable.map_icon_0101017001_17, true),
    EVENT_18(Tags.of("0101017001_18"), 0, R.drawable.map_icon_0101017001_18, true),
    /**
     * Suffixes run 12 to 18, then jump to 22 through 26.
     */
    EVENT_22(Tags.of("0101017001_22"), 0, R.drawable.map_icon_0101017001_22, true),
    EVENT_23(Tags.of("0101017001_23"), 0, R.drawable.map_icon_0101017001_23, true),
    EVENT_24(Tags.of("0101017001_24"), 0, R.drawable.map_icon_0101017001_24, true),
    EVENT_25(Tags.of("0101017001_25"), 0, R.drawable.map_icon_0101017001_25, true),
    EVENT_26(Tags.of("0101017001_26"), 0, R.drawable.map_icon_0101017001_26, true)
}
