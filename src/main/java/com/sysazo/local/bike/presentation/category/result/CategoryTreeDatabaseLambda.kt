/*
 * Packs three single-argument bodies into one Function1 chosen by selector: 0 hands a spot result
 * list to the view model, 1 passes a string key and a LanraZo to MyDataUseCase.matchesSpotKey, and
 * others build the category tree Room database.
 */
package com.sysazo.local.bike.presentation.category.result

import android.content.Context
import androidx.room.Room
import com.sysazo.local.bike.data.my.LanraZo
import com.sysazo.local.bike.infra.database.categorytree.CategoryTreeDatabase
import com.sysazo.local.bike.usecase.MyDataUseCase

// Runs one of several lambda bodies, chosen by selector
class CategoryTreeDatabaseLambda(
    val value: Any,
    val selector: Int,
) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any = when(selector) {
        0 -> CategoryResultViewModel.onSearchSpotResult(value as CategoryResultViewModel, p1 as List<Nothing>)
        1 -> MyDataUseCase.matchesSpotKey(value as String, p1 as LanraZo)
        else -> Room.databaseBuilder(value as Context, CategoryTreeDatabase::class.java, "CategoryTreeDatabase.db").build()
    }
}
