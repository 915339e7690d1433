package app.ui

import androidx.annotation.DrawableRes
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.TextUnit

/**
 * 交差点名テキスト情報（レイアウト調整含む）
 */
data class IntersectionNameUiState(
    /* 交差点名 */
    val intersectionName: String,
    /* アイコン */
    @DrawableRes val icon: Int,
    /* テキストサイズ */
    val textSize: TextUnit,
    /* テキスト色 */
    val textColor: Color,
    /* 太字にするか */
    val isBold: Boolean,
    /* コンテンツアラインメント */
    val contentAlignment: Alignment,
)
