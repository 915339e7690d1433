/*
 * Kodein type token that keeps CheckInRallySync as its generic argument at runtime.
 */
package com.sysazo.local.bike.activity.root

import app.checkin.rally.CheckInRallySync
import org.kodein.di.TypeReference

class CheckInRallySyncKey: TypeReference<CheckInRallySync>()
