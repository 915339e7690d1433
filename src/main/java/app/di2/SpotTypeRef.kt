/*
 * Kodein type key whose carried type is ContextStore.
 */
package app.di2

import app.settings.ContextStore

class SpotTypeRef : org.kodein.di.TypeReference<ContextStore>()
