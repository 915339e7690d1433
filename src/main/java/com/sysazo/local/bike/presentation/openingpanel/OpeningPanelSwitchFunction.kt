package com.sysazo.local.bike.presentation.openingpanel

import android.content.Intent
import com.sysazo.local.bike.infra.AddressRepository
import com.sysazo.local.bike.infra.net.api.AddressApi
import app.di.bindings.b
import app.di.bindings.f0_2
import app.di.bindings.g_2
import app.di2.AddressApiTypeToken
import di.binding.p_2
import java.io.File

class OpeningPanelSwitchFunction(
    val kind: Int,
) : Function1<Any?, Any?> {
    /**
     * Picks the action by kind: 0 ignores an Intent, 1 builds an AddressRepository, and any other
     * value treats p1 as a File. Any other argument type throws ClassCastException.
     */
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> OpeningPanelFragment.ignoreIntent(p1 as Intent)
        1 -> {
            // Resolve the AddressApi binding to build the repository
            val binding: g_2 = p1 as p_2
            val directDI = binding.b()
            val typeReference: f0_2<AddressApi> = AddressApiTypeToken()
            val api = directDI.a(b(typeReference.superType), null) as AddressApi
            AddressRepository(api)
        }
        else -> (p1 as File).d()
    }
}
