package com.sysazo.local.bike.presentation.myroute.compose

import androidx.appcompat.app.AppCompatActivity
import di.binding.ScopedBinder
import bindings.typeOf
import com.sysazo.local.bike.data.my.FavoriteRoute
import com.sysazo.local.bike.syvinex.SyviNexManager
import com.sysazo.local.bike.presentation.myroute.FavoriteRouteViewModel
import notification.FileUtilsTypeRef
import app.di2.SpotRepositoryAltTypeRef
import app.offline2.FileUtils
import app.settings.ContextStore

// kind 0 forwards a favorite route to the view model; any other kind creates a SyviNexManager.
class SyviNexManagerFactory(
    private val target: Any,
    private val kind: Int,
) : (Any?) -> Any? {
    /**
     * Kind 1 expects p1 to be a ScopedBinder. Both dependencies come from its scoped instances,
     * and the call throws if either binding yields a different type.
     */
    override fun invoke(p1: Any?): Any? {
        when (this.kind) {
            // Kind 0 needs a FavoriteRouteViewModel target and a FavoriteRoute argument.
            0 -> return forwardShareClick(this.target as FavoriteRouteViewModel, p1 as FavoriteRoute)
            else -> return SyviNexManager(
                this.target as AppCompatActivity,
                ((p1 as ScopedBinder).scoped().instance(typeOf(FileUtilsTypeRef().superType), null) as FileUtils),
                (p1.scoped().instance(typeOf(SpotRepositoryAltTypeRef().superType), null) as ContextStore)
            )
        }
    }
}
