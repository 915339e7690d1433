/*
 * Gives AbstractSysazoUuidProvider a concrete subclass that adds or overrides nothing.
 */
package com.sysazo.local.bike.util.uuid

import com.sysazo.uuid.AbstractSysazoUuidProvider

class UuidProvider : AbstractSysazoUuidProvider()
