/*
 * Returns the size fixed at construction on every call, as a no-argument Int function.
 */
package app.navi3

class NaviPartsSizeProvider(
        val size: Int
) : Function0<Int> {
    override fun invoke() = size
}
