/*
 * Converts DorveRenState to and from its enum name for storage as text.
 */
package com.sysazo.local.bike.infra.database.dorveren

import com.sysazo.local.bike.data.dorveren.DorveRenState

class DorveRenConverters {

    fun dorveRenStateToString(state: DorveRenState): String = state.name

    /**
     * Any unmatched name, including an empty string, falls back to INIT instead of throwing.
     */
    fun stringToDorveRenState(value: String): DorveRenState =
        DorveRenState.entries.firstOrNull { it.name == value } ?: DorveRenState.INIT
}
