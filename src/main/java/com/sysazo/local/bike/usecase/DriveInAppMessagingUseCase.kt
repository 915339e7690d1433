/*
 * Sends in-app messaging events to DriveInAppMessagingRepository, with the app-start
 * unregistered-my-car event limited to members.
 */
package com.sysazo.local.bike.usecase

import com.sysazo.local.bike.data.inappmessaging.DriveInAppMessagingType
import com.sysazo.local.bike.infra.DriveInAppMessagingRepository

/**
 * InAppMessaging用ユースケース
 */
class DriveInAppMessagingUseCase(
    private val inAppMessagingRepository: DriveInAppMessagingRepository,
    private val memberUseCase: MemberUseCase,
) {
    /**
     * 指定イベントを発火する
     */
    fun triggerEvent(eventName: String?) {
        // The event name is forwarded as is, null included, with no membership check.
        inAppMessagingRepository.triggerEvent(eventName)
    }

    /**
     * アプリ起動時の愛車未登録イベントを発火する
     * - 会員のみ
     */
    fun triggerEventAppStartMyCar() {
        // Non-members return early, so no event is sent for them.
        if (!memberUseCase.isMember) return
        inAppMessagingRepository.triggerEvent(DriveInAppMessagingType.UNREGISTERED_MY_CAR.eventName)
    }
}
