/*
 * Holds artist and track names plus a playing flag defaulting to false.
 */
package com.sysazo.local.bike.data.music

data class MusicInfo(
    val artist: String?,
    val track: String?,
    val playing: Boolean = false,
)
