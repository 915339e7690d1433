/*
 * Builds the header map for group drive requests and adds the device id only when the provider
 * returns a non-empty value.
 */
package com.sysazo.local.bike.infra.net

import android.content.Context
import device.getUniversallyUniqueId
import app.resource4.StringResources

class GroupDriveRequestHeader(
    private val uuidProvider: () -> String?
) {
    constructor(context: Context) : this({
        context.getUniversallyUniqueId(context.getString(StringResources.identification))
    })

    fun groupDriveRequestHeader(): Map<String, String> = HashMap<String, String>().also {
        // The provider runs on every call, so a null or empty id gives an empty map rather than a
        // blank header.
        uuidProvider()
            ?.takeIf { uuid -> uuid.isNotEmpty() }
            ?.let { uuid -> it.put("x-up-universally-uniqueid", uuid) }
    }
}
