package com.sysazo.local.bike.usecase

import com.sysazo.local.bike.data.my.LanraZo
import com.sysazo.local.bike.presentation.category.result.UrlsProviderLambda
import app.di2.AppUrlsHandlerKey
import app.di2.AppUrlsHandlerProvider
import app.di2.AppUrlsHandlerSecondKey
import app.di2.AppUrlsKey
import app.di2.AppUrlsSecondKey
import app.di.bindings.j0_2
import di.binding.e0_2
import di.binding.s_2
import org.kodein.di.Kodein

// Shared function object; kind selects which body runs.
class LanraZoOrModuleFunction(
    val kind: Int,
) : Function1<Any?, Any?> {
    override fun invoke(arg: Any?): Any? {
        // kind 0 takes a LanraZo. Any other kind takes a Kodein builder, adds two bindings and
        // returns Unit.
        return when (kind) {
            0 -> MyDataUseCase.onSpot(arg as LanraZo)
            else -> {
                val builder = arg as Kodein.b_2
                // The handler binding uses AppUrlsHandlerProvider with the builder's scope and
                // context type.
                val handlerBinder = builder.c(j0_2.b(AppUrlsHandlerKey().superType), null)
                val handlerCreator = AppUrlsHandlerProvider()
                val scope = builder.d()
                val contextType = builder.a()
                val handlerType = j0_2.b(AppUrlsHandlerSecondKey().superType)
                handlerBinder.a(e0_2(scope, contextType, handlerType, null, handlerCreator))
                // The urls binding is given no scope, unlike the handler binding, and uses
                // UrlsProviderLambda(1).
                val urlsBinder = builder.c(j0_2.b(AppUrlsKey().superType), null)
                val urlsCreator = UrlsProviderLambda(1)
                val urlsContextType = builder.a()
                val urlsType = j0_2.b(AppUrlsSecondKey().superType)
                urlsBinder.a(s_2(urlsContextType, urlsType, urlsCreator))
                Unit
            }
        }
    }
}
