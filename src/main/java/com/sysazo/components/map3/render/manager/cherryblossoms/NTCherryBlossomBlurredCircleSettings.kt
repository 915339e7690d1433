package com.sysazo.components.map3.render.manager.cherryblossoms

/**
 * 桜のぼかし丸アイコンに関するカスタマイズ設定
 */
data class NTCherryBlossomBlurredCircleSettings(
    /**
     * 桜のぼかし丸の色
     */
    val colors: NTCherryBlossomBlurredCircleColors = NTCherryBlossomBlurredCircleColors(),
    /**
     * 桜のぼかし丸の透明度
     */
    val alpha: Float = .75f,
    /**
     * 桜のぼかし丸のサイズ
     */
    val size: Float = 4f
)
