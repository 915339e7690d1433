package app.di2

import app.settings.JsonAdapterHolder
import app.di.bindings.f0_2

/**
 * Takes the same JsonAdapterHolder argument as LocalStoreType and CacheStoreType.
 */
class LocalStoreKey2 : f0_2<JsonAdapterHolder>()
