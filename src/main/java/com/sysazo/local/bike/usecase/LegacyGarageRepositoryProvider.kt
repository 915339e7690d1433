package com.sysazo.local.bike.usecase

import com.sysazo.local.bike.infra.LegacyGarageRepository
import com.sysazo.local.bike.infra.database.legacy.LegacyGarageDataSource
import app.di2.LegacyGarageDataSourceTypeToken
import org.kodein.di.TT
import org.kodein.di.bindings.NoArgSimpleBindingKodein

// Shared function object: kind 0 handles a media log error, any other kind creates the legacy garage repository.
class LegacyGarageRepositoryProvider(val kind: Int) : Function1<Any?, Any?> {
    /**
     * Kind selects the behavior, and p0 is cast to the type that kind expects. A mismatched
     * argument throws ClassCastException.
     */
    override fun invoke(p0: Any?): Any? = when (kind) {
            0 -> MediaLogUseCase.ignoreThrowable(p0 as Throwable)
            else -> {
                // The value that is looked up must be a LegacyGarageDataSource, or the cast fails
                // before the repository is built.
                val ref1 =
                    (p0 as NoArgSimpleBindingKodein<*>).dkodein
                            .Instance(TT(LegacyGarageDataSourceTypeToken()), null)
                LegacyGarageRepository(ref1)
            }
        }
}
