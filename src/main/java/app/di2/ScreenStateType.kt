package app.di2

import app.json.JsonMapper
import app.di.bindings.f0_2

/**
 * Key class whose superType carries the JsonMapper type argument.
 */
class ScreenStateType : f0_2<JsonMapper>()
