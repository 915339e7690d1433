package com.sysazo.components.map3.options.access.loader.common.value.map

/**
 * What a map data request asks for besides the mesh: whether the worldwide map is included.
 * Keys that are equal name the same cached data.
 */
data class NTMapRequestKey(val isWorldwideEnable: Boolean) {

    companion object {
        /**
         * The key of the domestic map alone, as the map starts.
         */
        @JvmStatic
        fun createDefaultKey(): NTMapRequestKey = NTMapRequestKey(false)
    }
}
