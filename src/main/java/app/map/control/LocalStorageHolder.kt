package app.map.control

import app.di.bindings.TypeToken
import app.offline2.LocalStorage

/**
 * As a named subclass it keeps LocalStorage as a runtime-visible type argument.
 */
class LocalStorageHolder : TypeToken<LocalStorage>()
