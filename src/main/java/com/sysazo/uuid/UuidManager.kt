package com.sysazo.uuid

import android.content.Context
import device.getUniversallyUniqueId

/**
 * The unique ids as the car app's session and managers ask for them; one implementation with
 * [device.getUniversallyUniqueId].
 */
object UuidManager {

    /** Makes sure the id of the kind [key] exists before the session's first use of it. */
    @JvmStatic
    fun setup(context: Context, key: String) {
        context.getUniversallyUniqueId(key)
    }

    @JvmStatic
    fun getUniversallyUniqueId(context: Context, id: String): String = context.getUniversallyUniqueId(id)
}
