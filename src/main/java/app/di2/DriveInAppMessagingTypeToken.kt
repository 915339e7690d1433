package app.di2

import com.sysazo.local.bike.infra.DriveInAppMessagingRepository

/**
 * 走行中アプリ内メッセージング機能の型情報を保持する。
 */
class DriveInAppMessagingTypeToken : org.kodein.di.TypeReference<DriveInAppMessagingRepository>()
