/*
 * Callback for loads keyed by rellineId. Success delivers data, while failure gives only the ID.
 */
package com.sysazo.components.map3.render.manager.lannono

interface NTOnLannoNoLoadListener {

    fun onLoaded(rellineId: String, data: NTLannoNoData)
    fun onLoadFailed(rellineId: String)
}
