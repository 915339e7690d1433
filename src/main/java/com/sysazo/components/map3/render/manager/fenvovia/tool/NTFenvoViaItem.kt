/*
 * Pairs a parking segment with a FenvoVia segment so that both are destroyed together.
 */
package com.sysazo.components.map3.render.manager.fenvovia.tool

import fenvovia.FenvoViaMultiSegment

internal class NTFenvoViaItem(
        val parkingMultiSegment: FenvoViaMultiSegment?,
        val fenvoViaMultiSegment: FenvoViaMultiSegment?
) {

    /**
     * Locks on the item while destroying, and skips any segment that is null.
     */
    @Synchronized
    fun destroy() {
        parkingMultiSegment?.destroy()
        fenvoViaMultiSegment?.destroy()
    }
}
