package app.di2

import com.sysazo.local.bike.infra.MediaLogRepository

/**
 * メディアログを操作するための型情報を保持する。
 */
class MediaLogRepositoryTypeToken : fz.f0_2<MediaLogRepository>()
