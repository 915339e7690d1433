package com.sysazo.local.bike.infra

import com.sysazo.local.bike.infra.net.response.autocomplete.AddressResponse
import com.sysazo.local.bike.usecase.StorageUseCase
import notification.AppModule
import org.kodein.di.TT
import org.kodein.di.bindings.NoArgBindingKodein

// Runs the function selected by kind
class StorageUseCaseProvider(
    val kind: Int
) : Function1<Any?, Any?> {
    /**
     * Only kind 0 maps an AddressResponse. Every other kind treats p1 as NoArgBindingKodein and builds
     * StorageUseCase. A p1 of the wrong type throws ClassCastException.
     */
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> AutocompleteRepository.mapAddressResponse(p1 as AddressResponse)
            else -> {
                val scope = p1 as NoArgBindingKodein<*>
                val directDi = scope.dkodein
                val typeReference = AppModule.StorageRepositoryType()
                val storageRepository =
                    directDi.Instance(TT(typeReference), null) as StorageRepository
                StorageUseCase(storageRepository)
            }
        }
    }
}
