/*
 * Helpers for Japanese text input: kana rows, postal codes and NFKC normalisation.
 */
package app.util8

import java.text.Normalizer

/**
 * この文字が属するべき行（あ,か,さ,たなど）を取得します。
 */
fun String.kanaRowOf(): String {
    // matches needs the whole string to match, so only a single hiragana gets a row. "ぐ" gives
    // "か", while katakana or longer text give an empty string.
    return when {
        Regex("[あ-お]").matches(this) -> "あ"
        Regex("[か-こが-ご]").matches(this) -> "か"
        Regex("[さ-そざ-ぞ]").matches(this) -> "さ"
        Regex("[た-とだ-ど]").matches(this) -> "た"
        Regex("[な-の]").matches(this) -> "な"
        Regex("[は-ほば-ぼぱ-ぽ]").matches(this) -> "は"
        Regex("[ま-も]").matches(this) -> "ま"
        Regex("[や-よ]").matches(this) -> "や"
        Regex("[ら-ろ]").matches(this) -> "ら"
        Regex("[わ-ん]").matches(this) -> "わ"
        else -> ""
    }
}

/**
 * 郵便番号かの判別を行います。
 * - 970-8044
 * - 9708044
 * - 970
 */
fun String.isPostalCode(): Boolean {
    // matches covers the whole string, so "970" and "9708044" pass and "97080" fails.
    val pattern1 = Regex("^\\d{3}-\\d{4}").matches(this)
    val pattern2 = Regex("^\\d{7}").matches(this)
    val pattern3 = Regex("^\\d{3}").matches(this)
    return pattern1 || pattern2 || pattern3
}

/**
 * 全角文字を半角へ変換します。
 */
fun String.normalizeNfkc(): String {
    // NFKC also turns half-width katakana into full-width.
    return Normalizer.normalize(this, Normalizer.Form.NFKC)
}
