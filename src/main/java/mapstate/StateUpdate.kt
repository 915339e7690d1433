package mapstate

/**
 * One update posted to a slot of the map's state store. [Value] carries the new value of the slot
 * (ApplicationSettingUseCase posts whether the screen orientation is fixed).
 */
sealed class StateUpdate<out T> {
    data class Value<out T>(val value: T) : StateUpdate<T>()
}
