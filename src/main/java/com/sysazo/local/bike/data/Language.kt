/*
 * Pairs each language option with its code string and a StringIds resource id.
 */
package com.sysazo.local.bike.data

import app.res3.StringIds

enum class Language(val lang: String, val resId: Int) {
    EN("en", StringIds.setting_application_language_en),
    JA("ja", StringIds.setting_application_language_ja),
    INIT("init", StringIds.setting_application_language_init)
}
