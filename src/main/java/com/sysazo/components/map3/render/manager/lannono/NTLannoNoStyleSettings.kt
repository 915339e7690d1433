package com.sysazo.components.map3.render.manager.lannono

import app.util4.FloatColor

/**
 * @property isVisible 表示可否(デフォルト true)
 * @property colorOverride 表示色オーバーライド(デフォルト null)
 * @property width 線の幅(デフォルト 4f)
 * @property strokeType 線の種類
 */
data class NTLannoNoStyleSettings(
        val isVisible: Boolean = true,
        val colorOverride: FloatColor? = null,
        val width: Float = 4f,
        val strokeType: NTLannoNoStrokeType = NTLannoNoStrokeType.Solid(),
) {
    companion object {
        /**
         * Shared hidden preset: only isVisible differs, while width, color and stroke type keep
         * their defaults.
         */
        val HIDDEN = NTLannoNoStyleSettings(isVisible = false)
    }
}
