package app.auto

/**
 * Something whose car template can be asked to be built again. A car Screen satisfies it with its
 * own invalidate().
 */
interface Invalidator {
    fun invalidate()
}
