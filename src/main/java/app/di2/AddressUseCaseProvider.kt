package app.di2

import android.content.Context
import com.sysazo.local.bike.infra.AddressRepository
import com.sysazo.local.bike.usecase.AddressUseCase
import org.kodein.di.TT
import org.kodein.di.TypeReference

/**
 * Builds the AddressUseCase of the use-case module from the application Context and the address
 * repository, in its constructor's order.
 */
class AddressUseCaseProvider : (org.kodein.di.bindings.NoArgBindingKodein<*>) -> AddressUseCase {
    override fun invoke(binder: org.kodein.di.bindings.NoArgBindingKodein<*>): AddressUseCase {
        val context = binder.dkodein.Instance(TT(object : TypeReference<Context>() {}), null)
        val repository = binder.dkodein.Instance(TT(AddressRepositoryTypeToken()), null) as AddressRepository
        return AddressUseCase(context, repository)
    }
}
