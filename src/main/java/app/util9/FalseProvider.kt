package app.util9

/**
 * Singleton function object that returns false each time it is invoked.
 */
object FalseProvider : () -> Boolean {
    override fun invoke() = false
}
