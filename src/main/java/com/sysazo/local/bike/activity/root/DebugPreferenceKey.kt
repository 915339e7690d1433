/*
 * Kodein type token that keeps DebugPreference as its generic argument at runtime.
 */
package com.sysazo.local.bike.activity.root

import org.kodein.di.TypeReference
import app.settings.DebugPreference

class DebugPreferenceKey: TypeReference<DebugPreference>()
