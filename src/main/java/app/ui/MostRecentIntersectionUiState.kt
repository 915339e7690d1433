package app.ui

import android.graphics.Bitmap
import guide.via.ViewMode

/**
 * The bitmaps are nullable independently of the visibility flags, so each pair is checked
 * separately.
 */
data class MostRecentIntersectionUiState(
    val state: ViewMode,
    val blueSignboardBitmap: Bitmap?,
    val blueSignboardVisible: Boolean,
    val threeDimensionBitmap: Bitmap?,
    val threeDimensionRootVisible: Boolean,
    val threeDimensionVisible: Boolean,
)
