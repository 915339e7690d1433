/*
 * Routes one Function1 to three jobs by id: id 0 feeds image bytes into the biography-edit UiState
 * reducer, id 1 forwards a Throwable to TrafficTextRoadViewModel's search-error handler, and any
 * other id registers three bindings on a Kodein.Builder using the Context receiver. Each binding
 * pairs a bound type token with a created type token and a creator that is itself a Function1
 * built with id 2, so the objects are only constructed when Kodein resolves the binding. The casts
 * to TypeToken<Any> and to the creator lambda types are unchecked, hence the suppression.
 */
package com.sysazo.local.bike.presentation.biography.edit

import android.content.Context
import com.sysazo.local.bike.presentation.mypage.bikeedit.BikeEditDispatchFunction
import com.sysazo.local.bike.presentation.mypage.bikeedit.BikeEditSwitchFunction
import app.di.ContextHolder
import app.di2.DriveEventTypeRef
import app.di2.FileUtilsTypeRef
import app.di2.PreferenceTypeRef
import app.di2.SettingsTypeRef
import org.kodein.di.Kodein
import org.kodein.di.TypeToken
import org.kodein.di.bindings.NoArgBindingKodein
import org.kodein.di.bindings.NoArgSimpleBindingKodein
import org.kodein.di.bindings.Provider
import org.kodein.di.bindings.Singleton
import org.kodein.di.TT

class KodeinModuleInitializer(private val receiver: Any, private val id: Int) : Function1<Any?, Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(param1: Any?): Any? =
        when (id) {
            0 -> com.sysazo.local.bike.presentation.biography.edit.BiographyEditViewModel.reduceImageBytesChanged(
                receiver as ByteArray,
                param1 as com.sysazo.local.bike.presentation.biography.edit.BiographyEditViewModel.UiState
            )
            1 -> com.sysazo.local.bike.presentation.traffictext.road.TrafficTextRoadViewModel.onSearchError(
                receiver as com.sysazo.local.bike.presentation.traffictext.road.TrafficTextRoadViewModel,
                param1 as kotlin.Throwable
            )
            else -> {
                val context = receiver as Context
                // The receiver must be a Context and the argument a Kodein.Builder, otherwise
                // ClassCastException is thrown.
                val builder = param1 as Kodein.Builder
                // 2つのプロバイダと1つのシングルトンを登録する: the offline data LocalStorage (kind 2 of
                // BikeEditDispatchFunction builds it), the assets ContextHolder and the FileUtils
                builder.Bind(TT(DriveEventTypeRef()) as TypeToken<Any>, null, null).with(
                    Provider(
                        builder.contextType,
                        TT(PreferenceTypeRef()) as TypeToken<Any>,
                        BikeEditDispatchFunction(context, 2) as NoArgBindingKodein<Any>.() -> Any
                    )
                )
                // A Provider runs its creator on every retrieval, so each ContextHolder lookup
                // builds a new instance through ContextProviderFactory's fallback branch.
                builder.Bind(TT(ContextHolder::class.java) as TypeToken<Any>, null, null).with(
                    Provider(
                        builder.contextType,
                        TT(ContextHolder::class.java) as TypeToken<Any>,
                        ContextProviderFactory(context, 2) as NoArgBindingKodein<Any>.() -> Any
                    )
                )
                // Unlike the two Provider bindings above, a Singleton runs its creator once within
                // builder.scope and returns that same instance afterwards.
                builder.Bind(TT(SettingsTypeRef()) as TypeToken<Any>, null, null).with(
                    Singleton(
                        builder.scope,
                        builder.contextType,
                        TT(FileUtilsTypeRef()) as TypeToken<Any>,
                        null,
                        creator = BikeEditSwitchFunction(context, 2) as NoArgSimpleBindingKodein<Any>.() -> Any
                    )
                )
                // The module lambda returns Unit, so this branch yields Unit rather than a built
                // value.
                Unit
            }
        }
}
