package com.sysazo.local.bike.activity.root

import com.sysazo.local.bike.syvinex.SyviNexManager
import app.di.bindings.f0_2

/**
 * Declares no members; SyviNexManagerKeyAlt shares the type argument but is a separate class.
 */
class SyviNexManagerKey: f0_2<SyviNexManager>()
