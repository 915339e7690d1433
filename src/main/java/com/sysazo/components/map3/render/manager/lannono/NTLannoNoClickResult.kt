/*
 * Carries clicked NTLannoNoData with its start and end node IDs.
 */
package com.sysazo.components.map3.render.manager.lannono

data class NTLannoNoClickResult(
        val data: NTLannoNoData,
        val startNodeId: String,
        val endNodeId: String
)
