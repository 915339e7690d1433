package app.map.control

sealed class MapResult<T, E> {
    /**
     * Both payloads are nullable, so Success may carry null data.
     */
    data class Success<T, E>(val data: T?) : MapResult<T, E>()

    data class Error<T, E>(val error: E?) : MapResult<T, E>()
}
