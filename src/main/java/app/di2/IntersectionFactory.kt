/*
 * A single Function1 over Any? that serves two unrelated roles, chosen by the constructor's
 * variant.
 */
package app.di2

import com.sysazo.local.bike.infra.IntersectionRepository
import com.sysazo.local.bike.infra.net.api.IntersectionApi
import org.kodein.di.TT

/**
 * variant 0 builds the IntersectionRepository binding; any other variant halves a Float.
 */
class IntersectionFactory(val variant: Int) : Function1<Any?, Any?> {
    override fun invoke(o: Any?): Any? {
        // Only variant decides which cast runs. For example, variant 1 with 3.0f returns 1.5f. A
        // non-Float argument with a nonzero variant, or a non-binder with variant 0, throws
        // ClassCastException.
        return when (variant) {
            0 -> {
                val singleton = o as org.kodein.di.bindings.NoArgSimpleBindingKodein<*>
                // An anonymous TypeReference subclass captures IntersectionApi as the type for an
                // untagged lookup.
                val api = singleton.dkodein.Instance(TT(object : org.kodein.di.TypeReference<IntersectionApi>() {}), null) as IntersectionApi
                IntersectionRepository(api)
            }
            else -> (o as Float) * 0.5f
        }
    }
}
