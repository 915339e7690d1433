package app.di2

import com.sysazo.local.bike.infra.FeatureRoadMeshRepository

/**
 * 道路メッシュ情報を取得するための型情報を保持する。
 */
class FeatureRoadMeshTypeToken : org.kodein.di.TypeReference<FeatureRoadMeshRepository>()
