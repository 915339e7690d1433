/*
 * Holds a rainfall group blob; create turns a null or empty input into the bytes of the text
 * "empty", so a blob built through create is never empty.
 */
package com.sysazo.components.map3.options.access.loader.common.value.rainfallmesh

/**
 * @hide
 */
class NTRainfallMeshMainInfo(
        val rainfallGroupBlob: ByteArray) {

    companion object {

        fun create(rainfallGroupBlob: ByteArray?): NTRainfallMeshMainInfo {
            if (rainfallGroupBlob == null || rainfallGroupBlob.isEmpty()) {
                return createEmptyBlobInfo()
            }
            return NTRainfallMeshMainInfo(rainfallGroupBlob)
        }

        private fun createEmptyBlobInfo(): NTRainfallMeshMainInfo {
            return NTRainfallMeshMainInfo("empty".toByteArray())
        }

    }

}
