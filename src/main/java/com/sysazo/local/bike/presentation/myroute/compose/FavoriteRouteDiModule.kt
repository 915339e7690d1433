package com.sysazo.local.bike.presentation.myroute.compose

import androidx.appcompat.app.AppCompatActivity
import di.binding.Binding
import di.binding.ProviderBinding
import bindings.typeOf
import com.sysazo.local.bike.data.my.FavoriteRoute
import com.sysazo.local.bike.presentation.myroute.FavoriteRouteViewModel
import app.di2.ApplicationRecordAltKey
import app.di2.ApplicationRecordKey
import app.di2.BillingPresenterProvider
import app.di2.SyviNexManagerKey
import app.di2.SyviNexManagerKey2
import app.di2.LifecycleScopeProvider
import app.di2.MapStoreKey
import app.di2.MpServiceTypeKey
import org.kodein.di.Kodein

// kind 0 forwards a favorite route to the view model; any other kind registers the activity's bindings.
class FavoriteRouteDiModule(
    private val target: Any,
    private val kind: Int,
) : (Any?) -> Any? {
    /**
     * Kind 0 needs a FavoriteRouteViewModel and a FavoriteRoute. Any other kind needs an
     * AppCompatActivity and a Kodein.Builder, or a cast throws.
     */
    override fun invoke(p1: Any?): Any? {
        when (this.kind) {
            0 -> return forwardFavoriteRouteClick(this.target as FavoriteRouteViewModel, p1 as FavoriteRoute)
            else -> {
                val activity = this.target as AppCompatActivity
                val builder = p1 as Kodein.Builder
                val binder = builder.c(
                    typeOf(
                        SyviNexManagerKey().superType
                    ), null
                )
                // The provider is a SyviNexManagerFactory with kind 1. It builds the
                // SyviNexManager from FileUtils and ContextStore resolved in the binder's scope,
                // so those two must be bound where it is resolved.
                binder.bindTo(ProviderBinding(builder.a(),
                    typeOf(SyviNexManagerKey2().superType),
                    SyviNexManagerFactory(
                        activity,
                        1
                    )
                ))
                // This provider captures the activity, so the binding only lives as long as that
                // activity.
                builder.c(typeOf(MpServiceTypeKey().superType), null)
                    .bindTo(
                        Binding(
                            builder.d(),
                            builder.a(),
                            typeOf(MapStoreKey().superType),
                            null,
                            BillingPresenterProvider(activity)
                        )
                    )
                // This is also tied to the activity. Its scope provider follows the activity's
                // lifecycle.
                builder.c(typeOf(ApplicationRecordKey().superType), null)
                    .bindTo(
                        Binding(
                            builder.d(),
                            builder.a(),
                            typeOf(ApplicationRecordAltKey().superType),
                            null,
                            LifecycleScopeProvider(activity)
                        )
                    )
                // Registration happens only as a side effect on the builder. The result is always
                // Unit.
                return Unit
            }
        }
    }
}
