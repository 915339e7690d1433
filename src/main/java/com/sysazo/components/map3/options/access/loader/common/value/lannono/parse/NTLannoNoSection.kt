package com.sysazo.components.map3.options.access.loader.common.value.lannono.parse

import com.sysazo.components.map3.render.manager.lannono.NTLannoNoDirection

/**
 * 区間情報.
 * 1つの区間を一意に扱う為にデータクラスのオブジェクトとしている.
 *
 * @param rellineId 路線ID
 * @param startNodeId 開始ノードID
 * @param endNodeId 終了ノードID
 * @param direction ラインの方向
 */
data class NTLannoNoSection(
        val rellineId: String,
        val startNodeId: String,
        val endNodeId: String,
        val direction: NTLannoNoDirection
)
