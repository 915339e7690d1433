/*
 * Builds the edit view model from the fragment's timeline item and two use cases looked up in the
 * Kodein container by their type tokens.
 */
package com.sysazo.local.bike.presentation.biography.edit

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.sysazo.local.bike.usecase.BiographyUseCase
import com.sysazo.local.bike.usecase.GarageUseCase
import org.kodein.di.TT
import org.kodein.di.KodeinAware
import org.kodein.di.direct
import org.kodein.di.Instance
import org.kodein.di.DKodein

class BiographyEditViewModelFactory(
    private val kodeinAware: KodeinAware,
    private val fragment: BiographyEditFragment,
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Any failure from the item lookup, the injection or the cast is rethrown as
        // IllegalArgumentException with the original as cause.
        return runCatching {
            val di: DKodein = kodeinAware.kodein.direct
            // Throws if the requested class cannot hold a BiographyEditViewModel.
            modelClass.cast(
                BiographyEditViewModel(
                    fragment.item,
                    di.Instance(TT(BiographyUseCaseToken()), null) as BiographyUseCase,
                    di.Instance(TT(GarageUseCaseToken()), null) as GarageUseCase
                )
            )
        }.getOrElse { throw IllegalArgumentException("failed to create the ViewModel, check the Target type.", it) }
    }
}
