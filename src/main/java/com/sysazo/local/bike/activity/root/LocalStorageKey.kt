/*
 * Kodein type token that keeps LocalStorage as its generic argument at runtime.
 */
package com.sysazo.local.bike.activity.root

import org.kodein.di.TypeReference
import app.offline2.LocalStorage

class LocalStorageKey: TypeReference<LocalStorage>()
