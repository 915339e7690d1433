package com.sysazo.local.bike.data.setting

/**
 * tags is a list, so one spot kind can match several tag codes.
 */
interface ElnoRix {
    val tags: List<String>
    val nameId: Int
    val iconId: Int
    val minScale: Int
}
