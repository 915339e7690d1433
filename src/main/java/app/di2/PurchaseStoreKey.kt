package app.di2

import app.ads.openad.AppOpenAdLoader
import org.kodein.di.TypeReference

/**
 * Its only content is the type argument AppOpenAdLoader given to TypeReference.
 */
class PurchaseStoreKey : TypeReference<AppOpenAdLoader>()
