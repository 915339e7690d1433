/*
 * Wraps an error-handling function in a named class that implements the same function type.
 */
package app.category

class ThrowableCallback(private val callback: (Throwable) -> Unit) : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        callback(throwable)
    }
}
