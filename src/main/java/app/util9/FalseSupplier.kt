package app.util9

/**
 * Stateless singleton usable wherever a () -> Boolean is expected; every call yields false.
 */
object FalseSupplier : () -> Boolean {
    override fun invoke() = false
}
