package com.sysazo.local.bike.activity.root

import billing.PurchaseManager
import app.di.bindings.f0_2

/**
 * Declares no members; identity comes from this class and PurchaseManager.
 */
class PurchaseManagerKey: f0_2<PurchaseManager>()
