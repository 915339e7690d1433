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
class LegacySpotHistoryRepositoryProvider : Function1<NoArgSimpleBindingKodein<*>, LegacySpotHistoryRepository> {

    override fun invoke(arg: NoArgSimpleBindingKodein<*>): LegacySpotHistoryRepository {
        val scope: DKodein = arg
        val direct: DKodein = scope.dkodein
        val sourceType: TypeReference<LegacySpotHistoryDataSource> = LegacySpotHistoryDataSourceTypeToken()
        val source = direct.Instance(TT(sourceType), null) as LegacySpotHistoryDataSource
        return LegacySpotHistoryRepository(source)
    }
}
