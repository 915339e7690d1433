package com.sysazo.local.bike.usecase

import com.sysazo.local.bike.infra.UsersProfileRepository
import app.di2.UseCaseModule.UsersProfileRepositoryBinding
import app.di.bindings.j0_2
import di.binding.n_2

// Shared function object; kind selects which body runs.
class UsersProfileProviderFunction(
    val kind: Int,
) : Function1<Any?, Any?> {
    override fun invoke(arg: Any?): Any? {
        return when (kind) {
            0 -> TrafficMapUseCase.onPositionPair(arg as Pair<*, *>)
            else -> {
                // kind 0 takes a Pair. Otherwise a fresh UsersProfileUseCase is built from the
                // repository bound under its key.
                val binding = arg as n_2
                val dkodein = binding.b()
                val repository = dkodein.a(j0_2.b(UsersProfileRepositoryBinding().superType), null) as UsersProfileRepository
                UsersProfileUseCase(repository)
            }
        }
    }
}
