package app.navi.guidance

/**
 * Value and unit are kept as separate strings. Equality and copy come from the data class.
 */
data class TimeDisplayParts(val number: String, val unit: String)
