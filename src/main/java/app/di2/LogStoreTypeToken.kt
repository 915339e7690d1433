package app.di2

import app.settings.ServiceContextHolder

/**
 * ServiceContextHolder を取得するための型情報を保持する。
 */
class LogStoreTypeToken : org.kodein.di.TypeReference<ServiceContextHolder>()
