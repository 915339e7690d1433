/*
 * Returns the index given at construction each time it is called, with no other state.
 */
package app.navi3

class NaviPartsIndexProvider(
    val index: Int
) : Function0<Int> {
    override fun invoke(): Int {
        return index
    }
}
