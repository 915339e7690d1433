package com.sysazo.local.bike.activity.root

import app.checkin.rally.CheckInRallySync
import app.di.bindings.f0_2

/**
 * Declares no members; identity comes from this class and CheckInRallySync.
 */
class CheckInRallySyncKey: f0_2<CheckInRallySync>()
