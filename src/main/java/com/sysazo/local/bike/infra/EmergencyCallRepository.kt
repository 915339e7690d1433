/*
 * Posts emergency calls through the API and keeps one EmergencyCallItem, the initial failed item,
 * as JSON under a single key in the pref.emergency.call group. Saving null removes that key. A
 * read that hits corrupt JSON also removes it and returns null, so a broken entry fails only once.
 */
package com.sysazo.local.bike.infra

import com.sysazo.local.bike.data.emergencycall.EmergencyCallItem
import com.sysazo.local.bike.data.emergencycall.EmergencyCallRequest
import com.sysazo.local.bike.data.emergencycall.EmergencyCallResponse
import com.sysazo.local.bike.infra.net.api.EmergencyCallApi
import com.sysazo.local.bike.infra.net.response.safeCall
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import app.settings.AppHolder
import app.util8.getPrefString
import app.util8.putPrefString
import app.util8.removePref
import javax.inject.Inject

class EmergencyCallRepository @Inject constructor(
    private val api: EmergencyCallApi,
    private val pref: AppHolder,
    moshi: Moshi
) {

    /**
     * Used in both directions, so saved JSON can always be read back with the same mapping.
     */
    private val itemAdapter = moshi.adapter<EmergencyCallItem>(EmergencyCallItem::class.java, Util.NO_ANNOTATIONS, null)


    suspend fun postEmergencyCall(request: EmergencyCallRequest): Result<EmergencyCallResponse> =
        safeCall {
            api.postEmergencyCall(request)
        }

    fun saveInitialFailedItem(item: EmergencyCallItem?) {
        if (item == null) {
            pref.app.removePref(
                "pref.emergency.call",
                "pref.key.emergency.initial_failed_item"
            )
            return
        }
        // If serialization throws, the method returns without writing, so any previously stored
        // item stays in place.
        val json = try {
            itemAdapter.toJson(item)
        } catch (e: Exception) {
            return
        }
        pref.app.putPrefString(
            "pref.emergency.call",
            "pref.key.emergency.initial_failed_item",
            json
        )
    }

    fun getInitialFailedItem(): EmergencyCallItem? {
        // An empty stored string counts as absent, which also covers the empty default when
        // nothing was saved.
        val json = pref.app.getPrefString(
            "pref.emergency.call",
            "pref.key.emergency.initial_failed_item",
            ""
        ).ifEmpty { null } ?: return null
        return try {
            // fromJson can return null for a stored JSON null, and that null is returned without
            // clearing the key.
            itemAdapter.fromJson(json)
        } catch (e: Exception) {
            // Corrupt data is removed so later calls don't keep failing on the same entry.
            pref.app.removePref(
                "pref.emergency.call",
                "pref.key.emergency.initial_failed_item"
            )
            null
        }
    }

    /**
     * Removes only this one key, the same effect as saving null.
     */
    fun clearAll() {
        pref.app.removePref(
            "pref.emergency.call",
            "pref.key.emergency.initial_failed_item"
        )
    }
}
