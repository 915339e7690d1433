package com.sysazo.components.map3.render.manager.cherryblossoms

/**
 * 桜の3Dモデルに関するカスタマイズ設定
 */
data class NTCherryBlossom3DModelSettings(
    /**
     * 桜の3Dモデルのリソース
     */
    val modelResources: NTCherryBlossom3DModelResources,
    /**
     * 桜の3Dモデルのスケール
     */
    val scale: Float = 1f,
    /**
     * 桜の3Dモデルの透明度
     */
    val alpha: Float = 1f,
    /**
     * 桜の3Dモデルのアンビエント
     */
    val ambient: Float = .9f
)
