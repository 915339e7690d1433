package com.sysazo.components.map3.options.access.loader.common.value.cherryblossom.parse

import mh.c_2

/**
 * Every field is nullable, so callers must handle any property being absent.
 */
data class NTCherryBlossomMainProperties(
        @c_2("code") val code: String?,
        @c_2("name") val name: String?,
        @c_2("ruby") val ruby: String?,
        @c_2("address_name") val addressName: String?,
        @c_2("coord") val coord: NTCherryBlossomMainLocation?,
        @c_2("isInsourcing") val isInsourcing: Boolean?
)
