package app.di2

import android.content.Context
import app.settings.AuthPrefs

/**
 * AuthPrefs をシングルトンとして生成するプロバイダ。
 *
 * @property context アプリケーションコンテキスト
 */
class PlatformLinkProvider(private val context: Context) : (iz.p_2<*>) -> AuthPrefs {
    override fun invoke(binder: iz.p_2<*>): AuthPrefs {
        // Each call constructs a new AuthPrefs from the captured context.
        return AuthPrefs(context)
    }
}
