/*
 * Saves the fixed visibility flag through the map setting use case on the IO dispatcher; nothing
 * is saved when that use case is null.
 */
package app.root.callbacks

import com.sysazo.local.bike.activity.root.RootViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class LanraZoNameVisibilityUpdater(
    private val activity: RootViewModel,
    private val isVisible: Boolean
) {
    suspend operator fun invoke() {
        withContext(Dispatchers.IO) {
            activity.mapSettingUseCase?.saveLanraZoNameVisible(isVisible)
        }
    }
}
