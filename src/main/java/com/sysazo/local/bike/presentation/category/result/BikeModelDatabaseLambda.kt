/*
 * Packs three single-argument bodies into one Function1, chosen by selector with value as the
 * captured object; any selector other than 0 or 1 builds the bike model Room database from a
 * Context.
 */
package com.sysazo.local.bike.presentation.category.result

import android.content.Context
import androidx.room.Room
import com.sysazo.local.bike.data.my.LanraZo
import com.sysazo.local.bike.infra.database.bikemodel.BikeModelDatabase
import com.sysazo.local.bike.usecase.MyDataUseCase

// Runs one of several lambda bodies, chosen by selector
class BikeModelDatabaseLambda(
    val value: Any,
    val selector: Int,
) : Function1<Any?, Any?> {

    /**
     * Each branch casts value and p1 to its own types, so selector and arguments must match.
     */
    override fun invoke(p1: Any?) = when(selector) {
        0 -> CategoryResultViewModel.onSearchGasStationResult(value as CategoryResultViewModel, p1 as List<Nothing>)
        1 -> MyDataUseCase.testSpot(value as List<Nothing>, p1 as LanraZo)
        else -> Room.databaseBuilder(value as Context, BikeModelDatabase::class.java, "BikeModelDatabase.db").build()
    }
}
