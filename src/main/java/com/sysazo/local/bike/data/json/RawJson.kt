/*
 * Holds one JSON value as raw text and can check whether that text is an empty array.
 */
package com.sysazo.local.bike.data.json

import kotlin.text.Regex

/**
 * 1つのJSONを[String]として取得するためのクラス
 */
data class RawJson(
    val json: String
) {
    fun isEmptyArray(): Boolean {
        // Trimming first lets padded input such as " [ ] " match, and the pattern allows only
        // whitespace between the brackets.
        return json.trim().matches(EMPTY_ARRAY_PATTERN)
    }

    private companion object {
        val EMPTY_ARRAY_PATTERN = Regex("^\\[\\s*]$")
    }
}
