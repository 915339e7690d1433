/*
 * Captures LocalStorage as a Kodein generic type token.
 */
package app.map.control

import org.kodein.di.TypeReference
import app.offline2.LocalStorage

class MapRepositoryHolder : TypeReference<LocalStorage>()
