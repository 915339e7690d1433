package com.sysazo.local.bike.presentation.category.sub

import com.sysazo.local.bike.data.category.Category
import com.sysazo.local.bike.infra.ApplicationSettingRepository
import com.sysazo.local.bike.usecase.AnalyticsUserPropertyUseCase
import com.sysazo.local.bike.usecase.ApplicationSettingUseCase
import app.di.bindings.f0_2
import app.di.bindings.j0_2
import di.binding.n_2
import app.map.control.MapController
import offline.OfflineStore

/**
 * caseIndex 0 maps a Category to its code. Any other index builds an ApplicationSettingUseCase
 * from p1.
 */
class SubCategoryFunction(val caseIndex: Int) : kotlin.jvm.functions.Function1<Any?, Any?> {

	fun invokeCategoryCodes(category: Category): CharSequence {
	    return category.code
    }

    override fun invoke(p1: Any?): Any {
        when(caseIndex) {
            0 -> {
                val category = p1
                // A p1 that is not a Category throws ClassCastException.
                return invokeCategoryCodes(category as Category)
            }else -> {
                val provider = p1
                // p1 must be an n_2, or the first cast throws. The four lookups are passed in
                // constructor order.
                val applicationSettingUseCase = ApplicationSettingUseCase(
                (provider as n_2<*>).b().a(j0_2.b(object : f0_2<ApplicationSettingRepository>() {}.superType), null) as ApplicationSettingRepository,
                (provider as n_2<*>).b().a(j0_2.b(object : f0_2<OfflineStore>() {}.superType), null) as OfflineStore,
                (provider as n_2<*>).b().a(j0_2.b(object : f0_2<MapController>() {}.superType), null) as MapController,
                (provider as n_2<*>).b().a(j0_2.b(object : f0_2<AnalyticsUserPropertyUseCase>() {}.superType), null) as AnalyticsUserPropertyUseCase
            )
                return applicationSettingUseCase
            }    
        }
    }
}
