package app.di2

import com.squareup.moshi.Moshi
import org.kodein.di.TypeReference

/**
 * Binding key of NetModule's Moshi (ModuleAction variant 0), the converter of the Retrofit factories.
 */
class LvServiceTypeKey : TypeReference<Moshi>()
