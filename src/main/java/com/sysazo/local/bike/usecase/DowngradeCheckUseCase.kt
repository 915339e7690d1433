/*
 * Checks whether the number of bikes in the garage exceeds the limit for the user's current plan,
 * and forwards scrap and main-bike requests to GarageUseCase. checkDowngrade fetches the garage
 * with true as the argument, takes the plan limit from getMaxBikeCount, and computes the excess
 * only when the garage result reports the server state as resolved. Any exception thrown along the
 * way is returned as a failed Result instead of propagating.
 */
package com.sysazo.local.bike.usecase

import com.sysazo.local.bike.infra.database.garage.GarageEntity

/**
 * ダウングレード時にバイク登録数制限を超えているかチェックするUseCase
 *
 * プランごとのバイク登録数制限:
 * - FREE: 1台
 * - プレミアム: 2台
 * - Plus: 5台
 */
class DowngradeCheckUseCase(
    private val garageUseCase: GarageUseCase,
    private val memberUseCase: MemberUseCase
) {
    companion object {
        /** FREEプランのバイク登録数上限 */
        const val MAX_BIKES_FREE = 1
        /** プレミアムプランのバイク登録数上限 */
        const val MAX_BIKES_PREMIUM = 2
        /** Plusプランのバイク登録数上限 */
        const val MAX_BIKES_PLUS = 5
    }

    /**
     * ダウングレードチェック結果
     */
    data class DowngradeCheckResult(
        /** 制限を超えているかどうか */
        val isExceeded: Boolean,
        /** 現在のバイク数 */
        val currentCount: Int,
        /** 最大バイク数 */
        val maxCount: Int,
        /** 超過数 */
        val excessCount: Int,
        /** バイク一覧 */
        val bikes: List<GarageEntity>
    )

    /**
     * ダウングレード時にバイク登録数制限を超えているかチェック
     *
     * @return Result<DowngradeCheckResult> 取得成功時は制限超過状態を含む結果、失敗時はエラー
     */
    suspend fun checkDowngrade(): Result<DowngradeCheckResult> {
        return try {
            val garageResult = garageUseCase.fetchGarageWithUpdateDBResult(true)
            val currentBikes = garageResult.garages
            val maxBikeCount = getMaxBikeCount()

            // An unresolved server state forces the excess to 0, so isExceeded is false even for a
            // long list; otherwise coerceAtLeast clamps under-limit counts to 0, e.g. 4 bikes
            // against a premium limit of 2 gives 2, while 1 bike against 5 gives 0 rather than -4.
            val excessCount = if (garageResult.isServerStateResolved) {
                (currentBikes.size - maxBikeCount).coerceAtLeast(0)
            } else {
                0
            }
            val isExceeded = excessCount > 0

            Result.success(
                DowngradeCheckResult(
                    isExceeded = isExceeded,
                    currentCount = currentBikes.size,
                    maxCount = maxBikeCount,
                    excessCount = excessCount,
                    bikes = currentBikes
                )
            )
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    /**
     * 現在のユーザーの最大バイク登録数を取得
     *
     * @return 最大バイク登録数
     */
    fun getMaxBikeCount(): Int = when {
        // Plus is tested before isMember, so a user for whom both flags are true gets the Plus
        // limit of 5.
        memberUseCase.isPlusMember -> MAX_BIKES_PLUS
        memberUseCase.isMember -> MAX_BIKES_PREMIUM
        else -> MAX_BIKES_FREE
    }

    /**
     * ダウングレード時にバイクを廃車にする
     *
     * @param bikeId 廃車にするバイクのID
     * @return Result<Boolean> 成功時はtrue、失敗時はエラー
     */
    suspend fun scrapBikeForDowngrade(bikeId: Int): Result<Boolean> {
        // map replaces the success value with true; a failure from scrapBike passes through
        // unchanged.
        return garageUseCase.scrapBike(bikeId).map { true }
    }

    /**
     * メインバイクを設定
     *
     * @param garageId 設定するバイクのID
     * @return Result<Boolean> 成功時はtrue、失敗時はエラー
     */
    suspend fun setMainBike(garageId: Int): Result<Boolean> {
        // The second argument is fixed to false; a failure passes through and a success becomes
        // true.
        return garageUseCase.setMainBike(garageId, false).map { true }
    }
}
