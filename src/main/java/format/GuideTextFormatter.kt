package format

/**
 * Formats guide point names for one-line places (the car's navigation notification title): line
 * breaks in the name become spaces unless keepLineBreaks, and the ends are trimmed.
 */
object GuideTextFormatter {
    @JvmStatic
    fun format(text: String?, keepLineBreaks: Boolean): String {
        val value = text.orEmpty()
        val oneLine = if (keepLineBreaks) value else value.replace(Regex("\\s*[\\r\\n]+\\s*"), " ")
        return oneLine.trim()
    }
}
