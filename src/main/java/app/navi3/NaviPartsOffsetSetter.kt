/*
 * Each size report sets result.measuredSize from the reported IntSize, replacing whatever value
 * was stored before.
 */
package app.navi3

import naviui.AbstractSearchResultBinding

class NaviPartsOffsetSetter(val result: AbstractSearchResultBinding) : Function1<androidx.compose.ui.unit.IntSize, Unit> {
    override fun invoke(p0: androidx.compose.ui.unit.IntSize) {
        result.measuredSize = p0.a
    }
}
