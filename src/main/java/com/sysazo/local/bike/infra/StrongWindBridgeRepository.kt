/*
 * Keeps the strong wind bridge list in memory; it starts empty, and each set replaces the whole
 * list instead of merging.
 */
package com.sysazo.local.bike.infra

import com.sysazo.local.bike.data.startupinfo.StrongWindBridge

class StrongWindBridgeRepository {
    private var strongWindBridgeCache: List<StrongWindBridge> = emptyList()

    fun getStrongWindBridgeList(): List<StrongWindBridge> = strongWindBridgeCache

    fun setStrongWindBridgeList(list: List<StrongWindBridge>) {
        strongWindBridgeCache = list
    }
}
