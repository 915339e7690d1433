/*
 * Models rows of a prefecture list: a row showing a Prefecture's name, or an index row with given
 * text.
 */
package com.sysazo.local.bike.data.address

sealed class PrefectureDisplayData {
    abstract val displayName: String

    data class PrefectureName(
        val data: Prefecture
    ) : PrefectureDisplayData() {
        override val displayName: String = data.name
    }

    data class Index(override val displayName: String) : PrefectureDisplayData()
}
