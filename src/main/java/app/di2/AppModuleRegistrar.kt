package app.di2

import android.content.Context
import org.kodein.di.Kodein
import org.kodein.di.TT

/**
 * ContextHolder のバインディングを登録するモジュール定義。
 */
class AppModuleRegistrar(private val context: Context) : (Kodein.Builder) -> Unit {
    override fun invoke(builder: Kodein.Builder) {
        val contextHolder = builder.Bind(TT(ContextHolderTypeRef()), null)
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
