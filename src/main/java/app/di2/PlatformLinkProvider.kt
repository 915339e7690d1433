/*
 * Creates a new AuthPrefs from the context captured at construction on every invocation; the
 * binder argument is never read.
 */
package app.di2

import android.content.Context
import app.settings.AuthPrefs

/**
 * AuthPrefs をシングルトンとして生成するプロバイダ。
 *
 * @property context アプリケーションコンテキスト
 */
class PlatformLinkProvider(private val context: Context) : (org.kodein.di.bindings.NoArgSimpleBindingKodein<*>) -> AuthPrefs {
    override fun invoke(binder: org.kodein.di.bindings.NoArgSimpleBindingKodein<*>): AuthPrefs {
        return AuthPrefs(context)
    }
}
