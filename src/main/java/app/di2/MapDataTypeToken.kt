package app.di2

/**
 * API の生成に使うクライアントを取得するための型情報を保持する。
 */
class MapDataTypeToken : fz.f0_2<mz.a0_2>()
