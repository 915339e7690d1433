/*
 * Zero-argument function that returns the int fixed at construction on every call.
 */
package app.navi3

class ConstantIntSupplier(private val value: Int): () -> Int {
    override fun invoke() = value
}
