package app.di2

import app.settings.JsonAdapterHolder

/**
 * JsonAdapterHolder を取得するための型情報を保持する。
 */
class FeatureStoreTypeToken : org.kodein.di.TypeReference<JsonAdapterHolder>()
