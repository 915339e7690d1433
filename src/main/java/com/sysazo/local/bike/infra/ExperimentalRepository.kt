/*
 * Stores a sent flag, plus a URL, title and message for one notification, in a single preference
 * file reached through the context held by ContextKeeper. Each value has a save and a get method.
 * The three strings also have a clear method, while the flag has none and changes only by saving a
 * new value. Getters fall back to false or an empty string when nothing is stored, so a caller
 * cannot tell an unset string from one saved as empty.
 */
package com.sysazo.local.bike.infra

import app.settings.ContextKeeper
import app.util8.getPrefBoolean
import app.util8.getPrefString
import app.util8.putPrefBoolean
import app.util8.putPrefString
import app.util8.removePref

class ExperimentalRepository(private val experimentalPref: ContextKeeper) {
    companion object {
        /**
         * All four keys share this one file, so removing one key leaves the others in place.
         */
        private const val PREF_FILENAME_EXPERIMENTAL = "experimental"
        private const val NORMERO_NOTIFICATION_SENT = "NORMERO_NOTIFICATION_SENT"
        private const val NORMERO_NOTIFICATION_URL = "NORMERO_NOTIFICATION_URL"
        private const val NORMERO_NOTIFICATION_TITLE = "NORMERO_NOTIFICATION_TITLE"
        private const val NORMERO_NOTIFICATION_MESSAGE = "NORMERO_NOTIFICATION_MESSAGE"
    }

    fun saveSentNormeroNotification(sent: Boolean) {
        experimentalPref.context.putPrefBoolean(PREF_FILENAME_EXPERIMENTAL, NORMERO_NOTIFICATION_SENT, sent)
    }

    fun isSentNormeroNotification(): Boolean {
        return experimentalPref.context.getPrefBoolean(PREF_FILENAME_EXPERIMENTAL, NORMERO_NOTIFICATION_SENT, false)
    }

    fun saveNormeroNotificationUrl(url: String) {
        experimentalPref.context.putPrefString(PREF_FILENAME_EXPERIMENTAL, NORMERO_NOTIFICATION_URL, url)
    }

    fun getNormeroNotificationUrl(): String {
        return experimentalPref.context.getPrefString(PREF_FILENAME_EXPERIMENTAL, NORMERO_NOTIFICATION_URL, "")
    }

    /**
     * Removing the key makes the getter return its default again until the next save.
     */
    fun clearNormeroNotificationUrl() {
        experimentalPref.context.removePref(PREF_FILENAME_EXPERIMENTAL, NORMERO_NOTIFICATION_URL)
    }

    fun saveNormeroNotificationTitle(title: String) {
        experimentalPref.context.putPrefString(PREF_FILENAME_EXPERIMENTAL, NORMERO_NOTIFICATION_TITLE, title)
    }

    fun getNormeroNotificationTitle(): String {
        return experimentalPref.context.getPrefString(PREF_FILENAME_EXPERIMENTAL, NORMERO_NOTIFICATION_TITLE, "")
    }

    fun clearNormeroNotificationTitle() {
        experimentalPref.context.removePref(PREF_FILENAME_EXPERIMENTAL, NORMERO_NOTIFICATION_TITLE)
    }

    fun saveNormeroNotificationMessage(message: String) {
        experimentalPref.context.putPrefString(PREF_FILENAME_EXPERIMENTAL, NORMERO_NOTIFICATION_MESSAGE, message)
    }

    fun getNormeroNotificationMessage(): String {
        return experimentalPref.context.getPrefString(PREF_FILENAME_EXPERIMENTAL, NORMERO_NOTIFICATION_MESSAGE, "")
    }

    fun clearNormeroNotificationMessage() {
        experimentalPref.context.removePref(PREF_FILENAME_EXPERIMENTAL, NORMERO_NOTIFICATION_MESSAGE)
    }
}
