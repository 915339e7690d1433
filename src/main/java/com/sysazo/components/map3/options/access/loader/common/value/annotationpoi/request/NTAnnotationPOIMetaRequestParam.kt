/*
 * Holds the language and serial for a POI MetaInfo request, with defaults taken from the companion
 * constants, and gives it value equality on both fields so that equal requests match as map keys.
 */
package com.sysazo.components.map3.options.access.loader.common.value.annotationpoi.request

import com.sysazo.components.map3.options.access.loader.common.value.NTBaseRequestParams

/**
 * POI:MetaInfo のリクエスト引数.
 *
 * @param lang 言語設定
 * @param serial シリアル文字列
 */
class NTAnnotationPOIMetaRequestParam(
        var lang: String = DEFAULT_LANGUAGE,
        var serial: String = DEFAULT_SERIAL
) : NTBaseRequestParams() {

    companion object {
        const val DEFAULT_LANGUAGE = "ja"
        const val DEFAULT_SERIAL = ""
    }

    override fun equals(other: Any?): Boolean {
        if (other == null) {
            return false
        }
        return when (other) {
            is NTAnnotationPOIMetaRequestParam -> equals(other)
            else -> false
        }
    }

    private fun equals(other: NTAnnotationPOIMetaRequestParam): Boolean {
        return lang == other.lang
                && serial == other.serial
    }

    /**
     * XOR of the two string hashes: equal params always hash alike, while params whose lang and
     * serial values are swapped also collide, which equals still tells apart.
     */
    override fun hashCode(): Int {
        return lang.hashCode() xor
                serial.hashCode()
    }
}
