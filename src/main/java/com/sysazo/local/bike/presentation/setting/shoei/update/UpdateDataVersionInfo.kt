/*
 * Packs a URL and three file names into one immutable value that can be Java-serialized.
 */
package com.sysazo.local.bike.presentation.setting.shoei.update

import java.io.Serializable

data class UpdateDataVersionInfo(
    val url: String,
    val miconAFileName: String,
    val miconBFileName: String,
    val fRomFileName: String,
) : Serializable
