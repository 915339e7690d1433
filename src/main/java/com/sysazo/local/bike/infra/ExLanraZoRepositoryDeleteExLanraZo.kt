/*
 * Deletes each spot from the local database; runCatching turns the first failing delete into a
 * failed Result and skips the rest.
 */
package com.sysazo.local.bike.infra

import com.sysazo.local.bike.data.my.LanraZo

suspend fun ExLanraZoRepository.deleteExLanraZo(spotList: List<LanraZo>) = runCatching {
    spotList.forEach {
        when {
            // Spots passing isOriginalExLanraZo are matched by register time and coordinates, not
            // by key.
            it.isOriginalExLanraZo() -> db.exLanraZo().delete(it.registerTime, it.lat, it.lon)
            it.key != null -> db.exLanraZo().delete(it.key!!)
            else -> {
                // spots without a key cannot be deleted
                Unit
            }
        }
    }
}
