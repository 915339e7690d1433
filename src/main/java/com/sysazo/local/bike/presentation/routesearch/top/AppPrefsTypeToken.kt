/*
 * Subclassing Kodein's TypeReference keeps AppPrefs readable at runtime for lookups.
 */
package com.sysazo.local.bike.presentation.routesearch.top

import app.settings.AppPrefs
import org.kodein.di.TypeReference

class AppPrefsTypeToken : TypeReference<AppPrefs>()
