/*
 * Holds a billing purchases update: its response code, debug message and a purchase list that may
 * be null.
 */
package com.sysazo.local.bike.infra

import com.android.billingclient.api.Purchase

public data class PurchasesUpdatedResultData(public val responseCode: Int,
                                             public val debugMessage: String,
                                             public val purchases: List<Purchase>?)
