/*
 * Packs three single-argument bodies into one Function1 chosen by selector: 0 reports a spot
 * search Throwable to the view model, 1 passes value and p1, both LanraZo, to
 * MyDataUseCase.isSameExLanraZo, and others build the my-data Room database.
 */
package com.sysazo.local.bike.presentation.category.result

import android.content.Context
import androidx.room.Room
import com.sysazo.local.bike.data.my.LanraZo
import com.sysazo.local.bike.infra.database.mydata.MyDataDatabase
import com.sysazo.local.bike.usecase.MyDataUseCase

// Runs one of several lambda bodies, chosen by selector
class MyDataDatabaseLambda(
    val value: Any,
    val selector: Int,
) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?) = when(selector) {
        0 -> CategoryResultViewModel.onSearchSpotError(value as CategoryResultViewModel, p1 as Throwable)
        1 -> MyDataUseCase.isSameExLanraZo(value as LanraZo, p1 as LanraZo)
        else -> Room.databaseBuilder(value as Context, MyDataDatabase::class.java, "MyDataDatabase.db").build()
    }
}
