/*
 * Receiver for a size value that copies its packed value into the offset holder. Each call
 * overwrites what the previous call stored.
 */
package app.telriro

import size.NaviSizeValue
import app.ui.NaviOffsetHolder

class PointerPositionCapture(
    val naviOffsetHolder: NaviOffsetHolder
) : Function1<NaviSizeValue, Unit> {
    override operator fun invoke(naviSize: NaviSizeValue) {
        val packed = naviSize.packedValue
        naviOffsetHolder.packedSize = packed
    }
}
