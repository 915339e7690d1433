/*
 * Shared constants for the selected-section highlight: draw priority, stroke width in dp, gradient
 * colours, and the minimum points needed for a line.
 */
@file:JvmName("WindDisasterMapManagerKt")

package com.sysazo.local.bike.presentation.routesearch.result.wind

/** 選択区間ハイライトの描画優先度 */
internal val WIND_HIGHLIGHT_PRIORITY = SELECTED_PRIORITY_OFFSET

internal const val WIND_HIGHLIGHT_WIDTH_DP = 36f
internal const val WIND_HIGHLIGHT_IN_COLOR = 0xD9FFFF00.toInt()
/**
 * Has the same colour channels as the inner colour but zero alpha, so the stroke fades out toward
 * its edges.
 */
internal const val WIND_HIGHLIGHT_OUT_COLOR = 0x00FFFF00

/** 折れ線リンク向けの最小点数 */
internal const val MINIMUM_LINE_POINT_COUNT = 2
