package app.di2

import com.sysazo.local.bike.infra.LegacySpotHistoryRepository
import com.sysazo.local.bike.infra.database.legacy.LegacySpotHistoryDataSource
import org.kodein.di.TypeReference
import org.kodein.di.DKodein
import org.kodein.di.TT
import org.kodein.di.bindings.NoArgSimpleBindingKodein

/**
 * Resolves the untagged LegacySpotHistoryDataSource and wraps it in a new
 * LegacySpotHistoryRepository on every invocation. The argument must be a NoArgSimpleBindingKodein.
 */
class LegacySpotHistoryRepositoryProvider : Function1<Any?, Any?> {

    override fun invoke(arg: Any?): Any? {
        val scope: DKodein = arg as NoArgSimpleBindingKodein<*>
        val direct: DKodein = scope.dkodein
        val sourceType: TypeReference<LegacySpotHistoryDataSource> = LegacySpotHistoryDataSourceType()
        val source = direct.Instance(TT(sourceType), null) as LegacySpotHistoryDataSource
        return LegacySpotHistoryRepository(source)
    }
}
