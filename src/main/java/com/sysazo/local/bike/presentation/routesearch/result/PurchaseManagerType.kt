/*
 * Kodein type token that keeps the PurchaseManager type for lookups.
 */
package com.sysazo.local.bike.presentation.routesearch.result

import billing.PurchaseManager
import org.kodein.type.TypeReference

class PurchaseManagerType : TypeReference<PurchaseManager>()
