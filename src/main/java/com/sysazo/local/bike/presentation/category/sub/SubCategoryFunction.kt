/*
 * Implements a one-argument function whose behaviour is fixed by caseIndex at construction. Case 0
 * treats the argument as a Category and returns its code. Every other index treats the argument as
 * a NoArgBindingKodein and builds an ApplicationSettingUseCase from four instances looked up in
 * its dkodein. The argument must match the selected case, because each path casts it without a
 * check.
 */
package com.sysazo.local.bike.presentation.category.sub

import com.sysazo.local.bike.data.category.Category
import com.sysazo.local.bike.infra.ApplicationSettingRepository
import com.sysazo.local.bike.usecase.AnalyticsUserPropertyUseCase
import com.sysazo.local.bike.usecase.ApplicationSettingUseCase
import org.kodein.di.TypeReference
import org.kodein.di.TT
import org.kodein.di.bindings.NoArgBindingKodein
import app.map.control.MapController
import device.DeviceController

class SubCategoryFunction(val caseIndex: Int) : kotlin.jvm.functions.Function1<Any?, Any?> {

	fun invokeCategoryCodes(category: Category): CharSequence {
	    return category.code
    }

    override fun invoke(p1: Any?): Any {
        // Any index other than 0 selects the use-case branch, including negative values.
        when(caseIndex) {
            0 -> {
                val category = p1
                // A null or non-Category argument makes this cast throw instead of returning.
                return invokeCategoryCodes(category as Category)
            }else -> {
                val provider = p1
                // p1 must be an NoArgBindingKodein, or the first cast throws. The four lookups are passed in
                // constructor order.
                val applicationSettingUseCase = ApplicationSettingUseCase(
                (provider as NoArgBindingKodein<*>).dkodein.Instance(TT(object : TypeReference<ApplicationSettingRepository>() {}), null) as ApplicationSettingRepository,
                (provider as NoArgBindingKodein<*>).dkodein.Instance(TT(object : TypeReference<DeviceController>() {}), null) as DeviceController,
                (provider as NoArgBindingKodein<*>).dkodein.Instance(TT(object : TypeReference<MapController>() {}), null) as MapController,
                (provider as NoArgBindingKodein<*>).dkodein.Instance(TT(object : TypeReference<AnalyticsUserPropertyUseCase>() {}), null) as AnalyticsUserPropertyUseCase
            )
                return applicationSettingUseCase
            }    
        }
    }
}
