package app.di2

import app.di.bindings.TypeToken
import json.JsonMapper

/**
 * Type token for JsonMapper, the type ModuleAction variant 0 builds.
 */
class RetrofitKey : TypeToken<JsonMapper>()
