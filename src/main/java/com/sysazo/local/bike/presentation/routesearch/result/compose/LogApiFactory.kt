/*
 * Creates a LogApi from a Retrofit instance that Kodein supplies for the app's base URL.
 */
package com.sysazo.local.bike.presentation.routesearch.result.compose

import com.sysazo.local.bike.infra.net.api.LogApi
import com.sysazo.local.bike.infra.net.url.AppUrls
import retrofit2.Retrofit
import org.kodein.di.Kodein
import org.kodein.di.generic.instance

/** [AppUrls] のベース URL を引数に DI から取得したクライアントで [LogApi] を生成する。 */
fun LogApi(kodein: Kodein): LogApi {
    val appUrls: AppUrls by kodein.instance()
    // Both lookups are lazy delegates, so the return line triggers them, resolving AppUrls first.
    val client: Retrofit by kodein.instance(arg = appUrls.baseUrl)
    return client.create(LogApi::class.java)
}
