package app.di2

import com.sysazo.local.bike.infra.net.GroupDriveRequestHeader

/**
 * グループドライブのリクエストヘッダーを取得するための型情報を保持する。
 */
class GroupDriveRequestHeaderTypeToken : org.kodein.di.TypeReference<GroupDriveRequestHeader>()
