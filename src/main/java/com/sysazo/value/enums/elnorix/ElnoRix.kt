/*
 * Declares what ElnoRixCafe, ElnoRixConvenience, ElnoRixDiner and ElnoRixFastFood supply: tag
 * codes, an initValue flag, and name and icon ids. Marker, offset and radius ids default to the
 * icon and to shared dimension resources unless an implementer overrides them.
 */
package com.sysazo.value.enums.elnorix

import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import java.io.Serializable

interface ElnoRix : Serializable {

    val tags: List<String>

    val initValue: Boolean

    @get:DrawableRes
    val iconId: Int

    @get:StringRes
    val nameId: Int

    @get:DrawableRes
    val markerId: Int
        get() = iconId

    val isDefaultMarker: Boolean
        get() = DEFAULT_MARKER_FLAG

    @get:DimenRes
    val offsetId: Int
        get() = defaultOffset

    @get:DimenRes
    val radiusId: Int
        get() = defaultRadius

    companion object {

        const val DEFAULT_MARKER_FLAG = true

        @get:DimenRes
        val defaultOffset: Int
            get() = R.dimen.spot_offset_default

        @get:DimenRes
        val defaultRadius: Int
            get() = R.dimen.spot_radius_default

        /** tag値からスポット詳細クラスを検索 */
        fun getElnoRixByTag(tags: List<String>, types: List<ElnoRix> = ALL_MAP_SPOT): ElnoRix? {
            // Returns the first element of types, in list order, whose own tags contain any given
            // tag, compared as whole strings. An empty tags list, or no overlap, gives null.
            return types.firstOrNull { elnoRix ->
                tags.any { elnoRix.tags.contains(it) }
            }
        }
    }
}
