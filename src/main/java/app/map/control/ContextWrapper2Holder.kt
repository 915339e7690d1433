package app.map.control

import app.di.bindings.TypeToken
import app.settings.ContextWrapper2

/**
 * Named subclass fixing ContextWrapper2 as the supertype argument at runtime.
 */
class ContextWrapper2Holder : TypeToken<ContextWrapper2>()
