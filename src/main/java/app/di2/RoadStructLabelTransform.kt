package app.di2

import app.di.bindings.TypeToken
import app.json.JsonMapper

/**
 * Subclassing captures JsonMapper as superType, which is used as a binding key.
 */
class RoadStructLabelTransform : TypeToken<JsonMapper>()
