/*
 * Builds a RemainingDistanceViewModel fed by the fragment's wrongEntryGuideResolver, then sets its
 * observable display fields so the provider receives it already styled; any failure in building,
 * styling or casting becomes IllegalArgumentException.
 */
package app.resource2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.navi.guidance.GuidanceBaseViewModel
import app.navi.guidance.RemainingDistanceViewModel
import com.sysazo.naviparts.NaviPartsFragment

class WrongEntryGuideConfigFactory(
    private val fragment: NaviPartsFragment
) : ViewModelProvider.Factory {

    @Suppress("USELESS_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return runCatching {
            // Remaining-distance view model styled for the wrong entry guide
            val wrongEntryGuideViewModel: GuidanceBaseViewModel =
                (RemainingDistanceViewModel(guideResolver = fragment.wrongEntryGuideResolver))
            wrongEntryGuideViewModel.textSizeLarge.set(DimenResources.navi_parts_most_recent_distance_text_size)
            // android.R.color.white is a resource id, not a resolved color value.
            wrongEntryGuideViewModel.textColor.set(android.R.color.white)
            wrongEntryGuideViewModel.isExpanded.set(false)
            wrongEntryGuideViewModel.iconSize.set(21)
            // Styling runs before the cast, so a wrong modelClass still builds and styles an
            // instance that is then dropped.
            modelClass.cast(wrongEntryGuideViewModel)
        }.getOrElse { throw IllegalArgumentException("failed to create the ViewModel, check the Target type.", it) }
    }
}
