package app.di2

import com.sysazo.local.bike.infra.net.api.IntersectionApi
import com.sysazo.local.bike.infra.net.url.AppUrls
import app.guidepoint.GuidePoint
import org.kodein.di.TT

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
                // AppUrls is resolved first because its baseUrl becomes the argument passed to the
                // API factory lookup below.
                val urlsProperty = fz.n_2.a(kodein, TT(ApiModule.AppUrlsReference().superType))
                val urls = urlsProperty.a(null)
                val apiKodein = binder.kodein
                val baseUrl = (urls.value as AppUrls).baseUrl
                // The factory lookup is keyed by both the base URL type and the factory type, with
                // baseUrl as argument.
                val apiFactoryProperty = fz.n_2.b(
                    apiKodein,
                    TT(ApiModule.BaseUrlReference().superType),
                    TT(ApiModule.ApiFactoryReference().superType),
                    null,
                    ApiModule.BaseUrlArgument(baseUrl),
                )
                (apiFactoryProperty.a(null).value as retrofit2.Retrofit).b(IntersectionApi::class.java)
            }
            else -> (arg as GuidePoint).linkIndex
        }
    }
}
