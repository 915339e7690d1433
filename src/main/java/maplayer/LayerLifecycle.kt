package maplayer

/**
 * A map layer or controller that follows its host's lifecycle: the host forwards each of its
 * start, resume, pause, stop and destroy steps to it.
 */
interface LayerLifecycle {
    fun start()

    fun resume()

    fun pause()

    fun stop()

    fun destroy()
}
