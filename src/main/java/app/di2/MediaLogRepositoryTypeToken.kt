package app.di2

import com.sysazo.local.bike.infra.MediaLogRepository

/**
 * メディアログを操作するための型情報を保持する。
 */
class MediaLogRepositoryTypeToken : org.kodein.di.TypeReference<MediaLogRepository>()
