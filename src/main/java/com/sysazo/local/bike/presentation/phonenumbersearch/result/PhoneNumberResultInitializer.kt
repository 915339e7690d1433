/*
 * Chooses by kind between two actions. Kind 0 forwards an add-via map result to the result view
 * model. Any other kind builds the Room check-in rally database, using target as the Context.
 */
package com.sysazo.local.bike.presentation.phonenumbersearch.result

import android.content.Context
import androidx.room.Room
import com.sysazo.local.bike.infra.database.checkinrally.CheckInRallyDatabase
import app.map.control.MapResult

internal class PhoneNumberResultInitializer(
    private val target: Any,
    private val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(r: Any?): Any = when (kind) {
        0 -> PhoneNumberResultViewModel.handleAddViaResult(target as PhoneNumberResultViewModel, r as MapResult<*, *>)
        else -> Room.databaseBuilder(target as Context, CheckInRallyDatabase::class.java, "CheckInRallyDatabase.db").build()
    }
}
