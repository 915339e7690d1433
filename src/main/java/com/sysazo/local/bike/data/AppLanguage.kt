/*
 * Stores and resolves the app's display language, limited to Japanese or English, in a private
 * SharedPreferences file. createPreference must run first; until then reads fall back to the
 * device locale and writes are dropped. The map, guide and isJa lookups derive from
 * getAppLanguage, which can also persist the language it resolves.
 */
package com.sysazo.local.bike.data

import android.content.Context
import android.content.SharedPreferences

import androidx.core.content.edit

import java.util.Locale

import map.traffic.NodeNameKey

import app.carlocation.LanguageCode

object AppLanguage {

    private const val PREF_NAME_APP_LANG = "APP_LANG"
    private const val PREF_KEY_APP_LANG = "APP_LANG"
    private const val DEFAULT_LANG = "init"  //デフォルトの言語
    private var appLangPreference : SharedPreferences? = null

    fun createPreference(context: Context) {
        appLangPreference = context.getSharedPreferences(PREF_NAME_APP_LANG, Context.MODE_PRIVATE)
    }

    private fun getAppLanguageStr(): String {
        // Yields DEFAULT_LANG both when createPreference has not run and when nothing has been
        // stored.
        return appLangPreference?.getString(PREF_KEY_APP_LANG, DEFAULT_LANG) ?: DEFAULT_LANG
    }

    private fun findLanguageByLocale(locale: Locale): Language {
        // Only the language code matters: ja_JP maps to JA, and any other language, such as de,
        // maps to EN.
        return if (locale.language == "ja") Language.JA else Language.EN
    }

    fun findLocaleByLanguage(lang: Language) = if (lang == Language.JA) Locale.JAPAN else Locale.ENGLISH

    fun findNTMapLanguageByStr(): NodeNameKey {
        return if (getAppLanguage() == Language.JA) NodeNameKey.JA else NodeNameKey.EN
    }

    fun findLibraGuideLanguageByStr(): LanguageCode {
        return if (getAppLanguage() == Language.JA) LanguageCode.JA_JP else LanguageCode.EN_US
    }

    fun getAppLanguage(): Language {
        val valStr = getAppLanguageStr()
        // Any stored string other than DEFAULT_LANG or ja, for example fr, resolves to EN.
        val result: Language = when (valStr) {
            DEFAULT_LANG -> {  //端末の言語に依存
                val loc = Locale.getDefault()
                findLanguageByLocale(loc)
            }
            "ja" -> {
                Language.JA
            }
            else -> {
                Language.EN
            }
        }

        //初回起動時は端末の言語設定をapp用言語として保存しておく
        if (valStr == Language.INIT.lang) {
            setAppLanguage(result.lang)
        }
        return result
    }

    /**
     * Returns null without storing anything when createPreference has not run; otherwise edit
     * applies the change asynchronously.
     */
    fun setAppLanguage(lang: String): Unit? {
        return appLangPreference?.edit {
            this.putString(PREF_KEY_APP_LANG, lang)
        }
    }

    fun isJa(): Boolean {
        return getAppLanguage() == Language.JA
    }
}
