/*
 * Builds an SOS emergency-call payload, posts it, and turns the repository's Result into one of
 * three outcomes. The payload is assembled from the last stored location, the non-scrapped garage
 * vehicles, the recent running log and the contractor's phone number, name and mail addresses. A
 * success reported by the server also records a completed-history entry. A single failed item can
 * be kept for resending. Reading it back discards it when isWithinDrp is false. The class holds no
 * state of its own; all of it lives in the repositories.
 */
package com.sysazo.local.bike.usecase

import com.sysazo.components.common.location.NTLocationUtil
import com.sysazo.local.bike.data.DateFormat
import com.sysazo.local.bike.data.emergencycall.ContractorInfo
import com.sysazo.local.bike.data.emergencycall.EmergencyCallItem
import com.sysazo.local.bike.data.emergencycall.EmergencyCallRequest
import com.sysazo.local.bike.data.emergencycall.Position
import com.sysazo.local.bike.data.emergencycall.RunningTrajectories
import com.sysazo.local.bike.infra.EmergencyCallInfoRepository
import com.sysazo.local.bike.infra.EmergencyCallRepository
import com.sysazo.local.bike.infra.EmergencyHistoryRepository
import com.sysazo.local.bike.infra.EmergencyLocationRepository
import com.sysazo.local.bike.infra.RecentLogRepository
import java.util.Date

/**
 * 緊急通報に関するビジネスロジックを担当するUseCase。
 * ペイロードの組み立て、APIレスポンスの解釈、再送用の通報の管理などを行う。
 */
class EmergencyCallUseCase(
    private val repository: EmergencyCallRepository,
    private val recentLogRepository: RecentLogRepository,
    private val infoRepository: EmergencyCallInfoRepository,
    private val garageUseCase: GarageUseCase,
    private val locationRepository: EmergencyLocationRepository,
    private val historyRepository: EmergencyHistoryRepository
) {
    /**
     * 緊急通報APIの呼び出し結果を表すsealed class。
     */
    sealed class EmergencyCallResult {
        /** 成功（履歴保存済み） */
        data class Success(val message: String) : EmergencyCallResult()
        /** 通報自体は成功したが、サーバーからエラーの返却があった */
        data class ErrorMessage(val errorMsg: String) : EmergencyCallResult()
        /** 通報に失敗した */
        data class Failure(val exception: Throwable) : EmergencyCallResult()
    }

    /**
     * 緊急通報のペイロード（EmergencyCallItem）を生成する。
     */
    suspend fun buildEmergencyCallItem(isAutomatic: Boolean): EmergencyCallItem {
        // The stored last location may be null, and then the payload is sent with a null position.
        val location = locationRepository.lastLocation

        // ScrappedをUseCase層でフィルタ
        val vehicleList = garageUseCase.getGarageListFromLocal().filterNot { it.isScrapped }
        val recentLog = recentLogRepository.getRecentLog()
        val userId = infoRepository.getPhoneNumber()

        // eventOccurrenceTime is fixed when the payload is built, not when it is posted.
        val now = DateFormat.DATETIME_RFC3339_OFFSET.toString(Date(System.currentTimeMillis()))

        // testCall is always false and serviceType is always SOS. Blank mail addresses are
        // dropped. If every garage vehicle is scrapped, vehicleInfo is an empty list.
        return EmergencyCallItem(
            testCall = false,
            automaticActivation = isAutomatic,
            serviceType = SERVICE_TYPE_SOS,
            msisdn = userId,
            eventOccurrenceTime = now,
            vehicleInfo =  vehicleList.map { it.toVehicleInfo() },
            position = location?.toPosition(),
            runningTrajectories = RunningTrajectories.from(recentLog),
            contractorInfo = ContractorInfo(
                contractorName = infoRepository.getFullName()
            ),
            emailAddressList = infoRepository.getMailAddresses().filter { it.isNotBlank() }
        )
    }

    /** 緊急通報APIを呼び出す。成功時には通報履歴を保存する。 */
    suspend fun postEmergencyCall(items: List<EmergencyCallItem>): EmergencyCallResult {
        val requestBody = EmergencyCallRequest(items)
        // A transport-level failure becomes Failure with the original error. A response with
        // isSuccess false becomes ErrorMessage when errorMsg is present, and otherwise Failure
        // with an exception naming response.result.
        return repository.postEmergencyCall(requestBody).fold(
            onSuccess = { response ->
                if (!response.isSuccess) {
                    response.errorInfo?.errorMsg
                        ?.let { EmergencyCallResult.ErrorMessage(it) }
                        ?: EmergencyCallResult.Failure(Exception("Emergency call failed: ${response.result}"))
                } else {
                    // Only the last item decides the history flag; an empty list records a manual
                    // (false) activation.
                    val item = items.lastOrNull()
                    val isAutomatic = item?.automaticActivation ?: false
                    val completedTimestamp = System.currentTimeMillis()
                    // History is written before Success is returned, so a throwing save escapes
                    // this suspend function instead of being folded into a result.
                    historyRepository.saveCompletedHistory(completedTimestamp, isAutomatic)
                    // A null result text becomes an empty Success message.
                    EmergencyCallResult.Success(response.result.orEmpty())
                }
            },
            onFailure = { error ->
                EmergencyCallResult.Failure(error)
            }
        )
    }

    /**
     * getInitialFailedItem passes null here to discard an item that is no longer resendable.
     */
    fun saveInitialFailedItem(item: EmergencyCallItem?) {
        repository.saveInitialFailedItem(item)
    }

    /** 再送可能な通報を取得する（isWithinDrpを満たさない場合は破棄してnullを返す）。 */
    fun getInitialFailedItem(): EmergencyCallItem? {
        val item: EmergencyCallItem = repository.getInitialFailedItem() ?: return null
        // An item failing isWithinDrp is overwritten with null, so it is not offered for resend
        // again.
        return if (item.isWithinDrp) item else {
            saveInitialFailedItem(null)
            null
        }
    }

    /**
     * Only the failed-item repository is cleared; the completed history is left untouched.
     */
    fun clearAll() {
        repository.clearAll()
    }

    companion object {
        private const val SERVICE_TYPE_SOS = "SOS"
    }
}

/**
 * EmergencySendLocationのTokyo座標をWGSに戻し、API送信用のPositionへ変換する。
 */
private fun EmergencyLocationRepository.EmergencyLocation.toPosition(): Position? {
    // The stored Tokyo-datum coordinates are converted to WGS. If the conversion fails, no
    // position is sent at all.
    val locationWgs = NTLocationUtil.changedLocationWGS(tokyoLocation)
        ?: return null
    // A missing accuracy also drops the whole position rather than sending it without a radius.
    val radius = accuracy ?: return null

    return Position(
        acquisitionTime = DateFormat.DATETIME_RFC3339_OFFSET.toString(Date(timeStamp)),
        positionLatitude = locationWgs.latitude,
        positionLongitude = locationWgs.longitude,
        positionAccuracy = radius.toDouble()
    )
}
