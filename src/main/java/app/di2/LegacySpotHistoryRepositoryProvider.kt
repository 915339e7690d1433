package app.di2

import com.sysazo.local.bike.infra.LegacySpotHistoryRepository
import com.sysazo.local.bike.infra.database.legacy.LegacySpotHistoryDataSource
import app.di.bindings.f0_2
import app.di.bindings.g_2
import app.di.bindings.j0_2
import di.binding.p_2

/**
 * Resolves the untagged LegacySpotHistoryDataSource and wraps it in a new
 * LegacySpotHistoryRepository on every invocation. The argument must be a p_2.
 */
class LegacySpotHistoryRepositoryProvider : Function1<Any?, Any?> {

    override fun invoke(arg: Any?): Any? {
        val scope: g_2 = arg as p_2<*>
        val direct: g_2 = scope.b()
        val sourceType: f0_2<LegacySpotHistoryDataSource> = LegacySpotHistoryDataSourceType()
        val typeProperties = j0_2.a_5
        val source = direct.a(j0_2.b(sourceType.superType), null) as LegacySpotHistoryDataSource
        return LegacySpotHistoryRepository(source)
    }
}
