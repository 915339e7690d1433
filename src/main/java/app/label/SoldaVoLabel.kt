package app.label

import android.content.Context

import com.sysazo.components.map3.render.manager.soldavo.NTSoldaVoData

/**
 * A label carrying its NTSoldaVoData. Its marker is updated on construction.
 */
class SoldaVoLabel(
    context: Context?,
    val data: NTSoldaVoData
) : BaseLabel(context) {
    init {
        updateMarker(true)
    }
}
