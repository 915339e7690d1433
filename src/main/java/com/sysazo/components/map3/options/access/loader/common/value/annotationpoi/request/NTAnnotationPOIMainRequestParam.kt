/*
 * Holds the language, mesh name and serial that identify one POI MainInfo request, and gives it
 * value equality so that two requests built from the same three strings compare equal and hash
 * alike.
 */
package com.sysazo.components.map3.options.access.loader.common.value.annotationpoi.request

import com.sysazo.components.map3.options.access.loader.common.value.NTBaseRequestParams

/**
 * POI:MainInfo のリクエスト引数.
 *
 * @param meshName 指定メッシュ
 * @param serial シリアル文字列
 * @param lang 言語
 */
class NTAnnotationPOIMainRequestParam(
        var lang: String,
        val meshName: String,
        val serial: String
) : NTBaseRequestParams() {

    override fun equals(other: Any?): Boolean {
        if (other == null) {
            return false
        }
        return when (other) {
            is NTAnnotationPOIMainRequestParam -> equals(other)
            else -> false
        }
    }

    /**
     * Called by the public equals once the type is known, and compares all three strings, so two
     * requests that differ only in language are distinct.
     */
    private fun equals(other: NTAnnotationPOIMainRequestParam): Boolean {
        return lang == other.lang
                && meshName == other.meshName
                && serial == other.serial
    }

    override fun hashCode(): Int {
        return lang.hashCode() xor
                meshName.hashCode() xor
                serial.hashCode()
    }
}
