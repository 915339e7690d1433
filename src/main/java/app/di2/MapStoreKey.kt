package app.di2

import billing.PurchaseManager
import app.di.bindings.f0_2

/**
 * Its only content is the type argument PurchaseManager given to f0_2.
 */
class MapStoreKey : f0_2<PurchaseManager>()
