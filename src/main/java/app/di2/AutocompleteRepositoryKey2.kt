/*
 * Type token for AutocompleteRepository; its superclass carries the generic argument at runtime.
 */
package app.di2

import org.kodein.di.TypeReference
import com.sysazo.local.bike.infra.AutocompleteRepository

class AutocompleteRepositoryKey2 : TypeReference<AutocompleteRepository>()
