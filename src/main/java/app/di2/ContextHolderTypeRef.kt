/*
 * Kodein type key capturing ContextHolder as its generic argument for lookups.
 */
package app.di2

import app.settings.ContextHolder

class ContextHolderTypeRef : org.kodein.di.TypeReference<ContextHolder>()
