package app.di2

import app.di.bindings.TypeToken
import com.sysazo.local.bike.infra.AutocompleteRepository

/**
 * Type token for AutocompleteRepository; subclassing keeps the argument past erasure.
 */
class AutocompleteRepositoryKey2 : TypeToken<AutocompleteRepository>()
