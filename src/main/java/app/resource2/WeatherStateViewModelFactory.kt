/*
 * Creates a MapMenuButtonViewModel, passing the fragment's guidanceStatus by name, read on each
 * create call; any failure, including a mismatched modelClass, becomes IllegalArgumentException.
 */
package app.resource2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.map.ui2.MapMenuButtonViewModel
import com.sysazo.naviparts.NaviPartsFragment

class WeatherStateViewModelFactory(private val fragment: NaviPartsFragment) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return runCatching {
            modelClass.cast(MapMenuButtonViewModel(guidanceStatus = fragment.guidanceStatus))
        }.getOrElse { throw IllegalArgumentException("failed to create the ViewModel, check the Target type.", it) }
    }
}
