/*
 * Kodein type key capturing JsonMapper as its generic argument for lookups.
 */
package app.di2

import json.JsonMapper

class JsonMapperTypeRef : org.kodein.di.TypeReference<JsonMapper>()
