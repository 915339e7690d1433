/*
 * Builds an EmergencyCallInfoRepository when Kodein calls this simple no-argument binding. Both of
 * its dependencies are resolved from the container before construction.
 */
package app.di2

import com.sysazo.local.bike.infra.EmergencyCallInfoRepository
import com.squareup.moshi.Moshi
import app.settings.ContextRef
import org.kodein.di.TT

/**
 * 緊急通報情報を提供するためのプロバイダ。
 *
 * EmergencyCallInfoRepository を生成し、ContextRef と
 * JsonMapper を依存関係として取得する。
 */
class EmergencyCallInfoProvider : (org.kodein.di.bindings.NoArgSimpleBindingKodein<*>) -> EmergencyCallInfoRepository {
    override fun invoke(binder: org.kodein.di.bindings.NoArgSimpleBindingKodein<*>): EmergencyCallInfoRepository {
        // LocalStoreKey resolves the ContextRef and JsonTypeToken resolves the Moshi instance,
        // both untagged. The casts expect those bindings to produce exactly these types.
        val contextRef = binder.dkodein.Instance(
            TT(LocalStoreKey()),
            null,
        ) as ContextRef
        val jsonMapper = binder.dkodein.Instance(
            TT(JsonTypeToken()),
            null,
        ) as Moshi
        return EmergencyCallInfoRepository(
            contextRef,
            jsonMapper,
        )
    }
}
