/*
 * Stores the emergency contact's full name, phone number and mail addresses in the
 * emergency_call_info preference group. Name and number are kept as plain strings, and addresses
 * are kept as a JSON array through Moshi. Getters return empty values when nothing has been saved,
 * and clearAll wipes the whole group at once.
 */
package com.sysazo.local.bike.infra

import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import app.settings.ContextRef
import app.util8.clearPrefs
import app.util8.getPrefString
import app.util8.putPrefString
import javax.inject.Inject

class EmergencyCallInfoRepository @Inject constructor(
    private val pref: ContextRef,
    moshi: Moshi
) {
    /**
     * List<String> adapter built with no qualifier annotations. Save and get share it, so the
     * stored JSON format always matches on both sides.
     */
    private val listAdapter = moshi.adapter<List<String>>(
        Types.newParameterizedType(List::class.java, String::class.java),
        Util.NO_ANNOTATIONS,
        null
    )

    fun saveFullName(name: String) {
        pref.context.putPrefString(
            "emergency_call_info",
            "full_name",
            name
        )
    }

    fun savePhoneNumber(number: String) {
        pref.context.putPrefString(
            "emergency_call_info",
            "phone_number",
            number
        )
    }

    fun saveMailAddresses(addresses: List<String>) {
        // Addresses past the third are dropped silently and order is kept: five inputs store only
        // the first three.
        val validated = addresses.take(MAX_MAIL_ADDRESS_COUNT)
        pref.context.putPrefString(
            "emergency_call_info",
            "mail_address",
            listAdapter.toJson(validated)
        )
    }

    fun getFullName(): String {
        return pref.context.getPrefString(
            "emergency_call_info",
            "full_name",
            ""
        )
    }

    fun getPhoneNumber(): String {
        return pref.context.getPrefString(
            "emergency_call_info",
            "phone_number",
            ""
        )
    }

    fun getMailAddresses(): List<String> {
        val json = pref.context.getPrefString(
            "emergency_call_info",
            "mail_address",
            "[]"
        )
        // Malformed JSON yields an empty list instead of throwing, and so does a stored JSON null.
        return try {
            listAdapter.fromJson(json) ?: emptyList()
        } catch (e: Exception) {
            emptyList()
        }
    }

    fun clearAll() {
        pref.context.clearPrefs("emergency_call_info")
    }

    companion object {
        private const val MAX_MAIL_ADDRESS_COUNT = 3
    }
}
