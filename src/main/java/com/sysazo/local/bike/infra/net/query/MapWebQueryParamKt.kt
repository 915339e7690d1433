/*
 * Builds a mutable string map of query parameters holding a fixed edition and the given product's
 * productName, defaulting to MOTORCYCLE_OFFICIAL_2ND.
 */
@file:JvmName("MapWebQueryParamKt")

package com.sysazo.local.bike.infra.net.query

import com.sysazo.local.bike.data.setting.MapProductName

fun webQueryParam(product: MapProductName = MapProductName.MOTORCYCLE_OFFICIAL_2ND) =
    hashMapOf<String, String>().apply {
        put("edition", "e3")
        put("product", product.productName)
    }
