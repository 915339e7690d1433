package com.sysazo.local.bike.presentation.positioning

import com.sysazo.local.bike.data.Coord
import java.util.Date

/**
 * 測位エラーの状態
 *
 * @property date 日付
 * @property coord 測位エラーとなったと思われる座標
 */
internal data class ErrorState(
    val date: Date,
    val coord: Coord
)
