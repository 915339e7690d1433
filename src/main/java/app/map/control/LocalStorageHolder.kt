/*
 * Named TypeReference subclass that keeps LocalStorage as its runtime type argument.
 */
package app.map.control

import org.kodein.di.TypeReference
import app.offline2.LocalStorage

class LocalStorageHolder : TypeReference<LocalStorage>()
