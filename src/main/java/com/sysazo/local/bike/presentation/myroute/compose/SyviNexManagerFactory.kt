package com.sysazo.local.bike.presentation.myroute.compose

import androidx.appcompat.app.AppCompatActivity
import org.kodein.di.TT
import org.kodein.di.bindings.NoArgBindingKodein
import com.sysazo.local.bike.data.my.FavoriteRoute
import com.sysazo.local.bike.syvinex.SyviNexManager
import com.sysazo.local.bike.presentation.myroute.FavoriteRouteViewModel
import app.di2.FileUtilsTypeRef
import app.di2.SpotRepositoryAltTypeRef
import app.offline2.FileUtils
import app.settings.ContextStore

// kind 0 forwards a favorite route to the view model; any other kind creates a SyviNexManager.
class SyviNexManagerFactory(
    private val target: Any,
    private val kind: Int,
) : (Any?) -> Any? {
    /**
     * Kind 1 expects p1 to be the provider's binding context. Both dependencies come from its container,
     * and the call throws if either binding yields a different type.
     */
    override fun invoke(p1: Any?): Any? {
        when (this.kind) {
            // Kind 0 needs a FavoriteRouteViewModel target and a FavoriteRoute argument.
            0 -> return (this.target as FavoriteRouteViewModel).onShareClick(p1 as FavoriteRoute)
            else -> return SyviNexManager(
                this.target as AppCompatActivity,
                ((p1 as NoArgBindingKodein<*>).dkodein.Instance(TT(FileUtilsTypeRef()), null) as FileUtils),
                (p1.dkodein.Instance(TT(SpotRepositoryAltTypeRef()), null) as ContextStore)
            )
        }
    }
}
