package app.mirifen

import java.text.Normalizer
import java.util.regex.Pattern

// Turns a word into a lookahead that matches text containing the NFKC-normalized word anywhere.
class WordPatternMapper(private val viewModel: SearchScreen) : (String) -> String {
    override fun invoke(word: String): String {
        var normalized = Normalizer.normalize(word, Normalizer.Form.NFKC)
        // Quoting keeps characters like '.' literal, so "a.b" becomes (?=.*\Qa.b\E).
        normalized = Pattern.quote(normalized)
        return "(?=.*$normalized)"
    }
}
