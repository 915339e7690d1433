/*
 * Keeps the last saved announcement serial and an unread flag in the CONFIG_ANNOUNCEMENT
 * preference file. The serial reads as -1 until a value is saved, and the unread flag reads as
 * true until one is saved. On a fresh install, announcements therefore count as unread.
 */
package com.sysazo.local.bike.infra

import app.settings.ContextHolder
import app.util8.getPrefBoolean
import app.util8.getPrefInt
import app.util8.putPrefBoolean
import app.util8.putPrefInt

class AnnounceRepository(
    private val pref: ContextHolder,
) {
    fun getAnnouncementSerial() = getPrefInt(pref.context, CONFIG_ANNOUNCEMENT, PREF_KEY_ANNOUNCEMENT_SERIAL, -1)
    fun saveAnnouncementSerial(value: Int) = putPrefInt(pref.context, CONFIG_ANNOUNCEMENT, PREF_KEY_ANNOUNCEMENT_SERIAL, value)

    fun isAnnouncementUnread() = getPrefBoolean(pref.context, CONFIG_ANNOUNCEMENT, PREF_KEY_ANNOUNCEMENT_UNREAD, true)
    fun saveAnnouncementUnread(value: Boolean) = putPrefBoolean(pref.context, CONFIG_ANNOUNCEMENT, PREF_KEY_ANNOUNCEMENT_UNREAD, value)

    companion object {
        private const val CONFIG_ANNOUNCEMENT = "CONFIG_ANNOUNCEMENT"
        private const val PREF_KEY_ANNOUNCEMENT_SERIAL = "PREF_KEY_ANNOUNCEMENT_SERIAL"
        private const val PREF_KEY_ANNOUNCEMENT_UNREAD = "PREF_KEY_ANNOUNCEMENT_UNREAD"
    }
}
