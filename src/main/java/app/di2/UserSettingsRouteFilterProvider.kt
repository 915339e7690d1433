/*
 * Picks one of two jobs by the kind fixed at construction. With 0 it treats the argument as a
 * Kodein binder and returns a UserSettingRepository built from the ContextBox; with other values
 * it treats the argument as a route search identifier and returns a Boolean.
 */
package app.di2

import app.settings.ContextBox
import com.sysazo.components.routesearch.route.NTRouteSummary
import com.sysazo.local.bike.data.route.RoutePriority
import com.sysazo.local.bike.infra.UserSettingRepository
import org.kodein.di.TT

/**
 * ユーザー設定・ルート指定に関するプロバイダ。
 *
 * kind が 0 のときは ContextBox から UserSettingRepository を生成し、
 * それ以外のときはルート検索識別子の優先度が景観優先かを判定する。
 */
class UserSettingsRouteFilterProvider(private val kind: Int) : (Any) -> Any {
    override fun invoke(arg: Any): Any {
        return when (kind) {
            0 -> {
                val binder = arg as org.kodein.di.bindings.NoArgSimpleBindingKodein<*>
                val contextBox = binder.dkodein.Instance(
                    TT(ContextBoxToken()),
                    null,
                ) as ContextBox
                UserSettingRepository(contextBox)
            }
            else -> (arg as NTRouteSummary.RouteSearchIdentifier).run {
                // True only when the identifier's priority equals the value carried by
                // RoutePriority.SCENIC.
                priority == RoutePriority.SCENIC.priority.value
            }
        }
    }
}
