/*
 * Creates a WrongEntryGuideViewModel2 from the fragment's wrongEntryGuideResolver, read on each
 * create call; any failure, including a modelClass it cannot be cast to, becomes
 * IllegalArgumentException with the cause kept.
 */
package app.resource2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.navi.guidance.WrongEntryGuideViewModel2
import com.sysazo.naviparts.NaviPartsFragment

class WrongEntryGuideViewModelFactory(
    private val fragment: NaviPartsFragment
) : ViewModelProvider.Factory {

    @Suppress("USELESS_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return runCatching {
            modelClass.cast(WrongEntryGuideViewModel2(fragment.wrongEntryGuideResolver))
        }.getOrElse { throw IllegalArgumentException("failed to create the ViewModel, check the Target type.", it) }
    }
}
