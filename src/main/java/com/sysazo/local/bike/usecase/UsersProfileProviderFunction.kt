/*
 * Dispatches on kind: kind 0 passes a Pair to TrafficMapUseCase.onPositionPair, and any other kind
 * resolves a UsersProfileRepository from a Kodein no-arg binding and returns a new
 * UsersProfileUseCase around it.
 */
package com.sysazo.local.bike.usecase

import com.sysazo.local.bike.infra.UsersProfileRepository
import app.di2.UseCaseModule.UsersProfileRepositoryBinding
import org.kodein.di.TT
import org.kodein.di.bindings.NoArgBindingKodein

// Shared function object; kind selects which body runs.
class UsersProfileProviderFunction(
    val kind: Int,
) : Function1<Any?, Any?> {
    override fun invoke(arg: Any?): Any? {
        return when (kind) {
            0 -> TrafficMapUseCase.onPositionPair(arg as Pair<*, *>)
            else -> {
                val binding = arg as NoArgBindingKodein<*>
                val dkodein = binding.dkodein
                val repository = dkodein.Instance(TT(UsersProfileRepositoryBinding()), null) as UsersProfileRepository
                UsersProfileUseCase(repository)
            }
        }
    }
}
