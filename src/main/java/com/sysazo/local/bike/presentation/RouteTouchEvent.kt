package com.sysazo.local.bike.presentation

import android.graphics.PointF
import com.sysazo.components.routesearch.route.NTRouteSummary
import route.paint.RouteType

/**
 * ルートタッチ時のイベント
 *
 * @property sequenceNo ルート選択セクション番号
 * @property id ルートサマリー識別ID
 * @property type ルートタイプ
 * @property point タップ位置
 */
data class RouteTouchEvent(
    val sequenceNo: Int,
    val id: NTRouteSummary.RouteSearchIdentifier,
    val type: RouteType,
    val point: PointF,
)
