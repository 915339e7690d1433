/*
 * Subclasses AbsDraveLinDataProvider without adding or overriding any members.
 */
package com.sysazo.local.bike.provider

import com.sysazo.map.manager.swept.AbsDraveLinDataProvider

class DraveLinProvider : AbsDraveLinDataProvider()
