/*
 * Hands back the count fixed at construction on every call, as a no-argument Int function.
 */
package app.navi3

class NaviPartsCountProvider(
    val count: Int
) : Function0<Int> {
    override fun invoke(): Int {
        return count
    }

}
