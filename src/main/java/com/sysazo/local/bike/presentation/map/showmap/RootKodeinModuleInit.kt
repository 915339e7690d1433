/*
 * Runs one of two bodies chosen by kind. Kind 0 passes a close request to
 * ShowMapViewModel.onTotalAppPromoteCloseRequested. Any other kind configures the root activity's
 * Kodein container. It first extends the container held in the activity's mapLazy, then imports
 * the named modules in a fixed order. Only the last of these, AssetsModule, may override bindings.
 */
package com.sysazo.local.bike.presentation.map.showmap

import com.sysazo.local.bike.activity.root.RootActivity
import com.sysazo.local.bike.presentation.biography.edit.BiographyEditModuleFunction
import com.sysazo.local.bike.presentation.myroute.compose.FavoriteRouteDiModule
import com.sysazo.local.bike.presentation.traffictext.ordinary.RootActivityKodeinModule
import app.di2.AppModuleRegistrar
import app.di2.PermissionModuleProvider
import app.di2.UseCaseModule
import org.kodein.di.Kodein

/** Shared callback body; [kind] selects which of the merged lambdas runs. */
class RootKodeinModuleInit(
    val owner: Any,
    val kind: Int,
) : kotlin.jvm.functions.Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? {
        return when (kind) {
            0 -> {
                val owner = owner as ShowMapViewModel
                val value = value as kotlin.Unit
                ShowMapViewModel.onTotalAppPromoteCloseRequested(owner, value)
            }

            else -> {
                val owner = owner as RootActivity
                val value = value as Kodein.MainBuilder
                // Extending comes before the imports, so the parent container's bindings are in
                // place for every module added after it.
                value.extend(owner.mapLazy.value as Kodein)
                value.import(
                    Kodein.Module("BillingModule", init = BiographyEditModuleFunction(owner, 1) as (Kodein.Builder.() -> kotlin.Unit)),
                )
                value.import(UseCaseModule.module)
                value.import(
                    Kodein.Module("ActivityModule", init = FavoriteRouteDiModule(owner, 1) as (Kodein.Builder.() -> kotlin.Unit)),
                )
                value.import(PermissionModuleProvider.createPermissionModule(owner))
                value.import(
                    Kodein.Module("ComponentsModule", init = RootActivityKodeinModule(owner, 1) as (Kodein.Builder.() -> kotlin.Unit)),
                )
                // allowOverride lets this module replace bindings already declared by the earlier
                // imports; without it, Kodein rejects a duplicate binding.
                value.import(
                    Kodein.Module("AssetsModule", init = AppModuleRegistrar(owner) as (Kodein.Builder.() -> kotlin.Unit)),
                    allowOverride = true,
                )
                kotlin.Unit
            }
        }
    }
}
