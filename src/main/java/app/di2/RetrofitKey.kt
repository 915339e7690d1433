/*
 * Type token for JsonMapper; the type argument survives erasure through subclassing.
 */
package app.di2

import org.kodein.di.TypeReference
import json.JsonMapper

class RetrofitKey : TypeReference<JsonMapper>()
