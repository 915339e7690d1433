package com.sysazo.local.bike.activity.root

import app.di.bindings.f0_2
import app.offline2.LocalStorage

/**
 * Same type argument as LocalStorageKey, but a separate class with no members.
 */
class LocalStorageKeyAlt: f0_2<LocalStorage>()
