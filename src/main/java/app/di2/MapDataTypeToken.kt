package app.di2

/**
 * API の生成に使うクライアントを取得するための型情報を保持する。
 */
class MapDataTypeToken : org.kodein.di.TypeReference<retrofit2.Retrofit>()
