package app.di2

import app.di.bindings.TypeToken
import app.offline2.FileUtils

/**
 * Type token for FileUtils; the subclass records its type argument at runtime.
 */
class LocationProviderKey : TypeToken<FileUtils>()
