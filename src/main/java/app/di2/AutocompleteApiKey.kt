package app.di2

import app.di.bindings.TypeToken
import com.sysazo.local.bike.infra.net.api.AutocompleteApi

/**
 * Type token for AutocompleteApi; the subclass keeps its type argument at runtime.
 */
class AutocompleteApiKey : TypeToken<AutocompleteApi>()
