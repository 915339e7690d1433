package app.di2

import app.di.bindings.TypeToken
import app.settings.SortDefaults

/**
 * Subclassing keeps SortDefaults visible at runtime as the superType argument.
 */
class SortDefaultsType : TypeToken<SortDefaults>()
