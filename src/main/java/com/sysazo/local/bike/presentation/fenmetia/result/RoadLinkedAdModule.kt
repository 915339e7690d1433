package com.sysazo.local.bike.presentation.fenmetia.result

import com.sysazo.local.bike.infra.RoadLinkedAdRepository
import com.sysazo.local.bike.infra.net.api.RoadLinkedAdApi
import com.sysazo.local.bike.presentation.mypage.bikeedit.compose.toBikeEditValue
import org.kodein.di.TT
import org.kodein.di.TypeReference
import org.kodein.di.bindings.NoArgSimpleBindingKodein

/**
 * No state besides mode; modes 0 and 1 cast value directly, so a value of another type throws.
 */
internal class RoadLinkedAdModule(
    private val mode: Int
) : (Any?) -> Any {
    override fun invoke(value: Any?): Any = when (mode) {
        0 -> FenmeTiaResultViewModel.ignoreSettingRouteSpotError(value as Throwable)

        // value may be null here.
        1 -> toBikeEditValue(value as Int?)

        else -> {
            // シングルトンのスコープから API を解決してリポジトリを生成
            val scope = value as NoArgSimpleBindingKodein<*>
            // The anonymous TypeReference subclass keeps the generic type at runtime so the scope
            // can look the API up by token.
            val api = scope.dkodein.Instance(
                TT(object : TypeReference<RoadLinkedAdApi>() {}),
                null
            ) as RoadLinkedAdApi
            RoadLinkedAdRepository(api)
        }
    }
}
