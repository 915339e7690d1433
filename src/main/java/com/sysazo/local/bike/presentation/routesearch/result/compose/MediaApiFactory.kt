/*
 * Creates a MediaApi the same way as the LogApi factory, but with the touch-site URL as the
 * Retrofit factory argument.
 */
package com.sysazo.local.bike.presentation.routesearch.result.compose

import com.sysazo.local.bike.infra.net.api.MediaApi
import com.sysazo.local.bike.infra.net.url.AppUrls
import retrofit2.Retrofit
import org.kodein.di.Kodein
import org.kodein.di.generic.instance

/** [AppUrls] のタッチサイト URL を引数に DI から取得したクライアントで [MediaApi] を生成する。 */
fun MediaApi(kodein: Kodein): MediaApi {
    val appUrls: AppUrls by kodein.instance()
    // The argument is read from AppUrls only when client is first used in the return line.
    val client: Retrofit by kodein.instance(arg = appUrls.touchSiteBaseUrl)
    return client.create(MediaApi::class.java)
}
