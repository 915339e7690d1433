/*
 * Kodein type token that keeps AppPrefs as its generic argument at runtime.
 */
package com.sysazo.local.bike.activity.root

import org.kodein.di.TypeReference
import app.settings.AppPrefs

class AppPrefsKey: TypeReference<AppPrefs>()
