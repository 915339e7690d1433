/*
 * Kodein TypeReference token capturing the JsonMapper type for binding lookups.
 */
package app.di2

import org.kodein.di.TypeReference
import app.json.JsonMapper

class RoadStructLabelTransform : TypeReference<JsonMapper>()
