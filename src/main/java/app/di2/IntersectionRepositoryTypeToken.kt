package app.di2

import com.sysazo.local.bike.infra.IntersectionRepository

/**
 * 交差点情報を取得するための型情報を保持する。
 */
class IntersectionRepositoryTypeToken : org.kodein.di.TypeReference<IntersectionRepository>()
