/*
 * Holds a mileage use case and a data setting repository, along with the last coordinate, last
 * sample time and sample count.
 */
package app.bike.ui2

import com.sysazo.local.bike.data.Coord
import com.sysazo.local.bike.infra.DataSettingRepository
import com.sysazo.local.bike.usecase.MileageUseCase

class MileageTracker(
  private val useCase: MileageUseCase,
  private val dataSettingRepository: DataSettingRepository,
) {
  private var lastCoord: Coord? = null

  /**
   * Starts at -1 before any sample.
   */
  private var lastSampleTime: Long = -1
  private var sampleCount: Int = 0

  companion object
}
