package app.di2

import android.content.Context
import org.kodein.di.Kodein
import org.kodein.di.TT

/**
 * ContextHolder のバインディングを登録するモジュール定義。
 */
class AppModuleRegistrar(private val context: Context) : (Kodein.Builder) -> Unit {
    override fun invoke(builder: Kodein.Builder) {
        // All three arguments are given: with two, Bind(tag, overrides) is chosen and there is no
        // type binder to call with on. The application's container, which the activity's extends,
        // binds a ContextHolder too (PreferenceModule): this one overrides it explicitly, or Kodein
        // refuses to build the activity's container (OverridingException).
        val contextHolder = builder.Bind(TT(ContextHolderTypeRef()), null, true)
        // The creator keeps the Context given to this registrar and is handed to the binding
        // registered below.
        val creator = ContextHolderCreator(context, 0)
        val contextType = builder.contextType
        val createdType = TT(ContextHolderTypeRef())
        contextHolder.with(
            org.kodein.di.bindings.Provider(
                contextType,
                createdType,
                creator,
            )
        )
    }
}
