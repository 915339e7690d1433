/*
 * Holds a maximum count and a URL, both as required non-null strings.
 */
package com.sysazo.local.bike.infra.net.response.history

data class ExMyDataS3(
    val maxCount: String,
    val url: String
)
