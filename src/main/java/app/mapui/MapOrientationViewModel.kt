/*
 * Mirrors the map camera's tilt and direction into bindable fields. It also records whether the
 * map setting is 2D north-up. Starting values are read from the tile camera at construction. Each
 * mapPositionFlow emission then overwrites tilt and direction until viewModelScope is cancelled.
 * northUp is read only once and is never updated here.
 */
package app.mapui

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableFloat
import androidx.databinding.ObservableInt
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.sysazo.local.bike.data.MapDirection
import com.sysazo.local.bike.usecase.MapSettingUseCase
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import compass.CompassState
import app.map.overlay.MapController

class MapOrientationViewModel(val mapApi: CompassState, mapSettingUseCase: MapSettingUseCase) : ViewModel() {
    val tilt = ObservableFloat((mapApi as MapController).mapView!!.mapCore.camera.tileCamera.tilt)
    /**
     * The direction is truncated toward zero and negated, so 30.7 becomes -30. The flow handler
     * applies the same transform, keeping both sources consistent.
     */
    val direction = ObservableInt(-(mapApi as MapController).mapView!!.mapCore.camera.tileCamera.direction.toInt())
    val northUp = ObservableBoolean(mapSettingUseCase.direction == MapDirection.NorthUp2D)

    init {
        (mapApi as MapController).mapPositionFlow.onEach { position2 ->
            tilt.set(position2.tilt)
            direction.set(-position2.direction.toInt())
        }.launchIn(viewModelScope)
    }
}
