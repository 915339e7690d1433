/*
 * Declares one no-argument onUpdate callback for update notices.
 */
package com.sysazo.components.map3.render.manager.quadetix

internal interface NTQuadeTixLoadHelperListener {
    /**
     * 更新を通知する。
     */
    fun onUpdate()
}
