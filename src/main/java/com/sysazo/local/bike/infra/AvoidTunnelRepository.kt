/*
 * Holds the avoid-tunnel list in memory, starting empty; the property simply reads and replaces
 * the cached list.
 */
package com.sysazo.local.bike.infra

import com.sysazo.local.bike.data.startupinfo.AvoidTunnel

class AvoidTunnelRepository {

    private var avoidTunnelCache: List<AvoidTunnel> = emptyList()

    var avoidTunnelList: List<AvoidTunnel>
        get() = avoidTunnelCache
        set(list) {
            avoidTunnelCache = list
        }
}
