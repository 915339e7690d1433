package com.sysazo.local.bike.activity.root

import com.sysazo.local.bike.syvinex.SyviNexManager
import org.kodein.di.TypeReference

/**
 * Declares no members; SyviNexManagerKeyAlt shares the type argument but is a separate class.
 */
class SyviNexManagerKey: TypeReference<SyviNexManager>()
