package com.sysazo.components.map3.render.manager.lannono

import app.util4.FloatColor

/**
 * 鉄道形状のストローク種別。
 *
 * ストロークの内部スタイルを表す sealed class。
 * パターンマッチングで全種別の網羅を保証する。
 *
 * 実装クラス:
 * - [InlineDash]: ダッシュを重ねるストローク。
 * - [Solid]: 単色無地ストローク。
 */
sealed class NTLannoNoStrokeType {
    /**
     * ダッシュを重ねて描画するスタイル。
     *
     * @property dashWidth ダッシュ部分の幅
     * @property dashColor ダッシュの色（デフォルト：白）
     * @property dashIntervals ダッシュとギャップの長さ配列 [dash, gap]
     */
    data class InlineDash(
        val dashWidth: Float = 4f,
        val dashColor: FloatColor = FloatColor(1f, 1f, 1f),
        val dashIntervals: List<Float> = listOf(24f, 24f)
    ) : NTLannoNoStrokeType()

    /**
     * 単色無地ストロークスタイル。
     *
     * @property outlineWidth アウトライン幅
     * @property outlineColor アウトライン色（デフォルト：白）
     */
    data class Solid(
        val outlineWidth: Float = 6f,
        val outlineColor: FloatColor = FloatColor(1f, 1f, 1f),
    ) : NTLannoNoStrokeType()
}
