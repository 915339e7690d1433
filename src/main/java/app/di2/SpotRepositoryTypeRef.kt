/*
 * Kodein type key for ContextStore, the same type SpotRepositoryAltTypeRef keys.
 */
package app.di2

import app.settings.ContextStore

class SpotRepositoryTypeRef : org.kodein.di.TypeReference<ContextStore>()
