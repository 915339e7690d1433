package com.sysazo.local.bike.activity.root

import app.di.bindings.f0_2
import notification.Notifier

/**
 * Declares no members; identity comes from this class and Notifier.
 */
class NotifierKey: f0_2<Notifier>()
