/*
 * Captures LocalStorage as a Kodein type token; RequestHeaderFactory resolves LocalStorage through
 * it.
 */
package app.di2

import app.offline2.LocalStorage

class AppInfoType : org.kodein.di.TypeReference<LocalStorage>()
