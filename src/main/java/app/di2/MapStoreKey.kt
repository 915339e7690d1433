package app.di2

import billing.PurchaseManager
import org.kodein.di.TypeReference

/**
 * Its only content is the type argument PurchaseManager given to TypeReference.
 */
class MapStoreKey : TypeReference<PurchaseManager>()
