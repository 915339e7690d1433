package app.map.control

import mapstate.StateUpdate

/**
 * The map's state slots that the settings post to ([MapController.stateStore]). Each slot is a
 * [MapStateStream]: subscribers get the updates posted after they subscribed.
 */
class MapStateStore {
    /** Whether the screen orientation is fixed (a reset of the application settings posts it). */
    val orientationFixed = MapStateStream<StateUpdate<Boolean>>()

    /** The map mode changed (MapSettingUseCase posts a success once a mode is applied). */
    val mapModeChangeEvent = MapStateStream<MapResult<Boolean, Throwable>>()
}
