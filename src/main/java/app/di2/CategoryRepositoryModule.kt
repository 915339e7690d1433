/*
 * Builds a CategoryRepository from the CategoryTreeDatabase and CategoryApi resolved through the
 * container at creation.
 */
package app.di2

import com.sysazo.local.bike.infra.CategoryRepository
import com.sysazo.local.bike.infra.database.categorytree.CategoryTreeDatabase
import com.sysazo.local.bike.infra.net.api.CategoryApi
import org.kodein.di.TT

internal class CategoryRepositoryModule : Function1<org.kodein.di.bindings.NoArgSimpleBindingKodein<*>, CategoryRepository> {

    override fun invoke(bindingKodein: org.kodein.di.bindings.NoArgSimpleBindingKodein<*>): CategoryRepository {
        return kotlin.run {
            // Each lookup throws if its type is unbound, and each cast throws on another type.
            // Both run before the repository is constructed.
            CategoryRepository(
                bindingKodein.dkodein.Instance(TT(CategoryTreeDatabaseType()), null) as CategoryTreeDatabase,
                bindingKodein.dkodein.Instance(TT(CategoryApiKey()), null) as CategoryApi
            )
        }
    }
}
