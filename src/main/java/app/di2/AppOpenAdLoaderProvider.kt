package app.di2

import com.sysazo.local.bike.infra.LogRepository
import android.content.Context
import app.ads.openad.AppOpenAdLoader
import app.settings.ContextCarrier
import com.sysazo.local.bike.usecase.LogUseCase
import org.kodein.di.bindings.NoArgSimpleBindingKodein
import org.kodein.di.generic.instance

/**
 * AppOpenAdLoader binding — singleton: one loader holds the app-open ad state for the whole app.
 */
internal class AppOpenAdLoaderProvider : Function1<NoArgSimpleBindingKodein<Any?>, AppOpenAdLoader> {
    override fun invoke(binder: NoArgSimpleBindingKodein<Any?>): AppOpenAdLoader {
        val context: Context = binder.instance()
        val googleAdPref: ContextCarrier = binder.instance()
        // The application's container holds no use cases: the log use case is built on its log repository, as
        // the activities' use-case module (LogUseCaseProvider) builds it.
        val logUseCase = LogUseCase(binder.instance<LogRepository>())
        return AppOpenAdLoader(context, googleAdPref, logUseCase)
    }
}
