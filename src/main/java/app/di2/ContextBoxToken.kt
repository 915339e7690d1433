/*
 * Kodein TypeReference token capturing the ContextBox type for binding lookups.
 */
package app.di2

import org.kodein.di.TypeReference
import app.settings.ContextBox

class ContextBoxToken : TypeReference<ContextBox>()
