/*
 * Holds the optional list of event spots parsed from a content response.
 */
package com.sysazo.local.bike.infra.net.response.peltaria

import com.sysazo.local.bike.data.event.EventSpot

@Deprecated("コンテンツレスポンスパース専用。アプリでは使用禁止です。")
data class EventSpotResponse(val items: List<EventSpot>? = null)
