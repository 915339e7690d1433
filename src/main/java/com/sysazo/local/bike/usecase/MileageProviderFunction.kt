/*
 * Dispatches on kind: kind 0 passes a list to RouteSpotUseCase.onSpotsMapped, and any other kind
 * builds a MileageUseCase inside a Kodein no-arg binding. That factory resolves a
 * MileageRepository and an ApplicationSettingRepository by type token and passes them to the
 * constructor in that order.
 */
package com.sysazo.local.bike.usecase

import com.sysazo.local.bike.infra.ApplicationSettingRepository
import com.sysazo.local.bike.infra.MileageRepository
import app.di2.UseCaseModule.ApplicationSettingRepositoryBinding3
import app.di2.UseCaseModule.MileageRepositoryBinding
import org.kodein.di.TT
import org.kodein.di.bindings.NoArgBindingKodein

// Shared function object; kind selects which body runs.
class MileageProviderFunction(
    val kind: Int,
) : Function1<Any?, Any?> {
    override fun invoke(arg: Any?): Any? {
        return when (kind) {
            0 -> RouteSpotUseCase.onSpotsMapped(arg as List<*>)
            else -> {
                val binding = arg as NoArgBindingKodein<*>
                val dkodein = binding.dkodein
                // Each Instance call resolves from the same dkodein, so both dependencies come
                // from the container that owns this binding.
                val repository = dkodein.Instance(TT(MileageRepositoryBinding()), null) as MileageRepository
                val applicationSettingRepository = binding.dkodein
                    .Instance(TT(ApplicationSettingRepositoryBinding3()), null) as ApplicationSettingRepository
                MileageUseCase(repository, applicationSettingRepository)
            }
        }
    }
}
