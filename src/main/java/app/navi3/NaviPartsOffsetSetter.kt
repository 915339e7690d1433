package app.navi3

import naviui.AbstractSearchResultBinding

class NaviPartsOffsetSetter(val result: AbstractSearchResultBinding) : Function1<t3.p_2, Unit> {
    override fun invoke(p0: t3.p_2) {
        // Stores the packed value a as it is; unlike the providers, no lower 32 bits are split
        // out.
        result.measuredSize = p0.a
    }
}
