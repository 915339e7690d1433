package com.sysazo.local.bike.activity.root

import app.di.bindings.f0_2
import app.settings.AppPrefs

/**
 * Declares no members; only this class and its AppPrefs type argument distinguish it.
 */
class AppPrefsKey: f0_2<AppPrefs>()
