package app.di2

import com.sysazo.local.bike.presentation.lanrazo.myrouteedit.MyRouteRegisterDraftHolder

/**
 * マイルート登録ドラフトホルダーを取得するための型情報を保持する。
 */
class MyRouteRegisterDraftHolderTypeToken2 : org.kodein.di.TypeReference<MyRouteRegisterDraftHolder>()
