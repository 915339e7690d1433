/*
 * Builds the map-direction ViewModel for a NaviPartsFragment from its map setting preferences and
 * seeds its north-up flag from the fragment's initial parameters; a class mismatch or construction
 * failure becomes IllegalArgumentException carrying the original cause.
 */
package app.resource2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.map.ui2.MapDirectionViewModel
import com.sysazo.local.bike.data.MapDirection
import com.sysazo.naviparts.NaviPartsFragment

class MapSettingViewModelFactory(private val fragment: NaviPartsFragment) :
    ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return try {
            modelClass.cast(
                MapDirectionViewModel(
                    fragment.mapSettingPref
                ).also {
                    // This is false when initParams is null or holds any other direction.
                    it.northUp.set(fragment.initParams?.direction == MapDirection.NorthUp2D)
                }
            )
        } catch (ex: Throwable) {
            throw IllegalArgumentException("failed to create the ViewModel, check the Target type.", ex)
        }
    }
}
