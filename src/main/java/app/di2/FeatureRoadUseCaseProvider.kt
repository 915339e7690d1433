package app.di2

import android.graphics.Rect
import app.di.bindings.TypeUtils
import com.sysazo.local.bike.infra.FeatureRoadListRepository
import com.sysazo.local.bike.infra.FeatureRoadMeshRepository
import com.sysazo.local.bike.infra.TouringRoadRepository
import com.sysazo.local.bike.infra.net.url.AppUrls
import com.sysazo.local.bike.usecase.FeatureRoadUseCase
import di.binding.ScopedBinder

/**
 * One class holds several factory bodies, chosen by caseIndex: index 0 builds a
 * FeatureRoadUseCase, and any other index takes a Rect and returns Unit.
 */
class FeatureRoadUseCaseProvider(val caseIndex: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (caseIndex) {
            0 -> {
                val binder = p1 as ScopedBinder
                // Arguments are resolved in constructor order, each untagged by its binding's
                // superType key; a missing or mistyped binding fails at the cast.
                return FeatureRoadUseCase(binder.diBuilder().let { builder ->
                    builder.instance(
                        TypeUtils.typeKey(
                            FeatureRoadMeshRepositoryBinding().superType
                        ), null)
                }.let { it as FeatureRoadMeshRepository }, binder.diBuilder().let { builder ->
                    builder.instance(
                        TypeUtils.typeKey(
                            FeatureRoadListRepositoryBinding().superType
                        ), null)
                }.let { it as FeatureRoadListRepository }, binder.diBuilder().let { builder ->
                    builder.instance(
                        TypeUtils.typeKey(
                            TouringRoadRepositoryBinding().superType
                        ), null)
                }.let { it as TouringRoadRepository }, binder.diBuilder().let { builder ->
                    builder.instance(
                        TypeUtils.typeKey(
                            AppUrlsBinding().superType
                        ), null)
                }.let { it as AppUrls })
            }
            else -> {
                // This throws if p1 is null or not a Rect; otherwise the value is unused.
                p1 as Rect
                return Unit
            }
        }
    }
}
