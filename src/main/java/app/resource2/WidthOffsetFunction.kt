/*
 * Sums the fragment root view's width and element 0 of the given array.
 */
package app.resource2

import com.sysazo.naviparts.NaviPartsFragment

class WidthOffsetFunction(private val fragment: NaviPartsFragment) :
    Function1<IntArray, Int> {

    override operator fun invoke(location: IntArray): Int {
        return fragment.binding.root.width + location[0]
    }
}
