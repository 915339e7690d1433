package com.sysazo.local.bike.activity.root

import app.di.bindings.f0_2
import app.settings.DebugPreference

/**
 * Declares no members; identity comes from this class and DebugPreference.
 */
class DebugPreferenceKey: f0_2<DebugPreference>()
