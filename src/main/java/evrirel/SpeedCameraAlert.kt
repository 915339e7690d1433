/*
 * Guidance alert label constructed from a Context and speed camera info.
 */
package evrirel

import android.content.Context
import com.sysazo.components.routesearch.guidance.NTGpInfo

class SpeedCameraAlert(context: Context, cameraInfo: NTGpInfo.NTSpeedCameraInfo) : GuidanceAlert(context)
