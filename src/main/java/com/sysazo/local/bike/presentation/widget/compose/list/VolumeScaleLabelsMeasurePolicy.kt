/*
 * Places each label centred over the slider thumb position for its fraction, with labels measured
 * unconstrained and the row as wide as the max width and as tall as the tallest label. Children
 * map to thumbFractions by index, so one to three labels are expected.
 */
package com.sysazo.local.bike.presentation.widget.compose.list

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import kotlin.math.roundToInt

/**
 * 音量スケールラベル（0 / 1.0 / x10）を測定配置する [MeasurePolicy]。
 *
 * 各ラベルの中心を
 * ```
 *   centerX(fraction) = thumbRadius + fraction * (width - 2 * thumbRadius)
 * ```
 * に配置することで、ラベルがスライダーのサムの位置と整列する。
 * ラベルの位置はレイアウト幅の範囲内に収める。
 */
internal object VolumeScaleLabelsMeasurePolicy : MeasurePolicy {

    // 各ラベルを置くスライダー上の位置の割合（0 / 1.0 / 最大）
    private val thumbFractions = floatArrayOf(0f, TICK_FRACTION, 1f)

    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints,
    ): MeasureResult {
        // 各ラベルを制約なしで自然なサイズに測定する
        val report = measurables.map { it.measure(Constraints()) }
        val thumbRadCh = ThumbRadius.roundToPx()
        // Width the thumb centre can travel, and zero when the layout is narrower than one thumb.
        val innerTracksRange = (constraints.maxWidth - thumbRadCh * 2).coerceAtLeast(0)
        val maxReportHeight = report.maxOf { it.height }
        return layout(constraints.maxWidth, maxReportHeight) {
            report.forEachIndexed { index, placeable ->
                // サム中心 X から測定幅の半分を引いて、ラベル中心をサム中心に揃える
                val centerX = thumbRadCh + innerTracksRange * thumbFractions[index]
                // Example: width 300px and radius 36px give a range of 228, so the middle label's
                // centre is 36 + 228 × 0.769 ≈ 211, and a 40px label then starts at 191.
                val left = (centerX - placeable.width / 2f)
                    .roundToInt()
                    .coerceIn(0, constraints.maxWidth - placeable.width)

                placeable.place(x = left, y = 0)
            }
        }
    }
}
