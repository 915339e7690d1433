/*
 * Kodein type token that keeps LastLocationPrefs as its generic argument at runtime.
 */
package com.sysazo.local.bike.activity.root

import org.kodein.di.TypeReference
import app.settings.LastLocationPrefs

class LastLocationPrefsKey: TypeReference<LastLocationPrefs>()
