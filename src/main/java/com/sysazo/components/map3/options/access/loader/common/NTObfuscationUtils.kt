package com.sysazo.components.map3.options.access.loader.common

import android.util.Base64

/**
 * Makes stored text unreadable at a glance: the text is reversed, then Base64-encoded (UTF-8, no
 * line breaks). decodeBase64ReverseText undoes it.
 */
fun encodeBase64ReverseText(text: String): String =
    Base64.encodeToString(text.reversed().toByteArray(Charsets.UTF_8), Base64.NO_WRAP)

/**
 * The inverse of encodeBase64ReverseText.
 */
fun decodeBase64ReverseText(encoded: String): String =
    String(Base64.decode(encoded, Base64.NO_WRAP), Charsets.UTF_8).reversed()
