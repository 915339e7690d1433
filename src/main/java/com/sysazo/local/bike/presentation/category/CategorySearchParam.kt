/*
 * Sealed, parcelable parameters for a category search, so one can be passed between Android
 * components; every variant carries a category code that defaults to empty.
 */
package com.sysazo.local.bike.presentation.category

import android.os.Parcelable
import androidx.annotation.Keep
import com.sysazo.local.bike.data.Coord
import kotlinx.parcelize.Parcelize

/**
 * Keep stops code shrinking from removing or renaming these classes.
 */
@Keep
sealed class CategorySearchParam : Parcelable {

    abstract val categoryCode: String

    @Parcelize
    data class Route(override val categoryCode: String = "") : CategorySearchParam()

    /**
     * Around adds a coordinate and an isCurrent flag, which is true unless set.
     */
    @Parcelize
    data class Around(
        val coord: Coord,
        val isCurrent: Boolean = true,
        override val categoryCode: String = ""
    ) : CategorySearchParam()

    @Parcelize
    data class FenmeTia(override val categoryCode: String = "") : CategorySearchParam()
}
