/*
 * Kodein type token that captures OfflineService through its generic superclass.
 */
package app.di2

import org.kodein.di.TypeReference
import app.offline2.OfflineService

class OfflineServiceType : TypeReference<OfflineService>()
