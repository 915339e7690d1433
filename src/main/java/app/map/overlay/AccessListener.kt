/*
 * Passes map access request results, success or failure with their request type, to the owner's
 * current overlay, and does nothing while there is none.
 */
package app.map.overlay

import com.sysazo.components.map3.options.access.NTOnAccessRequestListener

class AccessListener(
    private val owner: MapController,
) : NTOnAccessRequestListener {
    override fun onAccessFailure(type: NTOnAccessRequestListener.NTMapRequestType) {
        owner.overlay?.onAccessFailure(type)
    }
    override fun onAccessSuccess(type: NTOnAccessRequestListener.NTMapRequestType) {
        owner.overlay?.onAccessSuccess(type)
    }
}
