package app.di2

import app.settings.JsonAdapterHolder
import app.di.bindings.f0_2

/**
 * Takes the same JsonAdapterHolder argument as CacheStoreType and LocalStoreKey2.
 */
class LocalStoreType : f0_2<JsonAdapterHolder>()
