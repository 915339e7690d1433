/*
 * A second LocalStorage token class, separate from LocalStorageKey but with the same type
 * argument.
 */
package com.sysazo.local.bike.activity.root

import org.kodein.di.TypeReference
import app.offline2.LocalStorage

class LocalStorageKeyAlt: TypeReference<LocalStorage>()
