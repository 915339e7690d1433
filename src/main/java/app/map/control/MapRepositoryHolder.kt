package app.map.control

import app.di.bindings.TypeToken
import app.offline2.LocalStorage

/**
 * Carries LocalStorage as a TypeToken type argument; the class body adds nothing.
 */
class MapRepositoryHolder : TypeToken<LocalStorage>()
