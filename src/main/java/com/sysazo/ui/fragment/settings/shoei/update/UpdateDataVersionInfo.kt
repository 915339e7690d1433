/*
 * Carries a URL and three file names as a Serializable value object.
 */
package com.sysazo.ui.fragment.settings.shoei.update

import java.io.Serializable

data class UpdateDataVersionInfo(
    val url: String,
    val miconAFileName: String,
    val miconBFileName: String,
    val fRomFileName: String
): Serializable
