/*
 * Size callback that copies each reported size's packedSize into holder.offset, overwriting the
 * previous value.
 */
package app.navi

import app.ui.NaviOffsetHolder
import size.NaviSizeValue

class TimestampUpdater(
    private val holder: NaviOffsetHolder,
) : Function1<NaviSizeValue, Unit> {
    override fun invoke(size: NaviSizeValue) {
        holder.offset = size.packedSize
    }
}
