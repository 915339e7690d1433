/*
 * Filters text edits: input that contains a pattern match is dropped, and allowed input longer
 * than maxLength is truncated before it reaches onValidText.
 */
package app.textinput

class ValidatedTextCallback(
    private val pattern: kotlin.text.Regex?,
    private val maxLength: Int?,
    private val onValidText: (String) -> Unit
) : (String) -> Unit {
    override fun invoke(newValue: String) {
        // pattern matches input that is not allowed
        val isValid = pattern?.containsMatchIn(newValue) != true
        val isWithinLimit = maxLength?.let { newValue.length <= it } ?: true
        when {
            isValid && isWithinLimit -> onValidText(newValue)
            // For example, a maxLength of 3 turns "abcde" into "abc".
            isValid && !isWithinLimit && maxLength != null -> onValidText(newValue.take(maxLength))
            else -> Unit // ignore invalid input
        }
    }
}
