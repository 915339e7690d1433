package app.map.control

sealed class MapResult<T, E> {
    /**
     * Both payloads are nullable, so MapResultSuccess may carry null data.
     */
    data class MapResultSuccess<T, E>(val data: T?) : MapResult<T, E>()

    data class MapResultError<T, E>(val error: E?) : MapResult<T, E>()
}
