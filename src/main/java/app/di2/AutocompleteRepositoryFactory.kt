/*
 * Builds an AutocompleteRepository around the AutocompleteApi bound in the container, and resolves
 * that API again on every invoke.
 */
package app.di2

import com.sysazo.local.bike.infra.AutocompleteRepository
import com.sysazo.local.bike.infra.net.api.AutocompleteApi
import org.kodein.di.TT

/**
 * AutocompleteRepository用のファクトリ
 */
class AutocompleteRepositoryFactory : Function1<org.kodein.di.bindings.NoArgSimpleBindingKodein<*>, AutocompleteRepository> {
    override fun invoke(singleton: org.kodein.di.bindings.NoArgSimpleBindingKodein<*>): AutocompleteRepository {
        // The null tag selects the untagged AutocompleteApiKey binding. The cast throws
        // ClassCastException if a different type is bound there.
        val autocompleteApi = singleton.dkodein
            .Instance(TT(AutocompleteApiKey()), null) as AutocompleteApi
        return AutocompleteRepository(autocompleteApi)
    }
}
