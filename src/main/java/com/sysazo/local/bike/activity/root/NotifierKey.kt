/*
 * Kodein type token that keeps Notifier as its generic argument at runtime.
 */
package com.sysazo.local.bike.activity.root

import org.kodein.di.TypeReference
import notification.Notifier

class NotifierKey: TypeReference<Notifier>()
