/*
 * Type token for AutocompleteApi; the subclass keeps its generic argument despite erasure.
 */
package app.di2

import org.kodein.di.TypeReference
import com.sysazo.local.bike.infra.net.api.AutocompleteApi

class AutocompleteApiKey : TypeReference<AutocompleteApi>()
