package app.di2

import app.ads.openad.AppOpenAdLoader
import app.di.bindings.f0_2

/**
 * Its only content is the type argument AppOpenAdLoader given to f0_2.
 */
class PurchaseStoreKey : f0_2<AppOpenAdLoader>()
