package com.sysazo.local.bike.activity.root

import com.sysazo.local.bike.syvinex.SyviNexManager
import app.di.bindings.f0_2

/**
 * Same type argument as SyviNexManagerKey, but a separate class with no members.
 */
class SyviNexManagerKeyAlt: f0_2<SyviNexManager>()
