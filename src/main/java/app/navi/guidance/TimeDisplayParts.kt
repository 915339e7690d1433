package app.navi.guidance

// 表示パーツ（数値と単位を分けて保持）
/**
 * Value and unit are kept as separate strings. Equality and copy come from the data class.
 */
data class TimeDisplayParts(val number: String, val unit: String)
