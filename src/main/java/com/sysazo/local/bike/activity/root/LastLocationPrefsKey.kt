package com.sysazo.local.bike.activity.root

import app.di.bindings.f0_2
import app.settings.LastLocationPrefs

/**
 * Declares no members; identity comes from this class and LastLocationPrefs.
 */
class LastLocationPrefsKey: f0_2<LastLocationPrefs>()
