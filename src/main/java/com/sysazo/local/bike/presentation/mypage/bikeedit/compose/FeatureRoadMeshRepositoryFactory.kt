package com.sysazo.local.bike.presentation.mypage.bikeedit.compose

import com.sysazo.local.bike.infra.FeatureRoadMeshRepository
import com.sysazo.local.bike.infra.net.url.AppUrls
import com.sysazo.local.bike.presentation.lanrazo.top.spot.LanraZoViewModel
import org.kodein.di.TypeReference
import org.kodein.di.TT
import org.kodein.di.bindings.NoArgSimpleBindingKodein

// One instance serves one of several callbacks, chosen by caseIndex.
class FeatureRoadMeshRepositoryFactory(val caseIndex: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        // Index 0 takes a String and 1 a Throwable. Every other index needs a NoArgSimpleBindingKodein that supplies
        // AppUrls, and a wrong type throws ClassCastException.
        return when (caseIndex) {
            0 -> urlOf(p1 as String)
            1 -> LanraZoViewModel.handleError(p1 as Throwable)
            else -> FeatureRoadMeshRepository(
                (p1 as NoArgSimpleBindingKodein<*>).dkodein.Instance(TT(object : TypeReference<AppUrls>() {}), null) as AppUrls,
            )
        }
    }
}
