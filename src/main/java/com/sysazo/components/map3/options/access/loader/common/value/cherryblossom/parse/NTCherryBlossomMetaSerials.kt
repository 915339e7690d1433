package com.sysazo.components.map3.options.access.loader.common.value.cherryblossom.parse

import mh.c_2

/**
 * Each serial is optional; an absent one stays null downstream.
 */
data class NTCherryBlossomMetaSerials(
    @c_2("entire") val entire: String?,
    @c_2("status") val status: String?,
    @c_2("partial") val partial: String?
)
