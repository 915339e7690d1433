/*
 * Fetches spot mileage for a beacon ID as a Single that runs on the io scheduler and delivers on
 * the main thread. It also reads and saves a stored mileage distance and its timestamp through the
 * application-setting repository, and converts that distance to whole kilometres.
 */
package com.sysazo.local.bike.usecase

import com.sysazo.local.bike.data.spotmileage.SpotMileageResponseInfo
import com.sysazo.local.bike.infra.ApplicationSettingRepository
import com.sysazo.local.bike.infra.MileageRepository
import kotlin.math.roundToInt
import io.reactivex.Single

class MileageUseCase(
    private val repository: MileageRepository,
    private val applicationSettingRepository: ApplicationSettingRepository
) {
    /**
     * スポットマイレージを取得
     * @param beaconId ビーコンID
     */
    fun getSpotMileage(beaconId: String): Single<SpotMileageResponseInfo> {
        return repository
                .getSpotMileage(beaconId)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
    }

    /**
     * The distance is held in metres as an Int. The kilometre property divides by 1000.0 and
     * rounds half up, so 1499 m gives 1 and 1500 m gives 2.
     */
    val mileageDistance: Int get() = applicationSettingRepository.getMileageDistance()
    fun setMileageDistance(distance: Int) {
        applicationSettingRepository.saveMileageDistance(distance)
    }
    /**
     * This value is stored and read independently of the distance; nothing here updates the two
     * together.
     */
    val mileageDistanceTimeStamp: Long get() = applicationSettingRepository.getMileageDistanceTimeStamp()
    fun setMileageDistanceTimeStamp(timeStamp: Long) {
        applicationSettingRepository.saveMileageDistanceTimeStamp(timeStamp)
    }
    /** 走行距離をメートルから整数Kmに丸めて変換*/
    val mileageDistanceConvertedKilometre: Int get() = (mileageDistance / 1000.0).roundToInt()

}
