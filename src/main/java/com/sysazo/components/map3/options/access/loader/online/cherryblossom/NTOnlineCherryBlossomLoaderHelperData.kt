/*
 * Bundles everything an online cherry blossom loader helper needs from its owner: the base URL, a
 * header listener, the base datum and a set of callbacks for queuing requests, checking whether
 * requests may be sent, mapping errors or cancellations to a result, ending a map request and
 * signalling an update.
 */
package com.sysazo.components.map3.options.access.loader.online.cherryblossom

import com.android.volley.VolleyError
import com.sysazo.components.common.location.NTDatum
import com.sysazo.components.map3.options.access.loader.online.NTAbstractOnlineLoader
import com.sysazo.components.map3.options.access.loader.online.common.NTStringRequest
import web.WebHeaderListener

/**
 * The subclasses in this package read baseUrl to build request URLs, and the partial helper reads
 * baseDatum for coordinate conversion; the callbacks are only stored here.
 */
data class NTOnlineCherryBlossomLoaderHelperData(
    val baseUrl: String,
    val webHeaderListener: WebHeaderListener,
    val baseDatum: NTDatum,
    val onAddRequest: (List<NTStringRequest>) -> Unit,
    val onCheckRequestable: () -> Boolean,
    val onRequestError: (VolleyError) -> NTAbstractOnlineLoader.NTRequestResult,
    val onRequestCancel: () -> NTAbstractOnlineLoader.NTRequestResult,
    val onEndMapRequest: (NTAbstractOnlineLoader.NTRequestResult) -> Unit,
    val onUpdate: () -> Unit
)
