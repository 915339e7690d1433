package com.sysazo.local.bike.usecase

import com.sysazo.local.bike.infra.ApplicationSettingRepository
import com.sysazo.local.bike.infra.MileageRepository
import app.di2.UseCaseModule.ApplicationSettingRepositoryBinding3
import app.di2.UseCaseModule.MileageRepositoryBinding
import app.di.bindings.j0_2
import di.binding.n_2

// Shared function object; kind selects which body runs.
class MileageProviderFunction(
    val kind: Int,
) : Function1<Any?, Any?> {
    override fun invoke(arg: Any?): Any? {
        return when (kind) {
            0 -> RouteSpotUseCase.onSpotsMapped(arg as List<*>)
            else -> {
                // A new MileageUseCase is built on each call. Both repositories must be bound, or
                // the lookup fails before construction.
                val binding = arg as n_2
                val dkodein = binding.b()
                val repository = dkodein.a(j0_2.b(MileageRepositoryBinding().superType), null) as MileageRepository
                val applicationSettingRepository = binding.b()
                    .a(j0_2.b(ApplicationSettingRepositoryBinding3().superType), null) as ApplicationSettingRepository
                MileageUseCase(repository, applicationSettingRepository)
            }
        }
    }
}
