/*
 * Kodein type token that captures the LocalStorage type for injection lookups.
 */
package app.bike.ui2

import app.offline2.LocalStorage
import org.kodein.di.TypeReference

class ObservedTypeRef : TypeReference<LocalStorage>()
