/*
 * Location callback that first stores each fix and its raw float in the emergency location
 * repository, then passes it to recentLogUseCase with a null float sent as 0f.
 */
package app.root.callbacks

import com.sysazo.components.common.location.NTGeoLocation
import com.sysazo.local.bike.activity.root.RootActivity

class LocationUpdateHandler(
    private val activity: RootActivity,
    private val minIntervalMillis: Long,
) : Function2<NTGeoLocation, Float?, Unit> {
    override fun invoke(location: NTGeoLocation, value: Float?): Unit = activity.run {
        emergencyLocationRepository.update(location, value)
        recentLogUseCase.onChangePositionAsync(location, value ?: 0f, minIntervalMillis)
    }
}
