/*
 * Kodein type key whose carried type is LocalStorage.
 */
package app.di2

import app.offline2.LocalStorage

class DriveEventTypeRef : org.kodein.di.TypeReference<LocalStorage>()
