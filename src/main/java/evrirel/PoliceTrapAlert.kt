/*
 * Guidance alert label constructed from a Context and police trap info.
 */
package evrirel

import android.content.Context
import com.sysazo.components.routesearch.guidance.NTGpInfo

class PoliceTrapAlert(context: Context, policeTrapInfo: NTGpInfo.NTPoliceTrapInfo) : GuidanceAlert(context)
