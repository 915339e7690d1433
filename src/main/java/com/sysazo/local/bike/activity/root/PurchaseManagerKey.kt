/*
 * Kodein type token that keeps PurchaseManager as its generic argument at runtime.
 */
package com.sysazo.local.bike.activity.root

import billing.PurchaseManager
import org.kodein.di.TypeReference

class PurchaseManagerKey: TypeReference<PurchaseManager>()
