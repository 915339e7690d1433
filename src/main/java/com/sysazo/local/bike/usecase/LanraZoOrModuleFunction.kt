package com.sysazo.local.bike.usecase

import com.sysazo.local.bike.data.my.LanraZo
import com.sysazo.local.bike.presentation.category.result.UrlsProviderLambda
import app.di2.AppUrlsHandlerKey
import app.di2.AppUrlsHandlerProvider
import app.di2.AppUrlsHandlerSecondKey
import app.di2.AppUrlsKey
import app.di2.AppUrlsSecondKey
import org.kodein.di.TT
import org.kodein.di.bindings.Singleton
import org.kodein.di.bindings.Provider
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
                val builder = arg as Kodein.Builder
                // The handler binding uses AppUrlsHandlerProvider with the builder's scope and
                // context type.
                val handlerBinder = builder.c(TT(AppUrlsHandlerKey().superType), null)
                val handlerCreator = AppUrlsHandlerProvider()
                val scope = builder.d()
                val contextType = builder.a()
                val handlerType = TT(AppUrlsHandlerSecondKey().superType)
                handlerBinder.a(Singleton(scope, contextType, handlerType, null, handlerCreator))
                // The urls binding is given no scope, unlike the handler binding, and uses
                // UrlsProviderLambda(1).
                val urlsBinder = builder.c(TT(AppUrlsKey().superType), null)
                val urlsCreator = UrlsProviderLambda(1)
                val urlsContextType = builder.a()
                val urlsType = TT(AppUrlsSecondKey().superType)
                urlsBinder.a(Provider(urlsContextType, urlsType, urlsCreator))
                Unit
            }
        }
    }
}
