/*
 * Dispatches a single one-argument function on the integer kind. Kind 0 hands an Intent to
 * OpeningPanelFragment.ignoreIntent. Kind 1 looks up an AddressApi in a Kodein binding's direct
 * container and wraps it in an AddressRepository. Any other kind reads a File as text.
 */
package com.sysazo.local.bike.presentation.openingpanel

import android.content.Intent
import com.sysazo.local.bike.infra.AddressRepository
import com.sysazo.local.bike.infra.net.api.AddressApi
import org.kodein.di.TypeReference
import org.kodein.di.TT
import app.di2.AddressApiTypeToken
import org.kodein.di.bindings.NoArgSimpleBindingKodein
import java.io.File

class OpeningPanelSwitchFunction(
    val kind: Int,
) : Function1<Any?, Any?> {
    /**
     * Each branch casts p1 without a check, so an argument of the wrong type for the kind throws
     * ClassCastException. Any kind other than 0 or 1, including negatives, takes the file branch.
     */
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> OpeningPanelFragment.ignoreIntent(p1 as Intent)
        1 -> {
            // Resolve the AddressApi binding to build the repository
            val binding = p1 as NoArgSimpleBindingKodein<*>
            val directDI = binding.dkodein
            val typeReference: TypeReference<AddressApi> = AddressApiTypeToken()
            val api = directDI.Instance(TT(typeReference), null) as AddressApi
            AddressRepository(api)
        }
        else -> (p1 as File).readText()
    }
}
