package com.sysazo.local.bike.presentation.routesearch.top

import app.settings.AppPrefs
import app.di.bindings.f0_2

/**
 * Subclassing keeps AppPrefs in the generic superclass, readable despite erasure.
 */
class AppPrefsTypeToken : f0_2<AppPrefs>()
