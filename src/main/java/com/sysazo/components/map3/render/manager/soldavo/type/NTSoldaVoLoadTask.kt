/*
 * Pairs a request ID with its NTSoldaVoMainRequestResult and adds no behavior.
 */
package com.sysazo.components.map3.render.manager.soldavo.type

import com.sysazo.components.map3.options.access.loader.common.value.soldavo.request.NTSoldaVoMainRequestResult

class NTSoldaVoLoadTask(val requestId: Long, val result: NTSoldaVoMainRequestResult)
