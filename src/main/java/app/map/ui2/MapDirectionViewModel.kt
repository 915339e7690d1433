/*
 * Tracks the compass state the map binds to: north-up, heading angle and rotation offset. It
 * starts from the stored map direction preference and then follows position updates, tracking mode
 * changes and user taps. The init subscription applies the preference, the two override callbacks
 * overwrite the fields as the map moves, and cycleMapDirection steps through the three directions
 * and reports the result to a listener. The subscription is disposed in onCleared.
 */
package app.map.ui2

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableFloat
import androidx.databinding.ObservableInt
import app.navi.map.TelriRoPresenter
import app.observable.ObservableValue
import app.resource2.DrawableIds
import app.settings.DirectionMapper
import app.settings.MapSettingsStore
import app.util4.MapPosition
import app.util8.observeStringValue
import com.sysazo.local.bike.data.MapDirection
import com.sysazo.local.bike.presentation.spotdetail.SpotDetailFailureFunction
import io.reactivex.rxjava3.disposables.CompositeDisposable
import map.traffic.TrackingMode

class MapDirectionViewModel(mapSettingPref: MapSettingsStore) : BaseMapPartsViewModel() {

    val headingAngle = ObservableFloat(0f)
    val headingOffset = ObservableInt(0)
    val northUp = ObservableBoolean(true)
    val compassVisible = ObservableBoolean(true)
    /**
     * Chosen once at construction from the direction read synchronously; only HeadingUp3D gets a
     * base icon, and other directions leave it null.
     */
    val compassIconRes = ObservableValue(
        when (mapSettingPref.getDirection()) {
            MapDirection.HeadingUp3D -> DrawableIds.map_compass_base_3d
            else -> null
        }
    )

    private val compositeDisposable = CompositeDisposable()

    init {
        // Applies the stored map direction once the preference has been read.
        val disposable = observeStringValue(
            context = mapSettingPref.context,
            key = "config",
            name = "map_direction",
            defaultValue = "NORTH"
        ).map(DirectionMapper(SpotDetailFailureFunction(mapSettingPref, 1))::apply).subscribe(
            { direction ->
                northUp.set(direction == MapDirection.NorthUp2D)
                // 45 marks the tilted 3D view; cycleMapDirection treats any nonzero angle as
                // HeadingUp3D.
                headingAngle.set(if (direction == MapDirection.HeadingUp3D) 45f else 0f)
            },
            {
                // On a read or mapping error it falls back to north-up and leaves the angle
                // unchanged.
                northUp.set(true)
            }
        )
        compositeDisposable.add(disposable)
    }

    override fun onPositionChanged(position: MapPosition, naviPartsCallBack: TelriRoPresenter) {
        headingAngle.set(position.tilt)
        // Negated so the compass turns against the map; for example, a direction of 90.7 becomes
        // an offset of -90 after toInt truncates it.
        headingOffset.set(-(position.direction.toInt()))
    }

    override fun onTrackingModeChanged(trackingMode: TrackingMode) {
        northUp.set(trackingMode == TrackingMode.FOLLOW_NORTHING)
    }

    override fun onCleared() {
        compositeDisposable.clear()
        super.onCleared()
    }

    /**
     * Steps NorthUp2D to HeadingUp2D (north-up off, angle 0), then to HeadingUp3D (angle 45), then
     * back to NorthUp2D (angle reset to 0). The reported direction is derived from the fields
     * afterwards, so an angle set by onPositionChanged also counts.
     */
    fun cycleMapDirection(listener: MapDirectionListener) {
        if (northUp.get()) {
            northUp.set(false)
        } else if (headingAngle.get() == 0f) {
            headingAngle.set(45f)
        } else {
            northUp.set(true)
            headingAngle.set(0f)
        }
        val mapDirection = when {
            northUp.get() -> {
                // The offset is zeroed whenever north-up results, so the compass is drawn
                // unrotated.
                headingOffset.set(0)
                MapDirection.NorthUp2D
            }
            headingAngle.get() == 0f -> {
                MapDirection.HeadingUp2D
            }
            else -> {
                MapDirection.HeadingUp3D
            }
        }
        listener.changeMapDirection(mapDirection)
    }
}
