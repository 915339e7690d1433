package com.sysazo.local.bike.activity.root

import app.di.bindings.f0_2
import app.offline2.LocalStorage

/**
 * Declares no members; LocalStorageKeyAlt shares this type argument but is a separate class.
 */
class LocalStorageKey: f0_2<LocalStorage>()
