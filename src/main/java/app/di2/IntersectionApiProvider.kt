/*
 * Picks one of two jobs by the kind fixed at construction. With 0 it treats the argument as a
 * Kodein binder and builds an IntersectionApi; with any other value it treats the argument as a
 * GuidePoint and returns its link index.
 */
package app.di2

import com.sysazo.local.bike.infra.net.api.IntersectionApi
import com.sysazo.local.bike.infra.net.url.AppUrls
import app.guidepoint.GuidePoint
import org.kodein.di.TT
import org.kodein.di.Instance

/**
 * 交差点情報関連の依存関係を提供するためのプロバイダ。
 *
 * kind が 0 のときは AppUrls のベース URL を使って IntersectionApi を生成し、
 * それ以外のときはガイドポイントのリンクインデックスを返す。
 */
class IntersectionApiProvider(private val kind: Int) : (Any) -> Any {
    override fun invoke(arg: Any): Any {
        return when (kind) {
            0 -> {
                val binder = arg as org.kodein.di.bindings.NoArgSimpleBindingKodein<*>
                val kodein = binder.kodein
                val urlsProperty = kodein.Instance(TT(ApiModule.AppUrlsReference()))
                val urls by urlsProperty
                val apiKodein = binder.kodein
                // Reading urls here resolves the delegated AppUrls instance. Its base URL then
                // becomes the argument for the factory binding that yields the Retrofit client.
                val baseUrl = (urls as AppUrls).baseUrl
                val apiFactoryProperty = apiKodein.Instance(
                    TT(ApiModule.BaseUrlReference()),
                    TT(ApiModule.ApiFactoryReference()),
                    null,
                    ApiModule.BaseUrlArgument(baseUrl),
                )
                val apiFactoryPropertyValue by apiFactoryProperty
                (apiFactoryPropertyValue as retrofit2.Retrofit).create(IntersectionApi::class.java)
            }
            else -> (arg as GuidePoint).linkIndex
        }
    }
}
