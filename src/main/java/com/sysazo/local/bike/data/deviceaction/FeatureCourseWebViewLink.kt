/*
 * Reports whether a URL's scheme equals SCHEME, ignoring case. A URL with no scheme gives false.
 */
package com.sysazo.local.bike.data.deviceaction

import android.net.Uri

object FeatureCourseWebViewLink {
    private const val SCHEME = "launchnavitimebike"

    fun isFeatureCourseScheme(url: String): Boolean {
        val parsedUrl = Uri.parse(url)
        return parsedUrl.scheme.equals(SCHEME, ignoreCase = true)
    }
}
