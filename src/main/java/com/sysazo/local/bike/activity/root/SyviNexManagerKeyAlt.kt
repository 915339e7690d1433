package com.sysazo.local.bike.activity.root

import com.sysazo.local.bike.syvinex.SyviNexManager
import org.kodein.di.TypeReference

/**
 * Same type argument as SyviNexManagerKey, but a separate class with no members.
 */
class SyviNexManagerKeyAlt: TypeReference<SyviNexManager>()
