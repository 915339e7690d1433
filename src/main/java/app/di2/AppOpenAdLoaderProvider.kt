package app.di2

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
        val logUseCase: LogUseCase = binder.instance()
        return AppOpenAdLoader(context, googleAdPref, logUseCase)
    }
}
