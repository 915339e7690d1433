/*
 * A no-argument function object that returns the same Int it was constructed with on every call.
 */
package app.navi3

class ConstantIntProvider(private val value: Int) : () -> Int {
    override fun invoke(): Int = value
}
