package com.sysazo.local.bike.presentation.myroute.compose

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import app.events.EventFlowHub
import billing.PurchaseManager
import com.sysazo.local.bike.data.my.FavoriteRoute
import com.sysazo.local.bike.presentation.myroute.FavoriteRouteViewModel
import app.di2.ApplicationRecordAltKey
import app.di2.ApplicationRecordKey
import app.di2.SyviNexManagerKey2
import app.di2.MapStoreKey
import org.kodein.di.Kodein
import org.kodein.di.TT
import org.kodein.di.TypeToken
import org.kodein.di.bindings.NoArgBindingKodein
import org.kodein.di.bindings.Provider
import org.kodein.di.bindings.Singleton
import org.kodein.di.generic.instance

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
            0 -> return (this.target as FavoriteRouteViewModel).onClickFavoriteRouteItem(p1 as FavoriteRoute)
            else -> {
                val activity = this.target as AppCompatActivity
                val builder = p1 as Kodein.Builder
                // The provider is a SyviNexManagerFactory with kind 1. It builds the
                // SyviNexManager from FileUtils and ContextStore resolved in the binder's scope,
                // so those two must be bound where it is resolved.
                @Suppress("UNCHECKED_CAST")
                builder.Bind(TT(SyviNexManagerKey2()) as TypeToken<Any>, null, null).with(
                    Provider(
                        builder.contextType,
                        TT(SyviNexManagerKey2()) as TypeToken<Any>,
                        SyviNexManagerFactory(activity, 1) as NoArgBindingKodein<Any?>.() -> Any
                    )
                )
                // This provider captures the activity, so the binding only lives as long as that
                // activity.
                builder.Bind(TT(MapStoreKey()), null, null).with(
                    Singleton(builder.scope, builder.contextType, TT(MapStoreKey()), null) {
                        PurchaseManager(activity, instance(), instance(), instance(), instance())
                    }
                )
                // This is also tied to the activity. Its scope provider follows the activity's
                // lifecycle.
                builder.Bind(TT(ApplicationRecordKey()), null, null).with(
                    Singleton(builder.scope, builder.contextType, TT(ApplicationRecordAltKey()), null) {
                        EventFlowHub(activity.lifecycleScope)
                    }
                )
                // Registration happens only as a side effect on the builder. The result is always
                // Unit.
                return Unit
            }
        }
    }
}
